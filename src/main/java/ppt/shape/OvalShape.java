/*
 * Draws an ellipse fitted to the box that starts at position and spans width by height, with both
 * corners mapped through the matrix. When a stroke paint is given, it also draws a second ellipse
 * with that paint, inset by half the stroke width so that stroke stays inside the first outline.
 */
package ppt.shape;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;

public class OvalShape extends Shape {
    public int width;
    public int height;
    public float strokeWidth;
    public Paint strokePaint;

    public OvalShape(Paint paint, Paint strokePaint, float strokeWidth) {
        super(paint);
        this.strokePaint = strokePaint;
        this.strokeWidth = strokeWidth;
    }

    @Override
    public void draw(Canvas canvas, Matrix matrix) {
        float[] points = new float[4];
        points[0] = position.x;
        points[1] = position.y;
        points[2] = position.x + width;
        points[3] = position.y + height;

        matrix.mapPoints(points);

        RectF rectF = new RectF();
        rectF.left = points[0];
        rectF.top = points[1];
        rectF.right = points[2];
        rectF.bottom = points[3];

        canvas.drawOval(rectF, getPaint());

        if (strokePaint != null) {
            rectF = new RectF();
            // Each side moves in by strokeWidth/2: a mapped box (0,0)-(100,50) with strokeWidth 6
            // becomes (3,3)-(97,47), so a stroke of that width centered on the edge stays within
            // the box.
            rectF.left = points[0] + strokeWidth / 2;
            rectF.top = points[1] + strokeWidth / 2;
            rectF.right = points[2] - strokeWidth / 2;
            rectF.bottom = points[3] - strokeWidth / 2;
            canvas.drawOval(rectF, strokePaint);
        }
    }

    @Override
    public void copyExtra(Shape other) {

    }

    @Override
    public boolean isValid() {
        return width != 0 && height != 0;
    }
}
