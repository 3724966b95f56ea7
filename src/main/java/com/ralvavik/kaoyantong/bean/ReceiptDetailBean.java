/*
 * Holds the full set of fields for one receipt: id, price, payment and pay-type items, names,
 * reason, handler, remark, image and invoice link strings, an int invoice_status and a time
 * string. Every field is private with one getter and one setter that store and return values
 * unchanged.
 */
package com.ralvavik.kaoyantong.bean;

public class ReceiptDetailBean {

    private int id;
    /**
     * price is kept as a String, so no rounding happens here; any arithmetic on it needs an
     * explicit parse by the caller.
     */
    private String price;
    private String payment_item;
    private String payment_name;
    private String pay_type_item;
    private String receipt_name;
    private String receipt_reason;
    private String handler;
    private String remark;
    /**
     * signet_image and invoice_url are plain strings; nothing here checks that they are
     * well-formed.
     */
    private String signet_image;
    private String invoice_url;
    /**
     * invoice_status is a bare int with no named constants in this class and defaults to 0 before
     * setInvoice_status runs, so callers compare raw values.
     */
    private int invoice_status;
    /**
     * time is a String and is neither parsed nor formatted by this class.
     */
    private String time;

    public int getId() {
        return id;
    }

    public String getPrice() {
        return price;
    }

    public String getPayment_item() {
        return payment_item;
    }

    public String getPayment_name() {
        return payment_name;
    }

    public String getPay_type_item() {
        return pay_type_item;
    }

    public String getReceipt_name() {
        return receipt_name;
    }

    public String getReceipt_reason() {
        return receipt_reason;
    }

    public String getHandler() {
        return handler;
    }

    public String getRemark() {
        return remark;
    }

    public String getSignet_image() {
        return signet_image;
    }

    public String getInvoice_url() {
        return invoice_url;
    }

    public int getInvoice_status() {
        return invoice_status;
    }

    public String getTime() {
        return time;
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

    public void setPayment_name(String payment_name) {
        this.payment_name = payment_name;
    }

    public void setPay_type_item(String pay_type_item) {
        this.pay_type_item = pay_type_item;
    }

    public void setReceipt_name(String receipt_name) {
        this.receipt_name = receipt_name;
    }

    public void setReceipt_reason(String receipt_reason) {
        this.receipt_reason = receipt_reason;
    }

    public void setHandler(String handler) {
        this.handler = handler;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSignet_image(String signet_image) {
        this.signet_image = signet_image;
    }

    public void setInvoice_url(String invoice_url) {
        this.invoice_url = invoice_url;
    }

    public void setInvoice_status(int invoice_status) {
        this.invoice_status = invoice_status;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
