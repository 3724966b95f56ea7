/*
 * Shows a bitmap as an OpenGL ES 2.0 panorama: setPic stores a Bitmap or decodes a file, and
 * cutIntoTiles slices a bitmap into tiles of at most 2048 pixels per side, uploads each as a
 * texture and pairs it with a PicTile spanning a longitude and latitude range. One-finger drags
 * change pitchDeg and yawDeg in whole degrees, and two-finger pinches set zoomScale between 1 and
 * 3. updateCamera turns the float pitch, yaw and roll fields into a look-at camera through
 * CameraMath. A PicRenderer built in init draws continuously, and release drops the bitmap and
 * tile list and makes a running cutIntoTiles stop adding tiles.
 */
package app.panorama;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.GLUtils;
import android.opengl.Matrix;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import java.util.ArrayList;

public class PicPreviewView extends GLSurfaceView {
    private final String TAG = "GL_PreviewPic";
    public boolean hasPicture = false;
    public boolean loaded = false;
    public int pitchDeg = 0;
    public int yawDeg = 0;
    public float radius = 4f;
    Context context;
    Bitmap picture;
    ArrayList<PicTile> pieces = new ArrayList<PicTile>();
    /**
     * Largest tile edge in pixels; each image dimension is split into ceil(size / 2048) tiles.
     */
    int maxTileSize = 2048;
    boolean picLoaded = false;
    boolean cutting = false;
    com.google.vrtoolkit.cardboard.q1.e_2 headTracker;
    float eyeX = 0.0f, eyeY = 0.0f, eyeZ = 0.0f;
    float centerX = 0.0f, centerY = 0.0f, centerZ = -1.0f;
    float[] modelMatrix = new float[16];
    float[] rotatedVector = new float[4];
    float[] lookVector = new float[4];
    /**
     * Starts at 0 and stays there until the first zoom-mode move, which clamps it into the range 1
     * to 3.
     */
    float zoomScale;
    int touchMode = 0;
    private float touchStartX, touchStartY;
    private float dragRemainderX, dragRemainderY;
    /**
     * Finger span and zoomScale captured when the second finger lands; each pinch move is measured
     * against them.
     */
    float pinchStartDistance = 1.0f, zoomStart = 1.0f;
    float[] tmpMatrix;
    float[] eulerAngles = new float[3];
    /**
     * Set when a second finger lands and cleared only on the final ACTION_UP, so one-finger
     * dragging stays off until every finger has lifted.
     */
    boolean multiTouch = false;
    float panX, panY, panZ;
    float tiltX, tiltY, pitch, yaw, roll;
    private int[] textureIds;
    private PicRenderer renderer;
    /**
     * Checked inside the tiling loop, so a release during cutIntoTiles stops further tiles from
     * being added.
     */
    boolean released = false;

    public PicPreviewView(Context context, AttributeSet attrSet) {
        super(context, attrSet);
        init(context);
    }

    public PicPreviewView(Context context) {
        super(context);
        init(context);
    }


    /**
     * Frees the head tracker, recycles the stored bitmap and discards the tile list; cutIntoTiles
     * creates a fresh list, so tiling can still run afterwards.
     */
    public void release() {
        releaseHeadTracker();
        released = true;
        if (picture != null) {
            picture.recycle();
            picture = null;
        }
        if (pieces != null) {
            pieces.clear();
            pieces = null;
        }
    }

    private void releaseHeadTracker() {
        if (headTracker != null) {
            headTracker.l();
            headTracker = null;
        }
    }

    /**
     * Keeps the caller's bitmap itself, so release or cutIntoTiles will later recycle that same
     * object.
     */
    public void setPic(Bitmap pic) {
        if (pic != null) {
            hasPicture = true;
            picture = pic;
            picLoaded = true;
        } else
            Log.e(TAG, "picpath ==null");
    }

    public void setPic(String picpath) {
        if (picpath != null) {
            hasPicture = true;
            // decodeFile gives null when the file cannot be decoded; hasPicture is then still true
            // while picLoaded stays false.
            picture = BitmapFactory.decodeFile(picpath);
            if (picture != null) {
                Log.d(TAG, "---" + picture.getWidth() + " " + picture.getHeight());
                picLoaded = true;
            }
        } else
            Log.e(TAG, "picpath ==null");
    }

