/*
 * Collects the details of an ordinary invoice from the form and turns them into an InvoiceBean.
 * Two radio groups choose a company or personal title and an electronic or paper invoice. Each
 * choice is stored in titleType or isPaper, and the matching input layout is made visible. For
 * paper invoices the region comes from a CitySelectPopView: tapping the region field requests
 * provinces, onShowProvince opens the popup, and the popup's confirm callback stores the chosen
 * IDs and names. getInvoiceInfo then reads only the fields that match the current choices and
 * returns null at the first check that fails.
 */
package com.ralvavik.kaoyantong.ui.fragment.receipt;

import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.base.BaseMvpFragment;
import com.ralvavik.kaoyantong.bean.InvoiceBean;
import com.ralvavik.kaoyantong.bean.ProvinceBean;
import com.ralvavik.kaoyantong.persenter.AddressPre;
import com.ralvavik.kaoyantong.persenter.iView.IAddressView;
import com.ralvavik.kaoyantong.utils.Utils;
import com.ralvavik.kaoyantong.view.CitySelectPopView;

import es.dmoral.toasty.Toasty;

import java.text.MessageFormat;
import java.util.List;

public class NormalReceiptFragment extends BaseMvpFragment<AddressPre> implements IAddressView {
    @BindView(R.id.mCompanyEt)
    EditText mCompanyEt;
    @BindView(R.id.mCompanyNoEt)
    EditText mCompanyNoEt;
    @BindView(R.id.mRecipientsEt)
    EditText mRecipientsEt;
    @BindView(R.id.mRecipientsPhoneEt)
    EditText mRecipientsPhoneEt;
    @BindView(R.id.mPersonNameEt)
    EditText mPersonNameEt;
    @BindView(R.id.mMailEt)
    EditText mMailEt;
    @BindView(R.id.mPhoneEt)
    EditText mPhoneEt;
    @BindView(R.id.mAddressEt)
    EditText mAddressEt;
    @BindView(R.id.mOpenTypeRg)
    RadioGroup mOpenTypeRg;
    @BindView(R.id.mProvinceCityEt)
    TextView mProvinceCityEt;
    @BindView(R.id.mCompanyLayout)
    LinearLayout mCompanyLayout;
    @BindView(R.id.mPersonLayout)
    LinearLayout mPersonLayout;
    @BindView(R.id.mHeadRg)
    RadioGroup mHeadRg;
    @BindView(R.id.mElectronicLayout)
    LinearLayout mElectronicLayout;
    @BindView(R.id.mPaperLayout)
    LinearLayout mPaperLayout;

    private CitySelectPopView mCitySelectPopView;
    /**
     * Only the mHeadRg listener changes this value. It starts at 0, so getInvoiceInfo validates
     * the company fields until the personal button is checked.
     */
    private int titleType = 0;//0: 单位抬头 1 个人抬头
    /**
     * Only the mOpenTypeRg listener changes this value. It starts at 0, so phone and email are the
     * required fields until the paper button is checked.
     */
    private int isPaper = 0;//0: 电子发票 1.纸质发票
    /**
     * A value of -1 means nothing has been chosen yet. All three IDs are replaced together by the
     * popup's confirm callback, and a paper invoice is refused while any of them is still -1.
     */
    private int provinceId = -1;
    private int cityId = -1;
    private int areaId = -1;
    /**
     * These names come from the last confirmed selection. They fill mProvinceCityEt and are passed
     * back to the popup each time the province list is shown.
     */
    private String provinceStr;
    private String cityStr;
    private String streetStr;

    public NormalReceiptFragment() {
    }

    /**
     * 校验输入并生成发票信息，校验失败时提示并返回 null
     */
    public InvoiceBean getInvoiceInfo() {
        // The checks run in a fixed order and stop at the first gap, so one call shows at most one
        // warning. For example, a paper invoice with a province chosen but cityId still -1 returns
        // null at the city check, even when the address is also blank.
        InvoiceBean invoiceBean = new InvoiceBean();
        // Only the branch that matches titleType is read. Text left in the hidden layout's fields
        // is ignored.
        if (titleType == 0) {//单位版
            invoiceBean.setTitle_type(0);
            final String companyName = mCompanyEt.getText().toString();
            final String companyNo = mCompanyNoEt.getText().toString();
            if (companyName.isEmpty()) {
                Toasty.warning(mContext, "请输入单位名称").show();
                return null;
            }
            invoiceBean.setInvoice_name(companyName);
            if (companyNo.isEmpty()) {
                Toasty.warning(mContext, "请输入纳税人识别号").show();
                return null;
            }
            invoiceBean.setTax_no(companyNo);
        } else {//个人版
            invoiceBean.setTitle_type(1);
            final String personName = mPersonNameEt.getText().toString();
            // The personal name is optional. When it is blank, invoice_name stays unset and no
            // warning is shown.
            if (!personName.isEmpty()) invoiceBean.setInvoice_name(personName);
        }

        // Electronic invoices require only a phone number and an email. The address and recipient
        // fields are not read in this branch.
        if (isPaper == 0) {//电子发票
            invoiceBean.setIs_paper(0);
            final String phone = mPhoneEt.getText().toString();//联系电话
            final String mail = mMailEt.getText().toString();//邮箱
            if (phone.isEmpty()) {
                Toasty.warning(mContext, "请输入联系电话").show();
                return null;
            }
            invoiceBean.setTelphone(phone);
            if (mail.isEmpty()) {
                Toasty.warning(mContext, "请输入接收邮箱").show();
                return null;
            }
            invoiceBean.setEmail(mail);
        } else {//纸质发票
            // The region IDs are checked before the free-text address, recipient and phone, in
            // that order.
            invoiceBean.setIs_paper(1);
            if (provinceId == -1) {
                Toasty.warning(mContext, "请选择所在省份").show();
                return null;
            }
            invoiceBean.setProvince_id(provinceId);
            if (cityId == -1) {
                Toasty.warning(mContext, "请选择所在城市").show();
                return null;
            }
            invoiceBean.setCity_id(cityId);
            if (areaId == -1) {
                Toasty.warning(mContext, "请选择所在区县").show();
                return null;
            }
            invoiceBean.setArea_id(areaId);
            final String address = mAddressEt.getText().toString();
            if (address.isEmpty()) {
                Toasty.warning(mContext, "请输入详细地址").show();
                return null;
            }
            invoiceBean.setAddress(address);
            final String recipientsName = mRecipientsEt.getText().toString();
            if (recipientsName.isEmpty()) {
                Toasty.warning(mContext, "请输入收件人").show();
                return null;
            }
            invoiceBean.setSend_name(recipientsName);
            final String recipientsPhone = mRecipientsPhoneEt.getText().toString();
            if (recipientsPhone.isEmpty()) {
                Toasty.warning(mContext, "请输入联系电话").show();
                return null;
            }
            invoiceBean.setSend_mobile(recipientsPhone);
        }
        return invoiceBean;
    }

