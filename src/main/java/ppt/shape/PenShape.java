/*
 * Draws a freehand stroke from a queue of points that can keep filling while drawing goes on; each
 * draw works on a snapshot of that queue. The matrix's scale and translation are applied to each
 * point by hand. The points are then joined by straight segments or by quadratic curves through
 * midpoints, and the path can be closed and outlined. Each draw also records the mapped bounding
 * box and one reusable handle point per input point.
 */
package ppt.shape;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

public class PenShape extends Shape {
    public Path path;
    // bounds of the drawn path in canvas coordinates
    public int minX = Integer.MAX_VALUE;
    public int minY = Integer.MAX_VALUE;
    public int maxX = Integer.MIN_VALUE;
    public int maxY = Integer.MIN_VALUE;
    /**
     * Buffer for the matrix's nine values, reused on every draw.
     */
    public float[] matrixValues = new float[9];
    public List<PointF> pointList;
    public Paint outlinePaint;
    /**
     * Mapped coordinates of each point from the last draw, indexed like the point list; entries
     * are updated in place and the list only grows.
     */
    public List<PointF> handles;
    public ConcurrentLinkedQueue<PointF> pointQueue;

    public boolean smooth;

    public boolean closed;

    public int mode;

    public PenShape(Paint paint, Paint outlinePaint) {
        super(paint);
        this.outlinePaint = outlinePaint;
        pointQueue = new ConcurrentLinkedQueue<>();
        handles = new ArrayList<>();
        path = new Path();
    }

    public void setPoints(ArrayList<PointF> points) {
        pointQueue.clear();
        for (PointF pointF : points) {
            pointQueue.offer(pointF);
        }
    }

    @Override
    public void copyExtra(Shape other) {
        PenShape shape = (PenShape) other;
        this.outlinePaint = shape.outlinePaint;
        this.smooth = shape.smooth;
        this.mode = shape.mode;
        // The queue is new but holds the same PointF objects, and outlinePaint is shared, so
        // changing a point affects both shapes.
        this.pointQueue = new ConcurrentLinkedQueue<>(shape.pointQueue);
    }

    @Override
    public boolean isValid() {
        return pointQueue.size() > 0;
    }

    public ArrayList<PointF> getPoints() {
        return new ArrayList<>(pointQueue);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof PenShape) {
            PenShape shape = (PenShape) obj;
            return shapeKey.equals(shape.shapeKey) && nonce.equals(shape.nonce) && mode == shape.mode;
        }
        return false;
    }

    @Override
    public void setPosition(PointF position) {
        super.setPosition(position);
    }

    @Override
    public void draw(Canvas canvas, Matrix matrix) {
        if (pointQueue.isEmpty()) {
            return;
        }

        // A snapshot of the concurrent queue, so points offered during drawing don't change this
        // pass.
        pointList = new ArrayList<>(pointQueue);

        final int quadThreshold = 5;

        path.reset();

        PointF previous;

        boolean quad;

        matrix.getValues(matrixValues);
        // Only scale and translation are read, so rotation or skew in the matrix has no effect on
        // the stroke.
        float scaleX = matrixValues[Matrix.MSCALE_X];
        float scaleY = matrixValues[Matrix.MSCALE_Y];
        float transX = matrixValues[Matrix.MTRANS_X];
        float transY = matrixValues[Matrix.MTRANS_Y];

        previous = pointList.get(0);

        if (previous == null) {
            return;
        }

        // A single point is drawn as a dot and returns before the bounds and handles are updated,
        // so they keep their earlier values.
        if (pointList.size() == 1) {
            canvas.drawPoint(previous.x * scaleX + transX, previous.y * scaleY + transY, getPaint());
            return;
        }

        path.moveTo(previous.x * scaleX + transX, previous.y * scaleY + transY);
        minX = Math.round(previous.x * scaleX + transX);
        minY = Math.round(previous.y * scaleY + transY);
        maxX = Math.round(previous.x * scaleX + transX);
        maxY = Math.round(previous.y * scaleY + transY);

        PointF handle = handles.isEmpty() ? null : handles.get(0);
        if (handle == null) {
            handle = new PointF(previous.x * scaleX + transX, previous.y * scaleY + transY);
            handles.add(handle);
        } else {
            handle.set(previous.x * scaleX + transX, previous.y * scaleY + transY);
        }
        // && binds tighter than ||, so curves are used when smooth is set and there are more than
        // five points, or whenever shapeKey is null or empty.
        quad = smooth && pointList.size() > quadThreshold || TextUtils.isEmpty(shapeKey);

        float x = -1;
        float y = -1;
        int index = 0;
        for (PointF point : pointList) {
            if (index == 0) {
                index++;
                continue;
            }

            x = point.x * scaleX + transX;
            y = point.y * scaleY + transY;

            if (quad) {
                // Each curve uses the previous point as its control and ends halfway to the
                // current one: points (0,0), (10,0), (10,10) give curves ending at (5,0) and
                // (10,5).
                float cx = previous.x * scaleX + transX;
                float cy = previous.y * scaleY + transY;
                float ex = (cx + x) / 2;
                float ey = (cy + y) / 2;
                path.quadTo(cx, cy, ex, ey);
            } else {
                path.lineTo(x, y);
            }

            if (minX > x) {
                minX = Math.round(x);
            }
            if (minY > y) {
                minY = Math.round(y);
            }
            if (maxX < x) {
                maxX = Math.round(x);
            }
            if (maxY < y) {
                maxY = Math.round(y);
            }

            if (handles.size() > index && handles.get(index) != null) {
                handle = handles.get(index);
                handle.set(x, y);
            } else {
                handle = new PointF(x, y);
                handles.add(handle);
            }

            previous = point;

            index++;
        }

        // Curves stop at midpoints, so one last straight segment reaches the final point, for
        // example (10,5) to (10,10); it is added only when both mapped coordinates are
        // non-negative.
        if (quad && x >= 0 && y >= 0) {
            path.lineTo(x, y);
        }

        if (closed) {
            path.close();
        }

        canvas.drawPath(path, getPaint());
        // The outline is drawn over the filled path, and only for closed strokes.
        if (outlinePaint != null && closed) {
            canvas.drawPath(path, outlinePaint);
        }
    }

    public void setSmooth(boolean smooth) {
        this.smooth = smooth;
    }
}
