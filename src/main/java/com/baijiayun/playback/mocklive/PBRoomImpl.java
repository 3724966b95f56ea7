/*
 * Runs one recorded room. loadRoomData fetches the play info into roomData. enterRoom then builds
 * the playback context and its view models, downloads the signal files and hands each file to the
 * engine together with the chat segments. The player then drives the replay with updatePosition on
 * each tick and seekTo on jumps, and quitRoom tears everything down. loadRoomData must have
 * emitted before enterRoom runs, because enterRoom reads roomData.signal.
 */
package com.baijiayun.playback.mocklive;

import android.content.Context;

import app.context.PlaybackContext;
import app.playback.interaction.ChatViewModel;
import app.playback.interaction.DocListViewModel;
import app.playback.interaction.InteractionToolBoxVM;
import app.playback.interaction.OnlineUserVMImpl;
import app.playback.interaction.ShapeVMImpl;
import app.playback.loader.PlayerDataLoader;
import app.signal.file.SignalSegment;

import com.baijiayun.playback.PBRoom;
import com.baijiayun.playback.bean.PBRoomData;
import com.baijiayun.playback.context.OnLiveRoomListener;
import com.baijiayun.playback.signalanalysisengine.SAEngine;
import com.baijiayun.playback.viewmodel.ShapeVM;

import io.reactivex.Observable;

import java.io.File;

/**
 * A recorded lesson: loads its play info, builds the playback context with its view models, then
 * downloads the signal files and replays them through the signal engine in step with the player.
 */
public class PBRoomImpl implements PBRoom {

    /** A signal package already on this device. */
    public static class OfflineEntry {
        public File signalFile;
        public long signalSize;
    }

    private final Context context;
    private final String roomId;
    private final String token;
    private final String sessionId;

    /**
     * Used by both loadRoomData and enterRoom; quitRoom cancels its pending work.
     */
    public final PlayerDataLoader loader = new PlayerDataLoader();
    /**
     * One engine serves the room's whole life: enterRoom passes it to the playback context, and
     * each downloaded signal file reloads it.
     */
    public final SAEngine engine = new SAEngine();
    /**
     * Set when loadRoomData emits, and null until then.
     */
    public PBRoomData roomData;
    /**
     * Set by enterRoom along with the view models below; they stay null before that, and quitRoom
     * allows for it.
     */
    public PlaybackContext lpsdkContext;
    public DocListViewModel docListVM;
    public ChatViewModel chatVM;
    public OnlineUserVMImpl onlineUserVM;
    public InteractionToolBoxVM toolBoxVM;
    public ShapeVMImpl shapeVM;

    public PBRoomImpl(Context context, String roomId, String token, String sessionId) {
        // Keeps the application context when there is one, so the room does not hold on to an
        // activity; otherwise it falls back to the given context.
        this.context = context.getApplicationContext() == null ? context : context.getApplicationContext();
        this.roomId = roomId;
        this.token = token;
        this.sessionId = sessionId;
    }

    public String getSessionId() {
        return sessionId;
    }

    @Override
    public String getRoomId() {
        return roomId;
    }

    @Override
    public String getRoomToken() {
        return token;
    }

    public Observable<PBRoomData> loadRoomData() {
        long session;
        try {
            // A session id that is null or not a number, such as "abc", becomes -1.
            session = Long.parseLong(sessionId);
        } catch (NumberFormatException e) {
            session = -1;
        }
        // doOnNext stores the result as a side effect, so roomData is set only once a subscriber
        // runs this chain.
        return loader.fetchRoomData(roomId, session, -1, token).doOnNext(data -> roomData = data);
    }

    /**
     * Builds the context and the view models first (so the room server listens to the engine),
     * then downloads the signal files and starts the replay. Emits the signal file.
     */
    public Observable<File> enterRoom(ShapeVM.LPShapeReceiverListener shapeReceiver) {
        lpsdkContext = new PlaybackContext(context, engine);
        // Both playback features are always switched on for this room.
        lpsdkContext.setRoomListener(new OnLiveRoomListener() {
            @Override
            public boolean enablePlaybackQuizAndAnswer() {
                return true;
            }

            @Override
            public boolean enablePlaybackQuestionAnswer() {
                return true;
            }
        });
        docListVM = new DocListViewModel(lpsdkContext);
        chatVM = new ChatViewModel(lpsdkContext);
        onlineUserVM = new OnlineUserVMImpl(lpsdkContext, lpsdkContext.getGlobalVM());
        toolBoxVM = new InteractionToolBoxVM(lpsdkContext);
        shapeVM = new ShapeVMImpl(lpsdkContext, shapeReceiver);
        shapeVM.start();
        // Errors are swallowed, which leaves the chat without expressions; the subscription is not
        // kept.
        loader.fetchExpressions(roomId).subscribe(bean -> chatVM.setExpressions(bean.data), e -> {
        });

        // Signal files go to a cache folder per room, for example pb_signal_123 for room 123.
        File dir = new File(context.getCacheDir(), "pb_signal_" + roomId);
        dir.mkdirs();
        // Each emitted file reloads the engine, which first releases any file loaded before, so
        // the last file emitted is the one replayed.
        return loader.downloadSignalFiles(roomData.signal, dir)
                .doOnNext(file -> engine.loadSignalFiles(file, chatSegments()));
    }

    /**
     * Turns the room's chat file urls into segments in the same order, each with -2 for both
     * leading values, its local file and its url; returns null when there are none.
     */
    private SignalSegment[] chatSegments() {
        PBRoomData.FileUrl[] chat = roomData.signal.chat;
        if (chat == null || chat.length == 0) return null;
        SignalSegment[] segments = new SignalSegment[chat.length];
        for (int i = 0; i < chat.length; i++) {
            segments[i] = new SignalSegment(-2, -2, chat[i].localFile);
            segments[i].url = chat[i].url;
        }
        return segments;
    }

    /** Player position in seconds, from the player's tick. */
    public void updatePosition(int seconds) {
        // Does nothing until a signal file has been loaded.
        engine.updatePosition(seconds);
    }

    public void seekTo(int seconds) {
        engine.seekTo(seconds);
    }

    public void quitRoom() {
        // The engine is released before the view models are destroyed. The view models go in
        // reverse order of creation, with the context last, and the null checks let this run even
        // when enterRoom never did.
        engine.release();
        loader.cancelAll();
        if (shapeVM != null) shapeVM.destroy();
        if (toolBoxVM != null) toolBoxVM.destroy();
        if (onlineUserVM != null) onlineUserVM.destroy();
        if (chatVM != null) chatVM.destroy();
        if (docListVM != null) docListVM.destroy();
        if (lpsdkContext != null) lpsdkContext.onDestroy();
    }
}
