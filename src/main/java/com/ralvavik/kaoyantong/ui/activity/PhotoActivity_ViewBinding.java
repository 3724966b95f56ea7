/*
 * Connects PhotoActivity to its layout. It binds the preview image and header layout fields and
 * sends clicks on the back and more buttons through debouncing listeners to onViewClicked. It
 * keeps the two clicked views so that unbind can detach their listeners, and unbind works only
 * once.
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

public class PhotoActivity_ViewBinding implements Unbinder {
  private PhotoActivity target;

  private View viewBackImg;

  private View viewMoreImg;

  @UiThread
  public PhotoActivity_ViewBinding(PhotoActivity target) {
    // Searches from the window's decor view, so the activity's content must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoActivity_ViewBinding(final PhotoActivity target, View source) {
    this.target = target;

    View view;
    // Both views are required, so a missing id or a view of the wrong type throws while binding.
    target.mPreviewPicImg = Utils.findRequiredViewAsType(source, R.id.mPreviewPicImg, "field 'mPreviewPicImg'", ImageView.class);
    target.mHeaderLayout = Utils.findRequiredViewAsType(source, R.id.mHeaderLayout, "field 'mHeaderLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.mBackImg, "method 'onViewClicked'");
    viewBackImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mMoreImg, "method 'onViewClicked'");
    viewMoreImg = view;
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
    PhotoActivity target = this.target;
    // A null target means unbind already ran, and a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPreviewPicImg = null;
    target.mHeaderLayout = null;

    viewBackImg.setOnClickListener(null);
    viewBackImg = null;
    viewMoreImg.setOnClickListener(null);
    viewMoreImg = null;
  }
}
