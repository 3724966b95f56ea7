/*
 * Receives parsed room messages, or an error code and message instead.
 */
package pelvador.com.vss2.module.room.callback;

import pelvador.com.vss2.data.MessageData;

/**
 * 房间消息回调
 */
public interface IVssMessageListener {
    void onMessage(MessageData messageData);

    void onError(int errorCode, String errorMsg);
}
