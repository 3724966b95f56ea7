/*
 * Holds one entry of an express list as plain fields with getters and setters. Its only logic is
 * in the tracking-number getter, which swaps a missing value for fixed placeholder text when it is
 * read.
 */
package com.ralvavik.kaoyantong.bean;

public class ExpressListBean {
    /**
     * "id":1,
     * "express_number":"123432",
     * "good_name":"商品名称",
     * "updated_at":""
     */

    private int id;
    private String express_number;
    private String good_name;
    private String updated_at;

    /**
     * Null and the empty string both return the fixed placeholder. The field still keeps whatever
     * was set. A blank value such as " " is not empty, so it comes back unchanged.
     */
    public String getExpress_number() {
        if (express_number == null || express_number.isEmpty()) {
            return "暂无快递单号";
        } else {
            return express_number;
        }
    }

    public String getGood_name() {
        return good_name;
    }

    public int getId() {
        return id;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setExpress_number(String express_number) {
        this.express_number = express_number;
    }

    public void setGood_name(String good_name) {
        this.good_name = good_name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }
}
