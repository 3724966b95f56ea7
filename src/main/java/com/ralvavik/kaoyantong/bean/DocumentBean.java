/*
 * Describes one document entry: a category id, a name, a link and an upload time, all set and read
 * through plain accessors.
 */
package com.ralvavik.kaoyantong.bean;

public class DocumentBean {

    private int doc_cate_id;
    private String doc_name;
    /**
     * The link is held as a plain String; nothing here checks its form or whether it is empty.
     */
    private String doc_link;
    private String up_time;

    public int getDoc_cate_id() {
        return doc_cate_id;
    }

    public String getDoc_name() {
        return doc_name;
    }

    public String getDoc_link() {
        return doc_link;
    }

    public String getUp_time() {
        return up_time;
    }

    public void setDoc_cate_id(int doc_cate_id) {
        this.doc_cate_id = doc_cate_id;
    }

    public void setDoc_name(String doc_name) {
        this.doc_name = doc_name;
    }

    public void setDoc_link(String doc_link) {
        this.doc_link = doc_link;
    }

    public void setUp_time(String up_time) {
        this.up_time = up_time;
    }
}
