/*
 * Finds the name of the current process and decides whether it is the app's main process, the one
 * named after the package.
 */
package com.pelvador.framework.utils;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;

/**
 * 进程工具
 */
public class InternalUtils {
    public static String getCurrentProcessName(Context context) {
        // On API 28 and above, the name comes directly from Application without asking
        // ActivityManager.
        if (Build.VERSION.SDK_INT >= 28) return Application.getProcessName();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null && am.getRunningAppProcesses() != null) {
            // Older releases scan the running processes for this pid; the result is null when no
            // entry matches or the list is unavailable.
            for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                if (info.pid == Process.myPid()) return info.processName;
            }
        }
        return null;
    }

    public static boolean isMainProcess(Context context) {
        String name = getCurrentProcessName(context);
        // An unknown (null) name counts as the main process.
        return name == null || name.equals(context.getPackageName());
    }
}
