/*
 * User signal payload: Gson maps user_id and user_count onto userId and userCount, and a missing
 * user_count leaves userCount at 0.
 */
package com.baijiayun.playback.bean.models.roomresponse;

import com.baijiayun.playback.bean.models.LPUserModel;
import com.google.gson.annotations.SerializedName;

/** user_in, user_out and user_count_change signals. */
public class LPResRoomUserListModel extends LPResRoomModel {
    public LPUserModel user;
    @SerializedName("user_id")
    public String userId;
    @SerializedName("user_count")
    public int userCount;
}
