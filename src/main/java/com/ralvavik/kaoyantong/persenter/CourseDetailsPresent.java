/*
 * Serves the course details view: it loads the course, its coupon list, the PinTuan list, a share
 * code, user info and a BaiJiaYun token, and it sends learning progress, free enrolment and coupon
 * claims. Apart from completionEvent, whose callbacks are empty, every method follows one path. It
 * returns when no view is attached, builds the request from mApiServer.getApi() and subscribes
 * with a BaseObserver. It then re-checks the view and routes the result, or the error code and
 * message, to an ICourseDetailsView callback. The requests are independent and share no state.
 */
package com.ralvavik.kaoyantong.persenter;

import com.ralvavik.kaoyantong.base.BasePresenter;
import com.ralvavik.kaoyantong.bean.BaiJiaYunToken;
import com.ralvavik.kaoyantong.bean.CourseCouponBean;
import com.ralvavik.kaoyantong.bean.CourseInfoBean;
import com.ralvavik.kaoyantong.bean.PinTuanListBean;
import com.ralvavik.kaoyantong.bean.UserInfoBean;
import com.ralvavik.kaoyantong.bean.base.PageBean;
import com.ralvavik.kaoyantong.http.BaseObserver;
import com.ralvavik.kaoyantong.http.error.ApiException;
import com.ralvavik.kaoyantong.persenter.iView.ICourseDetailsView;

import java.util.List;

public class CourseDetailsPresent extends BasePresenter<ICourseDetailsView> {

    /**
     * 获取课程详情
     * @param courseId 课程id
     */
    public void getCourseDetails(String courseId){
        // The observer gets true as its second argument here, as in payFreeCourse,
        // getCourseCouponList, receiveCourseCoupon and getBaiJiaYunToken; the remaining methods
        // pass false.
        if (getMvpView()==null)return;
        mApiServer.toSubscribe(mApiServer.getApi().getCourseDetails(courseId),new BaseObserver<CourseInfoBean>(getMvpView(),true) {
            @Override
            protected void onError(ApiException ex) {
                if (getMvpView()!=null)getMvpView().showError(ex.getCode(),ex.getMessage());
            }

            @Override
            protected void onSuccess(CourseInfoBean bean) {
                if (getMvpView()!=null)getMvpView().onShowCourseDetails(bean);
            }
        });
    }

    public void learnRecord(String courseId,int chapter_id,int lesson_id,long watch_seconds,int is_completed){
        if (getMvpView()==null)return;
        // Every numeric argument becomes a string before the call, e.g. chapter_id 4, lesson_id
        // 12, watch_seconds 360 and is_completed 1 are sent as "4", "12", "360" and "1".
        mApiServer.toSubscribe(mApiServer.getApi().learnRecord(courseId,String.valueOf(chapter_id),String.valueOf(lesson_id)
                ,String.valueOf(watch_seconds),String.valueOf(is_completed)),new BaseObserver<Object>(getMvpView(),false) {
            @Override
            protected void onError(ApiException ex) {
                if (getMvpView()!=null)getMvpView().showError(ex.getCode(),ex.getMessage());
            }

            @Override
            protected void onSuccess(Object bean) {
                // The untyped response object goes to onShowLearnRecordResult as received.
                if (getMvpView()!=null)getMvpView().onShowLearnRecordResult(bean);
            }
        });
    }

    /**
     * Both callbacks are empty, so neither success nor an error reaches the view; the view check
     * only decides whether the request is sent at all.
     */
    public void completionEvent(String eventId){
        if (getMvpView()==null)return;
        mApiServer.toSubscribe(mApiServer.getApi().completionEvent(eventId),new BaseObserver<Object>(getMvpView(),false) {
            @Override
            protected void onError(ApiException ex) {
            }

            @Override
            protected void onSuccess(Object bean) {
            }
        });
    }


    public void payFreeCourse(String courseId){
        if (getMvpView()==null)return;
        mApiServer.toSubscribe(mApiServer.getApi().payFreeCourse(courseId),new BaseObserver<List<String>>(getMvpView(),true) {
            @Override
            protected void onError(ApiException ex) {
                if (getMvpView()!=null)getMvpView().showError(ex.getCode(),ex.getMessage());
            }

            @Override
            protected void onSuccess(List<String> bean) {
                // The list of strings returned by payFreeCourse is handed to onShowFreePayResult
                // as is.
                if (getMvpView()!=null)getMvpView().onShowFreePayResult(bean);
            }
        });
    }

