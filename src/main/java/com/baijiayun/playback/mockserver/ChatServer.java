/*
 * Chat side of the room: a Flowable of message lists and a Flowable of clear-message signals.
 */
package com.baijiayun.playback.mockserver;

import com.baijiayun.playback.bean.models.LPMessageModel;
import com.baijiayun.playback.bean.models.roomresponse.LPMockClearCacheModel;

import io.reactivex.Flowable;

import java.util.List;

public interface ChatServer {
    Flowable<List<LPMessageModel>> getObservableOfMessageList();

    Flowable<LPMockClearCacheModel> getObservableOfMockClearMessageOnly();
}
