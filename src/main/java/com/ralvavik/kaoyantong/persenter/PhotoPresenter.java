/*
 * Sends an avatar file path to the modifyAvater endpoint and hands the list of strings in the
 * reply to the IPhotoView's onShowModifyPhoto, or the error code and message to showError.
 */
package com.ralvavik.kaoyantong.persenter;

import com.ralvavik.kaoyantong.base.BasePresenter;
import com.ralvavik.kaoyantong.http.BaseObserver;
import com.ralvavik.kaoyantong.http.error.ApiException;
import com.ralvavik.kaoyantong.persenter.iView.IPhotoView;

import java.util.List;

public class PhotoPresenter extends BasePresenter<IPhotoView> {

    public void modifyAvater(String file_path) {
        if (getMvpView() == null) {
            return;
        }
        // file_path is forwarded unchanged. Both callbacks skip the view if it detached while the
        // request was running.
        mApiServer.toSubscribe(mApiServer.getApi().modifyAvater(file_path), new BaseObserver<List<String>>(getMvpView(), false) {
            @Override
            protected void onSuccess(List<String> s) {
                if (getMvpView() != null) {
                    getMvpView().onShowModifyPhoto(s);
                }
            }

            @Override
            protected void onError(ApiException ex) {
                if (getMvpView() != null) {
                    getMvpView().showError(ex.getCode(), ex.getMessage());
                }
            }
        });
    }
}
