/*
 * Bound service that owns the message connections. Binding reads the user id and hide flag and
 * starts SDK init. join asks VHAPI for each channel's connect URL and opens one ChatServer per
 * channel, which every joined IVHService on that channel shares. State changes and messages are
 * posted to the main thread for each service in that channel. When the last service leaves, the
 * connection is closed.
 */
package com.pelvador.framework.connect;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;

import com.pelvador.framework.PelvadorSDK;
import com.pelvador.framework.VHAPI;
import com.pelvador.logmanager.L;
import com.pelvador.message.ChatServer;
import com.pelvador.message.ConnectServer;

import org.json.JSONObject;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 消息连接服务：v2/init/start 取得消息通道地址，按频道连接，并把推送分发给加入的 IVHService
 */
public class PelvadorConnectService extends Service {
    private static final String TAG = "PelvadorConnectService";

    public interface OnConnectStateChangedListener {
        void onStateChanged(ConnectServer.State state, int code);
    }

    /**
     * Lets local clients bound to the service call its methods directly.
     */
    public class ConnectBinder extends Binder {
        public PelvadorConnectService getService() {
            return PelvadorConnectService.this;
        }
    }

    private final ConnectBinder binder = new ConnectBinder();
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Services keyed by channel id. The map is changed only in synchronized methods, because join
     * callbacks arrive on OkHttp threads.
     */
    private final Map<String, List<IVHService>> services = new HashMap<>();
    /**
     * At most one connection per channel; an entry is removed when the last service leaves or when
     * the service is destroyed.
     */
    private final Map<String, ConnectServer> connections = new HashMap<>();
    private PelvadorSDK.InitCallback initCallback;
    private String userId = "";
    private String userInfo = "";
    private boolean hide;
    /**
     * Null means init has not finished yet; otherwise it holds the success flag, and initError
     * holds the message.
     */
    private Boolean initResult;
    private String initError = "";

