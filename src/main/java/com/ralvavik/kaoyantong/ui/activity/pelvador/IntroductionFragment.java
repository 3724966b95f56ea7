/*
 * Fills the introduction tab once its view exists. The course cover and live number come from the
 * "Bundle" extra of the hosting activity's intent, and ConstantsKt.NOTICE is added to the text
 * when it is not empty.
 */
package com.ralvavik.kaoyantong.ui.activity.pelvador;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.base.LazyFragment;
import com.ralvavik.kaoyantong.utils.ConstantsKt;

/**
 * 简介标签页：课程封面与直播编号（来自打开观看页时的 Bundle），及课程页存入 ConstantsKt.NOTICE 的直播介绍
 */
public class IntroductionFragment extends LazyFragment {

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_pelvador_introduction;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ImageView image = view.findViewById(R.id.pelvador_intro_image);
        TextView text = view.findViewById(R.id.pelvador_intro_text);
        Bundle bundle = getActivity() == null ? null : getActivity().getIntent().getBundleExtra("Bundle");
        // Without that bundle the views keep their layout defaults, and the notice is not shown
        // either.
        if (bundle == null) return;
        String imageUrl = bundle.getString("image_url");
        if (!TextUtils.isEmpty(imageUrl)) Glide.with(this).load(imageUrl).into(image);
        // A missing webinar_id is formatted in as an empty value.
        String live = getString(R.string.pelvador_intro_live, bundle.getString("webinar_id", ""));
        String notice = ConstantsKt.getNOTICE();
        // The notice follows the live line after one blank line, giving "live\n\nnotice".
        text.setText(TextUtils.isEmpty(notice) ? live : live + "\n\n" + notice);
    }
}
