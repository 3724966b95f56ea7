package com.ralvavik.kaoyantong.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.d1;
import androidx.annotation.i_2;

import butterknife.Unbinder;
import butterknife.c.g_2;

import com.howshea.roundcornerimageview.RoundCornerImageView;
import com.ralvavik.kaoyantong.R;

public class LianBaoPayAdapter$ViewHolder_ViewBinding implements Unbinder {
    private LianBaoPayAdapter.ViewHolder target;

    @d1
    public LianBaoPayAdapter$ViewHolder_ViewBinding(LianBaoPayAdapter.ViewHolder target, View source) {
        this.target = target;

        target.mCoverImg = g_2.f(source, R.id.mCoverImg, "field 'mCoverImg'", RoundCornerImageView.class);
        target.mCourseTitleTv = g_2.f(source, R.id.mCourseTitleTv, "field 'mCourseTitleTv'", TextView.class);
        target.mCoursePriceTv = g_2.f(source, R.id.mCoursePriceTv, "field 'mCoursePriceTv'", TextView.class);
    }

    @Override
    @i_2
    public void unbind() {
        LianBaoPayAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCoverImg = null;
        target.mCourseTitleTv = null;
        target.mCoursePriceTv = null;
    }
}
