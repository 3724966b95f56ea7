/*
 * Base for the drawable shapes: it holds a private copy of the paint, a position, a key and a
 * nonce made for each instance, and it declares the draw, copy and validity hooks that each
 * subclass fills in. Position must be set before draw for the shapes that read it.
 */
package ppt.shape;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;

import com.baijiayun.playback.ppt.util.ShapeUtils;

public abstract class Shape {
    public Paint paint;
    public PointF position;
    public String shapeKey;
    public String nonce;

    public Shape(Paint paint) {
        if (paint == null) {
            this.paint = new Paint();
        } else {
            // Because the paint is copied, later style changes made by a subclass, such as the
            // stroke style set in RectShape, stay off the caller's paint.
            this.paint = new Paint(paint);
        }
        this.nonce = ShapeUtils.generateNonceStr();
    }

    public Paint getPaint() {
        return paint;
    }

    public PointF getPosition() {
        return position;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof Shape) {
            Shape shape = (Shape) obj;
            return shape.shapeKey.equals(shapeKey) && shape.nonce.equals(nonce);
        }
        return false;
    }

    public void setPosition(PointF position) {
        this.position = position;
    }

    public abstract void draw(Canvas canvas, Matrix matrix);

    public abstract void copyExtra(Shape other);

    public void copyFrom(Shape shape) {
        this.shapeKey = shape.shapeKey;
        this.nonce = shape.nonce;
        // Paint and position are shared by reference, not copied, and the base fields are set
        // before copyExtra so subclasses can see them.
        this.paint = shape.getPaint();
        this.position = shape.getPosition();
        copyExtra(shape);
    }

    public abstract boolean isValid();
}
