/*
 * Binds AdvertisementActivity's ad image and skip label from its layout, and unbind sets both back
 * to null; a second unbind throws. The one-argument constructor searches the window's decor view,
 * so the content view must already be set. A missing id or a wrong view type throws during lookup.
 */
package com.ralvavik.kaoyantong;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AdvertisementActivity_ViewBinding implements Unbinder {
  private AdvertisementActivity target;

  @UiThread
  public AdvertisementActivity_ViewBinding(AdvertisementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdvertisementActivity_ViewBinding(AdvertisementActivity target, View source) {
    this.target = target;

    target.mAdvertisementImg = Utils.findRequiredViewAsType(source, R.id.mAdvertisementImg, "field 'mAdvertisementImg'", ImageView.class);
    target.mSkipTv = Utils.findRequiredViewAsType(source, R.id.mSkipTv, "field 'mSkipTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdvertisementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAdvertisementImg = null;
    target.mSkipTv = null;
  }
}
