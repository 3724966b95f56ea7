/*
 * Screen for binding a phone number after Alipay login. The get-code button checks for an
 * 11-character number and asks the presenter for a "login" SMS code; the bind button sends the
 * access_token extra, phone and code. On a bind result it stores the token, new-user flag and
 * phone, sets the JPush alias and requests user info. Once the info arrives, it saves it, sets
 * result 10001 and finishes.
 */
package com.ralvavik.kaoyantong.ui.activity;

import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.base.BaseMvpActivity;
import com.ralvavik.kaoyantong.bean.AliBindBean;
import com.ralvavik.kaoyantong.bean.UserInfoBean;
import com.ralvavik.kaoyantong.persenter.BindPhonePre;
import com.ralvavik.kaoyantong.persenter.iView.IBindPhoneView;
import com.ralvavik.kaoyantong.utils.SPUtils;

import java.util.List;

import butterknife.BindView;
import cn.jpush.android.api.JPushInterface;
import es.dmoral.toasty.Toasty;

/**
 * 支付宝登录后绑定手机号：extra access_token；绑定并取得个人信息后返回 10001
 */
public class BindPhoneActivity extends BaseMvpActivity<BindPhonePre> implements IBindPhoneView {
    @BindView(R.id.mPhoneEt)
    EditText mPhoneEt;
    @BindView(R.id.mCodeEt)
    EditText mCodeEt;
    @BindView(R.id.mGetCodeTv)
    TextView mGetCodeTv;
    @BindView(R.id.mBindBtn)
    Button mBindBtn;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected BindPhonePre createPresenter() {
        return new BindPhonePre();
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initListener() {
        mGetCodeTv.setOnClickListener(v -> {
            String phone = mPhoneEt.getText().toString().trim();
            // Only the length is checked; digits and prefix are not validated here.
            if (phone.length() != 11) {
                Toasty.warning(mContext, "请输入正确的手机号").show();
                return;
            }
            mPresenter.getPhoneCode(phone, "login");
        });
        mBindBtn.setOnClickListener(v -> {
            String phone = mPhoneEt.getText().toString().trim();
            String code = mCodeEt.getText().toString().trim();
            // The code must be non-empty; its length is not checked.
            if (phone.length() != 11 || TextUtils.isEmpty(code)) {
                Toasty.warning(mContext, "请输入手机号和验证码").show();
                return;
            }
            // The extra may be null if the caller did not put it; it is passed on as is.
            mPresenter.loginByAliBindPhone(getIntent().getStringExtra("access_token"), phone, code);
        });
    }

    @Override
    protected void onReLogin() {

    }

    @Override
    public void onShowPhoneCode(List<String> codeBeans) {
        // The returned list is ignored; only a confirmation toast is shown.
        Toasty.success(mContext, "验证码已发送").show();
    }

    @Override
    public void onShowPhoneBindPhone(AliBindBean bindPhone) {
        // Stored before getUserInfo, because HttpManager's interceptor reads the saved token on
        // each request and sends it in the token header.
        SPUtils.setToken(mContext, bindPhone.getToken());
        SPUtils.setIsNew(mContext, bindPhone.getIs_new());
        SPUtils.setUserPhone(mContext, bindPhone.getMobile());
        // Alias uses sequence 0 and the bound mobile number.
        JPushInterface.setAlias(mContext, 0, bindPhone.getMobile());
        mPresenter.getUserInfo();
    }

    @Override
    public void onShowUserInfo(UserInfoBean userInfo) {
        SPUtils.saveBaseUserInfo(mContext, userInfo);
        // The result code 10001 is set before finish so the calling screen receives it.
        setResult(10001);
        finish();
    }
}
