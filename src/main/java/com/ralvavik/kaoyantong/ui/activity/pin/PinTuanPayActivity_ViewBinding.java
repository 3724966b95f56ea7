/*
 * Binds PinTuanPayActivity's views and click handling. Six views are looked up under a root view,
 * checked for class and stored on the activity. The two payment icons and the pay button get
 * debounced listeners that call onViewClicked. unbind clears those fields and listeners and may
 * run only once per instance.
 */
package com.ralvavik.kaoyantong.ui.activity.pin;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.howshea.roundcornerimageview.RoundCornerImageView;
import com.ralvavik.kaoyantong.R;

public class PinTuanPayActivity_ViewBinding implements Unbinder {
  private PinTuanPayActivity target;

  /**
   * Clicked views are kept here only so that unbind can detach their listeners after the
   * activity's fields are null.
   */
  private View weChatPayView;

  private View aliPayView;

  private View payBtnView;

  @UiThread
  public PinTuanPayActivity_ViewBinding(PinTuanPayActivity target) {
    // Searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PinTuanPayActivity_ViewBinding(final PinTuanPayActivity target, View source) {
    this.target = target;

    View view;
    target.mCoverImg = Utils.findRequiredViewAsType(source, R.id.mCoverImg, "field 'mCoverImg'", RoundCornerImageView.class);
    target.mCourseTitleTv = Utils.findRequiredViewAsType(source, R.id.mCourseTitleTv, "field 'mCourseTitleTv'", TextView.class);
    target.mCoursePriceTv = Utils.findRequiredViewAsType(source, R.id.mCoursePriceTv, "field 'mCoursePriceTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mWeChatPayImg, "field 'mWeChatPayImg' and method 'onViewClicked'");
    target.mWeChatPayImg = Utils.castView(view, R.id.mWeChatPayImg, "field 'mWeChatPayImg'", ImageView.class);
    weChatPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mAliPayImg, "field 'mAliPayImg' and method 'onViewClicked'");
    target.mAliPayImg = Utils.castView(view, R.id.mAliPayImg, "field 'mAliPayImg'", ImageView.class);
    aliPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRealPayTv = Utils.findRequiredViewAsType(source, R.id.mRealPayTv, "field 'mRealPayTv'", TextView.class);
    // The pay button has no activity field, so this reference is its only handle for unbind, and
    // the description names just the method.
    view = Utils.findRequiredView(source, R.id.mPayBtn, "method 'onViewClicked'");
    payBtnView = view;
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
    PinTuanPayActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCoverImg = null;
    target.mCourseTitleTv = null;
    target.mCoursePriceTv = null;
    target.mWeChatPayImg = null;
    target.mAliPayImg = null;
    target.mRealPayTv = null;

    // Removing the listeners drops the references from these views to the activity captured by
    // each listener.
    weChatPayView.setOnClickListener(null);
    weChatPayView = null;
    aliPayView.setOnClickListener(null);
    aliPayView = null;
    payBtnView.setOnClickListener(null);
    payBtnView = null;
  }
}
