package com.ralvavik.kaoyantong.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kennyc.view.MultiStateView;
import com.ralvavik.kaoyantong.R;

/**
 * Connects CollectListActivity's two view fields to their layout views and clears them again. The
 * one-argument constructor searches the window's decor view, and the lookups fail if either id is
 * missing or has the wrong type.
 */
public class CollectListActivity_ViewBinding implements Unbinder {
  private CollectListActivity target;

  @UiThread
  public CollectListActivity_ViewBinding(CollectListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectListActivity_ViewBinding(CollectListActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
  }

  /**
   * Works only once: target is nulled first, so a second call throws instead of clearing fields
   * twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    CollectListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.multiStateView = null;
  }
}
