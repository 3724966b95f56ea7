/*
 * Shared constants and enums for the RTC layer: integer error, warning and connection-state codes,
 * plus enums for mirroring, camera facing, rendering, stream type, logging, volume, audio route,
 * QoS preference and offline reasons. Every enum except UserOfflineReason carries an explicit int
 * id exposed by getId, so numeric codes do not depend on declaration order.
 */
package rtc.core;

public class RtcDefinitions {

    /**
     * Codes are grouped by range. 3000 to 3005 cover room, publish, subscribe, role and message
     * operations, 5001 to 5003 cover capture devices, 6000 to 6002 are warnings, and -1 is the
     * catch-all.
     */
    public static class ErrorCodes {
        public static final int ERROR_UNKNOWN = -1;
        public static final int ERROR_ENTER_ROOM = 3000;
        public static final int ERROR_LEAVE_ROOM = 3001;
        public static final int ERROR_PUBLISH = 3002;
        public static final int ERROR_SUBSCRIBE = 3003;
        public static final int ERROR_SWITCH_ROLE = 3004;

        public static final int ERROR_SEND_MESSAGE = 3005;
        public static final int ERROR_CAMERA = 5001;
        public static final int ERROR_MICROPHONE = 5002;
        public static final int ERROR_SCREEN_CAPTURE = 5003;
        public static final int WARNING_NETWORK = 6000;
        public static final int WARNING_VIDEO = 6001;
        public static final int WARNING_AUDIO = 6002;
    }

    public enum VideoMirrorMode {
        BRTCVideoMirrorNone(0),
        BRTCVideoMirrorHorizontal(1),
        BRTCVideoMirrorVertical(2),
        BRTCVideoMirrorHorizontalVertical(3);
        private final int id;

        public int getId() {
            return id;
        }

        /**
         * Linear scan over values(). An id with no match, such as 7, falls back to
         * BRTCVideoMirrorNone instead of failing.
         */
        public static VideoMirrorMode fromId(int _id) {
            for (VideoMirrorMode mode : VideoMirrorMode.values()) {
                if (mode.getId() == _id) {
                    return mode;
                }
            }
            return BRTCVideoMirrorNone;
        }

        VideoMirrorMode(int _id) {
            id = _id;
        }
    }

    /**
     * Each value pairs an id with a type string, and toString returns that string rather than
     * name().
     */
    public enum CameraFacing {
        FRONT(0, "FRONT"),
        BACK(1, "BACK");
        private int id;
        private String type;

        CameraFacing(int id, String type) {
            this.id = id;
            this.type = type;
        }

        public int getId() {
            return id;
        }
        @Override
        public String toString() {
            return this.type;
        }

    }

    public enum VideoRenderMode {
        BRTCVideoRenderModeFit(0),
        BRTCVideoRenderModeFill(1);
        private final int id;

        public int getId() {
            return id;
        }

        VideoRenderMode(int _id) {
            id = _id;
        }
    }


    public enum VideoStreamType {
        BRTCVideoStreamTypeBig(0),
        BRTCVideoStreamTypeSub(1);


        private final int id;

        public int getId() {
            return id;
        }

        VideoStreamType(int _id) {
            id = _id;
        }
    }

    /**
     * Ids rise with severity from Verbose 0 to Fatal 5, and None at 6 sits above all of them.
     */
    public enum LogLevel {
        BRTCLogLevelVerbose(0),
        BRTCLogLevelDebug(1),
        BRTCLogLevelInfo(2),
        BRTCLogLevelWarn(3),
        BRTCLogLevelError(4),
        BRTCLogLevelFatal(5),
        BRTCLogLevelNone(6);
        private final int id;

        public int getId() {
            return id;
        }

        private LogLevel(int _id) {
            id = _id;
        }
    }

    public enum SystemVolumeType {
        BRTCSystemVolumeTypeAuto(0),
        BRTCSystemVolumeTypeVOIP(1),
        BRTCSystemVolumeTypeMedia(2);
        private final int id;

        public int getId() {
            return id;
        }

        private SystemVolumeType(int _id) {
            id = _id;
        }
    }

    public enum AudioMode {
        BRTCAudioModeSpeakerphone(0),
        BRTCAudioModeEarpiece(1);
        private final int id;

        public int getId() {
            return id;
        }

        private AudioMode(int _id) {
            id = _id;
        }
    }

    public static class NetworkQosParam {
        public static enum VideoQosPreference {
            BRTCVideoQosPreferenceSmooth(0),
            BRTCVideoQosPreferenceClear(1);
            private final int id;


            private VideoQosPreference(int _id) {
                id = _id;
            }

            /**
             * Unlike VideoMirrorMode.fromId, an unmatched value returns null, so the result needs
             * a null check. fromId(1) gives BRTCVideoQosPreferenceClear.
             */
            public static VideoQosPreference fromId(int value) {
                for (VideoQosPreference type : VideoQosPreference.values()) {
                    if (value == type.getId()) {
                        return type;
                    }
                }
                return null;
            }

            public int getId() {
                return id;
            }
        }

        /**
         * Public mutable fields. The constructor only copies its arguments, and nothing in this
         * class interprets option.
         */
        public VideoQosPreference mode;
        public int option;

        public NetworkQosParam(VideoQosPreference mode, int option) {
            this.mode = mode;
            this.option = option;
        }


    }

    public static class EmptyHolder {
    }

    /**
     * Connection states numbered 0 through 4, from idle to failed.
     */
    public static class StateCodes {
        public static final int STATE_IDLE = 0;
        public static final int STATE_CONNECTING = 1;
        public static final int STATE_CONNECTED = 2;
        public static final int STATE_RECONNECTING = 3;
        public static final int STATE_FAILED = 4;
    }

    /**
     * The only enum here without an explicit id, so its numeric form is the ordinal, 0 for Quit
     * through 5 for RoomClose.
     */
    public static enum UserOfflineReason {
        // 主动离开。
        BRtcUserOfflineReasonQuit,
        // 超时掉线。
        BRtcUserOfflineReasonDropped,
        // 被踢出房间。
        BRtcUserOfflineReasonEvicted,
        // 用户重新加入房间。
        BRtcUserOfflineReasonRejoined,
        // token过期了。
        BRtcUserOfflineReasonTokenExpire,
        // 房间解散。
        BRtcUserOfflineReasonRoomClose
    }


}
