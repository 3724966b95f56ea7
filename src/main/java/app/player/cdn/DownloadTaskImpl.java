/*
 * Drives a download made of a chain of DownloadModel parts linked by nextModel, running one
 * DownloadAsyncTask at a time on the given executor. start launches the first unfinished part,
 * onFinish launches the next, and the aggregate getters walk the whole chain. taskStatus holds the
 * state the user asked for, while pending marks a start or pause whose async result has not yet
 * arrived. The running task's callbacks reconcile the two, starting again after an overridden
 * pause and pausing again after a start. On an error it may retry with the next URL from the
 * part's availableCDN before reporting failure.
 */
package app.player.cdn;

import android.text.TextUtils;

import com.baijiahulian.common.networkv2.HttpException;
import com.baijiayun.download.DownloadListener;
import com.baijiayun.download.DownloadModel;
import com.baijiayun.download.DownloadTask;
import com.baijiayun.download.constant.DownloadType;
import com.baijiayun.download.constant.FileType;
import com.baijiayun.download.constant.TaskStatus;
import com.baijiayun.playback.util.FileUtils;
import com.baijiayun.videoplayer.bean.CDNInfo;
import com.baijiayun.videoplayer.bean.PlayItem;
import com.baijiayun.videoplayer.log.BJLog;
import com.baijiayun.videoplayer.util.Utils;

import java.io.File;
import java.util.concurrent.ExecutorService;

public class DownloadTaskImpl implements DownloadTask, DownloadCallback {
    /**
     * Must be set through setExecutor before start or onFinish launch a task.
     */
    public ExecutorService executor;
    public DownloadModel downloadModel;
    public DownloadListener listener;
    /**
     * Used without a null check in deleteFiles, onUpdate and saveModel, so it must be set before
     * those run.
     */
    public DownloadStateListener stateListener;
    //一个下载的整体状态
    public TaskStatus taskStatus;
    /**
     * Task for the part currently running; replaced by start and onFinish, and used by pause and
     * cancel.
     */
    public DownloadAsyncTask asyncTask;
    //是否有异步的启动或暂停正在进行
    public boolean pending;

    /**
     * taskStatus starts equal to the head part's status, which lets getTaskStatus derive the
     * status from the chain.
     */
    public DownloadTaskImpl(DownloadModel downloadModel) {
        this.downloadModel = downloadModel;
        this.pending = false;
        this.taskStatus = downloadModel.status;
    }

    public void setStateListener(DownloadStateListener listener) {
        this.stateListener = listener;
    }

    @Override
    public DownloadType getDownloadType() {
        // A single part is a plain video; a chain with a second part is a playback download.
        if (downloadModel.nextModel == null)
            return DownloadType.Video;
        return DownloadType.Playback;
    }

    @Override
    public long getDownloadedLength() {
        long length = 0;
        for (DownloadModel dl = downloadModel; dl != null; dl = dl.nextModel) {
            length += dl.downloadLength;
        }
        return length;
    }

    @Override
    public float getProgress() {
        long totalLength = getTotalLength();
        // A zero or unknown total yields 0 instead of dividing by zero.
        if (totalLength <= 0) {
            return 0;
        }
        long downloadLength = getDownloadedLength();
        // The percent is an integer before the float cast, e.g. 150 of 400 bytes gives 37.0.
        return (float) (downloadLength * 100 / totalLength);
    }

    @Override
    public long getSpeed() {
        for (DownloadModel dl = downloadModel; dl != null; dl = dl.nextModel) {
            if (dl.speed != 0L)
                return dl.speed;//由于改变方式用线程控制的，可能只有一个有速度
        }
        return 0L;
    }

    /**
     * While taskStatus still equals the head part's status, the first part not Finish gives the
     * result, and an all-finished chain gives Finish. Once they differ, e.g. after pause sets
     * Pause while the head is Downloading, the requested taskStatus is returned as it is.
     */
    @Override
    public TaskStatus getTaskStatus() {
        TaskStatus taskStatus = this.taskStatus;
        if (this.taskStatus == downloadModel.status) {
            for (DownloadModel dl = downloadModel; dl != null; dl = dl.nextModel) {
                if (dl.status != TaskStatus.Finish) {
                    taskStatus = dl.status;
                    return taskStatus;
                }
            }
            taskStatus = TaskStatus.Finish;
        }
        return taskStatus;
    }

    @Override
    public long getTotalLength() {
        long length = 0;
        for (DownloadModel dl = downloadModel; dl != null; dl = dl.nextModel) {
            length += dl.totalLength;
        }
        return length;
    }

