package com.ralvavik.kaoyantong.http;

import com.ralvavik.kaoyantong.bean.UploadPictureBean;
import com.ralvavik.kaoyantong.bean.base.Response;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Uploads one local image to "upload" (multipart part "file") and waits for the answer; call it
 * off the main thread. Returns the image's online path, or null when the upload failed.
 */
public class UploadHelper {

    public static String uploadImage(String localPath) {
        File file = new File(localPath);
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        try {
            Response<UploadPictureBean> response = HttpManager.getInstance().getApi().sendFile(part).blockingFirst();
            if (response.getCode() == BaseObserver.CODE_SUCCESS && response.getData() != null) {
                return response.getData().getPath();
            }
            LogUtil.w("upload failed", response.getCode() + " " + response.getMsg());
        } catch (Exception e) {
            LogUtil.w("upload failed", e);
        }
        return null;
    }
}
