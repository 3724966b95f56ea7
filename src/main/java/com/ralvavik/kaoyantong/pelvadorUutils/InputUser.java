/*
 * Plain holder of a user's id and name as public mutable strings.
 */
package com.ralvavik.kaoyantong.pelvadorUutils;

public class InputUser {

    public String userId;
    public String userName;
}
