/*
 * Binds SchoolNoticeFragment's list and state container to their views by id, and clears them in
 * unbind. One instance serves a single bind and unbind.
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

public class SchoolNoticeFragment_ViewBinding implements Unbinder {
    private SchoolNoticeFragment target;

    @UiThread
    public SchoolNoticeFragment_ViewBinding(SchoolNoticeFragment target, View source) {
        this.target = target;

        // These ids differ from the announcement screen's, so each layout must use its own names.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SchoolNoticeFragment target = this.target;
        // A repeated unbind throws IllegalStateException.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRecyclerView = null;
        target.multiStateView = null;
    }
}
