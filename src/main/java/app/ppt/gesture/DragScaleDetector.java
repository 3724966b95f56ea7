/*
 * Turns raw touch events into drag, fling and pinch-scale callbacks on a GestureCallback.
 * onTouchEvent passes each event first to an Android ScaleGestureDetector, which reports finite
 * scale factors with their focus. It then passes the event to handleTouch, which follows one
 * active pointer. handleTouch keeps the last position, a per-gesture VelocityTracker and the
 * dragging flag across events, and refreshes the active pointer index after each one.
 */
package app.ppt.gesture;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

public class DragScaleDetector {
    public final ScaleGestureDetector scaleDetector;
    /**
     * Density-scaled thresholds; the fling minimum is in pixels per second, matching
     * computeCurrentVelocity(1000).
     */
    public final float minFlingVelocity;
    public final float touchSlop;
    public GestureCallback listener;
    public float lastX;
    public float lastY;
    public VelocityTracker velocityTracker;
    public boolean dragging;
    public int activePointerId = -1;
    /**
     * Index of activePointerId within the latest event, or -1 when findPointerIndex misses it.
     */
    public int activePointerIndex = 0;
    public boolean touchDisabled = false;

    public DragScaleDetector(Context context, final GestureCallback listener) {
        final ViewConfiguration config = ViewConfiguration.get(context);
        minFlingVelocity = config.getScaledMinimumFlingVelocity();
        touchSlop = config.getScaledTouchSlop();
        this.listener = listener;
        ScaleGestureDetector.OnScaleGestureListener scaleGestureListener = new ScaleGestureDetector.OnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scaleFactor = detector.getScaleFactor();

                // Returning false skips the report and tells the detector the event went
                // unhandled, so it keeps measuring from the earlier span.
                if (Float.isNaN(scaleFactor) || Float.isInfinite(scaleFactor))
                    return false;
                DragScaleDetector.this.listener.onScale(scaleFactor, detector.getFocusX(), detector.getFocusY());
                return true;
            }

            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
            }
        };
        scaleDetector = new ScaleGestureDetector(context, scaleGestureListener);
    }

    /**
     * If activePointerIndex is -1 or out of range, getX(int) throws and the first pointer's X is
     * used; getPointerY does the same for Y.
     */
    public final float getPointerX(MotionEvent event) {
        try {
            return event.getX(activePointerIndex);
        } catch (Exception e) {
            return event.getX();
        }
    }

    public final float getPointerY(MotionEvent event) {
        try {
            return event.getY(activePointerIndex);
        } catch (Exception e) {
            return event.getY();
        }
    }

    public boolean onTouchEvent(MotionEvent event) {
        if (touchDisabled) {
            return false;
        }
        boolean handled = true;
        try {
            // The scale detector sees each event before handleTouch, including events handleTouch
            // ignores.
            scaleDetector.onTouchEvent(event);
            handled = handleTouch(event);

        } catch (IllegalArgumentException e) {
            // invalid pointer data: the event still counts as consumed
        }

        return handled;
    }

    public final boolean handleTouch(MotionEvent event) {
        boolean handled = true;
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                activePointerId = event.getPointerId(0);
                velocityTracker = VelocityTracker.obtain();
                if (null != velocityTracker) {
                    velocityTracker.addMovement(event);
                }
                lastX = getPointerX(event);
                lastY = getPointerY(event);
                dragging = false;
                break;

            case MotionEvent.ACTION_MOVE: {
                final float x = getPointerX(event);
                final float y = getPointerY(event);
                final float dx = x - lastX;
                final float dy = y - lastY;
                if (!dragging) {
                    // With touchSlop 8, a move of (6, 6) measures about 8.49, so dragging turns on
                    // and onDrag gets the whole (6, 6). It then stays true until the next DOWN.
                    dragging = Math.sqrt((dx * dx) + (dy * dy)) >= touchSlop;
                }
                if (dragging) {
                    listener.onDrag(dx, dy);
                    // The last point moves only while dragging, so before the slop is crossed the
                    // distance is measured from the down point.
                    lastX = x;
                    lastY = y;

                    if (null != velocityTracker) {
                        velocityTracker.addMovement(event);
                    }
                }
                break;
            }

            case MotionEvent.ACTION_CANCEL: {
                // CANCEL drops the tracker without flinging and leaves dragging unchanged.
                activePointerId = -1;
                if (null != velocityTracker) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
            }

            case MotionEvent.ACTION_UP:
                activePointerId = -1;
                if (dragging) {
                    if (null != velocityTracker) {
                        lastX = getPointerX(event);
                        lastY = getPointerY(event);
                        velocityTracker.addMovement(event);
                        velocityTracker.computeCurrentVelocity(1000);
                        final float vX = velocityTracker.getXVelocity(), vY = velocityTracker
                                .getYVelocity();

                        // For example, vX = -1200 and vY = 300 with a minimum of 50 fire onFling
                        // at the up point with (1200, -300).
                        if (Math.max(Math.abs(vX), Math.abs(vY)) >= minFlingVelocity) {
                            listener.onFling(lastX, lastY, -vX, -vY);
                        }
                    }
                }

                if (null != velocityTracker) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }

                break;
            case MotionEvent.ACTION_POINTER_UP:
                final int pointerIndex = PointerUtil.getPointerIndex(event.getAction());
                final int pointerId = event.getPointerId(pointerIndex);
                if (pointerId == activePointerId) {
                    // If the active pointer lifted, tracking moves to index 1 when index 0 lifted,
                    // or to index 0 otherwise. The last point is reset there so the next delta
                    // does not jump.
                    final int newPointerIndex = (pointerIndex == 0) ? 1 : 0;
                    activePointerId = event.getPointerId(newPointerIndex);
                    lastX = event.getX(newPointerIndex);
                    lastY = event.getY(newPointerIndex);
                }
                break;
        }

        // Indices shift as pointers go down and up, so the index is looked up from the id after
        // every event, using id 0 when none is active.
        activePointerIndex = event
                .findPointerIndex(activePointerId != -1 ? activePointerId : 0);

        return handled;
    }

    public boolean isScaleInProgress() {
        return scaleDetector.isInProgress();
    }

    public void setTouchDisabled(boolean touchDisabled) {
        this.touchDisabled = touchDisabled;
    }

    public boolean isDragging() {
        return dragging;
    }


}
