/*
 * Read-only view of an announcement: its text and a link.
 */
package com.baijiayun.playback.bean.models.imodels;

public interface IAnnouncementModel {
    String getContent();

    String getLink();
}
