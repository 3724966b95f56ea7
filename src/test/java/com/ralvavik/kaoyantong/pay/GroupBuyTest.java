/*
 * Tests the group-buy purchase across the course page, the group pay screen, my groups and the
 * invite page. It also tests the list adapter's countdown and WeChat's payment answer. Tests run
 * in name order, and the first test depends on that order: it opens a group, checks that the group
 * is listed, then cancels the order so the course page has no group to join. openGroupByAli holds
 * the Alipay steps shared by the live-flow test and the paid test. The adapter and WeChat tests
 * build their objects directly rather than through a screen flow.
 */
package com.ralvavik.kaoyantong.pay;

import static com.ralvavik.kaoyantong.pay.CheckoutTest.click;
import static com.ralvavik.kaoyantong.pay.CouponTest.count;
import static com.ralvavik.kaoyantong.pay.CouponTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.TestSupport;
import com.ralvavik.kaoyantong.bean.PinTuanCourseBean;
import com.ralvavik.kaoyantong.http.HttpManager;
import com.ralvavik.kaoyantong.ui.activity.PayFailActivity;
import com.ralvavik.kaoyantong.ui.activity.pin.MyPinTuanListActivity;
import com.ralvavik.kaoyantong.ui.activity.pin.OpenGroupSuccessActivity;
import com.ralvavik.kaoyantong.ui.activity.pin.PinTuanCourseDetailActivity;
import com.ralvavik.kaoyantong.ui.activity.pin.PinTuanPayActivity;
import com.ralvavik.kaoyantong.ui.activity.pin.PinTuanPaySuccessActivity;
import com.ralvavik.kaoyantong.ui.adapter.MyPinTuanListAdapter;
import com.ralvavik.kaoyantong.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

