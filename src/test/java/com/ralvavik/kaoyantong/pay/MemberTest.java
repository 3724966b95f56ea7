/*
 * Drives the membership screens under Robolectric on an account signed in before each test. Each
 * test compares order counts from CheckoutTest's orders helper before and after an action. Buying
 * with WeChat or with Alipay each adds one status "0" order, and the Alipay attempt ends with a
 * payment-failure toast. Paying from the balance adds one status "1" order and lowers the balance
 * by that order's paid amount. Gifting runs under the PaidPayTask shadow, which makes Alipay
 * report success.
 */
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
import com.ralvavik.kaoyantong.http.HttpManager;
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

/** Membership: buying VIP stays unpaid by WeChat or Alipay, the balance pays; gifting VIP to a phone. */
@RunWith(RobolectricTestRunner.class)
public class MemberTest {
    /**
     * The Robolectric application that each test signs in with.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Signs in before every test, so the screens and the direct API reads in a test all act for
     * the same account.
     */
    @Before
    public void signIn() throws Exception {
        TestSupport.signIn(app);
    }

    @Test
    public void buyVipStaysUnpaid() throws Exception {
        // Baseline count of status "0" orders. The waits below compare against it, so orders left
        // by earlier runs don't matter.
        int unpaid = orders("0");
        MemberCenterActivity a = Robolectric.buildActivity(MemberCenterActivity.class).setup().get();
        // Waits until WeChat is the selected way of paying, so the first press of the buy button
        // goes through it.
        TestSupport.waitFor(() -> a.findViewById(R.id.mWeChatLayout).isSelected());
        // slowClick sleeps past the app's one-second fast-click guard, so this press registers
        // even right after another.
        slowClick(a, R.id.mOpenVipBtn);
        // The WeChat purchase leaves one more unpaid order: a baseline of 4 must become 5.
        TestSupport.waitFor(() -> orders("0") == unpaid + 1);
        // Switches the way of paying to Alipay for a second attempt.
        click(a, R.id.mALiLayout);
        slowClick(a, R.id.mOpenVipBtn);
        TestSupport.waitFor(() -> orders("0") == unpaid + 2);
        // The Alipay attempt also stays unpaid and ends with the payment-failure toast.
        TestSupport.waitFor(() -> "订单支付失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void balancePaysForTheCard() throws Exception {
        // Paid-order baseline, read before buying.
        int paid = orders("1");
        // Balance before buying, read straight from the API so it can be compared with the balance
        // afterwards.
        double balance = HttpManager.getInstance().getApi().getMyBalance().blockingFirst().getData().getBalance();
        MemberCenterActivity a = Robolectric.buildActivity(MemberCenterActivity.class).setup().get();
        TestSupport.waitFor(() -> a.findViewById(R.id.mWeChatLayout).isSelected());
        // Chooses the balance instead of the default WeChat.
        click(a, R.id.mBalanceLayout);
        slowClick(a, R.id.mOpenVipBtn);
        TestSupport.waitFor(() -> "购买成功".equals(ShadowToast.getTextOfLatestToast()));
        // Exactly one new paid order.
        assertEquals(paid + 1, orders("1"));
        // Reads the paid amount of the first entry from getOrderList called with three "1"
        // arguments; the test takes that entry as the order just placed.
        String price = HttpManager.getInstance().getApi().getOrderList("1", "1", "1").blockingFirst().getData().getData().get(0)
                .getPaid_amount();
        // The balance must drop by exactly that price, within 0.001 for floating-point rounding:
        // 100.00 before and a 30.00 card must leave 70.00.
        assertEquals(balance - Double.parseDouble(price),
                HttpManager.getInstance().getApi().getMyBalance().blockingFirst().getData().getBalance(), 0.001);
    }

    @Test
    public void buyingAgainAfterAPurchaseAsksForACard() throws Exception {
        MemberCenterActivity a = Robolectric.buildActivity(MemberCenterActivity.class).setup().get();
        TestSupport.waitFor(() -> a.findViewById(R.id.mWeChatLayout).isSelected());
        click(a, R.id.mBalanceLayout);
        // A first balance purchase that succeeds sets up the state the second press is checked
        // against.
        slowClick(a, R.id.mOpenVipBtn);
        TestSupport.waitFor(() -> "购买成功".equals(ShadowToast.getTextOfLatestToast()));
        // Paid count after the first purchase; the refused second press must leave it unchanged.
        int paid = orders("1");
        click(a, R.id.mBalanceLayout); // the purchase cleared the card and the way of paying
        slowClick(a, R.id.mOpenVipBtn);
        // With no card chosen, the press is refused at once with a toast, so this assertion needs
        // no wait.
        assertEquals("请选择会员卡", ShadowToast.getTextOfLatestToast());
        // The refused press created no order.
        assertEquals(paid, orders("1"));
    }

    @Test
    @Config(shadows = PaidPayTask.class)
    public void giftVipToPhone() throws Exception {
        // Under the PaidPayTask shadow from @Config, Alipay reports success, so gifting can reach
        // its success toast.
        SendVipActivity a = Robolectric.buildActivity(SendVipActivity.class).setup().get();
        click(a, R.id.mALiLayout);
        // With no phone number entered, the send button starts disabled.
        assertFalse(a.findViewById(R.id.mSendVipBtn).isEnabled());
        ((EditText) a.findViewById(R.id.mInputEt)).setText("13900000000");       // no account: refused
        // Each poll clicks Alipay again and then checks the button, so the test moves on once the
        // number and the payment choice have enabled it.
        TestSupport.waitFor(() -> {
            click(a, R.id.mALiLayout);
            return a.findViewById(R.id.mSendVipBtn).isEnabled();
        });
        click(a, R.id.mSendVipBtn);
        // A number with no account is refused with the unregistered-phone toast.
        TestSupport.waitFor(() -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) a.findViewById(R.id.mInputEt)).setText(TestSupport.PHONE);
        // The test account's own phone is registered, so this gift succeeds.
        click(a, R.id.mSendVipBtn);
        TestSupport.waitFor(() -> "赠送成功".equals(ShadowToast.getTextOfLatestToast()));
    }
}
