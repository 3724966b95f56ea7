/*
 * Runs real-name verification through Alipay authorization. The auth button is enabled only while
 * the phone, name and ID card fields are all non-empty, and a click asks the presenter to check
 * the data. The presenter's callback supplies a verify id and a sign string, and an AuthTask uses
 * the sign on a new thread. The result comes back through mHandler, and a successful authorization
 * sends the fields, auth code and verify id to the presenter. After that succeeds the user info is
 * reloaded, saved, and the screen closes with result 10001.
 */
package com.ralvavik.kaoyantong.ui.activity;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.AuthTask;
import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.base.BaseMvpActivity;
import com.ralvavik.kaoyantong.bean.AuthResult;
import com.ralvavik.kaoyantong.bean.CheckRealNameAuthBean;
import com.ralvavik.kaoyantong.bean.UserInfoBean;
import com.ralvavik.kaoyantong.persenter.RealNameAuthPre;
import com.ralvavik.kaoyantong.persenter.iView.IRealNameAuthView;
import com.ralvavik.kaoyantong.utils.SPUtils;
import com.ralvavik.kaoyantong.utils.ToastUtils;
import com.ralvavik.kaoyantong.widgets.TitleLayout;

import java.util.Map;

/**
 * @description: 真实姓名认证
 */
public class RealNameAuthActivity extends BaseMvpActivity<RealNameAuthPre> implements IRealNameAuthView {
    @BindView(R.id.mPhoneEt)
    EditText mPhoneEt;
    @BindView(R.id.mRealNameEt)
    EditText mRealNameEt;
    @BindView(R.id.mCardNoEt)
    EditText mCardNoEt;
    @BindView(R.id.mAuthBtn)
    Button mAuthBtn;

    /**
     * Set from the check result and sent with realNameAuth. It stays null until a check has
     * succeeded.
     */
    private String verifyId;//认证id
    @BindView(R.id.mHeaderLayout)
    TitleLayout mHeaderLayout;

    @Override
    protected RealNameAuthPre createPresenter() {
        return new RealNameAuthPre();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_real_name_auth;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initViews() {
        // Each of the three watchers re-evaluates the button after every edit, so the button
        // always reflects the current text.
        mPhoneEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                enableAuth();
            }
        });
        mRealNameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                enableAuth();
            }
        });
        mCardNoEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                enableAuth();
            }
        });
    }

    /**
     * Any empty field disables the button, but whitespace counts as content. For example, phone
     * "138", name "" and card "x" disable it, while name " " would enable it.
     */
    private void enableAuth() {
        String phone = mPhoneEt.getText().toString();
        String realName = mRealNameEt.getText().toString();
        String card = mCardNoEt.getText().toString();
        if (phone.isEmpty() || realName.isEmpty() || card.isEmpty()) {
            mAuthBtn.setEnabled(false);
        } else {
            mAuthBtn.setEnabled(true);
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // 10001 matches the what value set by the auth thread.
            if (msg.what == 10001) {
                AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                // 判断resultStatus 为“9000”且result_code
                // 为“200”则代表授权成功，具体状态码代表含义可参考授权接口文档
                if (TextUtils.equals(authResult.getResultStatus(), "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                    String authCode = authResult.getAuthCode();
                    // A successful status without an auth code does nothing and shows no message.
                    if (authCode != null) {
                        getAliInfo(authCode);
                    }
                } else {
                    // 授权未成功：没有authCode视为取消，否则提示授权失败
                    if (TextUtils.isEmpty(authResult.getAuthCode())) {
                        ToastUtils.showToast("授权取消");
                    } else {
                        ToastUtils.showToast(String.format("授权失败_authCode:%s", authResult.getAuthCode()));
                    }
                }
            }
        }
    };

    /**
     * @param authCode 授权token
     */
    private void getAliInfo(String authCode) {
        // The fields are read when the authorization result arrives, so edits made during
        // authorization are what get sent.
        String realName = mRealNameEt.getText().toString();
        String cardNo = mCardNoEt.getText().toString();
        String phone = mPhoneEt.getText().toString();
        mPresenter.realNameAuth(realName, cardNo, phone, authCode, verifyId);
    }

    @OnClick(R.id.mAuthBtn)
    public void onViewClicked() {
        String phone = mPhoneEt.getText().toString();
        String realName = mRealNameEt.getText().toString();
        String cardNo = mCardNoEt.getText().toString();
        // The click only starts the check. The flow continues in onShowRealNameAuthResult.
        mPresenter.checkRealNameAuth(phone, realName, cardNo);
    }

    @Override
    protected void onReLogin() {

    }

    @Override
    public void onShowRealNameAuth() {
        // Verification succeeded, so the user info is refreshed. Closing happens in onShowUserInfo
        // once it arrives.
        mPresenter.getUserInfo();
    }

    @Override
    public void onShowRealNameAuthResult(CheckRealNameAuthBean bean) {
        // verifyId is stored before the thread starts so that getAliInfo can send it with the auth
        // code.
        verifyId = bean.getVerify_id();
        Runnable authRunnable = () -> {
            // 构造AuthTask 对象
            AuthTask authTask = new AuthTask(RealNameAuthActivity.this);
            // 调用授权接口，获取授权结果
            Map<String, String> result = authTask.authV2(bean.getSign(), true);
            Message msg = new Message();
            msg.what = 10001;
            msg.obj = result;
            // Posts the result map to the handler's looper, because the result is handled there.
            mHandler.sendMessage(msg);
        };
        // 在子线程中调用授权接口
        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }

    @Override
    public void onShowUserInfo(UserInfoBean bean) {
        // Saves the refreshed info locally before returning result code 10001 to the caller.
        SPUtils.saveBaseUserInfo(mContext, bean);
        setResult(10001);
        finish();
    }
}
