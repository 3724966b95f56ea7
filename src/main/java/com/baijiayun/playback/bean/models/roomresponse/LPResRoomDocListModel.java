/*
 * One model serves several document signals, so only the fields a given signal carries are filled
 * and the rest keep their defaults.
 */
package com.baijiayun.playback.bean.models.roomresponse;

import com.baijiayun.playback.bean.models.LPDocumentModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/** doc_add, doc_del, doc_all_res, page_add and page_change signals. */
public class LPResRoomDocListModel extends LPResRoomModel {
    public LPDocumentModel doc;
    @SerializedName("doc_id")
    public String docId;
    public int page;
    /**
     * Stays -1 when the JSON has no page_id, since Gson keeps the field initializer.
     */
    @SerializedName("page_id")
    public int pageId = -1;
    public int step;
    @SerializedName("doc_list")
    public List<LPDocumentModel> docList;
}
