/*
 * Captures the screen through a MediaProjection into a virtual display backed by an ImageReader,
 * converts each RGBA frame to YUV420SP and passes it to a listener at a paced frame rate. The
 * ImageReader callback, running on the Handler made in the constructor, converts frames and adds
 * them to a three-slot CircleQueue. A separate capture thread reads from that queue into pushData
 * about every 1000/frameRate milliseconds. startCapture starts the thread, then the reader, then
 * the display; stopCapture releases them and signals the thread to quit.
 */
package com.pelvador.push;

import android.graphics.PixelFormat;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.Image;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.os.Handler;
import android.util.Log;

import com.pelvador.jni.PelvadorLiveApi;
import com.pelvador.player.Constants;
import com.pelvador.push.listener.OnDataReceivedListener;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicBoolean;

/*
    -------------------------------------------------------------------------------------------------
    VHScreenCapture.java
    Description:Screen Cast
    -------------------------------------------------------------------------------------------------
 */

/**
 * * Screen Cast
 * *
 * * <br>
 * *     IVHCapture videoCapture = new VHScreenCapture(liveConfig,mediaProjection);<br>
 * *     // Set data listeners videoCapture.setOnDataReceivedListener(this);<br>
 * *     // Start collecting videoCapture.startCapture();<br>
 * */

public class VHScreenCapture implements IVHCapture {

    private static final String TAG = "VHScreenCapture";
    private int mWidth, mHeight;
    private int mFrameRate;
    private MediaProjection mMediaProjection;
    private VirtualDisplay mVirtualDisplay;
    private ImageReader mImgReader;
    private Handler mHandler;
    /**
     * Atomic because mQuit is read by the capture thread while callers set it; mIsStart blocks a
     * second start while running.
     */
    private AtomicBoolean mQuit = new AtomicBoolean(false);
    private AtomicBoolean mIsStart = new AtomicBoolean(false);
    private Thread captureThread;
    private Runnable mCaptureRunnable;
    private OnDataReceivedListener listener;

    /**
     * inputData is one packed RGBA frame at 4 bytes per pixel; bufferData is created on first need
     * at the plane buffer's capacity and holds a padded plane.
     */
    private byte[] inputData = null;
    private byte[] bufferData = null;
    private byte[] outputData = null;

    /**
     * pushData is filled from the queue and handed to the listener; it is width*height*3/2 bytes,
     * e.g. 1280x720 gives 1,382,400.
     */
    private byte[] pushData = null;
    private CircleQueue mCircleQueue = null;

    private Constants.State mStatus = Constants.State.IDLE;

