/*
 * Callbacks for a course detail screen, where each result arrives through its own method, so the
 * screen can fill in course info, user info, coupons and other parts independently.
 */
package com.ralvavik.kaoyantong.persenter.iView;

import com.ralvavik.kaoyantong.base.IBaseView;
import com.ralvavik.kaoyantong.bean.BaiJiaYunToken;
import com.ralvavik.kaoyantong.bean.CourseCouponBean;
import com.ralvavik.kaoyantong.bean.CourseInfoBean;
import com.ralvavik.kaoyantong.bean.PinTuanListBean;
import com.ralvavik.kaoyantong.bean.UserInfoBean;
import com.ralvavik.kaoyantong.bean.base.PageBean;

import java.util.List;

/**
 * Function：课程详情
 */
public interface ICourseDetailsView extends IBaseView {

    void onShowCourseDetails(CourseInfoBean courseInfoList);

    void onShowUserInfo(UserInfoBean userInfo);

    void onShowShareCourseCode(String result);

    void onShowBaiJiaYunToken(BaiJiaYunToken token);

    void onShowPinTuanListResult(List<PinTuanListBean> pinTuanListResult);

    /**
     * The learn-record and coupon-receipt results are plain Object, with no declared structure.
     */
    void onShowLearnRecordResult(Object result);

    /**
     * Coupons come wrapped in a PageBean, unlike the plain lists the other callbacks here take.
     */
    void onShowCourseCouponResult(PageBean<List<CourseCouponBean>> pageData);

    void onShowReceiveCouponResult(Object result);

    void onShowFreePayResult(List<String> result);
}
