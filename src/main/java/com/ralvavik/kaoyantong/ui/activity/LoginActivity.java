/*
 * Drives the login screen, which offers phone plus password or SMS code, one-tap carrier login
 * through JVerification, Alipay authorization and a guest exit. Each login path ends in a
 * presenter request. Its callback (onShowLoginInfo, onShowJVerificationLoginInfo or
 * onShowAliLoginInfo) stores the token, new-user flag and phone in SPUtils, sets the JPush alias
 * and calls getUserInfo, whose callback onShowUserInfo saves the profile and closes the screen.
 * The loginType field is read by login and enableLogin and flipped by codeLogin and passwordLogin.
 * The selected state of mIsReadImg gates password, code, one-tap and Alipay login, and the
 * presence of launch extras decides whether closing also opens MainActivity.
 */
package com.ralvavik.kaoyantong.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.LoginSettings;
import cn.jpush.android.api.JPushInterface;

import com.alipay.sdk.app.AuthTask;
import com.umeng.analytics.MobclickAgent;
import com.ralvavik.kaoyantong.MainActivity;
import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.WebActivity;
import com.ralvavik.kaoyantong.base.BaseMvpActivity;
import com.ralvavik.kaoyantong.bean.AliLoginInfoBean;
import com.ralvavik.kaoyantong.bean.AliLoginToken;
import com.ralvavik.kaoyantong.bean.AuthResult;
import com.ralvavik.kaoyantong.bean.LoginBean;
import com.ralvavik.kaoyantong.bean.PhoneLoginBean;
import com.ralvavik.kaoyantong.bean.UserInfoBean;
import com.ralvavik.kaoyantong.http.LogUtil;
import com.ralvavik.kaoyantong.persenter.LoginPresenter;
import com.ralvavik.kaoyantong.persenter.iView.ILoginView;
import com.ralvavik.kaoyantong.utils.AesUtil;
import com.ralvavik.kaoyantong.utils.DensityUtils;
import com.ralvavik.kaoyantong.utils.RegexUtil;
import com.ralvavik.kaoyantong.utils.SPUtils;
import com.ralvavik.kaoyantong.utils.ToastUtils;
import com.ralvavik.kaoyantong.utils.Utils;
import com.ralvavik.kaoyantong.widgets.TitleLayout;

import es.dmoral.toasty.Toasty;

import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 登录界面
 */

public class LoginActivity extends BaseMvpActivity<LoginPresenter> implements ILoginView, TextWatcher {
    /**
     * Tags the Alipay result message posted from the worker thread so handleMessage can recognise
     * it.
     */
    private static final int SDK_AUTH_FLAG = 10001;
    @BindView(R.id.mHeaderLayout)
    TitleLayout mHeaderLayout;
    @BindView(R.id.mPhoneEt)
    EditText mPhoneEt;
    @BindView(R.id.mPassWordEt)
    EditText mPassWordEt;
    @BindView(R.id.mCodeEt)
    EditText mCodeEt;
    @BindView(R.id.mGetCodeBtn)
    TextView mGetCodeBtn;
    @BindView(R.id.mCodeLayout)
    LinearLayout mCodeLayout;
    @BindView(R.id.mIsReadImg)
    ImageView mIsReadImg;
    @BindView(R.id.mLoginBtn)
    Button mLoginBtn;
    @BindView(R.id.mChangeWayTv)
    TextView mChangeWayTv;
    @BindView(R.id.mPhoneLoginLl)
    ConstraintLayout mPhoneLoginLl;
    @BindView(R.id.tv_tourist)
    TextView mTvTourist;
    /**
     * Written only by the preLogin callback and true only after code 7000; a one-tap click reads
     * it to choose between opening the carrier page and showing a waiting toast.
     */
    private boolean canJVerification;
    /**
     * Built in initViews and started by onShowPhoneCode; cancelled by the header back icon,
     * onBackPressed and onDestroy so no tick updates views after the screen closes.
     */
    private CountDownTimer timer;
    /**
     * Starts at 0, but initViews calls codeLogin, so the screen opens in code mode (1).
     */
    private int loginType = 0;  //0-密码登录 1-验证码登录

