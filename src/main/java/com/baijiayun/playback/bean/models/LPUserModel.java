/*
 * User read by Gson and exposed through IUserModel; identity rests on the user id alone, read from
 * the JSON key id.
 */
package com.baijiayun.playback.bean.models;

import com.baijiayun.playback.bean.models.imodels.IUserModel;
import com.baijiayun.playback.context.PBConstants;
import com.google.gson.annotations.SerializedName;

public class LPUserModel implements IUserModel {
    @SerializedName("id")
    public String userId;
    public String number;
    public String name;
    public String avatar;
    public PBConstants.LPUserType type;
    public PBConstants.LPUserState status;
    @SerializedName("end_type")
    public PBConstants.LPEndType endType;

    @Override
    public String getUserId() {
        return userId;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getAvatar() {
        return avatar;
    }

    @Override
    public PBConstants.LPUserType getType() {
        return type;
    }

    @Override
    public boolean equals(Object o) {
        // Equal only when both ids are non-null and the same, so name, type and state play no
        // part; two users with null ids are never equal.
        return o instanceof LPUserModel && userId != null && userId.equals(((LPUserModel) o).userId);
    }

    @Override
    public int hashCode() {
        // Matches equals: a null id hashes to 0.
        return userId == null ? 0 : userId.hashCode();
    }
}
