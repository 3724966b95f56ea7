/*
 * Manages room documents through a lazily created singleton built on BasePresenter's token and
 * room fields. docUpload checks the file, the token, the extension against PelvadorSDK's allowed
 * list, and the size against its byte limit before building a multipart form. documentDelete and
 * documentLists post forms whose replies are handled by VssNetCallback. getExtensionName supplies
 * the extension used by the type check.
 */
package pelvador.com.vss2.module.doc;

import android.text.TextUtils;
import android.util.Log;

import com.pelvador.framework.PelvadorSDK;
import com.pelvador.httpclient.api.VHNetApi;
import com.pelvador.httpclient.core.IVHRequest;

import java.io.File;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import pelvador.com.vss2.CallBack;
import pelvador.com.vss2.VssSdk;
import pelvador.com.vss2.data.ResponseDocListInfo;
import pelvador.com.vss2.net.VssNetCallback;
import pelvador.com.vss2.utils.rxutils.BasePresenter;

public class VssDocumentManager extends BasePresenter {

    private static String TAG = VssDocumentManager.class.getSimpleName();
    private static volatile VssDocumentManager instance;

    /**
     * The same double-checked creation is used as in the other managers. A missing roomInfo is
     * only logged.
     */
    public static VssDocumentManager getInstance() {
        if (roomInfo == null) {
            Log.e(TAG, "room data error");
        }
        if (instance == null) {
            synchronized (VssDocumentManager.class) {
                if (instance == null) {
                    instance = new VssDocumentManager();
                }
            }
        }
        return instance;
    }

    /**
     * 文档上传接口
     */
    public void docUpload(File file, final CallBack<String> callback) {
        if (file == null) {
            callback.onError(-1, "file is  null");
            return;
        }
        if (TextUtils.isEmpty(vssToken)) {
            if (callback != null) {
                callback.onError(-1, "vssToken 不能为空");
            }
            return;
        }
        // The extension is compared as returned, with no case change, so "PDF" and "pdf" are
        // distinct. A name with no usable extension is checked as "".
        if (!PelvadorSDK.getInstance().documentExt.contains(getExtensionName(file.getName()))) {
            if (callback != null) {
                callback.onError(-1, "document type error");
            }
            return;
        }

        // documentMaxSize is compared against File.length() in bytes. The message divides it by
        // 1024 twice, so a limit of 10485760 bytes is reported as 10 megabytes.
        if (file.length() > PelvadorSDK.getInstance().documentMaxSize) {
            callback.onError(-1, "The maximum file size is  " + PelvadorSDK.getInstance()
                    .documentMaxSize / 1024 / 1024
                    + "M");
            return;
        }

        // The upload part is named "document", sent as application/octet-stream, and carries
        // room_id as well as the token and app id.
        RequestBody body = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("document", file.getName(), body)
                .addFormDataPart("vss_token", vssToken)
                .addFormDataPart("room_id", roomId)
                .addFormDataPart("app_id", VssSdk.getInstance().getAppId())
                .addFormDataPart("from", "android_app")
                .build();
    }

    /**
     * 文档删除接口
     *
     * @param paas_document_id paas 文档ID
     */
    public void documentDelete(String paas_document_id, final CallBack callback) {
        // paas_document_id is sent as given, with no empty check. No response class is passed, so
        // VssNetCallback gets only the callback.
        HashMap<String, String> param = getDefaultParam(vssToken, roomId, 3);
        param.put("paas_document_id", paas_document_id);

        IVHRequest request = new IVHRequest.Builder().addFormParas(param).setUrl(createVssUrl(
                "document/delete")).build();
        VHNetApi.getNetApi().doPost(request, new VssNetCallback(callback));
    }

    /**
     * 文档列表
     *
     * @param account_id 账号ID
     * @param file_name 文件名
     * @param callback 回调
     */
    public void documentLists(String account_id, String file_name, final CallBack callback) {
        // account_id is always added, even when it is null, while file_name is added only when
        // non-empty.
        HashMap<String, String> param = getDefaultParam(vssToken, roomId, 4);
        // 账号ID
        param.put("account_id", account_id);
        if (!TextUtils.isEmpty(file_name)) {
            param.put("file_name", file_name);
        }

        IVHRequest request = new IVHRequest.Builder().addFormParas(param).setUrl(createVssUrl(
                "document/lists")).build();
        VHNetApi.getNetApi().doPost(request, new VssNetCallback<ResponseDocListInfo>(callback,
                ResponseDocListInfo.class));
    }

    /**
     * Returns the text after the last dot. "a.tar.gz" gives "gz", ".pdf" gives "pdf" because a dot
     * at index 0 passes the dot > -1 test, and "name.", "name", an empty string and null all give
     * "".
     */
    public static String getExtensionName(String filename) {
        if ((filename != null) && (filename.length() > 0)) {
            int dot = filename.lastIndexOf('.');
            if ((dot > -1) && (dot < (filename.length() - 1))) {
                return filename.substring(dot + 1);
            }
        }
        return "";
    }

}
