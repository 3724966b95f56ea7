package com.ralvavik.kaoyantong.ui.fragment.school;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.d1;
import androidx.annotation.i_2;

import butterknife.Unbinder;
import butterknife.c.g_2;

import com.ralvavik.kaoyantong.R;

public class SchoolIntroFragment_ViewBinding implements Unbinder {
    private SchoolIntroFragment target;

    @d1
    public SchoolIntroFragment_ViewBinding(SchoolIntroFragment target, View source) {
        this.target = target;

        target.mSchoolNameTv = g_2.f(source, R.id.mSchoolNameTv, "field 'mSchoolNameTv'", TextView.class);
        target.mSchoolThemeTv = g_2.f(source, R.id.mSchoolThemeTv, "field 'mSchoolThemeTv'", TextView.class);
        target.mYearsTv = g_2.f(source, R.id.mYearsTv, "field 'mYearsTv'", TextView.class);
        target.mTuitionTv = g_2.f(source, R.id.mTuitionTv, "field 'mTuitionTv'", TextView.class);
        target.mSystemTv = g_2.f(source, R.id.mSystemTv, "field 'mSystemTv'", TextView.class);
        target.mAuditionTv = g_2.f(source, R.id.mAuditionTv, "field 'mAuditionTv'", TextView.class);
        target.mRelieveTv = g_2.f(source, R.id.mRelieveTv, "field 'mRelieveTv'", TextView.class);
        target.mEnrollmentQuotaTv = g_2.f(source, R.id.mEnrollmentQuotaTv, "field 'mEnrollmentQuotaTv'", TextView.class);
    }

    @Override
    @i_2
    public void unbind() {
        SchoolIntroFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mSchoolNameTv = null;
        target.mSchoolThemeTv = null;
        target.mYearsTv = null;
        target.mTuitionTv = null;
        target.mSystemTv = null;
        target.mAuditionTv = null;
        target.mRelieveTv = null;
        target.mEnrollmentQuotaTv = null;
    }
}
