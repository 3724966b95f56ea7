/*
 * Connects the holder's mPictureImg field to the ImageView with that id inside the row view when
 * constructed, and sets the field back to null on unbind. ButterKnife.bind in the holder's
 * constructor is what creates this object.
 */
package com.ralvavik.kaoyantong.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvavik.kaoyantong.R;

public class TeacherInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TeacherInfoAdapter.ViewHolder target;

  @UiThread
  public TeacherInfoAdapter$ViewHolder_ViewBinding(TeacherInfoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the row or the view is not an
    // ImageView, so the item layout must contain one.
    target.mPictureImg = Utils.findRequiredViewAsType(source, R.id.mPictureImg, "field 'mPictureImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherInfoAdapter.ViewHolder target = this.target;
    // Only the first unbind succeeds, because target is set to null here and a second call finds
    // it null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPictureImg = null;
  }
}
