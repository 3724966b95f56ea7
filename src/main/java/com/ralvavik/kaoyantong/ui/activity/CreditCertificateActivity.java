/*
 * Shows the course certificate whose course_id comes from the launching intent, and lets the user
 * share, save or enlarge it. initListener asks the presenter for the certificate, and the
 * presenter answers through onShowCertificateDetail or onShowCertificateNoResult, which switch the
 * MultiStateView between content and empty. Every other action works on a bitmap taken from the
 * drawing cache of mContentLayout. Sharing sends that bitmap as a UMeng image to WeChat chat or
 * Moments. Saving writes it as a JPEG into the gallery folder. Tapping the cover compresses it to
 * WEBP bytes for ShowBigBitmapActivity.
 */
package com.ralvavik.kaoyantong.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.kennyc.view.MultiStateView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.base.BaseMvpActivity;
import com.ralvavik.kaoyantong.bean.CreditCertificateBean;
import com.ralvavik.kaoyantong.http.LogUtil;
import com.ralvavik.kaoyantong.persenter.CreditCertificatePre;
import com.ralvavik.kaoyantong.persenter.iView.ICreditCertificateView;
import com.ralvavik.kaoyantong.widgets.TitleLayout;
import com.ralvavik.kaoyantong.widgets.dialog.AlertDialog;

import es.dmoral.toasty.Toasty;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.UUID;

/**
 * 证书界面
 */

public class CreditCertificateActivity extends BaseMvpActivity<CreditCertificatePre> implements ICreditCertificateView {

    /**
     * Title bar; its right image is used as the share button.
     */
    @BindView(R.id.mHeaderLayout)
    TitleLayout mHeaderLayout;

    @BindView(R.id.mUserTv)
    TextView mUserTv;           //用户名
    @BindView(R.id.mDateTv)
    TextView mDateTv;           //时间

    @BindView(R.id.mCourseNameTv)
    TextView mCourseNameTv;     //课程名

    @BindView(R.id.mUserNoTv)
    TextView mUserNoTv;         //身份证号码

    @BindView(R.id.mCertNoTv)
    TextView mCertNoTv;          //证件编号

    /**
     * Certificate area; its drawing cache is the bitmap that is shared, saved and enlarged.
     */
    @BindView(R.id.mContentLayout)
    RelativeLayout mContentLayout;

    @BindView(R.id.mSaveToAlbumBtn)
    Button mSaveToAlbumBtn;
    @BindView(R.id.multiStateView)
    MultiStateView multiStateView;

    /**
     * Bottom share dialog, created anew by each showDialog call and dismissed by its Cancel entry
     * or by the share listener.
     */
    private AlertDialog builderShare;
    /**
     * Last capture of mContentLayout, replaced on every share, save or preview.
     */
    private Bitmap bitmap = null ;
    /**
     * Read by the header click; while it is false, the click shows a message instead of the share
     * dialog.
     */
    private boolean canShare = false;

    @Override
    protected CreditCertificatePre createPresenter() {
        return new CreditCertificatePre();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_credit_certificate;
    }

    @Override
    protected void initViews() {

        mHeaderLayout.getRightImg().setOnClickListener(v -> {
            if(canShare){
                showDialog();
            }else {
                Toasty.warning(mContext, "无证书可以分享").show();
            }
        });
    }

    @Override
    protected void initListener() {
        // getStringExtra gives null if the extra is missing, and the value goes to the presenter
        // unchanged.
        String course_id = getIntent().getStringExtra("course_id");
        // The reply arrives later on onShowCertificateDetail or onShowCertificateNoResult.
        mPresenter.getCertificateDetail(course_id);
    }

    @Override
    protected void onReLogin() {

    }

    private void showDialog() {

        // Takes the certificate area's current drawing cache as the image to share.
        mContentLayout.setDrawingCacheEnabled(true);
        bitmap = mContentLayout.getDrawingCache();

        UMImage image = new UMImage(mContext, bitmap);
        // The same bitmap serves as both the full image and its thumbnail.
        image.setThumb(new UMImage(mContext, bitmap));

        View view = getLayoutInflater().inflate(R.layout.dialog_share_wechat, null);
        // The dialog is full width, opens from the bottom, dims the window to 0.5 and is not
        // cancelable, so it closes only through Cancel or the share listener.
        builderShare = new AlertDialog
                .Builder(mContext)
                .setContentView(view)
                .fullWith(true)
                .setCancelAble(false)
                .fromBottom(true)
                .backgroundLight(0.5)
                .show();
        TextView mWeChatTv = (TextView) view.findViewById(R.id.mWeChatTv);
        TextView mFriendTv = (TextView) view.findViewById(R.id.mFriendTv);
        TextView mCancelTv = (TextView) view.findViewById(R.id.mCancelTv);

        // WEIXIN sends to a chat and WEIXIN_CIRCLE to Moments; both use the same image and report
        // to umShareListener.
        mWeChatTv.setOnClickListener(v -> new ShareAction(this)
                .withMedia(image)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(umShareListener)
                .share());
        mFriendTv.setOnClickListener(v -> new ShareAction(this)
                .withMedia(image)
                .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(umShareListener)
                .share());
        mCancelTv.setOnClickListener(v -> builderShare.dismiss());
    }

