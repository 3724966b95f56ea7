/*
 * Fetches one page of credit courses for the attached ICreditCourseView, mapping two specific
 * error codes to their own callbacks instead of the generic error display.
 */
package com.ralvavik.kaoyantong.persenter;

import com.ralvavik.kaoyantong.base.BasePresenter;
import com.ralvavik.kaoyantong.bean.CourseInfoBean;
import com.ralvavik.kaoyantong.bean.base.PageBean;
import com.ralvavik.kaoyantong.http.BaseObserver;
import com.ralvavik.kaoyantong.http.error.ApiException;
import com.ralvavik.kaoyantong.persenter.iView.ICreditCourseView;

import java.util.List;

public class CreditCoursePre extends BasePresenter<ICreditCourseView> {

    public void getCreditCourseList(int isCredit, int page) {
        if (getMvpView() == null) return;
        // isCredit and page are sent as strings, and the page size is always "16".
        mApiServer.toSubscribe(mApiServer.getApi().getCreditCourseList(String.valueOf(isCredit), String.valueOf(page), "16"), new BaseObserver<PageBean<List<CourseInfoBean>>>(getMvpView(), false) {
            @Override
            protected void onError(ApiException e) {
                if (getMvpView() != null) {
                    // Code 505 calls shouldLogin and 10001 calls noApprobatorySchool with the
                    // server message; every other code goes to showError.
                    if(e.getCode() == 505){
                        getMvpView().shouldLogin();
                    }else if(e.getCode() == 10001){
                        getMvpView().noApprobatorySchool(e.getMessage());
                    }else{
                        getMvpView().showError(e.getCode(), e.getMessage());
                    }
                }
            }

            @Override
            protected void onSuccess(PageBean<List<CourseInfoBean>> bean) {
                if (getMvpView() != null) {
                    // Passes current page, last page and items, in that order.
                    getMvpView().onShowCreditCourseList(bean.getCurrentPage(),bean.getLast_page(), bean.getData());
                }
            }
        });
    }

}
