/*
 * Carries a presenter id, read from the JSON key presenter_id.
 */
package com.baijiayun.playback.bean.models;

import com.google.gson.annotations.SerializedName;

public class LPPresenterChangeModel {
    @SerializedName("presenter_id")
    public String presenterId;
}
