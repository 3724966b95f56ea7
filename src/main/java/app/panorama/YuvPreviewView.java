/*
 * Displays YUV 4:2:0 frames with OpenGL ES 2.0: feedFrame splits a raw frame into separate Y, U
 * and V ByteBuffers that are rewound for reading, while a YuvRenderer created in init draws
 * continuously. Setters store the preview size, mirroring, draw mode, colour format and a
 * head-tracking flag, and ignore values outside their accepted ranges. Touch handling matches the
 * picture view: drags step pitchDeg and yawDeg, pinches clamp zoomScale to between 1 and 3, and
 * updateCamera passes an orbiting look-at point to CameraMath. setRelease pauses the surface and
 * drops buffer and helper references, and releaseResources calls release on the frame renderer and
 * texture uploader.
 */
package app.panorama;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class YuvPreviewView extends GLSurfaceView {
    private final String TAG = "GL_PreviewPic";
    boolean released = false;
    /**
     * Defaults to flat drawing; only 0 (sphere) and 1 (flat) are accepted by setDrawMode.
     */
    int drawMode = 1;
    private final int DRAW_MODE_SPHERE = 0;
    private final int DRAW_MODE_FLAT = 1;
    boolean hasFrame = false;
    boolean mirrored = true;
    public int pitchDeg = 0;
    public int yawDeg = 0;
    public float radius = 4f;
    Context context;
    com.google.vrtoolkit.cardboard.q1.e_2 headTracker;
    float sensorYaw, sensorPitch, sensorRoll;
    float eyeX = 0.0f, eyeY = 0.0f, eyeZ = 0.0f;
    float lookX = 0.0f, lookY = 0.0f, lookZ = -1.0f;
    float[] modelMatrix = new float[16];
    float[] rotatedVector = new float[4];
    float[] lookVector = new float[4];
    float zoomScale;
    int touchMode = 0;
    private float touchStartX, touchStartY;
    private float dragRemainderX, dragRemainderY;
    float pinchDistance = 1.0f, zoomStart = 1.0f;
    float[] tmpVector;
    float[] eulerAngles = new float[3];
    boolean pinching = false;
    float pitch, yaw, roll;
    float gyroScaleX, gyroScaleY;
    FrameRenderer frameRenderer = null;
    TextureUploader textureUploader = null;
    ByteBuffer yBuffer, uBuffer, vBuffer;
    byte[] data, yPlane, uPlane, vPlane;
    /**
     * Default preview size, kept whenever a setter receives zero or a negative value.
     */
    int previewW = 1920, previewH = 960;
    boolean hasData = false;
    /**
     * Byte count of the Y plane; any change in frame size reallocates all six plane arrays and
     * buffers.
     */
    int dataSize = 0;
    int uvSize;
    private YuvRenderer renderer;

    public YuvPreviewView(Context context, AttributeSet attrSet) {
        super(context, attrSet);
        init(context);
    }

    public YuvPreviewView(Context context) {
        super(context);
        init(context);
    }

    /**
     * Only drops references after pausing; releaseResources must run before this for the frame
     * renderer and texture uploader to be released, because it skips null fields.
     */
    public void setRelease() {
        onPause();
        if (headTracker != null) {
            headTracker.l();
            headTracker = null;
        }
        if (yBuffer != null) {
            yBuffer = null;
        }
        if (uBuffer != null) {
            uBuffer = null;
        }
        if (vBuffer != null) {
            vBuffer = null;
        }
        if (frameRenderer != null) {
            frameRenderer = null;
        }
        if (textureUploader != null) {
            textureUploader = null;
        }
    }

    /**
     * Copies the input into an owned array, reallocating only when the length changes, so the
     * caller may reuse its array afterwards.
     */
    public void setdata(byte[] d) {
        if (d != null) {
            if (data == null || data.length != d.length)
                data = new byte[d.length];
            System.arraycopy(d, 0, data, 0, d.length);
            released = true;
            hasData = true;
        } else
            Log.e(TAG, "data ==null");
    }

    public void setPreviewW(int w) {
        if (w <= 0)
            return;
        previewW = w;
    }

    public void setPreviewH(int h) {
        if (h <= 0)
            return;
        previewH = h;
    }

    public void setIsFlip(boolean isflip) {
        mirrored = isflip;
    }

    public void setDrawMode(int mode) {
        if (mode == DRAW_MODE_SPHERE || mode == DRAW_MODE_FLAT)
            drawMode = mode;
    }

    public void setIsHeadTracker(boolean ishead) {
        hasFrame = ishead;
    }


    private void init(Context context) {
        this.context = context;
        setEGLContextClientVersion(2);
        renderer = new YuvRenderer(this);
        setRenderer(renderer);
        setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
        Log.e(TAG, "init success");
    }

    private int colorFormat = 19;
    private final int FORMAT_I420 = 19;
    private final int FORMAT_NV21 = 21;

    /**
     * Any value from 15 to 25 is stored, but only 19 and 21 trigger chroma extraction; other
     * values leave the U and V planes holding the previous frame's data.
     */
    public void setColorFormat(int colorf) {
        if (colorf >= 15 && colorf <= 25)
            colorFormat = colorf;
    }

    // Splits a YUV 4:2:0 frame into Y, U and V planes; rows beyond actuallyHeight are skipped as padding
    final void feedFrame(final byte[] input, int actuallyWidth, int actuallyHeight) {
        // For a 1920x960 frame dataSize is 1843200 and uvSize 460800; the same size on the next
        // call reuses the existing arrays.
        if (dataSize != actuallyWidth * actuallyHeight) {
            dataSize = actuallyWidth * actuallyHeight;
            uvSize = dataSize / 4;
            yPlane = new byte[dataSize];
            uPlane = new byte[uvSize];
            vPlane = new byte[uvSize];
            Log.d(TAG, "YSize" + dataSize);
            yBuffer = ByteBuffer.allocate(dataSize);
            uBuffer = ByteBuffer.allocate(uvSize);
            vBuffer = ByteBuffer.allocate(uvSize);
            yBuffer.order(ByteOrder.nativeOrder());
            uBuffer.order(ByteOrder.nativeOrder());
            vBuffer.order(ByteOrder.nativeOrder());
        }
        System.arraycopy(input, 0, yPlane, 0, dataSize);
        // Infers the buffer's stored height from its length; a 1920x976 buffer of 2810880 bytes
        // gives h 976 and offset 16 * 1920 = 30720 padding bytes after the Y plane. A width of 0
        // throws ArithmeticException in this integer division.
        int h = (int) (input.length / 1.5f) / actuallyWidth, offset = 0;
        if (h != actuallyHeight)
            offset = (h - actuallyHeight) * actuallyWidth;
        if (colorFormat == FORMAT_I420) {
            System.arraycopy(input, dataSize + offset, uPlane, 0, uvSize);
            // Adds offset / 4 as well because the U plane carries a quarter of the Y padding, 7680
            // bytes in the 1920x976 example.
            System.arraycopy(input, dataSize + offset + uvSize + offset / 4, vPlane, 0, uvSize);
        }
        if (colorFormat == FORMAT_NV21) {
            // chroma bytes are interleaved in semi-planar data
            for (int i = 0, j = 0; i < uvSize; i++, j++) {
                uPlane[j] = input[dataSize + offset + i * 2];
                vPlane[j] = input[dataSize + offset + i * 2 + 1];
            }
        }
        // Each put starts from position 0, so every frame overwrites the last one, and rewinding
        // afterwards lets readers see the full plane.
        yBuffer.put(yPlane, 0, yPlane.length);
        uBuffer.put(uPlane, 0, uPlane.length);
        vBuffer.put(vPlane, 0, vPlane.length);
        yBuffer.position(0);
        uBuffer.position(0);
        vBuffer.position(0);
    }

    // Orbits the look-at point around (0, 0, -1) and derives the up vector from pitch, yaw and roll
    final void updateCamera() {
        double radianPitch = Math.toRadians(pitch);
        double radianYaw = Math.toRadians(yaw);
        // Look-at point on a sphere of the given radius around (0, 0, -1), with the eye at the
        // origin; pitch 30 and yaw 0 with radius 4 gives (0, 2, -1 - 3.46).
        lookX = (float) (0.0f - radius * Math.cos(radianPitch) * Math.sin(radianYaw));
        lookY = (float) (0.0f + radius * Math.sin(radianPitch));
        lookZ = (float) (-1.0f - radius * Math.cos(radianPitch) * Math.cos(radianYaw));
        Matrix.setRotateM(modelMatrix, 0, yaw, 0, 1, 0);
        lookVector[0] = (float) (Math.sin(Math.toRadians(-roll)));
        lookVector[1] = (float) (Math.cos(Math.toRadians(-roll)) * Math.cos(Math.toRadians(pitch)));
        lookVector[2] = (float) (Math.cos(Math.toRadians(-roll)) * Math.sin(Math.toRadians(pitch)));
        lookVector[3] = 1.0f;
        Matrix.multiplyMV(rotatedVector, 0, modelMatrix, 0, lookVector, 0);
        CameraMath.setCamera(eyeX, eyeY, eyeZ, lookX, lookY, lookZ,
                rotatedVector[0], rotatedVector[1], rotatedVector[2]);
    }

    // Extracts negated Euler angles from a 4x4 rotation matrix, handling the gimbal-lock case
    final float[] toEulerAngles(int idx, float[] rm) {
        // Only idx 0 fits the three-element result array; rm[6] and its cosine decide whether the
        // near-gimbal-lock branch is taken.
        float[] angles = new float[3];
        float cy = (float) Math.asin(rm[6]);
        float cx, cz;
        if (Math.sqrt(1 - rm[6] * rm[6]) >= 0.01f) {
            cx = (float) Math.atan2(-rm[2], rm[10]);
            cz = (float) Math.atan2(-rm[4], rm[5]);
        } else {
            cx = 0;
            cz = (float) Math.atan2(rm[1], rm[0]);
        }
        angles[idx + 0] = -cy;
        angles[idx + 1] = -cx;
        angles[idx + 2] = -cz;
        return angles;
    }

    private float spanDistance(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Turns pixel movement into whole-degree steps at 0.1 degree per pixel, carrying the leftover
     * fraction in the remainder fields until it adds up to a full degree.
     */
    private void applyDrag(MotionEvent event) {
        float touchNewY = event.getY();
        float touchNewX = event.getX();
        float touchDeltaY = touchNewY - touchStartY;
        float touchDetaX = touchNewX - touchStartX;
        float pitchChange = touchDeltaY * 0.1f + dragRemainderY;
        float yawChange = touchDetaX * 0.1f + dragRemainderX;
        int pitchStep = (int) pitchChange;
        int yawStep = (int) yawChange;
        dragRemainderY = pitchChange - pitchStep;
        dragRemainderX = yawChange - yawStep;
        pitchDeg = pitchDeg + pitchStep;
        yawDeg = yawDeg + yawStep;
        pitchDeg %= 360;
        yawDeg %= 360;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // One-finger dragging is skipped while a pinch is active, and the start point is reset
        // after every event so that deltas stay incremental.
        if (!pinching) {
            int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    touchStartY = event.getY();
                    touchStartX = event.getX();
                    dragRemainderX = 0f;
                    dragRemainderY = 0f;
                    break;
                case MotionEvent.ACTION_MOVE:
                    applyDrag(event);
                    break;
            }
            touchStartY = event.getY();
            touchStartX = event.getX();
        }
        // Pointer index bits are masked off here, so secondary-finger events drive zoom mode while
        // the unmasked switch above handles drags.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                touchMode = 0;
                break;
            case MotionEvent.ACTION_UP:
                touchMode = 0;
                pinching = false;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                float distance = spanDistance(event);
                if (distance > 10f) {
                    touchMode = 2;//zoom
                    zoomStart = zoomScale;
                }
                pinchDistance = distance;
                pinching = true;
                break;
            case MotionEvent.ACTION_MOVE:
                if (touchMode == 2) {
                    float zd = (spanDistance(event) - pinchDistance);
                    // Divides the span change by 2000 and clamps the result; a pinch that closes
                    // 600 px from a start of 1.2 gives 0.9, which is raised to 1.
                    zoomScale = zoomStart + zd / 2000;
                    if (zoomScale < 1f)
                        zoomScale = 1f;
                    if (zoomScale > 3f)
                        zoomScale = 3f;
                    Log.e(TAG, "zoom:" + zd);
                }
                break;
        }
        return true;
    }

    /**
     * Calls release only on helpers that are still referenced, so it has to run before setRelease
     * clears those fields.
     */
    final void releaseResources() {
        if (frameRenderer != null)
            frameRenderer.release();
        if (textureUploader != null)
            textureUploader.release();
    }
}
