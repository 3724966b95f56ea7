package com.ralvavik.kaoyantong.ui.fragment.school;

import android.view.View;

import androidx.annotation.d1;
import androidx.annotation.i_2;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.c.g_2;

import com.ralvavik.kaoyantong.R;

public class SchoolScoreFragment_ViewBinding implements Unbinder {
    private SchoolScoreFragment target;

    @d1
    public SchoolScoreFragment_ViewBinding(SchoolScoreFragment target, View source) {
        this.target = target;

        target.mRecyclerView = g_2.f(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @i_2
    public void unbind() {
        SchoolScoreFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRecyclerView = null;
    }
}
