/*
 * Holds one school entry: ids, name and alias, area and city codes with their nested objects, a
 * logo id with its picture object, several String lists and a list of sub-schools. The fields are
 * public as well as having getters and setters, so code can read or write them directly and skip
 * the accessors. The accessors add no logic either way.
 */
package com.ralvavik.kaoyantong.bean;

import java.util.List;

public class MainSchoolBean {

    public String alias;
    public SchoolAreaBean area;
    public SchoolPictureBean logo_picture;
    /**
     * The id and code fields are Integer, not int, so an absent value stays null instead of 0.
     * Unboxing one into an int, as in int id = bean.getSchool_id(), throws NullPointerException
     * when it is null.
     */
    public Integer parent_id;
    /**
     * school_area and school_city are Integer codes stored alongside the area and city objects,
     * and nothing keeps a code in step with its object.
     */
    public Integer school_area;
    public Integer school_city;
    public Integer school_id;
    /**
     * school_logo is an Integer stored next to the logo_picture object, and the two are set
     * independently.
     */
    public Integer school_logo;
    public String school_name;
    /**
     * The List<String> fields come in pairs, each with an _item partner. No code ties a list to
     * its partner's size or order, so matching them by index is only as sound as the data put into
     * them.
     */
    public List<String> school_system;
    public List<String> school_system_item;
    public List<String> school_type;
    public List<String> school_type_item;
    public List<String> school_zy;
    public List<String> school_zy_item;
    public List<SubSchoolBean> sub_school;
    public SchoolCityBean city;

    public String getAlias() {
        return alias;
    }

    public SchoolAreaBean getArea() {
        return area;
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

    public List<SubSchoolBean> getSub_school() {
        return sub_school;
    }

    public SchoolCityBean getCity() {
        return city;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setArea(SchoolAreaBean area) {
        this.area = area;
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

    public void setSub_school(List<SubSchoolBean> sub_school) {
        this.sub_school = sub_school;
    }

    public void setCity(SchoolCityBean city) {
        this.city = city;
    }
}
