/*
 * Wires a MemberCenterActivity to its layout. The constructor looks up each required view under a
 * root, stores it in the activity's fields, and attaches a click listener that forwards to the
 * activity's single onViewClicked handler; unbind reverses this. The nine click targets are also
 * kept in this object's own fields, because four of them (send, exchange, coupon and more-goods)
 * have no field on the activity and unbind needs every one to detach its listener. Build it only
 * after the activity's content view is set, and call unbind once; a second call throws.
 */
package com.ralvavik.kaoyantong.ui.activity.member;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kennyc.view.MultiStateView;
import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.widgets.CircleImageView;
import com.ralvavik.kaoyantong.widgets.MyRecyclerView;
import com.ralvavik.kaoyantong.widgets.ObservableScrollView;
import com.ralvavik.kaoyantong.widgets.TitleLayout;

public class MemberCenterActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which sets it to null and uses that null as the
   * already-unbound marker.
   */
  private MemberCenterActivity target;

  /**
   * Kept only so unbind can clear the listener it attached; the same holds for the other eight
   * View fields below.
   */
  private View backBlackImgView;

  private View weChatLayoutView;

  private View aLiLayoutView;

  private View balanceLayoutView;

  private View openVipBtnView;

  private View sendVipLayoutView;

  private View exchangeVipLayoutView;

  private View couponLayoutView;

  private View moreGoodsTvView;

  @UiThread
  public MemberCenterActivity_ViewBinding(MemberCenterActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set or each required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberCenterActivity_ViewBinding(final MemberCenterActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view: it is looked up once, cast into the
    // activity field where there is one, remembered in a field here, then given a listener.
    View view;
    // findRequiredViewAsType throws IllegalStateException naming the quoted field if the id is
    // absent or the view has another type, so a missing view never leaves a field silently null.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleLayout.class);
    target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", ImageView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", ObservableScrollView.class);
    view = Utils.findRequiredView(source, R.id.mBackBlackImg, "field 'mBackBlackImg' and method 'onViewClicked'");
    target.mBackBlackImg = Utils.castView(view, R.id.mBackBlackImg, "field 'mBackBlackImg'", ImageView.class);
    backBlackImgView = view;
    // The debouncing listener ignores rapid repeat clicks and passes the clicked view itself, so
    // the one handler can branch on its id; every click target here uses the same pattern.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitleBlackTv = Utils.findRequiredViewAsType(source, R.id.mTitleBlackTv, "field 'mTitleBlackTv'", TextView.class);
    target.mHeaderLayout = Utils.findRequiredViewAsType(source, R.id.mHeaderLayout, "field 'mHeaderLayout'", LinearLayout.class);
    target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.mTitleLayout, "field 'mTitleLayout'", LinearLayout.class);
    target.mPhotoImg = Utils.findRequiredViewAsType(source, R.id.mPhotoImg, "field 'mPhotoImg'", CircleImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.mNameTv, "field 'mNameTv'", TextView.class);
    target.mVipImg = Utils.findRequiredViewAsType(source, R.id.mVipImg, "field 'mVipImg'", ImageView.class);
    target.mVipValidDateTv = Utils.findRequiredViewAsType(source, R.id.mVipValidDateTv, "field 'mVipValidDateTv'", TextView.class);
    // Lookups run in this order, so if an id is missing the exception stops binding part-way and
    // later fields and listeners stay unset.
    target.mVipTypeRv = Utils.findRequiredViewAsType(source, R.id.mVipTypeRv, "field 'mVipTypeRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.mWeChatLayout, "field 'mWeChatLayout' and method 'onViewClicked'");
    target.mWeChatLayout = Utils.castView(view, R.id.mWeChatLayout, "field 'mWeChatLayout'", LinearLayout.class);
    weChatLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mALiLayout, "field 'mALiLayout' and method 'onViewClicked'");
    target.mALiLayout = Utils.castView(view, R.id.mALiLayout, "field 'mALiLayout'", LinearLayout.class);
    aLiLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mBalanceLayout, "field 'mBalanceLayout' and method 'onViewClicked'");
    target.mBalanceLayout = Utils.castView(view, R.id.mBalanceLayout, "field 'mBalanceLayout'", LinearLayout.class);
    balanceLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCouponTv = Utils.findRequiredViewAsType(source, R.id.mCouponTv, "field 'mCouponTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mOpenVipBtn, "field 'mOpenVipBtn' and method 'onViewClicked'");
    target.mOpenVipBtn = Utils.castView(view, R.id.mOpenVipBtn, "field 'mOpenVipBtn'", Button.class);
    openVipBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mMyRecyclerView = Utils.findRequiredViewAsType(source, R.id.mMyRecyclerView, "field 'mMyRecyclerView'", MyRecyclerView.class);
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
    target.mTabRv = Utils.findRequiredViewAsType(source, R.id.mTabRv, "field 'mTabRv'", RecyclerView.class);
    // Found for its click only: the activity has no field for this view, so this object's field is
    // the only reference unbind can use, and the lookup still throws if the id is missing.
    view = Utils.findRequiredView(source, R.id.mSendVipLayout, "method 'onViewClicked'");
    sendVipLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mExchangeVipLayout, "method 'onViewClicked'");
    exchangeVipLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mCouponLayout, "method 'onViewClicked'");
    couponLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mMoreGoodsTv, "method 'onViewClicked'");
    moreGoodsTvView = view;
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
    // Copied to a local and then cleared before any field is touched, so a second call sees null
    // and throws instead of running again.
    MemberCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the activity's view references lets the views be collected even while the activity
    // object itself is still held.
    target.mTitleBar = null;
    target.background = null;
    target.mScrollView = null;
    target.mBackBlackImg = null;
    target.mTitleBlackTv = null;
    target.mHeaderLayout = null;
    target.mTitleLayout = null;
    target.mPhotoImg = null;
    target.mNameTv = null;
    target.mVipImg = null;
    target.mVipValidDateTv = null;
    target.mVipTypeRv = null;
    target.mWeChatLayout = null;
    target.mALiLayout = null;
    target.mBalanceLayout = null;
    target.mCouponTv = null;
    target.mOpenVipBtn = null;
    target.mMyRecyclerView = null;
    target.multiStateView = null;
    target.mTabRv = null;

    // Each listener holds the activity through target, so detaching it breaks the view-to-activity
    // link; all nine views are non-null here because the constructor either set them all or threw.
    backBlackImgView.setOnClickListener(null);
    backBlackImgView = null;
    weChatLayoutView.setOnClickListener(null);
    weChatLayoutView = null;
    aLiLayoutView.setOnClickListener(null);
    aLiLayoutView = null;
    balanceLayoutView.setOnClickListener(null);
    balanceLayoutView = null;
    openVipBtnView.setOnClickListener(null);
    openVipBtnView = null;
    sendVipLayoutView.setOnClickListener(null);
    sendVipLayoutView = null;
    exchangeVipLayoutView.setOnClickListener(null);
    exchangeVipLayoutView = null;
    couponLayoutView.setOnClickListener(null);
    couponLayoutView = null;
    moreGoodsTvView.setOnClickListener(null);
    moreGoodsTvView = null;
  }
}
