/*
 * Shape signal payload. Gson fills docId and page to locate the page, and fills shape, shapeId,
 * shapeList or shapeAppendList with whatever the signal carries. Fields absent from the JSON stay
 * null, or 0 for page.
 */
package com.baijiayun.playback.bean.models.roomresponse;

import com.baijiayun.playback.bean.models.LPShapeModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/** shape_add, shape_append, shape_update, shape_del, shape_laser and shape_all_res signals. */
public class LPResRoomShapeListModel extends LPResRoomModel {
    @SerializedName("doc_id")
    public String docId;
    public int page;
    @SerializedName("shape_id")
    public String shapeId;
    public LPShapeModel shape;
    @SerializedName("shape_list")
    public List<LPShapeModel> shapeList;
    @SerializedName("shape_append_list")
    public List<LPShapeModel> shapeAppendList;
}
