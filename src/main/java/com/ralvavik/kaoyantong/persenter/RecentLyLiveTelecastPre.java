/*
 * Requests the recent live list as a multipart form and passes the decoded list to the attached
 * IRecentLyLiveTelecastView, or the error code and message to showError. No request is made and no
 * result is delivered while no view is attached.
 */
package com.ralvavik.kaoyantong.persenter;

import com.ralvavik.kaoyantong.base.BasePresenter;
import com.ralvavik.kaoyantong.bean.RecentLiveBean;
import com.ralvavik.kaoyantong.http.BaseObserver;
import com.ralvavik.kaoyantong.http.error.ApiException;
import com.ralvavik.kaoyantong.persenter.iView.IRecentLyLiveTelecastView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

public class RecentLyLiveTelecastPre extends BasePresenter<IRecentLyLiveTelecastView> {

    public void getRecentLive(int is_all) {
        if (getMvpView() == null) return;
        ArrayList<MultipartBody.Part> files = new ArrayList<>();
        // Only is_all == 1 sends "1"; any other value, such as 0 or 2, sends "0", so the field is
        // always one of those two strings.
        if (is_all == 1) {
            files.add(createMultiPart("is_all", "1"));
        } else {
            files.add(createMultiPart("is_all", "0"));
        }
        mApiServer.toSubscribe(mApiServer.getApi().getRecentLive(files), new BaseObserver<List<RecentLiveBean>>(getMvpView(), false) {
            @Override
            protected void onError(ApiException ex) {
                if (getMvpView() == null) return;
                getMvpView().showError(ex.getCode(), ex.getMessage());
            }

            @Override
            protected void onSuccess(List<RecentLiveBean> data) {
                if (getMvpView() == null) return;
                getMvpView().onShowRecentLive(data);
            }
        });
    }


    /**
     * The value is cast to String, so any other type throws ClassCastException; the one caller
     * here passes Strings.
     */
    private MultipartBody.Part createMultiPart(String key, Object value) {
        return MultipartBody.Part.createFormData(key, (String) value);
    }
}
