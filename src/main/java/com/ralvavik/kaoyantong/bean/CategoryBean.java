/*
 * Holds an id, a name and a select flag, built through a three-argument constructor. Declaring
 * that constructor removes Java's implicit no-argument one, so every instance must be built with
 * all three values.
 */
package com.ralvavik.kaoyantong.bean;

public class CategoryBean {

    private int id;
    private String name;
    private boolean select;

    public CategoryBean(int id, String name, boolean select) {
        this.id = id;
        this.name = name;
        this.select = select;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
