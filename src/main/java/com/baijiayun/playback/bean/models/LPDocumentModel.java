/*
 * Gson model of a document: its identity, base url, page information and the list of pages, with
 * snake_case JSON keys mapped by SerializedName.
 */
package com.baijiayun.playback.bean.models;

import com.google.gson.annotations.SerializedName;

public class LPDocumentModel {
    public String id;
    public String name;
    public String number;
    public String ext;
    @SerializedName("ppt_url")
    public String pptUrl;
    @SerializedName("page_info")
    public PageInfo pageInfoModel;
    /**
     * page_list holds each page's own width, height and url, next to the document-wide values in
     * page_info.
     */
    @SerializedName("page_list")
    public PageItem[] pageList;

    public static class PageInfo {
        @SerializedName("is_doc")
        public boolean isDoc;
        @SerializedName("is_h5")
        public boolean isH5Doc;
        @SerializedName("total_pages")
        public int totalPages;
        public int width;
        public int height;
        public String url;
        @SerializedName("url_prefix")
        public String urlPrefix;
        @SerializedName("page_ids")
        public int[] pageIds;
    }

    public static class PageItem {
        public int width;
        public int height;
        public String url;
    }
}