    /**
     * 获取可领取的优惠券列表
     */
    public void getCourseCouponList(String courseId){
        if (getMvpView()==null)return;
        // Only courseId varies; the other three arguments are the fixed strings "0", "10" and "1".
        // The whole PageBean, not just its data list, reaches the view.
        mApiServer.toSubscribe(mApiServer.getApi().getCourseCouponList("0",courseId,"10","1"),new BaseObserver<PageBean<List<CourseCouponBean>>>(getMvpView(),true) {
            @Override
            protected void onError(ApiException ex) {
                if (getMvpView()!=null)getMvpView().showError(ex.getCode(),ex.getMessage());
            }

            @Override
            protected void onSuccess(PageBean<List<CourseCouponBean>> bean) {
                if (getMvpView()!=null)getMvpView().onShowCourseCouponResult(bean);
            }
        });
    }

    /**
     * 领取优惠券
     */
    public void receiveCourseCoupon(String id){
        if (getMvpView()==null)return;
        // The coupon id is sent unchanged and the untyped response goes to
        // onShowReceiveCouponResult.
        mApiServer.toSubscribe(mApiServer.getApi().receiveCourseCoupon(id),new BaseObserver<Object>(getMvpView(),true) {
            @Override
            protected void onError(ApiException ex) {
                if (getMvpView()!=null)getMvpView().showError(ex.getCode(),ex.getMessage());
            }

            @Override
            protected void onSuccess(Object bean) {
                if (getMvpView()!=null)getMvpView().onShowReceiveCouponResult(bean);
            }
        });
    }

    public void getBaiJiaYunToken(String roomId){
        if (getMvpView()==null)return;
        // Forwards the room id and passes the returned BaiJiaYunToken bean to the view unchanged.
        mApiServer.toSubscribe(mApiServer.getApi().getBaiJiaYunToken(roomId),new BaseObserver<BaiJiaYunToken>(getMvpView(),true) {
            @Override
            protected void onError(ApiException ex) {
                if (getMvpView()!=null)getMvpView().showError(ex.getCode(),ex.getMessage());
            }

            @Override
            protected void onSuccess(BaiJiaYunToken bean) {
                if (getMvpView()!=null)getMvpView().onShowBaiJiaYunToken(bean);
            }
        });
    }

    public void getShareCode(String id){
        if (getMvpView()==null)return;
        // The response is a plain string, delivered to onShowShareCourseCode.
        mApiServer.toSubscribe(mApiServer.getApi().getShareCode(id),new BaseObserver<String>(getMvpView(),false) {
            @Override
            protected void onError(ApiException ex) {
                if (getMvpView()!=null)getMvpView().showError(ex.getCode(),ex.getMessage());
            }

            @Override
            protected void onSuccess(String bean) {
                if (getMvpView()!=null)getMvpView().onShowShareCourseCode(bean);
            }
        });
    }

    public void getUserInfo(){
        if (getMvpView()==null)return;
        // Takes no parameters; the returned UserInfoBean goes to onShowUserInfo, and failures go
        // to showError.
        mApiServer.toSubscribe(mApiServer.getApi().getUserInfo(),new BaseObserver<UserInfoBean>(getMvpView(),false) {
            @Override
            protected void onError(ApiException ex) {
                if (getMvpView()!=null)getMvpView().showError(ex.getCode(),ex.getMessage());
            }

            @Override
            protected void onSuccess(UserInfoBean bean) {
                if (getMvpView()!=null)getMvpView().onShowUserInfo(bean);
            }
        });
    }

    public void getPinTuanList(String courseId,int groupId){
        if (getMvpView()==null)return;
        // groupId is stringified, so 7 becomes "7", and it is sent after the course id; the list
        // of PinTuanListBean reaches onShowPinTuanListResult.
        mApiServer.toSubscribe(mApiServer.getApi().getPinTuanList(courseId,String.valueOf(groupId)),new BaseObserver<List<PinTuanListBean>>(getMvpView(),false) {
            @Override
            protected void onError(ApiException ex) {
                if (getMvpView()!=null)getMvpView().showError(ex.getCode(),ex.getMessage());
            }

            @Override
            protected void onSuccess(List<PinTuanListBean> bean) {
                if (getMvpView()!=null)getMvpView().onShowPinTuanListResult(bean);
            }
        });
    }

}
