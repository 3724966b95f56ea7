/*
 * Adds up the byte size of the internal cache dir and, when external storage is mounted, the
 * external one, walking each tree recursively, then formats the total with a B/KB/MB/GB unit.
 */
package com.ralvavik.kaoyantong.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * Size of the app's caches (internal and external cache dirs) for the settings screen.
 */
public class FileUtils {

    public static String getTotalCacheSize(Context context) {
        long size = getFolderSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            size += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(size);
    }

    private static long getFolderSize(File file) {
        // Covers a null getExternalCacheDir result as well as a missing path.
        if (file == null || !file.exists()) return 0;
        if (!file.isDirectory()) return file.length();
        long size = 0;
        File[] files = file.listFiles();
        // listFiles gives null when the directory cannot be read, which counts as 0 here.
        if (files != null) {
            for (File child : files) size += getFolderSize(child);
        }
        return size;
    }

    private static String getFormatSize(double size) {
        String[] units = {"B", "KB", "MB", "GB"};
        int unit = 0;
        // Divides by 1024 per step and stops at GB: 500 gives "500B", 1536 gives 1.5 and so
        // "1.50KB", and 2048 GB stays "2048.00GB".
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        if (unit == 0) return (long) size + units[0];
        return new BigDecimal(size).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + units[unit];
    }
}
