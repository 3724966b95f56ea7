/*
 * Converts a shape model into a drawable shape on the board. Each point's fractional x and y are
 * scaled by the page size and shifted by the page offset, and the model's type picks a pen,
 * rectangle, text or dot shape. Anything it cannot draw, including an unknown type, gives null.
 */
package com.baijiayun.playback.ppt.util;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;

import com.baijiayun.playback.bean.models.LPShapeModel;

import ppt.shape.DotShape;
import ppt.shape.PenShape;
import ppt.shape.RectShape;
import ppt.shape.Shape;
import ppt.shape.TextShape;

import java.util.ArrayList;

/** Builds drawable shapes from shape models; model points are fractions of the page size. */
public class LPShapeConverter {

    public static Shape getShapeFromModel(LPShapeModel model, int width, int height, int offsetWidth, int offsetHeight) {
        // With no model, type or points there is nothing to draw, so the result is null.
        if (model == null || model.type == null || model.points == null || model.points.isEmpty()) return null;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(model.lineWidth);
        try {
            // A missing or unparseable color falls back to red rather than failing the whole
            // shape.
            paint.setColor(model.lineColor == null ? Color.RED : Color.parseColor(model.lineColor));
        } catch (IllegalArgumentException e) {
            paint.setColor(Color.RED);
        }
        ArrayList<PointF> points = new ArrayList<>();
        for (LPShapeModel.Point p : model.points) {
            // For example, x 0.5 on a page 800 wide with offset 100 lands at 100 + 0.5 × 800 =
            // 500.
            points.add(new PointF(offsetWidth + p.x * width, offsetHeight + p.y * height));
        }
        Shape shape;
        switch (model.type) {
            case "doodle": {
                PenShape pen = new PenShape(paint, paint);
                pen.setPoints(points);
                shape = pen;
                break;
            }
            case "rectangle": {
                if (points.size() < 2) return null;
                RectShape rect = new RectShape(paint);
                rect.setPosition(points.get(0));
                // The size is the second point minus the first, truncated to int, so it is
                // negative when the second point lies left of or above the first.
                rect.setWidth((int) (points.get(1).x - points.get(0).x));
                rect.setHeight((int) (points.get(1).y - points.get(0).y));
                shape = rect;
                break;
            }
            case "text": {
                // Text is filled rather than stroked, at the model's font size.
                paint.setStyle(Paint.Style.FILL);
                paint.setTextSize(model.fontSize);
                TextShape text = new TextShape(paint);
                text.setText(model.text);
                text.setPosition(points.get(0));
                shape = text;
                break;
            }
            case "point": {
                DotShape dot = new DotShape(paint);
                dot.setPosition(points.get(0));
                shape = dot;
                break;
            }
            default:
                return null;
        }
        shape.shapeKey = model.id;
        return shape;
    }
}
