/*
 * Read-only view of a user: id, name, avatar and user type.
 */
package com.baijiayun.playback.bean.models.imodels;

import com.baijiayun.playback.context.PBConstants;

public interface IUserModel {
    String getUserId();

    String getName();

    String getAvatar();

    PBConstants.LPUserType getType();
}
