/*
 * Lets the user enter an amount and submit a withdrawal to the account read from SPUtils.
 * initListener loads the balance, which sets maxMoney capped at 50000, and the fee ratio, which is
 * kept in mCommission. A text watcher rejects typed amounts above maxMoney, and the withdraw
 * button requires at least 2. A dialog then shows the net amount, fee and rate before withdraw
 * sends the entered amount through the presenter. A success callback shows a toast, sets result
 * 10001 and closes the screen.
 */
package com.ralvavik.kaoyantong.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.base.BaseMvpActivity;
import com.ralvavik.kaoyantong.bean.BalanceBean;
import com.ralvavik.kaoyantong.bean.CardBean;
import com.ralvavik.kaoyantong.bean.WithdrawByAliBean;
import com.ralvavik.kaoyantong.bean.WithdrawRuleBean;
import com.ralvavik.kaoyantong.persenter.WithdrawConfirmPre;
import com.ralvavik.kaoyantong.persenter.iView.IWithdrawConfirmView;
import com.ralvavik.kaoyantong.utils.PriceUtils;
import com.ralvavik.kaoyantong.utils.SPUtils;
import com.ralvavik.kaoyantong.utils.Utils;

import com.afollestad.materialdialogs.MaterialDialog;

import es.dmoral.toasty.Toasty;

import java.text.MessageFormat;
import java.util.List;

public class WithdrawConfirmActivity extends BaseMvpActivity<WithdrawConfirmPre> implements IWithdrawConfirmView {


    @BindView(R.id.mBalanceTv)
    TextView mBalanceTv;
    @BindView(R.id.mWithdrawAllTv)
    TextView mWithdrawAllTv;
    @BindView(R.id.mMoneyTv)
    EditText mMoneyEt;
    @BindView(R.id.mRootView)
    LinearLayout mRootView;
    @BindView(R.id.mBankCoverImg)
    ImageView mBankCoverImg;
    @BindView(R.id.mBankNameTv)
    TextView mBankNameTv;
    @BindView(R.id.mBankNoTv)
    TextView mBankNoTv;
    /**
     * Upper bound for one withdrawal: the balance, but never more than 50000; it stays 0 until the
     * balance arrives.
     */
    private double maxMoney = 0;
    /**
     * Fee ratio as a fraction, for example 0.006 for 0.6%; it is 0 until getCommission answers, so
     * a dialog opened earlier shows no fee.
     */
    private double mCommission = 0;

    /**
     * Returns 0 for text that Double.parseDouble rejects, such as "abc", so unparseable text
     * counts as 0 when compared with maxMoney.
     */
    private double stringToDouble(String s) {
        double temp = 0;
        try {
            temp = Double.parseDouble(s);
        } catch (NumberFormatException e) {
            e.getMessage();
        }
        return temp;
    }

    @Override
    protected void initListener() {
        mPresenter.getMyBalance();
        mPresenter.getCommission();
    }

    @Override
    protected void initViews() {
        mMoneyEt.addTextChangedListener(new TextWatcher() {
            private CharSequence tempInput = null;
            private int inputStart;
            private int inputEnd;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                tempInput = charSequence;
            }

            @Override
            public void afterTextChanged(Editable s) {
                inputStart = mMoneyEt.getSelectionStart();
                inputEnd = mMoneyEt.getSelectionEnd();

                // For example, with maxMoney 100 and "10" in the field, typing 5 gives 105, so the
                // character just before the cursor is deleted and the warning is shown.
                double money = stringToDouble(tempInput.toString());
                if (money > maxMoney) {
                    s.delete(inputStart - 1, inputEnd);
                    int tempSelection = inputStart;
                    mMoneyEt.setText(s);
                    mMoneyEt.setSelection(tempSelection);
                    Toasty.warning(mContext, "超出可提现范围!").show();
                }
            }
        });

