package com.ralvavik.kaoyantong.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.d1;
import androidx.annotation.i_2;

import butterknife.Unbinder;
import butterknife.c.g_2;

import com.howshea.roundcornerimageview.RoundCornerImageView;
import com.ralvavik.kaoyantong.R;

public class ContainCourseAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ContainCourseAdapter.ViewHolder target;

    @d1
    public ContainCourseAdapter$ViewHolder_ViewBinding(ContainCourseAdapter.ViewHolder target, View source) {
        this.target = target;
        target.mCoverImg = g_2.f(source, R.id.mCoverImg, "field 'mCoverImg'", RoundCornerImageView.class);
        target.mTitleTv = g_2.f(source, R.id.mTitleTv, "field 'mTitleTv'", TextView.class);
        target.mDateTv = g_2.f(source, R.id.mDateTv, "field 'mDateTv'", TextView.class);
        target.mCountTv = g_2.f(source, R.id.mCountTv, "field 'mCountTv'", TextView.class);
        target.mPriceTv = g_2.f(source, R.id.mPriceTv, "field 'mPriceTv'", TextView.class);
    }

    @Override
    @i_2
    public void unbind() {
        ContainCourseAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mCoverImg = null;
            target.mTitleTv = null;
            target.mDateTv = null;
            target.mCountTv = null;
            target.mPriceTv = null;
        }
    }
}
