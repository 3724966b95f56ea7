/*
 * One consumption entry with name, paid_amount and updated_at, all Strings. Amounts and times pass
 * through as text without parsing, formatting or validation, and each is null until set.
 */
package com.ralvavik.kaoyantong.bean;

public class ConsumptionListBean {

    private String name;
    private String paid_amount;
    private String updated_at;

    public String getName() {
        return name;
    }

    public String getPaid_amount() {
        return paid_amount;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPaid_amount(String paid_amount) {
        this.paid_amount = paid_amount;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }
}
