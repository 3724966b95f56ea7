/*
 * Stands for com.luck.picture.lib.tools.PictureFileUtils, 2.x API (not served): clears the picker's
 * cache folder (the app's own external Pictures folder).
 */
package com.luck.picture.lib.tools;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public final class PictureFileUtils {

    private PictureFileUtils() {
    }

    public static void deleteAllCacheDirFile(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) return;
        for (File file : files) {
            if (file.isFile()) file.delete();
        }
    }
}
