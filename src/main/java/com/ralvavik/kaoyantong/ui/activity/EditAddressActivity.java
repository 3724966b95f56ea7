/*
 * Adds a new shipping address or edits an existing one, chosen by the "type" intent extra. Edit
 * mode fills the form from a serialized AddressBean. A region popup is fed province, city and
 * street lists through the presenter and reports the chosen ids and names back into this
 * activity's fields. The recipient can also be picked from the contacts app. Save validates the
 * form and calls the presenter's save or edit method. The save, edit and delete results each show
 * a toast, set RESULT_OK and finish.
 */
package com.ralvavik.kaoyantong.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.ContactsContract;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.base.BaseMvpActivity;
import com.ralvavik.kaoyantong.bean.AddressBean;
import com.ralvavik.kaoyantong.bean.ProvinceBean;
import com.ralvavik.kaoyantong.persenter.EditAddressPre;
import com.ralvavik.kaoyantong.persenter.iView.IEditAddressView;
import com.ralvavik.kaoyantong.utils.MaterialDialogUtils;
import com.ralvavik.kaoyantong.utils.ToastUtils;
import com.ralvavik.kaoyantong.utils.Utils;
import com.ralvavik.kaoyantong.view.CitySelectPopView;
import com.ralvavik.kaoyantong.widgets.TitleLayout;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description 编辑收货地址
 */
public class EditAddressActivity extends BaseMvpActivity<EditAddressPre> implements IEditAddressView {

    @BindView(R.id.mRootView)
    View mRootView;
    @BindView(R.id.mTitleBar)
    TitleLayout mTitleBar;
    @BindView(R.id.mRecipientsEt)
    EditText mRecipientsEt;
    @BindView(R.id.mPhoneEt)
    EditText mPhoneEt;
    @BindView(R.id.mCityTv)
    TextView mCityTv;
    @BindView(R.id.mDetailsAddressEt)
    EditText mDetailsAddressEt;
    @SuppressLint("UseSwitchCompatOrMaterialCode")
    @BindView(R.id.mSwitch)
    Switch mSwitch;
    @BindView(R.id.mDeleteTv)
    TextView mDeleteTv;

    private CitySelectPopView mCitySelectPopView;
    /**
     * The ids stay -1 and the names stay null until edit mode loads them or the region popup
     * confirms a choice.
     */
    private int provinceId = -1, cityId = -1, streetId = -1;
    private String provinceStr, cityStr, streetStr;
    /**
     * Set only in edit mode. It stays 0 otherwise and is used by both editAddress and delete.
     */
    private int addressId;
    /**
     * Holds 1 or 0 and mirrors the switch. It is sent as the default-address flag.
     */
    private int isDefault = 0;

