/*
 * Attaches the main share row holder's date text view and nested list view, each found by id in
 * its row view, and detaches them on unbind, which works once per binding.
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

public class MyShareAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyShareAdapter.ViewHolder target;

  @UiThread
  public MyShareAdapter$ViewHolder_ViewBinding(MyShareAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mDateTv = Utils.findRequiredViewAsType(source, R.id.mDateTv, "field 'mDateTv'", TextView.class);
    // The required lookup fails at once if the row layout lacks this id or holds another view
    // type, rather than leaving the field null.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyShareAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDateTv = null;
    target.mRecyclerView = null;
  }
}
