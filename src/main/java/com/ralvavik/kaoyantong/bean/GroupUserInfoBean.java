/*
 * Holds a group-buy record with its member list and group number. It is Serializable so it can go
 * through Java object serialization, and every accessor is a plain getter or setter.
 */
package com.ralvavik.kaoyantong.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serialization also writes user_member, so the list and each UserMemberBean inside it must be
 * serializable. If they are not, writing throws NotSerializableException.
 */
public class GroupUserInfoBean implements Serializable {


    /**
     * id : 1
     * group_id : 1
     * goods_id : 1
     * number : 2
     * status : 1
     * start_time :
     * end_time :
     * user_member : [{"user_id":3,"order_id":1,"is_head":1,"member":{"headimgurl":"","nickname":"n"}}]
     */

    private int id;
    private int group_id;
    private int goods_id;
    private int number;
    private int status;
    /**
     * group_no is text and is separate from the numeric id and group_id. All three are stored
     * independently.
     */
    private String group_no;//拼团编号
    private String start_time;
    /**
     * end_time is a long while start_time is a String, so a caller must convert before comparing
     * or computing a duration.
     */
    private long end_time;
    private int vacancy_number;

    public long getEnd_time() {
        return end_time;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public int getGroup_id() {
        return group_id;
    }

    public String getGroup_no() {
        return group_no;
    }

    public int getId() {
        return id;
    }

    public int getNumber() {
        return number;
    }

    public String getStart_time() {
        return start_time;
    }

    public int getStatus() {
        return status;
    }

    /**
     * The list reference itself is returned, not a copy. It is null until setUser_member runs.
     */
    public List<UserMemberBean> getUser_member() {
        return user_member;
    }

    public int getVacancy_number() {
        return vacancy_number;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public void setGroup_id(int group_id) {
        this.group_id = group_id;
    }

    public void setGroup_no(String group_no) {
        this.group_no = group_no;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUser_member(List<UserMemberBean> user_member) {
        this.user_member = user_member;
    }

    public void setVacancy_number(int vacancy_number) {
        this.vacancy_number = vacancy_number;
    }

    /**
     * user_id : 3
     * order_id : 1
     * is_head : 1
     * member : {"headimgurl":"","nickname":"n"}
     */

    private List<UserMemberBean> user_member;

}
