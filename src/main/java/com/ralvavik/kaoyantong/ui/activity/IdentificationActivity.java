/*
 * Runs a real-name verification screen. Two text fields enable the button, and a click asks the
 * presenter to check the name and card number. The check result supplies a verify id and a signed
 * string for an AuthTask authorization. That authorization runs on a worker thread and posts its
 * result to mHandler, which on success passes the auth code to the presenter along with the stored
 * verifyId. After the save succeeds, the presenter fetches user info, which is stored through
 * SPUtils before the screen finishes with result code 10001. Each step is started by the previous
 * callback, so this order is fixed.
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
import com.ralvavik.kaoyantong.persenter.IdentificationAuthPre;
import com.ralvavik.kaoyantong.persenter.iView.IIdentificationAuthView;
import com.ralvavik.kaoyantong.utils.SPUtils;
import com.ralvavik.kaoyantong.utils.ToastUtils;
import com.ralvavik.kaoyantong.utils.Utils;

import java.util.Map;

public class IdentificationActivity extends BaseMvpActivity<IdentificationAuthPre> implements IIdentificationAuthView {

    @BindView(R.id.mRealNameEt)
    EditText mRealNameEt;
    @BindView(R.id.mCardNoEt)
    EditText mCardNoEt;
    @BindView(R.id.mAuthBtn)
    Button mAuthBtn;

    /**
     * Holds the verify id from the check step so the later save call can send it with the auth
     * code; it is written before the auth thread starts, so it is set by the time the handler
     * fires.
     */
    private String verifyId;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 10001: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();
                    // resultStatus 为“9000”且 result_code 为“200”代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        String authCode = authResult.getAuthCode();
                        if (authCode != null) {
                            getAliInfo(authCode);
                        }
                    } else {
                        // Any other status counts as a failure; an empty auth code is reported as
                        // a cancel, and a non-empty one is shown in the failure toast.
                        if (TextUtils.isEmpty(authResult.getAuthCode())) {
                            ToastUtils.showToast("授权取消");
                        } else {
                            ToastUtils.showToast(String.format("授权失败_authCode:%s", authResult.getAuthCode()));
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    protected IdentificationAuthPre createPresenter() {
        return new IdentificationAuthPre();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_identification;
    }

    /**
     * Keeps the button disabled until both fields hold at least one character; whitespace counts,
     * so a single space in each field enables it.
     */
    private void enableAuth() {
        String realName = mRealNameEt.getText().toString();
        String cardNo = mCardNoEt.getText().toString();

        if (realName.isEmpty() || cardNo.isEmpty()) {
            mAuthBtn.setEnabled(false);
        } else {
            mAuthBtn.setEnabled(true);
        }
    }

    /**
     * Reads both fields again at this point, so it sends what they hold when the authorization
     * returns, not what they held at the click.
     */
    private void getAliInfo(String authCode) {
        String cardNo = mCardNoEt.getText().toString();
        String realName = mRealNameEt.getText().toString();
        mPresenter.saveIdentificationAuth(realName, cardNo, authCode, verifyId);
    }

    @Override
    protected void onReLogin() {

    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initViews() {
        mRealNameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                enableAuth();
            }
        });

        mCardNoEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                enableAuth();
            }
        });
    }

    @Override
    public void onShowIdentificationAuthResult(CheckRealNameAuthBean bean) {
        // Stored first so it is in place before the worker thread can post its result.
        verifyId = bean.getVerify_id();
        // authV2 returns its result map directly and so blocks until the user finishes, which is
        // why it runs on a new thread and hands the map back through mHandler.
        Runnable authRunnable = () -> {
            // 构造AuthTask 对象
            AuthTask authTask = new AuthTask(IdentificationActivity.this);
            // 调用授权接口，获取授权结果
            Map<String, String> result = authTask.authV2(bean.getSign(), true);
            Message msg = new Message();
            msg.what = 10001;
            msg.obj = result;
            mHandler.sendMessage(msg);
        };

        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }

    @Override
    public void onShowSaveIdentificationAuth() {
        // Chains the next step: a successful save leads to fetching user info, which is handled in
        // onShowUserInfo.
        mPresenter.getUserInfo();
    }

    @Override
    public void onShowUserInfo(UserInfoBean bean) {
        // Saves the fetched info locally before setting result 10001 and closing.
        SPUtils.saveBaseUserInfo(mContext, bean);
        setResult(10001);
        finish();
    }

    @OnClick(R.id.mAuthBtn)
    public void onViewClicked() {
        if (Utils.isClickAllowed()) {
            String realName = mRealNameEt.getText().toString();
            String cardNo = mCardNoEt.getText().toString();
            // Sends the current field values for checking; onShowIdentificationAuthResult is the
            // view callback that handles the check result.
            mPresenter.checkIdentificationAuth(realName, cardNo);
        }
    }
}
