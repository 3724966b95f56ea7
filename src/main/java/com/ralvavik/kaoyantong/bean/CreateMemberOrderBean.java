/*
 * Carries a single int id, which stays 0 until setId is called.
 */
package com.ralvavik.kaoyantong.bean;

public class CreateMemberOrderBean {

    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