    @Override
    public IBinder onBind(Intent intent) {
        if (intent != null) {
            userId = intent.getStringExtra("third_party_user_id");
            userInfo = intent.getStringExtra("userInfo");
            // The hide flag arrives under the extra "hint" and defaults to false; a missing user
            // id extra leaves userId null.
            hide = intent.getBooleanExtra("hint", false);
        }
        VHAPI.initSDK("", new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                onInit(false, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                try {
                    JSONObject result = new JSONObject(body);
                    // Only code 200 counts as success. Any other code fails with the response's
                    // "msg", and an unparseable body fails with the raw body as its message.
                    onInit(result.optInt("code") == 200, result.optString("msg"));
                } catch (Exception e) {
                    onInit(false, body);
                }
            }
        });
        return binder;
    }

    /**
     * Results are posted to the main thread, so initResult is always written there and the
     * callback always runs there.
     */
    private void onInit(final boolean success, final String msg) {
        handler.post(() -> {
            initResult = success;
            initError = msg;
            notifyInit();
        });
    }

    /**
     * Delivers only once both a callback and a result exist, so whichever of setInitCallback and
     * init completion happens second triggers it.
     */
    private void notifyInit() {
        if (initCallback == null || initResult == null) return;
        if (initResult) initCallback.onSuccess();
        else initCallback.onFailure(initError);
    }

    /**
     * A callback set after init has finished is answered at once with the stored result, and each
     * such call delivers that result again.
     */
    public void setInitCallback(PelvadorSDK.InitCallback callback) {
        initCallback = callback;
        notifyInit();
    }

    /**
     * Registers a service for its channel and makes sure a connection exists or is on its way. A
     * service with an empty channel id is ignored.
     */
    public synchronized void join(final IVHService service) {
        final String channel = service.getChannelId();
        if (TextUtils.isEmpty(channel)) return;
        List<IVHService> list = services.get(channel);
        if (list == null) services.put(channel, list = new ArrayList<>());
        // Joining twice registers the service only once, by equals.
        if (!list.contains(service)) list.add(service);
        ConnectServer server = connections.get(channel);
        // On an already connected channel, only the new service is told, with code 0, and on the
        // caller's thread rather than posted.
        if (server != null && server.getState() == ConnectServer.State.STATE_CONNECTED) {
            service.onConnectStateChanged(ConnectServer.State.STATE_CONNECTED, 0);
            return;
        }
        // While a connection is in progress, the service waits to receive the next state through
        // dispatchState like the other services on the channel.
        if (server != null && server.getState() == ConnectServer.State.STATE_CONNECTIONG) return;
        // The token comes from the joining service. userId and hide are read only when the
        // response arrives, so changes made in between are used.
        VHAPI.joinChannelId(channel, service.getAccessToken(), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A request failure marks every service on the channel disconnected, with code -1.
                dispatchState(channel, ConnectServer.State.STATE_DISCONNECT, -1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                try {
                    JSONObject data = new JSONObject(body).optJSONObject("data");
                    // A missing "data" object or empty "connect_url" is treated like a failed
                    // request.
                    String address = data == null ? "" : data.optString("connect_url");
                    if (TextUtils.isEmpty(address)) {
                        dispatchState(channel, ConnectServer.State.STATE_DISCONNECT, -1);
                        return;
                    }
                    // The query starts with "&" when the address already has "?" and with "?"
                    // otherwise. For example, address x with channel c, user u and hide on gives
                    // x?channel_id=c&third_party_user_id=u&hide=1, with both values URL-encoded in
                    // UTF-8.
                    connect(channel, address + (address.contains("?") ? "&" : "?") + "channel_id=" + URLEncoder.encode(channel, "UTF-8")
                            + "&third_party_user_id=" + URLEncoder.encode(userId == null ? "" : userId, "UTF-8")
                            + "&hide=" + (hide ? 1 : 0));
                } catch (Exception e) {
                    L.e(TAG, "join error: " + e.getMessage());
                    dispatchState(channel, ConnectServer.State.STATE_DISCONNECT, -1);
                }
            }
        });
    }

    private synchronized void connect(final String channel, String address) {
        ConnectServer server = connections.get(channel);
        // 同一频道的另一个服务已发起连接：共用该连接，不再重连
        if (server != null && (server.getState() == ConnectServer.State.STATE_CONNECTED
                || server.getState() == ConnectServer.State.STATE_CONNECTIONG)) return;
        // A server that exists but is neither connected nor connecting is reused, given a fresh
        // callback below, and reconnected.
        if (server == null) {
            server = new ChatServer();
            connections.put(channel, server);
        }
        // Events are tagged with this channel, so each server reaches only the services registered
        // for it.
        server.setEventCallback(new ConnectServer.EventCallback() {
            @Override
            public void onStateChanged(ConnectServer.State state) {
                dispatchState(channel, state, 0);
            }

            @Override
            public void onMsg(String msg) {
                dispatchMsg(channel, msg);
            }
        });
        server.connect(address);
    }

    /**
     * Posted to the main thread, where the loop runs over a snapshot; services may therefore join
     * or leave during delivery without breaking the iteration.
     */
    private void dispatchState(final String channel, final ConnectServer.State state, final int code) {
        handler.post(() -> {
            for (IVHService service : servicesOf(channel)) service.onConnectStateChanged(state, code);
        });
    }

    private void dispatchMsg(final String channel, final String msg) {
        handler.post(() -> {
            for (IVHService service : servicesOf(channel)) service.onMessage(msg);
        });
    }

    /**
     * Returns a copy, or an empty list for an unknown channel, so callers never hold the live list
     * outside the lock.
     */
    private synchronized List<IVHService> servicesOf(String channel) {
        List<IVHService> list = services.get(channel);
        return list == null ? new ArrayList<IVHService>() : new ArrayList<>(list);
    }

    /**
     * Uses the service's current channel id, so it must still match the one it joined with; an
     * unknown channel does nothing.
     */
    public synchronized void leave(IVHService service) {
        String channel = service.getChannelId();
        List<IVHService> list = services.get(channel);
        if (list == null) return;
        list.remove(service);
        // The connection closes only when no service remains on the channel.
        if (list.isEmpty()) {
            services.remove(channel);
            ConnectServer server = connections.remove(channel);
            if (server != null) {
                // The callback is detached first, so the disconnect does not dispatch a state to
                // services that have already left.
                server.setEventCallback(null);
                server.disconnect();
            }
        }
    }

    /**
     * 通用消息：分发给所有已加入的服务
     */
    public void disPatchMsg(String msg) {
        // Posts the message once per channel that has services, over a copy of the key set.
        for (String channel : new ArrayList<>(services.keySet())) dispatchMsg(channel, msg);
    }

    /**
     * Affects only the connect URLs built after this call; open connections keep their value.
     */
    public void setHide(boolean hide) {
        this.hide = hide;
    }

    /**
     * Also pushes the new id to the server through VHAPI with an empty second argument. Existing
     * connections keep the id they connected with.
     */
    public void setUserId(String userId) {
        this.userId = userId;
        VHAPI.updateUserId(userId, "", new VHAPI.DefaultCallback());
    }

    public void setUserInfo(String userInfo) {
        this.userInfo = userInfo;
        try {
            // Takes third_party_user_id from the JSON and keeps the current id when that key is
            // missing; unparseable input leaves userId unchanged.
            userId = new JSONObject(userInfo).optString("third_party_user_id", userId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the info only; unlike setUserInfo, it never changes userId.
     */
    public void updateUserInfo(String userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * Detaches callbacks and force-disconnects every channel, then drops all registrations, so no
     * events reach services after destruction.
     */
    @Override
    public synchronized void onDestroy() {
        for (ConnectServer server : connections.values()) {
            server.setEventCallback(null);
            server.disconnectForce();
        }
        connections.clear();
        services.clear();
        super.onDestroy();
    }
}
