/*
 * Holds the server API settings and endpoint paths as static fields of one class. The path
 * constants are final and relative: each starts without a slash and is meant to follow the host
 * and the area prefix. Host, area, platform, secret key and the error codes are plain mutable
 * statics. CoreNetApi.init overwrites the host, area and platform when it is given non-empty
 * values, so anything that reads them should do so after init has run. No instance is needed,
 * since every member is static.
 */
package com.pelvador.vhss.api;

/**
 * Every field is static. The final fields are fixed paths, while the non-final fields act as
 * process-wide settings that all callers share and that can change while the app runs.
 */
public class CoreApiConstant {
    public static String SECRET_KEY = "";
    /**
     * Default platform value. CoreNetApi.init replaces it only when its platform argument is
     * non-empty; a null or empty argument keeps the value already held here.
     */
    public static String API_PLATFORM = "1";
    /***
     * 消息错误码：旧版本
     */
    public static int ERROR_CODE_OLD_FLASH = 512502;
    /**
     * Differs from ERROR_CODE_OLD_FLASH by one. Like that field, this int is not final, so any
     * comparison against it follows a runtime reassignment.
     */
    public static int ERROR_CODE_OLD_H5 = 512503;

    /**
     * Evaluated once, when the class is first loaded: the system property is read at that moment
     * and never again, so setting it later has no effect. Afterwards, a non-empty apiUrl passed to
     * CoreNetApi.init replaces the value.
     */
    public static String API_HOST = System.getProperty("pelvador.api.host", "http://localhost:8093");//api域名
    /**
     * Prefix placed between the host and each path. It has slashes on both sides because the path
     * constants below start without one. A non-empty apiPoll passed to CoreNetApi.init replaces
     * it.
     */
    public static String API_AREA = "/v3/";

    /***-------------------用户信息模块-开始------------------------**/
    public static final String API_USER_LOGIN = "users/user/login";//用户登录
    public static final String API_USER_LOGIN_THIRDID = "users/open-user/login";//第三方用户登录
    public static final String API_USER_LOGOUT = "users/user/logout";//用户登出
    public static final String API_USER_GET_INFO = "users/user/get-info";//用户信息

    /***-------------------Web模块-开始------------------------**/
    public static final String API_VERSION_INIT_CONFIG = "commons/version/init-config";

    /***-------------------活动模块-开始------------------------**/
    public static final String API_WEBINAR_LIST = "webinars/webinar/get-list";
    public static final String API_CREATE_WEBINAR = "webinars/webinar/create";
    public static final String API_INIT_BEFORE = "webinars/webinar/init-before";
    public static final String API_GET_WEBINAR_STATE = "webinars/webinar/get-webinar-state";
    public static final String API_EDIT_WEBINAR = "webinars/webinar/edit";
    public static final String API_GET_WEBINAR_BASE_INFO = "webinars/webinar/info";
    public static final String API_GET_WEBINAR_GET_REPORT_INFO = "webinars/live/get-report-info";
    public static final String API_GET_WEBINAR_LIVE_START = "webinars/live/start";
    public static final String API_GET_WEBINAR_LIVE_END = "webinars/live/end";
    /***-------------------房间信息模块-开始------------------------**/
    public static final String API_GET_WEBINAR_WATCH_INFO = "webinars/watch/sdk-init";
    public static final String API_GET_WEBINAR_LIVE_INFO = "webinars/live/init";
    public static final String API_PRIVILEGE_OPEN = "webinars/privilege/open-privilege";
    public static final String API_PRIVILEGE_INFO = "webinars/privilege/info";

    /**
     * Holds the same path as API_GET_DOC_LIST in the question-and-answer group, so both names
     * reach one endpoint.
     */
    public static final String API_GET_DOCUMENT_LIST = "interacts/document/get-webinar-document-list";
    /***-------------------直播公共模块-开始------------------------**/
    public static final String API_GET_ONLINE_LIST = "interacts/chat-user/get-online-list";//获取在线列表
    public static final String API_GET_SPECIAL_LIST = "interacts/chat-user/get-bounded-list";//获取特殊列表
    public static final String API_SET_BANNED = "interacts/chat-user/set-banned";//禁言
    public static final String API_GET_BANNED_LIST = "interacts/chat-user/get-banned-list";//获取禁言列表
    public static final String API_SET_KICKED = "interacts/chat-user/set-kicked";//踢出
    public static final String API_GET_KICKED_LIST = "interacts/chat-user/get-kicked-list";//获取踢出列表
    public static final String API_SEND_CUSTOM_MESSAGE = "interacts/chat/send-custom-message";//发送自定义消息
    /**
     * Sits in the live common group, but its path is under users rather than interacts.
     */
    public static final String API_GET_CONFIG_LIST = "users/permission/get-config-list";//获取权限配置
    public static final String API_GET_ROOM_STATUS = "interacts/room/get-inav-tool-status";//获取房间状态
    public static final String API_ROLE_LOGIN = "webinars/live/role-login";//角色登录

