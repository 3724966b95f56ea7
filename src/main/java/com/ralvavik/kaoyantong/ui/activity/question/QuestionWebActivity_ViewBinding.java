/*
 * Fills QuestionWebActivity's three annotated view fields from a source view, which defaults to
 * the window's decor view, and nulls them again in unbind. findRequiredViewAsType fails if any id
 * is missing or has the wrong type, so the layout must hold all three views.
 */
package com.ralvavik.kaoyantong.ui.activity.question;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.widgets.LoadingWebView;
import com.ralvavik.kaoyantong.widgets.TitleLayout;

public class QuestionWebActivity_ViewBinding implements Unbinder {
  private QuestionWebActivity target;

  @UiThread
  public QuestionWebActivity_ViewBinding(QuestionWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionWebActivity_ViewBinding(QuestionWebActivity target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", LoadingWebView.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleLayout.class);
    target.mLoadingImg = Utils.findRequiredViewAsType(source, R.id.mLoadingImg, "field 'mLoadingImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionWebActivity target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mTitleBar = null;
    target.mLoadingImg = null;
  }
}
