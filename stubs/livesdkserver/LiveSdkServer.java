/*
 * Stand-in for the live-watch SDK's servers (the vendor's cloud, not reachable from here): a small
 * in-process server that answers what the reached SDK code calls, keeping webinars, users, chat,
 * sign-ins, hands-up and the interactive (mic) state in memory.
 *   - v3 business API   POST {host}/v3/...        (CoreApiConstant.API_HOST, setting pelvador.api.host)
 *   - v2 PaaS API       POST {host}/sdk/v2/...    (framework.PelvadorSDK.mAPIHost, setting pelvador.sdk.host)
 *   - stream dispatch   GET  {host}/dispatch/api/dispatch_play
 *   - message channel   WebSocket ws://localhost:{port+1}/ws, joined by PelvadorConnectService
 *   - log / report pings (pelvador.log.host, pelvador.report.host), old API (pelvador.old.host)
 * The SDK's settings default to http://localhost:8093, so start(8093) needs no setting.
 * Test hooks (Java and POST /admin/...): addWebinar, setLive, pushSignIn, announce, mute, kick,
 * invite, pushRoomEvent, pushDocument, chat.
 */
package livesdkserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public class LiveSdkServer {

    public static class User {
        public String userId;
        public String thirdId;
        public String nickName;
        public String avatar;
        public String token;
    }

    public static class Webinar {
        public String id;
        public String subject;
        /**
         * v3 webinar.type: 1 直播、2 预告、3 结束、5 回放
         */
        public int type = 1;
        /**
         * 3 = 互动直播
         */
        public String mode = "3";
        public int noDelay = 0;
        public String roomId;
        public String channelId;
        public String ownerId;
        public boolean handsUpOpen = true;
        public boolean allBanned;
        public boolean docOpen = true;
        public int docSwitch;
        public String activeCid = "";
        public final Map<String, JsonObject> documents = new LinkedHashMap<>();
        public final List<String> definitions = new ArrayList<>(java.util.Arrays.asList("360p", "480p", "720p"));
        public final Set<String> banned = new LinkedHashSet<>();
        public final List<JsonObject> announcements = new ArrayList<>();
        public final Map<String, Set<String>> signs = new LinkedHashMap<>();
        public final Set<String> handsUp = new LinkedHashSet<>();
        public final Set<String> invited = new LinkedHashSet<>();
        public final Set<String> speakers = new LinkedHashSet<>();
    }

    private final Map<String, User> usersByThirdId = new HashMap<>();
    private final Map<String, User> usersByToken = new HashMap<>();
    private final Map<String, User> usersById = new HashMap<>();
    private final Map<String, Webinar> webinars = new LinkedHashMap<>();
    private final Map<String, List<JsonObject>> channelHistory = new HashMap<>();
    private final AtomicInteger ids = new AtomicInteger(1000);
    private HttpServer http;
    private MessageChannel channel;
    private int port;

    public synchronized LiveSdkServer start(int port) throws IOException {
        this.port = port;
        http = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        http.createContext("/", this::handle);
        http.start();
        channel = new MessageChannel(port + 1);
        channel.start();
        return this;
    }

    public void stop() {
        HttpServer h;
        MessageChannel c;
        // 不持锁停止：HttpServer.stop 等待正在处理的请求，而请求处理要取本对象的锁
        synchronized (this) {
            h = http;
            c = channel;
            http = null;
            channel = null;
        }
        if (h != null) h.stop(0);
        if (c != null) c.stop();
    }

    public int getPort() {
        return port;
    }

    // ------------------------------------------------------------------ state / test hooks

    public synchronized Webinar addWebinar(String id, String subject, boolean live) {
        Webinar w = new Webinar();
        w.id = id;
        w.subject = subject;
        w.type = live ? 1 : 2;
        w.roomId = "lss_" + id;
        w.channelId = "ch_" + id;
        w.ownerId = "host_" + id;
        webinars.put(id, w);
        return w;
    }

    public synchronized Webinar getWebinar(String id) {
        return webinars.get(id);
    }

    private Webinar byRoom(String roomId) {
        for (Webinar w : webinars.values()) if (w.roomId.equals(roomId)) return w;
        return null;
    }

    private Webinar byChannel(String channelId) {
        for (Webinar w : webinars.values()) if (w.channelId.equals(channelId)) return w;
        return null;
    }

    public synchronized User getUserByThirdId(String thirdId) {
        return usersByThirdId.get(thirdId);
    }

    public synchronized List<JsonObject> getChatHistory(String webinarId) {
        Webinar w = webinars.get(webinarId);
        return w == null ? Collections.<JsonObject>emptyList() : new ArrayList<>(history(w.channelId));
    }

    private List<JsonObject> history(String channelId) {
        List<JsonObject> list = channelHistory.get(channelId);
        if (list == null) channelHistory.put(channelId, list = new ArrayList<>());
        return list;
    }

    /**
     * 开始 / 结束直播（live_start / live_over）
     */
    public synchronized void setLive(String webinarId, boolean live) {
        Webinar w = webinars.get(webinarId);
        w.type = live ? 1 : 3;
        JsonObject data = new JsonObject();
        data.addProperty("type", live ? "live_start" : "live_over");
        data.addProperty("room_id", w.roomId);
        pushRoomEvent(webinarId, data);
    }

    /**
     * 发起签到，返回 sign_id
     */
    public synchronized String pushSignIn(String webinarId, String title, int showSeconds) {
        Webinar w = webinars.get(webinarId);
        String signId = String.valueOf(ids.incrementAndGet());
        w.signs.put(signId, new LinkedHashSet<String>());
        JsonObject data = new JsonObject();
        data.addProperty("type", "sign_in_push");
        data.addProperty("room_id", w.roomId);
        data.addProperty("sign_id", signId);
        data.addProperty("title", title);
        data.addProperty("sign_show_time", String.valueOf(showSeconds));
        data.addProperty("sign_creator_id", w.ownerId);
        pushRoomEvent(webinarId, data);
        return signId;
    }

    public synchronized Set<String> getSignedUsers(String webinarId, String signId) {
        Set<String> set = webinars.get(webinarId).signs.get(signId);
        return set == null ? Collections.<String>emptySet() : new LinkedHashSet<>(set);
    }

    public synchronized void announce(String webinarId, String text) {
        Webinar w = webinars.get(webinarId);
        JsonObject data = new JsonObject();
        data.addProperty("type", "room_announcement");
        data.addProperty("room_announcement_text", text);
        data.addProperty("push_time", now());
        w.announcements.add(data);
        pushRoomEvent(webinarId, data);
    }

    /**
     * 禁言 / 解除禁言某用户（disable / permit，经聊天通道）
     */
    public synchronized void mute(String webinarId, String userId, boolean mute) {
        Webinar w = webinars.get(webinarId);
        if (mute) w.banned.add(userId);
        else w.banned.remove(userId);
        JsonObject data = new JsonObject();
        data.addProperty("type", mute ? "disable" : "permit");
        data.addProperty("target_id", userId);
        broadcast(w.channelId, "service_im", data.toString(), w.ownerId, hostContext(w), false);
    }

    public synchronized void muteAll(String webinarId, boolean mute) {
        Webinar w = webinars.get(webinarId);
        w.allBanned = mute;
        JsonObject data = new JsonObject();
        data.addProperty("type", mute ? "disable_all" : "permit_all");
        broadcast(w.channelId, "service_im", data.toString(), w.ownerId, hostContext(w), false);
    }

    public synchronized void kick(String webinarId, String userId) {
        JsonObject data = new JsonObject();
        data.addProperty("type", "room_kickout");
        data.addProperty("target_id", userId);
        pushRoomEvent(webinarId, data);
    }

    /**
     * 主持人邀请上麦（vrtc_connect_invite）
     */
    public synchronized void invite(String webinarId, String userId) {
        Webinar w = webinars.get(webinarId);
        w.invited.add(userId);
        JsonObject data = new JsonObject();
        data.addProperty("type", "vrtc_connect_invite");
        data.addProperty("target_id", userId);
        data.addProperty("room_role", "1");
        pushRoomEvent(webinarId, data);
    }

    /**
     * 主持人同意举手（vrtc_connect_agree）
     */
    public synchronized void agreeHandsUp(String webinarId, String userId) {
        Webinar w = webinars.get(webinarId);
        w.handsUp.remove(userId);
        w.speakers.add(userId);
        JsonObject data = new JsonObject();
        data.addProperty("type", "vrtc_connect_agree");
        data.addProperty("target_id", userId);
        data.addProperty("room_role", "2");
        pushRoomEvent(webinarId, data);
    }

    public synchronized Set<String> getHandsUp(String webinarId) {
        return new LinkedHashSet<>(webinars.get(webinarId).handsUp);
    }

    /**
     * 消息通道上该活动的在线连接数
     */
    public synchronized int getOnline(String webinarId) {
        return channel == null ? 0 : channel.count(webinars.get(webinarId).channelId);
    }

    public synchronized Set<String> getSpeakers(String webinarId) {
        return new LinkedHashSet<>(webinars.get(webinarId).speakers);
    }

    /**
     * 房间消息（service_room），data 至少含 type
     */
    public synchronized void pushRoomEvent(String webinarId, JsonObject data) {
        Webinar w = webinars.get(webinarId);
        broadcast(w.channelId, "service_room", data.toString(), w.ownerId, hostContext(w), false);
    }

    /**
     * 另一位观众发言（service_im 文本，记入聊天记录）
     */
    public synchronized void chat(String webinarId, String nickName, String text) {
        Webinar w = webinars.get(webinarId);
        User u = new User();
        u.userId = "viewer_" + ids.incrementAndGet();
        u.nickName = nickName;
        JsonObject body = new JsonObject();
        body.addProperty("type", "text");
        body.addProperty("text_content", text);
        broadcast(w.channelId, "service_im", body.toString(), u.userId, userContext(u, w), true);
    }

    /**
     * 文档消息（service_document），如主持人打开 / 关闭文档：command [{event:"operate", type:"switchon"}]；
     * 开关与文档记入活动，document/get-watch-info 据此回答后加入的观众
     */
    public synchronized void pushDocument(String webinarId, JsonObject data) {
        Webinar w = webinars.get(webinarId);
        String cid = data.has("cid") ? data.get("cid").getAsString() : "";
        if (data.has("command")) for (com.google.gson.JsonElement e : data.getAsJsonArray("command")) {
            JsonObject command = e.getAsJsonObject();
            String type = command.has("type") ? command.get("type").getAsString() : "";
            if (type.equals("switchon") || type.equals("switchoff")) w.docSwitch = type.equals("switchon") ? 1 : 0;
            else if (type.equals("destroy")) w.documents.remove(cid);
            else if ((type.equals("create") || type.equals("active")) && !cid.isEmpty()) {
                JsonObject doc = data.deepCopy();
                doc.addProperty("is_board", command.has("is_board") ? command.get("is_board").getAsInt() : 1);
                w.documents.put(cid, doc);
                if (type.equals("active")) w.activeCid = cid;
            }
        }
        broadcast(w.channelId, "service_document", data.toString(), w.ownerId, hostContext(w), false);
    }

    private JsonObject hostContext(Webinar w) {
        JsonObject ctx = new JsonObject();
        ctx.addProperty("nickname", "主持人");
        ctx.addProperty("role_name", "1");
        ctx.addProperty("room_id", w.roomId);
        return ctx;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private void broadcast(String channelId, String serviceType, String data, String senderId, JsonObject context, boolean keep) {
        JsonObject msg = new JsonObject();
        msg.addProperty("msg_id", String.valueOf(ids.incrementAndGet()));
        msg.addProperty("app_id", "local");
        msg.addProperty("channel", channelId);
        msg.addProperty("service_type", serviceType);
        msg.addProperty("data", data);
        msg.addProperty("date_time", now());
        msg.addProperty("sender_id", senderId);
        msg.addProperty("context", context == null ? "" : context.toString());
        msg.addProperty("client", "android");
        msg.addProperty("bu", "1");
        int online = channel == null ? 0 : channel.count(channelId);
        msg.addProperty("pv", online);
        msg.addProperty("uv", online);
        if (keep) history(channelId).add(msg);
        if (channel != null) channel.send(channelId, msg.toString());
    }

    // ------------------------------------------------------------------ http

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> params = new HashMap<>();
        parse(ex.getRequestURI().getRawQuery(), params);
        if ("POST".equals(ex.getRequestMethod())) parse(readBody(ex.getRequestBody()), params);
        String token = ex.getRequestHeaders().getFirst("token");
        JsonObject reply;
        try {
            synchronized (this) {
                if (path.startsWith("/v3/")) reply = v3(path.substring(4), params, token);
                else if (path.startsWith("/sdk/v2/")) reply = v2(path.substring(8), params);
                else if (path.startsWith("/dispatch/")) reply = dispatch(params);
                else if (path.startsWith("/admin/")) reply = admin(path.substring(7), params);
                else if (path.startsWith("/msdk.gif") || path.startsWith("/report")) reply = ok(null);
                else reply = error(404, "not found: " + path);
            }
        } catch (RuntimeException e) {
            reply = error(500, String.valueOf(e.getMessage()));
        }
        byte[] bytes = reply.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String readBody(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toString("UTF-8");
    }

    private static void parse(String query, Map<String, String> into) {
        if (query == null || query.isEmpty() || query.startsWith("{")) return;
        for (String pair : query.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            try {
                into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            } catch (Exception ignored) {
            }
        }
    }

    private static JsonObject ok(Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        o.addProperty("msg", "success");
        if (data instanceof JsonObject || data instanceof JsonArray) o.add("data", (com.google.gson.JsonElement) data);
        else if (data != null) o.addProperty("data", String.valueOf(data));
        else o.add("data", new JsonObject());
        return o;
    }

    private static JsonObject error(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return o;
    }

    private static String param(Map<String, String> params, String key) {
        String v = params.get(key);
        return v == null ? "" : v;
    }

    private JsonObject v3(String route, Map<String, String> params, String token) {
        User user = token == null ? null : usersByToken.get(token);
        switch (route) {
            case "commons/version/init-config": {
                JsonObject d = new JsonObject();
                d.addProperty("sign_type", "0");
                d.addProperty("is_roll_back", "0");
                return ok(d);
            }
            // This stub checks no password or signature: any non-empty third_user_id logs in, a
            // new user is made on first use, and each login replaces that user's previous token.
            case "users/open-user/login": {
                String thirdId = param(params, "third_user_id");
                if (thirdId.isEmpty()) return error(10010, "third_user_id empty");
                User u = usersByThirdId.get(thirdId);
                if (u == null) {
                    u = new User();
                    u.thirdId = thirdId;
                    u.userId = String.valueOf(ids.incrementAndGet());
                    usersByThirdId.put(thirdId, u);
                    usersById.put(u.userId, u);
                }
                if (!param(params, "nick_name").isEmpty()) u.nickName = param(params, "nick_name");
                if (u.nickName == null) u.nickName = "用户" + u.userId;
                if (!param(params, "head").isEmpty()) u.avatar = param(params, "head");
                if (u.token != null) usersByToken.remove(u.token);
                u.token = "tk" + ids.incrementAndGet();
                usersByToken.put(u.token, u);
                JsonObject d = new JsonObject();
                d.addProperty("user_id", u.userId);
                d.addProperty("nick_name", u.nickName);
                d.addProperty("avatar", u.avatar == null ? "" : u.avatar);
                d.addProperty("token", u.token);
                return ok(d);
            }
            case "users/user/logout":
                if (user != null) usersByToken.remove(user.token);
                return ok(null);
            case "webinars/webinar/init-before": {
                Webinar w = webinars.get(param(params, "webinar_id"));
                if (w == null) return error(512001, "活动不存在");
                JsonObject d = new JsonObject();
                d.addProperty("user_id", w.ownerId);
                return ok(d);
            }
            case "webinars/watch/sdk-init":
                return sdkInit(params, user);
            // Device reports are acknowledged, and nothing is stored in this stub.
            case "interacts/room/set-device":
            case "interacts/room/set-device-status":
                return ok(null);
            case "interacts/room/get-inav-tool-status": {
                Webinar w = byRoom(param(params, "room_id"));
                if (w == null) return error(512002, "房间不存在");
                JsonObject d = new JsonObject();
                d.addProperty("is_doc", w.docOpen ? 1 : 0);
                d.addProperty("is_board", 0);
                d.addProperty("is_handsup", w.handsUpOpen ? 1 : 0);
                d.addProperty("question_status", 0);
                d.addProperty("all_banned", w.allBanned ? 1 : 0);
                d.add("speaker_list", new JsonArray());
                return ok(d);
            }
            // Watermark and scrolling text are always off in this stub, whatever webinar is asked
            // for.
            case "interacts/players/get-watermark-config": {
                JsonObject d = new JsonObject();
                d.addProperty("webinar_id", param(params, "webinar_id"));
                d.addProperty("watermark_open", 0);
                return ok(d);
            }
            case "interacts/players/get-scrolling-screen-config": {
                JsonObject d = new JsonObject();
                d.addProperty("webinar_id", param(params, "webinar_id"));
                d.addProperty("scrolling_open", 0);
                return ok(d);
            }
            // Keyword filtering is absent in this stub; the list is always empty.
            case "interacts/keyword/get-current-user-all-keyword": {
                JsonObject o = ok(new JsonObject());
                o.add("list", new JsonArray());
                return o;
            }
            case "interacts/chat/get-announcement-list": {
                Webinar w = byRoom(param(params, "room_id"));
                JsonArray list = new JsonArray();
                if (w != null) {
                    for (int i = w.announcements.size() - 1; i >= 0; i--) {
                        JsonObject a = w.announcements.get(i);
                        JsonObject item = new JsonObject();
                        JsonObject content = new JsonObject();
                        content.addProperty("content", a.get("room_announcement_text").getAsString());
                        item.add("content", content);
                        item.addProperty("created_at", a.get("push_time").getAsString());
                        list.add(item);
                    }
                }
                JsonObject d = new JsonObject();
                d.addProperty("total", list.size());
                d.add("list", list);
                return ok(d);
            }
            case "interacts/chat/get-list":
                return chatList(params);
            case "interacts/sign/user-sign": {
                if (user == null) return error(511006, "token 已过期");
                Webinar w = byRoom(param(params, "room_id"));
                if (w == null) return error(512002, "房间不存在");
                Set<String> signed = w.signs.get(param(params, "sign_id"));
                if (signed == null) return error(513001, "签到不存在");
                signed.add(user.userId);
                return ok(null);
            }
            case "interacts/inav-user/apply":
            case "interacts/inav-user/cancel-apply":
            case "interacts/inav-user/agree-invite":
            case "interacts/inav-user/reject-invite":
            case "interacts/inav-user/speak":
            case "interacts/inav-user/nospeak":
                return inavUser(route.substring("interacts/inav-user/".length()), params, user);
            case "interacts/chat/send-custom-message": {
                if (user == null) return error(511006, "token 已过期");
                Webinar w = byRoom(param(params, "room_id"));
                if (w == null) return error(512002, "房间不存在");
                broadcast(w.channelId, "service_custom", param(params, "body"), user.userId, userContext(user, w), false);
                return ok(null);
            }
            // Routes not handled above answer success with empty data in this stub instead of
            // doing their work.
            default:
                return ok(null);
        }
    }

    private JsonObject userContext(User u, Webinar w) {
        JsonObject ctx = new JsonObject();
        ctx.addProperty("nickname", u.nickName);
        ctx.addProperty("avatar", u.avatar == null ? "" : u.avatar);
        ctx.addProperty("role_name", "2");
        ctx.addProperty("room_id", w.roomId);
        return ctx;
    }

    private JsonObject sdkInit(Map<String, String> params, User user) {
        if (user == null) return error(511006, "token 已过期");
        Webinar w = webinars.get(param(params, "webinar_id"));
        if (w == null) return error(512001, "活动不存在");
        JsonObject webinar = new JsonObject();
        webinar.addProperty("id", w.id);
        webinar.addProperty("subject", w.subject);
        webinar.addProperty("mode", w.mode);
        webinar.addProperty("type", w.type);
        // inav_num, cast_screen, cheat_num and the virtual count are fixed in this stub; the real
        // and shown figures are only the open connections on the message channel.
        webinar.addProperty("inav_num", 6);
        webinar.addProperty("no_delay_webinar", w.noDelay);
        JsonObject owner = new JsonObject();
        owner.addProperty("user_id", w.ownerId);
        owner.addProperty("nickname", "主持人");
        webinar.add("userinfo", owner);
        JsonObject interact = new JsonObject();
        interact.addProperty("room_id", w.roomId);
        interact.addProperty("channel_id", w.channelId);
        interact.addProperty("inav_id", "inav_" + w.id);
        interact.addProperty("paas_access_token", "paas_" + user.token);
        interact.addProperty("interact_token", "it_" + user.token);
        interact.addProperty("paas_app_id", "local");
        JsonObject join = new JsonObject();
        join.addProperty("join_id", "j" + user.userId);
        join.addProperty("third_party_user_id", user.userId);
        join.addProperty("nickname", user.nickName);
        join.addProperty("avatar", user.avatar == null ? "" : user.avatar);
        join.addProperty("role_name", "2");
        join.addProperty("is_gag", w.banned.contains(user.userId) ? 1 : 0);
        join.addProperty("is_kick", 0);
        int online = channel == null ? 0 : channel.count(w.channelId);
        JsonObject num = new JsonObject();
        num.addProperty("real", online);
        num.addProperty("virtual", 0);
        num.addProperty("show", online);
        JsonObject d = new JsonObject();
        d.add("webinar", webinar);
        d.add("interact", interact);
        d.add("join_info", join);
        d.add("pv", num);
        d.add("online", num.deepCopy());
        d.addProperty("cast_screen", 0);
        d.addProperty("cheat_num", 0);
        d.add("permission", new JsonArray());
        return ok(d);
    }

    private JsonObject chatList(Map<String, String> params) {
        Webinar w = byRoom(param(params, "room_id"));
        if (w == null) return error(512002, "房间不存在");
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject m : history(w.channelId)) if ("service_im".equals(m.get("service_type").getAsString())) all.add(m);
        int pos = Math.max(0, parseInt(param(params, "pos"), 0));
        int limit = Math.max(1, parseInt(param(params, "limit"), 100));
        JsonArray list = new JsonArray();
        int end = Math.max(0, all.size() - pos);
        for (int i = Math.max(0, end - limit); i < end; i++) {
            JsonObject m = all.get(i);
            JsonObject data = JsonParser.parseString(m.get("data").getAsString()).getAsJsonObject();
            JsonObject context = m.get("context").getAsString().isEmpty() ? new JsonObject() : JsonParser.parseString(m.get("context").getAsString()).getAsJsonObject();
            JsonObject item = new JsonObject();
            item.addProperty("msg_id", m.get("msg_id").getAsString());
            item.addProperty("channel_id", w.channelId);
            item.addProperty("date_time", m.get("date_time").getAsString());
            item.addProperty("sender_id", m.get("sender_id").getAsString());
            item.addProperty("nickname", context.has("nickname") ? context.get("nickname").getAsString() : "");
            item.addProperty("avatar", context.has("avatar") ? context.get("avatar").getAsString() : "");
            item.addProperty("role_name", context.has("role_name") ? context.get("role_name").getAsString() : "2");
            item.add("data", data);
            item.add("context", context);
            list.add(item);
        }
        JsonObject d = new JsonObject();
        d.addProperty("total", all.size());
        d.add("list", list);
        return ok(d);
    }

    private static int parseInt(String s, int def) {
        try {
            return Integer.parseInt(s);
        } catch (Exception e) {
            return def;
        }
    }

    private JsonObject inavUser(String action, Map<String, String> params, User user) {
        if (user == null) return error(511006, "token 已过期");
        Webinar w = byRoom(param(params, "room_id"));
        if (w == null) return error(512002, "房间不存在");
        JsonObject data = new JsonObject();
        data.addProperty("room_join_id", user.userId);
        data.addProperty("nick_name", user.nickName);
        switch (action) {
            case "apply":
                if (!w.handsUpOpen) return error(513010, "举手未开启");
                if (w.banned.contains(user.userId) || w.allBanned) return error(513011, "您已被禁言");
                w.handsUp.add(user.userId);
                data.addProperty("type", "vrtc_connect_apply");
                break;
            case "cancel-apply":
                w.handsUp.remove(user.userId);
                data.addProperty("type", "vrtc_connect_apply_cancel");
                break;
            case "agree-invite":
                if (!w.invited.remove(user.userId) && !w.speakers.contains(user.userId)) return error(513012, "没有邀请");
                w.speakers.add(user.userId);
                data.addProperty("type", "vrtc_connect_invite_agree");
                break;
            case "reject-invite":
                if (!w.invited.remove(user.userId)) return error(513012, "没有邀请");
                data.addProperty("type", "vrtc_connect_invite_refused");
                break;
            case "nospeak":
                if (!w.speakers.remove(user.userId)) return error(513013, "当前不在麦上");
                data.addProperty("type", "vrtc_disconnect_success");
                data.addProperty("target_id", user.userId);
                break;
            default:
                return ok(null);
        }
        broadcast(w.channelId, "service_room", data.toString(), user.userId, userContext(user, w), false);
        return ok(null);
    }

    private JsonObject v2(String route, Map<String, String> params) {
        String access = param(params, "access_token");
        User user = access.startsWith("paas_") ? usersByToken.get(access.substring(5)) : null;
        switch (route) {
            case "init/start": {
                JsonObject d = new JsonObject();
                d.addProperty("connect_url", "ws://localhost:" + (port + 1) + "/ws");
                d.addProperty("channel_id", param(params, "channel_id"));
                return ok(d);
            }
            case "message/send": {
                String channelId = param(params, "channel_id");
                Webinar w = byChannel(channelId);
                String sender = param(params, "third_party_user_id");
                String type = param(params, "type");
                if (w != null && "service_im".equals(type) && (w.allBanned || w.banned.contains(sender)))
                    return error(10409, "您已被禁言");
                JsonObject context;
                try {
                    context = JsonParser.parseString(param(params, "context")).getAsJsonObject();
                } catch (Exception e) {
                    context = new JsonObject();
                }
                if (user != null && !context.has("nickname")) context.addProperty("nickname", user.nickName);
                broadcast(channelId, type, param(params, "body"), sender, context, "service_im".equals(type));
                return ok(null);
            }
            case "message/lists": {
                JsonArray list = new JsonArray();
                for (JsonObject m : history(param(params, "channel_id"))) list.add(m);
                JsonObject d = new JsonObject();
                d.add("list", list);
                d.addProperty("total", list.size());
                return ok(d);
            }
            case "room/get-watch-info": {
                Webinar w = byRoom(param(params, "room_id"));
                if (w == null) return error(10010, "room not found");
                JsonObject d = new JsonObject();
                d.addProperty("dispatch_server", "http://localhost:" + port + "/dispatch");
                JsonObject def = new JsonObject();
                def.addProperty("rand", "1");
                def.add("definitions", definitions(w));
                def.addProperty("default", w.definitions.isEmpty() ? "" : w.definitions.get(Math.min(1, w.definitions.size() - 1)));
                d.add("default_server", def);
                d.add("log_info", new JsonObject());
                d.addProperty("stream_status", w.type == 1 ? 1 : 0);
                d.addProperty("live_subtitle", 0);
                d.addProperty("app_type", 1);
                d.add("watermark", new JsonObject());
                return ok(d);
            }
            case "inav/get-inav-info": {
                if (user == null) return error(10401, "access_token invalid");
                JsonObject d = new JsonObject();
                d.addProperty("inav_token", "inav_" + user.token);
                // The push address points at localhost, where this stub accepts no stream.
                d.addProperty("pushUrl", "rtmp://localhost/live/" + param(params, "room_id"));
                JsonArray perms = new JsonArray();
                perms.add("publish_inav_stream");
                perms.add("kick_inav_stream");
                d.add("permission", perms);
                return ok(d);
            }
            case "document/get-watch-info": {
                Webinar w = byChannel(param(params, "channel_id"));
                JsonArray list = new JsonArray();
                if (w != null) for (Map.Entry<String, JsonObject> doc : w.documents.entrySet()) {
                    JsonObject item = doc.getValue().deepCopy();
                    item.addProperty("active", doc.getKey().equals(w.activeCid) ? 1 : 0);
                    list.add(item);
                }
                JsonObject d = new JsonObject();
                d.add("list", list);
                d.addProperty("switch_status", w == null ? 0 : w.docSwitch);
                return ok(d);
            }
            // As in v3, any other route answers success with empty data in this stub.
            default:
                return ok(null);
        }
    }

    private JsonArray definitions(Webinar w) {
        JsonArray a = new JsonArray();
        for (String d : w.definitions) a.add(d);
        return a;
    }

    /**
     * The rtmp addresses point at localhost, where this stub serves no media; only a webinar of
     * type 1 gets any.
     */
    private JsonObject dispatch(Map<String, String> params) {
        Webinar w = byRoom(param(params, "webinar_id"));
        if (w == null || w.type != 1) return error(404, "no stream");
        JsonObject d = new JsonObject();
        d.add("definitions", definitions(w));
        d.addProperty("default", w.definitions.isEmpty() ? "" : w.definitions.get(Math.min(1, w.definitions.size() - 1)));
        JsonObject urls = new JsonObject();
        for (String def : w.definitions) urls.addProperty(def, "rtmp://localhost/live/" + w.roomId + "_" + def);
        d.add("urls", urls);
        return ok(d);
    }

    private JsonObject admin(String route, Map<String, String> params) {
        String id = param(params, "webinar_id");
        switch (route) {
            case "webinar":
                addWebinar(id, param(params, "subject"), !"0".equals(param(params, "live")));
                return ok(null);
            case "live":
                setLive(id, !"0".equals(param(params, "live")));
                return ok(null);
            case "sign":
                return ok(pushSignIn(id, param(params, "title"), parseInt(param(params, "seconds"), 30)));
            case "announce":
                announce(id, param(params, "text"));
                return ok(null);
            case "mute":
                mute(id, param(params, "user_id"), !"0".equals(param(params, "mute")));
                return ok(null);
            case "kick":
                kick(id, param(params, "user_id"));
                return ok(null);
            case "invite":
                invite(id, param(params, "user_id"));
                return ok(null);
            case "event":
                pushRoomEvent(id, JsonParser.parseString(param(params, "data")).getAsJsonObject());
                return ok(null);
            default:
                return error(404, "unknown admin route");
        }
    }
}
