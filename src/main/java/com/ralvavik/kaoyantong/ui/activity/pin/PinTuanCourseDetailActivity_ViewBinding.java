/*
 * Connects the views of PinTuanCourseDetailActivity's layout to that activity's fields, and sends
 * clicks on seven of them to its onViewClicked method. The constructor looks up each view by
 * resource id under a root view, checks its class and stores it on the activity. For clickable
 * views it also keeps the view in a field of this object. unbind later undoes both steps, so the
 * constructor must run before unbind, and unbind may run only once per instance.
 */
package com.ralvavik.kaoyantong.ui.activity.pin;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.widgets.MyJzvdStd;
import com.ralvavik.kaoyantong.widgets.TitleLayout;

/**
 * The activity whose fields are filled. unbind sets this to null, and that is how a repeated
 * unbind is detected.
 */
public class PinTuanCourseDetailActivity_ViewBinding implements Unbinder {
  private PinTuanCourseDetailActivity target;

  /**
   * Each of the seven view fields holds a clicked view only so that unbind can remove its listener
   * after the activity's own field has been cleared.
   */
  private View detailsLayoutView;

  private View catalogueLayoutView;

  private View exerciseLayoutView;

  private View containLayoutView;

  private View buyNowBtnView;

  private View signUpBtnView;

  private View pinTuanBtnView;

