/*
 * Holds one lesson's session data keyed by lesson_id: teacher and student codes, room and webinar
 * ids, seat and online counts, start and end times as Strings, and a video id, URL and length. It
 * has getters and setters only, listed alphabetically, with no checks.
 */
package com.ralvavik.kaoyantong.bean;

public class LiveTelecastBean{

    private int lesson_id;
    /**
     * status and type are plain ints with no fixed set of values in this class, so any int is
     * stored.
     */
    private int status;
    private int type;
    private String teacher_code;
    private String student_code;
    private String room_id;
    private int seat_num;//教室人数(max)
    /**
     * Nothing here checks user_count against seat_num, so a caller can set a count above the
     * maximum or below zero.
     */
    private int user_count;//当前在线人数
    /**
     * start_time and end_time are Strings, so any ordering or duration check needs them parsed in
     * whatever format they arrive.
     */
    private String start_time;
    private String end_time;
    private String video_id;
    private String video_url;
    /**
     * This class does not fix the unit of video_length. It reads 0 when unset, which cannot be
     * told apart from a real zero length.
     */
    private int video_length;
    private String img_url;
    /**
     * webinar_id and room_id are separate Strings, and nothing links them.
     */
    private String webinar_id;
    private String introduction;

    public String getEnd_time() {
        return end_time;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getIntroduction() {
        return introduction;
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

    public String getTeacher_code() {
        return teacher_code;
    }

    public int getType() {
        return type;
    }

    public int getUser_count() {
        return user_count;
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

    public String getWebinar_id() {
        return webinar_id;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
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

    public void setTeacher_code(String teacher_code) {
        this.teacher_code = teacher_code;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUser_count(int user_count) {
        this.user_count = user_count;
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

    public void setWebinar_id(String webinar_id) {
        this.webinar_id = webinar_id;
    }
}
