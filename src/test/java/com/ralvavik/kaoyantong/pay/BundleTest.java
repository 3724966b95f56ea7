/*
 * Drives the bundle-discount purchase end to end under Robolectric against the app's HTTP API: the
 * course page, then the bundle pay screen, then the coupon list, then Alipay. Robolectric only
 * records started intents, so each screen is built from the intent the previous one started.
 * Results from the coupon list and the agreement screen are handed back with receiveResult. The
 * helpers come from the other pay tests: click and slowClick for presses, and row and count for
 * lists. The @Before sign-in gives the test a signed-in user first.
 */
package com.ralvavik.kaoyantong.pay;

import static com.ralvavik.kaoyantong.pay.CheckoutTest.click;
import static com.ralvavik.kaoyantong.pay.CouponTest.count;
import static com.ralvavik.kaoyantong.pay.CouponTest.row;
import static com.ralvavik.kaoyantong.pay.PointsTest.slowClick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.TestSupport;
import com.ralvavik.kaoyantong.http.HttpManager;
import com.ralvavik.kaoyantong.ui.activity.LianBaoCouponListActivity;
import com.ralvavik.kaoyantong.ui.activity.PayFailActivity;
import com.ralvavik.kaoyantong.ui.activity.lianbao.LianBaoCourseActivity;
import com.ralvavik.kaoyantong.ui.activity.lianbao.LianBaoPayActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Bundle discount: choose a second course, pick a coupon, pay by Alipay (unpaid: the fail screen opens). */
@RunWith(RobolectricTestRunner.class)
public class BundleTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void signIn() throws Exception {
        TestSupport.signIn(app);
    }

    @Test
    public void bundleCheckoutWithCoupon() throws Exception {
        // Claims course coupon "1" through the API before the flow, blocking until it answers,
        // ahead of the coupon pick below that takes the first row of the list.
        HttpManager.getInstance().getApi().receiveCourseCoupon("1").blockingFirst();
        Intent intent = new Intent(app, LianBaoCourseActivity.class).putExtra("activityId", "1").putExtra("courseId", "101")
                .putExtra("courseName", "考研英语阅读精讲").putExtra("isFree", 0).putExtra("coursePrice", "199.00").putExtra("category", "考研公共课");
        LianBaoCourseActivity a = Robolectric.buildActivity(LianBaoCourseActivity.class, intent).setup().get();
        // The course list loads asynchronously, so the test polls until it holds more than one row
        // before reading the button.
        TestSupport.waitFor(() -> count(a, R.id.mRecyclerView) > 1);
        // With only the page's own course chosen, the pay button reads "两门起报" and stays disabled.
        assertEquals("两门起报", ((TextView) a.findViewById(R.id.mGoPayBtn)).getText().toString());
        assertFalse(a.findViewById(R.id.mGoPayBtn).isEnabled());
        RecyclerView inner = row(a, R.id.mRecyclerView, 2).findViewById(R.id.mRecyclerView);   // 考研公共课, less the page's own 101
        assertEquals(1, inner.getAdapter().getItemCount());
        // row lays out only the outer list, so the nested list is measured and laid out here as
        // well; without this, findViewHolderForAdapterPosition gives no holder for its rows.
        inner.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        inner.layout(0, 0, 1080, 2000);
        inner.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.mSelectorTv).performClick();
        // Selecting one more course switches the label to "去支付".
        assertEquals("去支付", ((TextView) a.findViewById(R.id.mGoPayBtn)).getText().toString());
        click(a, R.id.mGoPayBtn);

        // The pay screen is built from the intent the course page started, and "满450减100" is the
        // bundle deduction it shows for this pair.
        LianBaoPayActivity pay = Robolectric.buildActivity(LianBaoPayActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        assertEquals("满450减100", ((TextView) pay.findViewById(R.id.mLianBaoDeductionTv)).getText().toString());
        slowClick(pay, R.id.mCouponDeductionTv);
        Intent pick = shadowOf(pay).getNextStartedActivity();
        LianBaoCouponListActivity coupons = Robolectric.buildActivity(LianBaoCouponListActivity.class, pick).setup().get();
        TestSupport.waitFor(() -> count(coupons, R.id.mRecyclerView) > 1);
        row(coupons, R.id.mRecyclerView, 0).findViewById(R.id.mUseCouponTv).performClick();
        // The coupon list's result code and intent are passed back to the pay screen by hand, as
        // the system would deliver an activity result.
        shadowOf(pay).receiveResult(pick, shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
        assertTrue(((TextView) pay.findViewById(R.id.mCouponDeductionTv)).getText().toString().startsWith("满"));
        click(pay, R.id.mAliPayImg);
        slowClick(pay, R.id.mIsReadImg);
        Intent agreement = shadowOf(pay).getNextStartedActivity();
        // Marks the agreement as read by delivering the agreement screen's result, code 10001 with
        // no data, before paying.
        shadowOf(pay).receiveResult(agreement, 10001, null);
        click(pay, R.id.mGoPayBtn);
        // The payment answer comes back asynchronously, so the test waits for a started activity
        // instead of asserting right after the click.
        TestSupport.waitFor(() -> shadowOf(pay).peekNextStartedActivity() != null);
        assertEquals(PayFailActivity.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
    }
}
