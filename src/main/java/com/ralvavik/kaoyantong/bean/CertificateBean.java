package com.ralvavik.kaoyantong.bean;

public class CertificateBean {

    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
