/*
 * Plain data holder for a titled live item: a title, an integer tryPermissions value and one
 * nested YunxiLiveBean with the live's own details. The nested bean is static, so it can be
 * created and filled without an outer YunXiBean. Every member is a plain getter or setter with no
 * checks or conversions.
 */
package com.ralvavik.kaoyantong.bean;

public class YunXiBean {

    private String title;
    private int tryPermissions;
    /**
     * Null until set; callers must check it before reading the live's fields.
     */
    private YunxiLiveBean yunxi_live;

    public String getTitle() {
        return title;
    }

    public int getTryPermissions() {
        return tryPermissions;
    }

    public YunxiLiveBean getYunxi_live() {
        return yunxi_live;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTryPermissions(int tryPermissions) {
        this.tryPermissions = tryPermissions;
    }

    public void setYunxi_live(YunxiLiveBean yunxi_live) {
        this.yunxi_live = yunxi_live;
    }

    /**
     * Live details: integer status, start time kept as an unparsed String, introduction text,
     * webinar id and image URL.
     */
    public static class YunxiLiveBean {

        private int status;
        /**
         * Stored as given; no date parsing or format check happens here.
         */
        private String start_time;
        private String introduction;
        private String webinar_id;
        private String img_url;

        public int getStatus() {
            return status;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getIntroduction() {
            return introduction;
        }

        public String getWebinar_id() {
            return webinar_id;
        }

        public String getImg_url() {
            return img_url;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public void setWebinar_id(String webinar_id) {
            this.webinar_id = webinar_id;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }
    }
}
