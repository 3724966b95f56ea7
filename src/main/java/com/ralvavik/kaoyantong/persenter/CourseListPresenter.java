/*
 * Requests one page of the course list for a coupon as multipart form fields. The current page,
 * last page and course data go to the attached ICourseListView, or the error code and message on
 * failure.
 */
package com.ralvavik.kaoyantong.persenter;

import com.ralvavik.kaoyantong.base.BasePresenter;
import com.ralvavik.kaoyantong.bean.CourseInfoBean;
import com.ralvavik.kaoyantong.bean.base.PageBean;
import com.ralvavik.kaoyantong.http.BaseObserver;
import com.ralvavik.kaoyantong.http.error.ApiException;
import com.ralvavik.kaoyantong.persenter.iView.ICourseListView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

public class CourseListPresenter extends BasePresenter<ICourseListView> {

    /**
     * Casts value to String; every caller here passes a String, including String.valueOf(page).
     */
    private MultipartBody.Part createMultiPart(String key, Object value) {
        return MultipartBody.Part.createFormData(key, (String) value);
    }

    /**
     * 课程列表
     * @param page 页码
     * @param pageSize 每页数量
     * @param couponId 优惠券id
     */
    public void getCourseList(String couponId, int page, String pageSize) {
        if (getMvpView() == null) return;

        ArrayList<MultipartBody.Part> list = new ArrayList<>();
        // is_free is fixed at "0" on every request; couponId and pageSize are sent as given, while
        // page is converted from int.
        list.add(createMultiPart("is_free", "0"));
        list.add(createMultiPart("coupon_id", couponId));
        list.add(createMultiPart("pagesize", pageSize));
        list.add(createMultiPart("page", String.valueOf(page)));
        mApiServer.toSubscribe(mApiServer.getApi().getCourseListNew(list), new BaseObserver<PageBean<List<CourseInfoBean>>>(getMvpView(), false) {
            @Override
            protected void onError(ApiException e) {
                if (getMvpView() != null) {
                    getMvpView().showError(e.getCode(), e.getMessage());
                }
            }

            @Override
            protected void onSuccess(PageBean<List<CourseInfoBean>> bean) {
                if (getMvpView() != null) {
                    // Current page, last page and items are passed separately, so the view
                    // receives the paging state together with the data.
                    getMvpView().onShowCourseList(bean.getCurrentPage(),bean.getLast_page(), bean.getData());
                }
            }
        });

    }
}