    public VHScreenCapture(VHLivePushConfig config, MediaProjection mediaProjection){
        mWidth = config.getVideoWidth();
        mHeight = config.getVideoHeight();
        mFrameRate = config.videoFrameRate;

        mMediaProjection = mediaProjection;

        // The no-argument Handler binds to the constructing thread's Looper, so image callbacks
        // are delivered on that thread and it must have a Looper.
        mHandler = new Handler();

        inputData = new byte[mWidth*mHeight*4];
        outputData = new byte[mWidth * mHeight * 3/2];
        pushData = new byte[mWidth*mHeight*3/2];
        mCircleQueue = new CircleQueue(3);
        mCaptureRunnable = new Runnable() {
            @Override
            public void run() {
                // Target interval minus 1 ms using integer division, so mFrameRate must be
                // positive; at 15 fps, 1000/15 = 66, giving a step of 65.
                long step = 1000/mFrameRate-1;
                // offsetTs adds up the ideal elapsed time and passTs the measured elapsed time;
                // sleeping their difference corrects drift. For example, after three steps
                // offsetTs is 195, and if 180 ms really passed the loop sleeps 15 ms.
                long lastTs = 0,passTs = 0,nowTs,offsetTs = 0;
                while(!mQuit.get()) {
                    nowTs = System.currentTimeMillis();
                    if(lastTs != 0){
                        passTs = passTs+(nowTs-lastTs);
                        offsetTs = offsetTs+step;
                    }
                    // The listener is called only on ticks where getCircleQueueItem reports true.
                    if(mCircleQueue.getCircleQueueItem(pushData)){
                        if(listener!=null){
                            listener.onData(pushData,System.currentTimeMillis());
                        }
                    }
                    long sleepTs = offsetTs-passTs;
                    if(sleepTs>0){
                        try {
                            Thread.sleep(offsetTs-passTs);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                    lastTs = nowTs;
                }
            }
        };
        captureThread = new Thread(mCaptureRunnable);
    }

    //创建虚拟屏幕
    private void createVirtualDisplay() {
        mVirtualDisplay = mMediaProjection.createVirtualDisplay("VHScreenCapture-display",
                mWidth, mHeight, 1,
                DisplayManager.VIRTUAL_DISPLAY_FLAG_PUBLIC, mImgReader.getSurface(), null, null);
    }
    //初始化ImageReader
    private void initImageReader() {

        // Three buffers at most; acquireLatestImage below skips older pending frames, so a slow
        // conversion drops frames instead of queuing them.
        mImgReader = ImageReader.newInstance(mWidth, mHeight, PixelFormat.RGBA_8888, 3);
        mImgReader.setOnImageAvailableListener(new ImageReader.OnImageAvailableListener() {
            @Override
            public void onImageAvailable(ImageReader reader) {
                try{
                    final Image image = mImgReader.acquireLatestImage();
                    if (image != null) {
                        final Image.Plane[] planes = image.getPlanes();
                        if (planes[0].getBuffer() == null) {
                            return;
                        }

                        //row stride
                        final int width = mImgReader.getWidth();
                        final int height = mImgReader.getHeight();
                        final int pixelStride = planes[0].getPixelStride();
                        final int rowStride = planes[0].getRowStride();
                        // Extra bytes at the end of each row; e.g. width 720, pixelStride 4 and
                        // rowStride 2944 give 64 bytes of padding that the native call strips into
                        // packed inputData.
                        int rowPadding = rowStride - pixelStride * width;

                        ByteBuffer buffer = planes[0].getBuffer();

                        if(rowPadding>0){
                            if(bufferData==null){
                                bufferData = new byte[buffer.capacity()];
                            }
                            buffer.get(bufferData);
                            PelvadorLiveApi.ConvertABGRPlaneToData(bufferData,inputData,width,height,pixelStride,rowPadding);
                        }else{
                            buffer.get(inputData);
                        }

                        // The conversion always reads the packed inputData, whichever branch
                        // filled it.
                        PelvadorLiveApi.ConvertABGR8888ToYUV420SP(inputData,outputData,width,height);

                        mCircleQueue.add(outputData);
                        // Closing returns the buffer to the reader, which can hold at most three
                        // acquired images.
                        image.close();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }, mHandler);
    }

    @Override
    public int releaseCapture() {

        // The display, which draws into the reader's surface, is released before the projection is
        // stopped and the reader closed; the method always returns -1.
        if (mVirtualDisplay != null) {
            mVirtualDisplay.release();
            mVirtualDisplay = null;
        }

        if (mMediaProjection != null) {
            mMediaProjection.stop();
        }

        if(mImgReader!=null){
            mImgReader.close();
        }

        return -1;
    }

    @Override
    public void setOnDataReceivedListener(OnDataReceivedListener listener) {
        this.listener = listener;
    }

    @Override
    public void init(VHLivePushConfig vhLivePushConfig) {
    }

    /**
     * * Start collecting
     * */
    @Override
    public int startCapture() {
        // Return codes: -1 when started or nothing was done, 1 when the state is END, 2 when
        // already started.
        int errno = -1;
        switch (mStatus){
            case END:
                errno = 1;
                Log.e(TAG,"status error:videoCapture already released");
                return errno;
            case IDLE:
            case STOP:
                if (!mIsStart.get()) {
                    // A Java thread can start only once, so a finished thread is joined and
                    // replaced.
                    if (captureThread.getState() != Thread.State.NEW) {
                        try {
                            captureThread.join();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        captureThread = new Thread(mCaptureRunnable);
                    }
                    // Cleared before starting so a loop left over from a previous stop does not
                    // exit at once.
                    mQuit.set(false);
                    captureThread.start();
                    // The reader must exist before createVirtualDisplay, which renders into its
                    // surface.
                    initImageReader();
                    createVirtualDisplay();
                    mIsStart.set(true);
                } else {
                    errno = 2;
                    Log.e(TAG, "video capture start failed,please check camera permission");
                    return errno;
                }
                break;
            default:
                break;
        }
        return errno;
    }

    /**
     * * Stop collecting
     * */
    @Override
    public int stopCapture() {
        // The thread is not joined here; it exits after its current sleep, and a later
        // startCapture joins it.
        releaseCapture();
        mQuit.set(true);
        mIsStart.set(false);
        return -1;
    }

    @Override
    public void setEnCodeType(int i) {
    }

    @Override
    public boolean setEnable(boolean isEnable) {
        return false;
    }

}
