/*
 * Parses a document-list response into total, request_id and a list of DetailBean entries. Each
 * entry is built from one element of the list array.
 */
package com.pelvador.vhss.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class DocListInfoData implements Serializable {
    public int total;

    public List<DetailBean> list;

    public String request_id;
    public DocListInfoData(){}
    public DocListInfoData(JSONObject object){
        // total is read as sent, not counted from the list. It is 0 when absent or not numeric.
        total = object.optInt("total");
        request_id = object.optString("request_id");
        JSONArray array = object.optJSONArray("list");
        // list stays null when the key is missing or is not an array, and is empty for [].
        if (array != null){
            list = new ArrayList<>();
            for (int i = 0;i < array.length();i++){
                list.add(new DetailBean(array.optJSONObject(i)));
            }
        }
    }

    public static class DetailBean implements Serializable {
        /**
         * id : 4871
         * document_id : 60ea07cfcbedb96bf66f5b9e
         * webinar_id : 60d8562fcbedb95bad309582
         * file_name : 美印感染率
         * hash : Fh6oc5r0TSljTWFmJCSF_1yhubP0
         * ext : png
         * page : 0
         * size : 2
         * created_at : 1625737167
         * converted_page_jpeg : 18椭圆形复制 2bc35876906f693ae48c4294be151bba_01
         * updated_at : 0
         * status_jpeg : 1
         * status : 0
         */

        public String id;
        public String document_id;
        public String webinar_id;
        public String file_name;
        public String hash;
        public String ext;
        /**
         * page, size and status are the only int fields. optInt accepts a number or a numeric
         * string, so "page":"3" gives 3; anything else gives 0, the same as an explicit 0.
         */
        public int page;
        public int size;
        /**
         * created_at and updated_at are kept as text, so numeric timestamps must be parsed before
         * they are compared.
         */
        public String created_at;
        public String converted_page_jpeg;
        public String updated_at;
        public String status_jpeg;
        public int status;

        public DetailBean(){}
        public DetailBean(JSONObject object){
            id = object.optString("id");
            document_id = object.optString("document_id");
            webinar_id = object.optString("webinar_id");
            file_name = object.optString("file_name");
            hash = object.optString("hash");
            ext = object.optString("ext");
            page = object.optInt("page");
            size = object.optInt("size");
            created_at = object.optString("created_at");
            converted_page_jpeg = object.optString("converted_page_jpeg");
            updated_at = object.optString("updated_at");
            status_jpeg = object.optString("status_jpeg");
            status = object.optInt("status");
        }
    }
}
