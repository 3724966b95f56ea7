/*
 * Pairs a month with a total, both kept as text, so summing or sorting them needs parsing by
 * callers.
 */
package com.ralvavik.kaoyantong.bean;

public class IncomeBean {

    private String month;
    private String total;

    public String getMonth() {
        return month;
    }

    public String getTotal() {
        return total;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
