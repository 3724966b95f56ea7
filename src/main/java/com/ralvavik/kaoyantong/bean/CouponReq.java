/*
 * Holds three String identifiers, id, coupon_id and coupon_code, set through setters. Even numeric
 * ids are held as text here, unlike the int ids in CouponBean, so callers convert as needed.
 */
package com.ralvavik.kaoyantong.bean;

public class CouponReq {

    private String id;
    private String coupon_id;
    private String coupon_code;

    public String getId() {
        return id;
    }

    public String getCoupon_id() {
        return coupon_id;
    }

    public String getCoupon_code() {
        return coupon_code;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setCoupon_id(String coupon_id) {
        this.coupon_id = coupon_id;
    }

    public void setCoupon_code(String coupon_code) {
        this.coupon_code = coupon_code;
    }
}
