/*
 * Holds an exam name and an int status. status defaults to 0 and has no range check here.
 */
package com.ralvavik.kaoyantong.bean;

public class CourseExamBean {

    private String name;
    private int status;

    public String getName() {
        return name;
    }

    public int getStatus() {
        return status;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
