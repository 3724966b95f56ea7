package com.pelvador.push;

import android.media.AudioFormat;
import android.media.MediaRecorder;
import android.os.Build;

import com.pelvador.push.util.CameraHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/*
    -------------------------------------------------------------------------------------------------
    VHLivePushConfig.java
    Description: Configuration of live streaming
    -------------------------------------------------------------------------------------------------
 */

/**
 * * <br>
 * *     VHLivePushConfig liveConfig = new VHLivePushConfig();
 * *     //Live code rate,increases when size and frame rate is big
 * *     liveConfig.videoBitrate = 700000;<br>
 * *     //Push timeout
 * *     liveConfig.pushTimeout = 5000;<br><br>
 */


public class VHLivePushConfig {
    // AVSourceType Audio and video source type
    public enum AVSourceType {
        AVSRC_A_Mic,        // Microphone audio
        AVSRC_A_Play,       // Playing media audio
        AVSRC_A_System,     // System audio
        AVSRC_A_Mixed,      // Mixed audio
        AVSRC_V_CameraFace, // Front camera video
        AVSRC_V_CameraOther,// The rear camera video
        AVSRC_V_Play,       // Play media video
        AVSRC_V_Screen,     // Screen recording
        AVSRC_V_Mixed,      // Mixed video
        AVSRC_Total_Num     //Number of displayed enumerations
    }

    public enum ProcessSwitch{
        PR_TYPE_AP_DENOISE,             // Audio denoise processing
        PR_TYPE_AP_PHASE_CHECK,         // Audio phase detection
        PR_TYPE_AP_VOICE_CHANGE,        // Audio voice changing
        PR_TYPE_AP_GAIN,                // Audio gain
        PR_TYPE_AP_MIXING,              // Audio mixing

        PR_TYPE_VP_SHARPEN,             // Video sharpening
        PR_TYPE_VP_BRIGHTER,            // Video Brightening
        PR_TYPE_VP_DENOISE,             // Video denoise processing
        PR_TYPE_VP_VBG_COLOR,           // Virtual Background
        PR_TYPE_VP_VBG_CLASSIFY,        // Background color classification preprocessing

        PR_TYPE_AR_RECOG_LIVE,          // Live broadcast speech recognition
        PR_TYPE_AR_RECOG_FILE,          // Recorded speech recognition
        PR_TYPE_AR_TRANSLATE,           // Speech translation

        PR_TYPE_TOTAL_METHOD_NUM        // Displays the number of enumerations
    };

    private static final int platform = 5;//Platform number
    private static final String device_type = android.os.Build.MODEL;//Device number
    private static final String[] blacklist = {"MI 9"};//Blacklist model

    // Audio parameters related to push streaming
    public int audioSampleRate = 32000;                              //SampleRate
    public int audioFormat = AudioFormat.ENCODING_PCM_16BIT;            //Bit number
    public int audioChannelNum = 2;                                     //Channels  2
    public int audioBitrate = 64000;                                    //The bitrate
    public int audioSource = MediaRecorder.AudioSource.MIC;    //Audio source

    // Video and frequency Audio and video parameters related to stream pushing
    private int videoWidth = 640;                                   //video width
    private int videoHeight = 480;                                  //video height
    public int videoFrameRate = 10;                                 //The number of frames per second
    public int videoBitrate = 800000;                               //The bitrate
    public int screenOri = 0;                                       // The default portrait mode : 0 for portrait mode and 1 for horizontal screen

    public int pushTimeout = 5000;                                  //Push over time
    public int pushReconnectTimes = 5;                              //Number of reconnections pushed

    private int gop = 2; // Bitrate adjustment index recommended range [1-6]
    // Stream setting parameters
    public int encodeType = 1;                                      //Encoding type: 0 soft encoded, 1 hard encoded 1 by default
    public int streamType = 1;                                      // Stream Live Stream Type: 1 Video, 2 audio, 3 video and audio, 1 default
    public int encodeColorFormat = 1;                               // Encoding color format: 1 -- 420SP, 2 -- 420P 1 default,
    public int streamMode = 1;                                      // Transport type 0 - hls ; 1 - rtmp ; 

