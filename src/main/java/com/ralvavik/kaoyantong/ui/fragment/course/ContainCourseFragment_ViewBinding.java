package com.ralvavik.kaoyantong.ui.fragment.course;

import android.view.View;

import androidx.annotation.d1;
import androidx.annotation.i_2;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.c.g_2;

import com.ralvavik.kaoyantong.R;

public class ContainCourseFragment_ViewBinding implements Unbinder {
    private ContainCourseFragment target;

    @d1
    public ContainCourseFragment_ViewBinding(ContainCourseFragment target, View source) {
        this.target = target;

        target.mRecyclerView = g_2.f(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @i_2
    public void unbind() {
        ContainCourseFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
