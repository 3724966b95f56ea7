/*
 * Covers single-course checkout through PaymentActivity: payByAli takes a course through Alipay
 * including the agreement step, and the two tests check where an unpaid answer and a paid answer
 * lead. The class also owns click and orders, which the other pay tests import statically. orders
 * reads the API directly, so a test can take a count before an action and poll with
 * TestSupport.waitFor until it moves.
 */
package com.ralvavik.kaoyantong.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.TestSupport;
import com.ralvavik.kaoyantong.bean.CourseInfoBean;
import com.ralvavik.kaoyantong.http.HttpManager;
import com.ralvavik.kaoyantong.ui.activity.PayFailActivity;
import com.ralvavik.kaoyantong.ui.activity.PaySuccessActivity;
import com.ralvavik.kaoyantong.ui.activity.PaymentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Course checkout: Alipay answers unpaid, the fail screen cancels the order; a paid answer (test only) reaches success. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void signIn() throws Exception {
        TestSupport.signIn(app);
    }

    /** clicks past ButterKnife's one-click-per-frame guard (static: a post left over from an earlier test would keep it shut) */
    static void click(android.app.Activity a, int id) {
        org.robolectric.util.ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
        a.findViewById(id).performClick();
        // Idling the main looper runs whatever the click posted, so started activities and toasts
        // are in place when the caller asserts.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static int orders(String status) {
        // Reads the orders for one status with a blocking call so it can be polled inside waitFor;
        // only the list returned for the arguments "50" and "1" is counted.
        return HttpManager.getInstance().getApi().getOrderList(status, "50", "1").blockingFirst().getData().getData().size();
    }

    private PaymentActivity payByAli(String courseId) throws Exception {
        // Course details come from the live API and go in as the serializable "details" extra,
        // with orderType "0".
        CourseInfoBean details = HttpManager.getInstance().getApi().getCourseDetails(courseId).blockingFirst().getData();
        Bundle args = new Bundle();
        args.putSerializable("details", details);
        args.putString("orderType", "0");
        PaymentActivity a = Robolectric.buildActivity(PaymentActivity.class, new Intent(app, PaymentActivity.class).putExtras(args)).setup().get();
        click(a, R.id.mAliPayImg);
        click(a, R.id.mPayBtn);
        // The first pay click is refused with this toast because the agreement has not been
        // accepted yet.
        assertEquals("请阅读并同意《课程服务协议》", ShadowToast.getTextOfLatestToast());
        click(a, R.id.mIsReadImg);
        Intent agreement = shadowOf(a).getNextStartedActivity();
        // Delivering the agreement screen's result, code 10001 with no data, accepts the
        // agreement, so the second pay click goes through.
        shadowOf(a).receiveResult(agreement, 10001, null);
        click(a, R.id.mPayBtn);
        return a;
    }

    @Test
    public void aliPayUnpaidCancelsOrder() throws Exception {
        // Counts the status "2" orders before paying, so the final wait can look for exactly one
        // more.
        int cancelled = orders("2");
        PaymentActivity a = payByAli("101");
        TestSupport.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent fail = shadowOf(a).getNextStartedActivity();
        assertEquals(PayFailActivity.class.getName(), fail.getComponent().getClassName());
        assertEquals("订单支付失败", ShadowToast.getTextOfLatestToast());
        // Starting the fail screen from the intent the pay screen sent cancels the order; the
        // count is polled because that call finishes asynchronously.
        Robolectric.buildActivity(PayFailActivity.class, fail).setup();
        TestSupport.waitFor(() -> orders("2") == cancelled + 1);
    }

    @Test
    @Config(shadows = PaidPayTask.class)
    public void aliPayPaidOpensSuccess() throws Exception {
        PaymentActivity a = payByAli("106");
        TestSupport.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(PaySuccessActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // On success the pay screen also finishes itself.
        assertTrue(a.isFinishing());
    }
}
