/*
 * Plain containers for one snapshot of call statistics. The outer class holds whole-call totals,
 * and LocalStatistics and RemoteStatistics hold per-stream details in lists. Every field is public
 * and is filled by whoever builds the snapshot; nothing here computes or checks the values. Each
 * toString prints all fields for logging.
 */
package rtc.model.stats;

import java.util.ArrayList;

/**
 * sendBytes and receiveBytes are long, so counts beyond the int range still fit.
 */
public class RtcStatistics {
    // cpu 占用率
    public int appCpu;
    // rtt
    public int rtt;
    // 上行丢包率
    public int upLoss;
    // 下行丢包率
    public int downLoss;
    // 发送字节数
    public long sendBytes;
    // 接收字节数
    public long receiveBytes;

    /**
     * These lists have no initializer, so both are null until assigned, and toString then prints
     * "null" for them.
     */
    public ArrayList<LocalStatistics> localStatsList;
    public ArrayList<RemoteStatistics> remoteStatsList;

    /**
     * The lists print through ArrayList.toString, which calls each element's toString, so one line
     * shows the totals and every stream. The prefix reads BRTCStatistics, not the class name.
     */
    @Override
    public String toString() {
        return "BRTCStatistics{" +
                "appCpu=" + appCpu +
                ", rtt=" + rtt +
                ", upLoss=" + upLoss +
                ", downLoss=" + downLoss +
                ", sendBytes=" + sendBytes +
                ", receiveBytes=" + receiveBytes +
                ", localArray=" + localStatsList +
                ", remoteArray=" + remoteStatsList +
                '}';
    }

    /**
     * One entry per local stream; streamType is an int code that this class does not define.
     */
    public static class LocalStatistics {
        /**
         * 视频宽度，单位：像素
         */
        public int width;
        /**
         * 视频高度：单位：像素
         */
        public int height;
        /**
         * 视频帧率
         */
        public int frameRate;
        /**
         * 视频码率
         */
        public int videoBitrate;
        /**
         * 音频采样率
         */
        public int audioSampleRate;
        /**
         * 音频码率
         */
        public int audioBitrate;
        /**
         * 流类型
         */
        public int streamType;

        /**
         * Example: a 640x360 stream at 15 fps prints "BRTCLocalStatistics{width=640, height=360,
         * frameRate=15, ...}".
         */
        @Override
        public String toString() {
            return "BRTCLocalStatistics{" +
                    "width=" + width +
                    ", height=" + height +
                    ", frameRate=" + frameRate +
                    ", videoBitrate=" + videoBitrate +
                    ", audioSampleRate=" + audioSampleRate +
                    ", audioBitrate=" + audioBitrate +
                    ", streamType=" + streamType +
                    '}';
        }
    }

    /**
     * BRTCRemoteStatistics 是远端统计数据。
     */
    public static class RemoteStatistics {
        /**
         * 用户 id
         */
        public String userId;
        /**
         * 丢包率
         */
        public int finalLoss;
        /**
         * 视频宽度，单位：像素
         */
        public int width;
        /**
         * 视频高度：单位：像素
         */
        public int height;
        /**
         * 视频帧率
         */
        public int frameRate;
        /**
         * 视频码率
         */
        public int videoBitrate;
        /**
         * 音频采样率
         */
        public int audioSampleRate;
        /**
         * 音频码率
         */
        public int audioBitrate;
        /**
         * 抖动缓冲延迟
         */
        public int jitterBufferDelay;
        /**
         * 远端视频流类型
         */
        public int streamType;

        /**
         * userId is wrapped in single quotes, so an empty or null id stays visible, for example
         * userId='null'.
         */
        @Override
        public String toString() {
            return "BRTCRemoteStatistics{" +
                    "userId='" + userId + '\'' +
                    ", finalLoss=" + finalLoss +
                    ", width=" + width +
                    ", height=" + height +
                    ", frameRate=" + frameRate +
                    ", videoBitrate=" + videoBitrate +
                    ", audioSampleRate=" + audioSampleRate +
                    ", audioBitrate=" + audioBitrate +
                    ", jitterBufferDelay=" + jitterBufferDelay +
                    ", streamType=" + streamType +
                    '}';
        }
    }

}
