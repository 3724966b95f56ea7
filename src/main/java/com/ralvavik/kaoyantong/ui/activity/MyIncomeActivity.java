/*
 * Shows the user's balance and leads to the bill, bank card, withdrawal and withdrawal-record
 * screens, with MyBalancePresenter supplying data through IMyBalanceView. The balance callback
 * stores the amount and the rule callback stores the rule bean. The withdraw and rule clicks
 * depend on that stored bean and request it again while it is null. A withdrawal starts only when
 * the balance reaches the rule's threshold, and a matching result from the opened screen triggers
 * a balance reload.
 */
package com.ralvavik.kaoyantong.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.base.BaseMvpActivity;
import com.ralvavik.kaoyantong.bean.BalanceBean;
import com.ralvavik.kaoyantong.bean.WithdrawRuleBean;
import com.ralvavik.kaoyantong.persenter.MyBalancePresenter;
import com.ralvavik.kaoyantong.persenter.iView.IMyBalanceView;
import com.ralvavik.kaoyantong.utils.AppManager;
import com.ralvavik.kaoyantong.utils.PriceUtils;
import com.ralvavik.kaoyantong.utils.SPUtils;
import com.ralvavik.kaoyantong.widgets.TitleLayout;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;

public class MyIncomeActivity extends BaseMvpActivity<MyBalancePresenter> implements IMyBalanceView {

    @BindView(R.id.mHeaderLayout)
    TitleLayout mHeaderLayout;
    @BindView(R.id.mBalanceTv)
    TextView mBalanceTv;

    /**
     * Latest balance from onShowBalance; it stays 0 until that callback arrives and is compared
     * with the threshold.
     */
    private double balance;
    /**
     * Withdrawal rule; null until onShowWithdrawRule runs, and while it is null the clicks that
     * need it fetch it instead of acting.
     */
    private WithdrawRuleBean mBean;
    @Override
    protected int initLayoutId() {
        return R.layout.activity_my_income;
    }

    @Override
    protected void initListener() {
        mPresenter.getMyBalance();
        mPresenter.getTiXianRule();
    }

    @Override
    protected void onReLogin() {
        // Only the balance is reloaded after a re-login; the rule is not requested here.
        mPresenter.getMyBalance();
    }

    @Override
    protected void initViews() {
        // The header's right text opens the withdrawal record screen.
        mHeaderLayout.getRightText().setOnClickListener((view)-> {
            startActivity(new Intent(mContext,WithdrawRecordActivity.class));
        });
    }


    @Override
    public void onShowBalance(BalanceBean bean) {
        this.balance = bean.getBalance();
        mBalanceTv.setText(PriceUtils.removeUnUseZero(bean.getBalance()));
    }

    @Override
    public void onShowWithdrawRule(WithdrawRuleBean bean) {
        this.mBean = bean;
    }

    @OnClick({R.id.mMyBillLayout, R.id.mBankCardLayout, R.id.mWithdrawCashLayout, R.id.mTiXianTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mMyBillLayout:
                AppManager.Instance().forwardActivity(this,MyBillActivity.class);
                break;
            case R.id.mBankCardLayout:
                AppManager.Instance().forwardActivity(this,BankCardActivity.class);
                break;
            case R.id.mWithdrawCashLayout:
                // Without a rule there is nothing to compare against, so this tap only requests it
                // and the user must tap again.
                if (mBean == null) {
                    mPresenter.getTiXianRule();
                    break;
                }
                // A threshold above the balance blocks the withdrawal. For example, threshold 100
                // with balance 50 shows the notice, while balance 100 equals the threshold and
                // goes on.
                if(mBean.getThreshold() > this.balance) {
                    new MaterialDialog.Builder(this)
                            .title("提示")
                            .titleGravity(GravityEnum.CENTER)
                            .content("抱歉，未满足提现条件。具体提现规则请参考左上角提现规则。")
                            .positiveText("确认")
                            .buttonsGravity(GravityEnum.CENTER)
                            .backgroundColorRes(R.color.color_ebeff2)
                            .onPositive((dialog, which) -> {
                                //点击完确定后触发的方法
                                dialog.dismiss();
                            })
                            .show();
                } else {
                    // SPUtils.isAliAuth decides which screen opens. Both screens use request code
                    // 20013, so onActivityResult handles their results the same way.
                    if (SPUtils.isAliAuth(mContext)) {
                        startActivityForResult(new Intent(mContext, WithdrawConfirmActivity.class), 20013);
                    } else {
                        startActivityForResult(new Intent(mContext, RealNameAuthActivity.class), 20013);
                    }
                }
                break;
            case R.id.mTiXianTv:
                if (mBean == null) {
                    mPresenter.getTiXianRule();
                    break;
                }
                showRule(mBean.getRule());
                break;
        }
    }

    /**
     * Shows the server's rule text in a centred dialog that the confirm button closes.
     */
    private void showRule(String text) {
        new MaterialDialog.Builder(this)
                .title("提现规则")
                .titleGravity(GravityEnum.CENTER)
                .content(text)
                .positiveText("确认")
                .buttonsGravity(GravityEnum.CENTER)
                .backgroundColorRes(R.color.color_ebeff2)
                .onPositive((dialog, which) -> {
                    //点击完确定后触发的方法
                    dialog.dismiss();
                })
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode,resultCode,data);
        // Reloads only for request 20013 with result code 10001, so the opened screens must return
        // that code for the balance to refresh.
        if(resultCode == 10001 && requestCode == 20013) {
            mPresenter.getMyBalance();
        }
    }

    @Override
    protected MyBalancePresenter createPresenter() {
        return new MyBalancePresenter();
    }


}
