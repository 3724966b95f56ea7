/*
 * Wires MyCourseFragment's seven view fields to views found by id under the given root, and clears
 * them again on unbind. Each lookup must find a view of the stated type, and the quoted field name
 * appears in the error when it does not. unbind works once: target is nulled first, so a second
 * call throws IllegalStateException.
 */
package com.ralvavik.kaoyantong.ui.fragment.course;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kennyc.view.MultiStateView;
import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.widgets.MyRecyclerView;

/**
 * @ClassName MyCourseFragment_ViewBinding
 */
public class MyCourseFragment_ViewBinding implements Unbinder {
    private MyCourseFragment target;

    /**
     * Call on the UI thread after the layout is inflated, since every field requires its id to
     * exist in source.
     */
    @UiThread
    public MyCourseFragment_ViewBinding(MyCourseFragment target, View source) {
        this.target = target;

        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mNoticeLayout = Utils.findRequiredViewAsType(source, R.id.mNoticeLayout, "field 'mNoticeLayout'", LinearLayout.class);
        target.mCourseNoticeRv = Utils.findRequiredViewAsType(source, R.id.mCourseNoticeRv, "field 'mCourseNoticeRv'", RecyclerView.class);
        target.mCourseTypeRv = Utils.findRequiredViewAsType(source, R.id.mCourseTypeRv, "field 'mCourseTypeRv'", RecyclerView.class);
        target.mMyRecyclerView = Utils.findRequiredViewAsType(source, R.id.mMyRecyclerView, "field 'mMyRecyclerView'", MyRecyclerView.class);
        target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        MyCourseFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling this.target before clearing the fields is what makes a repeated call reach the
        // throw above.
        this.target = null;

        target.mSwipeRefreshLayout = null;
        target.mRecyclerView = null;
        target.mNoticeLayout = null;
        target.mCourseNoticeRv = null;
        target.mCourseTypeRv = null;
        target.mMyRecyclerView = null;
        target.multiStateView = null;
    }
}
