/*
 * Captures the screen through a MediaProjection virtual display that renders into an ImageReader,
 * converts each image and hands it to a WebRTC capturer observer as an NV21 VideoFrame. initialize
 * must run before startCapture. startCapture fixes the output size from the device rotation, sizes
 * the byte buffers, builds the reader and display, and starts a thread that resends the last
 * converted frame when no new image arrives. Image callbacks and rotation-driven restarts run on a
 * private HandlerThread made in the constructor. outputData is shared between the image callback
 * and the resend thread under mFrameLock. stopCapture ends that thread and releases the display
 * and reader, and dispose also stops the projection and the HandlerThread.
 */
package com.pelvador.vhallrtc.client;

import android.annotation.TargetApi;
import android.content.Context;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.Image;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.view.Surface;
import android.view.WindowManager;

import androidx.annotation.RequiresApi;

import com.pelvador.vhallrtc.common.LogManager;

import java.nio.ByteBuffer;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.webrtc.NV21Buffer;
import org.webrtc.SurfaceTextureHelper;
import org.webrtc.VideoCapturer;
import org.webrtc.VideoFrame;

public class ScreenRecorder implements VideoCapturer {
    private static final String TAG = "ScreenRecorder";
    public ScreenRecorder(int dpi, MediaProjection mp){
        this.mDpi=dpi;
        this.mMediaProjection=mp;

        // This thread's looper receives the ImageReader callbacks and runs formatUpdater, keeping
        // frame conversion off the caller's thread.
        mHandlerThread = new HandlerThread("HandlerThread");
        mHandlerThread.start();
        mHandler = new Handler(mHandlerThread.getLooper());
    }
    private Context applicationContext;
    private VideoCapturer.CapturerObserver capturerObserver;
    private final Object stateLock = new Object();
    private SurfaceTextureHelper surfaceHelper;
    private ImageReader mImgReader;
    private int mFrameRate;

    private HandlerThread mHandlerThread;
    private Handler mHandler;
    private int mDpi;
    private int mWidth;
    private int mHeight;
    private long mLastSendTSMs;
    private MediaProjection mMediaProjection;

    private final Object mMutex = new Object();
    private final Object mFrameLock = new Object();
    /**
     * Holds the rotation in degrees last seen by heavySet or the image callback. A change in it
     * triggers a capture restart.
     */
    private int mOrientation = -1;
    /**
     * Replaced with a fresh flag on every startCapture, so each resend thread keeps its own flag
     * and a stale thread stays stopped.
     */
    private AtomicBoolean mQuit = new AtomicBoolean(false);
    private VirtualDisplay mVirtualDisplay = null;
    /**
     * Sized per capture as width*height*4 bytes. It holds one image with any row padding removed,
     * which then becomes the input to the NV21 conversion in outputData.
     */
    private byte []inputData = null;
    private byte []bufferData = null;
    private byte []outputData = null;

    private Handler cameraThreadHandler;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void createVirtualDisplay(int width, int height) {
        // The display mirrors into the reader's surface at mWidth x mHeight and the density given
        // to the constructor, so every screen update becomes an image on the reader.
        mVirtualDisplay = mMediaProjection.createVirtualDisplay("ScreenRecorder-display", width, height, mDpi,
                DisplayManager.VIRTUAL_DISPLAY_FLAG_PUBLIC,
                mImgReader.getSurface(), null, null);
    }

    /**
     * Maps the display rotation constant to degrees. An unmatched value leaves 0.
     */
    private int getDeviceOrientation() {
        WindowManager wm = (WindowManager)applicationContext.getSystemService(android.content.Context.WINDOW_SERVICE);
        int orientation = 0;
        switch(wm.getDefaultDisplay().getRotation())
        {
            case Surface.ROTATION_90:
                orientation = 90;
                break;
            case Surface.ROTATION_180:
                orientation = 180;
                break;
            case Surface.ROTATION_270:
                orientation = 270;
                break;
            case Surface.ROTATION_0:
                orientation = 0;
                break;
        }
        return orientation;
    }

