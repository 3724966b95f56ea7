/*
 * Holds a single public id field, with no behaviour of its own.
 */
package com.baijiayun.playback.bean.models;

public class LPAnswerEndModel {
    public String id;
}