    /***-------------------聊天模块-开始------------------------**/
    public static final String API_GET_ROOM_NOTICE = "interacts/chat/get-announcement-list";//公告获取
    public static final String API_GET_KEYWORD = "interacts/keyword/get-current-user-all-keyword";//获取用户敏感词列表
    public static final String API_CHAT_GET_LIST = "interacts/chat/get-list";//获取聊天列表
    public static final String API_GET_WATERMARK = "interacts/players/get-watermark-config";//水印
    public static final String API_SCROLLING = "interacts/players/get-scrolling-screen-config";//滚动

    /***-------------------问答模块-开始------------------------**/
    public static final String API_GET_DOC_LIST = "interacts/document/get-webinar-document-list";
    public static final String API_SUBMIT_QUESTION = "interacts/qa/submit-one-question";
    public static final String API_GET_QUESTION_HISTORY = "interacts/qa/get-webinar-history-questions";
    /***-------------------互动模块-开始------------------------**/
    public static final String API_AGREE_INVITE = "interacts/inav-user/agree-invite";
    /**
     * The invitation and application calls are split between the inav and inav-user segments, so
     * choose a constant by its full path, not by the action word alone.
     */
    public static final String API_INVITE = "interacts/inav/invite";
    public static final String API_APPLY = "interacts/inav-user/apply";
    public static final String API_AGREE_APPLY = "interacts/inav/agree-apply";
    public static final String API_CANCEL_APPLY = "interacts/inav-user/cancel-apply";
    public static final String API_REJECT_APPLY = "interacts/inav/reject-apply";
    public static final String API_REJECT_INVITE = "interacts/inav-user/reject-invite";
    /**
     * Paired with API_OWNER_NO_SPEAK below. Both paths end in nospeak, but this one is under inav
     * and that one under inav-user, so they are distinct endpoints.
     */
    public static final String API_NO_SPEAK = "interacts/inav/nospeak";
    public static final String API_OWNER_NO_SPEAK = "interacts/inav-user/nospeak";
    public static final String API_SET_DEVICE = "interacts/room/set-device";//设置音视频主持人可操作
    public static final String API_SET_HANDS_UP = "interacts/inav/set-handsup";//设置举手权限
    public static final String API_SET_MAIN_SCREEN = "interacts/room/set-main-screen";
    public static final String API_USER_SPEAK = "interacts/inav-user/speak";


    public static final String API_SHARE_INFO = "webinars/share/info";
    public static final String API_CODE_SEND = "users/code/send";
    public static final String API_REFRESH_TOKEN = "users/user/refresh-token";//刷新token

    /**
     * 上传文件
     */
    public static final String API_UPLOAD_FILE = "commons/upload/index";
    public static final String API_CREATE_FEED_BACK = "interacts/feedback/user-create-feedback";

    public static final String API_SET_DEFAULT_RECORD = "webinars/record/set-default";
    public static final String API_LIVE_CREATE_RECORD = "webinars/record/live-create-record";

    /***-------------------文档协作-开始------------------------**/
    public static final String API_SET_DEVICE_STATUS = "interacts/room/set-device-status";
    /***-------------------签到相关-开始------------------------**/
    public static final String API_USER_SIGN = "interacts/sign/user-sign";
    /***-------------------turntable抽奖-开始------------------------**/
    public static final String API_AWARD_CHECK = "vss/lottery/check";
    /**
     * The lottery paths start with vss instead of the webinars, interacts, users or commons
     * prefixes used above.
     */
    public static final String API_USER_GET_LOTTERY = "vss/lottery/users-get";
    public static final String API_GET_PRIZE_INFO = "vss/lottery/watch/get-draw-prize-info";

    /***-------------------抽奖功能 start------------------------**/
    public static final String API_AWARD_LOTTERY = "vss/lottery/award";
    public static final String API_JOIN_LOTTERY = "vss/lottery/participation";


    /***-------------------文档设置 start------------------------**/
    public static final String API_SET_DOC_PERMISSION = "interacts/room/set-doc-permission";
}
