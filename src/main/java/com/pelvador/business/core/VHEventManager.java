/*
 * Passes SDK events to registered IVHSDKListener objects through one shared instance created in a
 * static initializer. Listeners are held by weak reference, so registering one does not keep it
 * alive. Entries whose target is gone are pruned on every add, notify and remove.
 */
package com.pelvador.business.core;

import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * SDK 事件监听管理类
 */
public class VHEventManager {
    static VHEventManager sManager;
    /**
     * Only accessed inside synchronized methods. Each loop walks backward so that removing index i
     * never skips an entry.
     */
    private List<WeakReference<IVHSDKListener>> sWeakReferenceList = new ArrayList<WeakReference<IVHSDKListener>>();

    private VHEventManager() {

    }

    static {
        sManager = new VHEventManager();
    }

    public static VHEventManager share() {
        return sManager;
    }

    /**
     * Duplicates are not checked, so a listener added twice is called twice per event.
     */
    public synchronized void addVHListener(IVHSDKListener listener) {
        if (listener != null) {
            sWeakReferenceList.add(new WeakReference<IVHSDKListener>(listener));
        }
        for (int i = sWeakReferenceList.size() - 1; i >= 0; i--) {
            WeakReference<IVHSDKListener> ref = sWeakReferenceList.get(i);
            if (null == ref || null == ref.get()) {
                sWeakReferenceList.remove(i);
            }
        }
    }

    /**
     * Calls listeners in reverse registration order, on the caller's thread, while the lock is
     * held.
     */
    public synchronized void notifyEvent(int action, String method, String msgId, Bundle extraData) {
        for (int i = sWeakReferenceList.size() - 1; i >= 0; i--) {
            WeakReference<IVHSDKListener> ref = sWeakReferenceList.get(i);
            if (null != ref && null != ref.get()) {
                ref.get().onAction(action, method, msgId, extraData);
            } else {
                sWeakReferenceList.remove(i);
            }
        }
    }

    /**
     * Removes every entry that points to this listener.
     */
    public synchronized void removeVHListener(IVHSDKListener listener) {
        for (int i = sWeakReferenceList.size() - 1; i >= 0; i--) {
            WeakReference<IVHSDKListener> ref = sWeakReferenceList.get(i);
            if (null != ref && null != ref.get()) {
                if (ref.get() == listener) {
                    sWeakReferenceList.remove(i);
                }
            } else {
                sWeakReferenceList.remove(i);
            }
        }
    }
}
