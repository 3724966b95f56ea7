/*
 * Connects MainSchoolAnnouncementFragment's two view fields to the inflated layout through
 * ButterKnife's Unbinder contract. The constructor looks up each view by id and type, and unbind
 * clears them again, so one instance serves a single bind and unbind cycle.
 */
package com.ralvavik.kaoyantong.ui.fragment.school;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kennyc.view.MultiStateView;
import com.ralvavik.kaoyantong.R;

public class MainSchoolAnnouncementFragment_ViewBinding implements Unbinder {
    private MainSchoolAnnouncementFragment target;

    @UiThread
    public MainSchoolAnnouncementFragment_ViewBinding(MainSchoolAnnouncementFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing or the view has another type, and
        // names the field in its message.
        target.mAnnouncemetRecyclerView = Utils.findRequiredViewAsType(source, R.id.mAnnouncemetRecyclerView, "field 'mAnnouncemetRecyclerView'", RecyclerView.class);
        target.multiStateAnnouncemetView = Utils.findRequiredViewAsType(source, R.id.multiStateAnnouncemetView, "field 'multiStateAnnouncemetView'", MultiStateView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainSchoolAnnouncementFragment target = this.target;
        // A second unbind throws instead of silently passing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mAnnouncemetRecyclerView = null;
        target.multiStateAnnouncemetView = null;
    }
}
