/*
 * Draws a string at the mapped position and scales its font size with the matrix's horizontal
 * scale. The text paint is built once from the shape's paint, and its starting size is kept as the
 * base for every draw.
 */
package ppt.shape;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

public class TextShape extends Shape {
    public String text;
    public TextPaint textPaint;
    public float baseTextSize;

    public TextShape(Paint paint) {
        super(paint);

        textPaint = new TextPaint(this.paint);
        baseTextSize = textPaint.getTextSize();
    }

    public void setText(String text) {
        this.text = text;
    }


    @Override
    public void draw(Canvas canvas, Matrix matrix) {
        // scale the text size with the matrix
        final float[] values = new float[10];
        matrix.getValues(values);
        // Index 0 is the matrix's x scale, so a base size of 20 at scale 1.5 draws at 30.
        textPaint.setTextSize(baseTextSize * values[0]);
        // A width of Integer.MAX_VALUE means lines never wrap; only newlines in the text start a
        // new line.
        StaticLayout staticLayout =
                new StaticLayout(text, textPaint, Integer.MAX_VALUE,
                        Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);
        canvas.save();
        float[] points = new float[2];
        points[0] = position.x;
        points[1] = position.y;
        matrix.mapPoints(points);
        //使view的0，0坐标移至绘图的位置
        canvas.translate(points[0], points[1]);
        //绘制文本对象staticLayout
        staticLayout.draw(canvas);
        // Restoring undoes the translate, so later shapes drawn on the same canvas are not
        // shifted.
        canvas.restore();
    }

    @Override
    public void copyExtra(Shape other) {

    }

    @Override
    public boolean isValid() {
        return true;
    }
}
