/*
 * Holds a login response: two token Strings, the mobile number, an is_new int and the user id.
 */
package com.ralvavik.kaoyantong.bean;

public class LoginBean {

    private String access_token;
    private String mobile;
    private String token;
    /**
     * is_new is an int and reads 0 if never set.
     */
    private int is_new;
    /**
     * user_id is a String here but an int in LianBaoOrderInfoBean, so comparing them needs a
     * conversion.
     */
    private String user_id;

    public String getAccess_token() {
        return access_token;
    }

    public int getIs_new() {
        return is_new;
    }

    public String getMobile() {
        return mobile;
    }

    public String getToken() {
        return token;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setIs_new(int is_new) {
        this.is_new = is_new;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
