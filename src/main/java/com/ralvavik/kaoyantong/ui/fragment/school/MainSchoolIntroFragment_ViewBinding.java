package com.ralvavik.kaoyantong.ui.fragment.school;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.d1;
import androidx.annotation.i_2;

import butterknife.Unbinder;
import butterknife.c.g_2;

import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.widgets.MyRecyclerView;

public class MainSchoolIntroFragment_ViewBinding implements Unbinder {
    private MainSchoolIntroFragment target;

    @d1
    public MainSchoolIntroFragment_ViewBinding(MainSchoolIntroFragment target, View source) {
        this.target = target;

        target.mSchoolThemeTv = g_2.f(source, R.id.mSchoolThemeTv, "field 'mSchoolThemeTv'", TextView.class);
        target.mNoSubSchool = g_2.f(source, R.id.mNoSubSchool, "field 'mNoSubSchool'", TextView.class);
        target.mSubSchoolRv = g_2.f(source, R.id.mSubSchoolRv, "field 'mSubSchoolRv'", MyRecyclerView.class);
    }

    @Override
    @i_2
    public void unbind() {
        MainSchoolIntroFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mSchoolThemeTv = null;
        target.mNoSubSchool = null;
        target.mSubSchoolRv = null;
    }
}
