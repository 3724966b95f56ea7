/*
 * Keeps a set of document and whiteboard views, keyed by container id (cid), in step with a live
 * room or with a recorded replay. In stream mode, the constructor can fetch the last watch state
 * and rebuild its containers. After that, onMessage parses room messages and creates, activates,
 * destroys or draws on views. Local edits that views report are sent back through
 * VHOPSApi.sendDocumentMsg, but only while editing is allowed. In replay mode, setCue_point
 * downloads a cue-point file that parseFile sorts into per-event lists in dataMap. setTime and
 * seekTo then replay the events that fall between curPosition and the requested time. viewMap,
 * activeCid, editAble and switchStatus are shared by all of these paths, and listener receives
 * every outward event and error.
 */
package com.pelvador.ops;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.pelvador.document.DocumentView;
import com.pelvador.framework.VHAPI;
import com.pelvador.framework.PelvadorSDK;
import com.pelvador.framework.connect.IVHService;
import com.pelvador.framework.connect.PelvadorConnectService;
import com.pelvador.framework.utils.FileUtil;
import com.pelvador.logmanager.L;
import com.pelvador.logmanager.LogInfo;
import com.pelvador.logmanager.LogReporter;
import com.pelvador.message.ConnectServer;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import okhttp3.Callback;
import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VHOPS implements IVHService {
    /**
     * Passed as the first argument of VHOPSApi.uploadLog each time uploadLogInfo reports a page
     * change.
     */
    public static final String DOC_K = "262001";
    private static final String TAG = "VHDocument";
    /**
     * Every constructor sets mMode to one of these two, so the initial -1 never survives
     * construction; MODE_STREAM enables server-side document loading and watch reset, MODE_RECORD
     * does not.
     */
    private static final int MODE_STREAM = 1, MODE_RECORD = 2;
    /**
     * ERROR_DOC_INFO comes from MyDocCallback, ERROR_SEND from SendMsgCallback, and
     * ERROR_DOC_EXCEPTION when conversion statuses leave no usable document type; these reach
     * EventListener.onError.
     */
    public static final int ERROR_DOC_INFO = 101;
    public static final int ERROR_SEND = 201;
    public static final int ERROR_DOC_EXCEPTION = 301;
    /**
     * ERROR_OUT_LIMIT and ERROR_TYPE are reported only by the static upload check, before any
     * request is made.
     */
    private static final int ERROR_OUT_LIMIT = 590001;
    private static final int ERROR_TYPE = 590000;
    /**
     * Used both by upload on a network failure and by MyWatchInfoCallback when the watch request
     * fails.
     */
    public static final int ERROR_CONNECT = -1;

    //送达给应用的 进行的操作
    public static String KEY_OPERATE = "operate";
    //准备成功
    public static String KEY_READY = "ready";
    /**
     * These strings are compared with the command "type" of room messages and searched for as
     * substrings of cue-point content; since they are non-final statics, reassigning one changes
     * parsing, dispatching and outgoing messages together.
     */
    public static String TYPE_CREATE = "create", TYPE_DESTROY = "destroy", TYPE_ACTIVE = "active", TYPE_RESET = "reset", TYPE_SWITCHOFF = "switchoff", TYPE_SWITCHON = "switchon";
    //查看模式下专用
    private static String TYPE_SWITCH = "switch";

    /**
     * Used to construct every DocumentView and to download the cue file; getFile returns early
     * when it is null.
     */
    private Context context;
    private EventListener listener;
    private PelvadorConnectService.OnConnectStateChangedListener mOnConnectChangedListener;
    /**
     * All ids default to empty strings, not null; the replay constructor leaves mRoomId empty, so
     * trackInitEvent then omits roomId.
     */
    private String mChannelId = "", mRoomId = "", mRecordId = "", mAccessToken = "",
            mDocId = "";
    private int mMode = -1;
    private boolean isLoadLastDoc = true;
    /**
     * cid to view; every created view is put here synchronously or on the main looper, and destroy
     * removes it, so containsKey is how all paths tell whether a container exists.
     */
    private HashMap<String, DocumentView> viewMap = new HashMap<>();
    /**
     * 1 means split screen on and 0 off; it is written into each outgoing view operation as the
     * boolean "switch" field and overwritten by the watch-info response.
     */
    private int switchStatus = 1;
    /**
     * Main-looper handler; network callbacks and onMessage post through it before touching views
     * or the listener.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private String activeCid = "";
    private boolean editAble = false;
    /**
     * Insertion order from getFile (switch, create, active, destroy, ready) is the order seekto
     * walks, so within one seek, creations are handled before activations and destructions.
     */
    private LinkedHashMap<String, List<DocInfo>> dataMap = new LinkedHashMap<>();
    /**
     * Full cue-file text after BOM removal and quote escaping; each view created during replay
     * receives it through vodData.
     */
    private String dataStr = "";
    /**
     * Start, in milliseconds, of the next replay window; seekto handles events with create in
     * [curPosition, time) and then moves curPosition to time.
     */
    private long curPosition = 0;
    /**
     * Last split-screen state dispatched during replay, used so the same switch event is not sent
     * twice in a row.
     */
    private String switchType = TYPE_SWITCHOFF;
    /**
     * Delay in milliseconds before onMessage processes a message; 0 processes it on the next
     * main-loop turn.
     */
    private int dealTime = 0;
    /**
     * Default container size; addView overwrites these, and getOperateContent copies them into cw,
     * ch, width and height.
     */
    private double createWidth = 800, createHeight = 600;
    private String createColor = "#ffffff";
    /**
     * Written only by addView for documents; the other methods read local docId variables or data
     * instead.
     */
    private String docId = "";
    /**
     * 判断是否是点播
     */
    private boolean isVod = false;

    /**
     * One parsed cue point: key is its dataMap list, create its time in milliseconds, isBoard 1
     * for a document and 2 for a board, and data the whole content object later used to create the
     * view.
     */
    class DocInfo {
        String key;
        String docId;
        String cid;
        String innerKey;
        int isBoard;
        String backgroundColor;
        double create;
        JSONObject data;
    }

    /* 流模式使用
     * @param context 上下文
     * @param channel_id 频道id
     * @param room_id 房间id，这个主要用来发送文档变化的房间消息
     * @param token   观看权限接口获取到的 access_token
     */
    public VHOPS(Context context, String channel_id, String room_id, String token) {
        // Delegates with isLoadLast true, so this form always requests the last watch state.
        this(context, channel_id, room_id, token, true);
    }

    /**
     * 流模式使用的构造函数
     *
     * @param context      上下文
     * @param mChannelId   频道号
     * @param mRoomId      房间号
     * @param mAccessToken 观看token
     * @param isLoadLast   是否加载上一次的文档
     */
    public VHOPS(Context context, String mChannelId, String mRoomId, String mAccessToken, boolean isLoadLast) {
        this.context = context;
        this.mChannelId = mChannelId;
        this.mRoomId = mRoomId;
        this.mAccessToken = mAccessToken;
        this.isLoadLastDoc = isLoadLast;
        this.mMode = MODE_STREAM;
        // Marks the session as stream (1) for logging; uploadLogInfo later sends this value as
        // service_names.
        LogInfo.getInstance().vtype = 1;
        // Runs after the ids are assigned, because the init log reads mRoomId, mRecordId and
        // mChannelId.
        trackInitEvent();
        // The response is handled by MyWatchInfoCallback, which rebuilds the saved containers;
        // events it posts are dropped if setListener has not been called by the time they run on
        // the main looper.
        if (isLoadLastDoc)
            VHOPSApi.getWatchDoc(mChannelId, mAccessToken, new MyWatchInfoCallback());
    }

    /**
     * 录播模式使用的构造函数
     *
     * @param token     观看token
     * @param context   上下文
     * @param recordId  回放的id
     * @param channelId 频道号，和 recordId 选一个传递
     */
    public VHOPS(String token, Context context, String recordId, String channelId) {
        this.context = context;
        this.mRecordId = recordId;
        this.mMode = MODE_RECORD;
        this.mAccessToken = token;
        // With no channel id, the record id stands in as mChannelId for every later request and
        // log, e.g. recordId "r1" and channelId "" give mChannelId "r1".
        if (TextUtils.isEmpty(channelId))
            this.mChannelId = recordId;
        else
            this.mChannelId = channelId;
        // Marks the session as replay (2) for the page-change log.
        LogInfo.getInstance().vtype = 2;
        trackInitEvent();
    }

    /**
     * 板书点板书信令以及跳转时板书创建使用
     */
    private void createBoard(String cid, JSONObject data) {
        // Posted to the main looper because this overload is reached from the watch-info network
        // callback; the view is registered in viewMap and announced as created before it reports
        // ready.
        handler.post(new Runnable() {
            @Override
            public void run() {

                DocumentView board = new DocumentView(context);
                board.init(cid, getInitOpts(data));
                viewMap.put(cid, board);
                if (listener != null) listener.onEvent(KEY_OPERATE, TYPE_CREATE, cid);
                board.addListener(new DocumentView.EventListener() {
                    @Override
                    public void onEvent(int type, String info) {

                        switch (type) {
                            // Event type 1 is where the board is created for the current user;
                            // only then is the active event sent, the saved page strokes replayed
                            // and the edit permission applied.
                            case 1:
                                board.createBoard(PelvadorSDK.getInstance().getmUserId());
                                // activeCid was set by the watch-info callback before this view
                                // was created, so only the container marked active there fires
                                // TYPE_ACTIVE here.
                                if (listener != null && activeCid == cid && listener != null)
                                    listener.onEvent(KEY_OPERATE, TYPE_ACTIVE, cid);
                                if (mMode == MODE_STREAM) {
                                    // In stream mode, each saved stroke in pageData is replayed
                                    // one by one through doodle to restore the board's drawing.
                                    JSONArray pageArray = data.optJSONArray("pageData");
                                    for (int i = 0; i < pageArray.length(); i++) {
                                        board.doodle(pageArray.optJSONObject(i).toString());
                                    }
                                }
                                board.setEditable(editAble);
                                break;
                            // Event type 6 carries an operation produced by the view; it is
                            // forwarded to the room only while the view is editable, with the
                            // platform and current split-screen state added.
                            case 6:
                                if (!board.isEditable()) return;
                                try {
                                    JSONObject d = new JSONObject(info);
                                    //画板此值永远为空
                                    d.put("docId", "");
                                    d.put("pf", "android");
                                    d.put("switch", switchStatus == 1);
                                    Log.i(TAG, "操作数据回调：" + d.toString());
                                    VHOPSApi.sendDocumentMsg(d.toString(), mAccessToken, mChannelId, mRoomId, new SendMsgCallback());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                break;
                        }
                    }
                });
            }
        });
    }

    /**
     * 设置编辑权限
     *
     * @param editable
     */
    public void setEditable(boolean editable) {
        // Applies the flag to all existing views at once; views created later read editAble when
        // they report ready.
        this.editAble = editable;
        for (Map.Entry<String, DocumentView> vv : viewMap.entrySet()) {
            vv.getValue().setEditable(editable);
        }
    }

    /**
     * 根据类型创建id
     *
     * @param type
     * @return
     */
    private String createCid(String type) {
        // Builds an id such as "board-1a2b3c4d" from the type and the first 8 characters of a
        // random UUID, which are hex digits.
        return type + "-" + UUID.randomUUID().toString().substring(0, 8);
    }

    /**
     * Creates a document container on the main looper for a saved watch-list entry; unlike the
     * three-argument overload, it derives the document to show from the entry's own doc_type and
     * conversion statuses.
     */
    private void createDocument(String cid, JSONObject data) {

        // Read before posting, so the listener closures below all send and log this container's
        // original docId.
        String docId = data.optString("docId");
        handler.post(new Runnable() {
            @Override
            public void run() {

                DocumentView ppt = new DocumentView(context);
                ppt.init(cid, getInitOpts(data));
                viewMap.put(cid, ppt);
                trackCreateEvent(docId);
                if (listener != null) listener.onEvent(KEY_OPERATE, TYPE_CREATE, cid);

                ppt.addListener(new DocumentView.EventListener() {
                    @Override
                    public void onEvent(int type, String info) {

                        switch (type) {
                            case 6:

                                if (!ppt.isEditable()) return;
                                try {
                                    JSONObject d = new JSONObject(info);
                                    d.put("docId", docId);
                                    d.put("pf", "android");
                                    d.put("switch", switchStatus == 1);
                                    Log.i(TAG, "操作数据回调：" + d.toString());
                                    VHOPSApi.sendDocumentMsg(d.toString(), mAccessToken, mChannelId, mRoomId, new SendMsgCallback());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                break;
                            case 1:
                                ppt.createDocument(PelvadorSDK.getInstance().getmUserId(), docId);
                                if (listener != null && activeCid == cid)
                                    listener.onEvent(KEY_OPERATE, TYPE_ACTIVE, cid);
                                if (mMode == MODE_STREAM) {
                                    String errStr = "";
                                    // A doc_type of 0 means the statuses decide: status_jpeg 200
                                    // sets flag 2 and status 200 sets flag 1, and the H5 check
                                    // runs second, so both at 200 give 1. For example, status_jpeg
                                    // 200 with status 100 gives flag 2 and loads the doc. Any
                                    // nonzero doc_type skips both checks.
                                    int flag = data.optInt("doc_type");
                                    if (flag == 0) {
                                        int status = data.optInt("status");
                                        int status_jpeg = data.optInt("status_jpeg");
                                        switch (status_jpeg) {
                                            case 0:
                                                errStr = "jpeg文档待转换";
                                                break;
                                            case 100:
                                                errStr = "jpeg文档转换中";
                                                break;
                                            case 200:
                                                errStr = "jpeg文档转换成功";
                                                flag = 2;
                                                break;
                                            case 500:
                                                errStr = "jpeg文档转换失败";
                                                break;
                                        }
                                        switch (status) {
                                            case 0:
                                                errStr += " H5文档待转换";
                                                break;
                                            case 100:
                                                errStr += " H5文档转换中";
                                                break;
                                            case 200:
                                                errStr += " H5文档转换成功";
                                                flag = 1;
                                                break;
                                            case 500:
                                                errStr += " H5文档转换失败";
                                                break;
                                        }
                                    }
                                    if (flag > 0) {
                                        String hash = data.optString("hash");
                                        ppt.setDoc(hash, data.toString());
                                    } else {
                                        // With no 200 status the flag stays 0 and the accumulated
                                        // text, e.g. "jpeg文档转换中 H5文档待转换", is reported as
                                        // ERROR_DOC_EXCEPTION.
                                        if (listener != null) {
                                            String finalErrStr = errStr;
                                            handler.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    listener.onError(ERROR_DOC_EXCEPTION, 0, finalErrStr);
                                                }
                                            });
                                        }

                                    }
                                }
                                ppt.setEditable(editAble);
                                break;
                            // Event type 4 is parsed as JSON, and only the "pageChange" type is
                            // logged, with its slideIndex.
                            case 4:

                                try {
                                    JSONObject jsonObject = new JSONObject(info);
                                    if (jsonObject.optString("type").equals("pageChange"))
                                        uploadLogInfo(docId, jsonObject);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                break;
                        }
                    }
                });
            }
        });
    }

    /**
     * Builds a page-view log record, encodes its JSON as single-line Base64 (NO_WRAP), and sends
     * it with the current time in milliseconds and the session id; any failure is only printed.
     */
    private void uploadLogInfo(String doc_id, JSONObject info) {
        if (info == null) return;
        try {
            JSONObject log_info = new JSONObject();
            log_info.put("uid", LogInfo.getInstance().getUid());
            log_info.put("doc_id", doc_id);
            log_info.put("app_id", PelvadorSDK.getInstance().getAPP_ID());
            log_info.put("vfid", LogInfo.getInstance().getAccount_id());
            log_info.put("service_names", LogInfo.getInstance().vtype);
            log_info.put("view_type", 2);
            log_info.put("pf", 5);
            log_info.put("bu", 1);
            log_info.put("page_number", info.optInt("slideIndex"));
            log_info.put("share_times", 1);
            String log_info_base64 = Base64.encodeToString(log_info.toString().getBytes(), Base64.NO_WRAP).toString();
            VHOPSApi.uploadLog(DOC_K, String.valueOf(System.currentTimeMillis()), LogInfo.getInstance().getSession_id(), 1, log_info_base64);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Calls the view's destroy before dropping it from viewMap; an unknown cid does nothing, and
     * the listener is not told, so callers that need the event send it themselves.
     */
    private void destroy(String cid) {

        if (viewMap.containsKey(cid)) {
            viewMap.get(cid).destroy();
            viewMap.remove(cid);
        }
    }

    /**
     * The cid travels with MyDocCallback so the response can find the matching view after the
     * request returns.
     */
    private void getDocInfo(String cid, String docId) {
        VHOPSApi.getDocInfo(docId, mAccessToken, new MyDocCallback(cid));
    }

    /**
     * 获取文件后缀
     *
     * @param filename
     * @return
     */
    public static String getExtensionName(String filename) {

        // Takes the text after the last dot: "a.b.ppt" gives "ppt", "a." gives "" because the dot
        // is the last character, "notes" gives "", and ".pdf" gives "pdf".
        if ((filename != null) && (filename.length() > 0)) {
            int dot = filename.lastIndexOf(".");
            if ((dot > -1) && (dot < (filename.length() - 1))) {
                return filename.substring(dot + 1);
            }
        }
        return "";
    }

    private void getFile(String url) {
        if (TextUtils.isEmpty(url)) return;
        if (context == null) return;
        // The five lists are recreated before the download, so parseFile can add to
        // dataMap.get(key) without null checks; their insertion order here also sets the order of
        // seekto's walk.
        dataMap.clear();
        //全局
        dataMap.put(TYPE_SWITCH, new ArrayList<DocInfo>());
        //局部
        dataMap.put(TYPE_CREATE, new ArrayList<DocInfo>());
        dataMap.put(TYPE_ACTIVE, new ArrayList<DocInfo>());
        dataMap.put(TYPE_DESTROY, new ArrayList<DocInfo>());
        //准备成功
        dataMap.put(KEY_READY, new ArrayList<DocInfo>());
        // The file arrives through FileUtil's callback, so parsing can finish after setCue_point
        // has returned.
        FileUtil.getCuePointFile(url, context, new FileUtil.FileCallback() {
            @Override
            public void onFile(File file) {
                parseFile(file);
            }
        });
    }

    /**
     * synchronized because it rewrites dataStr and fills dataMap from the download callback.
     */
    private synchronized void parseFile(File file) {
        if (file == null || file.length() <= 0) return;
        dataStr = FileUtil.readFile2String(file);
        if (TextUtils.isEmpty(dataStr)) return;
        //去掉 BOM 头
        if (dataStr.startsWith("\ufeff")) {
            dataStr = dataStr.substring(1);
        }
        L.e(TAG, dataStr);
        try {
            JSONObject obj = new JSONObject(dataStr);
            JSONArray cuePoints = obj.optJSONArray("cuepoint");
            // The loop runs only when a "cuepoint" array exists; if any content fails to parse,
            // the JSONException ends the whole loop, and the points added before it stay in
            // dataMap.
            if (cuePoints != null && obj.length() > 0) {
                for (int i = 0; i < cuePoints.length(); i++) {
                    JSONObject point = cuePoints.optJSONObject(i);
                    if (point == null) continue;
                    // created_at is in seconds and is converted to milliseconds to match seek
                    // times, e.g. 12.5 becomes 12500.
                    double create = point.optDouble("created_at") * 1000;
                    String content = point.optString("content2");
                    String key = "";
                    String innerKey = "";
                    // Content is matched by substring in a fixed priority, so a content containing
                    // both "create" and "active" is filed only under create.
                    if (content.indexOf(TYPE_CREATE) >= 0) {
                        key = TYPE_CREATE;
                    } else if (content.indexOf(TYPE_ACTIVE) >= 0) {
                        key = TYPE_ACTIVE;
                    } else if (content.indexOf(TYPE_DESTROY) >= 0) {
                        key = TYPE_DESTROY;
                    } else if (content.indexOf(TYPE_SWITCHOFF) >= 0) {
                        key = TYPE_SWITCH;
                        innerKey = TYPE_SWITCHOFF;
                    } else if (content.indexOf(TYPE_SWITCHON) >= 0) {
                        key = TYPE_SWITCH;
                        innerKey = TYPE_SWITCHON;
                    } else if (content.indexOf(KEY_READY) >= 0) {
                        key = KEY_READY;
                    }
                    if (!"".equals(key)) {
                        DocInfo info = new DocInfo();
                        JSONObject contentObj = new JSONObject(content);
                        info.key = key;
                        info.innerKey = innerKey;
                        info.create = create;
                        info.cid = contentObj.optString("cid");
                        info.docId = contentObj.optString("docId");
                        info.data = contentObj;
                        if (contentObj.has("command")) {
                            // The first command supplies is_board and, when present, the board
                            // backgroundColor; points without a command keep isBoard 0, which the
                            // creation branches treat as a board.
                            JSONObject command = contentObj.optJSONArray("command").optJSONObject(0);
                            info.isBoard = command.optInt("is_board");
                            if (command.has("data")) {
                                info.backgroundColor = command.optJSONObject("data").optString("backgroundColor");
                            }
                        }
                        dataMap.get(key).add(info);
                    }
                }
            }
            // Runs only after a successful parse, so the parsed objects are unaffected; each
            // two-character \" in the text becomes \\\" before dataStr is handed to views through
            // vodData.
            dataStr = dataStr.replace("\\\"", "\\\\\\\"");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * @param type  class_name
     * @param docId docid
     * @param cid
     * @param oper  event
     * @param key   op
     * @return
     */
    private String getOperateContent(String type, String docId, String cid, String oper, String key) {

        JSONObject obj = new JSONObject();
        try {
            obj.put("hash", "");
            //主ID
            obj.put("uniqueID", System.currentTimeMillis());
            obj.put("currentPage", 0);
            obj.put("page", 0);
            obj.put("step", 0);
            obj.put("cw", createWidth);
            obj.put("ch", createHeight);
            obj.put("width", createWidth);
            obj.put("height", createHeight);
            obj.put("cid", cid);
            obj.put("ext", "");
            obj.put("version", "3.0.0");
            obj.put("doc_type", 2);
            obj.put("flipOver", 0);
            if (type.equals("document")) {
                obj.put("docId", docId);
            } else {
                obj.put("docId", "");
            }
            obj.put("switch", switchStatus == 1);
            obj.put("pf", "android");
            JSONArray command = new JSONArray();
            JSONObject singCommand = new JSONObject();
            singCommand.put("type", key);
            singCommand.put("stamp", System.currentTimeMillis());
            singCommand.put("event", oper);
            singCommand.put("op", key);
            if (!TextUtils.isEmpty(type)) {
                //版本标识 1.文档2.白板
                singCommand.put("is_board", type.equals("board") ? 2 : 1);
            }
            JSONObject dataObj = new JSONObject();
            dataObj.put("id", cid);
            dataObj.put("width", createWidth);
            dataObj.put("height", createHeight);
            dataObj.put("type", type);
            if (type.equals("board")) {
                dataObj.put("backgroundColor", docId);
            } else {
                dataObj.put("backgroundColor", createColor);
            }
            singCommand.put("data", dataObj);
            command.put(singCommand);
            obj.put("command", command);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj.toString();
    }

    /**
     * 获取上传限制条件
     *
     * @return 包含 ext 和 maxSize 的 json 字符串
     */
    public static String getUploadConfig() {

        String ext = PelvadorSDK.getInstance().documentExt;
        int maxSize = PelvadorSDK.getInstance().documentMaxSize;
        JSONObject obj = new JSONObject();
        try {
            obj.put("ext", ext);
            obj.put("maxSize", maxSize);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj.toString();
    }

    /**
     * Builds the DocumentView init options. The background comes from the top-level
     * backgroundColor, then from the first command's data, and falls back to "#ffffff" when both
     * are empty; the size comes from cw and ch in data, or from the create defaults when data is
     * null.
     */
    protected String getInitOpts(JSONObject data) {

        String bgColor = "";
        double cw = 0, ch = 0;
        JSONObject initWhiteBoardOpts = new JSONObject();
        JSONObject control = new JSONObject();
        JSONObject advance = new JSONObject();
        JSONObject basic = new JSONObject();

        if (data != null) {
            bgColor = data.optString("backgroundColor");
            if (TextUtils.isEmpty(bgColor)) {
                JSONArray commands = data.optJSONArray("command");
                if (commands != null) {
                    bgColor = commands.optJSONObject(0).optJSONObject("data").optString("backgroundColor");
                }
            }
            cw = data.optDouble("cw");
            ch = data.optDouble("ch");
        } else {

            bgColor = createColor;
            cw = createWidth;
            ch = createHeight;
        }
        try {
            initWhiteBoardOpts.put("control", control);
            advance.put("multiTouch", 1);
            initWhiteBoardOpts.put("advance", advance);
            // A slash is appended to the SDK document host, so the views receive a base URL that
            // ends in "/".
            basic.put("urlBase", PelvadorSDK.getInstance().mDocHost+"/");
            if (TextUtils.isEmpty(bgColor)) {
                basic.put("backgroundColor", "#ffffff");
            } else {
                basic.put("backgroundColor", bgColor);
            }
            basic.put("width", cw);
            basic.put("height", ch);
            initWhiteBoardOpts.put("basic", basic);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.i(TAG, "initOpts:" + initWhiteBoardOpts.toString());
        return initWhiteBoardOpts.toString();
    }

    @Override
    public String getAccessToken() {
        return mAccessToken;
    }

    /**
     * 获取激活的cid
     *
     * @return
     */
    public String getActiveCid() {
        return activeCid;
    }

    /**
     * 获取激活的view
     *
     * @return 不存在时返回 null
     */
    public DocumentView getActiveView() {
        // Returns null when nothing is active yet or when the active container has been destroyed.
        if (viewMap.containsKey(activeCid)) return viewMap.get(activeCid);
        return null;
    }

    @Override
    public String getChannelId() {
        return mChannelId;
    }

    @Deprecated
    public String getDocId() {
        // Returns the active container id, not a document id.
        return activeCid;
    }

    /**
     * 获取容器元信息
     *
     * @return
     */
    public HashMap<String, DocumentView> getContainerInfo() {

        // Returns the internal map itself, so a caller that changes it also changes which
        // containers this instance tracks.
        return viewMap;
    }

    /**
     * 根据cid 获取 ppt
     *
     * @param cid
     * @return
     */
    public DocumentView getViewByCid(String cid) {

        if (viewMap.containsKey(cid)) return viewMap.get(cid);
        return null;
    }

    /**
     * 是否有编辑权限
     *
     * @return
     */
    public boolean isEditAble() {
        return editAble;
    }

    /* 用于创建容器，点击添加按钮时调用
     * @param type document代表文档，board代表白板
     * @param info 白板的初始化颜色，或者文档id
     * @param cw 初始化尺寸
     * @param ch 初始化尺寸
     */
    public void addView(String type, String info, double cw, double ch) {
        try {
            String cid = createCid(type);
            this.createWidth = cw;
            this.createHeight = ch;
            String json = getOperateContent(type, info, cid, KEY_OPERATE, TYPE_CREATE);
            JSONObject obj = new JSONObject(json);
            switch (type) {
                case "document":
                    docId = info;
                    createDocument(cid, obj,true);
                    break;
                case "board":
                    // An empty info keeps the previous createColor, which the later active message
                    // reuses for the board.
                    if(!TextUtils.isEmpty(info)) createColor = info;
                    createBoard(cid, obj,true);
                    break;
            }
            if (editAble) {
                VHOPSApi.sendDocumentMsg(json, mAccessToken, mChannelId, mRoomId, new SendMsgCallback());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates the container synchronously, unlike the two-argument form, and is used by addView,
     * onMessage and seekto. needActive decides whether the ready event makes it the active
     * container and, for editors, broadcasts the active operation.
     */
    private void createDocument(String cid,JSONObject data,boolean needActive) {
        DocumentView ppt = new DocumentView(context);
        String docId = data.optString("docId");
        ppt.init(cid, getInitOpts(data));
        viewMap.put(cid, ppt);
        trackCreateEvent(docId);
        if (listener != null) listener.onEvent(KEY_OPERATE, TYPE_CREATE, cid);

        ppt.addListener(new DocumentView.EventListener() {
            @Override
            public void onEvent(int type, String info) {
                switch (type) {
                    case 4:

                        try {
                            JSONObject jsonObject = new JSONObject(info);
                            if (jsonObject.optString("type").equals("pageChange"))
                                uploadLogInfo(docId, jsonObject);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                    case 1:
                        ppt.createDocument(PelvadorSDK.getInstance().getmUserId(), docId);
                        // activeCid changes only here, after the view is ready, so a view created
                        // as inactive never takes focus by itself.
                        if (needActive) {
                            activeCid = cid;
                            if (listener != null) listener.onEvent(KEY_OPERATE, TYPE_ACTIVE, cid);
                            if(editAble)VHOPSApi.sendDocumentMsg(getOperateContent("document", docId, cid, KEY_OPERATE, TYPE_ACTIVE), mAccessToken, mChannelId, mRoomId, new SendMsgCallback());
                        }
                        // In replay the view receives the whole cue text instead of querying the
                        // server; live views request document info only when a docId is known.
                        if (isVod) {
                            ppt.setIsVod(true);
                            ppt.vodData(dataStr);
                        } else {
                            if(!TextUtils.isEmpty(docId))getDocInfo(cid, docId);
                        }
                        ppt.setEditable(editAble);
                        break;
                    case 6:
                        if (!ppt.isEditable()) return;

                        try {
                            JSONObject d = new JSONObject(info);
                            // Uses the docId the view holds now rather than the one the container
                            // was created with.
                            d.put("docId", ppt.getDocId());
                            d.put("pf", "android");
                            d.put("switch", switchStatus == 1);
                            Log.i(TAG, "操作数据回调：" + d.toString());
                            VHOPSApi.sendDocumentMsg(d.toString(), mAccessToken, mChannelId, mRoomId, new SendMsgCallback());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        break;
                }
            }
        });
    }

    /**
     * Board version of the three-argument creation; the ready event creates the board for the
     * current user, and the active message carries createColor in the backgroundColor slot.
     */
    private void createBoard(String cid,JSONObject data,boolean needActive) {
        DocumentView board = new DocumentView(context);
        board.init(cid, getInitOpts(data));
        viewMap.put(cid, board);
        if (listener != null) listener.onEvent(KEY_OPERATE, TYPE_CREATE, cid);

        board.addListener(new DocumentView.EventListener() {
            @Override
            public void onEvent(int type, String info) {

                switch (type) {
                    case 1:
                        board.createBoard(PelvadorSDK.getInstance().getmUserId());
                        if (needActive) {
                            activeCid = cid;
                            if (listener != null) listener.onEvent(KEY_OPERATE, TYPE_ACTIVE, cid);
                            if(editAble)VHOPSApi.sendDocumentMsg(getOperateContent("board", createColor, cid, KEY_OPERATE, TYPE_ACTIVE), mAccessToken, mChannelId, mRoomId, new SendMsgCallback());
                        }
                        if (isVod) {
                            board.setIsVod(true);
                            board.vodData(dataStr);
                        }
                        board.setEditable(editAble);
                        break;
                    case 6:
                        if (!board.isEditable()) return;
                        try {
                            JSONObject d = new JSONObject(info);
                            //画板此值永远为空
                            d.put("docId", "");
                            d.put("pf", "android");
                            d.put("switch", switchStatus == 1);
                            Log.i(TAG, "操作数据回调：" + d.toString());
                            VHOPSApi.sendDocumentMsg(d.toString(), mAccessToken, mChannelId, mRoomId, new SendMsgCallback());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        break;
                }
            }
        });
    }

    /**
     * 删除 ppt
     *
     * @param cid
     */
    public void deleteView(String cid) {
        // The local view is destroyed first; the destroy message is built with an empty type, so
        // it has no is_board and an empty docId.
        destroy(cid);
        if (editAble)
            VHOPSApi.sendDocumentMsg(getOperateContent("", "", cid, KEY_OPERATE, TYPE_DESTROY), mAccessToken, mChannelId, mRoomId, new SendMsgCallback());

    }

    /**
     * 加入房间
     *
     * @return PelvadorSDK.join 的结果
     */
    public boolean join() {
        // Registers this instance with the SDK, after which room messages arrive at onMessage.
        return PelvadorSDK.getInstance().join(VHOPS.this);
    }

    /**
     * 取消订阅 信令
     *
     * @return PelvadorSDK.leave 的结果
     */
    public boolean leave() {
        return PelvadorSDK.getInstance().leave(VHOPS.this);
    }

    @Override
    public void onConnectStateChanged(ConnectServer.State state, int sessionStatus) {
        // Only forwards the state; nothing in this class reacts to a connection change.
        if (mOnConnectChangedListener != null)
            mOnConnectChangedListener.onStateChanged(state, sessionStatus);
    }

    @Override
    public void onMessage(String msg) {
        // Every message is parsed on the main looper after dealTime milliseconds, so view changes
        // stay on that thread and setDealTime can delay document changes.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject msgObj = new JSONObject(msg);
                    String type = msgObj.optString("service_type");
                    // Only messages whose service_type is "service_document" are handled; the data
                    // field holds JSON as a string and is parsed a second time.
                    if (TextUtils.isEmpty(type) || !type.equals("service_document")) return;
                    JSONObject data = new JSONObject(msgObj.optString("data"));
                    int flipOver = data.optInt("flipOver");
                    String senderId = msgObj.optString("sender_id");
                    String cid = data.optString("cid");
                    // flipOver 1 is a full page sync for an existing container: viewers also draw
                    // the data, while editors only take pageData.
                    if (flipOver == 1) {

                        if (viewMap.containsKey(cid)) {
                            DocumentView view = viewMap.get(cid);
                            if (!editAble)
                                view.doodle(data.toString());
                            view.setAllPageData(data.optJSONArray("pageData").toString());
                        }
                    } else {
                        //过滤自己的
                        if (!editAble || !senderId.equals(PelvadorSDK.getInstance().mUserId)) {
                            JSONArray array = data.optJSONArray("command");
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject command = array.optJSONObject(i);
                                String event = command.optString("event");
                                String key = command.optString("type");
                                int isBoard = command.optInt("is_board");

                                if (event.equals(KEY_OPERATE)) {
                                    if (key.equals(TYPE_DESTROY)) {
                                        if (viewMap.containsKey(cid)) {
                                            destroy(cid);
                                            if (listener != null) listener.onEvent(event, key, cid);
                                        }
                                    } else if (key.equals(TYPE_ACTIVE)) {
                                        if (viewMap.containsKey(cid)) {
                                            activeCid = cid;
                                            if (listener != null) listener.onEvent(event, key, cid);
                                        } else {
                                            // Activation of an unknown container creates it
                                            // already active: is_board 2 gives a board and any
                                            // other value a document, while TYPE_CREATE below
                                            // treats only 1 as a document.
                                            if (isBoard == 2) {
                                                createBoard(cid, data,true);
                                            } else {
                                                createDocument(cid, data,true);
                                            }
                                        }
                                    } else if (key.equals(TYPE_CREATE)) {
                                        if (!viewMap.containsKey(cid)) {
                                            if (isBoard == 1) {
                                                createDocument(cid, data, false);
                                            } else {
                                                createBoard(cid, data, false);
                                            }
                                        }
                                    } else {
                                        // Keys other than destroy, active and create, such as
                                        // switchon or switchoff, are passed straight to the
                                        // listener.
                                        if (listener != null) listener.onEvent(event, key, cid);
                                    }
                                } else if (event.equals(KEY_READY)) {
                                    // A ready event creates only a missing document container
                                    // (is_board 1) and makes it active; boards are ignored here.
                                    if (!viewMap.containsKey(cid) && isBoard == 1) {
                                        createDocument(cid, data,true);
                                    }
                                }
                            }
                            // Containers created just above are already in viewMap, so they
                            // receive the message data through doodle before they report ready.
                            if(viewMap.containsKey(cid))viewMap.get(cid).doodle(data.toString());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }, dealTime);
    }

    /**
     * 清空容器中的控件
     */
    public void resetContainerInfo() {
        // Drops every container without calling its destroy and without notifying the listener.
        viewMap.clear();
    }

    public void resetWatchInfo() {

        // Only an editor in stream mode resets the saved watch state on the server, and no result
        // callback is given.
        if (editAble && mMode == MODE_STREAM)
            VHOPSApi.resetWatchInfo(mChannelId, mAccessToken, null);
    }

    /**
     * @param time 拖动的进度
     */
    public void seekTo(long time) {
        // Resets the window start to 0 so seekto replays every cue event before time, which is
        // needed after a backward drag; for example, a destroy at 5000 and seekTo(6000) removes
        // the container even if it was already passed.
        curPosition = 0;
        seekto(time);
    }

    /**
     * 一些特殊情况下，用于向后端发送消息
     */
    public void sendSpecial() {

        // Sends with the current room, channel and token; failures reach the listener through
        // SendMsgCallback.
        VHOPSApi.sendSpecial(mRoomId, mChannelId, mAccessToken, new SendMsgCallback());
    }

    /**
     * 设置监听
     *
     * @param eventListener 监听
     */
    public void setListener(EventListener eventListener) {
        this.listener = eventListener;
    }

    /**
     * 加载回放的打点文件
     *
     * @param path 文件路径
     */
    public void setCue_point(String path) {

        // The download starts before isVod is set, but parsing finishes later in FileUtil's
        // callback, and views check isVod only when they report ready.
        getFile(path);
        isVod = true;
    }

    /**
     * Delay in milliseconds that onMessage waits before processing each message.
     */
    public void setDealTime(int delay) {
        this.dealTime = delay;
    }

    /**
     * 获取文档信息
     *
     * @param docId 文档id
     */
    @Deprecated
    public void setDoc(String docId) {
        // Loads document info into the active container; the response is applied only if that cid
        // is still in viewMap.
        getDocInfo(activeCid, docId);
    }

    /**
     * 设置文档的回放时间，单位毫秒
     *
     * @param time 回放时间
     */
    public void setTime(long time) {

        // Replays only events in [curPosition, time), so successive calls such as 2000 then 3000
        // handle each cue point once; seekto has already set curPosition to time.
        seekto(time);
        this.curPosition = time;
    }

    /**
     * 分屏关闭
     */
    public void switchOff() {

        if (editAble) {
            // The state is updated before the message is built, so the message's own "switch"
            // field is already false.
            switchStatus = 0;
            VHOPSApi.sendDocumentMsg(getOperateContent("", "", "", KEY_OPERATE, TYPE_SWITCHOFF), mAccessToken, mChannelId, mRoomId, new SendMsgCallback());
        }
    }

    /**
     * 分屏打开
     */
    public void switchOn() {
        if (editAble) {
            switchStatus = 1;
            VHOPSApi.sendDocumentMsg(getOperateContent("", "", "", KEY_OPERATE, TYPE_SWITCHON), mAccessToken, mChannelId, mRoomId, new SendMsgCallback());
        }
    }

    /**
     * 上传文件
     *
     * @param filePath 文件路径
     * @param fileName 文件名称，不含后缀
     * @param sToken   token
     * @param callback 监听
     */
    public static void upload(final String filePath, String fileName, String sToken, DocUploadCallback callback) {
        // Result callbacks are posted to the main looper through this handler; progress is
        // forwarded directly from the request body's listener.
        final Handler mHandler = new Handler(Looper.getMainLooper());
        File mUploadFile = new File(filePath);

        // The extension is checked with a substring test against the SDK's ext string, and a
        // failure returns ERROR_TYPE without any request.
        if (!PelvadorSDK.getInstance().documentExt.contains(getExtensionName(mUploadFile.getName()))) {
            if (callback != null) callback.onFailure(ERROR_TYPE, "document type error");
            return;
        } else {
            long size = mUploadFile.length();
            if (size > PelvadorSDK.getInstance().documentMaxSize) {
                if (callback != null)
                    callback.onFailure(ERROR_OUT_LIMIT, "The maximum file size is  " + PelvadorSDK.getInstance().documentMaxSize / 1024 / 1024 + "M");
                return;
            }
        }
        VHAPI.ProgressRequestBody.ProgressListener listener = null;
        if (callback != null) {
            listener = new VHAPI.ProgressRequestBody.ProgressListener() {
                @Override
                public void onProgress(long total, long remaining, boolean done) {
                    callback.onProgress(total, remaining, done);
                }
            };
        }
        // A non-empty name gets the source file's extension appended, so ("report", "/x/a.pdf")
        // uploads as "report.pdf"; an empty name is passed unchanged.
        if (!TextUtils.isEmpty(fileName)) {
            fileName += ("." + getExtensionName(mUploadFile.getName()));
        }

        VHOPSApi.upload(filePath, fileName, sToken, listener, new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onFailure(ERROR_CONNECT, e.getMessage());
                        }
                    }
                });

            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {

                // The body is read on the callback thread before posting, because only the text,
                // not the stream, can be used on the main looper.
                final String res = response.body().string();
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // HTTP 200 alone is not success: the body's own code must also be 200
                        // before document_id is returned; a body that is not valid JSON reports
                        // -2.
                        if (response.code() == 200) {
                            try {
                                JSONObject obj = new JSONObject(res);
                                int code = obj.optInt("code");
                                String msg = obj.optString("msg");

                                if (code == 200) {
                                    JSONObject data = obj.optJSONObject("data");
                                    String docId = data.optString("document_id");
                                    if (callback != null) {
                                        callback.onSuccess(docId);
                                    }
                                } else {
                                    if (callback != null) {
                                        callback.onFailure(code, msg);
                                    }
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                                if (callback != null) {
                                    callback.onFailure(-2, "Error json");
                                }

                            }
                        } else {
                            if (callback != null) {
                                callback.onFailure(response.code(), response.message());
                            }
                        }
                    }
                });

            }
        });

    }

    /**
     * Walks each dataMap list in order and collects events with create in [curPosition, time),
     * stopping at the first event after time, so each list must be in ascending time order. It
     * then applies create, destroy, active and switch effects, stores time in curPosition, and
     * moves every view to that time.
     */
    private void seekto(long time) {

        for (Map.Entry<String, List<DocInfo>> entry : dataMap.entrySet()) {

            List<DocInfo> value = entry.getValue();
            List<DocInfo> feasible = new ArrayList<>();
            String key = entry.getKey();
            for (int i = 0; i < value.size(); i++) {
                DocInfo vv = value.get(i);
                if ((vv.create >= curPosition && vv.create < time)) {
                    feasible.add(vv);
                } else {
                    if (vv.create > time) break;

                }
            }

            // Seeking back before the first switch event after switchon was dispatched restores
            // the initial off state, and the listener gets a null cid.
            if (feasible.size() == 0 && key.equals(TYPE_SWITCH) && value.size() > 0 && value.get(0).create > time && switchType.equals(TYPE_SWITCHON)) {
                switchType = TYPE_SWITCHOFF;
                if (listener != null) {
                    listener.onEvent(KEY_OPERATE, switchType, null);
                }
            }
            if (listener != null && feasible.size() > 0) {

                if (key.equals(TYPE_CREATE)) {
                    for (DocInfo v : feasible) {
                        // Containers that already exist are skipped, so replaying a window twice
                        // does not duplicate views; creation here never activates them.
                        if (!viewMap.containsKey(v.cid)) {
                            if (v.isBoard == 1) {
                                createDocument(v.cid, v.data, false);
                            } else {
                                createBoard(v.cid, v.data, false);
                            }
                        }

                    }
                } else if (key.equals(TYPE_DESTROY)) {

                    for (DocInfo v : feasible) {
                        if (viewMap.containsKey(v.cid)) {
                            destroy(v.cid);
                            listener.onEvent(KEY_OPERATE, key, v.cid);
                        }

                    }
                } else if (key.equals(TYPE_ACTIVE)) {
                    //只取最后一个
                    DocInfo v = feasible.get(feasible.size() - 1);
                    //如果是重复的不派发
                    if (activeCid != v.cid) {
                        // Set before any creation, so a container created here is active at once,
                        // and its ready event sets the same id again.
                        activeCid = v.cid;
                        if (viewMap.containsKey(v.cid)) {
                            listener.onEvent(KEY_OPERATE, key, v.cid);
                        } else {
                            if (v.isBoard == 1) {

                                createDocument(v.cid, v.data, true);
                            } else {
                                createBoard(v.cid, v.data, true);
                            }
                        }
                    }

                } else if (key.equals(TYPE_SWITCH)) {
                    // Only the last switch event in the window is used, and it is dispatched only
                    // if it differs from switchType.
                    DocInfo v = feasible.get(feasible.size() - 1);
                    //如果是重复的不派发
                    if (!switchType.equals(v.innerKey)) {
                        switchType = v.innerKey;
                        listener.onEvent(KEY_OPERATE, switchType, v.cid);
                    }

                }
            }

        }
        curPosition = time;
        for (Map.Entry<String, DocumentView> entry : viewMap.entrySet()) {
            // Views take replay time in seconds, so 12500 ms is passed as 12.5.
            entry.getValue().vodTime(time / 1000d);
        }
    }

    /**
     * Receives every state passed to onConnectStateChanged; null stops forwarding.
     */
    public void setOnConnectChangedListener(PelvadorConnectService.OnConnectStateChangedListener listener) {
        this.mOnConnectChangedListener = listener;
    }


    /**
     * @description 激活指定的view
     * @param cid 如果是多个互动实例，需要传递view的唯一标识
     */
    public boolean activeView(String cid) {
        // Returns false for an unknown cid or for the container that is already active, so
        // repeated clicks send nothing; the active message uses the view's own type and an empty
        // docId.
        if (viewMap.containsKey(cid) && !TextUtils.equals(activeCid, cid)) {
            activeCid = cid;
            DocumentView vb = viewMap.get(cid);
            String type = vb.getType();
            vb.setEditable(editAble);
            if (listener != null) listener.onEvent(KEY_OPERATE, TYPE_ACTIVE, cid);
            if (editAble)
                VHOPSApi.sendDocumentMsg(getOperateContent(type, "", cid, KEY_OPERATE, TYPE_ACTIVE), mAccessToken, mChannelId, mRoomId, new SendMsgCallback());
            return true;
        }
        return false;
    }

    /**
     * Shared result handler for all outgoing operation messages; it reports only failures, and
     * successful sends produce no event.
     */
    class SendMsgCallback implements Callback {

        @Override
        public void onFailure(Call call, IOException e) {
            if (listener != null) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A transport failure is reported as ERROR_SEND with -1 as the second
                        // argument.
                        listener.onError(ERROR_SEND, -1, "Network request failed ！");
                    }
                });
            }
        }


        @Override
        public void onResponse(Call call, Response response) throws IOException {
            String info = response.body().string();
            Log.i(TAG, "docInfo:" + info);
            try {
                JSONObject json = new JSONObject(info);
                int code = json.optInt("code");
                final String msg = json.optString("msg");
                // A response whose code is not 200 reports that server code together with its msg;
                // a body that is not JSON is only printed.
                if (code != 200) {
                    if (listener != null) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onError(ERROR_SEND, code, msg);
                            }
                        });
                    }

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Applies a document-info response to the container whose cid was given when the request was
     * made.
     */
    class MyDocCallback implements Callback {
        private String cId;

        public MyDocCallback(String cid) {

            this.cId = cid;
        }

        @Override
        public void onFailure(Call call, IOException e) {
            // The failure message is JSON carrying the cid, so the listener can tell which
            // container failed.
            JSONObject obj = new JSONObject();
            try {
                obj.put("msg", "Network request failed ！");
                obj.put("cid", cId);
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) listener.onError(ERROR_DOC_INFO, -1, obj.toString());
                }
            });

        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {
            String info = response.body().string();
            Log.i(TAG, "docInfo:" + info);
            try {
                JSONObject json = new JSONObject(info);
                // getInt and getString throw when code, data or hash are missing, which ends
                // handling in the catch below without notifying the listener.
                int code = json.getInt("code");
                final String msg = json.optString("msg");
                if (code == 200) {

                    JSONObject data = json.getJSONObject("data");
                    final String hash = data.getString("hash");
                    // The document is always opened at page 0, step 0.
                    data.put("show_page", "0");
                    data.put("show_step", "0");
                    int flag = data.optInt("doc_type");

                    String errStr = "";
                    // Same status rule as in the two-argument createDocument: status 200 gives
                    // flag 1, status_jpeg 200 gives flag 2, and the H5 result wins when both are
                    // 200.
                    if(flag == 0){

                        int status = data.optInt("status");
                        int status_jpeg = data.optInt("status_jpeg");
                        switch (status_jpeg) {
                            case 0:
                                errStr = "jpeg文档待转换";
                                break;
                            case 100:
                                errStr = "jpeg文档转换中";
                                break;
                            case 200:
                                errStr = "jpeg文档转换成功";
                                flag = 2;
                                break;
                            case 500:
                                errStr = "jpeg文档转换失败";
                                break;
                        }
                        switch (status) {
                            case 0:
                                errStr += " H5文档待转换";
                                break;
                            case 100:
                                errStr += " H5文档转换中";
                                break;
                            case 200:
                                errStr += " H5文档转换成功";
                                flag = 1;
                                break;
                            case 500:
                                errStr += " H5文档转换失败";
                                break;
                        }
                    }

                    if (flag > 0) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // The container may have been destroyed while the request was
                                // pending, in which case the result is dropped.
                                if (viewMap.containsKey(cId)) {
                                    DocumentView mView = viewMap.get(cId);
                                    mView.setEditable(editAble);
                                    mView.setDoc(hash, data.toString());
                                }
                            }
                        });
                    } else {

                        Log.e(TAG, errStr);
                        if (listener != null) {
                            String finalErrStr = errStr;
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onError(ERROR_DOC_EXCEPTION, 0, finalErrStr);
                                }
                            });
                        }
                    }

                } else {
                    if (listener != null) {
                        JSONObject obj = new JSONObject();
                        try {
                            obj.put("msg", msg);
                            obj.put("cid", cId);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onError(ERROR_DOC_INFO, code, obj.toString());
                            }
                        });

                    }

                }


            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Handles the watch-state response sent by the stream constructor: it reports the split-screen
     * state and rebuilds every saved container.
     */
    class MyWatchInfoCallback implements Callback {

        @Override
        public void onFailure(Call call, IOException e) {

            Log.e(TAG, "加载文档失败！");
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null)
                        listener.onError(ERROR_CONNECT, 0, "Network request failed ！");
                }
            });
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {
            String data = response.body().string();

            try {
                JSONObject obj = new JSONObject(data);
                int code = obj.optInt("code");
                final String msg = obj.optString("msg");
                if (code == 200) {
                    JSONObject dd = obj.optJSONObject("data");
                    JSONArray remotes = dd.optJSONArray("list");
                    // Assigned on the callback thread before any container is rebuilt, so later
                    // operations from those views carry the restored split state.
                    switchStatus = dd.optInt("switch_status");
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                if (switchStatus == 1) {
                                    listener.onEvent(KEY_OPERATE, TYPE_SWITCHON, "");
                                } else {
                                    listener.onEvent(KEY_OPERATE, TYPE_SWITCHOFF, "");
                                }

                            }

                        }
                    });
                    if (remotes.length() > 0) {
                        for (int i = 0; i < remotes.length(); i++) {
                            JSONObject docInfo = remotes.optJSONObject(i);
                            String cid = docInfo.optString("cid");
                            int isBoard = docInfo.optInt("is_board");

                            // If several entries are marked active, the last one in the list
                            // becomes activeCid.
                            if (docInfo.optInt("active") == 1) {
                                activeCid = cid;
                            }
                            // is_board 2 builds a board and any other value a document, using the
                            // two-argument overloads that post to the main looper.
                            if (isBoard == 2) {
                                createBoard(cid, docInfo);
                            } else {
                                createDocument(cid, docInfo);
                            }
                        }


                    }
                } else {
                    // A non-200 response is reported with the server code as the error code and 0
                    // as the second argument.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null)
                                listener.onError(code, 0, msg);
                        }
                    });

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Success and failure arrive on the main looper, while onProgress is called from the upload's
     * progress listener thread.
     */
    public interface DocUploadCallback {
        void onSuccess(String docId);

        void onProgress(long soFarBytes, long totalBytes, boolean done);

        void onFailure(int errorCode, String msg);
    }
    /**
     * In every call shown, onEvent receives KEY_OPERATE as key; cid may be empty (watch state) or
     * null (replay switch reset). For onError, the second argument holds a server code, -1 or 0
     * depending on the source.
     */
    public interface EventListener {
        void onEvent(String key, String type, String cid);
        void onError(int code, int sessionStatus, String msg);
    }

    /**
     * Reports whichever of roomId and recordId are set, plus channelId, so it must run after the
     * constructor has assigned them.
     */
    private void trackInitEvent() {
        JSONObject obj = new JSONObject();
        try {
            if (!TextUtils.isEmpty(mRoomId))
                obj.put("roomId", mRoomId);
            if (!TextUtils.isEmpty(mRecordId))
                obj.put("recordId", mRecordId);
            obj.put("channelId", mChannelId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogReporter.getInstance().onCollection(LogReporter.LOG_EVENT_INITOPS, obj);
    }

    /**
     * Called only when a document container is created; boards are not reported, and the doc id
     * may be empty.
     */
    private void trackCreateEvent(String doc_id) {

        JSONObject obj = new JSONObject();
        try {
            obj.put("documentId", doc_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogReporter.getInstance().onCollection("2009", obj);
    }
}
