/*
 * Exercises the login screens in Robolectric: password and SMS-code sign-in, one-tap phone sign-in
 * falling back to the SMS code when unavailable, Alipay sign-in and the phone binding after it,
 * the agreement links and the guest skip. Before each test, setUp starts the test server and
 * clears the stored user info, so every test begins signed out with an empty token. SMS codes are
 * taken from the server's printed output through Steps.smsCode. Outcomes are read from toasts,
 * SPUtils, result codes and started intents.
 */
package com.ralvavik.kaoyantong.account;

import static com.ralvavik.kaoyantong.TestSupport.waitFor;
import static com.ralvavik.kaoyantong.account.Steps.click;
import static com.ralvavik.kaoyantong.account.Steps.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.TestSupport;
import com.ralvavik.kaoyantong.WebActivity;
import com.ralvavik.kaoyantong.ui.activity.BindPhoneActivity;
import com.ralvavik.kaoyantong.ui.activity.LoginActivity;
import com.ralvavik.kaoyantong.ui.activity.PhoneVerifyActivity;
import com.ralvavik.kaoyantong.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import verifyconfigserver.VerifyConfigServer;

/** Sign-in and one-tap sign-in's fall-back to the SMS code. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    /**
     * The Robolectric application, used as the Context for SPUtils.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The user info is cleared after the server is up, so the assertions that the token equals ""
     * hold whatever an earlier test stored.
     */
    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
        SPUtils.clearUserInfo(app);
    }

    /**
     * Types into an EditText of the login page by id, replacing any earlier text.
     */
    private static void type(LoginActivity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void passwordSignInRefusedThenAccepted() throws Exception {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(a.findViewById(R.id.mChangeWayTv));          // to password sign-in
        // In password mode the SMS code field must not be shown.
        assertFalse(a.findViewById(R.id.mCodeEt).isShown());
        type(a, R.id.mPhoneEt, TestSupport.PHONE);
        type(a, R.id.mPassWordEt, "wrong-pass");
        // Ticks the agreement box. Without it, other tests show that login is refused with an
        // agreement toast.
        click(a.findViewById(R.id.mIsReadImg));
        click(a.findViewById(R.id.mLoginBtn));
        // A wrong password must produce the "phone or password wrong" toast and store no token.
        toast("手机号或密码错误");
        assertEquals("", SPUtils.getToken(app));

        type(a, R.id.mPassWordEt, TestSupport.PASSWORD);
        click(a.findViewById(R.id.mLoginBtn));
        // The correct password signs in asynchronously. The page finishes with result 10001 and
        // stores a token and the account's nickname.
        waitFor(a::isFinishing);
        assertEquals(10001, shadowOf(a).getResultCode());
        assertFalse(SPUtils.getToken(app).isEmpty());
        assertEquals("测试用户", SPUtils.getNickName(app));
    }

    @Test
    public void preLoginNotReadyFallsBackToSmsCodeRegistration() throws Exception {
        // The one-tap sign-in reads its config host from this property.
        // VerifyConfigServer.start(0) returns the port it listens on.
        System.setProperty("jverify.config.host", "http://localhost:" + VerifyConfigServer.start(0));
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View oneTap = a.findViewById(R.id.mPhoneLoginLl);
        waitFor(() -> oneTap.getVisibility() == View.GONE);   // no carrier sign-in on this device
        click(a.findViewById(R.id.mIsReadImg));
        // With one-tap unavailable, a tap only shows the "getting number" toast and does not sign
        // in.
        click(oneTap);
        toast("获取号码中...");

        String phone = "13911110001";
        type(a, R.id.mPhoneEt, phone);
        // Logging in with a phone but no code asks for the code and reveals the code field, with
        // the get-code button still showing its initial label.
        click(a.findViewById(R.id.mLoginBtn));
        toast("请输入验证码");
        assertTrue(a.findViewById(R.id.mCodeEt).isShown());
        assertEquals("获取验证码", ((TextView) a.findViewById(R.id.mGetCodeBtn)).getText().toString());
        // The code is sent by the get-code button and read from the server's printed output for
        // this phone.
        String code = Steps.smsCode(phone, () -> click(a.findViewById(R.id.mGetCodeBtn)));
        toast("短信发送成功，请查收");
        type(a, R.id.mCodeEt, code);
        // Entering that code registers and signs in the new number, storing its phone and a token.
        click(a.findViewById(R.id.mLoginBtn));
        waitFor(a::isFinishing);
        assertEquals(phone, SPUtils.getUserPhone(app));
        assertFalse(SPUtils.getToken(app).isEmpty());
        VerifyConfigServer.stop();
    }

    @Test
    public void alipaySignInIsRefusedByAlipay() throws Exception {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Before the agreement is ticked, Alipay sign-in is refused with the agreement toast.
        click(a.findViewById(R.id.mAliLoginLl));
        toast("请勾选用户协议和隐私协议");
        click(a.findViewById(R.id.mIsReadImg));
        click(a.findViewById(R.id.mAliLoginLl));
        // Once ticked, the Alipay step reports the authorization as cancelled, and the token stays
        // empty.
        toast("授权取消");
        assertEquals("", SPUtils.getToken(app));
    }

    @Test
    public void agreementOpensAndGuestSkips() throws Exception {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The privacy link opens WebActivity, with the page title passed in the "title" extra.
        click(a.findViewById(R.id.mSecretRuleTv));
        Intent web = shadowOf(a).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("隐私协议", web.getStringExtra("title"));
        // Skipping as a guest finishes the page without storing any token.
        click(a.findViewById(R.id.tv_tourist));
        assertTrue(a.isFinishing());
        assertEquals("", SPUtils.getToken(app));
    }

    @Test
    public void bindPhoneAfterAlipaySignsIn() throws Exception {
        String phone = "13911110002";
        // The page is opened with an "access_token" extra, as it would be after Alipay sign-in.
        BindPhoneActivity a = Robolectric.buildActivity(BindPhoneActivity.class,
                new Intent(app, BindPhoneActivity.class).putExtra("access_token", "ali-token")).setup().get();
        ((EditText) a.findViewById(R.id.mPhoneEt)).setText(phone);
        // This page sends its code from mGetCodeTv rather than the login page's button.
        String code = Steps.smsCode(phone, () -> click(a.findViewById(R.id.mGetCodeTv)));
        ((EditText) a.findViewById(R.id.mCodeEt)).setText(code);
        // Binding signs in asynchronously, finishes with result 10001 and stores the bound phone.
        click(a.findViewById(R.id.mBindBtn));
        waitFor(a::isFinishing);
        assertEquals(10001, shadowOf(a).getResultCode());
        assertEquals(phone, SPUtils.getUserPhone(app));
    }

    @Test
    public void phoneVerifyPageWantsAgreementAndOffersOtherWays() throws Exception {
        PhoneVerifyActivity a = Robolectric.buildActivity(PhoneVerifyActivity.class).setup().get();
        // Login on the phone-verify page is refused until the agreement is ticked.
        click(a.findViewById(R.id.mLoginBtn));
        toast("请勾选用户协议和隐私协议");
        // The other-ways link leads to the regular LoginActivity.
        click(a.findViewById(R.id.mOtherWayTv));
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
