package com.ralvavik.kaoyantong.persenter;

import com.ralvavik.kaoyantong.base.BasePresenter;
import com.ralvavik.kaoyantong.bean.CourseInfoBean;
import com.ralvavik.kaoyantong.bean.base.PageBean;
import com.ralvavik.kaoyantong.http.BaseObserver;
import com.ralvavik.kaoyantong.http.error.ApiException;
import com.ralvavik.kaoyantong.persenter.iView.ICourseListView;

import java.util.ArrayList;
import java.util.List;

import n.b0;

public class CourseListPresenter extends BasePresenter<ICourseListView> {

    private b0.c_2 createMultiPart(String key, Object value) {
        return b0.c_2.f(key, (String) value);
    }

    /**
     * 课程列表
     * @param page 页码
     * @param pageSize 每页数量
     * @param couponId 优惠券id
     */
    public void getCourseList(String couponId, int page, String pageSize) {
        if (getMvpView() == null) return;

        ArrayList<b0.c_2> list = new ArrayList<>();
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
                    getMvpView().onShowCourseList(bean.getCurrentPage(),bean.getLast_page(), bean.getData());
                }
            }
        });

    }
}
