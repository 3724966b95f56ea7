/*
 * Holds a receipt summary with id, price, payment item, reason and an updated_at string; it shares
 * those names with ReceiptDetailBean but is a separate class with no conversion between the two.
 */
package com.ralvavik.kaoyantong.bean;

public class ReceiptListBean {

    private int id;
    /**
     * price and updated_at stay Strings here, so sorting or summing them needs parsing by the
     * caller.
     */
    private String price;
    private String payment_item;
    private String receipt_reason;
    private String updated_at;

    public int getId() {
        return id;
    }

    public String getPrice() {
        return price;
    }

    public String getPayment_item() {
        return payment_item;
    }

    public String getReceipt_reason() {
        return receipt_reason;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPayment_item(String payment_item) {
        this.payment_item = payment_item;
    }

    public void setReceipt_reason(String receipt_reason) {
        this.receipt_reason = receipt_reason;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }
}