    /**
     *
     * @param level Gear[1,6]
     */
    public VHLivePushConfig(int level){
        config(level);
    }

    public VHLivePushConfig() {
        config(3);
    }

    /**
     *
     * @param value Gear[1,6]
     */
    public void config(int value){
        String device = android.os.Build.MODEL; //Get the device model
        int version = Build.VERSION.SDK_INT; //Get the device android version number

        int mod = value;

        if(version >= 28){ //android P or above
            mod = (mod>=3&&inBlacklist())?3:mod;
        }else if(version >= Build.VERSION_CODES.LOLLIPOP){//android 5.0 to 8.1
            mod = (mod>=3)?3:mod;
        }else{
            mod = (mod>=1)?1:mod;
        }

        switch (mod){
            case 1://360p-15fps-500kbps
                videoWidth = 640; videoHeight = 480;
                videoBitrate = 500*1000;
                videoFrameRate = 15;
                break;
            case 2://360p-25fps-650kbps
                videoWidth = 640; videoHeight = 480;
                videoBitrate = 650*1000;
                videoFrameRate = 25;
                break;
            case 3://720p-15fps-1300kbps
                videoWidth = 1280; videoHeight = 720;
                videoBitrate = Integer.valueOf(1300)*1000;
                videoFrameRate = 15;
                break;
            case 4://720p-25fps-1500kbps
                videoWidth = 1280; videoHeight = 720;
                videoBitrate = Integer.valueOf(1500)*1000;
                videoFrameRate = 25;
                break;
            case 5://1080p-15fps-2200kbps
                videoWidth = 1920; videoHeight = 1080;
                videoBitrate = Integer.valueOf(2200)*1000;
                videoFrameRate = 15;
                break;
            case 6://1080p-25fps-1900kbps
                videoWidth = 1920; videoHeight = 1080;
                videoBitrate = Integer.valueOf(1900)*1000;
                videoFrameRate = 25;
                break;
            default:break;
        }

        String[] cameraNames = CameraHelper.getDeviceNames();
        if(cameraNames.length == 0){
            return;
        }
        String mDeviceName = cameraNames[0];
        //Prefer the front camera
        for (String name : cameraNames) {
            if (CameraHelper.isFrontFacing(name)) {
                mDeviceName = name;
                break;
            }
        }

        // Snap the size to the closest format supported by the camera
        List<CameraHelper.CaptureFormat> formats = CameraHelper.getSupportedFormats(mDeviceName);
        if(formats.size()>0){
            List<Integer> vas = new ArrayList<>();
            for(int i = 0; i<formats.size(); i++){
                CameraHelper.CaptureFormat cf = formats.get(i);
                vas.add(i,(Math.abs(videoWidth-cf.width)+Math.abs(videoHeight-cf.height)));
            }
            int index = vas.indexOf(Collections.min(vas));
            CameraHelper.CaptureFormat cf = formats.get(index);
            videoWidth = cf.width; videoHeight = cf.height;
        }
    }

    private boolean inBlacklist(){
        String device = android.os.Build.MODEL;
        for (String v:blacklist) {
            if(device.equals(v))
                return true;
        }
        return false;
    }

    /**
     * * @return Bitrate adjustment Gear
     * */
    public int getGop() {
        return gop;
    }

