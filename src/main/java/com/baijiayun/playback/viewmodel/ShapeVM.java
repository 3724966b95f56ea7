/*
 * Shape view model contract: start and destroy bound its life, and requestPageAllShape asks for
 * the shapes of one page. The listener receives batches of added, appended, updated and deleted
 * shapes.
 */
package com.baijiayun.playback.viewmodel;

import com.baijiayun.playback.bean.models.roomresponse.LPMockClearCacheModel;
import com.baijiayun.playback.bean.models.roomresponse.LPResRoomShapeListModel;

import java.util.List;

public interface ShapeVM {
    void destroy();

    void requestPageAllShape(String docId, int pageIndex);

    void start();

    interface LPShapeReceiverListener {
        void addShape(List<LPResRoomShapeListModel> shapeModels);

        void appendShape(List<LPResRoomShapeListModel> shapeModels);

        void updateShape(List<LPResRoomShapeListModel> shapeModels);

        void deleteShape(List<LPResRoomShapeListModel> shapeModels);

        /**
         * A clear of all shapes arrives either as a shape signal or as a cache-clear model.
         */
        void deleteAllShape(LPResRoomShapeListModel shapeModel);

        void deleteAllShape(LPMockClearCacheModel clearCacheModel);
    }
}