    @Override
    protected int initLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    protected void onReLogin() {

    }

    @Override
    protected void initViews() {
        // The header back icon cancels the countdown first, then closes the screen without a
        // result.
        mHeaderLayout.getLeftImg().setOnClickListener(view -> {
            if (timer != null) timer.cancel();
            finish();
        });
        // Code mode is set before the timer exists, because the timer is only needed once a code
        // is sent; preLogin starts last and shows or hides the one-tap entry later from its
        // callback.
        codeLogin();
        initTimer();
        canJVerification();
    }

    @Override
    protected void initListener() {
        // All three fields share this activity as watcher, so any edit re-runs enableLogin through
        // afterTextChanged.
        mPhoneEt.addTextChangedListener(this);
        mCodeEt.addTextChangedListener(this);
        mPassWordEt.addTextChangedListener(this);
    }

    /**
     * Created as a field while the activity is constructed on the main thread, so the Handler is
     * bound to the main looper and handleMessage can touch views after the blocking Alipay call
     * returns on a worker thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    // msg.obj is the map returned by authV2 in getAuthInfo, parsed here into
                    // status, result code and auth code.
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为9000且result_code为200则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        // 获取auth_code,若auth_code不为空，则成功
                        String authCode = authResult.getAuthCode();
                        // A success status with a null auth code ends here with no toast and no
                        // server call.
                        if (authCode != null)
                            getAliLoginInfo(authCode);
                    } else {
                        // 其他状态值则为授权失败
                        if (TextUtils.isEmpty(authResult.getAuthCode()))
                            ToastUtils.showToast("授权取消");
                        else
                            ToastUtils.showToast(String.format("授权失败_authCode:%s", authResult.getAuthCode()));
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * 在子线程发起支付宝授权，结果交给mHandler处理
     */
    private void getAuthInfo(final String sign) {
        // authV2 blocks until the user leaves the Alipay flow, so it runs on a new thread and
        // hands its map back through mHandler instead of touching the UI.
        Runnable authRunnable = () -> {
            AuthTask authTask = new AuthTask(LoginActivity.this);
            Map<String, String> result = authTask.authV2(sign, true);
            Message msg = new Message();
            msg.what = SDK_AUTH_FLAG;
            msg.obj = result;
            mHandler.sendMessage(msg);
        };
        new Thread(authRunnable).start();
    }

    /**
     * Second server step of Alipay login: the presenter exchanges the auth code and answers in
     * onShowAliLoginInfo.
     */
    private void getAliLoginInfo(String authCode) {
        mPresenter.getAliLoginInfo(authCode);
    }

    @Override
    public void onShowAliLoginInfo(AliLoginInfoBean bean) {
        LoginBean data = bean.getData();
        if (data != null) {
            String mobile = data.getMobile();
            // An empty mobile opens BindPhoneActivity with the access token under request code 1;
            // onActivityResult closes this screen when that screen returns 10001.
            if (mobile.isEmpty()) {  // 需要绑定手机号
                Intent intent = new Intent(mContext, BindPhoneActivity.class);
                intent.putExtra("access_token", data.getAccess_token());
                startActivityForResult(intent, 1);
            } else {    // 直接登录
                // Same order as the password path: token, new-user flag, phone, push alias,
                // analytics sign-in, then the profile request that ends in onShowUserInfo.
                SPUtils.setToken(mContext, data.getToken());
                SPUtils.setIsNew(mContext, data.getIs_new());
                SPUtils.setUserPhone(mContext, mobile);
                JPushInterface.setAlias(mContext, 0, mobile);
                MobclickAgent.onProfileSignIn(SPUtils.getUserPhone(mContext));
                mPresenter.getUserInfo();
            }
        }

    }

