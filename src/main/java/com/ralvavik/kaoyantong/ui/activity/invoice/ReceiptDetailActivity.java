/*
 * Shows one receipt's details, fetched by the "id" intent extra through ReceiptDetailPre, and lets
 * the user act on its invoice. When the detail arrives, onShowReceiptDetailResult fills the text
 * views, loads the seal image and sets up the invoice button from invoice_status. Only status 2
 * enables that button, which then opens the invoice URL, while status 0 adds a title-bar action
 * that opens WriteReceiptActivity. The save button snapshots mReceiptLayout through the view
 * drawing cache and writes it as a JPEG in the camera folder of external storage; onDestroy turns
 * the cache off again.
 */
package com.ralvavik.kaoyantong.ui.activity.invoice;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.base.BaseMvpActivity;
import com.ralvavik.kaoyantong.bean.ReceiptDetailBean;
import com.ralvavik.kaoyantong.persenter.ReceiptDetailPre;
import com.ralvavik.kaoyantong.persenter.iView.IReceiptDetailView;
import com.ralvavik.kaoyantong.utils.GlideUtils;
import com.ralvavik.kaoyantong.utils.PriceUtils;
import com.ralvavik.kaoyantong.utils.Utils;
import com.ralvavik.kaoyantong.widgets.TitleLayout;

import es.dmoral.toasty.Toasty;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

/**
 * @Description: 发票详情
 */
public class ReceiptDetailActivity extends BaseMvpActivity<ReceiptDetailPre> implements IReceiptDetailView {

    @BindView(R.id.mTitleBar)
    TitleLayout mTitleBar;
    @BindView(R.id.mPayCompanyTv)
    TextView mPayCompanyTv;
    @BindView(R.id.mProjectTv)
    TextView mProjectTv;
    @BindView(R.id.mReasonTv)
    TextView mReasonTv;
    @BindView(R.id.mPriceTv)
    TextView mPriceTv;
    @BindView(R.id.mPayWayTv)
    TextView mPayWayTv;
    @BindView(R.id.mRemarkTv)
    TextView mRemarkTv;
    @BindView(R.id.mOperatorTv)
    TextView mOperatorTv;
    @BindView(R.id.mDateTv)
    TextView mDateTv;
    @BindView(R.id.mReceiveCompanyTv)
    TextView mReceiveCompanyTv;
    @BindView(R.id.mOfficialSealImg)
    ImageView mOfficialSealImg;
    @BindView(R.id.mReceiptLayout)
    FrameLayout mReceiptLayout;
    /**
     * Its label, enabled state and click handler all depend on invoice_status and are set only
     * once the detail has been shown.
     */
    @BindView(R.id.mSavePdfBtn)
    Button mSavePdfBtn;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_receipt_detial;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initListener() {
        // The id arrives as a string extra, and ReceiptListActivity sends it as "" + id. The
        // detail the presenter returns is rendered by onShowReceiptDetailResult.
        String receipt_id = getIntent().getStringExtra("id");
        mPresenter.getReceiptDetail(receipt_id);
    }

    @Override
    protected void onReLogin() {

    }