        // The account name and number come from SPUtils, not from the server requests this screen
        // makes.
        mBankNameTv.setText(SPUtils.getZhiFuBaoAccount(mContext));
        mBankNoTv.setText(SPUtils.getZhiFuBaoCard(mContext));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 10001 && requestCode == 20005) {
            mPresenter.getCardList();
        }
    }

    @OnClick({R.id.mBankLayout, R.id.mWithdrawAllTv, R.id.mWithdrawBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mWithdrawAllTv:
                // Fills the field with maxMoney as formatted by PriceUtils.removeUnUseZero; the
                // watcher accepts it because it equals the limit rather than exceeding it.
                if (maxMoney > 0) {
                    mMoneyEt.setText(PriceUtils.removeUnUseZero(maxMoney));
                } else {
                    Toasty.warning(mContext, "余额为0，无法体现").show();
                }
                break;
            case R.id.mWithdrawBtn:
                // Amounts under 2 are refused before any dialog opens.
                if (Utils.getDouble(mMoneyEt.getText().toString()) >= 2) {
                    showWarning();
                } else {
                    Toasty.warning(mContext, "提现金额不能小于2元").show();
                }
                break;
        }
    }


    @Override
    protected void onReLogin() {
        // Repeats both startup requests so that maxMoney and mCommission are loaded again.
        mPresenter.getMyBalance();
        mPresenter.getCommission();
    }


    @Override
    protected WithdrawConfirmPre createPresenter() {
        return new WithdrawConfirmPre();
    }


    private void showBankDialog() {
    }

    @Override
    public void onShowBankList(List<CardBean> list) {
    }

    private void showWarning() {
        MaterialDialog sheetDialog = new MaterialDialog.Builder(this)
                .customView(R.layout.dialog_withdraw,false)
                .show();

        View view = sheetDialog.getCustomView();

        ImageView mCloseImg = view.findViewById(R.id.mCloseImg);
        TextView mMoneyTv = view.findViewById(R.id.mMoneyTv);
        TextView mBrokerageTv = view.findViewById(R.id.mBrokerageTv);
        TextView mRateTv = view.findViewById(R.id.mRateTv);
        Button mWithdrawBtn = view.findViewById(R.id.mWithdrawBtn);

        // Captured when the dialog opens, so editing the field afterwards does not change what is
        // submitted.
        String money = mMoneyEt.getText().toString();

        mCloseImg.setOnClickListener(v -> sheetDialog.dismiss());
        mWithdrawBtn.setOnClickListener(v -> {
            sheetDialog.dismiss();
            // The gross amount as typed is submitted; the fee computed below is only displayed.
            withdraw(money);
        });

        // For example, 100 with a ratio of 0.006 gives a fee of 0.6, a net amount of 99.4 from
        // Utils.subDouble and a rate label of 0.6%.
        double commission = Utils.getDouble(money) * mCommission;
        mMoneyTv.setText(PriceUtils.removeUnUseZero(Utils.subDouble(Utils.getDouble(money), commission)));
        mBrokerageTv.setText(MessageFormat.format("¥{0}", PriceUtils.removeUnUseZero(commission)));
        mRateTv.setText(MessageFormat.format("{0}%", PriceUtils.removeUnUseZero(mCommission * 100)));
    }

    private void withdraw(String money) {
        mPresenter.withdrawByAli(money);
    }

    @Override
    public void onShowWithdrawResult(Object object) {
        Toasty.success(mContext, "申请提现成功").show();
        // Result 10001 is what WithdrawCashActivity checks for before reloading its balance.
        setResult(10001);
        finish();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_withdraw_confirm;
    }

    @Override
    public void onShowBalance(BalanceBean bean) {
        // For example, a balance of 60000 caps maxMoney at 50000, while the label still shows
        // 60000 as available.
        if (bean.getBalance() > 50000) {
            maxMoney = 50000;
        } else {
            maxMoney = bean.getBalance();
        }
        mBalanceTv.setText(MessageFormat.format("可用余额：{0}", bean.getBalance()));
    }

    @Override
    public void onShowCommission(WithdrawRuleBean bean) {
        mCommission = Utils.getDouble(bean.getRatio());
    }

    @Override
    public void onShowWithdrawByAliResult(WithdrawByAliBean bean) {
        Toasty.success(mContext, "申请提现成功").show();
        // Same exit as onShowWithdrawResult, so the caller refreshes whichever of the two
        // callbacks the presenter uses.
        setResult(10001);
        finish();
    }
}
