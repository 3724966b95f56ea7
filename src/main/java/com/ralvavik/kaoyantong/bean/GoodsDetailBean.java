/*
 * Holds the full detail of one goods item: its name, images, description and rules, plus several
 * numeric values. Accessors are plain getters and setters. The class is Serializable so a whole
 * detail object can go through Java object serialization.
 */
package com.ralvavik.kaoyantong.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization writes every field, so the list stored in goods_images must itself be a
 * serializable List, for example an ArrayList. A non-serializable implementation makes writing
 * fail with NotSerializableException.
 */
public class GoodsDetailBean implements Serializable {

    /**
     * id : 2
     * goods_type : 0
     * score : 10000
     * is_buy_can : 1
     * redeem_points : 5
     * goods_name : 商品名字
     * cover_image : https://
     * description : 商品详情
     * exchange_rules : 商品兑换规则
     * goods_images : ["图片"]
     */

    private int id;
    /**
     * goods_type is kept as text even though the sample shows 0. Comparing it with a number needs
     * a string comparison or a parse.
     */
    private String goods_type;
    private int score;
    private int is_buy_can;
    private int redeem_points;
    private String goods_name;
    private String cover_image;
    private String description;
    private String exchange_rules;
    private List<String> goods_images;

    public String getCover_image() {
        return cover_image;
    }

    public String getDescription() {
        return description;
    }

    public String getExchange_rules() {
        return exchange_rules;
    }

    /**
     * The stored list reference is returned, not a copy, so changes a caller makes to it show up
     * in this bean. It is null until set.
     */
    public List<String> getGoods_images() {
        return goods_images;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getGoods_type() {
        return goods_type;
    }

    public int getId() {
        return id;
    }

    public int getIs_buy_can() {
        return is_buy_can;
    }

    public int getRedeem_points() {
        return redeem_points;
    }

    public int getScore() {
        return score;
    }

    public void setCover_image(String cover_image) {
        this.cover_image = cover_image;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setExchange_rules(String exchange_rules) {
        this.exchange_rules = exchange_rules;
    }

    public void setGoods_images(List<String> goods_images) {
        this.goods_images = goods_images;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public void setGoods_type(String goods_type) {
        this.goods_type = goods_type;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_buy_can(int is_buy_can) {
        this.is_buy_can = is_buy_can;
    }

    public void setRedeem_points(int redeem_points) {
        this.redeem_points = redeem_points;
    }

    public void setScore(int score) {
        this.score = score;
    }


}
