/*
 * Shows the user's avatar full screen with zoom gestures and lets the user replace it by camera or
 * gallery, with a circular crop. The picked file's path goes to a worker pool, which uploads it
 * and passes the returned URL to the presenter for saving. The presenter's success callback stores
 * that URL, shows it and closes the screen. mPath and onLinePath are shared between the pick
 * callbacks, the worker thread and the presenter callbacks. mAttacher must exist before any image
 * finishes loading, because every load callback calls mAttacher.update.
 */
package com.ralvavik.kaoyantong.ui.activity;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.base.BaseMvpActivity;
import com.ralvavik.kaoyantong.http.UploadHelper;
import com.ralvavik.kaoyantong.persenter.PhotoPresenter;
import com.ralvavik.kaoyantong.persenter.iView.IPhotoView;
import com.ralvavik.kaoyantong.utils.DensityUtils;
import com.ralvavik.kaoyantong.utils.GlideEngine;
import com.ralvavik.kaoyantong.utils.SPUtils;

import es.dmoral.toasty.Toasty;

import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import uk.co.senab.photoview.PhotoViewAttacher;

public class PhotoActivity extends BaseMvpActivity<PhotoPresenter> implements IPhotoView {


    @BindView(R.id.mPreviewPicImg)
    ImageView mPreviewPicImg;

    @BindView(R.id.mHeaderLayout)
    LinearLayout mHeaderLayout;
    /**
     * Holds the URL returned by the last upload. It is written on a worker thread and reused by
     * onReLogin to retry the save without uploading again.
     */
    private String onLinePath;
    /**
     * Holds the local path of the picked image. null means the picker gave no usable path.
     */
    private String mPath = null;
    /**
     * Runs the uploads. It is created in initListener and shut down both after a successful save
     * and in onDestroy.
     */
    private ThreadPoolExecutor threadPoolExecutor;
    /**
     * Adds pinch zoom and pan to mPreviewPicImg. update() must be called whenever the drawable
     * changes so the zoom matrix fits the new image.
     */
    private PhotoViewAttacher mAttacher;

    @Override
    protected PhotoPresenter createPresenter() {
        return new PhotoPresenter();
    }

    @Override
    protected int initLayoutId() {
        // Android requires requestWindowFeature before the content view is set. Placing it here
        // relies on the layout id being requested before the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        return R.layout.activity_photo;
    }

