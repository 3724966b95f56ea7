/*
 * Binds the preview ImageView and the header LinearLayout into the big-image activity with Butter
 * Knife. It forwards debounced back-icon clicks, with the clicked view, to onViewClicked. unbind
 * clears both fields, removes the back icon's listener, and throws if the binding was already
 * released.
 */
package com.ralvavik.kaoyantong.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvavik.kaoyantong.R;

public class ShowBigBitmapActivity_ViewBinding implements Unbinder {
  private ShowBigBitmapActivity target;

  /**
   * The back icon has no activity field, so this reference is the only handle unbind has for
   * removing its listener.
   */
  private View backImgView;

  @UiThread
  public ShowBigBitmapActivity_ViewBinding(ShowBigBitmapActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public ShowBigBitmapActivity_ViewBinding(final ShowBigBitmapActivity target, View source) {
    this.target = target;

    target.mPreviewPicImg = Utils.findRequiredViewAsType(source, R.id.mPreviewPicImg, "field 'mPreviewPicImg'", ImageView.class);
    target.mHeaderLayout = Utils.findRequiredViewAsType(source, R.id.mHeaderLayout, "field 'mHeaderLayout'", LinearLayout.class);
    View view;
    // A layout without mBackImg makes this throw, using the description text in the error.
    view = Utils.findRequiredView(source, R.id.mBackImg, "method 'onViewClicked'");
    backImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowBigBitmapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPreviewPicImg = null;
    target.mHeaderLayout = null;

    backImgView.setOnClickListener(null);
    backImgView = null;
  }
}
