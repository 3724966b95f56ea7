/*
 * Shows the user's balance and is the entry point to a withdrawal. initListener loads the balance
 * through the presenter, and onShowBalance displays it and keeps it in mMoney. The withdraw button
 * opens WithdrawConfirmActivity only when mMoney is above zero. When that screen returns result
 * 10001 the balance is loaded again, and leaving this screen by the back button or the title arrow
 * reports 10001 to the caller.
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
import com.ralvavik.kaoyantong.widgets.TitleLayout;

import es.dmoral.toasty.Toasty;

import java.text.MessageFormat;

public class WithdrawCashActivity extends BaseMvpActivity<MyBalancePresenter> implements IMyBalanceView {

    @BindView(R.id.mBalanceTv)
    TextView mBalanceTv;
    @BindView(R.id.mTitleBar)
    TitleLayout mTitleBar;
    /**
     * Stays 0 until the first balance arrives, so the withdraw button is refused before then.
     */
    private double mMoney=0;

    @Override
    protected void initListener() {
        mPresenter.getMyBalance();
    }

    @Override
    protected void initViews() {
        mTitleBar.getLeftImg().setOnClickListener(v -> {
            // Sets the same result as onBackPressed, so both ways of leaving report alike.
            setResult(10001);
            finish();
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // WithdrawConfirmActivity sets 10001 after a successful request, so the balance shown here
        // is reloaded after a withdrawal.
        if (resultCode == 10001 && requestCode == 20013) {
            mPresenter.getMyBalance();
        }
    }

    @Override
    public void onBackPressed() {
        setResult(10001);
        finish();
    }

    @Override
    protected void onReLogin() {
        mPresenter.getMyBalance();
    }

    @Override
    public void onShowBalance(BalanceBean bean) {
        mMoney=bean.getBalance();
        mBalanceTv.setText(MessageFormat.format("¥{0}", bean.getBalance()));
    }

    @Override
    public void onShowWithdrawRule(WithdrawRuleBean bean) {

    }

    @OnClick(R.id.mWithdrawBtn)
    public void onViewClicked(View view) {
        if (mMoney>0){
            startActivityForResult(new Intent(mContext, WithdrawConfirmActivity.class), 20013);
        }else {
            Toasty.warning(mContext, "余额为0，无法体现").show();
        }
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_withdraw_cash;
    }

    @Override
    protected MyBalancePresenter createPresenter() {
        return new MyBalancePresenter();
    }
}
