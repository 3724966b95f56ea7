/*
 * Interactive data source for taking a member off the mic and switching devices; both calls report
 * through RequestCallback.
 */
package com.pelvador.business.data.source;

import com.pelvador.business.PelvadorCallback;
import com.pelvador.business.data.RequestCallback;

/**
 * 互动数据源：下麦、切换设备
 */
public interface InteractiveDataSource {
    /**
     * Used for interactive info loads, where success delivers an untyped Object.
     */
    interface InteractiveCallback extends PelvadorCallback.Callback {
        void onSuccess(Object result);
    }

    void onDownMic(String join_uid, String webinar_id, String receive_uid, RequestCallback callback);

    void onSwitchDevice(String join_uid, String webinar_id, int device, int type, String receive_uid, RequestCallback callback);
}
