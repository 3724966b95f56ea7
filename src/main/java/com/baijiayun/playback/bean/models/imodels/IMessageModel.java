/*
 * Read-only view of a chat message: id, content, sender and time.
 */
package com.baijiayun.playback.bean.models.imodels;

public interface IMessageModel {
    String getId();

    String getContent();

    IUserModel getFrom();

    long getTime();
}
