/*
 * Drives the settings screens in Robolectric. Each test builds an activity with setup(), presses
 * views through Steps.click so the app's click debouncing does not swallow a tap, and checks the
 * outcome through toasts, started intents, values stored in SPUtils or direct calls to the
 * HttpManager API. Tests that end an account or change its password first register a phone number
 * of their own with Steps.signInFresh; the others use TestSupport.signIn. A confirmation dialog is
 * answered with confirm() straight after the click that opens it.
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
import android.os.Looper;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.ralvavik.kaoyantong.AboutUsActivity;
import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.TestSupport;
import com.ralvavik.kaoyantong.http.HttpManager;
import com.ralvavik.kaoyantong.ui.activity.DialogSettingActivity;
import com.ralvavik.kaoyantong.ui.activity.FeedBackActivity;
import com.ralvavik.kaoyantong.ui.activity.ModifyPassWordActivity;
import com.ralvavik.kaoyantong.ui.activity.SettingActivity;
import com.ralvavik.kaoyantong.utils.AesUtil;
import com.ralvavik.kaoyantong.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Settings jobs: about, log out, deregister, password, dialog switch, feedback. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * The Robolectric application, passed as the Context to every SPUtils read and write and to
     * the sign-in helpers.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Presses the positive button of the most recently created dialog, so it must follow the click
     * that opens the confirmation. A latest dialog that is not a MaterialDialog fails the cast.
     */
    private static void confirm() {
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
    }

    @Test
    public void aboutAndLogOut() throws Exception {
        TestSupport.signIn(app);
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Only a non-empty cache label is required, so the test does not depend on how much the
        // emulated device has cached.
        assertFalse(((TextView) a.findViewById(R.id.mCacheTv)).getText().toString().isEmpty());
        click(a.findViewById(R.id.mAboutUsLayout));
        // getNextStartedActivity consumes the recorded intent, so a later check in this test sees
        // only activities started after this point.
        assertEquals(AboutUsActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // Robolectric records started intents without launching them, so the about page is built
        // on its own to read its version label.
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        assertTrue(((TextView) about.findViewById(R.id.mVersionTv)).getText().toString().startsWith("V"));

        // Logging out after confirmation must clear the token to an empty string and finish the
        // page with result code 10001, the same code SignInTest expects after a successful
        // sign-in.
        click(a.findViewById(R.id.mDropOutLayout));
        confirm();
        assertEquals("", SPUtils.getToken(app));
        assertTrue(a.isFinishing());
        assertEquals(10001, shadowOf(a).getResultCode());
    }

    @Test
    public void deregisterEndsTheAccount() throws Exception {
        // A number of its own is registered so that deregistering ends this account and not the
        // one TestSupport.signIn uses.
        Steps.signInFresh(app, "13911110003");
        // The token is kept before deregistering clears it, so it can be tried again afterwards.
        String token = SPUtils.getToken(app);
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(a.findViewById(R.id.mCancelLayout));
        confirm();
        // Deregistering waits on a network reply, so the test polls until the page finishes rather
        // than asserting at once.
        waitFor(a::isFinishing);
        assertEquals("", SPUtils.getToken(app));
        // The saved token is stored again before getUserInfo is called. The 401 reply shows that
        // the ended account's token is refused.
        SPUtils.setToken(app, token);
        assertEquals(401, HttpManager.getInstance().getApi().getUserInfo().blockingFirst().getCode());
    }

    @Test
    public void passwordMismatchRefusedThenChanged() throws Exception {
        String phone = "13911110004";
        // Registers a fresh number, because the password changed below would otherwise break
        // sign-in for other tests.
        Steps.signInFresh(app, phone);
        ModifyPassWordActivity a = Robolectric.buildActivity(ModifyPassWordActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.mNewEt)).setText("654321");
        ((EditText) a.findViewById(R.id.mAgainEt)).setText("654322");
        // 654321 and 654322 differ only in the last digit, so submitting must be refused with the
        // "passwords differ" toast and nothing is sent.
        click(a.findViewById(R.id.mSubmitBtn));
        toast("两次密码输入不一致");
        ((EditText) a.findViewById(R.id.mAgainEt)).setText("654321");
        // With both fields now 654321, the change goes through and the success toast appears.
        click(a.findViewById(R.id.mSubmitBtn));
        toast("密码修改成功");
        // Signs in with the new password, encrypted with AesUtil, and expects 200. The trailing
        // empty string fills the code argument that signInFresh uses for SMS sign-in.
        assertEquals(200, HttpManager.getInstance().getApi()
                .login("loginPassword", "mobile", phone, AesUtil.encrypt("654321"), "").blockingFirst().getCode());
    }

    @Test
    public void shareGuideSwitchIsStored() {
        // The value is compared against what was stored before, so the test passes whichever state
        // earlier runs left behind.
        boolean before = SPUtils.getIsShowShareGuild(app);
        DialogSettingActivity a = Robolectric.buildActivity(DialogSettingActivity.class).setup().get();
        ((Switch) a.findViewById(R.id.mSwitch)).toggle();
        // Toggling the switch alone must flip the stored flag, without any save button.
        assertEquals(!before, SPUtils.getIsShowShareGuild(app));
    }

    @Test
    public void feedbackChecksTypeAndLengthsThenSends() throws Exception {
        TestSupport.signIn(app);
        FeedBackActivity a = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        RecyclerView types = a.findViewById(R.id.mRecyclerView);
        // The question types arrive asynchronously. Exactly three must be bound before submitting
        // is tried.
        waitFor(() -> types.getAdapter().getItemCount() == 3);
        // Submitting with no type chosen is refused first, before the title and content are
        // checked.
        click(a.findViewById(R.id.mSubmitBtn));
        toast("请选择问题类型");
        click(a.findViewById(R.id.mQuestionTypeTv));
        // Steps.clickItem binds a fresh holder for position 1 and clicks it. Picking it must write
        // the "content correction" label into the type field.
        Steps.clickItem(types, 1);
        assertEquals("内容纠错", ((TextView) a.findViewById(R.id.mQuestionTypeTv)).getText().toString());
        EditText title = a.findViewById(R.id.mTitleEt);
        title.setText("");
        // Fifty characters fill the title. The extra one appended next is dropped, which shows the
        // field is capped at 50.
        title.append("题".repeat(50));
        title.append("多");
        assertEquals(50, title.getText().length());
        EditText content = a.findViewById(R.id.mContentEt);
        // This content has 3 characters, below the 10 required, so submitting is refused with the
        // length toast.
        content.setText("太短了");
        click(a.findViewById(R.id.mSubmitBtn));
        toast("请输入10字以上问题描述");
        // This content has 16 characters, which passes the 10-character minimum, so the feedback
        // is sent.
        content.setText("第三章第二题的答案解析与题目不符");
        click(a.findViewById(R.id.mSubmitBtn));
        toast("反馈成功");
        // The page finishes only after the main looper advances 1100 ms of virtual time, so it
        // closes on a delay after the success toast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertTrue(a.isFinishing());
    }
}
