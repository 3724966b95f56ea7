/*
 * Provides a lazily created, process-wide manager for advertisement actions that relies on
 * BasePresenter for the shared roomInfo, vssToken and roomId. wechatShow checks its inputs, then
 * builds a multipart form holding the image, the token, the room, the SDK app id, a fixed source
 * marker, and the caller's status and alert type.
 */
package pelvador.com.vss2.module.advertisement;

import android.text.TextUtils;
import android.util.Log;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import pelvador.com.vss2.CallBack;
import pelvador.com.vss2.VssSdk;
import pelvador.com.vss2.utils.rxutils.BasePresenter;

/**
 * 广告管理
 */

public class VssAdvertisementManager extends BasePresenter {

    /**
     * This tag prefixes every log line written by this manager.
     */
    private static String TAG = VssAdvertisementManager.class.getSimpleName();
    private static volatile VssAdvertisementManager instance;

    /**
     * When roomInfo is missing, only an error is logged and an instance is still returned. The
     * volatile field and the second null check inside the lock mean that threads racing on first
     * use create at most one instance.
     */
    public static VssAdvertisementManager getInstance() {
        if (roomInfo == null) {
            Log.e(TAG, "room data error");
        }
        if (instance == null) {
            synchronized (VssAdvertisementManager.class) {
                if (instance == null) {
                    instance = new VssAdvertisementManager();
                }
            }
        }
        return instance;
    }

    /**
     * 显示微信图片
     */
    public void wechatShow(File file, String status, String alertType, final CallBack callback) {
        // A null file is reported with code -1 before the token is checked. This branch calls the
        // callback without first checking that the callback is non-null.
        if (file == null) {
            callback.onError(-1, "file is  null");
            return;
        }
        // An empty or null vssToken stops the call. A null callback is skipped silently here.
        if (TextUtils.isEmpty(vssToken)) {
            if (callback != null) {
                callback.onError(-1, "vssToken 不能为空");
            }
            return;
        }
        RequestBody body = RequestBody.create(MediaType.parse("image/*"), file);
        new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), body)
                .addFormDataPart("vss_token", vssToken)
                .addFormDataPart("room_id", roomId)
                .addFormDataPart("app_id", VssSdk.getInstance().getAppId())
                .addFormDataPart("from", "android_app")
                .addFormDataPart("status", status)
                .addFormDataPart("alert_type", alertType)
                .build();
    }

}
