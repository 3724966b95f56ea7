/*
 * Holds watermark image settings parsed from JSON: the image URL, an integer alpha and position,
 * and a watermark_open switch. Absent integers read as 0.
 */
package com.pelvador.vhss.data;

import java.io.Serializable;

import org.json.JSONObject;

public class WatermarkInfoData implements Serializable {

    public String webinar_id;
    public String img_url;
    public int img_alpha;
    public int img_position;
    public int watermark_open;

    public WatermarkInfoData(JSONObject jsonObject) {
        this.webinar_id = jsonObject.optString("webinar_id");
        this.img_url = jsonObject.optString("img_url");
        this.img_alpha = jsonObject.optInt("img_alpha");
        this.img_position = jsonObject.optInt("img_position");
        this.watermark_open = jsonObject.optInt("watermark_open");
    }

    /**
     * Leaves webinar_id and img_url null and the integers 0.
     */
    public WatermarkInfoData() {
    }
}
