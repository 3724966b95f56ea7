/* Connects WebActivity to its layout: the views its @BindView fields name, cleared again by unbind. */
package com.ralvavik.kaoyantong;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvavik.kaoyantong.widgets.LoadingWebView;
import com.ralvavik.kaoyantong.widgets.TitleLayout;

/**
 * Unbinder for WebActivity: the constructors fill mWebView, mTitleBar and mLoadingImg, and unbind
 * clears them. BaseMvpActivity calls unbind from onDestroy, which is why WebActivity destroys its
 * web view before calling super.
 */
public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  @UiThread
  public WebActivity_ViewBinding(WebActivity target) {
    // Uses the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebActivity_ViewBinding(WebActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view is not of the given class.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", LoadingWebView.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleLayout.class);
    target.mLoadingImg = Utils.findRequiredViewAsType(source, R.id.mLoadingImg, "field 'mLoadingImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebActivity target = this.target;
    // Unbinding twice throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mTitleBar = null;
    target.mLoadingImg = null;
  }
}
