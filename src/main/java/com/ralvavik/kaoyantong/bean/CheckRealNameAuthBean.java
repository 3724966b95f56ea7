/*
 * Holds sign and verify_id as Strings, both null until set. The class neither computes nor checks
 * the sign.
 */
package com.ralvavik.kaoyantong.bean;

public class CheckRealNameAuthBean {

    private String sign;
    private String verify_id;

    public String getSign() {
        return sign;
    }

    public String getVerify_id() {
        return verify_id;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setVerify_id(String verify_id) {
        this.verify_id = verify_id;
    }
}
