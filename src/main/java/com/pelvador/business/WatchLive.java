/*
 * Public facade for watching a live webinar. The Builder gathers the context, container, listener
 * and callbacks. The first non-null WebinarInfo then builds one Live implementation, and nearly
 * every later call is forwarded to it. Before that point, and after destroy, calls either do
 * nothing, return a default, or report error 20001 or 20202 with ERROR_MSG_INIT.
 */
package com.pelvador.business;

import android.content.Context;
import android.widget.RelativeLayout;

import com.pelvador.business.data.RequestCallback;
import com.pelvador.business.data.WebinarInfo;
import com.pelvador.player.VHPlayerListener;
import com.pelvador.player.stream.play.IVHVideoPlayer;

/**
 * 观看直播（对外）：按活动信息选择实现（v3 / h5 / flash）并代理调用
 */
public class WatchLive {
    /**
     * Kept after build so that setWebinarInfo can copy its settings into a Live.Builder later, not
     * at construction time.
     */
    private final Builder builder;
    private Live live;

    private WatchLive(Builder builder) {
        this.builder = builder;
    }

    public static class Builder {
        Context context;
        RelativeLayout videoContainer;
        IVHVideoPlayer videoView;
        VHPlayerListener listener;
        /**
         * Buffer delay in seconds, 6 unless bufferDelay overrides it.
         */
        int buffSeconds = 6;
        /**
         * Connect timeout in milliseconds, 5000 unless connectTimeoutMils overrides it.
         */
        int connectTimeout = 5000;
        MessageServer.Callback messageCallback;
        ChatServer.Callback chatCallback;

        public Builder context(Context context) {
            this.context = context;
            return this;
        }

        public Builder containerLayout(RelativeLayout layout) {
            this.videoContainer = layout;
            return this;
        }

        public Builder bufferDelay(int seconds) {
            this.buffSeconds = seconds;
            return this;
        }

        public Builder callback(VHPlayerListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder messageCallback(MessageServer.Callback callback) {
            this.messageCallback = callback;
            return this;
        }

        public Builder connectTimeoutMils(int mils) {
            this.connectTimeout = mils;
            return this;
        }

        public Builder chatCallback(ChatServer.Callback callback) {
            this.chatCallback = callback;
            return this;
        }

        /**
         * Only the context is required; every other field may stay null and is copied through as
         * it is.
         */
        public WatchLive build() {
            if (context == null) throw new IllegalArgumentException("context can not be null");
            return new WatchLive(this);
        }
    }

    /**
     * 活动信息：首次设置时创建实现；v3 接口加载的活动为默认实现
     */
    public void setWebinarInfo(WebinarInfo webinarInfo) {
        if (webinarInfo == null) return;
        // The implementation type is fixed on the first call. Later infos reuse the same Live even
        // if they would select another type, until destroy clears it.
        if (live == null) {
            Live.Builder liveBuilder = new Live.Builder();
            liveBuilder.context = builder.context;
            liveBuilder.videoContainer = builder.videoContainer;
            liveBuilder.videoView = builder.videoView;
            liveBuilder.listener = builder.listener;
            liveBuilder.buffSeconds = builder.buffSeconds;
            liveBuilder.connectTimeout = builder.connectTimeout;
            liveBuilder.messageCallback = builder.messageCallback;
            liveBuilder.chatCallback = builder.chatCallback;
            // A non-null getWebinarInfoData() selects "new". Without it, a token such as "abc"
            // selects "h5", while a null or empty vss_token selects "flash".
            String type = webinarInfo.getWebinarInfoData() != null ? "new" : (webinarInfo.vss_token != null && !webinarInfo.vss_token.isEmpty() ? "h5" : "flash");
            live = liveBuilder.buildLive(type);
        }
        // Runs on every call, so a later info replaces the data held by the existing Live.
        live.setWebinarInfo(webinarInfo);
    }

    /**
     * Guard for methods that take a RequestCallback: with no Live it reports 20001 and returns
     * false, so the forwarded call is skipped.
     */
    private boolean ready(RequestCallback callback) {
        if (live == null) {
            PelvadorCallback.ErrorCallback(callback, 20001, ErrorCode.ERROR_MSG_INIT);
            return false;
        }
        return true;
    }

    public void start() {
        if (live != null) {
            live.start();
        } else if (builder.listener != null) {
            // Start before any webinar info is a player error 20202 with extra 0, sent only when a
            // listener was given.
            builder.listener.onError(20202, 0, ErrorCode.ERROR_MSG_INIT);
        }
    }

    public void stop() {
        if (live != null) live.stop();
    }

    public boolean isPlaying() {
        return live != null && live.isPlaying();
    }

    public void destroy() {
        if (live != null) live.destroy();
        // Cleared so that the next setWebinarInfo builds a fresh implementation.
        live = null;
    }

    public String getDefinition() {
        // An empty string stands for no definition when nothing is loaded.
        return live == null ? "" : live.getDefinition();
    }

    public void setDefinition(String definition) {
        if (live != null) live.setDefinition(definition);
    }


    public void setPCSwitchDefinition() {
        if (live != null) live.setPCSwitchDefinition();
    }


    public void acquireChatRecord(boolean isAll, ChatServer.ChatRecordCallback callback) {
        if (live != null) {
            live.acquireChatRecord(isAll, callback);
        } else if (callback != null) {
            // Reports directly on the record callback because it is not a RequestCallback and so
            // cannot go through ready.
            callback.onFailed(20001, ErrorCode.ERROR_MSG_INIT);
        }
    }

    public void sendChat(String text, RequestCallback callback) {
        if (ready(callback)) live.sendChat(text, callback);
    }


    public void onRaiseHand(String webinarId, int status, RequestCallback callback) {
        if (ready(callback)) live.onRaiseHand(webinarId, status, callback);
    }

    public void replyInvitation(String webinarId, int status, RequestCallback callback) {
        if (ready(callback)) live.replyInvitation(webinarId, status, callback);
    }

    public boolean isUseDoc() {
        // Defaults to true with no Live, unlike isUseBoard, which defaults to false.
        return live == null || live.isUseDoc();
    }

    public boolean isUseBoard() {
        return live != null && live.isUseBoard();
    }

    public void setIsUseDoc(int use) {
        if (live != null) live.setIsUseDoc(use);
    }

    public void setIsUseBoard(int use) {
        if (live != null) live.setIsUseBoard(use);
    }
}
