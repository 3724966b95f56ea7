/*
 * Forwards interactive-room requests unchanged to the wrapped InteractiveDataSource and adds no
 * logic of its own. It keeps one shared instance that holds that source.
 */
package com.pelvador.business.data.source;

import com.pelvador.business.data.RequestCallback;

/**
 * 互动业务数据仓库
 */
public class InteractiveRepository implements InteractiveDataSource {

    private static InteractiveRepository INSTANCE;

    private final InteractiveDataSource mInteractiveDataSource;

    private InteractiveRepository(InteractiveDataSource interactiveDataSource){
        mInteractiveDataSource = interactiveDataSource;
    }

    /**
     * The source passed here is stored only on the first call. Later calls return the existing
     * repository and ignore their argument, so the first caller decides which source every caller
     * uses.
     */
    public static InteractiveRepository getInstance(InteractiveDataSource interactiveDataSource){
        if(INSTANCE == null){
            INSTANCE = new InteractiveRepository(interactiveDataSource);
        }
        return INSTANCE;
    }

    @Override
    public void onDownMic(String join_uid, String webinar_id, String receive_uid, RequestCallback callback) {
        mInteractiveDataSource.onDownMic(join_uid,webinar_id,receive_uid,callback);
    }

    @Override
    public void onSwitchDevice(String join_uid, String webinar_id, int device, int type, String receive_uid, RequestCallback callback) {
        mInteractiveDataSource.onSwitchDevice(join_uid,webinar_id,device,type,receive_uid,callback);
    }
}
