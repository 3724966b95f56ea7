package com.pelvador.business.core;

import android.os.Bundle;

/**
 * SDK 事件监听（如 20024：token 过期）
 */
public interface IVHSDKListener {
    void onAction(int action, String method, String msgId, Bundle extraData);
}
