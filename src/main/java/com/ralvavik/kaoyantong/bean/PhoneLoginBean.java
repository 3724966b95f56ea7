package com.ralvavik.kaoyantong.bean;

public class PhoneLoginBean {

    private LoginBean data;

    public LoginBean getData() {
        return data;
    }

    public void setData(LoginBean data) {
        this.data = data;
    }
}