/** Group buy: the course page opens a group, paid by Alipay (unpaid here); my groups list it and its invite page. */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class GroupBuyTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void signIn() throws Exception {
        TestSupport.signIn(app);
    }

    private PinTuanPayActivity openGroupByAli(Intent intent) throws Exception {
        // Builds the group pay screen from the given intent and checks the 59.00 price. It then
        // presses pay straight after choosing Alipay, with no agreement step.
        PinTuanPayActivity a = Robolectric.buildActivity(PinTuanPayActivity.class, intent).setup().get();
        assertEquals("¥59.00", ((TextView) a.findViewById(R.id.mCoursePriceTv)).getText().toString());
        click(a, R.id.mAliPayImg);
        click(a, R.id.mPayBtn);
        return a;
    }

    /** runs first (name order): the user is in no open group yet, so the course page offers to open one */
    @Test
    public void aCoursePageOpensGroupUnpaidAndListsIt() throws Exception {
        PinTuanCourseDetailActivity page = Robolectric.buildActivity(PinTuanCourseDetailActivity.class,
                new Intent(app, PinTuanCourseDetailActivity.class).putExtra("mId", "104")).setup().get();
        // The sign-up layout turning visible shows that the course page has loaded, so the group
        // button is pressed only after that.
        TestSupport.waitFor(() -> page.findViewById(R.id.mSignUpLayout).getVisibility() == View.VISIBLE);
        click(page, R.id.mPinTuanBtn);
        TestSupport.waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
        PinTuanPayActivity pay = openGroupByAli(shadowOf(page).getNextStartedActivity());
        TestSupport.waitFor(() -> shadowOf(pay).peekNextStartedActivity() != null);   // an earlier test's late answer may toast too
        assertEquals("订单支付失败", ShadowToast.getTextOfLatestToast());
        Intent fail = shadowOf(pay).getNextStartedActivity();
        assertEquals(PayFailActivity.class.getName(), fail.getComponent().getClassName());
        // The fail screen receives the course id "104" as mId.
        assertEquals("104", fail.getStringExtra("mId"));
        MyPinTuanListActivity list = Robolectric.buildActivity(MyPinTuanListActivity.class).setup().get();
        // My groups must list the new group before the button on its first row is pressed.
        TestSupport.waitFor(() -> count(list, R.id.mRecyclerView) > 0);
        row(list, R.id.mRecyclerView, 0).findViewById(R.id.mButtonTv).performClick();
        Intent invite = shadowOf(list).getNextStartedActivity();
        // That row button opens the group's invite page.
        assertEquals(OpenGroupSuccessActivity.class.getName(), invite.getComponent().getClassName());
        OpenGroupSuccessActivity g = Robolectric.buildActivity(OpenGroupSuccessActivity.class, invite).setup().get();
        // Waits for mLackNumTv on the invite page to show "2".
        TestSupport.waitFor(() -> "2".contentEquals(((TextView) g.findViewById(R.id.mLackNumTv)).getText()));
        // Cancelled orders are counted only now, just before the fail screen runs, so the wait
        // sees that screen's cancel.
        int cancelled = CheckoutTest.orders("2");
        Robolectric.buildActivity(PayFailActivity.class, fail).setup();                 // cancels the leader's order
        TestSupport.waitFor(() -> CheckoutTest.orders("2") == cancelled + 1);
        PinTuanCourseDetailActivity again = Robolectric.buildActivity(PinTuanCourseDetailActivity.class,
                new Intent(app, PinTuanCourseDetailActivity.class).putExtra("mId", "104")).setup().get();
        TestSupport.waitFor(() -> again.findViewById(R.id.mCanTuanLayout).getVisibility() == View.GONE);   // no group left to join
    }

    /** A row of my groups reused for another open group counts down that group's time alone, and for a group that succeeded shows no time */
    @Test
    public void myGroupsRowCountsDownOnlyItsOwnGroup() {
        MyPinTuanListAdapter adapter = new MyPinTuanListAdapter(app);
        // A single view holder is created and then bound to each group in turn, the way
        // RecyclerView reuses a row.
        MyPinTuanListAdapter.ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(app), 0);
        PinTuanCourseBean succeeded = openGroup(3600);
        succeeded.setStatus(1);
        // Three groups: one ending in 10 seconds, one ending in an hour, and one with status 1
        // that the test treats as succeeded.
        adapter.setData(Arrays.asList(openGroup(10), openGroup(3600), succeeded));
        adapter.onBindViewHolder(row, 0);
        adapter.onBindViewHolder(row, 1);
        // Eleven seconds is past the first group's end. The row is now bound to the hour-long
        // group, so it still shows the countdown text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertEquals("距离拼团结束还有", ((TextView) row.itemView.findViewById(R.id.mStatusTv)).getText().toString());
        adapter.onBindViewHolder(row, 2);
        // Binding the status 1 group hides the time view.
        assertEquals(View.GONE, row.itemView.findViewById(R.id.mTimeTv).getVisibility());
    }

    private static PinTuanCourseBean openGroup(int secondsLeft) {
        PinTuanCourseBean group = new PinTuanCourseBean();
        // end_time is in epoch seconds, so the current time in milliseconds is divided by 1000
        // before the seconds left are added; for example, 10 gives an end ten seconds from now.
        group.setEnd_time(System.currentTimeMillis() / 1000 + secondsLeft);
        return group;
    }

    @Test
    @Config(shadows = PaidPayTask.class)
    public void paidGroupOpensSuccess() throws Exception {
        Bundle args = new Bundle();
        args.putSerializable("details", HttpManager.getInstance().getApi().getCourseDetails("104").blockingFirst().getData());
        // Builds the pay screen straight from the API's details and groupId "0", skipping the
        // course page.
        args.putString("groupId", "0");
        PinTuanPayActivity a = openGroupByAli(new Intent(app, PinTuanPayActivity.class).putExtras(args));
        TestSupport.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(PinTuanPaySuccessActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    /** WeChat's paid answer (test only) for a group buy opens the group's success screen alone; without extData the page closes */
    @Test
    public void weChatPaidGroupOpensOnlyGroupSuccess() {
        // A new PayResp with no fields set is the paid answer passed to onResp.
        PayResp paid = new PayResp();
        WXPayEntryActivity a = Robolectric.buildActivity(WXPayEntryActivity.class,
                new Intent().putExtra("_wxapi_payresp_extdata", "1##拼团##104")).setup().get();
        a.onResp(paid);
        assertEquals(PinTuanPaySuccessActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // A second getNextStartedActivity returning null shows that only one activity was started.
        assertNull(shadowOf(a).getNextStartedActivity());
        assertTrue(a.isFinishing());
        WXPayEntryActivity empty = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        // Without the extData extra, the same answer still finishes the page.
        empty.onResp(paid);
        assertTrue(empty.isFinishing());
    }
}
