package com.ralvavik.kaoyantong.ui.fragment.school;

import android.view.View;

import androidx.annotation.d1;
import androidx.annotation.i_2;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.c.g_2;

import com.kennyc.view.MultiStateView;
import com.ralvavik.kaoyantong.R;

public class MainSchoolAnnouncementFragment_ViewBinding implements Unbinder {
    private MainSchoolAnnouncementFragment target;

    @d1
    public MainSchoolAnnouncementFragment_ViewBinding(MainSchoolAnnouncementFragment target, View source) {
        this.target = target;

        target.mAnnouncemetRecyclerView = g_2.f(source, R.id.mAnnouncemetRecyclerView, "field 'mAnnouncemetRecyclerView'", RecyclerView.class);
        target.multiStateAnnouncemetView = g_2.f(source, R.id.multiStateAnnouncemetView, "field 'multiStateAnnouncemetView'", MultiStateView.class);
    }

    @Override
    @i_2
    public void unbind() {
        MainSchoolAnnouncementFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mAnnouncemetRecyclerView = null;
        target.multiStateAnnouncemetView = null;
    }
}
