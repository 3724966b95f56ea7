/*
 * Checks the wallet screens on a signed-in account. Adding a bank card fills the form after an
 * empty-form press is refused, picks the first bank in the dialog, and hands the result code 10001
 * back to the card list, which must then show one more card. The withdrawal test follows the
 * income page's links, then checks the confirm screen's amount limits and ends at the
 * Alipay-authorisation toast. The last test reads share statistics and opens the withdrawal screen
 * and the record screen, expecting the record list to be empty.
 */
package com.ralvavik.kaoyantong.pay;

import static com.ralvavik.kaoyantong.pay.CheckoutTest.click;
import static com.ralvavik.kaoyantong.pay.CouponTest.count;
import static com.ralvavik.kaoyantong.pay.CouponTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.TestSupport;
import com.ralvavik.kaoyantong.ui.activity.AddBankCardActivity;
import com.ralvavik.kaoyantong.ui.activity.BankCardActivity;
import com.ralvavik.kaoyantong.ui.activity.FenXiaoIntroActivity;
import com.ralvavik.kaoyantong.ui.activity.MyShareActivity;
import com.ralvavik.kaoyantong.ui.activity.WithdrawCashActivity;
import com.ralvavik.kaoyantong.ui.activity.WithdrawRecordActivity;
import com.ralvavik.kaoyantong.ui.activity.MyBillActivity;
import com.ralvavik.kaoyantong.ui.activity.MyIncomeActivity;
import com.ralvavik.kaoyantong.ui.activity.RealNameAuthActivity;
import com.ralvavik.kaoyantong.ui.activity.WithdrawConfirmActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Wallet: balance and bill, bank cards, withdrawal limits and the Alipay-auth gate. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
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

    @Test
    public void addBankCard() throws Exception {
        BankCardActivity cards = Robolectric.buildActivity(BankCardActivity.class).setup().get();
        // Card count before adding, read from the API; the list must show one more afterwards.
        int before = com.ralvavik.kaoyantong.http.HttpManager.getInstance().getApi().getCardList().blockingFirst().getData().size();
        click(cards, R.id.mAddBankLayout);
        Intent add = shadowOf(cards).getNextStartedActivity();
        AddBankCardActivity a = Robolectric.buildActivity(AddBankCardActivity.class, add).setup().get();
        // Pressing add with an empty form is refused first with the holder-name toast.
        click(a, R.id.mAddBankTv);
        assertEquals("请输入持卡人姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.mUserTv)).setText("测试用户");
        ((EditText) a.findViewById(R.id.mNoTv)).setText("6222020200112233445");
        click(a, R.id.mTypeEt);
        // The bank picker is a MaterialDialog. Its RecyclerView is measured and laid out by hand
        // at 1080 by 2000 so that position 0 has a view holder to click.
        MaterialDialog banks = (MaterialDialog) ShadowDialog.getLatestDialog();
        banks.getRecyclerView().measure(0, 0);
        banks.getRecyclerView().layout(0, 0, 1080, 2000);
        banks.getRecyclerView().findViewHolderForAdapterPosition(0).itemView.performClick();
        click(a, R.id.mAddBankTv);
        TestSupport.waitFor(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
        // Advances the main looper by two seconds before the result code is read, so work posted
        // after the toast can run.
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        // The add screen set result code 10001.
        assertEquals(10001, shadowOf(a).getResultCode());
        // Hands the add screen's result back to the card list by hand, with the same intent and
        // code 10001.
        shadowOf(cards).receiveResult(add, 10001, null);
        // The card list then shows before + 1 rows: 2 cards must become 3.
        TestSupport.waitFor(() -> count(cards, R.id.mRecyclerView) == before + 1);
    }

    @Test
    public void withdrawChecksLimitsAndAlipayAuth() throws Exception {
        MyIncomeActivity income = Robolectric.buildActivity(MyIncomeActivity.class).setup().get();
        TextView balance = income.findViewById(R.id.mBalanceTv);
        // Waits until the balance shows and the private mBean field, read by reflection, is set,
        // so the presses below act on loaded data.
        TestSupport.waitFor(() -> balance.getText().length() > 0 && ReflectionHelpers.getField(income, "mBean") != null);
        click(income, R.id.mWithdrawCashLayout);
        // For this account, the withdraw entry leads to the real-name page instead of withdrawing.
        assertEquals(RealNameAuthActivity.class.getName(), shadowOf(income).getNextStartedActivity().getComponent().getClassName());
        click(income, R.id.mMyBillLayout);
        MyBillActivity bill = Robolectric.buildActivity(MyBillActivity.class, shadowOf(income).getNextStartedActivity()).setup().get();
        TestSupport.waitFor(() -> ((TextView) bill.findViewById(R.id.mTotalIncomeTv)).getText().length() > 0);

        // The confirm screen is built directly, not reached through the income page.
        WithdrawConfirmActivity w = Robolectric.buildActivity(WithdrawConfirmActivity.class).setup().get();
        TestSupport.waitFor(() -> ((TextView) w.findViewById(R.id.mBalanceTv)).getText().length() > 0);
        EditText money = w.findViewById(R.id.mMoneyTv);
        money.setText("1");
        click(w, R.id.mWithdrawBtn);
        // An amount of 1 is below the minimum of 2 and is refused on pressing.
        assertEquals("提现金额不能小于2元", ShadowToast.getTextOfLatestToast());
        // After clearing the field, append types 999999, and the out-of-range toast appears
        // without any press.
        money.setText("");
        money.append("999999");
        assertEquals("超出可提现范围!", ShadowToast.getTextOfLatestToast());
        // An amount of 20 passes the checks, so the press opens a dialog whose own withdraw button
        // confirms the request.
        money.setText("20");
        click(w, R.id.mWithdrawBtn);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getCustomView().findViewById(R.id.mWithdrawBtn).performClick();
        // Confirming is refused because the account has not completed Alipay authorisation.
        TestSupport.waitFor(() -> "请先完成支付宝认证".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void shareStatsAndWithdrawEntries() throws Exception {
        // Requests a share code for "101" first; the test expects this to make the history count
        // at least 1.
        com.ralvavik.kaoyantong.http.HttpManager.getInstance().getApi().getShareCode("101").blockingFirst();
        MyShareActivity share = Robolectric.buildActivity(MyShareActivity.class).setup().get();
        TestSupport.waitFor(() -> count(share, R.id.mRecyclerView) > 0);
        assertTrue(Integer.parseInt(((TextView) share.findViewById(R.id.mHistoryShareTv)).getText().toString()) >= 1);
        // The first row of the share list must use view type 1.
        assertEquals(1, ((RecyclerView) share.findViewById(R.id.mRecyclerView)).getAdapter().getItemViewType(0));
        // FenXiaoIntroActivity is only set up, to check that it opens without throwing.
        Robolectric.buildActivity(FenXiaoIntroActivity.class).setup();

        WithdrawCashActivity cash = Robolectric.buildActivity(WithdrawCashActivity.class).setup().get();
        TestSupport.waitFor(() -> ((TextView) cash.findViewById(R.id.mBalanceTv)).getText().length() > 0);
        WithdrawRecordActivity record = Robolectric.buildActivity(WithdrawRecordActivity.class).setup().get();
        // With no withdrawals made, the record screen must settle in MultiStateView's EMPTY state.
        TestSupport.waitFor(() -> ((com.kennyc.view.MultiStateView) record.findViewById(R.id.multiStateView)).getViewState()
                == com.kennyc.view.MultiStateView.ViewState.EMPTY);
    }
}
