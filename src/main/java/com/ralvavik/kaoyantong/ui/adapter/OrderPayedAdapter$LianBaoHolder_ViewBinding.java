/*
 * Fills the four view fields of an OrderPayedAdapter.LianBaoHolder from its row layout and later
 * clears them. The constructor finds each view by id under source and assigns it to the holder,
 * and unbind nulls the same fields so the holder no longer points at those views.
 */
package com.ralvavik.kaoyantong.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvavik.kaoyantong.R;

public class OrderPayedAdapter$LianBaoHolder_ViewBinding implements Unbinder {
  private OrderPayedAdapter.LianBaoHolder target;

  @UiThread
  public OrderPayedAdapter$LianBaoHolder_ViewBinding(OrderPayedAdapter.LianBaoHolder target,
      View source) {
    this.target = target;

    // Throws if the id is missing or the view is not the stated class. The quoted text names the
    // field in that message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTotalTv = Utils.findRequiredViewAsType(source, R.id.mTotalTv, "field 'mTotalTv'", TextView.class);
    target.mLessTv = Utils.findRequiredViewAsType(source, R.id.mLessTv, "field 'mLessTv'", TextView.class);
    target.mRealPayTv = Utils.findRequiredViewAsType(source, R.id.mRealPayTv, "field 'mRealPayTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderPayedAdapter.LianBaoHolder target = this.target;
    // A repeated unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTotalTv = null;
    target.mLessTv = null;
    target.mRealPayTv = null;
  }
}
