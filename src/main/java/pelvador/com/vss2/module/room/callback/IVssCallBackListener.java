/*
 * Reports room connection errors, and connection state changes together with a command value.
 */
package pelvador.com.vss2.module.room.callback;

import com.pelvador.message.ConnectServer;

/**
 * 房间连接回调
 */
public interface IVssCallBackListener {
    void onError(int errCode, String error);

    void onStateChanged(ConnectServer.State state, int cmd);
}
