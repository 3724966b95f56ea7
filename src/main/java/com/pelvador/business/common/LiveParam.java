/*
 * Builds the JSON parameter strings used for streaming: one for publishing (PushParam) and one for
 * playback (WatchParam). Each class has a single shared instance, created lazily. Callers edit its
 * public fields and setters, then call getParamStr, which writes those fields plus the static
 * device fields. For publishing, getParamStr first runs a per-model filter against the embedded
 * blacklist table of allowed frame rates per resolution. The filter may lower the frame rate or
 * step the resolution down, and it records what it did in a state code that getParamState returns
 * afterwards. Enums supply the int codes put into the JSON, and a helper reads a raw text
 * resource.
 */
package com.pelvador.business.common;

import android.content.Context;
import android.os.Build;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveParam implements Constants{
    private static final String TAG = "LiveParam";
    private static final int platform = 5;
    /**
     * The device's model string. It is the lookup key into blacklist and is also sent as
     * "device_type" in both JSON strings.
     */
    private static String device_type = Build.MODEL;
    private static String device_identifier = "";

    /**
     * Created lazily by getPushParam and getWarchParam. After that the same instance is always
     * returned, so settings made on it carry over between calls.
     */
    private static PushParam push_param = null;
    private static WatchParam warch_param = null;
    /**
     * Per-model table: model name, then resolution key ("1080p", "720p", "480p"), then whether 10,
     * 15 and 25 fps are allowed. deviceFilter parses it again on every call, and a model not
     * listed leaves the push settings untouched.
     */
    private static String blacklist = "{\n" +
            "  \"MI 4LTE\" : {\n" +
            "    \"1080p\" : {\n" +
            "      \"10fps\" : true,\n" +
            "      \"15fps\" : false,\n" +
            "      \"25fps\" : false\n" +
            "    },\n" +
            "    \"480p\" : {\n" +
            "      \"10fps\" : true,\n" +
            "      \"15fps\" : true,\n" +
            "      \"25fps\" : true\n" +
            "    },\n" +
            "    \"720p\" : {\n" +
            "      \"10fps\" : true,\n" +
            "      \"15fps\" : false,\n" +
            "      \"25fps\" : false\n" +
            "    }\n" +
            "  },\n" +
            "  \"HUAWEI P7-L07\" : {\n" +
            "    \"1080p\" : {\n" +
            "      \"10fps\" : false,\n" +
            "      \"15fps\" : false,\n" +
            "      \"25fps\" : false\n" +
            "    },\n" +
            "    \"480p\" : {\n" +
            "      \"10fps\" : true,\n" +
            "      \"15fps\" : true,\n" +
            "      \"25fps\" : false\n" +
            "    },\n" +
            "    \"720p\" : {\n" +
            "      \"10fps\" : false,\n" +
            "      \"15fps\" : false,\n" +
            "      \"25fps\" : false\n" +
            "    }\n" +
            "  }\n" +
            "}";
    /**
     * Each enum below carries an explicit int code, and getValue returns it for the JSON.
     * ordinal() would give different numbers for VideoDecoderMode and VHAVSampleFormat, whose
     * codes do not start at 0.
     */
    public enum PelvaDorStreamType {
        kPelvaDorStreamTypeNone(0),
        kPelvaDorStreamTypeVideoAndAudio(1),
        kPelvaDorStreamTypeOnlyVideo(2),
        kPelvaDorStreamTypeOnlyAudio(3);

        private int _value;

        PelvaDorStreamType(int value) {
            this._value = value;
        }

        public int getValue() {
            return _value;
        }
    }

    public enum VideoEncoderMode {
        kVideoEncoderModeSoftware(0),
        kVideoEncoderModeHardware(1);

        private int _value;

        VideoEncoderMode(int value) {
            this._value = value;
        }

        public int getValue() {
            return _value;
        }
    }

    public enum VideoDecoderMode {
        kVideoDecoderModeSoftware(1),
        kVideoDecoderModeHardware(2);

        private int _value;

        VideoDecoderMode(int value) {
            this._value = value;
        }

        public int getValue() {
            return _value;
        }
    }

    public enum LivePublishModel {
        kLivePublishModelNone(0),
        kLivePublishModelVideoAndAudio(1),
        kLivePublishModelOnlyVideo(2),
        kLivePublishModelOnlyAudio(3);

        private int _value;

        LivePublishModel(int value) {
            this._value = value;
        }

        public int getValue() {
            return _value;
        }
    }

    public enum VHAVSampleFormat {
        VH_AV_SAMPLE_FMT_NONE(-1),
        VH_AV_SAMPLE_FMT_U8(0),          ///< unsigned 8 bits
        VH_AV_SAMPLE_FMT_S16(1),         ///< signed 16 bits
        VH_AV_SAMPLE_FMT_S32(2),         ///< signed 32 bits
        VH_AV_SAMPLE_FMT_FLT(3),         ///< float
        VH_AV_SAMPLE_FMT_DBL(4);

        private int _value;

        VHAVSampleFormat(int value) {
            this._value = value;
        }

        public int getValue() {
            return _value;
        }
    }

    public enum EncodePixFmt {
        kEncodePixFmtYuv420spNV21(0),//YUV420sp 4:2:0 NV21
        kEncodePixFmtYUV420spNV12(1), //YUV420sp 4:2:0 NV12
        kEncodePixFmtYUV420pYV21(2),
        kEncodePixFmtYUV420pYV12(3);

        private int _value;

        EncodePixFmt(int value) {
            this._value = value;
        }

        public int getValue() {
            return _value;
        }
    }

    public enum LiveFormat {
        kLiveFormatNone(0),
        kLiveFormatRtmp(1),
        kLiveFormatFlV(2);

        private int _value;

        LiveFormat(int value) {
            this._value = value;
        }

        public int getValue() {
            return _value;
        }
    }

    /**
     * Playback settings. The constructor is private, so code outside LiveParam can only get the
     * shared instance through getWarchParam.
     */
    public static class WatchParam {
        public int watch_timeout = 5 * 1000;
        public int watch_reconnect_times = 6;
        public int buffer_time = 6;//播放缓冲时长，默认6s
        private int video_decoder_mode = VideoDecoderMode.kVideoDecoderModeSoftware.getValue();
        public LiveFormat live_format = LiveFormat.kLiveFormatRtmp;

        /**
         * Writes the current fields plus the shared platform and device fields. A JSONException is
         * only printed, so the returned string then holds just the keys put before the failure.
         */
        public String getParamStr() {
            JSONObject param = new JSONObject();
            try {
                param.put("watch_timeout", watch_timeout);
                param.put("watch_reconnect_times", watch_reconnect_times);
                param.put("buffer_time", buffer_time);
                param.put("video_decoder_mode", video_decoder_mode);
                param.put("platform", platform);
                param.put("device_type", device_type);
                param.put("device_identifier", device_identifier);
                param.put("live_format", live_format.getValue());

            } catch (JSONException e) {
                e.printStackTrace();
            }
            return param.toString();
        }

        public int getVideo_decoder_mode() {
            return video_decoder_mode;
        }

        public void setVideo_decoder_mode(int video_decoder_mode) {
            this.video_decoder_mode = video_decoder_mode;
        }

        private WatchParam() {
        }
    }

    /**
     * Publishing settings. Each time getParamStr runs, deviceFilter may rewrite frame_rate,
     * pixel_type and the video size, so values read back after serializing can differ from what
     * was set.
     */
    public static class PushParam {
        /**
         * Defaults to 15 fps. setFrame_rate keeps it within 10..25, and deviceFilter can lower it
         * further for a listed model.
         */
        private int frame_rate = 15;

        public int video_width = 640;
        public int video_height = 480;

        public int video_bitrate = 400000;
        public int audio_bitrate = 16000;
        public int sample_rate = 16000;
        public int channel_num = 1;
        private int src_sample_fmt = VHAVSampleFormat.VH_AV_SAMPLE_FMT_S16.getValue();

        public int publish_timeout = 5 * 1000;
        public int publish_reconnect_times = 5;
        public int encode_type = VideoEncoderMode.kVideoEncoderModeSoftware.getValue();

        /**
         * With 0, width and height are sent as stored; with any other value getParamStr swaps
         * them.
         */
        public int orientation = 0;
        public int live_publish_model = LivePublishModel.kLivePublishModelVideoAndAudio.getValue();
        public int encode_pix_fmt = EncodePixFmt.kEncodePixFmtYuv420spNV21.getValue();

        /**
         * Result of the last deviceFilter run: 0 when nothing changed or the model is not listed,
         * -1 when the frame rate was lowered or the tier stepped down, -2 when 480p allows no
         * rate. It stays 0 until getParamStr is first called.
         */
        private int mParamState;
        /**
         * Resolution tier matching the blacklist keys: 1 is "480p", 2 is "720p", 3 is "1080p".
         * setPixel sets it from the shorter side, and the default 1 matches the default 640x480
         * size.
         */
        private int pixel_type = 1;


        private PushParam() {

        }

        /**
         * Starting at the current tier, a tier whose allowed range has max 0 sets state -1, drops
         * one tier, resets width and height to that tier's default size, and falls through to the
         * next case. The first tier with an allowed rate caps frame_rate at its max and returns.
         */
        private void deviceFilter() {
            mParamState = 0;
            try {
                // If a resolution key is missing, getJSONObject throws; the exception is printed
                // and the fields keep whatever was already changed.
                JSONObject deviceSubject = new JSONObject(blacklist);
                if (deviceSubject.isNull(device_type))
                    return;
                deviceSubject = deviceSubject.getJSONObject(device_type);
                Section mSection;
                switch (pixel_type) {
                    case 3 :
                        mSection = fpsSection(deviceSubject.getJSONObject("1080p"));
                        // Example: tier 3 with all three 1080p flags false gives max 0, so state
                        // -1, tier 2 and 1280x720. If 720p is also all false, the size becomes
                        // 640x480; with 480p allowing 10 and 15 fps, max is 15 and a frame_rate of
                        // 25 becomes 15.
                        if(mSection.max != 0) {
                            if(frame_rate > mSection.max) {
                                frame_rate = mSection.max;
                                mParamState = -1;
                            }
                            return;
                        }else{
                            mParamState = -1;
                            pixel_type = 2;
                            video_width = getVideoWidth(pixel_type);
                            video_height = getVideoHeight(pixel_type);
                        }
                    case 2 :
                        mSection = fpsSection(deviceSubject.getJSONObject("720p"));
                        if(mSection.max != 0) {
                            if(frame_rate > mSection.max) {
                                frame_rate = mSection.max;
                                mParamState = -1;
                            }
                            return;
                        }else{
                            mParamState = -1;
                            pixel_type = 1;
                            video_width = getVideoWidth(pixel_type);
                            video_height = getVideoHeight(pixel_type);
                        }
                    case 1 :
                        mSection = fpsSection(deviceSubject.getJSONObject("480p"));
                        // 480p is the lowest tier, so finding no allowed rate here only records -2
                        // and leaves frame_rate and the size as they are.
                        if(mSection.max == 0) {
                            mParamState = -2;
                        }else if(frame_rate > mSection.max) {
                            frame_rate = mSection.max;
                            mParamState = -1;
                        }
                        break;
                    default:
                        break;
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * Turns the three flags into a range. 10fps sets min 10, 15fps and 25fps set max (25 wins
         * when both are true), and with neither, max falls back to min. Flags true/false/false
         * give max 10; all false give max 0. A missing flag reads as false through optBoolean.
         */
        private Section fpsSection(JSONObject section) throws JSONException {
            boolean is10 = section.optBoolean("10fps");
            boolean is15 = section.optBoolean("15fps");
            boolean is25 = section.optBoolean("25fps");
            Section mSection = new Section();
            if(is10)
                mSection.min = 10;
            if(is15)
                mSection.max = 15;
            if(is25)
                mSection.max = 25;
            if(mSection.max == 0)
                mSection.max = mSection.min;
            return mSection;
        }

        /**
         * Runs deviceFilter first so the filtered frame rate and size are what get written. Call
         * getParamState afterwards to learn whether anything was changed.
         */
        public String getParamStr() {
            deviceFilter();

            JSONObject param = new JSONObject();
            try {
                // Example: 640x480 with orientation 1 is sent as width 480, height 640.
                if(orientation == 0) {
                    param.put("width", video_width);
                    param.put("height", video_height);
                }else{
                    param.put("width", video_height);
                    param.put("height", video_width);
                }
                param.put("frame_rate", frame_rate);
                param.put("bit_rate", video_bitrate);
                param.put("sample_rate", sample_rate);
                param.put("ch_num", channel_num);
                param.put("audio_bitrate", audio_bitrate);
                param.put("publish_timeout", publish_timeout);
                param.put("publish_reconnect_times", publish_reconnect_times);
                param.put("live_publish_model", live_publish_model);
                param.put("encode_pix_fmt", encode_pix_fmt);
                param.put("encode_type", encode_type);
                param.put("platform", platform);
                param.put("device_type", device_type);
                param.put("device_identifier", device_identifier);
                param.put("live_format", live_format);
                param.put("src_sample_fmt", src_sample_fmt);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return param.toString();
        }

        /**
         * Already an int code, unlike WatchParam's enum-typed field, so getParamStr writes it
         * without calling getValue.
         */
        public int live_format = LiveFormat.kLiveFormatRtmp.getValue();

        /**
         * Clamps into 10..25: 30 becomes 25 and 5 becomes 10.
         */
        public void setFrame_rate(int frame_rate) {
            if (frame_rate < 10) {
                frame_rate = 10;
            }
            if (frame_rate > 25) {
                frame_rate = 25;
            }
            this.frame_rate = frame_rate;
        }

        /**
         * @param width : 宽
         * @param height : 高
         */
        public void setPixel(int width, int height) {
            // The exact size is kept and sent as given, unless deviceFilter steps the tier down
            // and replaces it with that tier's default size.
            video_width = width;
            video_height = height;
            // Using the shorter side makes orientation irrelevant: 1280x720 and 720x1280 both give
            // tier 2, 1920x1080 gives tier 3, and anything under 720 gives tier 1.
            int shorter = Math.min(width, height);
            if (shorter >= 1080) {
                pixel_type = 3;
            } else if (shorter >= 720) {
                pixel_type = 2;
            } else {
                pixel_type = 1;
            }
        }

        private int getVideo_width() {
            return video_width;
        }

        private int getVideo_height() {
            return video_height;
        }

        /**
         * Only meaningful after getParamStr, because deviceFilter is the only code that writes the
         * state.
         */
        public int getParamState() {
            return mParamState;
        }

        public int getFrame_rate() {
            return frame_rate;
        }
        /**
         * Allowed fps range for one resolution; a max of 0 means no rate is allowed.
         */
        private class Section{
            public int max = 0;
            public int min = 0;
        }
    }

    /**
     * All callers share and change this one PushParam.
     */
    public static PushParam getPushParam() {
        if (LiveParam.push_param == null) {
            push_param = new PushParam();
        }
        return push_param;
    }

    public static WatchParam getWarchParam() {
        if (warch_param == null) {
            warch_param = new WatchParam();
        }
        return warch_param;
    }

    /**
     * Reads a raw resource line by line and appends "\n" after every line, the last one included.
     * Returns null if reading throws; the finally block closes the reader either way.
     */
    public static String readTextFile(Context mContext, int resId) {
        InputStream inputStream = mContext.getResources().openRawResource(resId);

        BufferedReader in = new BufferedReader(new InputStreamReader(inputStream));
        String line;
        StringBuilder buffer = new StringBuilder();
        try {
            while ((line = in.readLine()) != null) {
                buffer.append(line).append("\n");
            }

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return buffer.toString();
    }

    /**
     * 获取视频流宽
     */
    public static final int getVideoWidth(int pixel_type) {
        // Default width for a tier: 1 gives 640, 2 gives 1280, 3 gives 1920, and any other value
        // gives 640. deviceFilter uses it when it steps a tier down.
        int width = 640;
        switch (pixel_type) {
            case 1:
                width = 640;
                break;
            case 2:
                width = 1280;
                break;
            case 3:
                width = 1920;
                break;
        }
        return width;
    }

    /**
     * 获取视频流高
     */
    public static final int getVideoHeight(int pixel_type) {
        // Heights are 480, 720 and 1080 for tiers 1 to 3, and 480 otherwise. Paired with
        // getVideoWidth they give 640x480, 1280x720 and 1920x1080.
        int width = 480;
        switch (pixel_type) {
            case 1:
                width = 480;
                break;
            case 2:
                width = 720;
                break;
            case 3:
                width = 1080;
                break;
        }
        return width;
    }
}
