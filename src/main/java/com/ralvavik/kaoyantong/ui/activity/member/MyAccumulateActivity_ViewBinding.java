/*
 * Binds MyAccumulateActivity to its layout: required views are looked up under a root and stored
 * in the activity's fields, and the four click targets get listeners that all forward to
 * onViewClicked, which branches on the view id. Each click target is also kept here, including
 * more-goods, which has no activity field, so unbind can detach the listeners. The activity's
 * content view must be set before construction, and unbind works only once; a second call throws.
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
import com.ralvavik.kaoyantong.widgets.MyRecyclerView;
import com.ralvavik.kaoyantong.widgets.ObservableScrollView;

public class MyAccumulateActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which relies on this null to detect a repeated call.
   */
  private MyAccumulateActivity target;

  private View expressTvView;

  private View getPointsBtnView;

  private View backBlackImgView;

  private View moreGoodsTvView;

  @UiThread
  public MyAccumulateActivity_ViewBinding(MyAccumulateActivity target) {
    // Looks views up from the window's decor view, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAccumulateActivity_ViewBinding(final MyAccumulateActivity target, View source) {
    this.target = target;

    View view;
    // A missing or wrongly-typed view throws IllegalStateException naming the field, stopping
    // binding at that point.
    target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", ImageView.class);
    target.mMyPointsTv = Utils.findRequiredViewAsType(source, R.id.mMyPointsTv, "field 'mMyPointsTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mExpressTv, "field 'mExpressTv' and method 'onViewClicked'");
    target.mExpressTv = Utils.castView(view, R.id.mExpressTv, "field 'mExpressTv'", TextView.class);
    expressTvView = view;
    // The debouncing listener ignores rapid repeat clicks, then passes the view itself so the
    // handler can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mGetPointsBtn, "field 'mGetPointsBtn' and method 'onViewClicked'");
    target.mGetPointsBtn = Utils.castView(view, R.id.mGetPointsBtn, "field 'mGetPointsBtn'", Button.class);
    getPointsBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", ObservableScrollView.class);
    view = Utils.findRequiredView(source, R.id.mBackBlackImg, "field 'mBackBlackImg' and method 'onViewClicked'");
    target.mBackBlackImg = Utils.castView(view, R.id.mBackBlackImg, "field 'mBackBlackImg'", ImageView.class);
    backBlackImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitleBlackTv = Utils.findRequiredViewAsType(source, R.id.mTitleBlackTv, "field 'mTitleBlackTv'", TextView.class);
    target.mHeaderLayout = Utils.findRequiredViewAsType(source, R.id.mHeaderLayout, "field 'mHeaderLayout'", LinearLayout.class);
    target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.mTitleLayout, "field 'mTitleLayout'", LinearLayout.class);
    target.mTabRv = Utils.findRequiredViewAsType(source, R.id.mTabRv, "field 'mTabRv'", RecyclerView.class);
    target.mMyRecyclerView = Utils.findRequiredViewAsType(source, R.id.mMyRecyclerView, "field 'mMyRecyclerView'", MyRecyclerView.class);
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
    // Bound for its click only; this object's field is the sole reference to it, used by unbind.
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
    MyAccumulateActivity target = this.target;
    // Checked before anything is cleared, so a second call fails without touching the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.background = null;
    target.mMyPointsTv = null;
    target.mExpressTv = null;
    target.mGetPointsBtn = null;
    target.mScrollView = null;
    target.mBackBlackImg = null;
    target.mTitleBlackTv = null;
    target.mHeaderLayout = null;
    target.mTitleLayout = null;
    target.mTabRv = null;
    target.mMyRecyclerView = null;
    target.multiStateView = null;

    // Listeners capture the activity, so they are removed before the references are dropped; all
    // four views are non-null because construction either set them or threw.
    expressTvView.setOnClickListener(null);
    expressTvView = null;
    getPointsBtnView.setOnClickListener(null);
    getPointsBtnView = null;
    backBlackImgView.setOnClickListener(null);
    backBlackImgView = null;
    moreGoodsTvView.setOnClickListener(null);
    moreGoodsTvView = null;
  }
}