    @Override
    public void onShowReceiptDetailResult(ReceiptDetailBean mBean) {
        mPayCompanyTv.setText(mBean.getPayment_name());
        mProjectTv.setText(mBean.getPayment_item());
        mReasonTv.setText(mBean.getReceipt_reason());
        // The price goes through removeUnUseZero before it is shown, and the same formatted string
        // is passed on as the "price" extra below, so both screens display it the same way.
        mPriceTv.setText(PriceUtils.removeUnUseZero(mBean.getPrice()));
        mPayWayTv.setText(mBean.getPay_type_item());
        mRemarkTv.setText(mBean.getRemark());
        mOperatorTv.setText(mBean.getHandler());
        mDateTv.setText(mBean.getTime());
        mReceiveCompanyTv.setText(mBean.getReceipt_name());

        int invoice_status = mBean.getInvoice_status();
        // Status 2 is the only case that enables the button. Every other status leaves it disabled
        // and changes only its label.
        if (invoice_status == 2) {
            mSavePdfBtn.setEnabled(true);
            mSavePdfBtn.setText("查看电子发票");
            mSavePdfBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty URL makes the click do nothing. Otherwise the system picks an app
                    // able to view the URL.
                    if (!mBean.getInvoice_url().isEmpty()) {
                        Uri uri = Uri.parse(mBean.getInvoice_url());
                        Intent mIntent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(mIntent);
                    }
                }
            });
        } else {
            mSavePdfBtn.setEnabled(false);
            // Status 0 is the only case that adds the title-bar action for requesting an invoice.
            if (invoice_status == 0) {
                mSavePdfBtn.setText("查看电子发票(未申请)");
                mTitleBar.setRightText("我要开票");
                // Utils.isClickAllowed gates the tap. The extras "id", "type", "price" and
                // "module" are the keys WriteReceiptActivity reads in initViews, and module is
                // fixed to "3" for this screen.
                mTitleBar.getRightText().setOnClickListener(view -> {
                    if (Utils.isClickAllowed()) {
                        Intent intent = new Intent(mContext, WriteReceiptActivity.class);
                        intent.putExtra("id", "" + mBean.getId());
                        intent.putExtra("type", mBean.getPayment_item());
                        intent.putExtra("price", PriceUtils.removeUnUseZero(mBean.getPrice()));
                        intent.putExtra("module", "3");
                        startActivity(intent);
                    }
                });
            } else if (invoice_status == 1) {
                mSavePdfBtn.setText("查看电子发票(申请中)");
            } else if (invoice_status == -1) {
                mSavePdfBtn.setText("查看电子发票(已拒绝)");
            } else {
                mSavePdfBtn.setText("查看电子发票(未知)");
            }
        }

        // The seal image is loaded for every status, after the button has been set up.
        GlideUtils.loadImageView(mContext, mOfficialSealImg, mBean.getSignet_image());
    }

    @OnClick({R.id.mSavePngBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mSavePngBtn:
                //将mReceiptLayout转换成Bitmap
                //设置可以获取它的cache
                mReceiptLayout.setDrawingCacheEnabled(true);
                // getDrawingCache renders the layout as it is currently drawn, so the snapshot
                // holds whatever detail text and seal image have loaded by the time of the click.
                Bitmap bitmap = mReceiptLayout.getDrawingCache();
                // Only an IOException from writing is caught, and it is reported with an error
                // toast in place of the success toast.
                try {
                    saveFile(bitmap);
                } catch (IOException e) {
                    e.printStackTrace();
                    Toasty.error(this, "保存失败").show();
                }
                break;
        }
    }

    private void saveFile(Bitmap bm) throws IOException {
        // Files go to the DCIM/Camera folder on external storage. mkdirs also creates any missing
        // parent folders, and its result is not checked.
        String path = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/";
        File dirFile = new File(path);
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }
        // A random UUID name means each click saves a new file rather than replacing an earlier
        // one.
        String fileName = UUID.randomUUID().toString();
        File myCaptureFile = new File(Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/" + fileName + ".jpg");
        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(myCaptureFile));
        // The bitmap is written as JPEG at quality 75. The stream is flushed and closed before the
        // success toast and the media-scan broadcast.
        bm.compress(Bitmap.CompressFormat.JPEG, 75, bos);
        bos.flush();
        bos.close();
        Toasty.success(this, "保存成功").show();
        // 通知图库扫描新保存的图片
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(myCaptureFile));
        sendBroadcast(intent);
    }

    @Override
    protected ReceiptDetailPre createPresenter() {
        return new ReceiptDetailPre();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The drawing cache is enabled by the first save click and stays on until the activity is
        // destroyed.
        mReceiptLayout.setDrawingCacheEnabled(false);
    }
}
