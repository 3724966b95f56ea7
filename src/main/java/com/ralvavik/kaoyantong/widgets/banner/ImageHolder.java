package com.ralvavik.kaoyantong.widgets.banner;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.m0;
import androidx.recyclerview.widget.RecyclerView;

public class ImageHolder extends RecyclerView.e0 {
    public ImageView imageView;

    public ImageHolder(@m0 View view) {
        super(view);
        this.imageView = (ImageView) view;
    }
}
