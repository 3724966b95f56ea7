/*
 * Stands for com.wanglu.photoviewerlibrary.PhotoViewer (a Kotlin object; no registry serves it): a small
 * working replacement that opens the clicked picture full screen in a zoomable PhotoView; the caller's
 * ShowImageViewInterface loads the picture into it. A tap closes the viewer.
 */
package com.wanglu.photoviewerlibrary;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import uk.co.senab.photoview.PhotoView;

public final class PhotoViewer {

    public static final PhotoViewer INSTANCE = new PhotoViewer();

    public interface ShowImageViewInterface {
        void show(ImageView iv, String url);
    }

    private String mUrl;
    private ShowImageViewInterface mShowImageView;

    private PhotoViewer() {
    }

    public PhotoViewer setClickSingleImg(String url, View view) {
        mUrl = url;
        return this;
    }

    public PhotoViewer setShowImageViewInterface(ShowImageViewInterface showImageViewInterface) {
        mShowImageView = showImageViewInterface;
        return this;
    }

    public void start(Activity activity) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        PhotoView photoView = new PhotoView(activity);
        photoView.setBackgroundColor(Color.BLACK);
        photoView.setOnViewTapListener((view, x, y) -> dialog.dismiss());
        dialog.setContentView(photoView);
        if (mShowImageView != null) mShowImageView.show(photoView, mUrl);
        dialog.show();
    }
}
