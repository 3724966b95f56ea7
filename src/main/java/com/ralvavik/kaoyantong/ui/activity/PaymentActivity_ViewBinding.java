/*
 * Wires PaymentActivity to its layout through ButterKnife. The constructor looks up each view by
 * id and stores it in the activity's fields. It routes clicks on the coupon row, both payment
 * icons, the pay button, the agreement checkbox and the agreement text to onViewClicked. unbind
 * reverses all of this and can run only once per binding.
 */
package com.ralvavik.kaoyantong.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.howshea.roundcornerimageview.RoundCornerImageView;
import com.ralvavik.kaoyantong.R;

public class PaymentActivity_ViewBinding implements Unbinder {
  private PaymentActivity target;

  /**
   * Clickable views are also kept here, so unbind can detach their listeners after the activity's
   * fields have been cleared.
   */
  private View mCouponLayoutView;

  private View mWeChatPayImgView;

  private View mAliPayImgView;

  private View mPayBtnView;

  private View mIsReadImgView;

  private View mCourseRuleTvView;

  /**
   * Binds against the window's decor view, so it must run after the activity's content view has
   * been set.
   */
  @UiThread
  public PaymentActivity_ViewBinding(PaymentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentActivity_ViewBinding(final PaymentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, when the layout lacks the id or the view
    // has a different type.
    target.mCoverImg = Utils.findRequiredViewAsType(source, R.id.mCoverImg, "field 'mCoverImg'", RoundCornerImageView.class);
    target.mCourseTitleTv = Utils.findRequiredViewAsType(source, R.id.mCourseTitleTv, "field 'mCourseTitleTv'", TextView.class);
    target.mCoursePriceTv = Utils.findRequiredViewAsType(source, R.id.mCoursePriceTv, "field 'mCoursePriceTv'", TextView.class);
    target.mArrowImg = Utils.findRequiredViewAsType(source, R.id.mArrowImg, "field 'mArrowImg'", ImageView.class);
    target.mDeductionTv = Utils.findRequiredViewAsType(source, R.id.mDeductionTv, "field 'mDeductionTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mCouponLayout, "field 'mCouponLayout' and method 'onViewClicked'");
    target.mCouponLayout = Utils.castView(view, R.id.mCouponLayout, "field 'mCouponLayout'", RelativeLayout.class);
    mCouponLayoutView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
    // handled, so a rapid double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mWeChatPayImg, "field 'mWeChatPayImg' and method 'onViewClicked'");
    target.mWeChatPayImg = Utils.castView(view, R.id.mWeChatPayImg, "field 'mWeChatPayImg'", ImageView.class);
    mWeChatPayImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mAliPayImg, "field 'mAliPayImg' and method 'onViewClicked'");
    target.mAliPayImg = Utils.castView(view, R.id.mAliPayImg, "field 'mAliPayImg'", ImageView.class);
    mAliPayImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mPayBtn, "field 'mPayBtn' and method 'onViewClicked'");
    target.mPayBtn = Utils.castView(view, R.id.mPayBtn, "field 'mPayBtn'", Button.class);
    mPayBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRealPayTv = Utils.findRequiredViewAsType(source, R.id.mRealPayTv, "field 'mRealPayTv'", TextView.class);
    target.isUseCouponTv = Utils.findRequiredViewAsType(source, R.id.isUseCouponTv, "field 'isUseCouponTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mIsReadImg, "field 'mIsReadImg' and method 'onViewClicked'");
    target.mIsReadImg = Utils.castView(view, R.id.mIsReadImg, "field 'mIsReadImg'", ImageView.class);
    mIsReadImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The agreement text has no field in the activity; it is bound only for its click, which
    // onViewClicked treats like the checkbox.
    view = Utils.findRequiredView(source, R.id.mCourseRuleTv, "method 'onViewClicked'");
    mCourseRuleTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clearing target first means a second call finds it null and throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    PaymentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCoverImg = null;
    target.mCourseTitleTv = null;
    target.mCoursePriceTv = null;
    target.mArrowImg = null;
    target.mDeductionTv = null;
    target.mCouponLayout = null;
    target.mWeChatPayImg = null;
    target.mAliPayImg = null;
    target.mPayBtn = null;
    target.mRealPayTv = null;
    target.isUseCouponTv = null;
    target.mIsReadImg = null;

    // Each anonymous listener references the activity, so it is removed from its view to let the
    // activity be released.
    mCouponLayoutView.setOnClickListener(null);
    mCouponLayoutView = null;
    mWeChatPayImgView.setOnClickListener(null);
    mWeChatPayImgView = null;
    mAliPayImgView.setOnClickListener(null);
    mAliPayImgView = null;
    mPayBtnView.setOnClickListener(null);
    mPayBtnView = null;
    mIsReadImgView.setOnClickListener(null);
    mIsReadImgView = null;
    mCourseRuleTvView.setOnClickListener(null);
    mCourseRuleTvView = null;
  }
}
