/*
 * Describes a user's school entry: an id, an enrollment year, a text field, and a nested
 * SchoolBean holding an alias and a ParentSchoolBean with the school name.
 */
package com.ralvavik.kaoyantong.bean;

public class MySchoolBean {

    private int id;
    /**
     * enrollment_year is a plain int that defaults to 0; nothing checks its range.
     */
    private int enrollment_year;
    private String school_zy_text;
    private SchoolBean school;

    public int getId() {
        return id;
    }

    public int getEnrollment_year() {
        return enrollment_year;
    }

    public String getSchool_zy_text() {
        return school_zy_text;
    }

    public SchoolBean getSchool() {
        return school;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setEnrollment_year(int enrollment_year) {
        this.enrollment_year = enrollment_year;
    }

    public void setSchool_zy_text(String school_zy_text) {
        this.school_zy_text = school_zy_text;
    }

    public void setSchool(SchoolBean school) {
        this.school = school;
    }

    /**
     * Reaching the school name takes getSchool().getParent_school().getSchool_name(), and each
     * link is null until its setter runs, so every step needs a null check.
     */
    public static class SchoolBean {

        private String alias;
        private ParentSchoolBean parent_school;

        public String getAlias() {
            return alias;
        }

        public ParentSchoolBean getParent_school() {
            return parent_school;
        }

        public void setAlias(String alias) {
            this.alias = alias;
        }

        public void setParent_school(ParentSchoolBean parent_school) {
            this.parent_school = parent_school;
        }

        public static class ParentSchoolBean {

            private String school_name;

            public String getSchool_name() {
                return school_name;
            }

            public void setSchool_name(String school_name) {
                this.school_name = school_name;
            }
        }
    }
}
