/*
 * Stands for cn.jpush.android.service.JPushMessageReceiver (push service; plain stand-in): the base of
 * the app's push receiver. There is no push service behind it; a message handed to the receiver as a
 * RECEIVE_MESSAGE broadcast (what the service would deliver) goes to the matching callback:
 * extra "kind" = "message" (custom message: "message", "extras"), "notification" or "opened"
 * (notification: "title", "content", "extras"), "register" ("registration_id").
 */
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {

    public static final String ACTION_RECEIVE_MESSAGE = "cn.jpush.android.intent.RECEIVE_MESSAGE";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!ACTION_RECEIVE_MESSAGE.equals(intent.getAction())) return;
        String kind = String.valueOf(intent.getStringExtra("kind"));
        if (kind.equals("message")) {
            CustomMessage message = new CustomMessage();
            message.message = intent.getStringExtra("message");
            message.extra = intent.getStringExtra("extras");
            onMessage(context, message);
        } else if (kind.equals("notification") || kind.equals("opened")) {
            NotificationMessage message = new NotificationMessage();
            message.notificationTitle = intent.getStringExtra("title");
            message.notificationContent = intent.getStringExtra("content");
            message.notificationExtras = intent.getStringExtra("extras");
            if (kind.equals("opened")) onNotifyMessageOpened(context, message);
            else onNotifyMessageArrived(context, message);
        } else if (kind.equals("register")) {
            onRegister(context, intent.getStringExtra("registration_id"));
        }
    }

    public void onMessage(Context context, CustomMessage customMessage) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }

    public void onConnected(Context context, boolean isConnected) {
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onRegister(Context context, String registrationId) {
    }
}