    /**
     * Orders the requested size to match the rotation. For example, a request of 1280x720 gives
     * mWidth 720 and mHeight 1280 at 0 or 180 degrees, and 1280x720 at 90 or 270 degrees.
     */
    private void heavySet(int width, int height){
        mOrientation = getDeviceOrientation();
        if (mOrientation == 0 || mOrientation == 180)
        {
            mWidth = Math.min(width, height);
            mHeight = Math.max(width, height);
        }
        else
        {
            mWidth = Math.max(width, height);
            mHeight = Math.min(width, height);
        }
    }

    /**
     * Restarts capture with the stored size, and heavySet then swaps width and height for the new
     * rotation.
     */
    private Runnable formatUpdater = new Runnable() {
        @Override
        public void run() {
            changeCaptureFormat(mWidth,mHeight,mFrameRate);
        }
    };

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void initImageReader(final int width, final int height, int mFrameRate) {
        // The reader can hold up to 3 images. acquireLatestImage below takes the newest one and
        // lets older ones be dropped.
        mImgReader = ImageReader.newInstance(mWidth, mHeight, 1, 3);
        mImgReader.setOnImageAvailableListener(new ImageReader.OnImageAvailableListener() {
            @Override
            public void onImageAvailable(ImageReader imageReader) {
                Image image = null;
                try {
                    image = mImgReader.acquireLatestImage();
                    if (image != null) {
                        Image.Plane[] planes = image.getPlanes();
                        if (planes[0].getBuffer() == null) {
                            return;
                        }
                        int width = mImgReader.getWidth();
                        int height = mImgReader.getHeight();
                        int pixelStride = planes[0].getPixelStride();
                        int rowStride = planes[0].getRowStride();
                        // Counts the extra bytes at the end of each row. For example, width 720,
                        // pixelStride 4 and rowStride 2944 give 2944 - 2880 = 64 bytes of padding
                        // per row.
                        int rowPadding = rowStride - pixelStride * width;
                        ByteBuffer buffer = planes[0].getBuffer();
                        if(rowPadding>0){
                            // Allocated once per capture, because startCapture resets it to null.
                            // The whole padded buffer is copied in, then the padding is stripped
                            // into inputData.
                            if(bufferData == null)
                                bufferData = new byte[buffer.capacity()];
                            buffer.get(bufferData);

                            SignalingChannel.ConvertABGRPlaneToData(bufferData,inputData,width,height,pixelStride,rowPadding);
                        } else {
                            // Without padding the plane already holds exactly width*height*4
                            // bytes, so it is copied straight into inputData.
                            buffer.get(inputData);
                        }
                        // Holds the lock so the resend thread never wraps outputData while it is
                        // half written.
                        synchronized (mFrameLock) {
                            SignalingChannel.ConvertABGR8888ToYUV420SP(inputData,outputData,width,height);
                            long timestampNS = TimeUnit.MILLISECONDS.toNanos(SystemClock.elapsedRealtime());
                            NV21Buffer nv21Buffer = new NV21Buffer(outputData,width,height,null);
                            VideoFrame videoFrame = new VideoFrame(nv21Buffer, 0, timestampNS);
                            if (capturerObserver != null) {
                                capturerObserver.onFrameCaptured(videoFrame);
                                // Records the send time that the resend thread compares against
                                // its 500 ms limit.
                                mLastSendTSMs = System.currentTimeMillis();
                            }
                            videoFrame.release();
                        }

                        // A rotation change is handled off this callback by posting the restart,
                        // since the restart closes this very reader.
                        if(getDeviceOrientation() != mOrientation)
                        {
                            mOrientation = getDeviceOrientation();
                            mHandler.post(formatUpdater);
                        }

                    }
                }catch (Exception e){
                    e.printStackTrace();
                } finally {
                    // Closing the image returns its slot to the reader. Without it the reader
                    // would stop delivering images once all 3 were held.
                    if (image != null) {
                        image.close();
                    }
                }
            }
        }, mHandler);
    }

