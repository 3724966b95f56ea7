/*
 * Binds ContainCourseFragment's recycler view field to the layout view with id mRecyclerView and
 * clears it on unbind.
 */
package com.ralvavik.kaoyantong.ui.fragment.course;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvavik.kaoyantong.R;

public class ContainCourseFragment_ViewBinding implements Unbinder {
    private ContainCourseFragment target;

    @UiThread
    public ContainCourseFragment_ViewBinding(ContainCourseFragment target, View source) {
        this.target = target;

        // Throws if the layout lacks that id or the view is not a RecyclerView.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ContainCourseFragment target = this.target;
        // Guards against unbinding twice, because the target is dropped after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
