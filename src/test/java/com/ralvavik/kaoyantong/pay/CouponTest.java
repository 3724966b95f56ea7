/*
 * Exercises the coupon screens against the live API: redeeming a code, picking a coupon during
 * checkout, and exchanging a scanned VIP code for a membership coupon. The class owns row and
 * count, the list helpers that the other pay tests import. Screens are chained the way the app
 * chains them. Each started intent is pulled from the shadow activity and built into the next
 * activity, and results go back with receiveResult. Rows are found by their name or view type, not
 * by a fixed position, because coupons from earlier tests stay on the account.
 */
package com.ralvavik.kaoyantong.pay;

import static com.ralvavik.kaoyantong.pay.CheckoutTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.TestSupport;
import com.ralvavik.kaoyantong.http.HttpManager;
import com.ralvavik.kaoyantong.ui.activity.CouponListActivity;
import com.ralvavik.kaoyantong.ui.activity.InvalidCouponActivity;
import com.ralvavik.kaoyantong.ui.activity.PaymentActivity;
import com.ralvavik.kaoyantong.ui.activity.member.ExchangeSuccessActivity;
import com.ralvavik.kaoyantong.ui.activity.member.ExchangeVipActivity;
import com.ralvavik.kaoyantong.zxing.QRScannerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** My coupons: redeem a code, pick one at checkout, exchange a VIP coupon, see used coupons. */
@RunWith(RobolectricTestRunner.class)
public class CouponTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void signIn() throws Exception {
        TestSupport.signIn(app);
    }

    /** the row at a position, laid out so it can be clicked */
    static View row(Activity a, int recyclerId, int position) {
        // Measures and lays out the list at 1080 by 4000 pixels so that view holders exist. A
        // position past the end, or below that height, has no holder, so the call throws.
        RecyclerView rv = a.findViewById(recyclerId);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static int count(Activity a, int recyclerId) {
        // Counts the adapter's rows; waitFor polls this until the asynchronous load has filled the
        // list.
        return ((RecyclerView) a.findViewById(recyclerId)).getAdapter().getItemCount();
    }

    @Test
    public void redeemCodeAddsCoupon() throws Exception {
        CouponListActivity a = Robolectric.buildActivity(CouponListActivity.class).setup().get();
        // Takes the coupon count from the API before redeeming, as the baseline for the wait
        // below.
        int before = HttpManager.getInstance().getApi().getCouponList(new java.util.HashMap<>()).blockingFirst().getData().size();
        EditText input = a.findViewById(R.id.mInputEt);
        // A twelve-character code leaves the exchange button disabled, and so does an empty field;
        // of the three inputs, only the 32-character code below enables it.
        input.setText("C20000000000");
        assertFalse(a.findViewById(R.id.mExchangeBtn).isEnabled());
        input.setText("");
        assertFalse(a.findViewById(R.id.mExchangeBtn).isEnabled());
        input.setText("C2000000000000000000000000000001");
        assertTrue(a.findViewById(R.id.mExchangeBtn).isEnabled());
        click(a, R.id.mExchangeBtn);
        // After redeeming, the list reaches two rows more than the baseline; the wait compares
        // adapter rows with the coupon count from the API.
        TestSupport.waitFor(() -> count(a, R.id.mRecyclerView) == before + 2);
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pickCouponAtCheckout() throws Exception {
        // Claims course coupon "2" first, so the checkout for course 101 has a coupon to offer.
        HttpManager.getInstance().getApi().receiveCourseCoupon("2").blockingFirst();
        Bundle args = new Bundle();
        args.putSerializable("details", HttpManager.getInstance().getApi().getCourseDetails("101").blockingFirst().getData());
        PaymentActivity pay = Robolectric.buildActivity(PaymentActivity.class, new Intent(app, PaymentActivity.class).putExtras(args)).setup().get();
        TextView deduction = pay.findViewById(R.id.mDeductionTv);
        // Holds off the coupon pick until the payment screen's deduction label shows "选择优惠券".
        TestSupport.waitFor(() -> "选择优惠券".contentEquals(deduction.getText()));
        click(pay, R.id.mCouponLayout);
        Intent pick = shadowOf(pay).getNextStartedActivity();
        CouponListActivity list = Robolectric.buildActivity(CouponListActivity.class, pick).setup().get();
        TestSupport.waitFor(() -> count(list, R.id.mRecyclerView) > 1);
        int reading = 0;   // the course's own coupon: others may be locked in earlier tests' orders
        // Scans the rows for the coupon named "英语阅读专享券". If none matches, row runs past the list
        // and throws rather than looping forever.
        while (!"英语阅读专享券".contentEquals(((TextView) row(list, R.id.mRecyclerView, reading).findViewById(R.id.mNameTv)).getText())) {
            reading++;
        }
        row(list, R.id.mRecyclerView, reading).findViewById(R.id.mUseCouponTv).performClick();
        // Using a coupon finishes the list with a result, and that result is then passed back to
        // the payment screen by hand.
        assertTrue(list.isFinishing());
        shadowOf(pay).receiveResult(pick, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        // With the coupon applied, 149 is 199 less 50; 199 is the price BundleTest passes for
        // course 101.
        assertEquals("满150减50", deduction.getText().toString());
        assertEquals("149", ((TextView) pay.findViewById(R.id.mRealPayTv)).getText().toString());
    }

    @Test
    public void scannedVipCodeExchangesForMembership() throws Exception {
        ExchangeVipActivity vip = Robolectric.buildActivity(ExchangeVipActivity.class).setup().get();
        // The scanner is opened with PointsTest's slowClick, and the code is typed into its input
        // field instead of scanned.
        PointsTest.slowClick(vip, R.id.mScannerImg);
        Intent scan = shadowOf(vip).getNextStartedActivity();
        QRScannerActivity scanner = Robolectric.buildActivity(QRScannerActivity.class, scan).setup().get();
        ((EditText) scanner.findViewById(R.id.mInputEt)).setText("VIP30000000000000000000000000001");
        click(scanner, R.id.mConfirmBtn);
        // The scanner's result carries the code back into the exchange screen before the exchange
        // button is pressed.
        shadowOf(vip).receiveResult(scan, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        click(vip, R.id.mExchangeVipBtn);
        TestSupport.waitFor(() -> "兑换成功,请到优惠券里查看".equals(ShadowToast.getTextOfLatestToast()));

        CouponListActivity list = Robolectric.buildActivity(CouponListActivity.class).setup().get();
        TestSupport.waitFor(() -> count(list, R.id.mRecyclerView) > 1);
        RecyclerView rv = list.findViewById(R.id.mRecyclerView);
        int vipRow = 0;
        // Finds the first row of view type 10004; its position shifts with the other coupons on
        // the account.
        while (rv.getAdapter().getItemViewType(vipRow) != 10004) {
            vipRow++;
        }
        row(list, R.id.mRecyclerView, vipRow).findViewById(R.id.mUseCouponTv).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        TestSupport.waitFor(() -> shadowOf(list).peekNextStartedActivity() != null);
        assertEquals(ExchangeSuccessActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());

        InvalidCouponActivity used = Robolectric.buildActivity(InvalidCouponActivity.class).setup().get();
        // Waits until the used-coupons label reads "已使用(" with a count other than 0.
        TestSupport.waitFor(() -> !"已使用(0)".contentEquals(((TextView) used.findViewById(R.id.mCouponUsedTv)).getText())
                && ((TextView) used.findViewById(R.id.mCouponUsedTv)).getText().toString().startsWith("已使用("));
    }
}
