/*
 * Holds one sub-school entry and is used as the element type of SchoolInfoBean.sub_school, with
 * area and city records, a logo record, ids, a name and the same list groups as the parent school.
 * Every field is public as well as having a getter and setter, so values can change through either
 * path with nothing in between. Ids use boxed Integer, which lets an absent value stay null
 * instead of 0.
 */
package com.ralvavik.kaoyantong.bean;

import java.util.List;

public class SubSchoolBean {
    /**
     * Unlike SchoolInfoBean, which has an area object but no city object, this class carries both
     * records.
     */
    public SchoolAreaBean area;
    public SchoolCityBean city;
    public String alias;
    /**
     * Uses SchoolPictureBean, the same logo type as SchoolInfoBean, not the LogoPictureBean of
     * search results.
     */
    public SchoolPictureBean logo_picture;
    /**
     * Boxed Integer fields start as null. Assigning one to an int, as in int id =
     * bean.getSchool_id(), unboxes it and throws NullPointerException when it is null, so check
     * before unboxing.
     */
    public Integer parent_id;
    public Integer school_area;
    public Integer school_city;
    /**
     * Compare two Integer ids with equals, not ==. The == operator compares object identity and
     * matches reliably only for small cached values, so two equal ids such as 1000 can compare
     * false.
     */
    public Integer school_id;
    public Integer school_logo;
    public String school_name;
    /**
     * A single string next to the school_qrs_items list. They are set separately, and nothing
     * derives one from the other.
     */
    public String school_qrs;
    /**
     * As in SchoolInfoBean, each list group has a base list and an _item list, but this class has
     * no _other string.
     */
    public List<String> school_system;
    public List<String> school_system_item;
    public List<String> school_type;
    public List<String> school_type_item;
    public List<String> school_zy;
    public List<String> school_zy_item;
    public List<String> school_qrs_items;

    public String getAlias() {
        return alias;
    }

    public SchoolAreaBean getArea() {
        return area;
    }

    public SchoolCityBean getCity() {
        return city;
    }

    public SchoolPictureBean getLogo_picture() {
        return logo_picture;
    }

    public Integer getParent_id() {
        return parent_id;
    }

    public Integer getSchool_area() {
        return school_area;
    }

    public Integer getSchool_city() {
        return school_city;
    }

    public Integer getSchool_id() {
        return school_id;
    }

    public Integer getSchool_logo() {
        return school_logo;
    }

    public String getSchool_name() {
        return school_name;
    }

    public String getSchool_qrs() {
        return school_qrs;
    }

    public List<String> getSchool_qrs_items() {
        return school_qrs_items;
    }

    public List<String> getSchool_system() {
        return school_system;
    }

    public List<String> getSchool_system_item() {
        return school_system_item;
    }

    public List<String> getSchool_type() {
        return school_type;
    }

    public List<String> getSchool_type_item() {
        return school_type_item;
    }

    public List<String> getSchool_zy() {
        return school_zy;
    }

    public List<String> getSchool_zy_item() {
        return school_zy_item;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setArea(SchoolAreaBean area) {
        this.area = area;
    }

    public void setCity(SchoolCityBean city) {
        this.city = city;
    }

    public void setLogo_picture(SchoolPictureBean logo_picture) {
        this.logo_picture = logo_picture;
    }

    public void setParent_id(Integer parent_id) {
        this.parent_id = parent_id;
    }

    public void setSchool_area(Integer school_area) {
        this.school_area = school_area;
    }

    public void setSchool_city(Integer school_city) {
        this.school_city = school_city;
    }

    public void setSchool_id(Integer school_id) {
        this.school_id = school_id;
    }

    public void setSchool_logo(Integer school_logo) {
        this.school_logo = school_logo;
    }

    public void setSchool_name(String school_name) {
        this.school_name = school_name;
    }

    public void setSchool_qrs(String school_qrs) {
        this.school_qrs = school_qrs;
    }

    public void setSchool_qrs_items(List<String> school_qrs_items) {
        this.school_qrs_items = school_qrs_items;
    }

    public void setSchool_system(List<String> school_system) {
        this.school_system = school_system;
    }

    public void setSchool_system_item(List<String> school_system_item) {
        this.school_system_item = school_system_item;
    }

    public void setSchool_type(List<String> school_type) {
        this.school_type = school_type;
    }

    public void setSchool_type_item(List<String> school_type_item) {
        this.school_type_item = school_type_item;
    }

    public void setSchool_zy(List<String> school_zy) {
        this.school_zy = school_zy;
    }

    public void setSchool_zy_item(List<String> school_zy_item) {
        this.school_zy_item = school_zy_item;
    }
}
