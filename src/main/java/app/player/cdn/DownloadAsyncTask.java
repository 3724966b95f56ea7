/*
 * Downloads one part of a DownloadModel on a background thread, resuming from its downloaded
 * length with an HTTP Range header, and reports state changes to a DownloadCallback.
 * doInBackground first fetches any subtitles, then requests the file, checks the status code and
 * lengths, and copies the body into the target file through ProgressRandomAccessFile, which
 * updates downloadLength and speed as bytes arrive. Results go through publishProgress to
 * onProgressUpdate, which maps each status to listener calls, while a Finish result is reported
 * only from onPostExecute. The URL being requested is removed from availableCDN and appended back
 * once the copy loop has read data or reached end of stream.
 */
package app.player.cdn;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.baijiahulian.common.networkv2.BJNetCall;
import com.baijiahulian.common.networkv2.BJResponse;
import com.baijiahulian.common.networkv2.HttpException;
import com.baijiayun.download.DownloadModel;
import com.baijiayun.download.constant.TaskStatus;
import com.baijiayun.videoplayer.bean.SubtitleItem;
import com.baijiayun.videoplayer.log.BJLog;
import com.baijiayun.videoplayer.util.Utils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

import okhttp3.Request;
import okhttp3.Response;

import okio.BufferedSink;
import okio.Okio;

/**
 * Desc Downloader to download File
 * <p>
 */
public class DownloadAsyncTask extends AsyncTask<Void, DownloadModel, DownloadModel> {

    /**
     * Must be non-null while the task runs, because doInBackground and downloadSubtitles call
     * onUpdate on it without a check.
     */
    public DownloadCallback listener;

    /**
     * The part being downloaded; its status, downloadLength, speed, totalLength and url are
     * changed in place, and this same object is passed to every callback.
     */
    public DownloadModel downloadModel;

    /**
     * Set just before the subtitle step, so the speed average in ProgressRandomAccessFile counts
     * from there.
     */
    public long startTime;

    /**
     * Set before a cancel that deletes the download; it turns an early cancel into Cancel status
     * and makes onProgressUpdate drop every update after cancellation.
     */
    public boolean deleteOnCancel = false;

    /**
     * Error handed to onError; each failure path in doInBackground replaces it with its own code
     * or message.
     */
    public HttpException httpException;

    public DownloadAsyncTask(DownloadModel downloadModel, DownloadCallback listener) {
        this.downloadModel = downloadModel;
        this.listener = listener;
    }

