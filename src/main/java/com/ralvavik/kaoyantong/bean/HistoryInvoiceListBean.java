/*
 * Holds one row of invoice history: id, title, price text, an int status code and an update time,
 * each with a plain getter and setter.
 */
package com.ralvavik.kaoyantong.bean;

public class HistoryInvoiceListBean {

    /**
     * id : 14
     * invoice_title :
     * price : 20.00
     * invoice_status : 4
     * updated_at :
     */

    private int id;
    private String invoice_title;
    /**
     * The price is kept as text such as "20.00". Any sum or comparison needs a parse into a
     * numeric type.
     */
    private String price;
    /**
     * invoice_status is an int code that this class does not interpret. It defaults to 0 when
     * never set.
     */
    private int invoice_status;
    private String updated_at;

    public int getId() {
        return id;
    }

    public int getInvoice_status() {
        return invoice_status;
    }

    public String getInvoice_title() {
        return invoice_title;
    }

    public String getPrice() {
        return price;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInvoice_status(int invoice_status) {
        this.invoice_status = invoice_status;
    }

    public void setInvoice_title(String invoice_title) {
        this.invoice_title = invoice_title;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }
}
