/*
 * Holds one boolean select flag, false until setSelect is called.
 */
package com.ralvavik.kaoyantong.bean;

public class SelectBean {

    private boolean select;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
