/*
 * Plain mutable holder for one lesson's room, seat, timing, status, student code and video
 * details, with each field read and written only through its paired getter and setter. Nothing is
 * validated or converted: start and end times stay as strings, and unset numbers read as 0 and
 * unset strings as null.
 */
package com.ralvavik.kaoyantong.bean;

public class BaiJiaYunLiveBean {

    private String end_time;
    private int lesson_id;
    private String room_id;
    private int seat_num;
    private String start_time;
    private int status;
    private String student_code;
    private String video_id;
    private int video_length;
    private String video_url;

    public String getEnd_time() {
        return end_time;
    }

    public int getLesson_id() {
        return lesson_id;
    }

    public String getRoom_id() {
        return room_id;
    }

    public int getSeat_num() {
        return seat_num;
    }

    public String getStart_time() {
        return start_time;
    }

    public int getStatus() {
        return status;
    }

    public String getStudent_code() {
        return student_code;
    }

    public String getVideo_id() {
        return video_id;
    }

    public int getVideo_length() {
        return video_length;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setLesson_id(int lesson_id) {
        this.lesson_id = lesson_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public void setSeat_num(int seat_num) {
        this.seat_num = seat_num;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStudent_code(String student_code) {
        this.student_code = student_code;
    }

    public void setVideo_id(String video_id) {
        this.video_id = video_id;
    }

    public void setVideo_length(int video_length) {
        this.video_length = video_length;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }
}
