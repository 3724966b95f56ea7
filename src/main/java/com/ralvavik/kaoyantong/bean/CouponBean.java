/*
 * Serializable coupon record whose details live in two nested CouponInfoBean references, coupon
 * and coupon_select. These may point to different objects or both be null. Neither class declares
 * a serialVersionUID, so the runtime computes one from the class shape, and any field change
 * alters it.
 */
package com.ralvavik.kaoyantong.bean;

import java.io.Serializable;

public class CouponBean implements Serializable {

    /**
     * id, coupon_id and code are three separate identifiers. Nothing here checks that they agree.
     */
    private int id;
    private String code;
    private int coupon_id;
    /**
     * coupon_type and from_type are raw ints with no enum or range check. An unset value reads 0.
     */
    private int coupon_type;
    private int from_type;
    /**
     * The validity bounds are Strings, so this class does not compare them or test whether the
     * coupon is current.
     */
    private String valid_start_time;
    private String valid_end_time;
    private CouponInfoBean coupon;
    private CouponInfoBean coupon_select;

    public int getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public int getCoupon_id() {
        return coupon_id;
    }

    public int getCoupon_type() {
        return coupon_type;
    }

    public int getFrom_type() {
        return from_type;
    }

    public String getValid_start_time() {
        return valid_start_time;
    }

    public String getValid_end_time() {
        return valid_end_time;
    }

    public CouponInfoBean getCoupon() {
        return coupon;
    }

    public CouponInfoBean getCoupon_select() {
        return coupon_select;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCoupon_id(int coupon_id) {
        this.coupon_id = coupon_id;
    }

    public void setCoupon_type(int coupon_type) {
        this.coupon_type = coupon_type;
    }

    public void setFrom_type(int from_type) {
        this.from_type = from_type;
    }

    public void setValid_start_time(String valid_start_time) {
        this.valid_start_time = valid_start_time;
    }

    public void setValid_end_time(String valid_end_time) {
        this.valid_end_time = valid_end_time;
    }

    public void setCoupon(CouponInfoBean coupon) {
        this.coupon = coupon;
    }

    public void setCoupon_select(CouponInfoBean coupon_select) {
        this.coupon_select = coupon_select;
    }

    /**
     * Details shared by the coupon and coupon_select fields. It must stay Serializable, or
     * serializing a CouponBean that holds one throws NotSerializableException.
     */
    public static class CouponInfoBean implements Serializable {

        private String name;
        private String description;
        /**
         * meet_amount and discount_amount are Strings, and no comparison between them is made
         * here.
         */
        private String meet_amount;
        private String discount_amount;
        private int vip_length;

        public String getName() {
            return name;
        }

        public String getDescription() {
            return description;
        }

        public String getMeet_amount() {
            return meet_amount;
        }

        public String getDiscount_amount() {
            return discount_amount;
        }

        public int getVip_length() {
            return vip_length;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setMeet_amount(String meet_amount) {
            this.meet_amount = meet_amount;
        }

        public void setDiscount_amount(String discount_amount) {
            this.discount_amount = discount_amount;
        }

        public void setVip_length(int vip_length) {
            this.vip_length = vip_length;
        }
    }
}