    @Override
    public void onShowAliLoginToken(AliLoginToken token) {
        // First server step of Alipay login: the sign from the presenter starts the client-side
        // authorization in getAuthInfo.
        getAuthInfo(token.getSign());
    }

    /**
     * 初始化获取手机号码
     */
    private void canJVerification() {
        // preLogin gets a 5000 ms timeout; any code other than 7000 hides the one-tap entry and
        // leaves canJVerification false.
        JVerificationInterface.preLogin(this, 5000, (code, message) -> {
            LogUtil.d("---------> preLogin code = " + code + ", message = " + message);
            if (code == 7000) {
                mPhoneLoginLl.setVisibility(View.VISIBLE);
                canJVerification = true;
            } else {
                mPhoneLoginLl.setVisibility(View.GONE);
                canJVerification = false;
            }
        });
    }

    /**
     * Builds a back icon and three labels as custom views for the carrier page, sized through
     * DensityUtils.dp2px, e.g. a 44 dp square icon with 15 dp side and 13 dp top and bottom
     * padding. It runs before JVerificationLogin on each one-tap click so the page loginAuth opens
     * uses this config.
     */
    private void initJVerificationUI() {
        ImageView cancelImage = new ImageView(this);
        cancelImage.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_back_black));
        RelativeLayout.LayoutParams cancelParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        cancelParams.setMargins(DensityUtils.dp2px(this, 3), 0, 0, 0);
        cancelParams.height = DensityUtils.dp2px(this, 44);
        cancelParams.width = DensityUtils.dp2px(this, 44);
        cancelImage.setPadding(DensityUtils.dp2px(this, 15), DensityUtils.dp2px(this, 13), DensityUtils.dp2px(this, 15), DensityUtils.dp2px(this, 13));
        cancelImage.setLayoutParams(cancelParams);
        TextView textView = new TextView(this);
        textView.setText("一键登录");
        textView.getPaint().setFakeBoldText(true);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        textView.setTextColor(ContextCompat.getColor(this, R.color.color_2775ff));
        RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textParams.setMargins(DensityUtils.dp2px(this, 25), DensityUtils.dp2px(this, 51), 0, 0);
        textView.setLayoutParams(textParams);

        TextView textViewTwo = new TextView(this);
        textViewTwo.setText("未注册的手机号将自动创建账号");
        textViewTwo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        textViewTwo.setTextColor(ContextCompat.getColor(this, R.color.color_767676));
        RelativeLayout.LayoutParams textTwoParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textTwoParams.setMargins(DensityUtils.dp2px(this, 25), DensityUtils.dp2px(this, 86), 0, 0);
        textViewTwo.setLayoutParams(textTwoParams);

        TextView textThree = new TextView(this);
        textThree.setText("其他方式登录");
        textThree.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        textThree.setTextColor(ContextCompat.getColor(this, R.color.color_b5b5b5));
        RelativeLayout.LayoutParams textThreeParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textThreeParams.setMargins(0, DensityUtils.dp2px(this, 276), 0, 0);
        textThreeParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        textThree.setLayoutParams(textThreeParams);

        // Button background and checkbox images are given as resource names in strings, not R ids.
        // The privacy box starts unchecked, so the user ticks it again on the carrier page.
        JVerifyUIConfig uiConfig = new JVerifyUIConfig.Builder()
                .setStatusBarTransparent(true)
                .setStatusBarDarkMode(true)
                .setNavHidden(true)
                .setNeedStartAnim(true)
                .setNeedCloseAnim(true)
                .setLogoHidden(true)    //隐藏logo图片
                .setSloganHidden(false) //显示默认slogan
                .setPrivacyTextCenterGravity(true)  //设置隐私栏的文字居中对齐
                .setPrivacyState(false) //默认多选按钮未被选中
                .setNavTransparent(false) //导航栏不透明
                .setNumberColor(Color.BLACK)
                .setNumberSize(25)
                .setNumFieldOffsetY(150)
                .setLogBtnText("本机号码一键登录")
                .setLogBtnTextColor(Color.WHITE)
                .setLogBtnOffsetY(210)
                .setLogBtnTextSize(13)
                .setLogBtnImgPath("bg_login_login")
                .setLogBtnHeight(45)
                .setLogBtnWidth(215)
                .setSloganTextColor(0xFFB5B5B5)
                .setSloganTextSize(10)
                .setSloganBottomOffsetY(73)
                .setUncheckedImgPath("ic_login_rule_unread")
                .setCheckedImgPath("ic_login_rule_read")
                .setAppPrivacyOne("用户协议", "https://app.example/agreement")
                .setAppPrivacyTwo("隐私协议", "https://app.example/privacy")
                .setAppPrivacyColor(0xFFB5B5B5, 0xFF2775FF)
                .setPrivacyOffsetY(30)
                .setPrivacyOffsetX(45)
                .addCustomView(cancelImage, true, (context, s) -> {
                })
                .addCustomView(textView, false, null)
                .addCustomView(textViewTwo, false, null)
                .addCustomView(textThree, true, (context, s) -> {
                })
                .build();
        // Applied to the SDK as a whole; each one-tap click rebuilds and reapplies it.
        JVerificationInterface.setCustomUIWithConfig(uiConfig);
    }

    /**
     * Opens the carrier page with autoFinish on and a 15 * 1000 = 15000 ms timeout. Only code 6000
     * passes msg on to getJVerificationLoginToken; every other code is only logged.
     */
    private void JVerificationLogin() {
        LoginSettings settings = new LoginSettings();
        settings.setAutoFinish(true);
        settings.setTimeout(15 * 1000);
        JVerificationInterface.loginAuth(this, settings, (code, msg, operator) -> {
            if (code == 6000) {
                LogUtil.d("---------> operator = " + operator);
                mPresenter.getJVerificationLoginToken(msg);
            } else {
                LogUtil.d("---------> code = " + code + ", message = " + msg);
            }
        });
    }

    @Override
    public void onShowJVerificationLoginInfo(PhoneLoginBean loginBean) {
        // Unlike the password path, the stored phone comes from the server response, not the input
        // field, and no analytics sign-in is recorded.
        Toasty.normal(mContext, "登录成功").show();
        SPUtils.setToken(mContext, loginBean.getData().getToken());
        SPUtils.setIsNew(mContext, loginBean.getData().getIs_new());
        SPUtils.setUserPhone(mContext, loginBean.getData().getPhone());
        JPushInterface.setAlias(mContext, 0, loginBean.getData().getPhone());

        mPresenter.getUserInfo();
    }

    /**
     * The number is checked locally before the presenter requests an SMS with purpose "login"; the
     * countdown starts only when onShowPhoneCode reports success.
     */
    private void getPhoneCode() {
        String phone = mPhoneEt.getText().toString();
        if (!RegexUtil.isPhoneNumber(phone)) {
            Toasty.warning(mContext, "手机号码错误").show();
            return;
        }
        mPresenter.getPhoneCode("login", phone);
    }

    @OnClick({R.id.mGetCodeBtn, R.id.mLoginBtn, R.id.mChangeWayTv, R.id.mUserRuleTv, R.id.mSecretRuleTv, R.id.mIsReadImg, R.id.mAliLoginLl, R.id.mPhoneLoginLl, R.id.tv_tourist})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mGetCodeBtn:  //获取手机验证码
                if (Utils.isClickAllowed()) {
                    getPhoneCode();
                }
                break;
            case R.id.mLoginBtn:    //登录/注册
                if (Utils.isClickAllowed()) {
                    login();
                }
                break;
            case R.id.mChangeWayTv: //切换登录方式
                // loginType 0 means password mode is showing, so the toggle moves to code mode,
                // and the reverse.
                if (loginType == 0) {
                    codeLogin();
                } else {
                    passwordLogin();
                }
                break;
            case R.id.mUserRuleTv:  //用户协议
                if (Utils.isClickAllowed()) {
                    Intent intent = new Intent(this, WebActivity.class);
                    intent.putExtra("title", "用户协议");
                    intent.putExtra("url", "https://app.example/agreement");
                    startActivity(intent);
                }
                break;
            case R.id.mSecretRuleTv:    //隐私协议
                if (Utils.isClickAllowed()) {
                    Intent intent = new Intent(this, WebActivity.class);
                    intent.putExtra("title", "隐私协议");
                    intent.putExtra("url", "https://app.example/privacy");
                    startActivity(intent);
                }
                break;
            case R.id.mIsReadImg:   //是否勾选《隐私协议》
                // The image's own selected state is the agreement flag read by login and by the
                // one-tap and Alipay cases.
                if (mIsReadImg.isSelected()) {
                    mIsReadImg.setSelected(false);
                } else {
                    mIsReadImg.setSelected(true);
                }
                break;
            case R.id.mPhoneLoginLl:
                if (!mIsReadImg.isSelected()) {
                    Toasty.warning(mContext, "请勾选用户协议和隐私协议").show();
                    return;
                }
                if (Utils.isClickAllowed()) {
                    // Until preLogin has succeeded, the tap only shows a waiting toast and opens
                    // nothing.
                    if (canJVerification) {
                        initJVerificationUI();
                        JVerificationLogin();
                    } else {
                        ToastUtils.showToast("获取号码中...");
                    }
                }
                break;
            case R.id.mAliLoginLl:
                if (!mIsReadImg.isSelected()) {
                    Toasty.warning(mContext, "请勾选用户协议和隐私协议").show();
                    return;
                }
                if (Utils.isClickAllowed()) {
                    mPresenter.getAliLoginToken();
                }
                break;
            case R.id.tv_tourist:   //游客登录
                // Without launch extras the screen only closes; with extras it also starts
                // MainActivity, the same split onShowUserInfo makes.
                if (getIntent().getExtras() == null) {
                    finish();
                } else {
                    startActivity(new Intent(mContext, MainActivity.class));
                    finish();
                }
                break;
        }
    }

    /**
     * 登录注册
     */
    private void login() {
        // Checks run in order: phone format, then the field for the current mode, then the
        // agreement box, so one warning shows at a time. Whichever of pass and code the mode
        // doesn't use is sent as null.
        String phone = mPhoneEt.getText().toString();
        if (!RegexUtil.isPhoneNumber(phone)) {
            Toasty.warning(mContext, "手机号码错误").show();
            return;
        }
        String type;
        String code = null;
        String pass = null;
        if (loginType == 0) {    //密码登录
            type = "loginPassword";
            // The password reaches the presenter only as AesUtil output, and the empty check is
            // made on that output.
            pass = AesUtil.encrypt(mPassWordEt.getText().toString());
            if (pass.isEmpty()) {
                Toasty.warning(mContext, "请输入密码").show();
                return;
            }
        } else {
            type = "loginVerificationCode";
            code = mCodeEt.getText().toString();
            if (code.isEmpty()) {
                Toasty.warning(mContext, "请输入验证码").show();
                return;
            }
        }
        if (!mIsReadImg.isSelected()) {
            Toasty.warning(mContext, "请勾选用户协议和隐私协议").show();
            return;
        }
        mPresenter.login(type, "mobile", phone, pass, code); //登录
    }

    /**
     * 切换验证码登录的界面
     */
    private void codeLogin() {
        // loginType is set before the fields are cleared, so the button check that the clearing
        // triggers through the watchers uses code-mode rules.
        loginType = 1;
        mChangeWayTv.setText("密码登录");
        mPassWordEt.setVisibility(View.GONE);
        mCodeEt.setText("");
        mPassWordEt.setText("");
        mCodeLayout.setVisibility(View.VISIBLE);
    }


    /**
     * 切换密码登录的界面
     */
    private void passwordLogin() {
        // Mirror of codeLogin: password field shown, code row hidden, both fields emptied after
        // the mode changes.
        loginType = 0;
        mChangeWayTv.setText("验证码登录");
        mPassWordEt.setVisibility(View.VISIBLE);
        mPassWordEt.setText("");
        mCodeEt.setText("");
        mCodeLayout.setVisibility(View.GONE);
    }


    @Override
    public void onShowPhoneCode(List<String> codeList) {
        // The server confirmed the SMS, so the resend button's 60-second lock begins now.
        timer.start();
        Toasty.warning(mContext, "短信发送成功，请查收").show();
    }


    private void initTimer() {
        // 60 s total with 1 s ticks; each tick disables the button and shows whole seconds left by
        // integer division, e.g. 42700 ms shows 42. onFinish enables it and restores the label.
        timer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mGetCodeBtn.setEnabled(false);
                mGetCodeBtn.setText(String.format(Locale.CHINA, "%d秒后重发", millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                mGetCodeBtn.setEnabled(true);
                mGetCodeBtn.setText("获取验证码");
            }
        };
    }


    @Override
    public void onShowLoginInfo(LoginBean loginBean) {
        Toasty.normal(mContext, "登录成功").show();
        // The stored phone is the text in the input field when the response arrives, not a value
        // taken from loginBean.
        String userPhone = mPhoneEt.getText().toString();
        SPUtils.setToken(mContext, loginBean.getToken());
        SPUtils.setIsNew(mContext, loginBean.getIs_new());
        SPUtils.setUserPhone(mContext, userPhone);
        JPushInterface.setAlias(mContext, 0, userPhone);
        MobclickAgent.onProfileSignIn(SPUtils.getUserPhone(mContext));
        mPresenter.getUserInfo();
    }

    @Override
    public void onShowUserInfo(UserInfoBean userInfoBean) {
        SPUtils.saveBaseUserInfo(mContext, userInfoBean);
        // Result 10001 when there are no launch extras, 10006 with them; onActivityResult reacts
        // to the same two codes when a child screen returns them.
        if (getIntent().getExtras() == null) {
            setResult(10001);
            finish();
        } else {
            setResult(10006);
            startActivity(new Intent(mContext, MainActivity.class));
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Cancel before leaving so pending ticks don't update a closing screen.
        if (timer != null) {
            timer.cancel();
        }
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.d("request: " + requestCode);
        LogUtil.d("resultCode: " + resultCode);
        //登录成功后的标记
        if (resultCode == 10001) {
            // 10001 closes this screen only when it answers request 1, the bind-phone screen from
            // the Alipay path.
            if (requestCode == 1) {
                finish();
            }
        } else if (resultCode == 10006) {
            // 10006 opens MainActivity and closes this screen whatever the request code.
            startActivity(new Intent(mContext, MainActivity.class));
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
        // Drops the carrier number cached by preLogin once the screen is gone.
        JVerificationInterface.clearPreLoginCache();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only this hook does work; the other two are required by TextWatcher and left empty.
        enableLogin();
    }

    /**
     * 判断登录按钮
     */
    private void enableLogin() {
        // An empty phone disables the button in either mode.
        if (mPhoneEt.getText().toString().isEmpty()) {
            mLoginBtn.setEnabled(false);
            return;
        }

        // Password mode follows whether the encrypted password is non-empty. Code mode needs
        // exactly 4 characters, e.g. "123" or "12345" disable the button and "1234" enables it;
        // login itself only rejects an empty code.
        if (loginType == 0) {
            String pwd = mPassWordEt.getText().toString();
            String s = AesUtil.encrypt(pwd);
            if (s.isEmpty()) {
                mLoginBtn.setEnabled(false);
            } else {
                mLoginBtn.setEnabled(true);
            }
        } else {
            String code = mCodeEt.getText().toString();
            if (code.isEmpty()) {
                mLoginBtn.setEnabled(false);
            } else if (code.length() == 4) {
                mLoginBtn.setEnabled(true);
            } else {
                mLoginBtn.setEnabled(false);
            }
        }
    }
}
