/*
 * Routes shape events from the playback shape view model onto a Whiteboard, dropping records whose
 * document or page differ from what it shows. Add, append and update filter through
 * filterShapeModels. If the whiteboard has no width yet, the raw models are handed over; otherwise
 * they are converted to Shape objects at its current size and offsets. Deletions split
 * comma-joined ids and are not filtered.
 */
package app.ppt;

import ppt.shape.Shape;

import android.text.TextUtils;

import com.baijiayun.playback.bean.models.LPShapeModel;
import com.baijiayun.playback.bean.models.roomresponse.LPMockClearCacheModel;
import com.baijiayun.playback.bean.models.roomresponse.LPResRoomShapeListModel;
import com.baijiayun.playback.ppt.Whiteboard;
import com.baijiayun.playback.ppt.util.LPShapeConverter;
import com.baijiayun.playback.viewmodel.ShapeVM;

import java.util.ArrayList;
import java.util.List;

public class ShapeReceiver implements ShapeVM.LPShapeReceiverListener {

    public Whiteboard whiteboard;

    public ShapeReceiver(Whiteboard whiteboard) {
        this.whiteboard = whiteboard;
    }

    /**
     * Stale means no whiteboard, no doc id, another doc, or another page; a whiteboard on doc d1
     * page 3 rejects d1 page 2 and keeps d1 page 3.
     */
    public final boolean isStaleShape(LPResRoomShapeListModel shapeModel) {
        if (whiteboard == null || shapeModel.docId == null || !shapeModel.docId.equals(whiteboard.getDocId()) || shapeModel.page != whiteboard.getPage()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void addShape(List<LPResRoomShapeListModel> shapeModels) {
        List<LPShapeModel> lpShapeModels = filterShapeModels(shapeModels);
        // Width 0 means the whiteboard is not sized yet, so conversion, which uses the current
        // width and height, is skipped and the unconverted models are passed on.
        if (whiteboard.getCurrentWidth() == 0) {
            whiteboard.setShapeModels(lpShapeModels);
        } else {
            List<Shape> shapes = convertShapes(lpShapeModels);
            if (!shapes.isEmpty()) {
                whiteboard.onShapeAdd(shapes);
            }
        }
    }

    @Override
    public void appendShape(List<LPResRoomShapeListModel> shapeModels) {
        List<LPShapeModel> lpShapeModels = filterShapeModels(shapeModels);
        if (whiteboard.getCurrentWidth() == 0) {
            // Unsized appends go to a separate store from setShapeModels.
            whiteboard.setShapeAppendModels(lpShapeModels);
        } else {
            List<Shape> shapes = convertShapes(lpShapeModels);
            if (!shapes.isEmpty()) {
                whiteboard.onShapeAppend(shapes);
            }
        }
    }

    public final List<Shape> convertShapes(List<LPShapeModel> lpShapeModels) {
        List<Shape> result = new ArrayList<>();
        for (LPShapeModel lpShapeModel : lpShapeModels) {
            Shape shape = LPShapeConverter.getShapeFromModel(lpShapeModel, whiteboard.getCurrentWidth(), whiteboard.getCurrentHeight(), whiteboard.getOffsetWidth(), whiteboard.getOffsetHeight());
            // Models the converter maps to null are dropped, so the result can be shorter than the
            // input and may be empty.
            if (shape != null) {
                result.add(shape);
            }
        }
        return result;
    }

    @Override
    public void deleteAllShape(LPMockClearCacheModel clearCacheModel) {
        // This overload clears without any doc or page check.
        if (whiteboard == null) {
            return;
        }
        whiteboard.onShapeClear();
    }

    @Override
    public void deleteShape(List<LPResRoomShapeListModel> shapeModels) {
        List<String> deleteShapeIdList = new ArrayList<>();
        for (LPResRoomShapeListModel lpResRoomShapeListModel : shapeModels) {
            // A shapeId can join several ids with commas: a,,b yields a and b, with empty pieces
            // skipped. An id without a comma is added as is.
            if (lpResRoomShapeListModel.shapeId.contains(",")) {
                String[] shapesIds = lpResRoomShapeListModel.shapeId.split(",");
                for (String shapeId : shapesIds) {
                    if (!TextUtils.isEmpty(shapeId)) {
                        deleteShapeIdList.add(shapeId);
                    }
                }
            } else {
                deleteShapeIdList.add(lpResRoomShapeListModel.shapeId);
            }
        }
        whiteboard.onShapeDelete(deleteShapeIdList);
    }

    @Override
    public void deleteAllShape(LPResRoomShapeListModel shapeModel) {
        // Clears only for a record on the whiteboard's current doc and page.
        if (isStaleShape(shapeModel)) {
            return;
        }
        whiteboard.onShapeClear();
    }


    @Override
    public void updateShape(List<LPResRoomShapeListModel> shapeModels) {

        List<LPShapeModel> lpShapeModels = filterShapeModels(shapeModels);
        if (whiteboard.getCurrentWidth() == 0) {
            // Before sizing, updates take the same setShapeModels path as additions.
            whiteboard.setShapeModels(lpShapeModels);
        } else {
            List<Shape> shapes = convertShapes(lpShapeModels);
            if (!shapes.isEmpty()) {
                whiteboard.onShapeUpdate(shapes);
            }
        }
    }

    /**
     * Filter and convert to LPShapeModels
     */
    public final List<LPShapeModel> filterShapeModels(List<LPResRoomShapeListModel> lpResRoomShapeListModels) {
        List<LPShapeModel> lpShapeModels = new ArrayList<>();
        // A record may carry one shape, a list, or both; the single shape goes in before the
        // list's members.
        for (LPResRoomShapeListModel lpResRoomShapeListModel : lpResRoomShapeListModels) {
            if (isStaleShape(lpResRoomShapeListModel)) {
                continue;
            }
            if (lpResRoomShapeListModel.shape != null) {
                lpShapeModels.add(lpResRoomShapeListModel.shape);
            }
            if (lpResRoomShapeListModel.shapeList != null && lpResRoomShapeListModel.shapeList.size() > 0) {
                lpShapeModels.addAll(lpResRoomShapeListModel.shapeList);
            }
        }
        return lpShapeModels;
    }
}
