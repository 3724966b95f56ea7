/*
 * Receives pinch scale with focus, fling start and velocity, and drag deltas.
 */
package app.ppt.gesture;

public interface GestureCallback {
    void onScale(float scale, float fx, float fy);

    void onFling(float startX, float startY, float velocityX,
                 float velocityY);

    void onDrag(float dx, float dy);
}
