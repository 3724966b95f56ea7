package com.ralvavik.kaoyantong.ui.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.m0;
import androidx.annotation.o0;
import androidx.fragment.app.Fragment;

import com.ralvavik.kaoyantong.R;

public class PictureSlideFragment extends Fragment {
    private String url;
    private r.a.a.a.f_2 mAttacher;
    private ImageView imageView;

    public static PictureSlideFragment newInstance(String url) {
        PictureSlideFragment pictureSlideFragment = new PictureSlideFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        pictureSlideFragment.setArguments(args);
        return pictureSlideFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        url = getArguments() != null ? getArguments().getString("url") : "";
    }

    @o0
    @Override
    public View onCreateView(@m0 LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_picture_preview, container, false);
        imageView = v.findViewById(R.id.mPreviewPicImg);
        mAttacher = new r.a.a.a.f_2(imageView);
        com.bumptech.glide.b.G(getActivity())
                .load(url)
                .b1(new com.bumptech.glide.t.l.g_2(imageView) {
                    @Override
                    public void onResourceReady(@m0 Drawable resource, @o0 com.bumptech.glide.t.m.f_2<? super Drawable> transition) {
                        super.onResourceReady(resource, transition);
                        mAttacher.v();
                    }
                });
        return v;
    }
}
