/*
 * Builds requests for the user's course lists, calendar schedule, one-day schedule and history
 * flag. Each request goes through mApiServer.toSubscribe with a BaseObserver, and the result or
 * error is handed to the attached ICourseFragmentView. Every public method returns before sending
 * anything when no view is attached. Every callback checks again, because the view can be detached
 * while the request is in flight. In getMyCourseList the type argument picks both the form fields
 * sent and the view callback that receives the list; getOneDayData reuses the calendar endpoint
 * with a range covering one whole day.
 */
package com.ralvavik.kaoyantong.persenter;

import com.ralvavik.kaoyantong.base.BasePresenter;
import com.ralvavik.kaoyantong.bean.CourseCalendarBean;
import com.ralvavik.kaoyantong.bean.MyCourseBean;
import com.ralvavik.kaoyantong.http.BaseObserver;
import com.ralvavik.kaoyantong.http.LogUtil;
import com.ralvavik.kaoyantong.http.error.ApiException;
import com.ralvavik.kaoyantong.persenter.iView.ICourseFragmentView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

public class CourseFragmentPre extends BasePresenter<ICourseFragmentView> {

    /**
     * The value is cast to String, so a non-String argument would throw ClassCastException; every
     * caller in this class passes a String literal or the result of String.valueOf.
     */
    private MultipartBody.Part createMultiPart(String key, Object value) {
        return MultipartBody.Part.createFormData(key, (String) value);
    }

    /**
     * 我的课程list
     * * type参是否是特训营： 1 特训营 0 直播
     * is_history   是否是历史课程
     * is_ecent_purchase 是否最近购买
     * @param type 0 最近购买 1特训营 2直播课 3录播课 其他 历史课
     */
    public void getMyCourseList(int type) {
        // Without a view there is nowhere to deliver the result, so no request is made.
        if (getMvpView() == null) return;

        ArrayList<MultipartBody.Part> list = new ArrayList<>();
        // Sent for every type, ahead of the type-specific fields.
        list.add(createMultiPart("is_hidden", "0"));
        if(type==0){
            list.add(createMultiPart("is_ecent_purchase", "1"));
        }else if(type==1){
            list.add(createMultiPart("type", "1"));
            list.add(createMultiPart("is_history", "0"));

        }else if(type==2){
            list.add(createMultiPart("type", "0"));
            // Two parts under the same "is_live[]" name send both values 1 and 2 as an array for
            // type 2, while type 3 sends the single value 0.
            list.add(createMultiPart("is_live[]", "1"));
            list.add(createMultiPart("is_live[]", "2"));
            list.add(createMultiPart("is_history", "0"));
        }else if(type==3){
            list.add(createMultiPart("type", "0"));
            list.add(createMultiPart("is_live[]", "0"));
            list.add(createMultiPart("is_history", "0"));
        }else {
            list.add(createMultiPart("is_history", "1"));
        }

        mApiServer.toSubscribe(mApiServer.getApi().getMyCourseList(list), new BaseObserver<List<MyCourseBean>>(getMvpView(), false) {
            @Override
            protected void onError(ApiException e) {
                // The fragment may have been detached between sending and the response, hence the
                // repeated null check.
                if (getMvpView() != null) {
                    getMvpView().showError(e.getCode(), e.getMessage());
                }
            }

            @Override
            protected void onSuccess(List<MyCourseBean> roomBeans) {
                if (getMvpView() != null) {
                    // The list is routed by the same type; type 0 has no branch of its own, so its
                    // recent-purchase list arrives at onShowHistoryCourseList, like any value
                    // outside 1 to 3.
                    if(type == 1){
                        getMvpView().onShowGroupCourseList(roomBeans);
                    }else if(type == 2){
                        getMvpView().onShowLiveTelecastCourseList(roomBeans);
                    }else if(type == 3){
                        getMvpView().onShowRecordedCourseList(roomBeans);
                    }else{
                        getMvpView().onShowHistoryCourseList(roomBeans);
                    }

                }
            }
        });
    }

    /**
     * 获取日历课程表
     *
     * @param start_time 开始时间
     * @param end_time   结束时间
     */
    public void getCalendarData(String start_time, String end_time) {
        if (getMvpView() == null) return;

        mApiServer.toSubscribe(mApiServer.getApi().getCalendarData(start_time, end_time), new BaseObserver<List<CourseCalendarBean>>(getMvpView(), false) {
            @Override
            protected void onError(ApiException e) {
                if (getMvpView() != null) {
                    getMvpView().showError(e.getCode(), e.getMessage());
                }
            }

            @Override
            protected void onSuccess(List<CourseCalendarBean> roomBeans) {
                if (getMvpView() != null) {

                    getMvpView().onShowCalendarData(roomBeans);
                }
            }
        });
    }

    //获取一天数据
    public void getOneDayData(String selectDate) {
        if (getMvpView() == null) return;

        // A selectDate D becomes the range "D 00:00:00" to "D 23:59:59", so selectDate must hold
        // only the date part.
        String start_time = selectDate + " 00:00:00";
        String end_time = selectDate + " 23:59:59";

        mApiServer.toSubscribe(mApiServer.getApi().getCalendarData(start_time, end_time), new BaseObserver<List<CourseCalendarBean>>(getMvpView(), false) {
            @Override
            protected void onError(ApiException e) {
                if (getMvpView() != null) {
                    getMvpView().showError(e.getCode(), e.getMessage());
                }
            }

            @Override
            protected void onSuccess(List<CourseCalendarBean> roomBeans) {
                if (getMvpView() != null) {

                    // Same endpoint as getCalendarData, but the result goes to onShowOneDayData so
                    // the view can tell a single day from a calendar range.
                    getMvpView().onShowOneDayData(roomBeans);
                }
            }
        });
    }




    /**
     * Sends is_history as "1" when isHistory is true and "0" otherwise, together with the course
     * id as a string.
     */
    public void historyCourse(boolean isHistory, int id) {

        if (getMvpView() == null) return;
        ArrayList<MultipartBody.Part> list = new ArrayList<>();
        if(isHistory){
            list.add(createMultiPart("is_history", "1"));
        }else{
            list.add(createMultiPart("is_history", "0"));
        }

        list.add(createMultiPart("id", String.valueOf(id)));
        LogUtil.d("is_history: "+(isHistory?"1":"0")+" id: "+id);
        // The response body is read as a plain Object and ignored; the view only learns that the
        // call succeeded.
        mApiServer.toSubscribe(mApiServer.getApi().historyCourse(list), new BaseObserver<Object>(getMvpView(), false) {
            @Override
            protected void onError(ApiException e) {
                if (getMvpView() != null) {
                    getMvpView().showError(e.getCode(), e.getMessage());
                }
            }

            @Override
            protected void onSuccess(Object object) {
                if (getMvpView() != null) {
                    getMvpView().onShowHistoryCourseResult();
                }
            }
        });
    }


}
