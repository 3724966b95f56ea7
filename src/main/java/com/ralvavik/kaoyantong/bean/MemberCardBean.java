/*
 * Adds card fields to SelectBean: an id, a name, a price String and two expiry fields, one int and
 * one String.
 */
package com.ralvavik.kaoyantong.bean;

/**
 * 会员卡实体类
 */
public class MemberCardBean extends SelectBean{

    private int id;//会员卡id
    /**
     * vip_expire_number is an int and vip_expire_time is a String. The class keeps them separately
     * and does not derive one from the other.
     */
    private int vip_expire_number;
    private String vip_expire_time;
    private String goods_name;//会员卡名称
    /**
     * The price is held as a String, so it must be parsed before any arithmetic.
     */
    private String discount_price;//会员卡价格

    public String getDiscount_price() {
        return discount_price;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public int getId() {
        return id;
    }

    public int getVip_expire_number() {
        return vip_expire_number;
    }

    public String getVip_expire_time() {
        return vip_expire_time;
    }

    public void setDiscount_price(String discount_price) {
        this.discount_price = discount_price;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setVip_expire_number(int vip_expire_number) {
        this.vip_expire_number = vip_expire_number;
    }

    public void setVip_expire_time(String vip_expire_time) {
        this.vip_expire_time = vip_expire_time;
    }
}
