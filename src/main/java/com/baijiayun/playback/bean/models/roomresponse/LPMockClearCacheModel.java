package com.baijiayun.playback.bean.models.roomresponse;

/** Synthetic signal of the replay: drop what was shown before a seek. */
public class LPMockClearCacheModel extends LPResRoomModel {
}
