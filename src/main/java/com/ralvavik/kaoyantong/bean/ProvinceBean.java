/*
 * Holds a numeric id, a name and a selection flag with plain accessors; id starts at 0 and
 * selected at false until the setters run, and nothing checks the values.
 */
package com.ralvavik.kaoyantong.bean;

public class ProvinceBean {

    private int id;
    private String name;
    private boolean selected;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
