/*
 * Shows, full screen with pinch-zoom, an image passed as a byte array extra. Window setup happens
 * in initLayoutId and initViews. initData then decodes the bytes, loads the bitmap through Glide,
 * and refreshes the zoom helper in Glide's callback. The helper is created in initViews, so it
 * must exist by the time that callback fires.
 */
package com.ralvavik.kaoyantong.ui.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.base.BaseActivity;
import com.ralvavik.kaoyantong.utils.DensityUtils;

import uk.co.senab.photoview.PhotoViewAttacher;

public class ShowBigBitmapActivity extends BaseActivity {
    @BindView(R.id.mPreviewPicImg)
    ImageView mPreviewPicImg;
    @BindView(R.id.mHeaderLayout)
    LinearLayout mHeaderLayout;
    private PhotoViewAttacher mAttacher;

    @Override
    protected int initLayoutId() {
        // requestWindowFeature has to run before the content view is set, which is why it is
        // called while supplying the layout id.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        return R.layout.activity_show_big_bitmap;
    }

    @Override
    protected void initViews() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        if (getActionBar() != null) {
            getActionBar().hide();
        }
        Window window = getWindow();
        // The translucent status flag lets the layout draw under the status bar, so the header is
        // padded down by the status bar height to stay visible.
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        int statusBarHeight = DensityUtils.getStatusBarHeight(this);
        mHeaderLayout.setPadding(0, statusBarHeight, 0, 0);
        mAttacher = new PhotoViewAttacher(mPreviewPicImg);
    }

    @Override
    protected void initData() {
        // 从Intent中获取图片字节数据
        byte[] imagePath = getIntent().getByteArrayExtra("photoByte");
        // Without the "photoByte" extra nothing is loaded and the image view stays empty.
        if (imagePath != null) {
            // 解码并加载图片，加载完成后刷新缩放视图
            Bitmap bitmap = BitmapFactory.decodeByteArray(imagePath, 0, imagePath.length);
            com.bumptech.glide.Glide.with(this)
                    .load(bitmap)
                    .into(new DrawableImageViewTarget(mPreviewPicImg) {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
                            super.onResourceReady(resource, transition);
                            // The attacher recomputes its zoom state for the new drawable. Without
                            // update it would keep the state it had before the image arrived.
                            mAttacher.update();
                        }
                    });
        }
    }

    @OnClick(R.id.mBackImg)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.mBackImg) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
