/*
 * Holds the short form of a goods item used in a list: cover image, id, name and redeem points,
 * each with a plain getter and setter.
 */
package com.ralvavik.kaoyantong.bean;

public class GoodsListBean {

    private String cover_image;
    private int id;
    private String goods_name;//商品名字
    private int redeem_points;//兑换点数

    public String getCover_image() {
        return cover_image;
    }

    public int getId() {
        return id;
    }

    /**
     * The getter and setter are named Name but read and write the goods_name field. Code that
     * works by field name sees goods_name, not name.
     */
    public String getName() {
        return goods_name;
    }

    public int getRedeem_points() {
        return redeem_points;
    }

    public void setCover_image(String cover_image) {
        this.cover_image = cover_image;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.goods_name = name;
    }

    public void setRedeem_points(int redeem_points) {
        this.redeem_points = redeem_points;
    }
}
