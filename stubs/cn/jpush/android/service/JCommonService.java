/*
 * Stands for cn.jpush.android.service.JCommonService (push service; plain stand-in): the push SDK's
 * service that the app subclasses; with no push service it does nothing and cannot be bound.
 */
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
