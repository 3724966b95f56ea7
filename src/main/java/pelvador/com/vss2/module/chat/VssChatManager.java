/*
 * Groups the chat operations for the current room behind a lazily created singleton that reads
 * vssToken and roomId from BasePresenter. Each query starts from getDefaultParam, adds its own
 * fields, and posts a form through VHNetApi to a path built by createVssUrl. Replies either go to
 * a VssNetCallback given the target class or are parsed inline, which is what chatList does so it
 * can rewrite mentions. The member-list queries first ask VssRoleManager for permission and report
 * code 1001 without sending anything when it is refused.
 */
package pelvador.com.vss2.module.chat;

import android.text.TextUtils;
import android.util.Log;

import com.pelvador.httpclient.api.VHNetApi;
import com.pelvador.httpclient.core.IVHNetCallback;
import com.pelvador.httpclient.core.IVHRequest;
import com.pelvador.httpclient.core.VHNetResponse;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import pelvador.com.vss2.CallBack;
import pelvador.com.vss2.VssSdk;
import pelvador.com.vss2.data.ResponseChatInfo;
import pelvador.com.vss2.data.ResponseGetUserStateList;
import pelvador.com.vss2.module.role.VssRoleManager;
import pelvador.com.vss2.net.VssNetCallback;
import pelvador.com.vss2.utils.VHJSON;
import pelvador.com.vss2.utils.rxutils.BasePresenter;

/**
 * 聊天管理
 */

public class VssChatManager extends BasePresenter {

    private static String TAG = VssChatManager.class.getSimpleName();
    private static volatile VssChatManager instance;

    /**
     * This uses the same double-checked creation as the other managers. A missing roomInfo is only
     * logged.
     */
    public static VssChatManager getInstance() {
        if (roomInfo == null) {
            Log.e(TAG, "room data error");
        }
        if (instance == null) {
            synchronized (VssChatManager.class) {
                if (instance == null) {
                    instance = new VssChatManager();
                }
            }
        }
        return instance;
    }

