/*
 * One entry of a question: its text, author and time.
 */
package com.baijiayun.playback.bean.models;

public class LPQuestionPullListItem {
    public String content;
    public LPUserModel from;
    public long time;
}
