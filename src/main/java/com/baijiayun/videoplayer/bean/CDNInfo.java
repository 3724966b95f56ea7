/*
 * Gson-mapped stream entry holding a url, its enc_url form and a cdn label.
 */
package com.baijiayun.videoplayer.bean;

import com.google.gson.annotations.SerializedName;

public class CDNInfo {
    public String url;
    @SerializedName("enc_url")
    public String encUrl;
    public String cdn;
}
