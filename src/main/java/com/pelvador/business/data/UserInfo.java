/*
 * Plain holder for the logged-in user's id, account, avatar and nickname.
 */
package com.pelvador.business.data;

/**
 * 登录用户信息
 */
public class UserInfo {
    public String user_id;
    public String account;
    public String avatar;
    public String nick_name;
}
