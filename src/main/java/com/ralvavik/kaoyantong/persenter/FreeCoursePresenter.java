/*
 * Builds a multipart form for a free course listing request and passes the returned
 * CourseResultBean to IFreeCourseView.
 */
package com.ralvavik.kaoyantong.persenter;

import com.ralvavik.kaoyantong.base.BasePresenter;
import com.ralvavik.kaoyantong.bean.CourseResultBean;
import com.ralvavik.kaoyantong.http.BaseObserver;
import com.ralvavik.kaoyantong.http.error.ApiException;
import com.ralvavik.kaoyantong.persenter.iView.IFreeCourseView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

public class FreeCoursePresenter extends BasePresenter<IFreeCourseView> {

    public FreeCoursePresenter() {
    }

    /**
     * value is cast to String, so passing any other type throws ClassCastException.
     */
    private MultipartBody.Part createMultiPart(String key, Object value) {
        return MultipartBody.Part.createFormData(key, (String) value);
    }

    public void getFreeCourseList(List<String> chooses, int page) {
        // Fixed fields are page size 10, is_free 1 and category_id 16, plus the requested page as
        // a string; for example, page 3 sends "3".
        ArrayList<MultipartBody.Part> map = new ArrayList<>();
        map.add(createMultiPart("pagesize", "10"));
        map.add(createMultiPart("page", String.valueOf(page)));
        map.add(createMultiPart("is_free", "1"));
        map.add(createMultiPart("category_id", "16"));
        // Each chosen value becomes its own is_live[] part: two choices add two parts, an empty
        // list adds none, and a null list throws here.
        for (String choose :
                chooses) {
            map.add(createMultiPart("is_live[]", choose));
        }

        // The form is built before this check, so with no view attached it is discarded unsent.
        if (getMvpView() == null) {
            return;
        }
        mApiServer.toSubscribe(mApiServer.getApi().getCourseList(map), new BaseObserver<CourseResultBean>(getMvpView(), false) {
            @Override
            protected void onError(ApiException e) {
                if (getMvpView() != null) {
                    getMvpView().showError(e.getCode(), e.getMessage());
                }
            }

            @Override
            protected void onSuccess(CourseResultBean bean) {
                if (getMvpView() != null) {
                    getMvpView().onShowCourseList(bean);
                }
            }
        });
    }
}
