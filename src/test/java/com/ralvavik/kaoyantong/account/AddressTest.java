/*
 * Robolectric tests that drive the address screens against the in-process API server, each signed
 * in under its own phone number so its address list starts empty. One test adds an address through
 * the region picker and checks the stored area id; the other seeds an address through the API,
 * then picks it, edits it to default and deletes it. Results are read back from the server through
 * the app's API with blocking calls.
 */
package com.ralvavik.kaoyantong.account;

import static com.ralvavik.kaoyantong.TestSupport.waitFor;
import static com.ralvavik.kaoyantong.account.Steps.click;
import static com.ralvavik.kaoyantong.account.Steps.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.kennyc.view.MultiStateView;
import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.bean.AddressBean;
import com.ralvavik.kaoyantong.http.HttpManager;
import com.ralvavik.kaoyantong.ui.activity.AddressListActivity;
import com.ralvavik.kaoyantong.ui.activity.EditAddressActivity;
import com.ralvavik.kaoyantong.widgets.TitleLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Shipping addresses: add with the region picker, pick and return, edit, delete. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Reads the signed-in user's addresses straight from the server on the test thread, so
     * assertions check what was stored, not what the screen shows.
     */
    private static List<AddressBean> serverAddresses() {
        return HttpManager.getInstance().getApi().getAddressList().blockingFirst().getData().getBaseData();
    }

    @Test
    public void addAddressWithRegionPicker() throws Exception {
        Steps.signInFresh(app, "13933330001");
        // The extra type 1 opens the list as an address book: add starts the editor for a result,
        // and in the second test a tapped row opens the editor instead of returning the address.
        AddressListActivity list = Robolectric.buildActivity(AddressListActivity.class,
                new Intent(app, AddressListActivity.class).putExtra("type", 1)).setup().get();
        MultiStateView state = list.findViewById(R.id.multiStateView);
        // The first load of a new user ends in the empty state; waiting for it lets that load
        // finish before the add button is pressed.
        waitFor(() -> state.getViewState() == MultiStateView.ViewState.EMPTY);
        click(list.findViewById(R.id.mAddNewAddressBtn));
        ShadowActivity.IntentForResult add = shadowOf(list).getNextStartedActivityForResult();

        EditAddressActivity a = Robolectric.buildActivity(EditAddressActivity.class, add.intent).setup().get();
        View save = ((TitleLayout) a.findViewById(R.id.mTitleBar)).getRightText();
        // Saving with every field blank is refused, and the first check reported is the missing
        // recipient.
        click(save);
        toast("请输入或选择收件人");
        ((EditText) a.findViewById(R.id.mRecipientsEt)).setText("李四");
        ((EditText) a.findViewById(R.id.mPhoneEt)).setText("13700000000");
        click(a.findViewById(R.id.mCityTv));
        // The region picker is a PopupWindow that shows only after the click is processed, so the
        // test waits until the latest popup is showing.
        waitFor(() -> shadowOf(app).getLatestPopupWindow() != null && shadowOf(app).getLatestPopupWindow().isShowing());
        PopupWindow picker = shadowOf(app).getLatestPopupWindow();
        RecyclerView regions = picker.getContentView().findViewById(R.id.mRecyclerView);
        // Each level reloads the same RecyclerView, so the test waits for the next level's count
        // before clicking: 3 provinces, then 1 city, then 2 districts, picking rows 0, 0 and 1.
        waitFor(() -> regions.getAdapter().getItemCount() == 3);      // provinces
        Steps.clickItem(regions, 0);                                    // 北京
        waitFor(() -> regions.getAdapter().getItemCount() == 1);      // its cities
        Steps.clickItem(regions, 0);                                    // 北京市
        waitFor(() -> regions.getAdapter().getItemCount() == 2);      // its districts
        Steps.clickItem(regions, 1);                                    // 朝阳区
        click(picker.getContentView().findViewById(R.id.mConfirmTv));
        // Confirm writes the three chosen names into the field with no separator.
        assertEquals("北京北京市朝阳区", ((TextView) a.findViewById(R.id.mCityTv)).getText().toString());
        ((EditText) a.findViewById(R.id.mDetailsAddressEt)).setText("建国路1号");
        click(save);
        toast("保存成功");
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());

        // The editor's result is handed to the list by hand; the list must then reload and show
        // the one new row.
        shadowOf(list).receiveResult(add.intent, Activity.RESULT_OK, null);
        RecyclerView rows = list.findViewById(R.id.mRecyclerView);
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        AddressBean saved = serverAddresses().get(0);
        assertEquals(10102, saved.getArea_id());
        assertEquals("建国路1号", saved.getAddress_details());
    }

    @Test
    public void pickEditAndDeleteAddress() throws Exception {
        Steps.signInFresh(app, "13933330002");
        HttpManager.getInstance().getApi().saveAddress("王五", "13700000001", "上海", "上海市", "杨浦区", "国定路2号",
                "2", "201", "20101", "2").blockingFirst();

        // Built without the type extra, the list acts as a picker: a tapped row finishes it with
        // RESULT_OK and the address as the serializable extra data.
        AddressListActivity pick = Robolectric.buildActivity(AddressListActivity.class).setup().get();
        RecyclerView rows = pick.findViewById(R.id.mRecyclerView);
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        Steps.clickItem(rows, 0);
        assertEquals(Activity.RESULT_OK, shadowOf(pick).getResultCode());
        assertEquals("王五", ((AddressBean) shadowOf(pick).getResultIntent().getSerializableExtra("data")).getName());

        AddressListActivity book = Robolectric.buildActivity(AddressListActivity.class,
                new Intent(app, AddressListActivity.class).putExtra("type", 1)).setup().get();
        RecyclerView bookRows = book.findViewById(R.id.mRecyclerView);
        waitFor(() -> bookRows.getAdapter().getItemCount() == 1);
        Steps.clickItem(bookRows, 0);
        Intent edit = shadowOf(book).getNextStartedActivity();
        // In address book mode the row opens the editor with type 2, for an existing address.
        assertEquals(2, edit.getIntExtra("type", 0));

        // Turning the switch on and saving must store the address as the default, read back as
        // is_default 1.
        EditAddressActivity a = Robolectric.buildActivity(EditAddressActivity.class, edit).setup().get();
        ((Switch) a.findViewById(R.id.mSwitch)).setChecked(true);
        click(((TitleLayout) a.findViewById(R.id.mTitleBar)).getRightText());
        toast("保存成功");
        assertEquals(1, serverAddresses().get(0).getIs_default());

        // A new editor from the same edit intent deletes; confirming the dialog's positive button
        // must leave the server list empty.
        EditAddressActivity del = Robolectric.buildActivity(EditAddressActivity.class, edit).setup().get();
        click(del.findViewById(R.id.mDeleteTv));
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        toast("删除成功");
        assertTrue(serverAddresses().isEmpty());
    }
}
