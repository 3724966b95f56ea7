/*
 * Connects the home screen layout to HomeFragment by assigning eighteen view fields on the
 * fragment. It also attaches click listeners to fifteen views, and every listener forwards the
 * clicked view to the fragment's single onViewClicked method. The constructor looks up each view
 * by id in the given root and fails at once if one is missing or has the wrong class. Each
 * clickable view is also stored in a private field here, and unbind uses those references to
 * remove the listeners after nulling the fragment's fields. unbind may run only once, because a
 * second call throws.
 */
package com.ralvavik.kaoyantong.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.stx.xmarqueeview.XMarqueeView;
import com.youth.banner.Banner;
import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.widgets.MyRecyclerView;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled at the start of unbind. A null value means the bindings are
   * already cleared.
   */
  private HomeFragment target;

  /**
   * The clickable views are kept here only so unbind can detach their listeners. Several of them
   * are never assigned to any fragment field.
   */
  private View recentWatchLayoutView;
  private View marqueeViewClick;  //跑马灯

  private View followStudyView;//跟着学
  private View creditCourseLayoutView;//学分课程
  private View policyLiveTelecastLayoutView;//政策直播
  private View mMBACourseLayoutView;
  private View noticeImgView;//公告
  private View recentWatchCloseImgView;//关闭最近观看
  private View recentWatchPlayImgView;//播放最近观看
  private View moreZhiBoTvView;//更多直播
  private View newsLayoutView;
  private View policyLayoutView;
  private View moreInfoTvView;//更多资讯
  private View moreCourseTvView;//更多课程
  private View documentImgView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    target.mHeaderLayout = Utils.findRequiredViewAsType(source, R.id.mHeaderLayout, "field 'mHeaderLayout'", LinearLayout.class);
    target.mJinQiZhiBoLayout = Utils.findRequiredViewAsType(source, R.id.mJinQiZhiBoLayout, "field 'mJinQiZhiBoLayout'", LinearLayout.class);
    target.mTopBanner = Utils.findRequiredViewAsType(source, R.id.mTopBanner, "field 'mTopBanner'", Banner.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mFollowStudyTv = Utils.findRequiredViewAsType(source, R.id.mFollowStudyTv, "field 'mFollowStudyTv'", TextView.class);
    target.mDotImg = Utils.findRequiredViewAsType(source, R.id.mDotImg, "field 'mDotImg'", ImageView.class);
    // This local variable is reused for every view that is both clickable and looked up separately
    // before any cast.
    View view;
    // The message names both the field and the method because this view is assigned to the
    // fragment and also receives clicks.
    view = Utils.findRequiredView(source, R.id.mRecentWatchLayout, "field 'mRecentWatchLayout' and method 'onViewClicked'");
    // castView checks the class after the lookup and throws with the field name if the view is not
    // a RelativeLayout.
    target.mRecentWatchLayout = Utils.castView(view, R.id.mRecentWatchLayout, "field 'mRecentWatchLayout'", RelativeLayout.class);
    recentWatchLayoutView = view;
    // ButterKnife's DebouncingOnClickListener shares one enabled flag across all such listeners
    // and re-enables it on the next main-thread pass. A quick double tap, even on two different
    // views, therefore calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener reaches the fragment through the final constructor parameter, not through
        // the field. Removing the listener in unbind is what stops later calls.
        target.onViewClicked(p0);
      }
    });
    target.mCourseCoverImg = Utils.findRequiredViewAsType(source, R.id.mCourseCoverImg, "field 'mCourseCoverImg'", ImageView.class);
    target.mCourseNameTv = Utils.findRequiredViewAsType(source, R.id.mCourseNameTv, "field 'mCourseNameTv'", TextView.class);
    target.mJinQiZhiBoRv = Utils.findRequiredViewAsType(source, R.id.mJinQiZhiBoRv, "field 'mJinQiZhiBoRv'", RecyclerView.class);
    target.mInfoRv = Utils.findRequiredViewAsType(source, R.id.mInfoRv, "field 'mInfoRv'", MyRecyclerView.class);
    // newsLine and policyLine are plain Views, so they are assigned without a cast.
    target.newsLine = Utils.findRequiredView(source, R.id.newsLine, "field 'newsLine'");
    target.newsTabTv = Utils.findRequiredViewAsType(source, R.id.newsTabTv, "field 'newsTabTv'", TextView.class);
    target.policyLine = Utils.findRequiredView(source, R.id.policyLine, "field 'policyLine'");
    target.policyTabTv = Utils.findRequiredViewAsType(source, R.id.policyTabTv, "field 'policyTabTv'", TextView.class);
    target.mCourseRv = Utils.findRequiredViewAsType(source, R.id.mCourseRv, "field 'mCourseRv'", MyRecyclerView.class);
    target.mAdvertisementImg = Utils.findRequiredViewAsType(source, R.id.mAdvertisementImg, "field 'mAdvertisementImg'", ImageView.class);
    // The marquee is both a fragment field and a click target. The listener goes on the marquee
    // view itself.
    view = Utils.findRequiredView(source, R.id.marqueeView, "field 'marqueeView' and method 'onViewClicked'");
    target.marqueeView = Utils.castView(view, R.id.marqueeView, "field 'marqueeView'", XMarqueeView.class);
    marqueeViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The message names only the method because this view is not stored on the fragment. From here
    // on, the only reference kept to each click target is the private field in this class.
    view = Utils.findRequiredView(source, R.id.mFollowStudy, "method 'onViewClicked'");
    followStudyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    // Every remaining click target follows the same three steps: look up the view, remember it,
    // and attach a listener that forwards to onViewClicked.
    view = Utils.findRequiredView(source, R.id.mCreditCourseLayout, "method 'onViewClicked'");
    creditCourseLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.policyLiveTelecastLayout, "method 'onViewClicked'");
    policyLiveTelecastLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.mMBACourseLayout, "method 'onViewClicked'");
    mMBACourseLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.mNoticeImg, "method 'onViewClicked'");
    noticeImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    // Both recent-watch icons and the recent-watch layout feed the same handler, which receives
    // the tapped view to tell them apart.
    view = Utils.findRequiredView(source, R.id.mRecentWatchCloseImg, "method 'onViewClicked'");
    recentWatchCloseImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.mRecentWatchPlayImg, "method 'onViewClicked'");
    recentWatchPlayImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.mMoreZhiBoTv, "method 'onViewClicked'");
    moreZhiBoTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.newsLayout, "method 'onViewClicked'");
    newsLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.policyLayout, "method 'onViewClicked'");
    policyLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.mMoreInfoTv, "method 'onViewClicked'");
    moreInfoTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.mMoreCourseTv, "method 'onViewClicked'");
    moreCourseTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    // This is the last click target. unbind detaches it last as well.
    view = Utils.findRequiredView(source, R.id.mDocumentImg, "method 'onViewClicked'");
    documentImgView = view;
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
    HomeFragment target = this.target;
    // A second call to unbind lands here because the target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any field work, so a repeated call fails fast instead of nulling the fields
    // again.
    this.target = null;

    // Nulls all eighteen assigned fields, so the fragment holds no view references after unbind.
    target.mHeaderLayout = null;
    target.mJinQiZhiBoLayout = null;
    target.mTopBanner = null;
    target.mSwipeRefreshLayout = null;
    target.mFollowStudyTv = null;
    target.mDotImg = null;
    target.mRecentWatchLayout = null;
    target.mCourseCoverImg = null;
    target.mCourseNameTv = null;
    target.mJinQiZhiBoRv = null;
    target.mInfoRv = null;
    target.newsLine = null;
    target.newsTabTv = null;
    target.policyLine = null;
    target.policyTabTv = null;
    target.mCourseRv = null;
    target.mAdvertisementImg = null;
    target.marqueeView = null;

    // Each listener is detached through the stored reference and then that reference is dropped.
    // Otherwise the views would keep listeners that still call the fragment.
    recentWatchLayoutView.setOnClickListener(null);
    recentWatchLayoutView = null;

    marqueeViewClick.setOnClickListener(null);
    marqueeViewClick = null;

    // These views were never assigned on the fragment, so the references in this class are the
    // only way to reach them here.
    followStudyView.setOnClickListener(null);
    followStudyView = null;


    creditCourseLayoutView.setOnClickListener(null);
    creditCourseLayoutView = null;


    policyLiveTelecastLayoutView.setOnClickListener(null);
    policyLiveTelecastLayoutView = null;


    mMBACourseLayoutView.setOnClickListener(null);
    mMBACourseLayoutView = null;

    noticeImgView.setOnClickListener(null);
    noticeImgView = null;

    recentWatchCloseImgView.setOnClickListener(null);
    recentWatchCloseImgView = null;

    recentWatchPlayImgView.setOnClickListener(null);
    recentWatchPlayImgView = null;

    moreZhiBoTvView.setOnClickListener(null);
    moreZhiBoTvView = null;


    newsLayoutView.setOnClickListener(null);
    newsLayoutView = null;


    policyLayoutView.setOnClickListener(null);
    policyLayoutView = null;


    moreInfoTvView.setOnClickListener(null);
    moreInfoTvView = null;


    moreCourseTvView.setOnClickListener(null);
    moreCourseTvView = null;


    // Last of the fifteen detach steps, matching the order in which the listeners were attached in
    // the constructor.
    documentImgView.setOnClickListener(null);
    documentImgView = null;

  }
}
