/*
 * Collects invoice details for one payment and submits them as an invoice request through
 * CreateInvoicePre. The caller's extras supply the project name, price, module and module id,
 * which are shown on screen or kept for the request. A radio group switches between a normal and a
 * special invoice form. Each form is a fragment in the same container that is shown or hidden
 * rather than replaced, and invoiceType records which one is active. The submit button takes the
 * active fragment's InvoiceBean, adds the extras and the type, and sends it. Success opens
 * OpenInvoiceSuccessActivity, and its result code 10001 closes this screen with the same code.
 */
package com.ralvavik.kaoyantong.ui.activity.invoice;

import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.base.BaseMvpActivity;
import com.ralvavik.kaoyantong.bean.InvoiceBean;
import com.ralvavik.kaoyantong.bean.InvoiceNeedBean;
import com.ralvavik.kaoyantong.http.LogUtil;
import com.ralvavik.kaoyantong.persenter.CreateInvoicePre;
import com.ralvavik.kaoyantong.persenter.iView.ICreateInvoiceView;
import com.ralvavik.kaoyantong.ui.fragment.receipt.NormalReceiptFragment;
import com.ralvavik.kaoyantong.ui.fragment.receipt.SpecialReceiptFragment;
import com.ralvavik.kaoyantong.utils.Utils;
import com.ralvavik.kaoyantong.widgets.TitleLayout;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;

/**
 * @Description: 填写开票信息
 */
public class WriteReceiptActivity extends BaseMvpActivity<CreateInvoicePre> implements ICreateInvoiceView {

    @BindView(R.id.mTitleBar)
    TitleLayout mTitleBar;
    @BindView(R.id.mProjectNameTv)
    TextView mProjectNameTv;
    @BindView(R.id.mPriceTv)
    TextView mPriceTv;
    @BindView(R.id.mReceiptTypeRg)
    RadioGroup mReceiptTypeRg;

    /**
     * module, moduleId, price and invoiceTitle come from the "module", "id", "price" and "type"
     * extras and are copied into every submitted bean.
     */
    private String module;
    private String moduleId;
    private String price;
    private String invoiceTitle;

    private FragmentManager manager;
    private NormalReceiptFragment mNormalFragment;
    private SpecialReceiptFragment mSpecialFragment;

    /**
     * itemPosition is the index of the fragment currently shown and is kept equal to invoiceType:
     * 0 for the normal form, 1 for the special one.
     */
    private int itemPosition = 0;
    private int invoiceType = 0;//发票类型（0.普票 1.专票）

    @Override
    protected int initLayoutId() {
        return R.layout.activity_write_receipt;
    }