    @Override
    public String getVideoFileName() {
        for (DownloadModel dl = downloadModel; dl != null; dl = dl.nextModel) {
            if (isMediaModel(dl)) {
                return dl.targetName;
            }
        }
        return "";
    }

    @Override
    public String getSignalFileName() {
        for (DownloadModel dl = downloadModel; dl != null; dl = dl.nextModel) {
            if (dl.fileType == FileType.Signal) {
                return dl.targetName;
            }
        }
        return "";
    }

    @Override
    public long getVideoDuration() {
        for (DownloadModel dl = downloadModel; dl != null; dl = dl.nextModel) {
            if (isMediaModel(dl)) {
                return dl.videoDuration;
            }
        }
        return 0;
    }

    /**
     * Media means Video or Audio; the info getters fall back to the head part when nothing
     * matches, while the name getters fall back to an empty string.
     */
    @Override
    public DownloadModel getVideoDownloadInfo() {
        for (DownloadModel dl = downloadModel; dl != null; dl = dl.nextModel) {
            if (isMediaModel(dl)) {
                return dl;
            }
        }
        return downloadModel;
    }

    @Override
    public DownloadModel getSignalDownloadInfo() {
        for (DownloadModel dl = downloadModel; dl != null; dl = dl.nextModel) {
            if (dl.fileType == FileType.Signal) {
                return dl;
            }
        }
        return downloadModel;
    }

    @Override
    public String getVideoFilePath() {
        // targetFolder and the name are joined with no separator added.
        return downloadModel.targetFolder + getVideoFileName();
    }

    @Override
    public String getSignalFilePath() {
        String fname = getSignalFileName();
        if (TextUtils.isEmpty(fname)) {
            // A video-only chain has no signal part, so asking for its path throws.
            throw new NullPointerException("点播下载没有信令文件");
        }
        return downloadModel.targetFolder + fname;
    }

    /**
     * The deleting flag makes the running task report nothing further, then cancel(true) may
     * interrupt its thread.
     */
    @Override
    public void cancel() {
        if (asyncTask != null) {
            asyncTask.setDeleteOnCancel(true);
            asyncTask.cancel(true);
        }
    }

    /**
     * Removes the subtitle folder and each part's file, cancelling the running task if a part is
     * still New or Downloading, then persists the reset chain before notifying the listener.
     */
    @Override
    public void deleteFiles() {
        DownloadModel temp = downloadModel;
        //删除字幕
        FileUtils.safeDeleteFile(new File(temp.targetFolder, "/subtitle/" + temp.videoId));
        while (temp != null) {
            if (temp.status == TaskStatus.Downloading || temp.status == TaskStatus.New) {
                cancel();
            }
            if (!TextUtils.isEmpty(temp.targetFolder) && !TextUtils.isEmpty(temp.targetName)) {
                FileUtils.safeDeleteFile(new File(temp.targetFolder, temp.targetName));
                temp = temp.nextModel;
            } else {
                temp = temp.nextModel;
            }
        }
        // Every part is reset to no length and New status.
        for (DownloadModel dl = downloadModel; dl != null; dl = dl.nextModel) {
            dl.downloadLength = 0L;
            dl.status = TaskStatus.New;
        }
        stateListener.saveModel(downloadModel);
        if (listener != null)
            listener.onDeleted(this);
    }

    /**
     * Records Pause and notifies at once, but cancels the async task only if some part is New or
     * Downloading and nothing is pending. If a start is still pending, onProgress sees the
     * recorded Pause and calls this again.
     */
    @Override
    public void pause() {
        taskStatus = TaskStatus.Pause;
        if (listener != null) {
            listener.onPaused(this);
        }
        DownloadModel temp = downloadModel;
        while (temp != null) {
            if (temp.status == TaskStatus.Downloading || temp.status == TaskStatus.New) {
                break;
            } else
                temp = temp.nextModel;
        }
        if (temp != null) {
            if (pending) {
                return;
            }
            pending = true;
            if (asyncTask != null)
                asyncTask.cancel(true);
        }
    }

    @Override
    public void restart() {
        // deleteFiles sets every part to New, so start begins again from the head.
        deleteFiles();
        start();
    }

    @Override
    public void setDownloadListener(DownloadListener listener) {
        this.listener = listener;
    }

