/*
 * Handles JPush callbacks. A custom message becomes a local notification that opens MainActivity.
 * The notification arrival, open, connection, alias and registration callbacks only call the
 * superclass and log. Every override calls super first, and notification IDs come from one static
 * counter shared by all instances.
 */
package com.ralvavik.kaoyantong.receiver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import java.util.concurrent.atomic.AtomicInteger;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.ralvavik.kaoyantong.MainActivity;
import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.http.LogUtil;

public class MyReceiver extends JPushMessageReceiver {

    /**
     * Seeded with the current time in seconds, so each process start begins from a fresh value.
     * For example, a seed of 500 gives a first ID of 501. It is incremented atomically, so
     * concurrent messages never get the same ID.
     */
    private static final AtomicInteger sNotificationId = new AtomicInteger((int) (System.currentTimeMillis()/1000));

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        super.onMessage(context, customMessage);
        LogUtil.d("接收到推送下来的自定义消息onMessage: ");
        // Only the message body is shown; the title is fixed in processCustomMessage.
        processCustomMessage(context, customMessage.message);
    }


    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageArrived(context, notificationMessage);
        LogUtil.w("接收到推送下来的通知: " + notificationMessage.toString());
    }

    @Override
    public void onNotifyMessageOpened(Context context,
                                      NotificationMessage notificationMessage) {
        super.onNotifyMessageOpened(context, notificationMessage);
        LogUtil.w("打开了通知：" + notificationMessage.notificationExtras);
    }


    @Override
    public void onConnected(Context context, boolean isConnected) {
        super.onConnected(context, isConnected);
        LogUtil.w("连接极光服务器 onConnected");
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);
        LogUtil.w("注册以及解除注册别名时回调 "+jPushMessage.toString());
    }

    @Override
    public void onRegister(Context context, String registrationId) {
        super.onRegister(context, registrationId);
        LogUtil.w("注册极光时的回调onRegister: "+registrationId);
    }

    /***
     * 后台接收到自定义的消息进行通知栏的展示
     */
    private void processCustomMessage(Context context, String message) {
        Intent mIntent=new Intent(context, MainActivity.class);
        // NEW_TASK is needed to start an activity from a receiver's non-activity context;
        // CLEAR_TOP clears any activities above an existing MainActivity.
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 with an equal intent means every notification shares one PendingIntent,
        // and the mutability flag is mandatory for apps targeting Android 12 or later.
        PendingIntent mPendingIntent=PendingIntent.getActivity(context,0,mIntent,PendingIntent.FLAG_IMMUTABLE);
        NotificationManager m = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android O. Creating channel "1" again with the same ID updates
        // it rather than adding one, so repeating this on each message keeps a single channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("1"
                    , "channel_name"
                    , NotificationManager.IMPORTANCE_HIGH);
            m.createNotificationChannel(channel);
        }
        // The channel ID "1" must match the channel created above; below Android O it is ignored.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "1");
        builder.setAutoCancel(true).setContentText(message).setContentTitle("我是Title").setSmallIcon(R.mipmap.app_logo).setDefaults(Notification.DEFAULT_ALL).setContentIntent(mPendingIntent);
        Notification notification = builder.build();

        // A new ID per notification keeps earlier notifications visible instead of replacing them.
        m.notify(sNotificationId.incrementAndGet(), notification);

    }



}
