/*
 * Adds the events one DownloadAsyncTask reports: progress, pause, error with its cause, and
 * completion of a part.
 */
package app.player.cdn;

import com.baijiahulian.common.networkv2.HttpException;
import com.baijiayun.download.DownloadModel;

/**
 * Desc 下载回调
 * <p>
 */

public interface DownloadCallback extends DownloadStateListener {
    void onProgress(DownloadModel download);

    void onPaused(DownloadModel download);

    void onError(DownloadModel download, HttpException e);

    void onFinish(DownloadModel download);
}
