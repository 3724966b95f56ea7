/*
 * Room message types: a callback for events and connection state, an optional interface that lets
 * a chat callback ask for only directed messages, and the MsgInfo event model with its lottery,
 * award and winner data.
 */
package com.pelvador.business;

import android.view.View;

import org.json.JSONObject;

import java.util.List;

/**
 * 房间消息：回调与消息事件结构
 */
public class MessageServer {

    /**
     * Each room event arrives as one MsgInfo; the other methods report the connection state.
     */
    public interface Callback {
        void onEvent(MsgInfo messageInfo);

        void onMsgServerConnected();

        void onConnectFailed();

        void onMsgServerClosed();
    }

    /**
     * 聊天回调实现此接口时，可只接收发给自己的定向消息
     */
    public interface MessageSupportMsgFilterOther {
        /**
         * true asks for only the messages directed at this user.
         */
        boolean isFilterOther();
    }

    /**
     * event：0 结束直播、1 踢出、3/4 禁言/取消禁言、7/8 抽奖、9 公告、16 签到、17 问答、18 问卷、33 开始直播、
     * 34 全体禁言、48-53 互动（上麦开关、申请、同意、下麦、静音、邀请）、64 文档开关、65 文档视图
     */
    public static class MsgInfo {
        /**
         * -1 until an event code is set, so an unfilled MsgInfo matches none of the listed codes.
         */
        public int event = -1;
        public String id;
        public String content;
        public int status;
        public int watchType;
        public int showType;
        public String signTitle;
        public String sign_show_time;
        public String nick_name;
        public String user_id;
        public String role;
        public String webinar_id;
        public int device;
        public String targetId;
        public String roomJoinId;
        /**
         * Holds an Android View rather than plain data.
         */
        public View h5DocView;
        /**
         * Entries of a lottery result; isSelf marks the current user's entry.
         */
        public List<Lottery> lotteries;
        public LotteryInfo lotteryInfo;
        public boolean winnerLottery;
        /**
         * The JSON the event came from.
         */
        public JSONObject mOriginData;
    }

    /**
     * Lottery state plus its award; status and flag fields are integers.
     */
    public static class LotteryInfo {
        public String command;
        public String remark;
        public String icon;
        public int is_new;
        public String room_id;
        public String lottery_id;
        public String lottery_type;
        public int lottery_status;
        public int publish_winner;
        public Award award;

        public static class Award {
            public String id;
            public String app_id;
            public String business_uid;
            public String source_id;
            public String award_name;
            public String image_url;
            public String award_desc;
            public String link_url;
            public String created_at;
        }
    }

    public static class Lottery {
        public String id;
        public String lottery_id;
        public String nick_name;
        public String lottery_user_avatar;
        public boolean isSelf;
    }
}