    @Override
    protected void initViewsAndListener() {
        // This listener keeps titleType and the visible title layout in step. An ID that matches
        // neither case leaves both unchanged.
        mHeadRg.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.mCompanyRb:
                    titleType = 0;
                    mPersonLayout.setVisibility(View.GONE);
                    mCompanyLayout.setVisibility(View.VISIBLE);
                    break;
                case R.id.mSingleRb:
                    titleType = 1;
                    mCompanyLayout.setVisibility(View.GONE);
                    mPersonLayout.setVisibility(View.VISIBLE);
                    break;
            }
        });

        // This listener keeps isPaper and the visible delivery layout in step, in the same way as
        // the title group.
        mOpenTypeRg.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.mElectronicRb://电子发票
                    isPaper = 0;
                    mPaperLayout.setVisibility(View.GONE);
                    mElectronicLayout.setVisibility(View.VISIBLE);
                    break;
                case R.id.mPaperRb://纸质发票
                    isPaper = 1;
                    mElectronicLayout.setVisibility(View.GONE);
                    mPaperLayout.setVisibility(View.VISIBLE);
                    break;
            }
        });

        // One popup instance is used for the whole fragment. Its callbacks pass each level's
        // parent ID to the presenter as a string.
        mCitySelectPopView = new CitySelectPopView(mContext);
        mCitySelectPopView.setItemClickListener(new CitySelectPopView.OnChooseCityPopupWindowClick() {
            @Override
            public void getCityListItem(int pid) {//获取城市列表
                mPresenter.getCityList(String.valueOf(pid));
            }

            @Override
            public void getProvinceListItem() {
                mPresenter.getProvinceList();
            }

            @Override
            public void getStreetListItem(int cid) {//获取街道
                mPresenter.getCityStreetList(String.valueOf(cid));
            }

            // The qualified this is needed because the parameters share the fields' names. The
            // label joins the three names with no separator, so the names A, B and C display as
            // ABC.
            @Override
            public void onConfirmClickListener(int provinceId, int cityId, int areaId, String provinceStr, String cityStr, String streetStr) {
                //选中的地址
                NormalReceiptFragment.this.provinceId = provinceId;
                NormalReceiptFragment.this.cityId = cityId;
                NormalReceiptFragment.this.areaId = areaId;
                NormalReceiptFragment.this.provinceStr = provinceStr;
                NormalReceiptFragment.this.cityStr = cityStr;
                NormalReceiptFragment.this.streetStr = streetStr;
                mProvinceCityEt.setText(MessageFormat.format("{0}{1}{2}", provinceStr, cityStr, streetStr));
            }
        });
        // A tap requests the province list only when Utils.isClickAllowed() returns true. The
        // popup opens later, in onShowProvince.
        mProvinceCityEt.setOnClickListener(view -> {
            if (Utils.isClickAllowed()) mPresenter.getProvinceList();
        });
    }

    @Override
    protected AddressPre createPresenter() {
        return new AddressPre();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_normal_receipt;
    }

    /**
     * Nothing is fetched in advance. Region lists are requested only when the region field is
     * tapped.
     */
    @Override
    protected void loadData() {
    }

    /**
     * Passes the city list on to the popup.
     */
    @Override
    public void onShowCity(List<ProvinceBean> cityBeans) {
        mCitySelectPopView.setCityList(cityBeans);
    }

    /**
     * This is the only place the popup is shown. The stored selection is handed over before the
     * list, and the isShowing check stops a repeated province result from calling showAtLocation a
     * second time.
     */
    @Override
    public void onShowProvince(List<ProvinceBean> provinceBeans) {
        mCitySelectPopView.setProvinceCityStreet(provinceId, cityId, areaId);
        mCitySelectPopView.setProvinceList(provinceBeans);
        mCitySelectPopView.setProvince(provinceStr);
        mCitySelectPopView.setCity(cityStr);
        mCitySelectPopView.setStreet(streetStr);
        if (!mCitySelectPopView.isShowing()) mCitySelectPopView.showAtLocation(mRootView, Gravity.CENTER, 0, 0);
    }

    /**
     * Passes the street list on to the popup.
     */
    @Override
    public void onShowCityStreet(List<ProvinceBean> cityBeans) {
        mCitySelectPopView.setStreetList(cityBeans);
    }
}
