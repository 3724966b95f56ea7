package com.ralvavik.kaoyantong.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.d1;
import androidx.annotation.i_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.c.c_2;
import butterknife.c.g_2;

import com.stx.xmarqueeview.XMarqueeView;
import com.youth.banner.Banner;
import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.widgets.MyRecyclerView;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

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

  @d1
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    target.mHeaderLayout = g_2.f(source, R.id.mHeaderLayout, "field 'mHeaderLayout'", LinearLayout.class);
    target.mJinQiZhiBoLayout = g_2.f(source, R.id.mJinQiZhiBoLayout, "field 'mJinQiZhiBoLayout'", LinearLayout.class);
    target.mTopBanner = g_2.f(source, R.id.mTopBanner, "field 'mTopBanner'", Banner.class);
    target.mSwipeRefreshLayout = g_2.f(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mFollowStudyTv = g_2.f(source, R.id.mFollowStudyTv, "field 'mFollowStudyTv'", TextView.class);
    target.mDotImg = g_2.f(source, R.id.mDotImg, "field 'mDotImg'", ImageView.class);
    View view;
    view = g_2.e(source, R.id.mRecentWatchLayout, "field 'mRecentWatchLayout' and method 'onViewClicked'");
    target.mRecentWatchLayout = g_2.c(view, R.id.mRecentWatchLayout, "field 'mRecentWatchLayout'", RelativeLayout.class);
    recentWatchLayoutView = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCourseCoverImg = g_2.f(source, R.id.mCourseCoverImg, "field 'mCourseCoverImg'", ImageView.class);
    target.mCourseNameTv = g_2.f(source, R.id.mCourseNameTv, "field 'mCourseNameTv'", TextView.class);
    target.mJinQiZhiBoRv = g_2.f(source, R.id.mJinQiZhiBoRv, "field 'mJinQiZhiBoRv'", RecyclerView.class);
    target.mInfoRv = g_2.f(source, R.id.mInfoRv, "field 'mInfoRv'", MyRecyclerView.class);
    target.newsLine = g_2.e(source, R.id.newsLine, "field 'newsLine'");
    target.newsTabTv = g_2.f(source, R.id.newsTabTv, "field 'newsTabTv'", TextView.class);
    target.policyLine = g_2.e(source, R.id.policyLine, "field 'policyLine'");
    target.policyTabTv = g_2.f(source, R.id.policyTabTv, "field 'policyTabTv'", TextView.class);
    target.mCourseRv = g_2.f(source, R.id.mCourseRv, "field 'mCourseRv'", MyRecyclerView.class);
    target.mAdvertisementImg = g_2.f(source, R.id.mAdvertisementImg, "field 'mAdvertisementImg'", ImageView.class);
    view = g_2.e(source, R.id.marqueeView, "field 'marqueeView' and method 'onViewClicked'");
    target.marqueeView = g_2.c(view, R.id.marqueeView, "field 'marqueeView'", XMarqueeView.class);
    marqueeViewClick = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = g_2.e(source, R.id.mFollowStudy, "method 'onViewClicked'");
    followStudyView = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    view = g_2.e(source, R.id.mCreditCourseLayout, "method 'onViewClicked'");
    creditCourseLayoutView = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    view = g_2.e(source, R.id.policyLiveTelecastLayout, "method 'onViewClicked'");
    policyLiveTelecastLayoutView = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    view = g_2.e(source, R.id.mMBACourseLayout, "method 'onViewClicked'");
    mMBACourseLayoutView = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    view = g_2.e(source, R.id.mNoticeImg, "method 'onViewClicked'");
    noticeImgView = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    view = g_2.e(source, R.id.mRecentWatchCloseImg, "method 'onViewClicked'");
    recentWatchCloseImgView = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    view = g_2.e(source, R.id.mRecentWatchPlayImg, "method 'onViewClicked'");
    recentWatchPlayImgView = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    view = g_2.e(source, R.id.mMoreZhiBoTv, "method 'onViewClicked'");
    moreZhiBoTvView = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    view = g_2.e(source, R.id.newsLayout, "method 'onViewClicked'");
    newsLayoutView = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    view = g_2.e(source, R.id.policyLayout, "method 'onViewClicked'");
    policyLayoutView = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    view = g_2.e(source, R.id.mMoreInfoTv, "method 'onViewClicked'");
    moreInfoTvView = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    view = g_2.e(source, R.id.mMoreCourseTv, "method 'onViewClicked'");
    moreCourseTvView = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    view = g_2.e(source, R.id.mDocumentImg, "method 'onViewClicked'");
    documentImgView = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @i_2
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    recentWatchLayoutView.setOnClickListener(null);
    recentWatchLayoutView = null;

    marqueeViewClick.setOnClickListener(null);
    marqueeViewClick = null;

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


    documentImgView.setOnClickListener(null);
    documentImgView = null;

  }
}
