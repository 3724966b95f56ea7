/*
 * Runs a one-tap phone login screen built on the JVerification SDK. When the views are set up it
 * asks the SDK for a login token, waits at most 5000 ms, and logs whether it succeeded. One click
 * handler serves the agreement checkbox, the login button, three agreement links and an
 * alternative-login link. The checkbox's selected state is the only state the screen keeps, and
 * the login branch reads it before going further.
 */
package com.ralvavik.kaoyantong.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.VerifyListener;

import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.WebActivity;
import com.ralvavik.kaoyantong.base.BaseActivity;
import com.ralvavik.kaoyantong.http.LogUtil;
import com.ralvavik.kaoyantong.utils.Utils;

import es.dmoral.toasty.Toasty;

public class PhoneVerifyActivity extends BaseActivity {

    @BindView(R.id.mIsReadImg)
    ImageView mIsReadImg;
    @BindView(R.id.mPhoneTv)
    TextView mPhoneTv;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_phone_verify;
    }

    @Override
    protected void initViews() {
        // The SDK reports the outcome through the listener rather than by return value, so nothing
        // after this call may assume a token is available yet.
        JVerificationInterface.getToken(this, 5000, new VerifyListener() {
            @Override
            public void onResult(final int code, String content, String operator) {
                // Only code 2000 counts as success. Any other code is logged together with the
                // SDK's message text, which explains the failure.
                if (code == 2000) {
                    // the token itself is a credential and is not written to the log
                    LogUtil.d("---------> token received, operator = " + operator);
                } else {
                    LogUtil.d("---------> code = " + code + ", message = " + content);
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.mIsReadImg, R.id.mLoginBtn, R.id.mUserRuleTv, R.id.mMobileServiceRuleTv, R.id.mOtherWayTv, R.id.mSecretRuleTv})
    public void onViewClicked(View view) {
        // All six ids bound in the annotation arrive here. Any other id matches no case and is
        // ignored.
        switch (view.getId()) {
            case R.id.mIsReadImg:
                // The selected state doubles as the "agreements accepted" flag. Each tap flips it,
                // so two taps return it to unaccepted.
                if (mIsReadImg.isSelected()) {
                    mIsReadImg.setSelected(false);
                } else {
                    mIsReadImg.setSelected(true);
                }
                break;
            case R.id.mLoginBtn:
                // Login is blocked with a warning toast until the checkbox is selected.
                if (!mIsReadImg.isSelected()) {
                    Toasty.warning(mContext, "请勾选用户协议和隐私协议").show();
                } else {
                    Utils.isClickAllowed();
                }
                break;
            case R.id.mUserRuleTv:
                // Utils.isClickAllowed gates each link. When it returns false the tap opens
                // nothing.
                if (Utils.isClickAllowed()) {
                    // WebActivity receives the page heading in the "title" extra and the address
                    // to load in the "url" extra.
                    Intent loginRuleActivity = new Intent(this, WebActivity.class);
                    loginRuleActivity.putExtra("title", "用户协议");
                    loginRuleActivity.putExtra("url", "https://v2.docs.example/agreement");
                    startActivity(loginRuleActivity);
                }
                break;
            case R.id.mSecretRuleTv:
                if (Utils.isClickAllowed()) {
                    Intent secretRuleActivity = new Intent(this, WebActivity.class);
                    secretRuleActivity.putExtra("title", "隐私协议");
                    secretRuleActivity.putExtra("url", "https://v2.docs.example/privacy");
                    startActivity(secretRuleActivity);
                }
                break;
            case R.id.mMobileServiceRuleTv:
                if (Utils.isClickAllowed()) {
                    Intent secretRuleActivity = new Intent(this, WebActivity.class);
                    secretRuleActivity.putExtra("title", "中国移动认证服务条款");
                    secretRuleActivity.putExtra("url", "https://v2.docs.example/privacy");
                    startActivity(secretRuleActivity);
                }
                break;
            case R.id.mOtherWayTv:
                // This link skips the isClickAllowed gate and does not finish this screen, so Back
                // returns here.
                startActivity(new Intent(mContext, LoginActivity.class));
                break;
        }
    }


}
