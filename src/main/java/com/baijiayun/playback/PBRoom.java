package com.baijiayun.playback;

/** A recorded lesson: its room id and the token it is watched with. */
public interface PBRoom {
    String getRoomId();

    String getRoomToken();
}