    @Override
    public void changeCaptureFormat(int width, int height,int frameRate) {
        LogManager.d(TAG, "changeCaptureFormat: " + width + "x" + height+"@"+frameRate);
        // stopCapture and startCapture lock stateLock again, which is allowed because Java
        // monitors are reentrant, so the stop and restart form one step.
        synchronized(stateLock) {
            stopCapture();
            startCapture(width, height, frameRate);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void dispose() {
        // Releases the display and reader before stopping the projection. After this the
        // HandlerThread is gone and capture cannot be restarted.
        stopCapture();
        if(mMediaProjection != null){
            mMediaProjection.stop();
        }
        if(mHandlerThread != null){
            mHandlerThread.quitSafely();
            mHandlerThread = null;
        }
    }

    @Override
    public void initialize(SurfaceTextureHelper surfaceTextureHelper, Context context, VideoCapturer.CapturerObserver observer) {
        this.applicationContext = context;
        this.capturerObserver = observer;
        this.surfaceHelper = surfaceTextureHelper;
        // A null helper is accepted and leaves cameraThreadHandler null.
        this.cameraThreadHandler = surfaceTextureHelper == null ? null : surfaceTextureHelper.getHandler();
    }

    @Override
    @TargetApi(21)
    public void startCapture(int width, int height, int frameRate) {
        heavySet(width,height);
        LogManager.d(TAG, "startCapture: " + width + "x" + height+"@"+frameRate);
        // This check runs after heavySet, which already reads applicationContext.
        if (applicationContext == null) {
            throw new RuntimeException("ScreenRecorder must be initialized before calling startCapture.");
        }
        synchronized(stateLock) {
            mFrameRate = frameRate;
            bufferData = null;
            // Sized from the requested width and height, whose product equals mWidth*mHeight after
            // the swap in heavySet. NV21 needs 1.5 bytes per pixel, so 720x1280 gives 1,382,400
            // bytes.
            inputData = new byte[width*height*4];
            outputData = new byte[width*height*3/2];
            initImageReader(mWidth, mHeight,frameRate);
            createVirtualDisplay(mWidth, mHeight);
            if (capturerObserver != null) {
                capturerObserver.onCapturerStarted(true);
            }
            mQuit = new AtomicBoolean(false);
        }
        // Captured locally so this thread keeps watching its own flag even after a restart
        // replaces mQuit.
        final AtomicBoolean quit = mQuit;
        // Resends the last converted frame when no new image arrived for 500 ms
        Thread thread = new Thread(new Runnable(){
            @Override
            public void run(){
                long preTime = 0;
                while(!quit.get()){
                    long curTime = System.currentTimeMillis();
                    if (preTime == 0) {
                        preTime = curTime;
                    }
                    // mLastSendTSMs starts at 0, so the first pass sends a frame from outputData
                    // before any image has arrived.
                    if (curTime - mLastSendTSMs > 500 && capturerObserver != null) {
                        synchronized (mFrameLock) {
                            long timestamp_NS = TimeUnit.MILLISECONDS.toNanos(SystemClock.elapsedRealtime());
                            NV21Buffer buffer = new NV21Buffer(outputData,mWidth,mHeight,null);
                            VideoFrame videoFrame = new VideoFrame(buffer, 0, timestamp_NS);
                            if (capturerObserver != null) {
                                capturerObserver.onFrameCaptured(videoFrame);
                            }
                            videoFrame.release();
                        }
                    }

                    // Aims for a 240 ms period. The first pass waits the full 240 ms; a pass that
                    // took 260 ms gives -20, which is clamped to 0 and then to the 50 ms floor.
                    long sleepTime = (long)(240)-(curTime-preTime);
                    sleepTime = Math.max(sleepTime,0);
                    synchronized (mMutex) {
                        try {
                            sleepTime = Math.max(sleepTime,50);
                            // The timed wait lets stopCapture wake the thread at once through
                            // notify instead of letting it sleep out the period.
                            mMutex.wait(sleepTime);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                            LogManager.w(e.toString());
                        }
                        preTime = curTime;
                    }
                }
            }
        });
        thread.start();
    }

    @Override
    @TargetApi(21)
    public void stopCapture() {
        synchronized(stateLock) {
            // Sets the flag before the notify so the woken thread sees quit and leaves its loop.
            mQuit.set(true);
            synchronized (mMutex){
                mMutex.notify();
            }
            if (mVirtualDisplay != null) {
                mVirtualDisplay.release();
                mVirtualDisplay = null;
            }
            if (mImgReader != null) {
                mImgReader.close();
                mImgReader = null;
            }
        }
    }

    @Override
    public boolean isScreencast() {
        return true;
    }
}
