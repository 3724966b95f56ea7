package com.ralvavik.kaoyantong.ui.activity;

import android.view.View;

import androidx.annotation.d1;
import androidx.annotation.i_2;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.c.g_2;

import com.kennyc.view.MultiStateView;
import com.ralvavik.kaoyantong.R;

public class CourseListActivity_ViewBinding implements Unbinder {
    private CourseListActivity target;

    @d1
    public CourseListActivity_ViewBinding(CourseListActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @d1
    public CourseListActivity_ViewBinding(CourseListActivity target, View source) {
        this.target = target;

        target.multiStateView = g_2
                .f(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
        target.mRecyclerView = g_2
                .f(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @i_2
    public void unbind() {
        CourseListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.multiStateView = null;
        target.mRecyclerView = null;
    }
}
