/*
 * Robolectric tests for paths that meet outside services: push broadcasts sent straight to the
 * app's own package, the share button of the web page screen, and the agreement page opened for a
 * result. Each test drives the component directly and checks a log line, a posted notification, a
 * toast or the activity's result.
 */
package com.ralvavik.kaoyantong.account;

import static com.ralvavik.kaoyantong.account.Steps.click;
import static com.ralvavik.kaoyantong.account.Steps.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.WebActivity;
import com.ralvavik.kaoyantong.http.LogUtil;
import com.ralvavik.kaoyantong.ui.activity.PaymentActivity;
import com.ralvavik.kaoyantong.widgets.TitleLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** Push, share and the agreement page (WebActivity). */
@RunWith(RobolectricTestRunner.class)
public class OutsideServicesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void pushNotificationReachesMyReceiver() {
        // Turns the app's logging on so the receiver's line can be found in ShadowLog under the
        // tag kaoyantong.
        LogUtil.init(true);
        // setPackage limits delivery to this app's receivers; the kind extra is notification here
        // and message in the next test.
        app.sendBroadcast(new Intent("cn.jpush.android.intent.RECEIVE_MESSAGE").setPackage(app.getPackageName())
                .putExtra("kind", "notification").putExtra("title", "开课提醒").putExtra("content", "今晚八点直播"));
        // The broadcast is delivered on the main looper, so it is idled before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowLog.getLogsForTag("kaoyantong").stream()
                .anyMatch(l -> l.msg.startsWith("接收到推送下来的通知") && l.msg.contains("今晚八点直播")));
    }

    @Test
    public void pushCustomMessageIsShownInTheNotificationBar() {
        app.sendBroadcast(new Intent("cn.jpush.android.intent.RECEIVE_MESSAGE").setPackage(app.getPackageName())
                .putExtra("kind", "message").putExtra("message", "课程有更新"));
        shadowOf(Looper.getMainLooper()).idle();
        // A custom message must become a posted notification whose text is the message itself; the
        // first posted notification is the one read.
        Notification n = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        assertEquals("课程有更新", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void shareAnswerReachesItsListener() throws Exception {
        WebActivity a = Robolectric.buildActivity(WebActivity.class, new Intent(app, WebActivity.class)
                .putExtra("title", "资讯").putExtra("url", "about:blank").putExtra("canShare", true)).setup().get();
        click(((TitleLayout) a.findViewById(R.id.mTitleBar)).getRightImg());
        // With no app on the test device able to take the share, the failure answer must show this
        // toast.
        toast("分享失败");   // no share client on this device
    }

    @Test
    public void agreementOpenedForResultIsAccepted() throws Exception {
        ActivityController<WebActivity> c = Robolectric.buildActivity(WebActivity.class, new Intent(app, WebActivity.class)
                .putExtra("title", "《课程服务协议》").putExtra("url", "about:blank"));
        // A calling activity set before setup makes the screen start as opened for a result, which
        // must show the agree button.
        shadowOf(c.get()).setCallingActivity(new ComponentName(app, PaymentActivity.class));   // opened for result
        WebActivity a = c.setup().get();
        TitleLayout title = a.findViewById(R.id.mTitleBar);
        assertEquals("同意", title.getRightText().getText().toString());
        click(title.getRightText());
        // Agreeing sets result code 10001 and finishes the page.
        assertEquals(10001, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());
    }
}
