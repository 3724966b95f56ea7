/*
 * Requests the interfix entries for a school code and forwards the whole PageBean to the attached
 * ISchoolInterfixView, or the error to showError. The view is checked before sending and again in
 * each callback.
 */
package com.ralvavik.kaoyantong.persenter;

import com.ralvavik.kaoyantong.base.BasePresenter;
import com.ralvavik.kaoyantong.bean.SchoolInterfixBean;
import com.ralvavik.kaoyantong.bean.base.PageBean;
import com.ralvavik.kaoyantong.http.BaseObserver;
import com.ralvavik.kaoyantong.http.error.ApiException;
import com.ralvavik.kaoyantong.persenter.iView.ISchoolInterfixView;

import java.util.List;

public class SchoolInterfixPre extends BasePresenter<ISchoolInterfixView> {

    public void getSchoolNotice(String code) {
        if (getMvpView() == null) return;
        // The method is named getSchoolNotice but calls getSchoolInterfix, always adding the fixed
        // strings "30" and "1" after the code; callers cannot vary them from here.
        mApiServer.toSubscribe(mApiServer.getApi().getSchoolInterfix(code,"30","1"), new BaseObserver<PageBean<List<SchoolInterfixBean>>>(getMvpView(), false) {
            @Override
            protected void onError(ApiException ex) {
                if (getMvpView() == null) return;
                getMvpView().showError(ex.getCode(), ex.getMessage());
            }

            @Override
            protected void onSuccess(PageBean<List<SchoolInterfixBean>> data) {
                if (getMvpView() == null) return;
                getMvpView().onShowSchoolNotice(data);
            }
        });
    }
}
