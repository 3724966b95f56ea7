/*
 * One search-history row: an id, the searched text and a long timestamp, with both a full
 * constructor and a no-argument one.
 */
package com.ralvavik.kaoyantong.dao.bean;

/**
 * One school-search term (unique) and when it was last searched; table SEARCH_HISTORY.
 */
public class SearchHistory {

    /**
     * Boxed Long, so it can hold null, unlike the primitive date.
     */
    private Long id;
    private String record;
    private long date;

    public SearchHistory(Long id, String record, long date) {
        this.id = id;
        this.record = record;
        this.date = date;
    }

    /**
     * Leaves every field at its default: id and record null, date 0.
     */
    public SearchHistory() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getRecord() {
        return record;
    }

    public void setRecord(String record) {
        this.record = record;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }
}
