/*
 * Holds admission details as strings: education system, enrollment quota, is_adjust, is_interview
 * and tuition, plus a list of strings in school_auth_text.
 */
package com.ralvavik.kaoyantong.bean;

import java.util.List;

public class RecruitBean {

    private String education_system;
    private String enrollment_quota;
    /**
     * is_adjust and is_interview are Strings, not booleans, so callers compare text values rather
     * than test a flag.
     */
    private String is_adjust;
    private String is_interview;
    private String tuition;
    /**
     * school_auth_text stays null until set, and the getter returns the same list reference, so
     * edits made by a caller change this bean.
     */
    private List<String> school_auth_text;

    public String getEducation_system() {
        return education_system;
    }

    public String getEnrollment_quota() {
        return enrollment_quota;
    }

    public String getIs_adjust() {
        return is_adjust;
    }

    public String getIs_interview() {
        return is_interview;
    }

    public String getTuition() {
        return tuition;
    }

    public List<String> getSchool_auth_text() {
        return school_auth_text;
    }

    public void setEducation_system(String education_system) {
        this.education_system = education_system;
    }

    public void setEnrollment_quota(String enrollment_quota) {
        this.enrollment_quota = enrollment_quota;
    }

    public void setIs_adjust(String is_adjust) {
        this.is_adjust = is_adjust;
    }

    public void setIs_interview(String is_interview) {
        this.is_interview = is_interview;
    }

    public void setTuition(String tuition) {
        this.tuition = tuition;
    }

    public void setSchool_auth_text(List<String> school_auth_text) {
        this.school_auth_text = school_auth_text;
    }
}
