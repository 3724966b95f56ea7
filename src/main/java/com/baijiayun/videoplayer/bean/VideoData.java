/*
 * Response envelope with a status code, a message and one VideoItem.
 */
package com.baijiayun.videoplayer.bean;

public class VideoData {
    public int code;
    public String msg;
    public VideoItem data;
}
