/*
 * Finds the name, count and action text views of an ExaminationPaperAdapter.ViewHolder by id in
 * its item view and stores them in the holder; unbind sets them back to null.
 */
package com.ralvavik.kaoyantong.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvavik.kaoyantong.R;

public class ExaminationPaperAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ExaminationPaperAdapter.ViewHolder target;

  /**
   * Marked for the UI thread, since it reads the view tree.
   */
  @UiThread
  public ExaminationPaperAdapter$ViewHolder_ViewBinding(ExaminationPaperAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.mNameTv, "field 'mNameTv'", TextView.class);
    target.mNumTv = Utils.findRequiredViewAsType(source, R.id.mNumTv, "field 'mNumTv'", TextView.class);
    target.mDoTv = Utils.findRequiredViewAsType(source, R.id.mDoTv, "field 'mDoTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExaminationPaperAdapter.ViewHolder target = this.target;
    // Clearing target first makes a repeated unbind throw an IllegalStateException instead of
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameTv = null;
    target.mNumTv = null;
    target.mDoTv = null;
  }
}
