/*
 * Parses a lottery result message from JSON into its lottery id and a list of winners, each winner
 * built by the nested bean's own JSON constructor. Both classes are Serializable; the list field
 * holds only winner beans, which are Serializable too.
 */
package pelvador.com.vss2.data;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 抽奖结果消息
 */
public class VssMessageLotteryData implements Serializable {
    private String lottery_id;
    /**
     * Starts as an empty list, so the getter never returns null, even when the JSON has no winners
     * array.
     */
    private List<LotteryWinnersBean> lottery_winners = new ArrayList<>();

    public VssMessageLotteryData(JSONObject jsonObject) {
        this.lottery_id = jsonObject.optString("lottery_id");
        // optJSONArray gives null when the key is missing or is not an array, and then the list
        // stays empty.
        JSONArray winners = jsonObject.optJSONArray("lottery_winners");
        if (winners != null) {
            for (int i = 0; i < winners.length(); i++) {
                JSONObject winner = winners.optJSONObject(i);
                // Entries that are not JSON objects are skipped, so the list can be shorter than
                // the array: an array holding two objects and one number yields two winners.
                if (winner != null) lottery_winners.add(new LotteryWinnersBean(winner));
            }
        }
    }

    public String getLottery_id() {
        return lottery_id;
    }

    public List<LotteryWinnersBean> getLottery_winners() {
        return lottery_winners;
    }

    public static class LotteryWinnersBean implements Serializable {
        private String lottery_id;
        private String lottery_user_id;
        private String lottery_user_nickname;
        private String lottery_user_avatar;

        /**
         * optString turns each missing key into an empty string rather than null.
         */
        public LotteryWinnersBean(JSONObject jsonObject) {
            this.lottery_id = jsonObject.optString("lottery_id");
            this.lottery_user_id = jsonObject.optString("lottery_user_id");
            this.lottery_user_nickname = jsonObject.optString("lottery_user_nickname");
            this.lottery_user_avatar = jsonObject.optString("lottery_user_avatar");
        }

        public String getLottery_id() {
            return lottery_id;
        }

        public String getLottery_user_id() {
            return lottery_user_id;
        }

        public String getLottery_user_nickname() {
            return lottery_user_nickname;
        }

        public String getLottery_user_avatar() {
            return lottery_user_avatar;
        }
    }
}
