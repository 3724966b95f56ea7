/*
 * Downloads cue-point and subtitle files into their own folders under the app cache directory, and
 * reads cached files back as UTF-8 text. getCuePointFile and getSubtitleFile only pick the folder
 * and pass the work to download. download names each file after a hash of its URL, so a file that
 * is already present and nonempty is reused without a request. Every outcome, including a cache
 * hit, reaches the FileCallback through a main-looper Handler, and null means the file could not
 * be obtained.
 */
package com.pelvador.framework.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.pelvador.httpclient.utils.OKHttpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.Files;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 下载并缓存打点 / 字幕文件，读取文件内容
 */
public class FileUtil {
    /**
     * Receives the cached or downloaded file on the main thread, or null on any failure.
     */
    public interface FileCallback {
        void onFile(File file);
    }

    public static void getCuePointFile(String url, Context context, FileCallback callback) {
        download(url, new File(context.getCacheDir(), "cuepoint"), callback);
    }

    public static void getSubtitleFile(String url, Context context, FileCallback callback) {
        download(url, new File(context.getCacheDir(), "subtitle"), callback);
    }

    private static void download(String url, File dir, final FileCallback callback) {
        // Creates the folder on first use; when it already exists, nothing changes and the result
        // is ignored.
        dir.mkdirs();
        // The name is String.hashCode of the URL in hex; toHexString treats the int as unsigned,
        // so a hash of -1 gives "ffffffff" and a hash of 255 gives "ff".
        final File file = new File(dir, Integer.toHexString(url.hashCode()));
        final Handler handler = new Handler(Looper.getMainLooper());
        // A zero-length file counts as missing, so an empty leftover is downloaded again.
        if (file.exists() && file.length() > 0) {
            // Posting instead of calling directly puts a cache hit on the main thread, the same as
            // the network path.
            handler.post(() -> callback.onFile(file));
            return;
        }
        OKHttpUtils.createOkClient().newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.post(() -> callback.onFile(null));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // For a non-2xx status, the response is closed and null is reported without
                // writing anything.
                if (!response.isSuccessful()) {
                    response.close();
                    handler.post(() -> callback.onFile(null));
                    return;
                }
                // The whole body is read into memory and then written; try-with-resources closes
                // the stream on both paths.
                try (FileOutputStream out = new FileOutputStream(file)) {
                    out.write(response.body().bytes());
                } catch (IOException e) {
                    // The partial file is removed so that the length check does not later treat it
                    // as a valid cached copy.
                    file.delete();
                    handler.post(() -> callback.onFile(null));
                    return;
                }
                handler.post(() -> callback.onFile(file));
            }
        });
    }

    /**
     * On IOException this prints the trace and returns "", so callers cannot tell an unreadable
     * file from an empty one.
     */
    public static String readFile2String(File file) {
        try {
            return new String(Files.readAllBytes(file.toPath()), Charset.forName("UTF-8"));
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Returns the same UTF-8 String as readFile2String, not a byte array.
     */
    public static String readFile2ByteArray(File file) {
        return readFile2String(file);
    }
}