    @Override
    protected void initListener() {
        String avatar = SPUtils.getAvatar(this);
        // The target subclass lets the attacher resize to the avatar once Glide has set it on the
        // view.
        com.bumptech.glide.Glide.with(this).load(avatar).into(new DrawableImageViewTarget(mPreviewPicImg) {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
                super.onResourceReady(resource, transition);
                mAttacher.update();
            }
        });
        // 3 core threads and up to 5 in total, with extra threads ending after 1 second idle.
        // Threads beyond the core are added only once the 100-slot queue is full, and a task
        // arriving when both the queue and all 5 threads are busy is rejected.
        threadPoolExecutor = new ThreadPoolExecutor(3, 5,
                1, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(100));
    }

    @Override
    protected void initViews() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        if (getActionBar() != null) {
            getActionBar().hide();
        }
        // The translucent flag lets content draw under the status bar. The header is then padded
        // by the bar's height so its buttons sit below it.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        int statusBarHeight1 = DensityUtils.getStatusBarHeight(this);
        mHeaderLayout.setPadding(0, statusBarHeight1, 0, 0);
        // Created after the views are bound. The Glide callbacks depend on this field being
        // non-null when an image arrives.
        mAttacher = new PhotoViewAttacher(mPreviewPicImg);

    }

    @OnClick({R.id.mBackImg, R.id.mMoreImg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mBackImg:
                finish();
                break;
            case R.id.mMoreImg:
                showDialog();
                break;
        }
    }

    private void showDialog() {
        final Dialog bottomDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_take_or_select_photo, null);
        TextView takePhotoTv = contentView.findViewById(R.id.mTakePhotoTv);
        TextView selectPhotoTv = contentView.findViewById(R.id.mSelectPhotoTv);
        TextView cancelTv = contentView.findViewById(R.id.mCancelTv);
        bottomDialog.setContentView(contentView);
        // Dialog.setContentView assigns layout params to the view, so this read must follow it.
        // Inflating with a null parent alone leaves the params null.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        // Sets the sheet's width to the full screen width in pixels so it spans the display, and
        // then anchors it to the bottom.
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.show();
        // Each choice starts its picker and then dismisses the sheet. Cancel only dismisses it.
        takePhotoTv.setOnClickListener(view -> {
            takePhoto();
            bottomDialog.dismiss();
        });
        selectPhotoTv.setOnClickListener(view -> {
            selectPhoto();
            bottomDialog.dismiss();
        });
        cancelTv.setOnClickListener(view -> {
            bottomDialog.dismiss();
        });
    }

    /**
     * Opens the gallery for a single image that returns directly once chosen, with a camera entry,
     * compression and a draggable circular crop.
     */
    private void selectPhoto() {
        PictureSelector
                .create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .selectionMode(PictureConfig.SINGLE)
                .isSingleDirectReturn(true)// 单选模式下是否直接返回，PictureConfig.SINGLE模式下有效
                .isCamera(true)// 是否显示拍照按钮
                .isCompress(true)// 是否压缩
                .isEnableCrop(true)// 是否裁剪
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(true)// 是否圆形裁剪
                .showCropFrame(false) // 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .isDragFrame(true)// 是否可拖动裁剪框(固定)
                .isOriginalImageControl(true)// 是否显示原图控制按钮
                .setCircleStrokeWidth(DensityUtils.dipToPx(this, 2))// 设置圆形裁剪描边的宽度
                .setCircleDimmedBorderColor(getResources().getColor(R.color.color_ff4a26))// 设置圆形裁剪边框色值
                .minimumCompressSize(200)// 小于200kb的图片不压缩
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> list) {
                        // An empty list means nothing was picked. Otherwise only the first item is
                        // used.
                        if (list.size() > 0) {

                            LocalMedia media = list.get(0);
                            loadImage(media);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Opens the camera directly with the same compression and circular crop settings as the
     * gallery path, but without the single-selection options.
     */
    private void takePhoto() {
        PictureSelector
                .create(this)
                .openCamera(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .isCompress(true)// 是否压缩
                .isEnableCrop(true)// 是否裁剪
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(true)// 是否圆形裁剪
                .showCropFrame(false) // 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .isDragFrame(true)// 是否可拖动裁剪框(固定)
                .isOriginalImageControl(true)// 是否显示原图控制按钮
                .setCircleStrokeWidth(DensityUtils.dipToPx(this, 2))// 设置圆形裁剪描边的宽度
                .setCircleDimmedBorderColor(getResources().getColor(R.color.color_ff4a26))// 设置圆形裁剪边框色值
                .minimumCompressSize(200)// 小于200kb的图片不压缩
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> list) {
                        if (list.size() > 0) {

                            LocalMedia media = list.get(0);
                            loadImage(media);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    private void loadImage(final LocalMedia media) {
        // Above API 28 the Android Q copy path is used. On older versions a compressed item takes
        // its crop path and any other item its original path, so on API 28 a compressed image
        // uploads getCutPath().
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            mPath = media.getAndroidQToPath();
        } else {
            if (media.isCompressed()) {
                mPath = media.getCutPath();
            } else {
                mPath = media.getPath();
            }
        }
        if (mPath == null) {
            Toasty.error(this, "图片路劲异常").show();
        } else {
            // UploadHelper.uploadImage returns the URL directly, so it blocks. It therefore runs
            // on the pool and not on the main thread, and the presenter is called from that worker
            // thread too.
            threadPoolExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    onLinePath = UploadHelper.uploadImage(mPath);
                    mPresenter.modifyAvater(onLinePath);
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // shutdown lets queued uploads finish but accepts no new ones. The picker's cache files
        // are then deleted.
        super.onDestroy();
        if (threadPoolExecutor != null) {
            threadPoolExecutor.shutdown();
        }
        PictureFileUtils.deleteAllCacheDirFile(this);
    }


    @Override
    protected void onReLogin() {
        // Retries only the save step with the URL from the last upload, without uploading the file
        // again.
        mPresenter.modifyAvater(onLinePath);
    }

    @Override
    public void onShowModifyPhoto(List<String> bean) {
        // From this point the pool accepts no new upload, because execute throws
        // RejectedExecutionException after shutdown.
        threadPoolExecutor.shutdown();
        // Persists the new URL so that later calls to SPUtils.getAvatar return it.
        SPUtils.setAvatar(mContext, onLinePath);
        com.bumptech.glide.Glide.with(this).load(onLinePath).into(new DrawableImageViewTarget(mPreviewPicImg) {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
                super.onResourceReady(resource, transition);
                mAttacher.update();
            }
        });
        Toasty.success(mContext, "头像保存成功").show();
        // A Handler created without a looper posts to the current thread's looper. The 1200 ms
        // delay keeps the success toast visible before the screen closes with result code 10001.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                setResult(10001);
                finish();
            }
        }, 1200);
    }
}
