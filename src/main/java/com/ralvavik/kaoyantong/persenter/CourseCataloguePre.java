/*
 * Fetches a course's catalogue as a list of CourseCatalogueBean by id and hands it, or the API
 * error, to the ICourseCatalogueView.
 */
package com.ralvavik.kaoyantong.persenter;

import com.ralvavik.kaoyantong.base.BasePresenter;
import com.ralvavik.kaoyantong.bean.CourseCatalogueBean;
import com.ralvavik.kaoyantong.http.BaseObserver;
import com.ralvavik.kaoyantong.http.error.ApiException;
import com.ralvavik.kaoyantong.persenter.iView.ICourseCatalogueView;

import java.util.List;

public class CourseCataloguePre extends BasePresenter<ICourseCatalogueView> {

    /**
     * Returns without a request when no view is attached; the id is forwarded unchanged and the
     * response list is passed on whole.
     */
    public void getCourseCatalogue(String id){
        if (getMvpView()==null)return;
        mApiServer.toSubscribe(mApiServer.getApi().getCourseCatalogue(id),new BaseObserver<List<CourseCatalogueBean>>(getMvpView(),false) {
            @Override
            protected void onError(ApiException ex) {
                if (getMvpView()!=null)getMvpView().showError(ex.getCode(),ex.getMessage());
            }

            @Override
            protected void onSuccess(List<CourseCatalogueBean> bean) {
                // Checked again since the view may detach between subscription and response.
                if (getMvpView()!=null)getMvpView().onShowCourseCatalogue(bean);
            }
        });
    }
}
