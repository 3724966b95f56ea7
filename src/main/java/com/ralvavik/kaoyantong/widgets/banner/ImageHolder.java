/*
 * Holds a banner page whose root view is itself the image, casting it once so adapters can reach
 * it as imageView; a root that is not an ImageView throws ClassCastException here.
 */
package com.ralvavik.kaoyantong.widgets.banner;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class ImageHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;

    public ImageHolder(@NonNull View view) {
        super(view);
        this.imageView = (ImageView) view;
    }
}
