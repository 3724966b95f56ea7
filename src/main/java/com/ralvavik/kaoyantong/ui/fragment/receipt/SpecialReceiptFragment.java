/*
 * Collects the company, tax, registration, bank and delivery details of a company-only paper
 * invoice into an InvoiceBean. The form offers no title or delivery choice, so these are fixed and
 * the paper layout is shown at start. The region flow is the same as on the ordinary form: tapping
 * the region field requests provinces, onShowProvince opens a CitySelectPopView, and its confirm
 * callback stores the IDs and names. getInvoiceInfo later checks those IDs along with every text
 * field.
 */
package com.ralvavik.kaoyantong.ui.fragment.receipt;

import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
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

/**
 * 增值税专用发票
 */

public class SpecialReceiptFragment extends BaseMvpFragment<AddressPre> implements IAddressView {
    @BindView(R.id.mCompanyEt)
    EditText mCompanyEt;
    @BindView(R.id.mCompanyNoEt)
    EditText mCompanyNoEt;
    @BindView(R.id.mRegisterAddressEt)
    EditText mRegisterAddressEt;
    @BindView(R.id.mRegisterPhoneEt)
    EditText mRegisterPhoneEt;
    @BindView(R.id.mBankNameEt)
    EditText mBankNameEt;
    @BindView(R.id.mBankNoEt)
    EditText mBankNoEt;
    @BindView(R.id.mRecipientsEt)
    EditText mRecipientsEt;
    @BindView(R.id.mRecipientsPhoneEt)
    EditText mRecipientsPhoneEt;
    @BindView(R.id.mAddressEt)
    EditText mAddressEt;
    @BindView(R.id.mProvinceCityEt)
    TextView mProvinceCityEt;
    @BindView(R.id.mPaperLayout)
    LinearLayout mPaperLayout;

    /**
     * A value of -1 means nothing has been chosen yet. All three IDs are replaced together by the
     * popup's confirm callback, and getInvoiceInfo builds no bean while any of them is -1.
     */
    private int provinceId = -1;
    private int cityId = -1;
    private int areaId = -1;
    /**
     * These names come from the last confirmed selection. They label mProvinceCityEt and are
     * handed back to the popup whenever provinces are shown.
     */
    private String provinceStr;
    private String cityStr;
    private String streetStr;
    private CitySelectPopView mCitySelectPopView;


    public SpecialReceiptFragment() {
    }

    public InvoiceBean getInvoiceInfo() {
        // Every field is required. The checks run top to bottom and stop at the first empty one
        // with a single warning. For example, when all text fields are filled but no region has
        // been confirmed, the call stops at the province check and returns null.
        InvoiceBean invoiceBean = new InvoiceBean();
        // Company title and paper delivery are fixed here, because this form offers neither
        // choice.
        invoiceBean.setTitle_type(0);
        invoiceBean.setIs_paper(1);

        final String companyName = mCompanyEt.getText().toString();
        if (companyName.isEmpty()) {
            Toasty.warning(mContext, "请输入单位名称").show();
            return null;
        }
        invoiceBean.setInvoice_name(companyName);

        final String companyNo = mCompanyNoEt.getText().toString();
        if (companyNo.isEmpty()) {
            Toasty.warning(mContext, "请输入纳税人识别号").show();
            return null;
        }
        invoiceBean.setTax_no(companyNo);

        final String registerAddress = mRegisterAddressEt.getText().toString();
        if (registerAddress.isEmpty()) {
            Toasty.warning(mContext, "请输入注册地址").show();
            return null;
        }
        invoiceBean.setCompany_address(registerAddress);

        final String registerPhone = mRegisterPhoneEt.getText().toString();
        if (registerPhone.isEmpty()) {
            Toasty.warning(mContext, "请输入注册电话").show();
            return null;
        }
        invoiceBean.setCompany_telphone(registerPhone);

        final String bankName = mBankNameEt.getText().toString();
        if (bankName.isEmpty()) {
            Toasty.warning(mContext, "请输入开户银行").show();
            return null;
        }
        invoiceBean.setBank_name(bankName);

        final String bankNo = mBankNoEt.getText().toString();
        if (bankNo.isEmpty()) {
            Toasty.warning(mContext, "请输入银行账户").show();
            return null;
        }
        invoiceBean.setBank_account(bankNo);

        // The region IDs are checked only after all company and bank text is present.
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
        // The detailed address is read only after all three region IDs are set.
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
        return invoiceBean;
    }

    @Override
    protected void initViewsAndListener() {
        // The paper layout is made visible here because its fields are always required on this
        // form.
        mPaperLayout.setVisibility(View.VISIBLE);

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
            // label joins the three names with no separator.
            @Override
            public void onConfirmClickListener(int provinceId, int cityId, int areaId, String provinceStr, String cityStr, String streetStr) {
                //选中的地址
                SpecialReceiptFragment.this.provinceId = provinceId;
                SpecialReceiptFragment.this.cityId = cityId;
                SpecialReceiptFragment.this.areaId = areaId;
                SpecialReceiptFragment.this.provinceStr = provinceStr;
                SpecialReceiptFragment.this.cityStr = cityStr;
                SpecialReceiptFragment.this.streetStr = streetStr;
                mProvinceCityEt.setText(MessageFormat.format("{0}{1}{2}", provinceStr, cityStr, streetStr));
            }
        });
        // A tap requests provinces only when Utils.isClickAllowed() returns true. The popup itself
        // opens in onShowProvince.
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
        return R.layout.fragment_special_receipt;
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
     * list, and the isShowing check stops a repeated province result from calling showAtLocation
     * again.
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
