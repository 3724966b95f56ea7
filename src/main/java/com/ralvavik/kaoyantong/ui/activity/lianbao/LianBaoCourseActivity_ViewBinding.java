/*
 * Looks up LianBaoCourseActivity's title bar, list, rule text, pay text and pay button in the
 * given root view and stores them in the activity's fields. Clicks on the pay button go to
 * onViewClicked. The button is looked up once and serves both as a field and as the click source.
 * unbind nulls the fields and the listener, and a second call throws.
 */
package com.ralvavik.kaoyantong.ui.activity.lianbao;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.widgets.TitleLayout;

public class LianBaoCourseActivity_ViewBinding implements Unbinder {
  private LianBaoCourseActivity target;

  private View view7f090427;

  /**
   * The decor view is used as the root, so the activity's content view must already be set.
   */
  @UiThread
  public LianBaoCourseActivity_ViewBinding(LianBaoCourseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LianBaoCourseActivity_ViewBinding(final LianBaoCourseActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mReductionRuleTv = Utils.findRequiredViewAsType(source, R.id.mReductionRuleTv, "field 'mReductionRuleTv'", TextView.class);
    target.mRealPayTv = Utils.findRequiredViewAsType(source, R.id.mRealPayTv, "field 'mRealPayTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mGoPayBtn, "field 'mGoPayBtn' and method 'onViewClicked'");
    // castView checks that the found view is a Button and fails with the field description if it
    // is not.
    target.mGoPayBtn = Utils.castView(view, R.id.mGoPayBtn, "field 'mGoPayBtn'", Button.class);
    view7f090427 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LianBaoCourseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mRecyclerView = null;
    target.mReductionRuleTv = null;
    target.mRealPayTv = null;
    target.mGoPayBtn = null;

    // Removes the click listener that captured the activity, so the button no longer refers to it.
    view7f090427.setOnClickListener(null);
    view7f090427 = null;
  }
}
