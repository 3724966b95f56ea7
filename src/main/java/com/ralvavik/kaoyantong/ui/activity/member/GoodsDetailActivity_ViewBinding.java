/*
 * Binds nine views of the goods detail screen to the activity's fields and routes taps on the
 * exchange button to onViewClicked. Each lookup fails with an exception naming the field if the
 * view is absent or of another type. The button view is also kept here, because unbind has to
 * detach its click listener after clearing the activity's fields.
 */
package com.ralvavik.kaoyantong.ui.activity.member;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.widgets.NoTopBottomSpaceTextView;
import com.ralvavik.kaoyantong.widgets.TitleLayout;

public class GoodsDetailActivity_ViewBinding implements Unbinder {
  private GoodsDetailActivity target;

  /**
   * Kept so unbind can still reach the button after the activity's mExchangeBtn field has been
   * nulled.
   */
  private View exchangeBtnView;

  @UiThread
  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleLayout.class);
    target.mTopBanner = Utils.findRequiredViewAsType(source, R.id.mTopBanner, "field 'mTopBanner'", Banner.class);
    target.mInfoPointsValueTv = Utils.findRequiredViewAsType(source, R.id.mInfoPointsValueTv, "field 'mInfoPointsValueTv'", NoTopBottomSpaceTextView.class);
    target.mGoodsNameTv = Utils.findRequiredViewAsType(source, R.id.mGoodsNameTv, "field 'mGoodsNameTv'", TextView.class);
    target.mGoodsDetailTv = Utils.findRequiredViewAsType(source, R.id.mGoodsDetailTv, "field 'mGoodsDetailTv'", TextView.class);
    target.mPointsValueTv = Utils.findRequiredViewAsType(source, R.id.mPointsValueTv, "field 'mPointsValueTv'", TextView.class);
    target.mSurplusNumTv = Utils.findRequiredViewAsType(source, R.id.mSurplusNumTv, "field 'mSurplusNumTv'", TextView.class);
    target.mExchangeRuleTv = Utils.findRequiredViewAsType(source, R.id.mExchangeRuleTv, "field 'mExchangeRuleTv'", TextView.class);
    // The button is found as a plain View first, so one reference can be cast into the field and
    // also given the listener.
    View view = Utils.findRequiredView(source, R.id.mExchangeBtn, "field 'mExchangeBtn' and method 'onViewClicked'");
    target.mExchangeBtn = Utils.castView(view, R.id.mExchangeBtn, "field 'mExchangeBtn'", Button.class);
    exchangeBtnView = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a double tap
    // runs onViewClicked only once.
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
    GoodsDetailActivity target = this.target;
    // A second unbind throws, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mTopBanner = null;
    target.mInfoPointsValueTv = null;
    target.mGoodsNameTv = null;
    target.mGoodsDetailTv = null;
    target.mPointsValueTv = null;
    target.mSurplusNumTv = null;
    target.mExchangeRuleTv = null;
    target.mExchangeBtn = null;

    // Removing the listener stops a later tap on the retained view from calling onViewClicked on
    // the released activity.
    exchangeBtnView.setOnClickListener(null);
    exchangeBtnView = null;
  }
}
