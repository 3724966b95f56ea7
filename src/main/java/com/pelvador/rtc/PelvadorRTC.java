/*
 * Wraps one Room, at most one local Stream, one EglBase and one audio manager behind the
 * IPelvadorRTC calls. The constructor creates all four, so every stream built here shares the same
 * EglBase and peer connection factory. The expected order is: create a local or screen stream,
 * then enterRoom, then publish, and later leaveRoom or release. Each stream factory first disposes
 * any stream it already holds. Audio start and stop are posted to the main thread, while room
 * calls run on the caller's thread. Methods not in the interface pass straight through to the
 * room.
 */
package com.pelvador.rtc;

import android.content.Context;
import android.media.projection.MediaProjection;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.pelvador.vhallrtc.client.FinishCallback;
import com.pelvador.vhallrtc.client.Room;
import com.pelvador.vhallrtc.client.Stream;
import com.pelvador.vhallrtc.common.AppRTCAudioManager;

import org.webrtc.EglBase;

import org.json.JSONException;
import org.json.JSONObject;

public class PelvadorRTC implements IPelvadorRTC {

    private final static String TAG = "PelvadorRTC";
    /**
     * Bound to the main looper, so audioManager.start and stop run on the main thread whichever
     * thread calls enterRoom or leaveRoom.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private AppRTCAudioManager audioManager;
    protected EglBase mRootEglBase;
    protected Room mRoom;
    protected Stream mLocalStream;

    protected Context mContext;

    /**
     * A null context throws at once. The EglBase made here is the GL context handed to every local
     * stream, and enabaleHD goes straight to the Room.
     */
    public PelvadorRTC(Context context, boolean enabaleHD) {
        super();
        if (context == null) {
            throw new IllegalArgumentException("context should not be null");
        }
        this.mContext = context;
        mRootEglBase = EglBase.create();
        mRoom = new Room(mContext, null, enabaleHD);
        audioManager = AppRTCAudioManager.create(context);
    }

    public void configRoomBroadCast(JSONObject properties,String bindUserId,FinishCallback finish) {
        mRoom.configRoomBroadCast(properties,bindUserId,finish);
    }

    public void setDefaultAudioDevice(AppRTCAudioManager.AudioDevice audioDevice){
        audioManager.setDefaultAudioDevice(audioDevice);
    }
    @Override
    public Stream createLocalStream(int frameResolutionType, String streamId, int numSpatialLayers){
        JSONObject properties = new JSONObject();
        try {
            properties.put("videoFps",15);
            properties.put("streamType", Stream.PelvadorStreamType.PelvadorStreamTypeAudioAndVideo.getValue());
            properties.put("frameResolutionType",frameResolutionType);
            //SVC大小流
            properties.put("numSpatialLayers", numSpatialLayers);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return createLocalStream(properties,streamId);
    }

    @Override
    public Stream createLocalStream(JSONObject properties, String streamId) {
        // Only one local stream is held. The previous one has its stats stopped and is disposed
        // before being replaced, and the same happens in createScreenLocalStream.
        if(mLocalStream != null){
            mLocalStream.stopStats();
            mLocalStream.dispose();
            mLocalStream = null;
        }
        mLocalStream = new Stream(mContext, mRootEglBase, mRoom.getPeerConnectionFactory(), properties, streamId);
        return mLocalStream;
    }

    @Override
    public Stream createScreenLocalStream(MediaProjection mediaProjection, String streamId, int numSpatialLayers) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("videoFps",15);
            properties.put("streamType", Stream.PelvadorStreamType.PelvadorStreamTypeScreen.getValue());
            properties.put("videoWidth",1280);
            properties.put("videoHeight",720);
            properties.put("minBitrateKbps",700);
            properties.put("currentBitrateKbps",800);
            properties.put("maxBitrateKbps",1024);
            properties.put("numSpatialLayers",numSpatialLayers);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return createScreenLocalStream(mediaProjection,properties,streamId);
    }


    @Override
    public Stream createScreenLocalStream(MediaProjection mediaProjection,JSONObject properties, String streamId) {
        if(mLocalStream != null){
            mLocalStream.stopStats();
            mLocalStream.dispose();
            mLocalStream = null;
        }
        mLocalStream = new Stream(1, mediaProjection, mContext, mRootEglBase, mRoom.getPeerConnectionFactory(),properties, streamId);
        return mLocalStream;
    }

    @Override
    public void setListener(final Room.RoomDelegate listener) {
        mRoom.setRoomDeleagte(listener);
    }

    @Override
    public void setDataReport(JSONObject properties) {
        mRoom.setReportLogData(properties);
    }

    @Override
    public void enterRoom(final String token, String roomId) {
        // 连接到指定token的房间
        if (!TextUtils.isEmpty(token)) {
            mRoom.connectWithEncodedToken(token, roomId);
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                audioManager.start(null);
            }
        });
    }

    @Override
    public void publish() {
        // Does nothing unless createLocalStream or createScreenLocalStream has run.
        if (null != mLocalStream) {
            // 推流
            mRoom.publish(mLocalStream);
        }
    }
    @Override
    public void unpublish() {
        // Stats are stopped only when a local stream exists, but the room unpublish is called
        // regardless.
        if (null != mLocalStream) {
            mLocalStream.stopStats();
        }
        mRoom.unpublish();
    }

    @Override
    public void subscribeStream(Stream stream) {
        if(stream != null) {
            mRoom.subscribe(stream);
        }
    }

    @Override
    public void unsubscribeStream(Stream stream) {
        if(stream != null) {
            mRoom.unsubscribe(stream);
        }
    }

    @Override
    public void switchDualStream(Stream stream, int dualStreamType, FinishCallback finish) {
        if(stream != null){
            stream.switchDualStream(dualStreamType,finish);
        }
    }
    @Override
    public void leaveRoom() {

        // Any exception from unpublish is swallowed so that mRoom.leave and the audio stop still
        // run.
        try {
            unpublish();
        }catch (Exception e){

        }
        // 离开当前房间
        mRoom.leave();
        handler.post(new Runnable() {
            @Override
            public void run() {
                audioManager.stop();
            }
        });
    }

    public void setMixLayoutMode(int mode,String extraOptions,FinishCallback finish){
        mRoom.setMixLayoutMode(mode, extraOptions,finish);
    }

    public void startRoomBroadCast(String extraOptions,FinishCallback finish) {
        mRoom.startRoomBroadCast(extraOptions,finish);
    }

    public void stopRoomBroadCast(String extraOptions,FinishCallback finish) {
        mRoom.stopRoomBroadCast(extraOptions,finish);
    }

    public void setReconnectTimes(int times) {
        // A negative count is ignored, while zero is passed on.
        if(mRoom!=null && times >= 0){
            mRoom.setReconnectTimes(times);
        }
    }

    @Override
    public void release() {
        // The order matters. leaveRoom first unpublishes and leaves, then the local stream and
        // room are disposed, and the EglBase is released last because the stream was built on it.
        // The object is not meant to be used after this.
        leaveRoom();
       if(mLocalStream != null){
           mLocalStream.dispose();
       }

        mRoom.dispose();
        mRootEglBase.release();
    }
}
