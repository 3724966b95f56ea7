/*
 * Exercises daily welfare and the points mall on a signed-in account. Check-in reads the signed-in
 * day count and requires it to rise by one after pressing the sign button. Redeeming a physical
 * good first deletes every saved address, so the confirm screen must refuse; the test then saves
 * one address and reopens the same confirm intent to reach the success screen and a non-empty
 * express list. The points page test follows each link by reading the intent that the press
 * started. Presses on guarded buttons go through slowClick.
 */
package com.ralvavik.kaoyantong.pay;

import static com.ralvavik.kaoyantong.pay.CheckoutTest.click;
import static com.ralvavik.kaoyantong.pay.CouponTest.count;
import static com.ralvavik.kaoyantong.pay.CouponTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.TestSupport;
import com.ralvavik.kaoyantong.bean.AddressBean;
import com.ralvavik.kaoyantong.http.ApiInterface;
import com.ralvavik.kaoyantong.http.HttpManager;
import com.ralvavik.kaoyantong.ui.activity.EveryDayWelfareActivity;
import com.ralvavik.kaoyantong.ui.activity.member.ExchangeGoodsActivity;
import com.ralvavik.kaoyantong.ui.activity.member.ExchangeSuccessActivity;
import com.ralvavik.kaoyantong.ui.activity.member.ExpressListActivity;
import com.ralvavik.kaoyantong.ui.activity.member.GoodsDetailActivity;
import com.ralvavik.kaoyantong.ui.activity.member.MyAccumulateActivity;
import com.ralvavik.kaoyantong.ui.activity.member.OrderConfirmActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Daily welfare: check-in and tasks; points mall: a physical good needs an address, then is redeemed and shipped. */
@RunWith(RobolectricTestRunner.class)
public class PointsTest {
    /**
     * The Robolectric application used to sign in.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Signs in before every test so the screens and direct API calls act for one account.
     */
    @Before
    public void signIn() throws Exception {
        TestSupport.signIn(app);
    }

    /** a click behind the app's one-second fast-click guard */
    static void slowClick(Activity a, int id) throws InterruptedException {
        // Sleeps 1001 ms, just past the guard's one second, so a press right after an earlier one
        // still registers.
        Thread.sleep(1001);
        click(a, id);
    }

    @Test
    public void checkInAndTasks() throws Exception {
        EveryDayWelfareActivity a = Robolectric.buildActivity(EveryDayWelfareActivity.class).setup().get();
        TextView sign = a.findViewById(R.id.mSignBtn);
        // Waits until both the sign button and the video-task count have text from the server
        // before reading them.
        TestSupport.waitFor(() -> sign.getText().length() > 0 && ((TextView) a.findViewById(R.id.mSeeCourseVideoNumTv)).getText().length() > 0);
        assertTrue(((TextView) a.findViewById(R.id.mSeeCourseVideoNumTv)).getText().toString().startsWith("观看课程"));
        assertTrue(((TextView) a.findViewById(R.id.mShareNewsNumTv)).getText().toString().startsWith("分享新闻"));
        // The test needs an account that has not checked in today; the button then shows the
        // check-in-now label.
        assertEquals("立即签到", sign.getText().toString());
        // Day count before checking in: a text of "6" must become 7 afterwards.
        String days = ((TextView) a.findViewById(R.id.mSignDaysTv)).getText().toString();
        slowClick(a, R.id.mSignBtn);
        // The button switches to the checked-in label once the request answers.
        TestSupport.waitFor(() -> "已签到".contentEquals(sign.getText()));
        assertEquals(Integer.parseInt(days) + 1, Integer.parseInt(((TextView) a.findViewById(R.id.mSignDaysTv)).getText().toString()));
    }