    /**
     * 聊天图片上传接口
     */
    public void chatImageUpload(File file, final CallBack<String> callback) {
        // The checks run in this order: a null file goes to the callback without a null check on
        // the callback, and after that an empty token ends the call. Both report code -1.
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
        RequestBody body = RequestBody.create(MediaType.parse("image/*"), file);
        // This form carries the file, token, app id and source marker but no room_id.
        new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), body)
                .addFormDataPart("vss_token", vssToken)
                .addFormDataPart("app_id", VssSdk.getInstance().getAppId())
                .addFormDataPart("from", "android_app")
                .build();
    }

    /**
     * 聊天消息列表接口
     * query: /chat/list
     *
     * @param currPage 当前页数
     * @param pageSize 数量（默认为时间最新X条消息）
     * @param startTime 开始时间
     */
    public void chatList(String currPage, String pageSize, String startTime, final CallBack<List<ResponseChatInfo>> callback) {
        // Each optional value is added only when TextUtils.isEmpty is false, so a null or empty
        // string sends no key at all.
        HashMap<String, String> param = getDefaultParam(vssToken, roomId, 5);
        if (!TextUtils.isEmpty(currPage)) {
            param.put("curr_page", currPage);
        }
        if (!TextUtils.isEmpty(startTime)) {
            param.put("start_time", startTime);
        }
        if (!TextUtils.isEmpty(pageSize)) {
            param.put("page_size", pageSize);
        }

        IVHRequest request = new IVHRequest.Builder().addFormParas(param).setUrl(createVssUrl(
                "chat/list")).build();
        // A transport failure is passed to dealError along with the callback and TAG.
        VHNetApi.getNetApi().doPost(request, new IVHNetCallback() {
            @Override
            public void onFailure(VHNetResponse response, Exception e) {
                dealError(e, callback, TAG);
            }

            @Override
            public void response(VHNetResponse response) {
                // The reply is parsed only when a callback exists, so with no callback the
                // response is ignored.
                if (callback != null) {
                    String result = response.getResult();
                    List<ResponseChatInfo> list = (List<ResponseChatInfo>) VHJSON.parseObject(result,
                            new ArrayList<ResponseChatInfo>() {
                            }.getClass());

                    // For a message whose context has a non-empty at-list, every "***" + nickname
                    // in text_content becomes "@" + nickname. For example, "hi ***Tom" with Tom
                    // listed becomes "hi @Tom". Messages without mentions keep their text
                    // unchanged.
                    for (ResponseChatInfo info :
                            list) {
                        String text_content = info.getData().getText_content();
                        if (info.getContext().getAtList() != null && info.getContext().getAtList().size() > 0) {
                            for (ResponseChatInfo.ContextBean.AtListBean bean :
                                    info.getContext().getAtList()) {
                                text_content = text_content.replace("***" + bean.getNickName(),
                                        "@" + bean.getNickName());
                            }
                            // The rewritten text is stored back only when the at-list had entries.
                            info.getData().setText_content(text_content);
                        }
                    }
                    // The callback receives the same list that was edited in place above.
                    callback.onSuccess(list);
                }
            }
        });

    }

    /**
     * This sends the same parameters to the same chat/list path as chatList, but leaves parsing to
     * VssNetCallback with the list class, so no mention rewriting takes place.
     */
    public void chatLists(String currPage, String pageSize, String startTime, final CallBack<List<ResponseChatInfo>> callback) {
        HashMap<String, String> param = getDefaultParam(vssToken, roomId, 5);
        if (!TextUtils.isEmpty(currPage)) {
            param.put("curr_page", currPage);
        }
        if (!TextUtils.isEmpty(startTime)) {
            param.put("start_time", startTime);
        }
        if (!TextUtils.isEmpty(pageSize)) {
            param.put("page_size", pageSize);
        }

        IVHRequest request = new IVHRequest.Builder().addFormParas(param).setUrl(createVssUrl(
                "chat/list")).build();
        VHNetApi.getNetApi().doPost(request, new VssNetCallback(callback,
                new ArrayList<ResponseChatInfo>() {
                }.getClass()));

    }

    /**
     * This requires canChatOperateList. When refused, the callback gets 1001, the refusal is
     * logged, and no request is sent.
     */
    public void getBannedList(String pageSize, String page, CallBack<ResponseGetUserStateList> callback) {
        if (!VssRoleManager.getInstance().canChatOperateList()) {
            if (callback != null) {
                callback.onError(1001, "没有获取成员列表权限");
            }
            Log.e(TAG, "没有获取成员列表权限");
            return;
        }
        HashMap<String, String> param = getDefaultParam(vssToken, roomId, 4);
        // The keys are "pagesize" and "page", added without an empty check, unlike chatList's
        // "page_size" and "curr_page".
        param.put("pagesize", pageSize);
        param.put("page", page);

        IVHRequest request = new IVHRequest.Builder().addFormParas(param).setUrl(createVssUrl(
                "inav/get-banned-list")).build();
        VHNetApi.getNetApi().doPost(request, new VssNetCallback<ResponseGetUserStateList>(callback,
                ResponseGetUserStateList.class));

    }

    /**
     * This uses the same permission gate and paging fields as getBannedList, posted to the
     * kicked-list path.
     */
    public void getKickedList(String pageSize, String page, CallBack<ResponseGetUserStateList> callback) {
        if (!VssRoleManager.getInstance().canChatOperateList()) {
            if (callback != null) {
                callback.onError(1001, "没有获取成员列表权限");
            }
            Log.e(TAG, "没有获取成员列表权限");
            return;
        }
        HashMap<String, String> param = getDefaultParam(vssToken, roomId, 4);
        param.put("pagesize", pageSize);
        param.put("page", page);

        IVHRequest request = new IVHRequest.Builder().addFormParas(param).setUrl(createVssUrl(
                "inav/get-kicked-list")).build();
        VHNetApi.getNetApi().doPost(request, new VssNetCallback<ResponseGetUserStateList>(callback,
                ResponseGetUserStateList.class));
    }

    /**
     * This is gated by canChatMemberList rather than the operate permission. It also sends
     * nickname unconditionally, even when it is null or empty.
     */
    public void getOnlineList(String nickname, String pageSize, String page, CallBack<ResponseGetUserStateList> callback) {
        if (!VssRoleManager.getInstance().canChatMemberList()) {
            if (callback != null) {
                callback.onError(1001, "没有获取成员列表权限");
            }
            Log.e(TAG, "没有获取成员列表权限");
            return;
        }
        HashMap<String, String> param = getDefaultParam(vssToken, roomId, 5);
        param.put("pagesize", pageSize);
        param.put("page", page);
        param.put("nickname", nickname);

        IVHRequest request = new IVHRequest.Builder().addFormParas(param).setUrl(createVssUrl(
                "inav/get-online-list")).build();
        VHNetApi.getNetApi().doPost(request, new VssNetCallback<ResponseGetUserStateList>(callback,
                ResponseGetUserStateList.class));
    }

    /**
     * This shares the member-list permission with getOnlineList but sends only paging fields, like
     * the banned and kicked lists.
     */
    public void getSpecialList(String pageSize, String page, CallBack<ResponseGetUserStateList> callback) {
        if (!VssRoleManager.getInstance().canChatMemberList()) {
            if (callback != null) {
                callback.onError(1001, "没有获取成员列表权限");
            }
            Log.e(TAG, "没有获取成员列表权限");
            return;
        }
        HashMap<String, String> param = getDefaultParam(vssToken, roomId, 4);
        param.put("pagesize", pageSize);
        param.put("page", page);

        IVHRequest request = new IVHRequest.Builder().addFormParas(param).setUrl(createVssUrl(
                "inav/get-special-list")).build();
        VHNetApi.getNetApi().doPost(request, new VssNetCallback<ResponseGetUserStateList>(callback,
                ResponseGetUserStateList.class));
    }

}
