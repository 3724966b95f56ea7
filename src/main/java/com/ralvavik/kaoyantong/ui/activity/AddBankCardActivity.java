/*
 * Form where the user enters a cardholder name and card number, picks a bank from a dialog, and
 * asks BankCardPresenter to add the card. Both the add button and onReLogin read the three fields
 * and validate them with checkParams. They call addBankCard only when all three are non-empty. On
 * success the presenter calls onShowAddBank, which toasts, waits, sets a result code and finishes.
 */
package com.ralvavik.kaoyantong.ui.activity;

import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.base.BaseMvpActivity;
import com.ralvavik.kaoyantong.bean.CardBean;
import com.ralvavik.kaoyantong.persenter.BankCardPresenter;
import com.ralvavik.kaoyantong.persenter.iView.IBankCardView;
import com.ralvavik.kaoyantong.widgets.BandCardEditText;

import com.afollestad.materialdialogs.MaterialDialog;

import es.dmoral.toasty.Toasty;

import java.util.List;

/**
 * Description: <AddBankCardActivity> 添加银行卡页面<br>
 */
public class AddBankCardActivity extends BaseMvpActivity<BankCardPresenter> implements IBankCardView {
    @BindView(R.id.mUserTv)
    EditText mUserTv;
    @BindView(R.id.mNoTv)
    BandCardEditText mNoTv;
    @BindView(R.id.mTypeEt)
    TextView mTypeEt;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_add_bank_card;
    }

    @Override
    protected BankCardPresenter createPresenter() {
        return new BankCardPresenter();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initViews() {
    }

    /**
     * Repeats the add-button submission, so after a re-login the card currently in the fields is
     * submitted again.
     */
    @Override
    protected void onReLogin() {
        String userName = mUserTv.getText().toString();
        String cardNo = mNoTv.getBankCardText();
        String bankName = mTypeEt.getText().toString();
        if (checkParams(userName, cardNo, bankName)) {
            mPresenter.addBankCard(bankName, cardNo, userName);
        }

    }

    /**
     * mTypeEt is a click target rather than a typed field; tapping it opens the bank picker, which
     * is the only way its text is set here.
     */
    @OnClick({R.id.mTypeEt, R.id.mAddBankTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mTypeEt:
                showBankList();
                break;
            case R.id.mAddBankTv:
                String userName = mUserTv.getText().toString();
                String cardNo = mNoTv.getBankCardText();
                String bankName = mTypeEt.getText().toString();
                if (checkParams(userName, cardNo, bankName)){
                    mPresenter.addBankCard(bankName,cardNo,userName);
                }
                break;
        }
    }

    /**
     * Checks name, then number, then bank, and stops at the first empty one, so only one warning
     * shows. For example, an empty name and an empty number warn only about the name.
     * Whitespace-only input passes because isEmpty does not trim.
     */
    private boolean checkParams(String mUserName, String mCardNo, String mBankName) {
        if (mUserName.isEmpty()) {
            Toasty.warning(mContext, "请输入持卡人姓名").show();
            return false;
        } else if (mCardNo.isEmpty()) {
            Toasty.warning(mContext, "请输入银行卡号").show();
            return false;
        } else if (mBankName.isEmpty()) {
            Toasty.warning(mContext, "请选择所属银行").show();
            return false;
        }
        return true;
    }

    /**
     * Choices come from the R.array.banks resource. The chosen text is written into mTypeEt, which
     * checkParams later reads as the bank name.
     */
    private void showBankList() {
        new MaterialDialog.Builder(this)
                .title("请选择所属银行")
                .items(R.array.banks)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        mTypeEt.setText(text.toString());
                    }
                }).show();
    }

    @Override
    public void onShowAddBank(Integer result) {
        Toasty.success(mContext, "添加成功").show();
        // The 1500 ms delay lets the success toast be seen before the screen closes.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // 10001 is a custom result code for the caller to check; no data intent is
                // attached.
                AddBankCardActivity.this.setResult(10001);
                finish();
            }
        }, 1500);
    }

    /**
     * Left empty; this screen only adds cards and ignores bank list results.
     */
    @Override
    public void onShowBankList(List<CardBean> result) {

    }
}