    @Override
    protected void initViews() {
        manager = getSupportFragmentManager();
        // Fragments the manager already holds under these tags are reused, as happens after the
        // activity is recreated, so showFragment does not add a second copy.
        mNormalFragment = (NormalReceiptFragment) manager.findFragmentByTag("normal_receipt");
        mSpecialFragment = (SpecialReceiptFragment) manager.findFragmentByTag("special_receipt");
        showFragment(itemPosition);
        // Checking the index that is already shown is ignored, so re-selecting a button does not
        // start a new transaction.
        mReceiptTypeRg.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.mNormalRb:
                    if (itemPosition != 0) {
                        itemPosition = 0;
                        invoiceType = 0;
                        showFragment(itemPosition);
                    }
                    break;
                case R.id.mSpecialRb:
                    if (itemPosition != 1) {
                        itemPosition = 1;
                        invoiceType = 1;
                        showFragment(itemPosition);
                    }
                    break;
            }
        });
        mTitleBar.getRightText().setOnClickListener(view -> {
            // Fetches the invoice notice. showDialog displays its HTML text once
            // onShowOpenInvoiceNoticeResult receives it.
            if (Utils.isClickAllowed()) mPresenter.getNotice();
        });

        // Missing extras leave these fields null. The text views then show nothing, and the nulls
        // are carried into the request.
        invoiceTitle = getIntent().getStringExtra("type");
        mProjectNameTv.setText(invoiceTitle);
        price = getIntent().getStringExtra("price");
        mPriceTv.setText(price);
        module = getIntent().getStringExtra("module");
        moduleId = getIntent().getStringExtra("id");
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onReLogin() {

    }

    @OnClick({R.id.mNextReceiptBtn})
    public void onViewClicked() {
        // invoiceType picks which fragment supplies the form data, so it must match the fragment
        // on screen. showFragment keeps the two in step.
        if (invoiceType == 0) {
            InvoiceBean bean = mNormalFragment.getInvoiceInfo();
            // A null bean means the fragment returned no form data, and nothing is submitted.
            if (bean != null) {
                bean.setModule(module);
                bean.setModule_id(moduleId);
                bean.setPrice(price);
                bean.setInvoice_title(invoiceTitle);
                bean.setInvoice_type(invoiceType);
                LogUtil.d("InvoiceBean", bean.toString());
                mPresenter.createInvoice(bean);
            }
        } else {
            // Same steps as the normal form, but with the special fragment's data and invoiceType
            // 1.
            InvoiceBean bean = mSpecialFragment.getInvoiceInfo();
            if (bean != null) {
                bean.setModule(module);
                bean.setModule_id(moduleId);
                bean.setPrice(price);
                bean.setInvoice_title(invoiceTitle);
                bean.setInvoice_type(invoiceType);
                LogUtil.d("InvoiceBean", bean.toString());
                mPresenter.createInvoice(bean);
            }
        }
    }

    @Override
    protected CreateInvoicePre createPresenter() {
        return new CreateInvoicePre();
    }

    private void showDialog(String content) {
        MaterialDialog baseHintDialog = new MaterialDialog.Builder(this)
                .title("开票须知")
                .titleGravity(GravityEnum.CENTER)
                .customView(R.layout.dialog_write_receipt_notice, false)
                .show();
        View view = baseHintDialog.getCustomView();
        TextView tvKnow = view.findViewById(R.id.mKnowTv);
        TextView mContentTv = view.findViewById(R.id.mContentTv);
        // The notice content is parsed as HTML, so its tags become formatting in the dialog.
        mContentTv.setText(Html.fromHtml(content));
        // The custom view's own button dismisses the dialog.
        tvKnow.setOnClickListener(v -> baseHintDialog.dismiss());
    }

    @Override
    public void onShowCreateInvoiceResult() {
        Intent intent = new Intent(mContext, OpenInvoiceSuccessActivity.class);
        // Request code 200 lets onActivityResult recognise the answer from the success screen.
        startActivityForResult(intent, 200);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match, and any other result leaves this screen open. Passing 10001 on
        // lets a caller that started this screen for a result see the same code.
        if (resultCode == 10001 && requestCode == 200) {
            setResult(10001);
            finish();
        }
    }

    @Override
    public void onShowOpenInvoiceNoticeResult(InvoiceNeedBean bean) {
        showDialog(bean.getContent());
    }

    private void hideFragment(FragmentTransaction transaction) {
        // The null checks cover fragments not yet created, since each one is added only when first
        // shown.
        if (mNormalFragment != null) {
            transaction.hide(mNormalFragment);
        }
        if (mSpecialFragment != null) {
            transaction.hide(mSpecialFragment);
        }
    }

    private void showFragment(int position) {
        FragmentTransaction transaction = manager.beginTransaction();
        // Hiding both before showing or adding one leaves exactly one of the two forms visible
        // after the commit.
        hideFragment(transaction);
        switch (position) {
            case 0:
                if (mNormalFragment == null) {
                    mNormalFragment = new NormalReceiptFragment();
                    // This tag is what initViews searches for when the activity is recreated.
                    transaction.add(R.id.mFrameLayout, mNormalFragment, "normal_receipt");
                } else {
                    transaction.show(mNormalFragment);
                }
                invoiceType = 0;
                break;
            case 1:
                if (mSpecialFragment == null) {
                    mSpecialFragment = new SpecialReceiptFragment();
                    transaction.add(R.id.mFrameLayout, mSpecialFragment, "special_receipt");
                } else {
                    transaction.show(mSpecialFragment);
                }
                invoiceType = 1;
                break;
        }
        // commit schedules the transaction rather than running it immediately.
        transaction.commit();
    }
}
