/*
 * A question in a pull result; its entries come from the JSON key item_list.
 */
package com.baijiayun.playback.bean.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LPQuestionPullResItem {
    public String id;
    /** bit 0: published */
    public int status;
    @SerializedName("item_list")
    public List<LPQuestionPullListItem> itemList;
}
