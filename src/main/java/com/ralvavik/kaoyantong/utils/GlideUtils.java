package com.ralvavik.kaoyantong.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.ralvavik.kaoyantong.R;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * Image loading through Glide: covers (center-crop with a placeholder), round avatars, blurred
 * headers, rounded corners, plain images, and cache clearing.
 */
public class GlideUtils {

    public static void loadImageView(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url)
                .apply(new RequestOptions().centerCrop().placeholder(R.mipmap.ic_placeholder).error(R.mipmap.ic_placeholder))
                .into(imageView);
    }

    /** a String url, a Bitmap or a file, shown without cropping */
    public static void loadImageViewNoCrop(Context context, ImageView imageView, Object image) {
        Glide.with(context).load(image).into(imageView);
    }

    public static void loadPhoto(Context context, ImageView imageView, String url) {
        loadPhoto(context, imageView, url, R.mipmap.default_photo);
    }

    public static void loadPhoto(Context context, ImageView imageView, String url, int placeholder) {
        Glide.with(context).load(url)
                .apply(RequestOptions.circleCropTransform().placeholder(placeholder).error(placeholder))
                .into(imageView);
    }

    public static void glideDrawable(Context context, ImageView imageView, int resId) {
        Glide.with(context).load(resId).into(imageView);
    }

    /** a url or a drawable id, blurred by radius */
    public static void glideBlurImage(Context context, ImageView imageView, Object image, int radius) {
        Glide.with(context).load(image)
                .apply(RequestOptions.bitmapTransform(new BlurTransformation(radius)))
                .into(imageView);
    }

    public static void glideRoundedCorners(Context context, ImageView imageView, Object image, int radiusPx) {
        Glide.with(context).load(image)
                .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(radiusPx)).placeholder(R.mipmap.ic_placeholder))
                .into(imageView);
    }

    /** a long image at full width, not cropped */
    public static void loadBigImage(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).apply(new RequestOptions().fitCenter()).into(imageView);
    }

    public static void loadBigImage(Context context, ImageView imageView, String url, int radiusPx) {
        Glide.with(context).load(url).apply(RequestOptions.bitmapTransform(new RoundedCorners(radiusPx))).into(imageView);
    }

    public static void glideClearMemory(Context context) {
        Glide.get(context).clearMemory();
    }

    /** runs on its own thread: Glide refuses to clear the disk cache on the main thread */
    public static void glideClearDisk(Context context) {
        final Context appContext = context.getApplicationContext();
        new Thread(() -> Glide.get(appContext).clearDiskCache()).start();
    }
}
