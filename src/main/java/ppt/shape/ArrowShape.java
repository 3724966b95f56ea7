/*
 * Draws an arrow as a shaft from position to the base of a triangular head whose point is at the
 * tip. The head's size is fixed in the constructor from the paint's stroke width. computeWings
 * turns the position-to-tip direction by plus and minus that angle and scales it to get the two
 * base corners. Callers set position and tip, then call computeWings before draw, because draw
 * only reads the stored wing fields, which start at 0.
 */
package ppt.shape;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;

public class ArrowShape extends Shape {
    public int tipX;
    public int tipY;
    /**
     * Half the head's opening angle in radians; with stroke width 4 it is atan(12/24), about
     * 0.4636.
     */
    public double angle;
    /**
     * Distance from the tip back to each wing; with stroke width 4 it is sqrt(12*12+24*24), about
     * 26.83.
     */
    public double length;

    public int wing1X;
    public int wing1Y;
    public int wing2X;
    public int wing2Y;


    public ArrowShape(Paint paint) {
        super(paint);
        final int POINT_WIDTH = 8;
        final int POINT_HEIGHT = 20;

        double strokeWidth = paint.getStrokeWidth();
        double pointHeight = POINT_HEIGHT + strokeWidth;
        double pointWidth = POINT_WIDTH + strokeWidth;
        angle = Math.atan(pointWidth / pointHeight);
        length = Math.sqrt(pointWidth * pointWidth + pointHeight * pointHeight);
    }

    @Override
    public void draw(Canvas canvas, Matrix matrix) {
        float[] points = new float[]{
                position.x,
                position.y,
                tipX,
                tipY,
                wing1X,
                wing1Y,
                wing2X,
                wing2Y,
                (wing1X + wing2X) / 2,
                (wing1Y + wing2Y) / 2
        };
        matrix.mapPoints(points);
        // The shaft ends at the midpoint of the wings, taken with integer division before mapping,
        // so it meets the head's base instead of running on to the tip.
        canvas.drawLine(points[0], points[1], points[8], points[9], paint);

        Path path = new Path();
        path.moveTo(points[2], points[3]);
        path.lineTo(points[4], points[5]);
        path.lineTo(points[6], points[7]);
        path.close();
        canvas.drawPath(path, paint);
    }


    @Override
    public void copyExtra(Shape other) {

    }

    @Override
    public boolean isValid() {
        return true;
    }

    public void setTipY(int tipY) {
        this.tipY = tipY;
    }

    // 计算箭头两翼坐标
    public void computeWings() {
        // Example with position (0,0), tip (100,0) and stroke width 4: the offsets come out near
        // (24,12) and (24,-12), so the wings land at about (76,-12) and (76,12).
        double[] offset1 = rotateOffset(tipX - (int) position.x, tipY - (int) position.y, +angle, true, length);
        double[] offset2 = rotateOffset(tipX - (int) position.x, tipY - (int) position.y, -angle, true, length);
        //计算绝对坐标
        double wing1X = tipX - offset1[0];
        double wing1Y = tipY - offset1[1];
        double wing2X = tipX - offset2[0];
        double wing2Y = tipY - offset2[1];

        // intValue truncates toward zero; if tip equals position the rotated vector has length
        // zero, the offsets become NaN and the wings end up at 0.
        this.wing1X = Double.valueOf(wing1X).intValue();
        this.wing1Y = Double.valueOf(wing1Y).intValue();
        this.wing2X = Double.valueOf(wing2X).intValue();
        this.wing2Y = Double.valueOf(wing2Y).intValue();

    }

    public double[] rotateOffset(int x, int y, double dangle, boolean isFix, double length) {
        double cos = Math.cos(dangle);
        double sin = Math.sin(dangle);
        // A 2D rotation of (x, y) by dangle; with isFix the result is rescaled to the given
        // length, so only its direction is kept.
        double nx = x * cos - y * sin;
        double ny = x * sin + y * cos;
        double squar = nx * nx + ny * ny;
        double[] ret = new double[2];
        // without isFix the result stays zero
        if (isFix) {
            double r = Math.sqrt(squar);
            ret[0] = nx / r * length;
            ret[1] = ny / r * length;
        }
        return ret;
    }

    public void setTipX(int tipX) {
        this.tipX = tipX;
    }
}
