/*
 * Assigns the recycler view, state view and swipe layout of ExpressListActivity from the window's
 * decor view or a given root, and nulls them on unbind; it attaches no click listeners.
 */
package com.ralvavik.kaoyantong.ui.activity.member;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kennyc.view.MultiStateView;
import com.ralvavik.kaoyantong.R;

public class ExpressListActivity_ViewBinding implements Unbinder {
    private ExpressListActivity target;

    @UiThread
    public ExpressListActivity_ViewBinding(ExpressListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExpressListActivity_ViewBinding(ExpressListActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an error naming the field if the id is absent or the
        // view has another type.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExpressListActivity target = this.target;
        // Calling unbind twice throws, because target was set to null the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.multiStateView = null;
        target.mSwipeRefreshLayout = null;
    }
}
