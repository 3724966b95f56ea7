/*
 * Holds an expression's key, name and url as plain strings.
 */
package com.baijiayun.playback.bean.models;

public class LPExpressionModel {
    public String key;
    public String name;
    public String url;
}
