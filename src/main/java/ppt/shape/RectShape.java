/*
 * Draws a rectangle outline that starts at position and spans width by height, mapped through the
 * matrix. When a fill color string is set, it also draws a filled rectangle inset by half the
 * stroke width. Both constructors switch the shape's own paint to stroke style. The fill paint is
 * rebuilt on every draw from fillColor and an optional alpha between 0 and 1.
 */
package ppt.shape;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;

public class RectShape extends Shape {
    public int width;
    public int height;
    public float strokeWidth;
    public Paint fillPaint;

    public String fillColor;
    public Float alpha;


    public RectShape(Paint paint) {
        super(paint);
        getPaint().setStyle(Paint.Style.STROKE);
    }

    public RectShape(Paint paint, float strokeWidth, String fillColor, Float alpha) {
        super(paint);
        this.strokeWidth = strokeWidth;
        this.fillColor = fillColor;
        this.alpha = alpha;
        getPaint().setStyle(Paint.Style.STROKE);
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    public void copyExtra(Shape other) {

    }

    @Override
    public boolean isValid() {
        return width != 0 && height != 0;
    }

    @Override
    public void draw(Canvas canvas, Matrix matrix) {
        float[] points = new float[4];
        points[0] = position.x;
        points[1] = position.y;
        points[2] = position.x + width;
        points[3] = position.y + height;

        matrix.mapPoints(points);

        canvas.drawRect(points[0], points[1], points[2], points[3], getPaint());

        if (fillColor != null) {
            fillPaint = new Paint();
            fillPaint.setAntiAlias(true);
            fillPaint.setDither(true);
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, and
            // that exception would escape from draw.
            fillPaint.setColor(Color.parseColor(fillColor));
            fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            if (alpha != null) {
                // alpha is a fraction scaled to 0-255 and truncated, so 0.5 gives 127.
                fillPaint.setAlpha((int) (alpha * 255));
            }
            // The fill is inset by half of strokeWidth and truncated to int: mapped corners
            // (10,10)-(110,60) with strokeWidth 4 fill (12,12)-(108,58).
            canvas.drawRect((int) (points[0] + strokeWidth / 2), (int) (points[1] + strokeWidth / 2)
                    , (int) (points[2] - strokeWidth / 2)
                    , (int) (points[3] - strokeWidth / 2)
                    , fillPaint);
        }
    }
}
