/*
 * Copies the fields of one lottery-check JSON object into public fields, reading numeric-looking
 * ids as text and state fields as ints.
 */
package com.pelvador.vhss.data;

import java.io.Serializable;

import org.json.JSONObject;

public class LotteryCheckData implements Serializable {
    /**
     * lottery_type : 1
     * title : 时间
     * id : 12600
     * icon :
     * remark : 下午时间
     * command : 6979
     * permission : 0
     * submit_command : 0
     * publish_winner : 0
     * lottery_status : 0
     * win : 0
     * take_award : 2
     */


    public int lottery_type;
    public String title;
    /**
     * id, command and permission are strings even when sent as numbers; "id":12600 becomes
     * "12600".
     */
    public String id;
    public String icon;
    public String remark;
    public String command;
    public String permission;
    /**
     * The int fields read 0 when absent or not numeric, so a missing win or lottery_status cannot
     * be told apart from an explicit 0.
     */
    public int submit_command;
    public int publish_winner;
    public int lottery_status;
    public int win;
    public int take_award;

    public LotteryCheckData(){
    }
    public LotteryCheckData(JSONObject object){
        lottery_type =object.optInt("lottery_type");
        title =object.optString("title");
        id =object.optString("id");
        icon =object.optString("icon");
        remark =object.optString("remark");
        command =object.optString("command");
        permission =object.optString("permission");
        submit_command =object.optInt("submit_command");
        publish_winner =object.optInt("publish_winner");
        lottery_status =object.optInt("lottery_status");
        win =object.optInt("win");
        take_award =object.optInt("take_award");
    }
}