    /**
     * With no unfinished part nothing happens. taskStatus and onStarted are updated even when a
     * task is already running or pending, so a start during a pending pause is picked up by
     * onPaused.
     */
    @Override
    public void start() {
        DownloadModel temp = downloadModel;
        while (temp != null && temp.status == TaskStatus.Finish) {
            temp = temp.nextModel;
        }
        if (temp == null ) {//无新的下载任务
            return;
        }
        taskStatus = TaskStatus.Downloading;
        if (listener != null) {
            listener.onStarted(this);
        }
        // A part already Downloading has a live task, so no second one is launched.
        if (temp.status == TaskStatus.Downloading) {
            return;
        }
        if (pending) {
            return;
        }
        pending = true;
        temp.status = TaskStatus.Downloading;
        asyncTask = new DownloadAsyncTask(temp, this);
        asyncTask.executeOnExecutor(executor);
    }

    /**
     * Always forwards the head model, not the part passed in, so observers refresh the whole
     * download.
     */
    @Override
    public void onUpdate(DownloadModel downloadModel) {
        stateListener.onUpdate(this.downloadModel);
    }

    @Override
    public void saveModel(DownloadModel downloadModel) {
        stateListener.saveModel(downloadModel);
    }

    /**
     * Each progress callback clears pending; if a pause was requested meanwhile, pause runs again
     * now that it can cancel the task.
     */
    @Override
    public void onProgress(DownloadModel download) {
        if (listener != null) {
            listener.onProgress(this);
        }
        pending = false;
        if (taskStatus == TaskStatus.Pause)
            pause();
        else {
            taskStatus = TaskStatus.Downloading;
        }
    }

    @Override
    public void onPaused(DownloadModel download) {
        // The pause request has completed, so a new start or pause can proceed.
        pending = false;
        if (taskStatus == TaskStatus.Downloading) {//在暂停的过程中又改成下载状态，暂停就是无效的，继续下载
            start();
        } else {//确实是要暂停的
            taskStatus = TaskStatus.Pause;
        }
    }

    /**
     * Retries with the head of availableCDN unless the code is -1 or 403, the part has no
     * playItem, or the list is empty; each failed request has already removed its URL.
     */
    @Override
    public void onError(DownloadModel download, HttpException error) {
        pending = false;
        if (error.getCode() != -1 && error.getCode() != 403 && download.playItem != null && download.availableCDN.size() > 0) {
            download.url = download.availableCDN.getFirst();
            BJLog.e("onError " + download.availableCDN.size() + ", " +  download.url);
            start();
        } else {
            // Giving up: the error is reported, availableCDN is refilled with the current URL for
            // signal and audio parts or each decoded CDN URL otherwise, and url is reset to the
            // first CDN entry for a later start.
            BJLog.e("onError2 " + download.availableCDN.size() + ", " +  download.url);
            taskStatus = TaskStatus.Error;
            if (listener != null)
                listener.onError(this, error);
            if (download.fileType == FileType.Signal || download.fileType == FileType.Audio) {//信令文件或音频
                if (!download.availableCDN.contains(download.url))
                    download.availableCDN.add(download.url);
            } else if (download.playItem != null) {
                for (CDNInfo cdnInfo : download.playItem.cdnList) {
                    String cdnUrl = Utils.decodeUrl(cdnInfo.enc_url);
                    if (!download.availableCDN.contains(cdnUrl))
                        download.availableCDN.add(cdnUrl);
                }
            }
            PlayItem playItem = download.playItem;
            if (playItem != null) {
                if (download.fileType == FileType.Audio) {//音频
                    download.url = playItem.cdnList[0].url;
                } else {//其他文件
                    download.url = Utils.decodeUrl(playItem.cdnList[0].enc_url);
                }

            }
        }
    }

    /**
     * The argument is the finished part; the next one runs directly rather than through start.
     * After the last part the whole task is Finish and pending is cleared.
     */
    @Override
    public void onFinish(DownloadModel downloadModel) {
        DownloadModel temp = downloadModel.nextModel;
        if (temp != null) {
            asyncTask = new DownloadAsyncTask(temp, this);
            asyncTask.executeOnExecutor(executor);
        } else {
            taskStatus = TaskStatus.Finish;
            if (listener != null)
                listener.onFinish(this);
            pending = false;
        }

    }

    public void setExecutor(ExecutorService executor) {
        this.executor = executor;
    }

    public final boolean isMediaModel(DownloadModel downloadModel) {
        return downloadModel.fileType == FileType.Video || downloadModel.fileType == FileType.Audio;
    }
}
