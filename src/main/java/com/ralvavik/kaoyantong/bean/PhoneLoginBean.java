/*
 * Wraps a nested DataBean holding a token, an is_new flag and a phone number; callers reach them
 * through getData(), which is null until setData runs.
 */
package com.ralvavik.kaoyantong.bean;

public class PhoneLoginBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String token;
        /**
         * is_new is an int flag with no range check.
         */
        private int is_new;
        private String phone;

        public String getToken() {
            return token;
        }

        public int getIs_new() {
            return is_new;
        }

        public String getPhone() {
            return phone;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public void setIs_new(int is_new) {
            this.is_new = is_new;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }
}
