package app.ppt.gesture;

import android.view.MotionEvent;

/**
 * Pointer index packed into a MotionEvent action.
 */
public class PointerUtil {
    public static int getPointerIndex(int action) {
        return (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
    }
}
