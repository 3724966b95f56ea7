/*
 * Binds mIntroImg under a root view when constructed and sets it back to null in unbind. Calling
 * unbind a second time throws IllegalStateException.
 */
package com.ralvavik.kaoyantong.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvavik.kaoyantong.R;

public class FenXiaoIntroActivity_ViewBinding implements Unbinder {
  private FenXiaoIntroActivity target;

  @UiThread
  public FenXiaoIntroActivity_ViewBinding(FenXiaoIntroActivity target) {
    // Without an explicit root, the lookup uses the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FenXiaoIntroActivity_ViewBinding(FenXiaoIntroActivity target, View source) {
    this.target = target;

    target.mIntroImg = Utils.findRequiredViewAsType(source, R.id.mIntroImg, "field 'mIntroImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FenXiaoIntroActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIntroImg = null;
  }
}