    private void init(Context context) {
        this.context = context;
        // The client version has to be set before setRenderer, because GLSurfaceView fixes its
        // context settings once the renderer is attached.
        setEGLContextClientVersion(2);
        renderer = new PicRenderer(this);
        setRenderer(renderer);
        setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
    }

    private int unitW = 0, unitH = 0;

    // Splits the picture into mirrored tiles, each mapped onto a longitude/latitude patch of the sphere
    final void cutIntoTiles(Bitmap picture) {
        Log.d(TAG, "cutPic star");
        long stime = System.currentTimeMillis();
        cutting = true;
        if (picture != null) {
            // Rounds up with division plus a remainder check; an 8000x4000 image gives unitW 3 + 1
            // = 4 and unitH 1 + 1 = 2.
            unitW = picture.getWidth() / maxTileSize;
            unitH = picture.getHeight() / maxTileSize;
            if ((picture.getWidth() % maxTileSize) != 0) {
                unitW++;
            }
            if ((picture.getHeight() % maxTileSize) != 0) {
                unitH++;
            }
            // Integer tile size; with the 8000x4000 example each tile is 2000 by 2000 pixels.
            int SizeW = picture.getWidth() / unitW;
            int SizeH = picture.getHeight() / unitH;
            Log.d(TAG, "cutPic " + "UnitW:" + unitW + " SizeW: " + SizeW + " UnitH" + unitH + " SizeH:" + SizeH);
            textureIds = new int[unitW * unitH];
            pieces = new ArrayList<PicTile>();
            int angleX = 360 / unitW;
            int angleY = 180 / unitH;
            Bitmap bitmapTmp;
            for (int j = 0; j < unitH; ++j)
                for (int i = 0; i < unitW; ++i) {
                    android.graphics.Matrix matrix = new android.graphics.Matrix();
                    matrix.postScale(-1f, 1f);
                    long singleBmpTime = System.currentTimeMillis();
                    bitmapTmp = Bitmap.createBitmap(picture, i * SizeW, j * SizeH, SizeW, SizeH, matrix, true);
                    Log.d(TAG, "cutPic createBitmap time:" + (System.currentTimeMillis() - singleBmpTime));
                    // The texture name passed in is tile index + 50 rather than -1, so loadTexture
                    // binds that number directly instead of generating a name; the GL calls need
                    // the GL context's thread.
                    textureIds[i + j * unitW] = loadTexture(bitmapTmp, i + j * unitW + 50, false);
                    // Longitude spans 360 / unitW degrees and latitude runs from +90 down to -90
                    // as j grows; with unitW 4 and unitH 2, tile i=1, j=0 covers 90 to 180 degrees
                    // and latitude 90 down to 0.
                    PicTile tmppiece = new PicTile(context, i * 360 / unitW, (i + 1) * 360 / unitW, (unitH - j) * 180 / unitH - 90, (unitH - j - 1) * 180 / unitH - 90);
                    tmppiece.textureId = textureIds[i + j * unitW];
                    // An early return leaves the source bitmap unrecycled and the cutting flag
                    // still true.
                    if (!released) {
                        pieces.add(tmppiece);
                    } else return;
                }
            // The source bitmap is recycled once every tile is made, so the caller cannot draw
            // from it afterwards.
            picture.recycle();
            System.gc();
        } else
            Log.e(TAG, "cutPic bitmapTmp=null");
        cutting = false;
        Log.d(TAG, "cutPic end time:" + (System.currentTimeMillis() - stime));
        Log.d(TAG, "cutPic end ");
    }


