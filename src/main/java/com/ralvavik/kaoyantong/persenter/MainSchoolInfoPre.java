/*
 * Loads one school's info, toggles whether the user follows a school, and lists the collected
 * schools, passing each reply to IMainSchoolInfoView. Each method returns early without a view,
 * sends one request via mApiServer, and forwards either the bean or the error code and message.
 * The follow toggle takes the current state and sends its inverse, so the caller must supply the
 * state it is showing.
 */
package com.ralvavik.kaoyantong.persenter;

import com.ralvavik.kaoyantong.base.BasePresenter;
import com.ralvavik.kaoyantong.bean.SchoolInfoBean;
import com.ralvavik.kaoyantong.http.BaseObserver;
import com.ralvavik.kaoyantong.http.error.ApiException;
import com.ralvavik.kaoyantong.persenter.iView.IMainSchoolInfoView;

import java.util.List;

public class MainSchoolInfoPre extends BasePresenter<IMainSchoolInfoView> {

    public void getSchoolInfo(String schoolId) {
        if (getMvpView() == null) return;
        mApiServer.toSubscribe(mApiServer.getApi().getSchoolInfo(schoolId), new BaseObserver<SchoolInfoBean>(getMvpView(), false) {
            @Override
            protected void onSuccess(SchoolInfoBean schoolInfoBean) {
                if (getMvpView() == null) return;
                getMvpView().onShowSchoolInfo(schoolInfoBean);
            }

            @Override
            protected void onError(ApiException e) {
                if (getMvpView() == null) return;
                MainSchoolInfoPre.this.getMvpView().showError(e.getCode(),e.getMessage());
            }
        });
    }

    public void changeFollowedStatus(String schoolId, int followed) {
        if (getMvpView() == null) return;
        // Inverts the current state: followed 0 sends "1", and any other value, such as 1, 2 or
        // -1, sends "0". The initial value is always replaced.
        String newFollowed = "";
        if (followed == 0) {
            newFollowed = "1";
        } else {
            newFollowed = "0";
        }
        // This is the only call in these presenters that passes true to BaseObserver; the others
        // pass false or a label.
        mApiServer.toSubscribe(mApiServer.getApi().changeFollowedStatus(schoolId, newFollowed), new BaseObserver<List<Object>>(getMvpView(), true) {
            @Override
            protected void onSuccess(List<Object> objects) {
                if (getMvpView() == null) return;
                // The raw object list is forwarded unchanged.
                getMvpView().onShowSchoolFollowedStatus(objects);
            }

            @Override
            protected void onError(ApiException e) {
                if (getMvpView() == null) return;
                MainSchoolInfoPre.this.getMvpView().showError(e.getCode(),e.getMessage());
            }
        });
    }

    public void getSchoolCollect() {
        if (getMvpView() == null) return;
        mApiServer.toSubscribe(mApiServer.getApi().getSchoolCollect(), new BaseObserver<List<SchoolInfoBean>>(getMvpView(), false) {
            @Override
            protected void onSuccess(List<SchoolInfoBean> schoolInfoBeans) {
                if (getMvpView() == null) return;
                getMvpView().onShowSchoolCollectList(schoolInfoBeans);
            }

            @Override
            protected void onError(ApiException e) {
                if (getMvpView() == null) return;
                MainSchoolInfoPre.this.getMvpView().showError(e.getCode(),e.getMessage());
            }
        });
    }
}
