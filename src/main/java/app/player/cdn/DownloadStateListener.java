/*
 * Receives model changes to refresh observers and requests to persist a model.
 */
package app.player.cdn;

import com.baijiayun.download.DownloadModel;

/**
 * Desc 下载状态回调
 * <p>
 */

public interface DownloadStateListener {

    void onUpdate(DownloadModel download);

    void saveModel(DownloadModel downloadModel);

}
