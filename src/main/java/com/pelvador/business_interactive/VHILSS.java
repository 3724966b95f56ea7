/*
 * Wraps one real-time room and the local camera and microphone stream. The constructor builds the
 * Room, its delegate, a shared EGL context and an audio manager. Callers then set a local view,
 * which builds the local stream at the chosen definition; after that they enter the room, publish,
 * unpublish, leave and finally call destory. Room events arrive at the inner RoomListener, which
 * subscribes to remote streams itself and passes a reduced set of events to the Rtc.RoomCallback.
 * Audio manager start and stop, and remote view creation, are posted to a Handler tied to the
 * thread that built this object.
 */
package com.pelvador.business_interactive;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.pelvador.vhallrtc.client.Room;
import com.pelvador.vhallrtc.client.Stream;
import com.pelvador.vhallrtc.client.VHRenderView;
import com.pelvador.vhallrtc.common.AppRTCAudioManager;

import org.webrtc.EglBase;

import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class VHILSS {
    /**
     * Null until setLocalView builds it; publish does nothing while it is null.
     */
    protected Stream mLocalStream;
    protected Room mRoom;
    private static final String TAG = "VHILSS";
    private Context mContext;
    private VHRenderView mLocalView;
    private Rtc.RoomCallback roomCallback;
    /**
     * One EGL context shared by the local stream and every remote VHRenderView; destory releases
     * it last.
     */
    private EglBase mRootEglBase;
    /**
     * Created in the constructor without a Looper argument, so it posts to the Looper of the
     * constructing thread, and that thread must have one.
     */
    private Handler handler = null;
    private AppRTCAudioManager audioManager;
    /**
     * 标清
     */
    public final static int SD = 0;
    /**
     * 高清，都是4:3
     */
    public final static int HD = 2;

    /**
     * 超清
     */
    public final static int UHD = 5;
    /**
     * Starts at 1, an unnamed value between SD and HD that selects 320x240; it is read only when
     * initLocalStream runs.
     */
    private int mDefinition = 1;
    /**
     * Set and cleared inside posted runnables, so it changes only after those runnables run;
     * destory reads it to decide whether to post a stop.
     */
    private boolean isAudioManagerRuning = false;


    public VHILSS(Context context, boolean isDebug, Rtc.RoomCallback callback) {
        // Rejects a null context or callback up front, because every forwarded room event
        // dereferences the callback.
        if (context == null|| callback == null)
            throw new IllegalArgumentException("arguments should not be null");
        this.mContext = context;
        handler = new Handler();
        this.roomCallback = callback;
        mRoom = new Room(mContext, null, isDebug);
        // Registering the delegate right after the Room is created means RoomListener receives
        // events from the first enterRoom onward.
        mRoom.setRoomDeleagte(new RoomListener());
        this.mRootEglBase = EglBase.create();
        audioManager = AppRTCAudioManager.create(context);
    }

    /**
     * Adapts the Room delegate to Rtc.RoomCallback: it subscribes to remote streams itself,
     * forwards connect, status, error, publish, unpublish, remove and subscribe events, and only
     * logs or ignores the rest.
     */
    private class RoomListener implements Room.RoomDelegate {

        @Override
        public void onDidAddStream(Room room, Stream stream) {
            Log.e(TAG, " onDidAddStream " + stream);
            Log.e(TAG, "Stream Object: " + stream.getUserAttributes());
            // Every added stream is subscribed at once, with no filter, so the callback later sees
            // it through onDidSubscribeStream.
            room.subscribe(stream);
        }

        @Override
        public void onDidChangeStatus(Room room, Room.VHRoomStatus status) {
            VHILSS.this.roomCallback.onDidRoomStatus(room,status);
        }

        @Override
        public void onDidConnect(Room room, JSONObject roomInfo) {
            Log.e(TAG, " onDidConnect " + roomInfo.toString());
            // Streams the room already lists at connect time are subscribed here, before the
            // callback hears of the connection.
            List<Stream> remoteArray = room.getRemoteStreams();
            Iterator<Stream> remoteStreamIterator = remoteArray.iterator();
            while (remoteStreamIterator.hasNext()) {
                Stream eachStream = remoteStreamIterator.next();
                room.subscribe(eachStream);
                Log.e(TAG, "Stream Object: " + eachStream.getUserAttributes());
            }
            VHILSS.this.roomCallback.onDidConnect();
        }

        @Override
        public void onDidError(Room room, Room.VHRoomErrorStatus status, String reason) {
            Log.e(TAG, " onDidError " + status);
            // Only the status is logged, and the reason is dropped; the callback gets no detail
            // about the error.
            VHILSS.this.roomCallback.onDidError();
        }

        @Override
        public void onDidPublishStream(Room room, Stream stream) {
            Log.e(TAG, " onDidPublishStream " + stream);
            VHILSS.this.roomCallback.onDidPublishStream();
        }

        @Override
        public void onDidRemoveStream(final Room room, final Stream stream) {
            Log.e(TAG, " onDidRemoveStream " + stream);
            // Posted to the handler thread, as subscription is, so both of these events reach the
            // callback on that thread.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    VHILSS.this.roomCallback.onDidRemoveStream(room, stream);
                }
            });
        }

        @Override
        public void onDidSubscribeStream(final Room room, final Stream stream) {
            Log.e(TAG, " onDidSubscribeStream " + stream);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // A new view for each subscription. It is initialised with the shared EGL
                    // context, replaces any view already on the stream so the stream draws only
                    // here, and is then handed to the callback.
                    VHRenderView remoteView = new VHRenderView(mContext);
                    remoteView.init(getEglBase().getEglBaseContext(), null);
                    stream.removeAllRenderView();
                    stream.addRenderView(remoteView);
                    VHILSS.this.roomCallback.onDidSubscribeStream(stream, remoteView);
                }
            });
        }

        @Override
        public void onDidUnPublishStream(Room room, Stream stream) {
            Log.e(TAG, " onDidUnPublishStream " + stream);
            VHILSS.this.roomCallback.onDidUnPublishStream();
        }

        @Override
        public void onDidUnSubscribeStream(Room room, Stream stream) {
            // Unsubscribe and attribute updates are only logged and never forwarded.
            Log.e(TAG, " onDidUnSubscribeStream " + stream);
        }

        @Override
        public void onDidUpdateOfStream(Stream stream, JSONObject updatedAttributes) {
            Log.e(TAG, " onDidUpdateOfStream " + stream);
        }

        @Override
        public void onStreamMixed(JSONObject event) {

        }

        @Override
        public void onReconnect(int numAttempt, int maxNumAttempt) {

        }
    }

    /**
     * Takes effect only the next time setLocalView rebuilds the local stream; a stream that
     * already exists keeps its resolution.
     */
    public void setDefinition(int mDefinition) {
        this.mDefinition = mDefinition;
    }

    /**
     * Connects with the role and encoded token, then posts the audio manager start to the handler
     * thread, where the running flag is set.
     */
    protected void enterRoom(String role, String token) {
        if (mRoom != null) {
            mRoom.connectWithEncodedToken(role, token);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    audioManager.start(null);
                    isAudioManagerRuning = true;
                }
            });
        }
    }

    /**
     * The audio manager stop is posted, so it runs on the handler thread after this method
     * returns.
     */
    protected void leaveRoom() {
        if (mRoom != null) {
            mRoom.leave();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    audioManager.stop();
                    isAudioManagerRuning = false;
                }
            });
        }
    }

    /**
     * Tears down in order: first the local stream, then the room (leave before dispose), then the
     * local view, and finally the shared EGL context that the stream and views used.
     */
    protected void destory() {
        if (mLocalStream != null) {
            mLocalStream.stopStats();
            mLocalStream.dispose();
        }
        if(mRoom!=null){
            mRoom.leave();
            mRoom.dispose();
            // A stop is posted only if the posted start has already run and set the flag.
            if(isAudioManagerRuning)
            handler.post(new Runnable() {
                @Override
                public void run() {
                    audioManager.stop();
                }
            });
        }
        if(mLocalView!=null)
            mLocalView.release();
        mRootEglBase.release();
    }

    /**
     * Needs setLocalView to have built mLocalStream first; otherwise it silently does nothing.
     * Before publishing, the role and id are written into the stream attributes as name and
     * actualName, with type set to publisher.
     */
    public void publish(String userRole, String userId) {
        if (mLocalStream != null) {
            if (mRoom != null) {
                JSONObject properties = new JSONObject();
                try {
                    properties.put("name", userRole);
                    properties.put("actualName", userId);
                    properties.put("type", "publisher");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mLocalStream.setAttributes(properties.toString());
                mRoom.publish(mLocalStream);
            }
        }
    }

    public void unpublish() {
        if (mLocalStream != null) {
            // Statistics stop, but mLocalStream is kept, so a later publish reuses the same stream
            // object.
            mLocalStream.stopStats();
        }
        if (mRoom != null)
            mRoom.unpublish();
    }


    /**
     * 设置本地view
     */
    public void setLocalView(VHRenderView view, Stream.PelvadorStreamType streamType, String reason) {
        // The view is stored before the stream is built, because initLocalStream attaches
        // mLocalView to the new stream.
        mLocalView = view;
        initLocalStream( streamType,  reason);
    }

    private void initLocalStream(Stream.PelvadorStreamType streamType, String reason) {
        // Any earlier local stream is stopped and disposed first, so repeated setLocalView calls
        // replace the stream instead of leaving two.
        if (mLocalStream != null) {
            mLocalStream.stopStats();
            mLocalStream.dispose();
            mLocalStream = null;
        }
        JSONObject info = new JSONObject();
        try {
            // Fallback for any definition not matched below. For example, after setDefinition(3)
            // no case matches, so the stream gets 192x144 and no bitrate keys.
            int frameResolution = Stream.PelvadorFrameResolutionValue.PelvadorFrameResolution192x144.getValue();

            switch (mDefinition) {
                // 标清
                case SD:
                    frameResolution = Stream.PelvadorFrameResolutionValue.PelvadorFrameResolution192x144.getValue();
                    break;
                // 高清
                case HD:
                    frameResolution = Stream.PelvadorFrameResolutionValue.PelvadorFrameResolution480x360.getValue();
                    // HD and UHD both limit the bitrate to 200–600 kbps and start at 400; SD and
                    // the default add no bitrate keys.
                    info.put("minBitrateKbps", 200);
                    info.put("currentBitrateKbps", 400);
                    info.put("maxBitrateKbps", 600);
                    break;
                // 超清
                case UHD:
                    frameResolution = Stream.PelvadorFrameResolutionValue.PelvadorFrameResolution640x480.getValue();
                    info.put("minBitrateKbps", 200);
                    info.put("currentBitrateKbps", 400);
                    info.put("maxBitrateKbps", 600);
                    break;
                // 默认清晰度
                case 1:
                    frameResolution = Stream.PelvadorFrameResolutionValue.PelvadorFrameResolution320x240.getValue();
                    break;
            }
            info.put("streamType", streamType.getValue());
            info.put("frameResolutionType", frameResolution);
            info.put("numSpatialLayers", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Uses the room's peer connection factory, so mRoom must exist; the constructor always
        // creates it.
        mLocalStream = new Stream(mContext, mRootEglBase, mRoom.getPeerConnectionFactory(),info,reason);
        // A stream without video gets no render view, so mLocalView is left unattached.
        if (mLocalStream.hasVideo()) {
            mLocalStream.removeAllRenderView();
            mLocalStream.addRenderView(mLocalView);
        }
    }
    /**
     * 获取EglBase对象
     */
    public EglBase getEglBase() {
        // RoomListener also uses this to initialise each remote view.
        return mRootEglBase;
    }

    public Stream getLocalStream(){
        return mLocalStream;
    }
}
