/*
 * Shows the cache size and offers password change, about, account cancellation, sign-out, dialog
 * settings and feedback entries through one click handler keyed by view id. Account cancellation
 * asks the presenter to call userLogout, and completes in onShowLogoutResult. Plain sign-out only
 * clears the locally stored user info. Every exit path shown here, including the title bar's back
 * icon, goes through onBackPressed, which sets result code 10001 before finishing, so the caller
 * gets that code.
 */
package com.ralvavik.kaoyantong.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.ralvavik.kaoyantong.AboutUsActivity;
import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.base.BaseMvpActivity;
import com.ralvavik.kaoyantong.persenter.SettingPre;
import com.ralvavik.kaoyantong.persenter.iView.ISettingView;
import com.ralvavik.kaoyantong.utils.AppManager;
import com.ralvavik.kaoyantong.utils.FileUtils;
import com.ralvavik.kaoyantong.utils.MaterialDialogUtils;
import com.ralvavik.kaoyantong.utils.SPUtils;
import com.ralvavik.kaoyantong.utils.Utils;
import com.ralvavik.kaoyantong.widgets.TitleLayout;

import es.dmoral.toasty.Toasty;

public class SettingActivity extends BaseMvpActivity<SettingPre> implements ISettingView {

    @BindView(R.id.mCacheTv)
    TextView mCacheTv;

    @BindView(R.id.mTitleBar)
    TitleLayout mTitleBar;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initViews() {
        // The cache size text is computed once, here, and nothing in this class refreshes it while
        // the screen stays open.
        mCacheTv.setText(FileUtils.getTotalCacheSize(mContext));
    }

    @Override
    protected void initListener() {
        mTitleBar.getLeftImg().setOnClickListener(view -> onBackPressed());
    }


    /**
     * Confirmation dialog for account cancellation. Confirming hands off to the presenter, whose
     * success callback is onShowLogoutResult; cancelling only dismisses the dialog.
     */
    private void showCancelDialog() {
        MaterialDialogUtils.showBasicDialog(this, "提示", "是否确认注销？")
                .positiveColor(ContextCompat.getColor(this, R.color.color_2572ff))
                .negativeColor(ContextCompat.getColor(this, R.color.color_b5bdce))
                .onNegative((dialog, which) -> dialog.dismiss())
                .onPositive((dialog, which) -> mPresenter.userLogout())
                .show();
    }


    /**
     * Confirmation dialog for sign-out. Confirming clears the stored user info locally and leaves
     * the screen without involving the presenter.
     */
    private void showDialog() {
        MaterialDialogUtils.showBasicDialog(this, "提示", "是否确认退出？")
                .positiveColor(ContextCompat.getColor(this, R.color.color_2572ff))
                .negativeColor(ContextCompat.getColor(this, R.color.color_b5bdce))
                .onNegative((dialog, which) -> dialog.dismiss())
                .onPositive((dialog, which) -> {
                    SPUtils.clearUserInfo(mContext);
                    onBackPressed();
                })
                .show();
    }

    @Override
    protected SettingPre createPresenter() {
        return new SettingPre();
    }

    @Override
    protected void onReLogin() {

    }

    @Override
    public void onShowLogoutResult() {
        // Clears local user data and ends the Umeng analytics profile session before leaving the
        // screen.
        SPUtils.clearUserInfo(mContext);
        MobclickAgent.onProfileSignOff();
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back behaviour: result 10001 is set on every back press, whether it
        // comes from the hardware back key, the title bar icon or either logout path.
        setResult(10001);
        finish();
    }

    @OnClick({R.id.mPassWordLayout, R.id.mAboutUsLayout, R.id.mCancelLayout, R.id.mDropOutLayout, R.id.mDialogSettingLayout, R.id.mFeedBackLayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // With a token present the user goes to password change; an empty token redirects to
            // login instead.
            case R.id.mPassWordLayout: {
                String token = SPUtils.getToken(mContext);
                if (!token.isEmpty()) {
                    AppManager.Instance().forwardActivity(mContext, ModifyPassWordActivity.class);
                } else {
                    AppManager.Instance().forwardActivity(mContext, LoginActivity.class);
                }
                break;
            }
            case R.id.mAboutUsLayout: {
                AppManager.Instance().forwardActivity(mContext, AboutUsActivity.class);
                break;
            }
            // Cancellation and sign-out both need a stored token. Without one, only a "not logged
            // in" warning toast appears.
            case R.id.mCancelLayout: {
                String token = SPUtils.getToken(mContext);
                if (!token.isEmpty()) {
                    showCancelDialog();
                } else {
                    Toasty.warning(mContext, "尚未登录").show();
                }
                break;
            }
            case R.id.mDropOutLayout: {
                String token = SPUtils.getToken(mContext);
                if (!token.isEmpty()) {
                    showDialog();
                } else {
                    Toasty.warning(mContext, "尚未登录").show();
                }
                break;
            }
            case R.id.mDialogSettingLayout: {
                // These two entries open only when Utils.isClickAllowed() returns true; otherwise
                // the tap is ignored.
                if (Utils.isClickAllowed())
                    startActivity(new Intent(mContext, DialogSettingActivity.class));
                break;
            }
            case R.id.mFeedBackLayout: {
                if (Utils.isClickAllowed())
                    startActivity(new Intent(mContext, FeedBackActivity.class));
                break;
            }
            default:
                break;
        }
    }
}