    @Test
    public void physicalGoodNeedsAddress() throws Exception {
        ApiInterface.Api api = HttpManager.getInstance().getApi();
        // Deletes every saved address through the API so the confirm screen opens with none.
        for (AddressBean old : api.getAddressList().blockingFirst().getData().getBaseData()) {
            api.deleteAddress(String.valueOf(old.getId())).blockingFirst();
        }
        EveryDayWelfareActivity w = Robolectric.buildActivity(EveryDayWelfareActivity.class).setup().get();
        // Waits for the goods list, then sleeps past the fast-click guard before tapping the first
        // row.
        TestSupport.waitFor(() -> count(w, R.id.mMyRecyclerView) > 0);
        Thread.sleep(1001);
        row(w, R.id.mMyRecyclerView, 0).performClick();
        // Builds the detail screen from the intent the tapped row started.
        GoodsDetailActivity detail = Robolectric.buildActivity(GoodsDetailActivity.class, shadowOf(w).getNextStartedActivity()).setup().get();
        TestSupport.waitFor(() -> ((TextView) detail.findViewById(R.id.mGoodsNameTv)).getText().length() > 0);
        slowClick(detail, R.id.mExchangeBtn);
        // Keeps the confirm intent so the same redemption can be opened twice, before and after an
        // address exists.
        Intent confirm = shadowOf(detail).getNextStartedActivity();
        OrderConfirmActivity c = Robolectric.buildActivity(OrderConfirmActivity.class, confirm).setup().get();
        // With no address, the confirm screen shows the no-address toast as it loads.
        TestSupport.waitFor(() -> "还没有收货地址".equals(ShadowToast.getTextOfLatestToast()));
        slowClick(c, R.id.mExchangeBtn);
        // Pressing redeem replaces that toast with another message.
        TestSupport.waitFor(() -> !"还没有收货地址".equals(ShadowToast.getTextOfLatestToast()));
        // The refused redemption starts no screen.
        assertEquals(null, shadowOf(c).getNextStartedActivity());

        // Saves one address through the API for the second attempt.
        api.saveAddress("测试用户", "13800000000", "北京", "北京市", "海淀区", "示例路1号", "1", "101", "1001", "1").blockingFirst();
        // A fresh confirm activity built from the same intent loads the address list again and now
        // shows the new address.
        OrderConfirmActivity c2 = Robolectric.buildActivity(OrderConfirmActivity.class, confirm).setup().get();
        TestSupport.waitFor(() -> ((TextView) c2.findViewById(R.id.mAddressTv)).getText().length() > 0);
        slowClick(c2, R.id.mExchangeBtn);
        // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity can still
        // take it on the next line.
        TestSupport.waitFor(() -> shadowOf(c2).peekNextStartedActivity() != null);
        assertEquals(ExchangeSuccessActivity.class.getName(), shadowOf(c2).getNextStartedActivity().getComponent().getClassName());
        // The redeemed good must now appear in the express list.
        ExpressListActivity express = Robolectric.buildActivity(ExpressListActivity.class).setup().get();
        TestSupport.waitFor(() -> count(express, R.id.mRecyclerView) > 0);
    }

    @Test
    public void myPointsLeadToWelfareAndLogistics() throws Exception {
        MyAccumulateActivity a = Robolectric.buildActivity(MyAccumulateActivity.class).setup().get();
        TextView points = a.findViewById(R.id.mMyPointsTv);
        // The points text must be all digits and the goods list non-empty before any press.
        TestSupport.waitFor(() -> points.getText().toString().matches("\\d+") && count(a, R.id.mMyRecyclerView) > 0);
        slowClick(a, R.id.mGetPointsBtn);
        // Each press is checked by the class name of the intent it started. getNextStartedActivity
        // removes that intent, so the next check sees only the next press.
        assertEquals(EveryDayWelfareActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        slowClick(a, R.id.mExpressTv);
        assertEquals(ExpressListActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        slowClick(a, R.id.mMoreGoodsTv);
        // The more-goods link opens the exchange-goods screen, built here from that intent, which
        // must list goods.
        ExchangeGoodsActivity goods = Robolectric.buildActivity(ExchangeGoodsActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        TestSupport.waitFor(() -> count(goods, R.id.mMyRecyclerView) > 0);
    }
}
