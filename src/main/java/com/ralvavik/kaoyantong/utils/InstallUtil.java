/*
 * Hands an APK file at the given path to the system installer through an ACTION_VIEW intent, using
 * a content uri from FileProvider on Android 7 and later and a file uri before that.
 */
package com.ralvavik.kaoyantong.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Opens the system installer on a downloaded APK. From Android 7 the file is shared through the
 * FileProvider with authority "<package>.fileprovider".
 */
public class InstallUtil {

    private final Context mContext;
    private final String mApkPath;

    public InstallUtil(Context context, String apkPath) {
        this.mContext = context;
        this.mApkPath = apkPath;
    }

    public void install() {
        File apk = new File(mApkPath);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Needed because mContext may not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // getUriForFile needs a provider declared under this authority whose paths cover the
            // APK's location.
            uri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileprovider", apk);
            // Lets the installer read the content uri it receives.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            // A plain file uri is only used before Android 7, where handing file uris to other
            // apps is still allowed.
            uri = Uri.fromFile(apk);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        mContext.startActivity(intent);
    }
}
