package com.ralvavik.kaoyantong.pay;

import static com.ralvavik.kaoyantong.pay.CheckoutTest.click;
import static com.ralvavik.kaoyantong.pay.CouponTest.count;
import static com.ralvavik.kaoyantong.pay.CouponTest.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.TestSupport;
import com.ralvavik.kaoyantong.http.HttpManager;
import com.ralvavik.kaoyantong.ui.activity.pin.MyPinTuanListActivity;
import com.ralvavik.kaoyantong.ui.activity.pin.OpenGroupSuccessActivity;
import com.ralvavik.kaoyantong.ui.activity.pin.PinTuanPayActivity;
import com.ralvavik.kaoyantong.ui.activity.pin.PinTuanPaySuccessActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Group buy: opening a group pays by Alipay (unpaid here); my groups list the open group and its invite page. */
@RunWith(RobolectricTestRunner.class)
public class GroupBuyTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void signIn() throws Exception {
        TestSupport.signIn(app);
    }

    private PinTuanPayActivity openGroupByAli() throws Exception {
        Bundle args = new Bundle();
        args.putSerializable("details", HttpManager.getInstance().getApi().getCourseDetails("104").blockingFirst().getData());
        args.putString("groupId", "0");
        PinTuanPayActivity a = Robolectric.buildActivity(PinTuanPayActivity.class, new Intent(app, PinTuanPayActivity.class).putExtras(args)).setup().get();
        assertEquals("¥59.00", ((TextView) a.findViewById(R.id.mCoursePriceTv)).getText().toString());
        click(a, R.id.mAliPayImg);
        click(a, R.id.mPayBtn);
        return a;
    }

    @Test
    public void openGroupStaysUnpaidAndIsListed() throws Exception {
        openGroupByAli();
        TestSupport.waitFor(() -> "订单支付失败".equals(ShadowToast.getTextOfLatestToast()));
        MyPinTuanListActivity list = Robolectric.buildActivity(MyPinTuanListActivity.class).setup().get();
        TestSupport.waitFor(() -> count(list, R.id.mRecyclerView) > 0);
        row(list, R.id.mRecyclerView, 0).findViewById(R.id.mButtonTv).performClick();
        Intent invite = shadowOf(list).getNextStartedActivity();
        assertEquals(OpenGroupSuccessActivity.class.getName(), invite.getComponent().getClassName());
        OpenGroupSuccessActivity g = Robolectric.buildActivity(OpenGroupSuccessActivity.class, invite).setup().get();
        TestSupport.waitFor(() -> "2".contentEquals(((TextView) g.findViewById(R.id.mLackNumTv)).getText()));
    }

    @Test
    @Config(shadows = PaidPayTask.class)
    public void paidGroupOpensSuccess() throws Exception {
        PinTuanPayActivity a = openGroupByAli();
        TestSupport.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(PinTuanPaySuccessActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
