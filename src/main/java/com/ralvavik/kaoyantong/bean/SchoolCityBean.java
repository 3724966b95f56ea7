/*
 * Holds a single name string, null until setName is called.
 */
package com.ralvavik.kaoyantong.bean;

public class SchoolCityBean {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
