/*
 * Holds a name and a text string with plain accessors; both are null until set, and nothing checks
 * them.
 */
package com.ralvavik.kaoyantong.bean;

public class SchoolAreaBean {

    private String name;
    private String text;

    public String getName() {
        return name;
    }

    public String getText() {
        return text;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setText(String text) {
        this.text = text;
    }
}
