/*
 * Uploads data for IUploadPictureView. sendFile posts one local file as a multipart part named
 * "file", and submitData posts caller-built parts for real-name verification. Both pass true to
 * BaseObserver, where the other presenters in this package pass false. Each reports its result
 * through its own view callback.
 */
package com.ralvavik.kaoyantong.persenter;

import com.ralvavik.kaoyantong.base.BasePresenter;
import com.ralvavik.kaoyantong.bean.UploadPictureBean;
import com.ralvavik.kaoyantong.bean.base.BaseBean;
import com.ralvavik.kaoyantong.http.BaseObserver;
import com.ralvavik.kaoyantong.http.error.ApiException;
import com.ralvavik.kaoyantong.persenter.iView.IUploadPictureView;

import java.io.File;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UploadPicturePre extends BasePresenter<IUploadPictureView> {

    public void sendFile(String path) {
        File file = new File(path);
        // Wraps the file at path with content type multipart/form-data and sends it under the
        // file's own name, so /x/a.jpg goes up as a.jpg.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(),
                requestBody);

        if (getMvpView() == null) {
            return;
        }
        mApiServer.toSubscribe(mApiServer.getApi().sendFile(part), new BaseObserver<UploadPictureBean>(getMvpView(), true) {
            @Override
            protected void onError(ApiException apiException) {
                if (getMvpView() != null) {
                    getMvpView().showError(apiException.getCode(), apiException.getMessage());
                }
            }

            @Override
            protected void onSuccess(UploadPictureBean bean) {
                if (getMvpView() != null) {
                    getMvpView().onShowUploadPicture(bean);
                }
            }

        });
    }

    /**
     * 提交用户实名认证数据
     */
    public void submitData(ArrayList<MultipartBody.Part> parts) {
        // Unlike sendFile, this method has no early view check. The parts list is passed to the
        // API as given, so the caller decides field names and order.
        mApiServer.toSubscribe(mApiServer.getApi().submitData(parts), new BaseObserver<BaseBean>(getMvpView(), true) {
            @Override
            protected void onError(ApiException apiException) {
                if (getMvpView() != null) {
                    getMvpView().showError(apiException.getCode(), apiException.getMessage());
                }
            }

            @Override
            protected void onSuccess(BaseBean bean) {
                if (getMvpView() != null) {
                    getMvpView().onShowRealAUthResult(bean);
                }
            }
        });
    }

}
