/*
 * Looks up SchoolScoreFragment's single RecyclerView by id and releases it in unbind, which may
 * run only once per instance.
 */
package com.ralvavik.kaoyantong.ui.fragment.school;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvavik.kaoyantong.R;

public class SchoolScoreFragment_ViewBinding implements Unbinder {
    private SchoolScoreFragment target;

    @UiThread
    public SchoolScoreFragment_ViewBinding(SchoolScoreFragment target, View source) {
        this.target = target;

        // Fails with a message naming the field if the layout lacks this id or the view is not a
        // RecyclerView.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SchoolScoreFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRecyclerView = null;
    }
}