    /**
     * Only a Finish result is delivered here; every other status has already gone out through
     * publishProgress. The field is read instead of the argument, which doInBackground always
     * returns as the same object.
     */
    @Override
    public void onPostExecute(DownloadModel model) {
        super.onPostExecute(model);
        if (listener != null) {
            switch (downloadModel.status) {
                case Finish:
                    listener.onUpdate(downloadModel);
                    listener.onFinish(model);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public DownloadModel doInBackground(Void[] objects) {
        //默认异常
        httpException = new HttpException(new Exception("未知错误"));

        // Cancelled before any work: a deleting cancel marks the part Cancel, otherwise a New part
        // becomes Pause so the listener sees it as paused.
        if (isCancelled()) {
            if (deleteOnCancel)
                downloadModel.status = TaskStatus.Cancel;
            else if (downloadModel.status == TaskStatus.New)
                downloadModel.status = TaskStatus.Pause;
            publishProgress(downloadModel);
            return downloadModel;
        }
        startTime = System.currentTimeMillis();
        // Resume point for the Range header, e.g. 1000 gives bytes=1000- and asks for everything
        // after the first 1000 bytes.
        long downloadedLength = downloadModel.downloadLength;
        downloadModel.speed = 0L;
        //视频下载时，下载字幕
        downloadSubtitles();

        Response response;
        try {
            Request request = new Request.Builder()
                    .url(downloadModel.url)
                    .header("RANGE", "bytes=" + downloadedLength + "-")
                    .build();
            response = NetRequestFactory.getHttpClient().newCall(request).execute();
            // Only a fresh download takes totalLength from the response; on a resumed request
            // contentLength covers just the remaining range, so the stored total is kept.
            if (downloadedLength == 0 && response.body() != null) {
                downloadModel.totalLength = response.body().contentLength();
            }
        } catch (Exception e) {
            e.printStackTrace();
            downloadModel.status = TaskStatus.Error;
            httpException = new HttpException(1000, e.getMessage());
            publishProgress(downloadModel);
            return downloadModel;
        } finally {
            // The URL leaves availableCDN whether the request succeeded or threw; copyStream
            // appends it back later, and DownloadTaskImpl.onError reads the next URL from the head
            // of this list.
            downloadModel.availableCDN.remove(downloadModel.url);
        }
        int statusCode = response.code();
        // Any status outside 2xx stops the task here, except 416 for a file that is already
        // complete. Everything else goes on to the length checks and the body copy.
        boolean alreadyComplete = statusCode == 416 && downloadedLength > 0 && downloadedLength == downloadModel.totalLength;
        if ((statusCode < 200 || statusCode >= 300) && !alreadyComplete) {
            downloadModel.status = TaskStatus.Error;
            httpException = new HttpException(statusCode, "服务器内部错误");
            okhttp3.internal.Util.closeQuietly(response.body());
            publishProgress(downloadModel);
            return downloadModel;
        }

        if (!TextUtils.isEmpty(downloadModel.targetFolder)) {
            File folder = new File(downloadModel.targetFolder);
            if (!folder.exists()) {
                folder.mkdirs();
            }
            // A local length beyond the known total means the partial file cannot be resumed.
            if (downloadedLength > downloadModel.totalLength) {
                downloadModel.status = TaskStatus.Error;
                httpException = new HttpException(new Exception("断点文件异常，需要删除后重新下载"));
                okhttp3.internal.Util.closeQuietly(response.body());
                publishProgress(downloadModel);
                return downloadModel;
            }
            // Already complete: Finish is returned without publishing, so only onPostExecute
            // reports it.
            if (downloadedLength == downloadModel.totalLength && downloadedLength > 0) {
                downloadModel.status = TaskStatus.Finish;
                okhttp3.internal.Util.closeQuietly(response.body());
                return downloadModel;
            }
        } else {
            downloadModel.status = TaskStatus.Error;
            httpException = new HttpException(new Exception("文件路径异常"));
            okhttp3.internal.Util.closeQuietly(response.body());
            publishProgress(downloadModel);
            return downloadModel;
        }
        /* 从response获取输入流以及即将要保存到的文件 */
        File targetFile = new File(downloadModel.targetFolder, downloadModel.targetName);
        RandomAccessFile randomAccessFile;
        try {
            // Seeking to the resume point appends to the partial file, and the byte counter starts
            // at the same offset so downloadLength stays an absolute file length.
            randomAccessFile = new ProgressRandomAccessFile(targetFile, "rw", downloadedLength);
            randomAccessFile.seek(downloadedLength);
        } catch (Exception e) {
            e.printStackTrace();
            downloadModel.status = TaskStatus.Error;
            httpException = new HttpException(e);
            publishProgress(downloadModel);
            return downloadModel;
        }

        InputStream inputStream = response.body().byteStream();

        try {
            downloadModel.status = TaskStatus.Downloading;
            // Downloading is pushed to the listener directly from the background thread before the
            // copy starts.
            listener.onUpdate(downloadModel);
            copyStream(inputStream, randomAccessFile);
        } catch (Exception e) {
            e.printStackTrace();
            downloadModel.speed = 0L;
            downloadModel.status = TaskStatus.Error;
            httpException = new HttpException(1001, e.getMessage());
            publishProgress(downloadModel);
            return downloadModel;
        }
        // Cancellation during the copy ends as Pause, keeping the partial file for a later resume.
        if (isCancelled()) {
            downloadModel.speed = 0L;
            downloadModel.status = TaskStatus.Pause;
        } else {
            //除了用户暂停操作的数据完整性校验
            if (targetFile.length() == downloadModel.totalLength && downloadModel.status == TaskStatus.Downloading) {
                downloadModel.speed = 0L;
                downloadModel.status = TaskStatus.Finish;
            } else if (targetFile.length() != downloadModel.downloadLength) {
                downloadModel.speed = 0L;
                downloadModel.status = TaskStatus.Error;
                httpException = new HttpException(new Exception("由于不明原因，文件保存有误"));
                Log.e("由于不明原因，文件保存有误", downloadModel.targetName);
            }
        }
        publishProgress(downloadModel);
        return downloadModel;
    }

    /**
     * Runs on the main thread after a cancel, in place of onPostExecute; a non-null result is
     * forced to Pause and sent through onProgressUpdate, which drops it if deleteOnCancel is set.
     */
    @Override
    public void onCancelled(DownloadModel downloadModel) {
        super.onCancelled(downloadModel);
        if (downloadModel != null) {
            downloadModel.status = TaskStatus.Pause;
            onProgressUpdate(downloadModel);
        }
    }

    public void setDeleteOnCancel(boolean deleteOnCancel) {
        this.deleteOnCancel = deleteOnCancel;
    }

    /**
     * Runs on the main thread for each publishProgress: New, Pause and Error also trigger
     * onUpdate, Downloading triggers only onProgress, and Finish and Cancel produce nothing here.
     */
    @Override
    public void onProgressUpdate(DownloadModel... values) {
        if (isCancelled() && deleteOnCancel) {
            return;
        }
        super.onProgressUpdate(values);
        if (listener != null) {
            switch (values[0].status) {
                case New:
                    listener.onUpdate(values[0]);
                    listener.onProgress(values[0]);
                    break;
                case Downloading:
                    listener.onProgress(values[0]);
                    break;
                case Pause:
                    listener.onUpdate(values[0]);
                    listener.onPaused(values[0]);
                    break;
                case Error:
                    listener.onUpdate(values[0]);
                    listener.onError(values[0], httpException);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Copies in 8 KB chunks until end of stream or cancellation, checking isCancelled after each
     * read so a pause stops within one chunk; an exception from read or write propagates to
     * doInBackground.
     */
    public final void copyStream(InputStream inputStream, RandomAccessFile outputStream) throws Exception {
        if (inputStream != null && outputStream != null) {
            final int BUFFER_SIZE = 8192;
            byte buf[] = new byte[BUFFER_SIZE];
            BufferedInputStream bis = new BufferedInputStream(inputStream, BUFFER_SIZE);
            int lastLen = 0;
            try {
                while (true) {
                    lastLen = bis.read(buf, 0, BUFFER_SIZE);
                    if (lastLen == -1 || isCancelled()) {
                        return;
                    }
                    outputStream.write(buf, 0, lastLen);
                }
            } finally {
                // Runs on every exit, including exceptions, closing the file and both streams.
                outputStream.close();
                bis.close();
                inputStream.close();
                // lastLen is still 0 only when the first read threw, so in that case the URL is
                // not put back.
                if (lastLen > 0 || lastLen == -1) {
                    BJLog.e("download addLast " + downloadModel.availableCDN.size() + ", " + downloadModel.url);
                    downloadModel.availableCDN.addLast(downloadModel.url);
                }

            }


        }
    }

    /**
     * 视频下载的同时，下载字幕文件
     */
    public final void downloadSubtitles() {
        // Runs synchronously on the background thread before the main file; each http subtitle is
        // saved in targetFolder/subtitle/videoId under the name taken from its URL.
        if (Utils.isEmptyList(downloadModel.subtitleItems))
            return;
        //下载到文件夹里
        File subtitleDir = new File(downloadModel.targetFolder + "/subtitle/" + downloadModel.videoId);
        subtitleDir.mkdirs();
        for (SubtitleItem item : downloadModel.subtitleItems) {
            // Items whose url does not start with http, such as local paths from an earlier run,
            // are skipped and not fetched again.
            if (!item.url.startsWith("http")) {
                continue;
            }
            File targetFile = new File(subtitleDir, NetRequestFactory.getFileName(item.url));
            NetRequestFactory.getRequestManager().newDownloadCall(item.url, targetFile);
            BJNetCall call = NetRequestFactory.getRequestManager().newDownloadCall(item.url, targetFile, null);
            BJResponse response = null;
            BufferedSink out = null;
            try {
                response = call.executeSync(DownloadAsyncTask.this);
                if (response != null && response.getResponse() != null && response.getResponse().body() != null) {
                    if (response.isSuccessful()) {
                        out = Okio.buffer(Okio.sink(targetFile));
                        out.writeAll(response.getResponse().body().source());
                        //修改字幕url为本地路径
                        item.url = targetFile.getAbsolutePath();
                    }
                } else {
                    // A missing response stops the remaining subtitles and skips the onUpdate call
                    // below; an IOException only skips the current item.
                    return;
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                okhttp3.internal.Util.closeQuietly(out);
                if (response != null && response.getResponse() != null) {
                    okhttp3.internal.Util.closeQuietly(response.getResponse().body());
                }
            }
        }
        listener.onUpdate(downloadModel);
    }

    /**
     * 返回一个可自动更新下载进度的RandomAccessFile
     */
    public final class ProgressRandomAccessFile extends RandomAccessFile {
        /**
         * Absolute offset written so far, starting at the resume point; sessionBytes counts only
         * this run and feeds the speed.
         */
        public long writtenBytes = 0L;
        public long sessionBytes = 0L;
        public long lastUpdateTime;

        public ProgressRandomAccessFile(File name, String mode, long writtenBytes) throws FileNotFoundException {
            super(name, mode);
            this.writtenBytes = writtenBytes;
            this.lastUpdateTime = System.currentTimeMillis();
        }

        /**
         * After each chunk, speed is the average bytes per second for this run, e.g. 3,000,000
         * bytes after 6 s gives 500,000; under one second the elapsed time is taken as 1. Progress
         * is published at most once per 200 ms to limit main-thread callbacks.
         */
        @Override
        public void write(byte[] buffer, int offset, int count) throws IOException {
            super.write(buffer, offset, count);
            writtenBytes += count;
            sessionBytes += count;

            getDownloadModel(DownloadAsyncTask.this).downloadLength = writtenBytes;
            long t = (System.currentTimeMillis() - getStartTime(DownloadAsyncTask.this)) / 1000L;
            if (t == 0)
                t++;//防止除数为0
            getDownloadModel(DownloadAsyncTask.this).speed = sessionBytes / t;
            if (System.currentTimeMillis() - lastUpdateTime >= 200) {//更新频率200ms一次
                getDownloadModel(DownloadAsyncTask.this).status = TaskStatus.Downloading;
                publishProgressOf(DownloadAsyncTask.this, getDownloadModel(DownloadAsyncTask.this));
                lastUpdateTime = System.currentTimeMillis();
            }
        }
    }

    /**
     * These static accessors let ProgressRandomAccessFile reach the outer task's start time, model
     * and publishProgress.
     */
    public static long getStartTime(DownloadAsyncTask downloadAsyncTask) {
        return downloadAsyncTask.startTime;
    }

    public static DownloadModel getDownloadModel(DownloadAsyncTask downloadAsyncTask) {
        return downloadAsyncTask.downloadModel;
    }

    public static void publishProgressOf(DownloadAsyncTask downloadAsyncTask, DownloadModel... values) {
        downloadAsyncTask.publishProgress(values);
    }

}
