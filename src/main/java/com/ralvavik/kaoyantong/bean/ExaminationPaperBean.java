/*
 * Holds an id, a name and a number for one exam paper, with plain getters and setters; the int
 * fields default to 0.
 */
package com.ralvavik.kaoyantong.bean;

public class ExaminationPaperBean {

    private int id;
    private String name;
    private int number;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getNumber() {
        return number;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(int number) {
        this.number = number;
    }
}
