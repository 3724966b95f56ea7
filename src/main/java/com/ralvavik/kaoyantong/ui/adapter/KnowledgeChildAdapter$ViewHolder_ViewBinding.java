/*
 * Connects a KnowledgeChildAdapter.ViewHolder to its row views. The constructor looks up the four
 * TextViews by id in the inflated row and stores them in the holder's fields, and unbind later
 * clears them. The constructor must run before the holder's fields are read, and unbind may run
 * only once.
 */
package com.ralvavik.kaoyantong.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvavik.kaoyantong.R;

public class KnowledgeChildAdapter$ViewHolder_ViewBinding implements Unbinder {
  private KnowledgeChildAdapter.ViewHolder target;

  @UiThread
  public KnowledgeChildAdapter$ViewHolder_ViewBinding(KnowledgeChildAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field when the id is absent from the row
    // or the view found is not a TextView.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.mTitleTv, "field 'mTitleTv'", TextView.class);
    target.mNumTv = Utils.findRequiredViewAsType(source, R.id.mNumTv, "field 'mNumTv'", TextView.class);
    target.mPercentTv = Utils.findRequiredViewAsType(source, R.id.mPercentTv, "field 'mPercentTv'", TextView.class);
    target.mDoTv = Utils.findRequiredViewAsType(source, R.id.mDoTv, "field 'mDoTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KnowledgeChildAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so the fields are released exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mNumTv = null;
    target.mPercentTv = null;
    target.mDoTv = null;
  }
}
