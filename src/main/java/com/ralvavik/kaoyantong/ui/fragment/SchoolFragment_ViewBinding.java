package com.ralvavik.kaoyantong.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.d1;
import androidx.annotation.i_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.c.c_2;
import butterknife.c.g_2;

import com.kennyc.view.MultiStateView;
import com.ralvavik.kaoyantong.R;

public class SchoolFragment_ViewBinding implements Unbinder {
    private SchoolFragment target;
    private View view7f090527;
    private View view7f0904e4;
    private View view7f09039a;
    private View view7f0904e2;
    private View view7f090547;
    private View view7f09039b;
    private View view7f090514;

    @d1
    public SchoolFragment_ViewBinding(final SchoolFragment target, View source) {
        this.target = target;
        target.mHeaderLayout = g_2.f(source, R.id.mHeaderLayout, "field 'mHeaderLayout'", LinearLayout.class);
        View view = g_2.e(source, R.id.mSearchLayout, "field 'mSearchLayout' and method 'onViewClicked'");
        target.mSearchLayout = g_2.c(view, R.id.mSearchLayout, "field 'mSearchLayout'", LinearLayout.class);
        this.view7f090527 = view;
        view.setOnClickListener(new c_2() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view2 = g_2.e(source, R.id.mProvinceTv, "field 'mProvinceTv' and method 'onViewClicked'");
        target.mProvinceTv = g_2.c(view2, R.id.mProvinceTv, "field 'mProvinceTv'", TextView.class);
        this.view7f0904e4 = view2;
        view2.setOnClickListener(new c_2() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view3 = g_2.e(source, R.id.mCityTv, "field 'mCityTv' and method 'onViewClicked'");
        target.mCityTv = g_2.c(view3, R.id.mCityTv, "field 'mCityTv'", TextView.class);
        this.view7f09039a = view3;
        view3.setOnClickListener(new c_2() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view4 = g_2.e(source, R.id.mPropertyTv, "field 'mPropertyTv' and method 'onViewClicked'");
        target.mPropertyTv = g_2.c(view4, R.id.mPropertyTv, "field 'mPropertyTv'", TextView.class);
        this.view7f0904e2 = view4;
        view4.setOnClickListener(new c_2() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view5 = g_2.e(source, R.id.mSpecialtyTv, "field 'mSpecialtyTv' and method 'onViewClicked'");
        target.mSpecialtyTv = g_2.c(view5, R.id.mSpecialtyTv, "field 'mSpecialtyTv'", TextView.class);
        this.view7f090547 = view5;
        view5.setOnClickListener(new c_2() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mConditionLayout = g_2.f(source, R.id.mConditionLayout, "field 'mConditionLayout'", LinearLayout.class);
        target.mRecyclerView = g_2.f(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeRefreshLayout = g_2.f(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.multiStateView = g_2.f(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
        target.mSearchContentTv = g_2.f(source, R.id.mSearchContentTv, "field 'mSearchContentTv'", TextView.class);
        View view6 = g_2.e(source, R.id.mClearImg, "field 'mClearImg' and method 'onViewClicked'");
        target.mClearImg = g_2.c(view6, R.id.mClearImg, "field 'mClearImg'", ImageView.class);
        this.view7f09039b = view6;
        view6.setOnClickListener(new c_2() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view7 = g_2.e(source, R.id.mSchoolFollowLayout, "method 'onViewClicked'");
        this.view7f090514 = view7;
        view7.setOnClickListener(new c_2() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @i_2
    public void unbind() {
        SchoolFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mHeaderLayout = null;
        target.mSearchLayout = null;
        target.mProvinceTv = null;
        target.mCityTv = null;
        target.mPropertyTv = null;
        target.mSpecialtyTv = null;
        target.mConditionLayout = null;
        target.mRecyclerView = null;
        target.mSwipeRefreshLayout = null;
        target.multiStateView = null;
        target.mSearchContentTv = null;
        target.mClearImg = null;
        this.view7f090527.setOnClickListener(null);
        this.view7f090527 = null;
        this.view7f0904e4.setOnClickListener(null);
        this.view7f0904e4 = null;
        this.view7f09039a.setOnClickListener(null);
        this.view7f09039a = null;
        this.view7f0904e2.setOnClickListener(null);
        this.view7f0904e2 = null;
        this.view7f090547.setOnClickListener(null);
        this.view7f090547 = null;
        this.view7f09039b.setOnClickListener(null);
        this.view7f09039b = null;
        this.view7f090514.setOnClickListener(null);
        this.view7f090514 = null;
    }
}
