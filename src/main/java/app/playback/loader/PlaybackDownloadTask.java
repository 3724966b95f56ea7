/*
 * Picks which local signal file the playback signal engine should read and passes it, together
 * with chat segments, to SAEngine.loadSignalFiles. A caller stores the room data through
 * prepareRoomData, and the returned Observable runs prepareDownloads when subscribed, then emits
 * that same room data. The local files on PBRoomData must already be set before subscription,
 * since every branch reads a localFile.
 */
package app.playback.loader;

import android.text.TextUtils;

import com.baijiayun.download.DownloadModel;
import com.baijiayun.playback.bean.PBRoomData;
import com.baijiayun.playback.signalanalysisengine.SAEngine;

import app.signal.file.SignalSegment;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

public class PlaybackDownloadTask {

    public PBRoomData roomData;
    public SAEngine signalEngine;

    public PlaybackDownloadTask(SAEngine signalEngine) {
        this.signalEngine = signalEngine;
    }

    public Observable<PBRoomData> prepareRoomData(PBRoomData roomData) {
        this.roomData = roomData;
        return Observable.create(this::emitRoomData);
    }

    private void emitRoomData(ObservableEmitter<PBRoomData> observableEmitter) throws Exception {
        prepareDownloads();
        observableEmitter.onNext(roomData);
    }

    public final void prepareDownloads() {
        PBRoomData.FileUrl signalData = roomData.signal.all;
        boolean isNewSignal = false;

        DownloadModel videoDownloadModel = roomData.videoDownloadModel;
        if (videoDownloadModel != null) {
            int ver = videoDownloadModel.version;
            long videoId = roomData.videoDownloadModel.videoId;
            // New-format signal needs a version above zero or exactly -1, and also a video id
            // above the fixed threshold; version 0 or a missing download model keeps the old
            // format.
            isNewSignal = (ver > 0 || ver == -1) && videoId > 67240300L;
        }

        // Only old-format signal may switch to the command file, and only when that file has a
        // local path.
        if (!isNewSignal) {
            // 有已下载的 command 信令时优先使用
            PBRoomData.FileUrl commandData = roomData.signal.command;
            if (commandData != null && commandData.localFile != null) {
                signalData = commandData;
            }
        }

        String partnerConfig = roomData.partnerConfig.playbackFeatureTabs;
        if (TextUtils.isEmpty(partnerConfig) || partnerConfig.contains("chat")) {
            // When chat is shown (tab config empty or naming chat), a missing chat list or
            // new-format signal yields one segment over the all-signal file with start offset -1;
            // otherwise each chat file becomes its own segment carrying its URL.
            if (roomData.signal.chat == null || isNewSignal) {
                SignalSegment[] segments = new SignalSegment[1];
                SignalSegment segment = new SignalSegment();
                segment.file = roomData.signal.all.localFile;
                segment.startOffset = -1;
                segments[0] = segment;
                signalEngine.loadSignalFiles(signalData.localFile, segments);
            } else {
                final SignalSegment[] segments = new SignalSegment[roomData.signal.chat.length];
                for (int i = 0; i < roomData.signal.chat.length; i++) {
                    SignalSegment segment = new SignalSegment(
                            Integer.MIN_VALUE,
                            Integer.MIN_VALUE,
                            roomData.signal.chat[i].localFile
                    );
                    segment.url = roomData.signal.chat[i].url;
                    segments[i] = segment;
                }
                signalEngine.loadSignalFiles(signalData.localFile, segments);
            }
        } else {
            // With the chat tab hidden, the engine gets the signal file and no segments.
            signalEngine.loadSignalFiles(signalData.localFile, null);
        }
    }
}
