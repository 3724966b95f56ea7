package com.baijiayun.playback.ppt;

import com.baijiayun.playback.bean.models.LPShapeModel;

import ppt.shape.Shape;

import java.util.List;

/** The whiteboard over the current document page that draws the replayed shapes. */
public interface Whiteboard {
    String getDocId();

    int getPage();

    int getCurrentWidth();

    int getCurrentHeight();

    int getOffsetWidth();

    int getOffsetHeight();

    /** Shapes that arrive before the board has a size are kept as models until it has one. */
    void setShapeModels(List<LPShapeModel> shapeModels);

    void setShapeAppendModels(List<LPShapeModel> shapeModels);

    void onShapeAdd(List<Shape> shapes);

    void onShapeAppend(List<Shape> shapes);

    void onShapeUpdate(List<Shape> shapes);

    void onShapeDelete(List<String> shapeIds);

    void onShapeClear();
}
