/*
 * Describes one recorded lesson video: its id, chapter id, title, an int tryPermissions value,
 * watch time and percent, a boolean status and a nested AliyunVideoBean holding a lesson id and a
 * video URL string. All are mutable holders without checks, and nothing ties id or chapter_id to
 * the nested lesson_id.
 */
package com.ralvavik.kaoyantong.bean;

public class RecordVideoBean {

    private int id;
    private int chapter_id;
    private String title;
    private int tryPermissions;
    private int watch_time;
    /**
     * watch_percent is a double while watch_time is an int; the class does not derive one from the
     * other, so both must be set for them to stay consistent.
     */
    private double watch_percent;
    private boolean status;
    /**
     * Null until setAliyun_video runs, so reading the URL through it needs a null check.
     */
    private AliyunVideoBean aliyun_video;

    public int getId() {
        return id;
    }

    public int getChapter_id() {
        return chapter_id;
    }

    public String getTitle() {
        return title;
    }

    public int getTryPermissions() {
        return tryPermissions;
    }

    public int getWatch_time() {
        return watch_time;
    }

    public double getWatch_percent() {
        return watch_percent;
    }

    public boolean isStatus() {
        return status;
    }

    public AliyunVideoBean getAliyun_video() {
        return aliyun_video;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setChapter_id(int chapter_id) {
        this.chapter_id = chapter_id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTryPermissions(int tryPermissions) {
        this.tryPermissions = tryPermissions;
    }

    public void setWatch_time(int watch_time) {
        this.watch_time = watch_time;
    }

    public void setWatch_percent(double watch_percent) {
        this.watch_percent = watch_percent;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setAliyun_video(AliyunVideoBean aliyun_video) {
        this.aliyun_video = aliyun_video;
    }

    public static class AliyunVideoBean {

        private int lesson_id;
        private String video_oss_url;

        public int getLesson_id() {
            return lesson_id;
        }

        public String getVideo_oss_url() {
            return video_oss_url;
        }

        public void setLesson_id(int lesson_id) {
            this.lesson_id = lesson_id;
        }

        public void setVideo_oss_url(String video_oss_url) {
            this.video_oss_url = video_oss_url;
        }
    }
}
