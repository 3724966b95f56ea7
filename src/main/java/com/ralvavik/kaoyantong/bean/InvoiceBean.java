/*
 * Collects the data for one invoice request: the source module and id, the invoice type, title and
 * tax fields, contact details, region ids, address, sender and bank fields. Getters and setters
 * only store values. toString is the one method with logic, rendering every field in a single
 * brace-delimited string.
 */
package com.ralvavik.kaoyantong.bean;

public class InvoiceBean {

    /**
     * module : order
     * module_id : 195
     * invoice_type : 1
     * price : 20.00
     * title_type : 1
     * invoice_title :
     * invoice_content : 2
     * invoice_name :
     * tax_no : 4555
     * is_paper : 0
     * telphone :
     * email :
     * province_id : 110000
     * city_id : 110100
     * area_id : 110115
     * address :
     * company_address : 无
     * company_telphone :
     * bank_name : 招商银行
     * bank_account : 1111
     */
    private int invoice_type;
    private String price;
    private int title_type;
    private String invoice_title;
    /**
     * invoice_content is text even though the sample value is 2.
     */
    private String invoice_content;
    private String invoice_name;
    private String tax_no;
    private String telphone;

    private String module;
    /**
     * module_id is stored as text although the sample value is numeric.
     */
    private String module_id;
    /**
     * is_paper is an int flag that is not interpreted here. It defaults to 0.
     */
    private int is_paper;
    private String email;
    /**
     * province_id, city_id and area_id are three separate ints. Nothing checks that the city lies
     * inside the province or the area inside the city.
     */
    private int province_id;
    private int city_id;
    private int area_id;
    private String address;
    private String company_address;
    private String company_telphone;
    private String bank_name;
    private String bank_account;
    /**
     * send_name and send_mobile are fields that the sample block does not list. They have
     * accessors and appear in toString like the rest.
     */
    private String send_name;
    private String send_mobile;

    public String getAddress() {
        return address;
    }

    public int getArea_id() {
        return area_id;
    }

    public String getBank_account() {
        return bank_account;
    }

    public String getBank_name() {
        return bank_name;
    }

    public int getCity_id() {
        return city_id;
    }

    public String getCompany_address() {
        return company_address;
    }

    public String getCompany_telphone() {
        return company_telphone;
    }

    public String getEmail() {
        return email;
    }

    public String getModule() {
        return module;
    }

    public String getModule_id() {
        return module_id;
    }

    public int getProvince_id() {
        return province_id;
    }

    public String getSend_mobile() {
        return send_mobile;
    }

    public String getSend_name() {
        return send_name;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setArea_id(int area_id) {
        this.area_id = area_id;
    }

    public void setBank_account(String bank_account) {
        this.bank_account = bank_account;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public void setCity_id(int city_id) {
        this.city_id = city_id;
    }

    public void setCompany_address(String company_address) {
        this.company_address = company_address;
    }

    public void setCompany_telphone(String company_telphone) {
        this.company_telphone = company_telphone;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setModule_id(String module_id) {
        this.module_id = module_id;
    }

    public void setProvince_id(int province_id) {
        this.province_id = province_id;
    }

    public void setSend_mobile(String send_mobile) {
        this.send_mobile = send_mobile;
    }

    public void setSend_name(String send_name) {
        this.send_name = send_name;
    }

    public String getInvoice_content() {
        return invoice_content;
    }

    public String getInvoice_title() {
        return invoice_title;
    }

    public int getInvoice_type() {
        return invoice_type;
    }

    public int getIs_paper() {
        return is_paper;
    }

    public String getTelphone() {
        return telphone;
    }

    public int getTitle_type() {
        return title_type;
    }

    public String getPrice() {
        return price;
    }

    public String getTax_no() {
        return tax_no;
    }

    public String getInvoice_name() {
        return invoice_name;
    }

    public void setInvoice_content(String invoice_content) {
        this.invoice_content = invoice_content;
    }

    public void setInvoice_title(String invoice_title) {
        this.invoice_title = invoice_title;
    }

    public void setInvoice_type(int invoice_type) {
        this.invoice_type = invoice_type;
    }

    public void setIs_paper(int is_paper) {
        this.is_paper = is_paper;
    }

    public void setTelphone(String telphone) {
        this.telphone = telphone;
    }

    public void setTitle_type(int title_type) {
        this.title_type = title_type;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setTax_no(String tax_no) {
        this.tax_no = tax_no;
    }

    public void setInvoice_name(String invoice_name) {
        this.invoice_name = invoice_name;
    }

    /**
     * Builds a string of all 22 fields in a fixed order that starts with module and module_id and
     * differs from the declaration order. String fields are wrapped in single quotes and int
     * fields are not. A null String prints as 'null', and values are inserted verbatim with no
     * escaping, so the output is not JSON. Example: module "order", module_id "195", invoice_type
     * 1 gives "{module='order', module_id='195', invoice_type=1, ...}".
     */
    @Override
    public String toString() {
        return "{" +
                "module='" + module + '\'' +
                ", module_id='" + module_id + '\'' +
                ", invoice_type=" + invoice_type +
                ", price='" + price + '\'' +
                ", title_type=" + title_type +
                ", invoice_title='" + invoice_title + '\'' +
                ", invoice_content='" + invoice_content + '\'' +
                ", invoice_name='" + invoice_name + '\'' +
                ", tax_no='" + tax_no + '\'' +
                ", is_paper=" + is_paper +
                ", telphone='" + telphone + '\'' +
                ", email='" + email + '\'' +
                ", province_id=" + province_id +
                ", city_id=" + city_id +
                ", area_id=" + area_id +
                ", address='" + address + '\'' +
                ", send_name='" + send_name + '\'' +
                ", send_mobile='" + send_mobile + '\'' +
                ", company_address='" + company_address + '\'' +
                ", company_telphone='" + company_telphone + '\'' +
                ", bank_name='" + bank_name + '\'' +
                ", bank_account='" + bank_account + '\'' +
                '}';
    }
}
