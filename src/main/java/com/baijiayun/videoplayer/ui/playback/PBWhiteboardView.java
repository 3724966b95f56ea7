/*
 * Whiteboard target that keeps the replayed shapes in a list keyed by shapeKey and draws the valid
 * ones. Shape models given through setShapeModels or setShapeAppendModels are only queued; they
 * become Shapes in onSizeChanged, once the view has a width to convert them against. Add, append
 * and update all replace any shape with the same key, delete removes shapes by key, and setDocPage
 * switches pages by clearing both the shapes and the queue.
 */
package com.baijiayun.videoplayer.ui.playback;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.View;

import com.baijiayun.playback.bean.models.LPShapeModel;
import com.baijiayun.playback.ppt.Whiteboard;
import com.baijiayun.playback.ppt.util.LPShapeConverter;

import ppt.shape.Shape;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** Draws the replayed shapes of the page shown under it. */
public class PBWhiteboardView extends View implements Whiteboard {
    /**
     * Drawn in list order, and a replaced shape is re-added at the end, so it is drawn on top.
     */
    private final List<Shape> shapes = new ArrayList<>();
    /**
     * Models waiting for onSizeChanged to convert them at the view's size.
     */
    private final List<LPShapeModel> pendingModels = new ArrayList<>();
    /**
     * Never changed, so every shape is drawn with the identity transform.
     */
    private final Matrix matrix = new Matrix();
    private String docId;
    private int page;

    public PBWhiteboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDocPage(String docId, int page) {
        this.docId = docId;
        this.page = page;
        // Clearing here drops both drawn and queued shapes of the previous page.
        onShapeClear();
    }

    public int getShapeCount() {
        return shapes.size();
    }

    @Override
    public String getDocId() {
        return docId;
    }

    @Override
    public int getPage() {
        return page;
    }

    @Override
    public int getCurrentWidth() {
        return getWidth();
    }

    @Override
    public int getCurrentHeight() {
        return getHeight();
    }

    @Override
    public int getOffsetWidth() {
        // Zero offsets match the 0, 0 offsets passed to the converter in onSizeChanged.
        return 0;
    }

    @Override
    public int getOffsetHeight() {
        return 0;
    }

    @Override
    public void setShapeModels(List<LPShapeModel> shapeModels) {
        // Models are only queued here; conversion happens in onSizeChanged.
        pendingModels.addAll(shapeModels);
    }

    @Override
    public void setShapeAppendModels(List<LPShapeModel> shapeModels) {
        pendingModels.addAll(shapeModels);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // With zero width or an empty queue there is nothing to convert.
        if (w == 0 || pendingModels.isEmpty()) return;
        List<Shape> converted = new ArrayList<>();
        for (LPShapeModel model : pendingModels) {
            // The converter gets the new width and height with zero offsets; a model it turns into
            // null is dropped.
            Shape shape = LPShapeConverter.getShapeFromModel(model, w, h, 0, 0);
            if (shape != null) converted.add(shape);
        }
        // The queue is cleared before the add, so each model is converted only once.
        pendingModels.clear();
        onShapeAdd(converted);
    }

    @Override
    public void onShapeAdd(List<Shape> newShapes) {
        for (Shape shape : newShapes) {
            // Removing any shape with the same key first makes this an upsert: a second shape with
            // key A replaces the first instead of duplicating it.
            removeById(shape.shapeKey);
            shapes.add(shape);
        }
        invalidate();
    }

    @Override
    public void onShapeAppend(List<Shape> newShapes) {
        // Append and update both go through onShapeAdd, so they get the same replace-by-key rule.
        onShapeAdd(newShapes);
    }

    @Override
    public void onShapeUpdate(List<Shape> newShapes) {
        onShapeAdd(newShapes);
    }

    @Override
    public void onShapeDelete(List<String> shapeIds) {
        // Ids that match no shape are ignored.
        for (String id : shapeIds) removeById(id);
        invalidate();
    }

    @Override
    public void onShapeClear() {
        shapes.clear();
        pendingModels.clear();
        invalidate();
    }

    private void removeById(String id) {
        Iterator<Shape> it = shapes.iterator();
        while (it.hasNext()) {
            Shape shape = it.next();
            // A shape with a null key never matches, so it can't be replaced or deleted by id.
            if (shape.shapeKey != null && shape.shapeKey.equals(id)) it.remove();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Draws from a snapshot of the list and skips shapes that report themselves invalid.
        for (Shape shape : new ArrayList<>(shapes)) {
            if (shape.isValid()) shape.draw(canvas, matrix);
        }
    }
}
