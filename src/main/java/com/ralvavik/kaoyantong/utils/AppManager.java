package com.ralvavik.kaoyantong.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.Stack;

/**
 * Keeps the open activities (base activities push in onCreate and pop in onDestroy), closes them
 * all on exit, and opens screens with at most one extra.
 */
public class AppManager {

    private static final AppManager sInstance = new AppManager();
    private final Stack<Activity> mActivities = new Stack<>();

    private AppManager() {
    }

    public static AppManager Instance() {
        return sInstance;
    }

    public void pushActivity(Activity activity) {
        mActivities.add(activity);
    }

    /** removes the activity and finishes it if it is still running */
    public void popActivity(Activity activity) {
        if (activity == null) return;
        mActivities.remove(activity);
        if (!activity.isFinishing()) activity.finish();
    }

    public void popAllActivity() {
        while (!mActivities.isEmpty()) {
            Activity activity = mActivities.pop();
            if (!activity.isFinishing()) activity.finish();
        }
    }

    public void forwardActivity(Context context, Class<?> cls) {
        context.startActivity(intent(context, cls));
    }

    public void forwardActivity(Context context, Class<?> cls, String key, String value) {
        context.startActivity(intent(context, cls).putExtra(key, value));
    }

    public void forwardActivity(Context context, Class<?> cls, String key, int value) {
        context.startActivity(intent(context, cls).putExtra(key, value));
    }

    private static Intent intent(Context context, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }
}
