/*
 * Holds one school as returned by a search: ids, name, alias, type and system lists, a city record
 * and a logo record, each with a plain getter and setter. The logo uses the nested LogoPictureBean
 * rather than SchoolPictureBean, so search results and full school records keep their logos in
 * different shapes. Lists are stored and handed back by reference, with no copying.
 */
package com.ralvavik.kaoyantong.bean;

import java.util.List;

/**
 * 搜索学校
 */
public class SearchSchoolBean {

    private int school_id;
    private String school_name;
    /**
     * An int logo reference kept alongside the logo_picture object; nothing ties the two together.
     */
    private int school_logo;
    private List<String> school_type;
    private String alias;
    private int parent_id;
    /**
     * Null until it is set, so a caller reading city fields must check it first.
     */
    private SchoolCityBean city;
    private LogoPictureBean logo_picture;
    private List<String> school_type_item;
    private List<String> school_system_item;
    private List<String> school_zy_item;
    /**
     * Only the _item form of the qrs list is kept here; unlike SchoolInfoBean, there is no plain
     * school_qrs string.
     */
    private List<String> school_qrs_items;

    public String getAlias() {
        return alias;
    }

    public SchoolCityBean getCity() {
        return city;
    }

    public LogoPictureBean getLogo_picture() {
        return logo_picture;
    }

    public int getParent_id() {
        return parent_id;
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

    public List<String> getSchool_qrs_items() {
        return school_qrs_items;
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

    /**
     * Declared after the getters, which Java allows anywhere in the class body. It behaves like
     * the other private fields and starts as null.
     */
    private List<String> school_zy;

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setCity(SchoolCityBean city) {
        this.city = city;
    }

    public void setLogo_picture(LogoPictureBean logo_picture) {
        this.logo_picture = logo_picture;
    }

    public void setParent_id(int parent_id) {
        this.parent_id = parent_id;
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

    public void setSchool_qrs_items(List<String> school_qrs_items) {
        this.school_qrs_items = school_qrs_items;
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

    /**
     * An inner class, not a static one, so each instance holds a reference to an enclosing
     * SearchSchoolBean. Code outside this class needs an outer instance to create one, as in
     * outer.new LogoPictureBean().
     */
    public class LogoPictureBean {
        private int id;
        private int isoss;
        private String path;
        private String path_text;
        /**
         * A String here, while SchoolPictureBean keeps create_time as an int, so values move
         * between the two types only through conversion.
         */
        private String create_time;

        public String getCreate_time() {
            return create_time;
        }

        public int getId() {
            return id;
        }

        public int getIsoss() {
            return isoss;
        }

        public String getPath() {
            return path;
        }

        public String getPath_text() {
            return path_text;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsoss(int isoss) {
            this.isoss = isoss;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public void setPath_text(String path_text) {
            this.path_text = path_text;
        }
    }
}