    // A new texture name is generated only when index is -1
    private int loadTexture(Bitmap bitmap, int index, boolean repeat) {
        Log.d(TAG, "initTexture");
        int[] textureIds = new int[1];
        if (index == -1) {
            GLES20.glGenTextures(1, textureIds, 0);
            index = textureIds[0];
        }
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, index);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_NEAREST);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        final float wrap12c = repeat ? GLES20.GL_REPEAT : GLES20.GL_CLAMP_TO_EDGE;
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, wrap12c);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, wrap12c);
        // With a null bitmap the filter and wrap settings have already been applied to the bound
        // texture, but -1 is returned and nothing is uploaded.
        if (bitmap == null)
            return -1;
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
        // The bitmap is recycled right after upload, so ownership passes to this method.
        bitmap.recycle();
        return index;
    }

    // Orbits the look-at point around (0, 0, -1) and derives the up vector from pitch, yaw and roll
    final void updateCamera() {
        double radianPitch = Math.toRadians(pitch);
        double radianYaw = Math.toRadians(yaw);
        // The eye stays at the origin while the look-at point lies on a sphere of the given radius
        // around (0, 0, -1); with pitch 0, yaw 0 and radius 4 it is (0, 0, -5).
        float camX = (float) (0.0f - radius * Math.cos(radianPitch) * Math.sin(radianYaw));
        float camY = (float) (0.0f + radius * Math.sin(radianPitch));
        float camZ = (float) (-1.0f - radius * Math.cos(radianPitch) * Math.cos(radianYaw));
        centerX = camX;
        centerY = camY;
        centerZ = camZ;
        Matrix.setRotateM(modelMatrix, 0, yaw, 0, 1, 0);
        // Up vector before the yaw turn: with roll 0 and pitch 0 it is (0, 1, 0), and the rotation
        // about Y leaves it unchanged.
        lookVector[0] = (float) (Math.sin(Math.toRadians(-roll)));
        lookVector[1] = (float) (Math.cos(Math.toRadians(-roll)) * Math.cos(Math.toRadians(pitch)));
        lookVector[2] = (float) (Math.cos(Math.toRadians(-roll)) * Math.sin(Math.toRadians(pitch)));
        lookVector[3] = 1.0f;
        Matrix.multiplyMV(rotatedVector, 0, modelMatrix, 0, lookVector, 0);
        CameraMath.setCamera(eyeX, eyeY, eyeZ, centerX, centerY, centerZ,
                rotatedVector[0], rotatedVector[1], rotatedVector[2]);
    }

    // Extracts negated Euler angles from a 4x4 rotation matrix, handling the gimbal-lock case
    final float[] toEulerAngles(int idx, float[] rm) {
        // Results are written at idx to idx + 2 in a fresh three-element array, so only idx 0
        // stays in bounds.
        float[] angles = new float[3];
        float cy = (float) Math.asin(rm[6]);
        float cx, cz;
        // When cos of the middle angle is under 0.01 the matrix is near gimbal lock, so the X
        // angle is fixed at 0 and all remaining rotation goes into Z.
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

    /**
     * Reads pointers 0 and 1, so the event must carry at least two pointers; it is only called on
     * a second finger landing or during a zoom-mode move.
     */
    private float spanDistance(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Scales pixels by 0.1 degrees and carries the fractional part; a 25 px move gives yaw +2 with
     * 0.5 left over, and a further 5 px gives 0.5 + 0.5 = 1 more degree.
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
        // Java % keeps the sign, so the angles stay between -359 and 359 rather than wrapping to 0
        // to 359.
        pitchDeg %= 360;
        yawDeg %= 360;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!multiTouch) {
            // The raw action is compared without masking, so pointer events carrying an index in
            // their upper bits fall through this switch.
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
            // The start point moves to each event's position, so the next applyDrag sees only the
            // step since the previous event.
            touchStartY = event.getY();
            touchStartX = event.getX();
        }
        // Masks off the pointer index so that secondary-pointer down and up events are recognised.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                touchMode = 0;
                break;
            case MotionEvent.ACTION_UP:
                touchMode = 0;
                multiTouch = false;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                float distance = spanDistance(event);
                // Spans of 10 px or less do not enter zoom mode, but the span is still recorded as
                // the reference.
                if (distance > 10f) {
                    touchMode = 2;//zoom
                    zoomStart = zoomScale;
                }
                pinchStartDistance = distance;
                multiTouch = true;
                break;
            case MotionEvent.ACTION_MOVE:
                if (touchMode == 2) {
                    float zd = (spanDistance(event) - pinchStartDistance);
                    // Each 2000 px of span change moves the zoom by 1; spreading the fingers 400
                    // px from a start of 1.5 gives 1.7, and results are clamped to the range 1 to
                    // 3.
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
}
