/*
 * Fills the five view fields of ViewPagerAdapter.ViewHolder from the inflated row and sets them
 * back to null in unbind. The holder's ButterKnife.bind call creates this object before the holder
 * uses mRecyclerView.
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

public class ViewPagerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ViewPagerAdapter.ViewHolder target;

  @UiThread
  public ViewPagerAdapter$ViewHolder_ViewBinding(ViewPagerAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the row or the view has another type, so
    // item_question must hold all five views with these types.
    target.mPositionTv = Utils.findRequiredViewAsType(source, R.id.mPositionTv, "field 'mPositionTv'", TextView.class);
    target.mTotalTv = Utils.findRequiredViewAsType(source, R.id.mTotalTv, "field 'mTotalTv'", TextView.class);
    target.mQuestionTv = Utils.findRequiredViewAsType(source, R.id.mQuestionTv, "field 'mQuestionTv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mStatusTv = Utils.findRequiredViewAsType(source, R.id.mStatusTv, "field 'mStatusTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewPagerAdapter.ViewHolder target = this.target;
    // Guards against unbinding twice; the first call sets target to null, so a second call fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the references lets the row's views be released even while the holder object is
    // still referenced.
    target.mPositionTv = null;
    target.mTotalTv = null;
    target.mQuestionTv = null;
    target.mRecyclerView = null;
    target.mStatusTv = null;
  }
}