    // UMShare的回调
    private UMShareListener umShareListener = new UMShareListener() {
        // Closes the dialog as soon as a share begins.
        @Override//分享开始的回调
        public void onStart(SHARE_MEDIA platform) {
            LogUtil.i("开始分享 ----》 " + "platform" + platform);
            builderShare.dismiss();
        }

        // onResult and onCancel only log and leave builderShare as it is.
        @Override
        public void onResult(SHARE_MEDIA platform) {
            LogUtil.i("platform" + platform);
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // The throwable is logged only when present, and the dialog is closed either way.
            if ((t != null)) {
                LogUtil.i("throw: " + t.getMessage());
            }
            builderShare.dismiss();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            LogUtil.i( "platform" + platform + "取消分享");
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the platform activity's result to UMShareAPI so it can call umShareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Handles the save button and the cover view laid over the certificate.
     */
    @OnClick({R.id.mSaveToAlbumBtn, R.id.mCoverView})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.mSaveToAlbumBtn:

                // The cache is enabled before it is read so getDrawingCache can build the bitmap,
                // and it stays enabled until onDestroy.
                mContentLayout.setDrawingCacheEnabled(true);
                bitmap = mContentLayout.getDrawingCache();

                // An IOException is printed and reported with an error toast, and the success toast
                // and media scan in saveFile are skipped.
                try {
                    saveFile(bitmap);
                } catch (IOException e) {
                    e.printStackTrace();
                    Toasty.error(mContext, "保存失败").show();
                }
                break;
            case R.id.mCoverView:
                try {
                    mContentLayout.setDrawingCacheEnabled(true);
                    bitmap = mContentLayout.getDrawingCache();

                    Intent intent = new Intent(mContext, ShowBigBitmapActivity.class);
                    ByteArrayOutputStream outstr = new ByteArrayOutputStream();//字节数组输出流
                    // Compresses to WEBP at quality 70 in memory, and the bytes travel in the
                    // "photoByte" extra.
                    bitmap.compress(Bitmap.CompressFormat.WEBP, 70, outstr);

                    byte[] byteArray = outstr.toByteArray();
                    LogUtil.d("------------> " + byteArray.length);

                    intent.putExtra("photoByte", byteArray);
                    startActivity(intent);
                    // Fade in and fade out between this screen and the preview.
                    overridePendingTransition(R.anim.fade_in,R.anim.fade_out);//淡入淡出动画效果

                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.d("------------> " + e.getMessage());
                }
                break;
        }
    }


    /**
     * Writes bm as a JPEG at quality 75 to DCIM/Camera, then shows a toast and asks the media
     * scanner to index the file. If opening or writing the stream throws, the IOException goes to
     * the caller before the toast and scan.
     */
    public void saveFile(Bitmap bm) throws IOException {
        File dirFile = new File(Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/");
        if (!dirFile.exists()) { //如果不存在
            dirFile.mkdirs();
        }
        // A random UUID name keeps each save from overwriting an earlier one.
        String path = UUID.randomUUID().toString() + ".jpg";//随机生成图片名
        File myCaptureFile =
                new File(Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/" + path);
        BufferedOutputStream bos =
                new BufferedOutputStream(new FileOutputStream(myCaptureFile));
        try {
            bm.compress(Bitmap.CompressFormat.JPEG, 75, bos);
            bos.flush();
        } finally {
            bos.close();
        }

        Toasty.success(CreditCertificateActivity.this, "保存成功").show();
        // 其次把文件插入到系统图库
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(myCaptureFile);
        mediaScanIntent.setData(uri);
        // The ACTION_MEDIA_SCANNER_SCAN_FILE broadcast with the file URI makes the picture appear
        // in the system gallery.
        sendBroadcast(mediaScanIntent);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Turns off the drawing cache that the click handlers turned on.
        mContentLayout.setDrawingCacheEnabled(false);
    }

    @Override
    public void onShowCertificateDetail(CreditCertificateBean certificateDetail) {

        // Whether a certificate number exists decides the view. With a non-null C_no, the content
        // shows with name, date, course and numbers filled in; with a null one, the empty state
        // shows.
        if (certificateDetail.getC_no() != null){
            multiStateView.setViewState(MultiStateView.ViewState.CONTENT);
            canShare = true;
            mUserTv.setText(certificateDetail.getUser_name());
            mDateTv.setText(certificateDetail.getGenerateTime());
            mCourseNameTv.setText(certificateDetail.getStudy_name());
            // MessageFormat puts the value in place of {0}, so the text reads as the label
            // followed by the number.
            mUserNoTv.setText(MessageFormat.format("身份证号码：{0}", certificateDetail.getId_card_no()));
            mCertNoTv.setText(MessageFormat.format("证书编号码：{0}", certificateDetail.getC_no()));
        }else {
            multiStateView.setViewState(MultiStateView.ViewState.EMPTY);
        }
    }

    @Override
    public void onShowCertificateNoResult(String msg) {
        // Shows the empty state with the presenter's message, but only if the empty view can be
        // found.
        multiStateView.setViewState(MultiStateView.ViewState.EMPTY);
        View viewEmpty = multiStateView.getView(MultiStateView.ViewState.EMPTY);
        if (viewEmpty != null) {
            TextView mTvMsg = viewEmpty.findViewById(R.id.textView);
            mTvMsg.setText(msg);
        }
    }
}
