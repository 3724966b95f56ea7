/*
 * Finds the views of ModifyNameActivity by id under a root view, assigns its four view fields, and
 * gives the clear icon a debounced click listener that calls onViewClicked. unbind reverses this:
 * it nulls the fields, removes the listener and clears target, so a second unbind throws.
 */
package com.ralvavik.kaoyantong.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvavik.kaoyantong.R;

public class ModifyNameActivity_ViewBinding implements Unbinder {
  private ModifyNameActivity target;

  /**
   * Kept so that unbind can remove the click listener from the same view it was attached to.
   */
  private View clearImgView;

  @UiThread public ModifyNameActivity_ViewBinding(ModifyNameActivity target) {
    // Searches from the window's decor view, so every id must exist in the activity's inflated
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread public ModifyNameActivity_ViewBinding(final ModifyNameActivity target, View source) {
    this.target = target;

    target.mNameEt = Utils.findRequiredViewAsType(source, R.id.mNameEt, "field 'mNameEt'", EditText.class);
    View view;
    // Throws if the id is missing. The description string names both the field and the method for
    // that error message, because this one view serves both.
    view = Utils.findRequiredView(source, R.id.mClearImg, "field 'mClearImg' and method 'onViewClicked'");
    target.mClearImg = Utils.castView(view, R.id.mClearImg, "field 'mClearImg'", ImageView.class);
    clearImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mBackImg = Utils.findRequiredViewAsType(source, R.id.mBackImg, "field 'mBackImg'", ImageView.class);
    target.mSaveTv = Utils.findRequiredViewAsType(source, R.id.mSaveTv, "field 'mSaveTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyNameActivity target = this.target;
    // target is nulled on the first unbind, so a repeated call fails here instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameEt = null;
    target.mClearImg = null;
    target.mBackImg = null;
    target.mSaveTv = null;

    clearImgView.setOnClickListener(null);
    clearImgView = null;
  }
}
