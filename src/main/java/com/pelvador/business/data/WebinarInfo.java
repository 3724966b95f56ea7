/*
 * Serializable holder for everything known about one webinar. It carries ids, tokens, chat and
 * hand-raise flags, viewer counts, server addresses, stream lists and per-definition URLs. The
 * lists and the eight Definition slots start non-null. webinarInfoData is set only for info from
 * the newer API, and WatchLive checks it to choose its implementation.
 */
package com.pelvador.business.data;

import com.pelvador.vhss.data.WebinarInfoData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 活动信息（观看 / 发起 / 互动共用）
 */
public class WebinarInfo implements Serializable {
    public String webinar_id;
    public String join_id;
    public String user_id;
    public String nick_name;
    public String role_name;
    /**
     * 1 直播中、2 预告、3 结束、4 回放、5 点播
     */
    public int status;
    public String webinar_type;
    public String is_interact;
    public int is_new_version;
    public int no_delay_webinar;
    public int inav_num;
    public int layout;
    public String versionType;
    public String vss_token;
    public String vss_room_id;
    public String enterToken;
    public String broadcastToken;
    public boolean chatforbid;
    public boolean chatOwnForbid;
    public boolean chatAllForbid;
    public String hands_up;
    public int question_status;
    public int use_doc;
    public int use_white_board;
    public int is_publish_vr;
    public double cheat_num;
    public int cast_screen;
    public int online;
    public int onlineVirtual;
    public int onlineShow;
    public int pv;
    public int pvVirtual;
    public int pvShow;
    public String report_extra;
    /**
     * Starts as an empty list, so callers can iterate without a null check.
     */
    public List<String> filters = new ArrayList<>();
    public List<String> qualities = new ArrayList<>();
    public String qualitiesjson;
    public Notice notice;
    public Watermark watermark;
    public Report data_report;
    public String msg_server;
    public String msg_token;
    public String chat_server;
    public String chat_token;
    public String dispatch_host;
    public String media_srv;
    public String streamtoken;
    public String publish_server;
    public String session_id;
    public String host;
    public int buffer;
    public String video;
    public String rtmp_video;
    public String docurl;
    public int page;
    public String doc;
    public String against_url;
    public String against_token;
    public String video_path;
    /**
     * Both stream lists start empty rather than null.
     */
    public List<Stream> streams = new ArrayList<>();
    public List<Stream> hlsStreams = new ArrayList<>();
    /**
     * The eight definition slots are created up front, so they are never null unless reassigned.
     * Each one holds a URL or value together with its valid flag.
     */
    public Definition SD = new Definition();
    public Definition HD = new Definition();
    public Definition UHD = new Definition();
    public Definition A = new Definition();
    public Definition HLS_SD = new Definition();
    public Definition HLS_HD = new Definition();
    public Definition HLS_UHD = new Definition();
    public Definition HLS_A = new Definition();
    /**
     * Non-null marks info loaded through the newer API; as a non-transient field, it is serialized
     * along with this object.
     */
    private WebinarInfoData webinarInfoData;

    public WebinarInfoData getWebinarInfoData() {
        return webinarInfoData;
    }

    public void setWebinarInfoData(WebinarInfoData webinarInfoData) {
        this.webinarInfoData = webinarInfoData;
    }

    public int getCast_screen() {
        return cast_screen;
    }

    public void setCast_screen(int cast_screen) {
        this.cast_screen = cast_screen;
    }

    /**
     * Maps status to a display label; for example, 4 gives "回放", and any value outside 1 to 5,
     * such as 0, gives "未知".
     */
    public String getStatusStr() {
        switch (status) {
            case 1:
                return "直播中";
            case 2:
                return "预告";
            case 3:
                return "结束";
            case 4:
                return "回放";
            case 5:
                return "点播";
            default:
                return "未知";
        }
    }

    /**
     * Not static, so each Stream needs an enclosing WebinarInfo (created as info.new Stream()),
     * and serializing it also serializes that WebinarInfo.
     */
    public class Stream implements Serializable {
        public String name;
        public String src;
    }

    public static class Definition implements Serializable {
        public String value;
        public int valid;
    }

    public static class Notice implements Serializable {
        public String content;
        public String publish_release_time;
    }

    public static class Watermark implements Serializable {
        public String imgUrl;
        public int imgPosition;
        public float imgAlpha;
    }

    public static class Report implements Serializable {
        public String guid;
        public String vid;
        public String vfid;
        public String vtype;
        public String topic;
        public String host;
    }
}
