/*
 * Holds one school's record as plain mutable state: each field has a getter that returns it and a
 * setter that replaces it, with no checks, defaults or derived values. Nested records for the
 * area, the pictures, the recruitment details and the sub-schools are held as other bean types, so
 * a full school is a small tree of these objects. Five fields are public, so other code can write
 * them without going through the setters. When tracing a change, both paths must be kept in mind.
 */
package com.ralvavik.kaoyantong.bean;

import java.util.List;

public class SchoolInfoBean {

    private String alias;
    /**
     * Object field that stays null until setArea is called, so readers must check it before
     * dereferencing.
     */
    private SchoolAreaBean area;
    private String baidu_url;
    /**
     * Public, like school_pictures, school_qrs, school_qrs_items and sub_school, so any code can
     * assign it directly and a breakpoint on setFocus_member_count will not catch every write. An
     * unset int reads as 0, which cannot be told apart from a real count of zero.
     */
    public int focus_member_count;
    /**
     * A full picture record kept apart from the int school_logo. Nothing here keeps the two
     * consistent, so updating one leaves the other as it was.
     */
    private SchoolPictureBean logo_picture;
    private String major;
    private int parent_id;
    /**
     * Same type as logo_picture, and likewise independent of the string school_pic.
     */
    private SchoolPictureBean pic_picture;
    private String pinyin_1;
    private RecruitBean recruit;
    /**
     * Primitive ints default to 0, so for school_area, school_city, school_id and school_logo an
     * unset value and a stored 0 look the same.
     */
    private int school_area;
    private int school_city;
    private int school_id;
    private int school_logo;
    private String school_name;
    private String school_pic;
    /**
     * List fields are stored and returned by reference. The setter keeps the caller's list and the
     * getter hands the same list back, so mutating a returned list changes this bean's contents
     * too.
     */
    public List<SchoolPictureBean> school_pictures;
    public String school_qrs;
    public List<String> school_qrs_items;
    /**
     * The system, type and zy groups each come as a list, a parallel _item list and an _other
     * string. They are set independently, and no code checks that the lists line up in length or
     * order.
     */
    private List<String> school_system;
    private List<String> school_system_item;
    private String school_system_other;
    private String school_theme;
    private List<String> school_type;
    private List<String> school_type_item;
    private String school_type_other;
    private List<String> school_zy;
    private List<String> school_zy_item;
    private String school_zy_other;
    /**
     * Plain int; nothing in this class sorts by it or limits its range.
     */
    private int sort;
    private int status;
    /**
     * Public list of nested sub-school records, each a SubSchoolBean whose ids are boxed Integer
     * values rather than the int ids used in this class.
     */
    public List<SubSchoolBean> sub_school;
    /**
     * Kept as a string, so any time arithmetic requires the caller to parse it.
     */
    private String time;

    public String getAlias() {
        return alias;
    }

    public SchoolAreaBean getArea() {
        return area;
    }

    public String getBaidu_url() {
        return baidu_url;
    }

    public int getFocus_member_count() {
        return focus_member_count;
    }

    public SchoolPictureBean getLogo_picture() {
        return logo_picture;
    }

    public String getMajor() {
        return major;
    }

    public int getParent_id() {
        return parent_id;
    }

    public SchoolPictureBean getPic_picture() {
        return pic_picture;
    }

    public String getPinyin_1() {
        return pinyin_1;
    }

    public RecruitBean getRecruit() {
        return recruit;
    }

    public int getSchool_area() {
        return school_area;
    }

    public int getSchool_city() {
        return school_city;
    }

    public int getSchool_id() {
        return school_id;
    }

    public int getSchool_logo() {
        return school_logo;
    }

    public String getSchool_name() {
        return school_name;
    }

    public String getSchool_pic() {
        return school_pic;
    }

    /**
     * Returns the live list, or null if it was never set, so callers should check before
     * iterating.
     */
    public List<SchoolPictureBean> getSchool_pictures() {
        return school_pictures;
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

    public String getSchool_system_other() {
        return school_system_other;
    }

    public String getSchool_theme() {
        return school_theme;
    }

    public List<String> getSchool_type() {
        return school_type;
    }

    public List<String> getSchool_type_item() {
        return school_type_item;
    }

    public String getSchool_type_other() {
        return school_type_other;
    }

    public List<String> getSchool_zy() {
        return school_zy;
    }

    public List<String> getSchool_zy_item() {
        return school_zy_item;
    }

    public String getSchool_zy_other() {
        return school_zy_other;
    }

    public int getSort() {
        return sort;
    }

    public int getStatus() {
        return status;
    }

    public List<SubSchoolBean> getSub_school() {
        return sub_school;
    }

    public String getTime() {
        return time;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setArea(SchoolAreaBean area) {
        this.area = area;
    }

    public void setBaidu_url(String baidu_url) {
        this.baidu_url = baidu_url;
    }

    public void setFocus_member_count(int focus_member_count) {
        this.focus_member_count = focus_member_count;
    }

    public void setLogo_picture(SchoolPictureBean logo_picture) {
        this.logo_picture = logo_picture;
    }

    public void setMajor(String major) {
        this.major = major;
    }

    public void setParent_id(int parent_id) {
        this.parent_id = parent_id;
    }

    public void setPic_picture(SchoolPictureBean pic_picture) {
        this.pic_picture = pic_picture;
    }

    public void setPinyin_1(String pinyin_1) {
        this.pinyin_1 = pinyin_1;
    }

    public void setRecruit(RecruitBean recruit) {
        this.recruit = recruit;
    }

    public void setSchool_area(int school_area) {
        this.school_area = school_area;
    }

    public void setSchool_city(int school_city) {
        this.school_city = school_city;
    }

    public void setSchool_id(int school_id) {
        this.school_id = school_id;
    }

    public void setSchool_logo(int school_logo) {
        this.school_logo = school_logo;
    }

    public void setSchool_name(String school_name) {
        this.school_name = school_name;
    }

    public void setSchool_pic(String school_pic) {
        this.school_pic = school_pic;
    }

    /**
     * Stores the given reference without copying it, so later changes the caller makes to that
     * list show through this bean.
     */
    public void setSchool_pictures(List<SchoolPictureBean> school_pictures) {
        this.school_pictures = school_pictures;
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

    public void setSchool_system_other(String school_system_other) {
        this.school_system_other = school_system_other;
    }

    public void setSchool_theme(String school_theme) {
        this.school_theme = school_theme;
    }

    public void setSchool_type(List<String> school_type) {
        this.school_type = school_type;
    }

    public void setSchool_type_item(List<String> school_type_item) {
        this.school_type_item = school_type_item;
    }

    public void setSchool_type_other(String school_type_other) {
        this.school_type_other = school_type_other;
    }

    public void setSchool_zy(List<String> school_zy) {
        this.school_zy = school_zy;
    }

    public void setSchool_zy_item(List<String> school_zy_item) {
        this.school_zy_item = school_zy_item;
    }

    public void setSchool_zy_other(String school_zy_other) {
        this.school_zy_other = school_zy_other;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSub_school(List<SubSchoolBean> sub_school) {
        this.sub_school = sub_school;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
