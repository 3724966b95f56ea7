/*
 * Fills the four @BindView fields of ExchangeGoodsActivity by looking up each id in the window's
 * decor view or in a given root, and nulls them again on unbind.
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

public class ExchangeGoodsActivity_ViewBinding implements Unbinder {
    private ExchangeGoodsActivity target;

    @UiThread
    public ExchangeGoodsActivity_ViewBinding(ExchangeGoodsActivity target) {
        // With no root given, the whole window's decor view is searched, so the activity's content
        // must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExchangeGoodsActivity_ViewBinding(ExchangeGoodsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an error naming the field if the id is absent or the
        // view has another type.
        target.mTabRv = Utils.findRequiredViewAsType(source, R.id.mTabRv, "field 'mTabRv'", RecyclerView.class);
        target.mMyRecyclerView = Utils.findRequiredViewAsType(source, R.id.mMyRecyclerView, "field 'mMyRecyclerView'", RecyclerView.class);
        target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExchangeGoodsActivity target = this.target;
        // A second unbind throws here, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabRv = null;
        target.mMyRecyclerView = null;
        target.multiStateView = null;
        target.mSwipeRefreshLayout = null;
    }
}
