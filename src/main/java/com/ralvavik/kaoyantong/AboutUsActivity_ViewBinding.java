/* Connects AboutUsActivity to its layout: the views its @BindView fields name, cleared again by unbind. */
package com.ralvavik.kaoyantong;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvavik.kaoyantong.widgets.TitleLayout;

/**
 * Unbinder for AboutUsActivity: the constructors fill its three view fields, and unbind clears
 * them; unbind may run only once.
 */
public class AboutUsActivity_ViewBinding implements Unbinder {
  private AboutUsActivity target;

  @UiThread
  public AboutUsActivity_ViewBinding(AboutUsActivity target) {
    // The one-argument form searches the window's decor view, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutUsActivity_ViewBinding(AboutUsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is of another type; the quoted
    // text names the field in that error.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleLayout.class);
    target.mAppNameTv = Utils.findRequiredViewAsType(source, R.id.mAppNameTv, "field 'mAppNameTv'", TextView.class);
    target.mVersionTv = Utils.findRequiredViewAsType(source, R.id.mVersionTv, "field 'mVersionTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutUsActivity target = this.target;
    // A second unbind call fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mAppNameTv = null;
    target.mVersionTv = null;
  }
}
