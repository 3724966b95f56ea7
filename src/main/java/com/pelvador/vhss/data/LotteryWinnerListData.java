/*
 * Parses a lottery winner response into the lottery id, an optional award snapshot and a list of
 * winners. The root constructor passes the award_snapshoot object to AwardSnapshootBean and each
 * element of list to ListBean. Every scalar is read with optString, so numbers become text.
 */
package com.pelvador.vhss.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class LotteryWinnerListData implements Serializable {
    public String lottery_id;
    public AwardSnapshootBean award_snapshoot;
    public List<ListBean> list;
    public LotteryWinnerListData(){}
    public LotteryWinnerListData(JSONObject object){
        lottery_id = object.optString("lottery_id");
        JSONObject AwardSnapshootBean_object = object.optJSONObject("award_snapshoot");
        // award_snapshoot stays null unless the key holds a JSON object, so readers must check it
        // before using the award fields.
        if (AwardSnapshootBean_object != null){
            award_snapshoot = new AwardSnapshootBean(AwardSnapshootBean_object);
        }
        JSONArray list_array = object.optJSONArray("list");
        // list stays null when absent or not an array and is empty for []. Each element is
        // expected to be a JSON object.
        if (list_array != null){
            list = new ArrayList<>();
            for (int i = 0;i<list_array.length();i++){
                list.add(new ListBean(list_array.optJSONObject(i)));
            }
        }
    }

    public static class AwardSnapshootBean implements Serializable {
        /**
         * id : 13932
         * source_id : 12607
         * award_name : 大奖测试190525-0001
         * created_at : 1621957483
         * deleted : 1621957483
         */

        public String id;
        public String business_uid;
        public String app_id;
        public String source_id;
        public String award_name;
        public String image_url;
        public String award_desc;
        public String link_url;
        public String created_at;
        /**
         * deleted is text like every other field here, so a numeric value is kept as its digits
         * and an absent key becomes an empty string.
         */
        public String deleted;
        public AwardSnapshootBean(JSONObject object){
            id = object.optString("id");
            business_uid = object.optString("business_uid");
            app_id = object.optString("app_id");
            source_id = object.optString("source_id");
            award_name = object.optString("award_name");
            image_url = object.optString("image_url");
            award_desc = object.optString("award_desc");
            link_url = object.optString("link_url");
            created_at = object.optString("created_at");
            deleted = object.optString("deleted");
        }
        public AwardSnapshootBean(){}
    }

    public static class ListBean implements Serializable {

        /**
         * lottery_user_id : 12875
         */

        public String lottery_user_id;
        /**
         * Each winner carries only an id, a nickname and an avatar, all as text.
         */
        public String lottery_user_nickname;
        public String lottery_user_avatar;
        public ListBean(){}
        public ListBean(JSONObject object){
            lottery_user_id = object.optString("lottery_user_id");
            lottery_user_nickname = object.optString("lottery_user_nickname");
            lottery_user_avatar = object.optString("lottery_user_avatar");
        }
    }
}
