/*
 * Shows one image, given by URL, in a pinch-zoomable view. newInstance stores the URL in the
 * fragment arguments, onCreate reads it back, and onCreateView loads it with Glide into an
 * ImageView wrapped by a PhotoViewAttacher.
 */
package com.ralvavik.kaoyantong.ui.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ralvavik.kaoyantong.R;

public class PictureSlideFragment extends Fragment {
    private String url;
    private uk.co.senab.photoview.PhotoViewAttacher mAttacher;
    private ImageView imageView;

    /**
     * The URL goes in the arguments Bundle rather than a constructor parameter, so it survives the
     * system recreating the fragment.
     */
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
        // Without arguments, url becomes an empty string rather than null.
        url = getArguments() != null ? getArguments().getString("url") : "";
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_picture_preview, container, false);
        imageView = v.findViewById(R.id.mPreviewPicImg);
        mAttacher = new uk.co.senab.photoview.PhotoViewAttacher(imageView);
        com.bumptech.glide.Glide.with(getActivity())
                .load(url)
                .into(new com.bumptech.glide.request.target.DrawableImageViewTarget(imageView) {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
                        super.onResourceReady(resource, transition);
                        // The attacher sizes its zoom matrix from the current drawable, so it must
                        // be updated after Glide sets the loaded image. Without this, the zoom
                        // bounds would not match the new image.
                        mAttacher.update();
                    }
                });
        return v;
    }
}
