package com.ralvavik.kaoyantong.pay;

import static com.ralvavik.kaoyantong.pay.CheckoutTest.click;
import static com.ralvavik.kaoyantong.pay.CheckoutTest.orders;
import static com.ralvavik.kaoyantong.pay.PointsTest.slowClick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.EditText;

import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.TestSupport;
import com.ralvavik.kaoyantong.ui.activity.member.MemberCenterActivity;
import com.ralvavik.kaoyantong.ui.activity.member.SendVipActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Membership: buying VIP creates an order that stays unpaid (WeChat absent, Alipay answers unpaid); gifting VIP to a phone. */
@RunWith(RobolectricTestRunner.class)
public class MemberTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void signIn() throws Exception {
        TestSupport.signIn(app);
    }

    @Test
    public void buyVipStaysUnpaid() throws Exception {
        int unpaid = orders("0");
        MemberCenterActivity a = Robolectric.buildActivity(MemberCenterActivity.class).setup().get();
        TestSupport.waitFor(() -> a.findViewById(R.id.mWeChatLayout).isSelected());
        slowClick(a, R.id.mOpenVipBtn);
        TestSupport.waitFor(() -> orders("0") == unpaid + 1);
        click(a, R.id.mALiLayout);
        slowClick(a, R.id.mOpenVipBtn);
        TestSupport.waitFor(() -> orders("0") == unpaid + 2);
        TestSupport.waitFor(() -> "订单支付失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    @Config(shadows = PaidPayTask.class)
    public void giftVipToPhone() throws Exception {
        SendVipActivity a = Robolectric.buildActivity(SendVipActivity.class).setup().get();
        click(a, R.id.mALiLayout);
        assertFalse(a.findViewById(R.id.mSendVipBtn).isEnabled());
        ((EditText) a.findViewById(R.id.mInputEt)).setText("13900000000");
        TestSupport.waitFor(() -> {
            click(a, R.id.mALiLayout);
            return a.findViewById(R.id.mSendVipBtn).isEnabled();
        });
        click(a, R.id.mSendVipBtn);
        TestSupport.waitFor(() -> "赠送成功".equals(ShadowToast.getTextOfLatestToast()));
    }
}
