/*
 * Holds one address record: an id, contact name and mobile, then province, city and area, each as
 * an id plus display text, two address strings and an int default flag. It is Serializable, so it
 * can travel in an Intent or Bundle. It declares no serialVersionUID, so adding, removing or
 * renaming a field changes the default one, and older serialized copies no longer read back.
 */
package com.ralvavik.kaoyantong.bean;

import java.io.Serializable;

public class AddressBean implements Serializable {

    private int id;
    private String name;
    private String mobile;
    /**
     * Each region level keeps its id and its display text side by side. This class never checks
     * that they match, so code that changes one should set the other too.
     */
    private int province_id;
    private String province_text;
    private int city_id;
    private String city_text;
    private int area_id;
    private String area_text;
    private String address_text;
    private String address_details;
    /**
     * An int, not a boolean; the class gives its values no meaning and does not limit how many
     * addresses carry it.
     */
    private int is_default;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public int getProvince_id() {
        return province_id;
    }

    public String getProvince_text() {
        return province_text;
    }

    public int getCity_id() {
        return city_id;
    }

    public String getCity_text() {
        return city_text;
    }

    public int getArea_id() {
        return area_id;
    }

    public String getArea_text() {
        return area_text;
    }

    public String getAddress_text() {
        return address_text;
    }

    public String getAddress_details() {
        return address_details;
    }

    public int getIs_default() {
        return is_default;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setProvince_id(int province_id) {
        this.province_id = province_id;
    }

    public void setProvince_text(String province_text) {
        this.province_text = province_text;
    }

    public void setCity_id(int city_id) {
        this.city_id = city_id;
    }

    public void setCity_text(String city_text) {
        this.city_text = city_text;
    }

    public void setArea_id(int area_id) {
        this.area_id = area_id;
    }

    public void setArea_text(String area_text) {
        this.area_text = area_text;
    }

    public void setAddress_text(String address_text) {
        this.address_text = address_text;
    }

    public void setAddress_details(String address_details) {
        this.address_details = address_details;
    }

    public void setIs_default(int is_default) {
        this.is_default = is_default;
    }
}
