/*
 * Holds one lottery message for a room, with creator, count, status and an optional prize
 * snapshot. It is built either empty and filled through setters and public fields, or parsed in
 * one step from a JSONObject. The parse reads each known key with opt calls, so no key is
 * required, and it hands any award_snapshoot object to the nested AwardSnapshootBean. Both classes
 * are Serializable, so a whole message can be passed as one value.
 */
package com.pelvador.business.data;

import java.io.Serializable;

import org.json.JSONObject;

public class  MessageLotteryData implements Serializable {

    public String type;
    public String icon;
    public String remark;
    public String command;
    public String room_id;
    public String lottery_id;
    public String lottery_creator_id;
    public String lottery_creator_avatar;
    public String lottery_creator_nickname;
    public String lottery_type;
    public String lottery_number;
    public String lottery_winners;
    /**
     * Neither constructor reads this from JSON; it stays false until code outside this class sets
     * it.
     */
    public boolean isWinner=false;
    public int is_new;
    public int lottery_status;
    public int publish_winner;
    public int actual_lottery_number;
    public AwardSnapshootBean award_snapshoot;
    /**
     * title has no key in the JSON constructor and stays null there.
     */
    public String title;

    /**
     * Leaves every String and the snapshot null and every int zero; callers fill what they need
     * through the setters or public fields.
     */
    public MessageLotteryData() {
    }

    public String getLottery_creator_avatar() {
        return lottery_creator_avatar;
    }

    public String getLottery_creator_id() {
        return lottery_creator_id;
    }

    public String getLottery_creator_nickname() {
        return lottery_creator_nickname;
    }

    public String getLottery_id() {
        return lottery_id;
    }

    public String getLottery_number() {
        return lottery_number;
    }

    public int getLottery_status() {
        return lottery_status;
    }

    public String getLottery_type() {
        return lottery_type;
    }

    public String getRoom_id() {
        return room_id;
    }

    public String getType() {
        return type;
    }

    public void setLottery_creator_avatar(String lottery_creator_avatar) {
        this.lottery_creator_avatar = lottery_creator_avatar;
    }

    public void setLottery_creator_id(String lottery_creator_id) {
        this.lottery_creator_id = lottery_creator_id;
    }

    public void setLottery_creator_nickname(String lottery_creator_nickname) {
        this.lottery_creator_nickname = lottery_creator_nickname;
    }

    public void setLottery_id(String lottery_id) {
        this.lottery_id = lottery_id;
    }

    public void setLottery_number(String lottery_number) {
        this.lottery_number = lottery_number;
    }

    public void setLottery_status(int lottery_status) {
        this.lottery_status = lottery_status;
    }

    public void setLottery_type(String lottery_type) {
        this.lottery_type = lottery_type;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * msg must be non-null. A missing String key becomes an empty string, not null, and a missing
     * int key becomes 0, so a message {"lottery_id":"7"} gives lottery_id "7", type "" and
     * lottery_status 0.
     */
    public MessageLotteryData(JSONObject msg) {
        this.type = msg.optString("type");
        this.icon = msg.optString("icon");
        this.remark = msg.optString("remark");
        this.command = msg.optString("command");
        this.room_id = msg.optString("room_id");
        this.lottery_id = msg.optString("lottery_id");
        this.lottery_creator_id = msg.optString("lottery_creator_id");
        this.lottery_creator_avatar = msg.optString("lottery_creator_avatar");
        this.lottery_creator_nickname = msg.optString("lottery_creator_nickname");
        this.lottery_type = msg.optString("lottery_type");
        this.lottery_number = msg.optString("lottery_number");
        this.lottery_winners = msg.optString("lottery_winners");
        this.is_new = msg.optInt("is_new");
        this.lottery_status = msg.optInt("lottery_status");
        this.publish_winner = msg.optInt("publish_winner");
        this.actual_lottery_number = msg.optInt("actual_lottery_number");
        // optJSONObject returns null when the key is absent or holds a non-object, and then
        // award_snapshoot stays null; readers must check it.
        JSONObject awardSnapshoot = msg.optJSONObject("award_snapshoot");
        if (awardSnapshoot != null) {
            award_snapshoot = new AwardSnapshootBean(awardSnapshoot);
        }
    }

    /**
     * As a static nested class it keeps no reference to the outer message, and it must be
     * Serializable for the outer object's award_snapshoot field to serialize.
     */
    public static class AwardSnapshootBean implements Serializable{
        /**
         * obj must be non-null, which the outer constructor ensures; absent keys become empty
         * strings, as in the outer parse.
         */
        public AwardSnapshootBean(JSONObject obj) {
            this.id = obj.optString("id");
            this.business_uid = obj.optString("business_uid");
            this.app_id = obj.optString("app_id");
            this.source_id = obj.optString("source_id");
            this.award_name = obj.optString("award_name");
            this.image_url = obj.optString("image_url");
            this.award_desc = obj.optString("award_desc");
            this.link_url = obj.optString("link_url");
            this.created_at = obj.optString("created_at");
        }
        public String id;// 快照ID
        public String business_uid;// 业务线UID
        public String app_id;
        public String source_id;// 来源ID（如抽奖ID）
        public String award_name;// 奖品名称
        public String image_url;// 奖品图
        public String award_desc;// 奖品描述
        public String link_url;// 链接地址
        public String created_at;// 创建时间
    }


}
