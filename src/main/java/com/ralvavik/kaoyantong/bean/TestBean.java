/*
 * Holds a selectable item with an id, a title, an optional subtitle, up to four extra strings s1
 * to s4 and a selection flag, and it can be written with Java serialization. The constructors fill
 * prefixes of that field order, and the setters can change any field afterwards, including the
 * flag.
 */
package com.ralvavik.kaoyantong.bean;

import java.io.Serializable;

public class TestBean implements Serializable{
    private int id;
    private String title;
    private String subtitle;
    private String s1;
    private String s2;
    private String s3;
    private String s4;
    /**
     * Because the field is named isSelect, its accessors are isSelect() and setSelect(boolean),
     * which bean-style tools read as a boolean property named select.
     */
    private boolean isSelect;

    public int getId() {
        return id;
    }

    public String getS1() {
        return s1;
    }

    public String getS2() {
        return s2;
    }

    public String getS3() {
        return s3;
    }

    public String getS4() {
        return s4;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setS1(String s1) {
        this.s1 = s1;
    }

    public void setS2(String s2) {
        this.s2 = s2;
    }

    public void setS3(String s3) {
        this.s3 = s3;
    }

    public void setS4(String s4) {
        this.s4 = s4;
    }

    public void setSelect(boolean select) {
        // No this. prefix is needed here because the parameter is named select, not isSelect, so
        // the bare name refers to the field.
        isSelect = select;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Each constructor sets id, title and the flag, plus a growing prefix of subtitle, s1, s2, s3
     * and s4; any string not passed stays null. For example, new TestBean(1, "A", "B", "x", false)
     * leaves s2, s3 and s4 null, and no constructor sets s1 without also setting subtitle.
     */
    public TestBean(int id, String title, boolean isSelect) {
        super();
        this.id = id;
        this.title = title;
        this.isSelect = isSelect;
    }

    public TestBean(int id, String title, String subtitle, boolean isSelect) {
        super();
        this.id = id;
        this.title = title;
        this.subtitle = subtitle;
        this.isSelect = isSelect;
    }

    public TestBean(int id, String title, String subtitle, String s1, boolean isSelect) {
        super();
        this.id = id;
        this.title = title;
        this.subtitle = subtitle;
        this.s1 = s1;
        this.isSelect = isSelect;
    }

    public TestBean(int id, String title, String subtitle, String s1, String s2, boolean isSelect) {
        super();
        this.id = id;
        this.title = title;
        this.subtitle = subtitle;
        this.s1 = s1;
        this.s2 = s2;
        this.isSelect = isSelect;
    }

    public TestBean(int id, String title, String subtitle, String s1, String s2, String s3, boolean isSelect) {
        super();
        this.id = id;
        this.title = title;
        this.subtitle = subtitle;
        this.s1 = s1;
        this.s2 = s2;
        this.s3 = s3;
        this.isSelect = isSelect;
    }

    public TestBean(int id, String title, String subtitle, String s1, String s2, String s3, String s4, boolean isSelect) {
        super();
        this.id = id;
        this.title = title;
        this.subtitle = subtitle;
        this.s1 = s1;
        this.s2 = s2;
        this.s3 = s3;
        this.s4 = s4;
        this.isSelect = isSelect;
    }

    /**
     * Leaves id at 0, every string null and the flag false, so an empty instance can be created
     * and then filled through the setters.
     */
    public TestBean() {
        super();
    }
}
