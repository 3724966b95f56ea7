package com.ralvavik.kaoyantong.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.d1;
import androidx.annotation.i_2;

import butterknife.Unbinder;
import butterknife.c.g_2;

import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.widgets.CircleImageView;

public class MasterLessonAdapter$ViewHolder_ViewBinding implements Unbinder {
    private MasterLessonAdapter.ViewHolder target;

    @d1
    public MasterLessonAdapter$ViewHolder_ViewBinding(MasterLessonAdapter.ViewHolder target,
            View source) {
        this.target = target;

        target.mCoverImg = g_2.f(source, R.id.mCoverImg, "field 'mCoverImg'", ImageView.class);
        target.mCourseNameTv = g_2.f(source, R.id.mCourseNameTv, "field 'mCourseNameTv'", TextView.class);
        target.mPhotoImg = g_2.f(source, R.id.mPhotoImg, "field 'mPhotoImg'", CircleImageView.class);
        target.mStartStudyBtn = g_2.f(source, R.id.mStartStudyBtn, "field 'mStartStudyBtn'", TextView.class);
        target.mLessonTopTv = g_2.f(source, R.id.mLessonTopTv, "field 'mLessonTopTv'", TextView.class);
        target.mEvolveTv = g_2.f(source, R.id.mEvolveTv, "field 'mEvolveTv'", TextView.class);
    }

    @Override
    @i_2
    public void unbind() {
        MasterLessonAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCoverImg = null;
        target.mCourseNameTv = null;
        target.mPhotoImg = null;
        target.mStartStudyBtn = null;
        target.mLessonTopTv = null;
        target.mEvolveTv = null;
    }
}
