/*
 * Backs the school detail page with three requests keyed by a school id: loading the school's
 * info, asking whether the current user is enrolled, and signing up. Each request hands its result
 * to ISubSchoolInfoView. Each also checks for a detached view both before sending and when the
 * response arrives.
 */
package com.ralvavik.kaoyantong.persenter;

import com.ralvavik.kaoyantong.base.BasePresenter;
import com.ralvavik.kaoyantong.bean.SchoolEnrollBean;
import com.ralvavik.kaoyantong.bean.SchoolInfoBean;
import com.ralvavik.kaoyantong.http.BaseObserver;
import com.ralvavik.kaoyantong.http.LogUtil;
import com.ralvavik.kaoyantong.http.error.ApiException;
import com.ralvavik.kaoyantong.persenter.iView.ISubSchoolInfoView;

import java.util.List;

/**
 * 院校详情页
 */
public class SubSchoolInfoPre extends BasePresenter<ISubSchoolInfoView> {


    public void getSchoolInfo(String schoolId) {
        if (getMvpView() == null) {
            return;
        }
        mApiServer.toSubscribe(mApiServer.getApi().getSchoolInfo(schoolId), new BaseObserver<SchoolInfoBean>(getMvpView(), false) {
            @Override
            protected void onError(ApiException apiException) {
                if (getMvpView() != null) {
                    getMvpView().showError(apiException.getCode(), apiException.getMessage());
                }
            }

            @Override
            protected void onSuccess(SchoolInfoBean bean) {
                if (getMvpView() != null) {
                    getMvpView().onShowSchoolInfo(bean);
                }
            }
        });
    }

    /**
     * Queries the enroll state for schoolId; the view receives only the want value from the
     * response, not the whole bean.
     */
    public void isSchoolEnroll(String schoolId) {
        if (getMvpView() == null) {
            return;
        }
        mApiServer.toSubscribe(mApiServer.getApi().isSchoolEnroll(schoolId), new BaseObserver<SchoolEnrollBean>(getMvpView(), false) {
            @Override
            protected void onError(ApiException apiException) {
                if (getMvpView() != null) {
                    // Code 505 and BaseObserver.CODE_NOT_LOGIN are treated as a logged-out user.
                    // The error is only written to the debug log, and the view gets no error.
                    if (apiException.getCode() == 505 || apiException.getCode() == BaseObserver.CODE_NOT_LOGIN) {
                        LogUtil.d("未登录");
                    } else {
                        getMvpView().showError(apiException.getCode(), apiException.getMessage());
                    }
                }
            }

            @Override
            protected void onSuccess(SchoolEnrollBean bean) {
                if (getMvpView() != null) {
                    getMvpView().onShowIsSchoolEnroll(bean.getWant());
                }
            }
        });
    }

    /**
     * 报名院校
     */
    public void signUpSchool(String schoolId) {
        if (getMvpView() == null) {
            return;
        }
        // Sends the school id with a fixed second argument "1"; the returned list is ignored, and
        // success alone triggers onShowSignResult.
        mApiServer.toSubscribe(mApiServer.getApi().signUpSchool(schoolId,"1"), new BaseObserver<List<Object>>(getMvpView(), false) {
            @Override
            protected void onError(ApiException apiException) {
                if (getMvpView() != null) {
                    getMvpView().showError(apiException.getCode(), apiException.getMessage());
                }
            }

            @Override
            protected void onSuccess(List<Object> bean) {
                if (getMvpView() != null) {
                    getMvpView().onShowSignResult();
                }
            }
        });
    }
}
