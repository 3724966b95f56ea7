/*
 * Fetches one page of courses for a home tab and passes the page numbers and course list to the
 * view. getCourseList builds a multipart form, submits it through mApiServer, and the observer
 * forwards either the error or the page result.
 */
package com.ralvavik.kaoyantong.persenter;

import com.ralvavik.kaoyantong.base.BasePresenter;
import com.ralvavik.kaoyantong.bean.CourseInfoBean;
import com.ralvavik.kaoyantong.bean.base.PageBean;
import com.ralvavik.kaoyantong.http.BaseObserver;
import com.ralvavik.kaoyantong.http.LogUtil;
import com.ralvavik.kaoyantong.http.error.ApiException;
import com.ralvavik.kaoyantong.persenter.iView.IHomeCourseListView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

public class HomeCourseListPresenter  extends BasePresenter<IHomeCourseListView> {

    /**
     * The value must be a String at runtime, or the cast throws ClassCastException, so numbers go
     * through String.valueOf first.
     */
    private MultipartBody.Part createMultiPart(String key, Object value) {
        return MultipartBody.Part.createFormData(key, (String) value);
    }

    public void getCourseList(int categoryId, int page, String pagesize) {
        // With no view there is no one to receive the result, so no request is sent.
        if (getMvpView() == null) {
            return;
        }


        ArrayList<MultipartBody.Part> parts = new ArrayList<>();
        // Category 1 is sent as is_selected=1 with no category_id; any other id, e.g. 7, is sent
        // as category_id=7.
        if (categoryId != 1) {
            parts.add(createMultiPart("category_id", String.valueOf(categoryId)));
            LogUtil.d("分类: category_id = " + categoryId);
        } else {
            parts.add(createMultiPart("is_selected", "1"));
            LogUtil.d("精选：is_selected = 1");
        }

        // For categoryId 7 and page 2 the form holds category_id=7, pagesize, page=2 in that
        // order.
        parts.add(createMultiPart("pagesize", pagesize));
        parts.add(createMultiPart("page", String.valueOf(page)));

        mApiServer.toSubscribe(mApiServer.getApi().getCourseListNew(parts),
                new BaseObserver<PageBean<List<CourseInfoBean>>>(getMvpView(), false) {
                    @Override
                    protected void onError(ApiException e) {
                        if (getMvpView() != null) {
                            getMvpView().showError(e.getCode(), e.getMessage());
                        }
                    }

                    @Override
                    protected void onSuccess(PageBean<List<CourseInfoBean>> courseListBean) {
                        // The view is looked up again here, so a view that is null when the
                        // response arrives is skipped.
                        if (getMvpView() != null) {
                            getMvpView().onShowCourseList(courseListBean.getCurrentPage(),
                                    courseListBean.getLast_page(),
                                    courseListBean.getData());
                        }
                    }
                });
    }
}
