/*
 * Binds the three views of OrderPayedFragment from a source view and releases them on unbind. The
 * constructor looks up each view by id with its expected type and stores it in the fragment's
 * field. unbind nulls those fields and its own target reference, so it can succeed only once per
 * binding.
 */
package com.ralvavik.kaoyantong.ui.fragment.order;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kennyc.view.MultiStateView;
import com.ralvavik.kaoyantong.R;

public class OrderPayedFragment_ViewBinding implements Unbinder {
  private OrderPayedFragment target;

  @UiThread
  public OrderPayedFragment_ViewBinding(OrderPayedFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so the
    // layout must contain all three views.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderPayedFragment target = this.target;
    // A second unbind call fails here because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.multiStateView = null;
    target.mSwipeRefreshLayout = null;
  }
}
