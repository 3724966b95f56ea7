/*
 * Callbacks for the home screen, where each section arrives through its own method, so sections
 * can be filled independently: top banner, unread count, recent watch record, recent live list,
 * course and news pages, carousel, user info, countdowns, activity advertisement and a course
 * result. The top banner comes wrapped in a PageBean, while the carousel arrives as a plain
 * HomeTopBannerBean list, so the two need different unpacking. Both paged callbacks take
 * currentPage and lastPage before their list.
 */
package com.ralvavik.kaoyantong.persenter.iView;

import com.ralvavik.kaoyantong.base.IBaseView;
import com.ralvavik.kaoyantong.bean.ActivityAdvertisementBean;
import com.ralvavik.kaoyantong.bean.CourseInfoBean;
import com.ralvavik.kaoyantong.bean.CourseResultBean;
import com.ralvavik.kaoyantong.bean.HomeTopBannerBean;
import com.ralvavik.kaoyantong.bean.NewsBean;
import com.ralvavik.kaoyantong.bean.OverplusDayBean;
import com.ralvavik.kaoyantong.bean.RecentLiveBean;
import com.ralvavik.kaoyantong.bean.RecentWatchRecordBean;
import com.ralvavik.kaoyantong.bean.UserInfoBean;
import com.ralvavik.kaoyantong.bean.base.PageBean;

import java.util.List;

/**
 * Function：首页View
 */
public interface IHomeView extends IBaseView {

    /**
     * 首页置顶广告
     *
     * @param advertisementBeans
     */
    void onShowTopBanner(PageBean<List<HomeTopBannerBean>> advertisementBeans);

    /**
     * 未读信息数量
     *
     * @param unReadNotice
     */
    void onShowUnReadNotice(Integer unReadNotice);

    /**
     * 最近观看记录
     *
     * @param lastWatchRecordBeans
     */
    void onShowRecentWatchRecord(RecentWatchRecordBean lastWatchRecordBeans);

    /**
     * 最新直播
     *
     * @param recentLiveBeans
     */
    void onShowRecentLive(List<RecentLiveBean> recentLiveBeans);

    /**
     * 正在热学,最新上课
     *
     * @param courseInfoBeanList
     */
    void onShowCourseList(int currentPage, int lastPage, List<CourseInfoBean> courseInfoBeanList);

    /**
     * 考研资讯
     *
     * @param newsBeanList
     */
    void onShowKaoYanNewsList(int currentPage, int lastPage, List<NewsBean> newsBeanList);

    /**
     * 首页轮播广告
     *
     * @param homeTopBannerBeanList
     */
    void onShowAdvertisementBanner(List<HomeTopBannerBean> homeTopBannerBeanList);

    /**
     * 个人信息
     *
     * @param userInfo
     */
    void onShowUserInfo(UserInfoBean userInfo);

    /**
     * 考研倒计时列表
     *
     * @param countdownList
     */
    void onShowExamCountdown(List<OverplusDayBean> countdownList);

    /**
     * Unlike the other members, it carries no data and only signals the not-logged-in state to the
     * view.
     */
    void showNoLogin();

    /**
     * 活动广告
     *
     * @param advertisement
     */
    void onShowActivityAdvertisement(ActivityAdvertisementBean advertisement);

    /**
     * Receives a whole CourseResultBean rather than a paged list.
     */
    void onShowTwoTwoFollowStudy(CourseResultBean mData);
}
