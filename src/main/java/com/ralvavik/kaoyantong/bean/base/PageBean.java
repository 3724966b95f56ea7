package com.ralvavik.kaoyantong.bean.base;

import com.google.gson.annotations.SerializedName;

/**
 * One page of a paged list: JSON fields current_page, last_page, total and data.
 */
public class PageBean<T> {

    @SerializedName("current_page")
    private int currentPage;
    private int last_page;
    private int total;
    private T data;

    public int getCurrentPage() {
        return currentPage;
    }

    public int getLast_page() {
        return last_page;
    }

    public int getTotal() {
        return total;
    }

    public T getData() {
        return data;
    }
}
