/*
 * Wraps the document endpoints. Both methods go through the same getSignParam, getBaseRequest and
 * VHNetApi POST chain as the other request classes. getDocList applies the shared paging rules:
 * page 1 first, page 0 rejected with -1, size 0 defaults to 10.
 */
package com.pelvador.vhss.network;

import android.text.TextUtils;

import com.pelvador.httpclient.api.VHNetApi;
import com.pelvador.vhss.CallBack;
import com.pelvador.vhss.data.DocListInfoData;
import com.pelvador.vhss.netutils.CoreNetCallback;

import java.util.HashMap;

public class DocNetworkRequest extends BaseNetwork {
    public static void getDocList(String webinarId, String roomId, int pageNum, int pageSize, String keyword, final CallBack<DocListInfoData> callBack) {
        // Unlike the chat lists, the page check runs before the map is created.
        if (pageNum == 0) {
            if (callBack != null) {
                callBack.onError(-1, "页码从1开始");
            }
            return;
        }
        HashMap<String, String> param = new HashMap<>();
        param.put("webinar_id", webinarId);
        param.put("room_id", roomId);
        if (pageSize == 0) {
            pageSize = 10;
        }
        param.put("limit", String.valueOf(pageSize));
        // pageNum 2 with the default size sends pos "10" and limit "10".
        param.put("pos", String.valueOf((pageNum - 1) * pageSize));
        // type is always sent as "2".
        param.put("type", "2");
        // A keyword is sent only when it is non-null and non-empty, so a blank search leaves the
        // key out of both the body and the signature.
        if (!TextUtils.isEmpty(keyword)) {
            param.put("keyword", keyword);
        }
        VHNetApi.getNetApi().doPost(getBaseRequest(getSignParam(param), "interacts/document/get-webinar-document-list"), new CoreNetCallback<>(callBack, DocListInfoData.class));
    }

    public static void setDocPermission(String roomId, String receivedId, final CallBack callBack) {
        HashMap<String, String> param = new HashMap<>();
        param.put("room_id", roomId);
        param.put("receive_account_id", receivedId);
        // The permission target is given as receive_account_id, and no data class is used for the
        // response.
        VHNetApi.getNetApi().doPost(getBaseRequest(getSignParam(param), "interacts/room/set-doc-permission"), new CoreNetCallback<>(callBack));
    }
}