  /**
   * Uses the window's decor view as the search root, so it only finds views once the activity's
   * content view has been set. Called earlier, the first required lookup fails.
   */
  @UiThread
  public PinTuanCourseDetailActivity_ViewBinding(PinTuanCourseDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call throws IllegalStateException with the given description when the id is
   * not under source. castView and the AsType lookups throw when the view found is not of the
   * stated class. A layout that lacks or retypes any of these ids therefore fails here, not later
   * through a null field.
   */
  @UiThread
  public PinTuanCourseDetailActivity_ViewBinding(final PinTuanCourseDetailActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view: it holds the view through lookup, cast, saving and listener
    // setup.
    View view;
    target.mCoverImg = Utils.findRequiredViewAsType(source, R.id.mCoverImg, "field 'mCoverImg'", ImageView.class);
    target.mCourseDateTv = Utils.findRequiredViewAsType(source, R.id.mCourseDateTv, "field 'mCourseDateTv'", TextView.class);
    target.mCourseCountTv = Utils.findRequiredViewAsType(source, R.id.mCourseCountTv, "field 'mCourseCountTv'", TextView.class);
    target.mCoursePriceOneTv = Utils.findRequiredViewAsType(source, R.id.mCoursePriceOneTv, "field 'mCoursePriceOneTv'", TextView.class);
    // Line views are bound as plain View, with no class check.
    target.mDetailsLine = Utils.findRequiredView(source, R.id.mDetailsLine, "field 'mDetailsLine'");
    view = Utils.findRequiredView(source, R.id.mDetailsLayout, "field 'mDetailsLayout' and method 'onViewClicked'");
    target.mDetailsLayout = Utils.castView(view, R.id.mDetailsLayout, "field 'mDetailsLayout'", RelativeLayout.class);
    detailsLayoutView = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has run the
    // re-enable step posted after an accepted click. That flag is shared by all such listeners, so
    // a quick double tap reaches onViewClicked once. Every listener passes the clicked view, so
    // onViewClicked must tell the seven sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is the final constructor parameter captured by this listener, so the view keeps
        // the activity reachable until unbind removes the listener.
        target.onViewClicked(p0);
      }
    });
    target.mCatalogueLine = Utils.findRequiredView(source, R.id.mCatalogueLine, "field 'mCatalogueLine'");
    view = Utils.findRequiredView(source, R.id.mCatalogueLayout, "field 'mCatalogueLayout' and method 'onViewClicked'");
    target.mCatalogueLayout = Utils.castView(view, R.id.mCatalogueLayout, "field 'mCatalogueLayout'", RelativeLayout.class);
    catalogueLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mExerciseLine = Utils.findRequiredView(source, R.id.mExerciseLine, "field 'mExerciseLine'");
    view = Utils.findRequiredView(source, R.id.mExerciseLayout, "field 'mExerciseLayout' and method 'onViewClicked'");
    target.mExerciseLayout = Utils.castView(view, R.id.mExerciseLayout, "field 'mExerciseLayout'", RelativeLayout.class);
    exerciseLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Lookups run in the order written. The first missing id stops the constructor, so later
    // fields stay unset and later views get no listener.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager2.class);
    target.mCoursePriceTwoTv = Utils.findRequiredViewAsType(source, R.id.mCoursePriceTwoTv, "field 'mCoursePriceTwoTv'", TextView.class);
    target.mSignUpNumTv = Utils.findRequiredViewAsType(source, R.id.mSignUpNumTv, "field 'mSignUpNumTv'", TextView.class);
    target.mSignUpLayout = Utils.findRequiredViewAsType(source, R.id.mSignUpLayout, "field 'mSignUpLayout'", RelativeLayout.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.mAppBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.jzvdStd = Utils.findRequiredViewAsType(source, R.id.jzvdStd, "field 'jzvdStd'", MyJzvdStd.class);
    target.mContainLine = Utils.findRequiredView(source, R.id.mContainLine, "field 'mContainLine'");
    view = Utils.findRequiredView(source, R.id.mContainLayout, "field 'mContainLayout' and method 'onViewClicked'");
    target.mContainLayout = Utils.castView(view, R.id.mContainLayout, "field 'mContainLayout'", RelativeLayout.class);
    containLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The buttons follow the same pattern as the tab rows, and all of them reach the one
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.mBuyNowBtn, "field 'mBuyNowBtn' and method 'onViewClicked'");
    target.mBuyNowBtn = Utils.castView(view, R.id.mBuyNowBtn, "field 'mBuyNowBtn'", Button.class);
    buyNowBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mDetailsTv = Utils.findRequiredViewAsType(source, R.id.mDetailsTv, "field 'mDetailsTv'", TextView.class);
    target.mCatalogueTv = Utils.findRequiredViewAsType(source, R.id.mCatalogueTv, "field 'mCatalogueTv'", TextView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.mTitleTv, "field 'mTitleTv'", TextView.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mJoinerNumTv = Utils.findRequiredViewAsType(source, R.id.mJoinerNumTv, "field 'mJoinerNumTv'", TextView.class);
    target.mPinTuanRuleTv = Utils.findRequiredViewAsType(source, R.id.mPinTuanRuleTv, "field 'mPinTuanRuleTv'", TextView.class);
    target.mJoinPinTuanTv = Utils.findRequiredViewAsType(source, R.id.mJoinPinTuanTv, "field 'mJoinPinTuanTv'", TextView.class);
    target.mCanTuanLayout = Utils.findRequiredViewAsType(source, R.id.mCanTuanLayout, "field 'mCanTuanLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.mSignUpBtn, "field 'mSignUpBtn' and method 'onViewClicked'");
    target.mSignUpBtn = Utils.castView(view, R.id.mSignUpBtn, "field 'mSignUpBtn'", Button.class);
    signUpBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mPinTuanBtn, "field 'mPinTuanBtn' and method 'onViewClicked'");
    target.mPinTuanBtn = Utils.castView(view, R.id.mPinTuanBtn, "field 'mPinTuanBtn'", Button.class);
    pinTuanBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // After the last two lookups every field listed here is non-null on the activity.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", LinearLayout.class);
    target.mPinTuanLayout = Utils.findRequiredViewAsType(source, R.id.mPinTuanLayout, "field 'mPinTuanLayout'", LinearLayout.class);
    target.mIsFenXiaoTv = Utils.findRequiredViewAsType(source, R.id.mIsFenXiaoTv, "field 'mIsFenXiaoTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PinTuanCourseDetailActivity target = this.target;
    // On a second call target is already null, so the call throws. Callers must not unbind twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the check above still trips on a later call even if a step
    // below throws.
    this.target = null;

    // Nulling the activity's fields drops its references to the view tree. Code in the activity
    // that reads them after unbind gets null.
    target.mCoverImg = null;
    target.mCourseDateTv = null;
    target.mCourseCountTv = null;
    target.mCoursePriceOneTv = null;
    target.mDetailsLine = null;
    target.mDetailsLayout = null;
    target.mCatalogueLine = null;
    target.mCatalogueLayout = null;
    target.mExerciseLine = null;
    target.mExerciseLayout = null;
    target.viewPager = null;
    target.mCoursePriceTwoTv = null;
    target.mSignUpNumTv = null;
    target.mSignUpLayout = null;
    target.mAppBarLayout = null;
    target.jzvdStd = null;
    target.mContainLine = null;
    target.mContainLayout = null;
    target.mBuyNowBtn = null;
    target.mDetailsTv = null;
    target.mCatalogueTv = null;
    target.mTitleTv = null;
    target.mTitleBar = null;
    target.mRecyclerView = null;
    target.mJoinerNumTv = null;
    target.mPinTuanRuleTv = null;
    target.mJoinPinTuanTv = null;
    target.mCanTuanLayout = null;
    target.mSignUpBtn = null;
    target.mPinTuanBtn = null;
    target.mTabLayout = null;
    target.mPinTuanLayout = null;
    target.mIsFenXiaoTv = null;

    // Listeners are removed through this object's own copies because the activity's fields were
    // just cleared. This drops the link from each view to the activity held by its anonymous
    // listener.
    detailsLayoutView.setOnClickListener(null);
    detailsLayoutView = null;
    catalogueLayoutView.setOnClickListener(null);
    catalogueLayoutView = null;
    exerciseLayoutView.setOnClickListener(null);
    exerciseLayoutView = null;
    containLayoutView.setOnClickListener(null);
    containLayoutView = null;
    buyNowBtnView.setOnClickListener(null);
    buyNowBtnView = null;
    signUpBtnView.setOnClickListener(null);
    signUpBtnView = null;
    pinTuanBtnView.setOnClickListener(null);
    pinTuanBtnView = null;
  }
}