    /**
     * * @param Gop  Bitrate adjustment index Value range[1,6]
     * */
    public void setGop(int Gop) {

        this.gop = Math.min(6, Math.max(1, Gop));
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    @Override
    public String toString() {
        JSONObject obj = new JSONObject();
        try {
            if(screenOri==0){
                obj.put("src_width", videoWidth);
                obj.put("src_height", videoHeight);
                obj.put("width", videoWidth);
                obj.put("height", videoHeight);
            }else{
                obj.put("src_width", videoHeight);
                obj.put("src_height", videoWidth);
                obj.put("width", videoHeight);
                obj.put("height", videoWidth);
            }
            obj.put("frame_rate", videoFrameRate);
            obj.put("bit_rate", videoBitrate);
            // Audio parameters
            obj.put("sample_rate", audioSampleRate);
            obj.put("ch_num", audioChannelNum);
            obj.put("audio_bitrate", audioBitrate);
            //Other parameters,
            obj.put("publish_timeout",pushTimeout);
            obj.put("publish_reconnect_times",pushReconnectTimes);
            obj.put("live_publish_model",streamType);
            obj.put("encode_pix_fmt",encodeColorFormat);
            obj.put("encode_type",encodeType);
            //Platform related information
            obj.put("platform", platform);
            obj.put("device_type", device_type);
            obj.put("device_identifier", "");
            obj.put("live_format", streamMode);
            obj.put("src_sample_fmt",1);
            obj.put("gop",gop);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj.toString();
    }

    public String AVSourcetoString(List<Integer> AVSource) {

        JSONObject obj = new JSONObject();
        try{
            for (int i=0; i< AVSource.size(); i++) {
                if((int)AVSource.get(i)<0)
                    continue;
                AVSourceType av = AVSourceType.values()[(int)AVSource.get(i)];
                switch (av){
                    case AVSRC_A_Mic:
                        obj.put("a_mic","1");
                        break;
                    case AVSRC_A_Play:
                        obj.put("a_play","1");
                        break;
                    case AVSRC_A_System:
                        obj.put("a_system","1");
                        break;
                    case AVSRC_A_Mixed:
                        obj.put("a_mixed","1");
                        break;
                    case AVSRC_V_CameraFace:
                        obj.put("v_cameraface","1");
                        break;
                    case AVSRC_V_CameraOther:
                        obj.put("v_cameraother","1");
                        break;
                    case AVSRC_V_Play:
                        obj.put("v_play","1");
                        break;
                    case AVSRC_V_Screen:
                        obj.put("v_screen","1");
                        break;
                    case AVSRC_V_Mixed:
                        obj.put("v_mixed","1");
                        break;
                }
            }
        }catch (JSONException e) {
            e.printStackTrace();
        }
        return obj.toString();
    }

    public String SwitchtoString(List<Integer> pSwitch) {
        JSONObject obj = new JSONObject();
        try{
            for (int i=0; i< pSwitch.size(); i++) {
                if((int)pSwitch.get(i)<0)
                    continue;
                ProcessSwitch ps = ProcessSwitch.values()[(int)pSwitch.get(i)];
                switch (ps){
                    case PR_TYPE_AP_DENOISE:
                        obj.put("ap_denoise","1");
                        break;
                    case PR_TYPE_AP_PHASE_CHECK:
                        obj.put("ap_phase_check","1");
                        break;
                    case PR_TYPE_AP_VOICE_CHANGE:
                        obj.put("ap_voice_change","1");
                        break;
                    case PR_TYPE_AP_GAIN:
                        obj.put("ap_gain","1");
                        break;
                    case PR_TYPE_AP_MIXING:
                        obj.put("ap_mixing","1");
                        break;
                    case PR_TYPE_VP_SHARPEN:
                        obj.put("vp_sharpen","1");
                        break;
                    case PR_TYPE_VP_BRIGHTER:
                        obj.put("vp_brighter","1");
                        break;
                    case PR_TYPE_VP_DENOISE:
                        obj.put("vp_denoise","1");
                        break;
                    case PR_TYPE_VP_VBG_COLOR:
                        obj.put("vp_vbg_color","1");
                        break;

                    case PR_TYPE_VP_VBG_CLASSIFY:
                        obj.put("vp_vbg_classify","1");
                        break;

                    case PR_TYPE_AR_RECOG_LIVE:
                        obj.put("ar_recog_live","1");
                        break;
                    case PR_TYPE_AR_RECOG_FILE:
                        obj.put("ar_recog_file","1");
                        break;
                    case PR_TYPE_AR_TRANSLATE:
                        obj.put("ar_translate","1");
                        break;
                }
            }
        }catch (JSONException e) {
            e.printStackTrace();
        }
        return obj.toString();
    }

}
