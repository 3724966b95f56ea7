package com.ralvavik.kaoyantong.ui.activity.school;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.d1;
import androidx.annotation.i_2;

import butterknife.Unbinder;
import butterknife.c.c_2;
import butterknife.c.g_2;

import com.ralvavik.kaoyantong.R;

public class MySchoolActivity_ViewBinding implements Unbinder {
    private MySchoolActivity target;

    private View submitBtnView;
    private View deleteBtnView;
    private View schoolLayoutView;
    private View departmentLayoutView;
    private View majorLayoutView;
    private View yearLayoutView;

    @d1
    public MySchoolActivity_ViewBinding(MySchoolActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @d1
    public MySchoolActivity_ViewBinding(final MySchoolActivity target, View source) {
        this.target = target;

        target.mSchoolTv = g_2.f(source, R.id.mSchoolTv, "field 'mSchoolTv'", TextView.class);
        target.mDepartmentTv = g_2.f(source, R.id.mDepartmentTv, "field 'mDepartmentTv'", TextView.class);
        target.mMajorTv = g_2.f(source, R.id.mMajorTv, "field 'mMajorTv'", TextView.class);
        target.mYearTv = g_2.f(source, R.id.mYearTv, "field 'mYearTv'", TextView.class);
        View view;
        view = g_2.e(source, R.id.mSubmitBtn, "field 'mSubmitBtn' and method 'onViewClicked'");
        target.mSubmitBtn = g_2.c(view, R.id.mSubmitBtn, "field 'mSubmitBtn'", TextView.class);
        submitBtnView = view;
        view.setOnClickListener(new c_2() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = g_2.e(source, R.id.mDeleteBtn, "field 'mDeleteBtn' and method 'onViewClicked'");
        target.mDeleteBtn = g_2.c(view, R.id.mDeleteBtn, "field 'mDeleteBtn'", TextView.class);
        deleteBtnView = view;
        view.setOnClickListener(new c_2() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = g_2.e(source, R.id.mSchoolLayout, "field 'mSchoolLayout' and method 'onViewClicked'");
        target.mSchoolLayout = g_2.c(view, R.id.mSchoolLayout, "field 'mSchoolLayout'", RelativeLayout.class);
        schoolLayoutView = view;
        view.setOnClickListener(new c_2() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = g_2.e(source, R.id.mDepartmentLayout, "field 'mDepartmentLayout' and method 'onViewClicked'");
        target.mDepartmentLayout = g_2.c(view, R.id.mDepartmentLayout, "field 'mDepartmentLayout'", RelativeLayout.class);
        departmentLayoutView = view;
        view.setOnClickListener(new c_2() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = g_2.e(source, R.id.mMajorLayout, "field 'mMajorLayout' and method 'onViewClicked'");
        target.mMajorLayout = g_2.c(view, R.id.mMajorLayout, "field 'mMajorLayout'", RelativeLayout.class);
        majorLayoutView = view;
        view.setOnClickListener(new c_2() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = g_2.e(source, R.id.mYearLayout, "field 'mYearLayout' and method 'onViewClicked'");
        target.mYearLayout = g_2.c(view, R.id.mYearLayout, "field 'mYearLayout'", RelativeLayout.class);
        yearLayoutView = view;
        view.setOnClickListener(new c_2() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @i_2
    public void unbind() {
        MySchoolActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSchoolTv = null;
        target.mDepartmentTv = null;
        target.mMajorTv = null;
        target.mYearTv = null;
        target.mSubmitBtn = null;
        target.mDeleteBtn = null;
        target.mSchoolLayout = null;
        target.mDepartmentLayout = null;
        target.mMajorLayout = null;
        target.mYearLayout = null;

        submitBtnView.setOnClickListener(null);
        submitBtnView = null;
        deleteBtnView.setOnClickListener(null);
        deleteBtnView = null;
        schoolLayoutView.setOnClickListener(null);
        schoolLayoutView = null;
        departmentLayoutView.setOnClickListener(null);
        departmentLayoutView = null;
        majorLayoutView.setOnClickListener(null);
        majorLayoutView = null;
        yearLayoutView.setOnClickListener(null);
        yearLayoutView = null;
    }
}
