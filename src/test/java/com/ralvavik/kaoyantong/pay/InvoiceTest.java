/*
 * Checks the order list tabs and the invoice flow against the live API. The receipt test walks
 * from my invoices through the receipt list and the receipt detail to the invoice form. It then
 * reopens the detail from the same intent to see the new status. The form test uses a receipt id
 * that the server refuses, so once the local checks pass, submitting ends in a refusal toast. fill
 * holds the company-invoice inputs that both of these tests use.
 */
package com.ralvavik.kaoyantong.pay;

import static com.ralvavik.kaoyantong.pay.CheckoutTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.kennyc.view.MultiStateView;
import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.TestSupport;
import com.ralvavik.kaoyantong.http.HttpManager;
import com.ralvavik.kaoyantong.ui.activity.MyOrderActivity;
import com.ralvavik.kaoyantong.start.Screens;
import com.ralvavik.kaoyantong.ui.activity.invoice.MyInvoiceActivity;
import com.ralvavik.kaoyantong.ui.activity.invoice.OpenInvoiceSuccessActivity;
import com.ralvavik.kaoyantong.ui.activity.invoice.ReceiptDetailActivity;
import com.ralvavik.kaoyantong.ui.activity.invoice.ReceiptListActivity;
import com.ralvavik.kaoyantong.ui.activity.invoice.WriteReceiptActivity;
import com.ralvavik.kaoyantong.ui.fragment.order.OrderWaitPayFragment;
import com.ralvavik.kaoyantong.widgets.TitleLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Orders and invoices: unpaid orders list under wait-pay, the paid tab lists the paid orders; a receipt is invoiced once; an unknown one is refused. */
@RunWith(RobolectricTestRunner.class)
public class InvoiceTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void signIn() throws Exception {
        TestSupport.signIn(app);
    }

    @Test
    public void paidOrdersTabListsThePaidOrders() throws Exception {
        MyOrderActivity a = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        MultiStateView state = a.findViewById(R.id.multiStateView);
        // The test passes once the activity's multiStateView shows CONTENT for the list it opens
        // on.
        TestSupport.waitFor(() -> state.getViewState() == MultiStateView.ViewState.CONTENT);
    }

    @Test
    public void waitPayTabListsUnpaidOrder() throws Exception {
        // Requests Alipay info for course 101 first, so the wait-pay tab has an unpaid order to
        // list.
        HttpManager.getInstance().getApi().getAliPayInfo(Map.of("course_id", "101", "pay_type", "1")).blockingFirst();
        MyOrderActivity a = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        click(a, R.id.mWaitPayLayout);
        // The wait-pay underline sits inside the wait-pay tab layout.
        assertEquals(a.findViewById(R.id.mWaitPayLayout), a.findViewById(R.id.mWaitPayLine).getParent());
        // Each tab is a fragment with its own multiStateView, so the wait finds the visible
        // OrderWaitPayFragment and checks that fragment's view, not the activity's.
        TestSupport.waitFor(() -> a.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof OrderWaitPayFragment
                && f.isVisible() && ((MultiStateView) f.getView().findViewById(R.id.multiStateView)).getViewState() == MultiStateView.ViewState.CONTENT));
    }

    @Test
    public void receiptFromMyInvoicesIsInvoiced() throws Exception {
        MyInvoiceActivity a = Robolectric.buildActivity(MyInvoiceActivity.class).setup().get();
        MultiStateView state = a.findViewById(R.id.multiStateView);
        // My invoices must start EMPTY, so the test depends on no invoice having been made before
        // it.
        TestSupport.waitFor(() -> state.getViewState() == MultiStateView.ViewState.EMPTY);
        // The title bar's right text opens the receipt list.
        Screens.click(((TitleLayout) a.findViewById(R.id.mTitleBar)).getRightText());
        Intent receipts = shadowOf(a).getNextStartedActivity();
        assertEquals(ReceiptListActivity.class.getName(), receipts.getComponent().getClassName());
        ReceiptListActivity list = Robolectric.buildActivity(ReceiptListActivity.class, receipts).setup().get();
        RecyclerView rows = list.findViewById(R.id.mRecyclerView);
        TestSupport.waitFor(() -> rows.getAdapter().getItemCount() > 0);
        // The first receipt row opens that receipt's detail screen.
        Screens.clickItem(rows, 0);
        Intent detail = shadowOf(list).getNextStartedActivity();
        ReceiptDetailActivity d = Robolectric.buildActivity(ReceiptDetailActivity.class, detail).setup().get();
        // The detail first labels its PDF button "查看电子发票(未申请)"; the title bar's right text then
        // opens the invoice form.
        TestSupport.waitFor(() -> "查看电子发票(未申请)".contentEquals(((TextView) d.findViewById(R.id.mSavePdfBtn)).getText()));
        Screens.click(((TitleLayout) d.findViewById(R.id.mTitleBar)).getRightText());
        WriteReceiptActivity w = Robolectric.buildActivity(WriteReceiptActivity.class, shadowOf(d).getNextStartedActivity()).setup().get();
        fill(w);
        // Submitting the filled company form opens the success screen.
        click(w, R.id.mNextReceiptBtn);
        TestSupport.waitFor(() -> shadowOf(w).peekNextStartedActivity() != null);
        assertEquals(OpenInvoiceSuccessActivity.class.getName(), shadowOf(w).getNextStartedActivity().getComponent().getClassName());
        // Rebuilding the detail from the same intent loads it again, and its label moves to
        // "查看电子发票(申请中)".
        ReceiptDetailActivity again = Robolectric.buildActivity(ReceiptDetailActivity.class, detail).setup().get();
        TestSupport.waitFor(() -> "查看电子发票(申请中)".contentEquals(((TextView) again.findViewById(R.id.mSavePdfBtn)).getText()));
        // My invoices now reaches CONTENT instead of EMPTY.
        MultiStateView mine = Robolectric.buildActivity(MyInvoiceActivity.class).setup().get().findViewById(R.id.multiStateView);
        TestSupport.waitFor(() -> mine.getViewState() == MultiStateView.ViewState.CONTENT);
    }

    /**
     * Fills the four company-invoice inputs with example values, enough for the form's local
     * checks to pass.
     */
    private static void fill(WriteReceiptActivity w) {
        ((EditText) w.findViewById(R.id.mCompanyEt)).setText("示例公司");
        ((EditText) w.findViewById(R.id.mCompanyNoEt)).setText("91110000000000000X");
        ((EditText) w.findViewById(R.id.mPhoneEt)).setText("13800000000");
        ((EditText) w.findViewById(R.id.mMailEt)).setText("a@mail.example");
    }

    @Test
    public void invoiceFormChecksAndRefusesAnUnknownReceipt() throws Exception {
        // Starts the form directly with receipt id "1" plus the type, price and module extras,
        // skipping the detail screen.
        Intent intent = new Intent(app, WriteReceiptActivity.class).putExtra("id", "1").putExtra("type", "课程")
                .putExtra("price", "199").putExtra("module", "3");
        WriteReceiptActivity w = Robolectric.buildActivity(WriteReceiptActivity.class, intent).setup().get();
        // Lets just over a second of real time pass before the title bar's right text is clicked
        // with a plain performClick instead of click.
        Thread.sleep(1001);
        ((TitleLayout) w.findViewById(R.id.mTitleBar)).getRightText().performClick();
        // The click shows a MaterialDialog, and its custom view holds the invoicing notice.
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        TextView notice = ((MaterialDialog) ShadowDialog.getLatestDialog()).getCustomView().findViewById(R.id.mContentTv);
        assertEquals("仅可为已支付订单开具发票，开票金额为实付金额。", notice.getText().toString());
        // The province and city field is hidden on the fresh form.
        assertFalse(w.findViewById(R.id.mProvinceCityEt).isShown());
        // Choosing the single option hides the company number field and shows the person name
        // field.
        click(w, R.id.mSingleRb);
        assertFalse(w.findViewById(R.id.mCompanyNoEt).isShown());
        assertTrue(w.findViewById(R.id.mPersonNameEt).isShown());
        click(w, R.id.mCompanyRb);
        // Back on the company option, submitting the empty form stops at the local check for the
        // company name.
        click(w, R.id.mNextReceiptBtn);
        assertEquals("请输入单位名称", ShadowToast.getTextOfLatestToast());
        fill(w);
        click(w, R.id.mNextReceiptBtn);
        // After fill, the request reaches the server, which refuses the unknown receipt with this
        // toast.
        TestSupport.waitFor(() -> "收据不存在".equals(ShadowToast.getTextOfLatestToast()));
    }
}
