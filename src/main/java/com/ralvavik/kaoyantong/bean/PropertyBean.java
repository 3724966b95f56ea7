/*
 * Holds a name/value pair plus a selection flag as mutable state with plain getters and setters;
 * nothing validates input, and selected starts false until set.
 */
package com.ralvavik.kaoyantong.bean;

public class PropertyBean {

    private String name;
    private String value;
    private boolean selected;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
