/*
 * Draws a marker dot as a faint halo of radius 20 under a solid core of radius 10 at the mapped
 * position, and counts as valid only until it has been drawn once.
 */
package ppt.shape;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

public class DotShape extends Shape {
    public boolean pending = true;

    public DotShape(Paint paint) {
        super(paint);
    }

    @Override
    public void draw(Canvas canvas, Matrix matrix) {
        float[] points = new float[2];
        points[0] = position.x;
        points[1] = position.y;
        matrix.mapPoints(points);
        // The alpha is set back to 255 afterwards, so the paint is left opaque after each draw.
        getPaint().setAlpha(100);
        canvas.drawCircle(points[0], points[1], 20, getPaint());
        getPaint().setAlpha(255);
        canvas.drawCircle(points[0], points[1], 10, getPaint());
        pending = false;
    }

    @Override
    public void copyExtra(Shape other) {

    }

    @Override
    public boolean isValid() {
        return pending;
    }
}