    @Override
    protected EditAddressPre createPresenter() {
        return new EditAddressPre();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_edit_address;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onReLogin() {
        
    }

    @Override
    protected void initViews() {
        // Registered before the edit branch calls setChecked, so that a loaded default address can
        // update isDefault through this listener.
        mSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked)
                isDefault = 1;
            else
                isDefault = 0;
        });
        // 1 means add: the delete button is hidden and there is no prefill. 2 means edit: the form
        // is prefilled from the "address" extra.
        int type = getIntent().getIntExtra("type", 0);
        if (type == 1) {
            mDeleteTv.setVisibility(View.GONE);
            mTitleBar.setTitleText("新增收获地址");
        } else if (type == 2) {
            mDeleteTv.setVisibility(View.VISIBLE);
            mTitleBar.setTitleText("编辑我的地址");
            AddressBean item = (AddressBean) getIntent().getSerializableExtra("address");
            addressId = item.getId();
            mRecipientsEt.setText(item.getName());
            mPhoneEt.setText(item.getMobile());
            mCityTv.setText(item.getAddress_text());
            mDetailsAddressEt.setText(item.getAddress_details());
            mSwitch.setChecked(item.getIs_default() == 1);
            provinceId = item.getProvince_id();
            cityId = item.getCity_id();
            streetId = item.getArea_id();
            provinceStr = item.getProvince_text();
            cityStr = item.getCity_text();
            streetStr = item.getArea_text();
        }
        mTitleBar.setRightText("保存");
        mTitleBar.getRightText().setOnClickListener(view -> {
            // Only type 1 saves a new address. Any other type, including the default 0, goes
            // through editAddress with the current addressId.
            if (type == 1) {
                saveAddress();
            } else {
                editAddress();
            }
        });
        mCitySelectPopView = new CitySelectPopView(this);
        mCitySelectPopView.setItemClickListener(new CitySelectPopView.OnChooseCityPopupWindowClick() {
            @Override
            public void getCityListItem(int position) {
                // The popup's position values are passed to the presenter as strings. The returned
                // lists come back through onShowCity and onShowCityStreet.
                mPresenter.getCityList(String.valueOf(position));
            }

            @Override
            public void getProvinceListItem() {
                mPresenter.getProvinceList();
            }

            @Override
            public void getStreetListItem(int position) {
                mPresenter.getCityStreetList(String.valueOf(position));
            }

            @Override
            public void onConfirmClickListener(int provinceId, int cityId, int streetId, String provinceStr, String cityStr, String streetStr) {
                // The confirmed ids and names overwrite the activity state used by save and edit.
                // The label shows them joined with no separator, for example "A" + "B" + "C" gives
                // "ABC".
                EditAddressActivity.this.provinceId = provinceId;
                EditAddressActivity.this.cityId = cityId;
                EditAddressActivity.this.streetId = streetId;
                EditAddressActivity.this.provinceStr = provinceStr;
                EditAddressActivity.this.cityStr = cityStr;
                EditAddressActivity.this.streetStr = streetStr;
                mCityTv.setText(MessageFormat.format("{0}{1}{2}", provinceStr, cityStr, streetStr));
            }
        });
    }

    /**
     * Checks each field in order and stops at the first empty one with its own toast. For example,
     * a blank phone number shows the phone toast and nothing is sent.
     */
    private void saveAddress() {
        String recipient = mRecipientsEt.getText().toString();
        if (recipient.isEmpty()) {
            ToastUtils.showToast("请输入或选择收件人");
            return;
        }
        String phone = mPhoneEt.getText().toString();
        if (phone.isEmpty()) {
            ToastUtils.showToast("请输入收件人手机号码");
            return;
        }
        // The region check reads the label text, not the ids. In edit mode the prefilled text
        // already passes.
        String result = mCityTv.getText().toString();
        if (result.isEmpty()) {
            ToastUtils.showToast("请选择所在地区");
            return;
        }
        String details = mDetailsAddressEt.getText().toString();
        if (details.isEmpty()) {
            ToastUtils.showToast("请输入详细地址");
            return;
        }
        mPresenter.saveAddress(recipient, phone, provinceStr, cityStr, streetStr, details, provinceId, cityId, streetId, isDefault);
    }

    /**
     * Same checks as saveAddress, but the update also carries addressId.
     */
    private void editAddress() {
        String recipient = mRecipientsEt.getText().toString();
        if (recipient.isEmpty()) {
            ToastUtils.showToast("请输入或选择收件人");
            return;
        }
        String phone = mPhoneEt.getText().toString();
        if (phone.isEmpty()) {
            ToastUtils.showToast("请输入收件人手机号码");
            return;
        }
        String result = mCityTv.getText().toString();
        if (result.isEmpty()) {
            ToastUtils.showToast("请选择所在地区");
            return;
        }
        String details = mDetailsAddressEt.getText().toString();
        if (details.isEmpty()) {
            ToastUtils.showToast("请输入详细地址");
            return;
        }
        mPresenter.editAddress(addressId, recipient, phone, provinceStr, cityStr, streetStr, details, provinceId, cityId, streetId, isDefault);
    }

    @OnClick({R.id.mCityTv, R.id.mDeleteTv, R.id.mGetRecipientsImg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mCityTv:
                // Tapping the region label fetches provinces first. The popup is shown only when
                // onShowProvince receives them.
                if (Utils.isClickAllowed()) {
                    mPresenter.getProvinceList();
                }
                break;
            case R.id.mDeleteTv:
                if (Utils.isClickAllowed()) {
                    showWarningDialog();
                }
                break;
            case R.id.mGetRecipientsImg:
                // From API 22 up, READ_CONTACTS is checked first. When it is missing, the
                // permission is requested with code 123 and the picker is not opened by this tap.
                // Below API 22 the picker opens directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                    List<String> permissionList = new ArrayList<>();
                    String[] permissions = new String[]{
                            Manifest.permission.READ_CONTACTS
                    };
                    for (String permission : permissions) {
                        if (ContextCompat.checkSelfPermission(mContext, permission) != PackageManager.PERMISSION_GRANTED) {
                            permissionList.add(permission);
                        }
                    }
                    if (permissionList.isEmpty()) {
                        startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), 101);
                    } else {
                        androidx.core.app.ActivityCompat.requestPermissions(this, permissions, 123);
                    }
                } else {
                    startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), 101);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with request code 101, the contact picker, is handled.
        if (resultCode == RESULT_OK) {
            if (requestCode == 101) {
                Uri contactData = data.getData();
                try (Cursor cursor = getContentResolver().query(contactData, null, null, null, null)) {
                    ContentResolver contentResolver = getContentResolver();
                    // For each row of the picked contact, the display name and id are read. The
                    // first phone row for that id is then looked up in the phone table.
                    while (cursor.moveToNext()) {
                        String name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                        String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                        Cursor phone = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + contactId, null, null);
                        String phoneNumber = "";
                        if (phone.moveToNext()) {
                            phoneNumber = phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)); // 去获取联系人的电话号码
                        }
                        mRecipientsEt.setText(name);
                        // Spaces are removed from the number, for example "1 23 45" becomes
                        // "12345". A contact with no phone row sets an empty phone field.
                        mPhoneEt.setText(phoneNumber.replace(" ", ""));
                        // The inner phone cursor is closed by hand on every row, while the outer
                        // cursor is closed by the try-with-resources.
                        phone.close();
                    }
                }
            }
        }
    }

    @Override
    public void onShowCity(List<ProvinceBean> data) {
        mCitySelectPopView.setCityList(data);
    }

    @Override
    public void onShowCityStreet(List<ProvinceBean> data) {
        mCitySelectPopView.setStreetList(data);
    }

    /**
     * 显示告警对话框
     */
    private void showWarningDialog() {
        MaterialDialogUtils.showBasicDialog(this, "提示", "是否确认删除？")
                .positiveColor(ContextCompat.getColor(this, R.color.color_2572ff))
                .negativeColor(ContextCompat.getColor(this,R.color.color_b5bdce))
                .onNegative((dialog, which) -> dialog.dismiss())
                .onPositive((dialog, which) -> mPresenter.deleteAddress(String.valueOf(addressId))).show();
    }

    @Override
    public void onShowSaveAddressResult() {
        es.dmoral.toasty.Toasty.success(mContext, "保存成功").show();
        // RESULT_OK tells the activity that started this one that the address changed, before this
        // screen closes.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onShowProvince(List<ProvinceBean> data) {
        // The popup is preset with the current ids and names before it gets the province list, so
        // it can start from the saved selection.
        mCitySelectPopView.setProvinceCityStreet(provinceId, cityId, streetId);
        mCitySelectPopView.setProvinceList(data);
        mCitySelectPopView.setProvince(provinceStr);
        mCitySelectPopView.setCity(cityStr);
        mCitySelectPopView.setStreet(streetStr);
        // Checking isShowing keeps a repeated province result from showing the popup a second
        // time.
        if (!mCitySelectPopView.isShowing())
            mCitySelectPopView.showAtLocation(mRootView, Gravity.CENTER, 0, 0);
    }

    @Override
    public void onShowDeleteAddressResult() {
        es.dmoral.toasty.Toasty.success(mContext, "删除成功").show();
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onShowEditAddressResult() {
        es.dmoral.toasty.Toasty.success(mContext, "保存成功").show();
        setResult(RESULT_OK);
        finish();
    }
}
