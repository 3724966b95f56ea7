/*
 * Holds share statistics and their history: three totals kept as text, and a list of RecordBean
 * entries, each with a timestamp, a flag and a list of ListBean rows giving per-course price,
 * commission, view and purchase counts plus a CourseBean with name and image. The classes only
 * store values; the top-level totals are not derived from the rows, so they can disagree with any
 * sum over record.
 */
package com.ralvavik.kaoyantong.bean;

import java.util.List;

public class MyShareRecordBean {

    /**
     * The totals are Strings while ListBean's views_number and purchase_times are ints, so
     * comparing a total with the rows means parsing it first; for example rows with 3 and 4
     * purchases sum to 7, which must be checked against the text purchase_times.
     */
    private String share_times;
    private String views_number;
    private String purchase_times;
    private List<RecordBean> record;

    public String getShare_times() {
        return share_times;
    }

    public String getViews_number() {
        return views_number;
    }

    public String getPurchase_times() {
        return purchase_times;
    }

    public List<RecordBean> getRecord() {
        return record;
    }

    public void setShare_times(String share_times) {
        this.share_times = share_times;
    }

    public void setViews_number(String views_number) {
        this.views_number = views_number;
    }

    public void setPurchase_times(String purchase_times) {
        this.purchase_times = purchase_times;
    }

    public void setRecord(List<RecordBean> record) {
        this.record = record;
    }

    public static class RecordBean {

        /**
         * timestamp is a long; its unit is not fixed here, so callers turning it into a date must
         * know whether it counts seconds or milliseconds.
         */
        private long timestamp;
        /**
         * is_have is an int flag with no range check; nothing ties it to whether list is empty or
         * null.
         */
        private int is_have;
        private List<ListBean> list;

        public long getTimestamp() {
            return timestamp;
        }

        public int getIs_have() {
            return is_have;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }

        public void setIs_have(int is_have) {
            this.is_have = is_have;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private int course_id;
            /**
             * price and commission are text, so any arithmetic on them needs parsing.
             */
            private String price;
            private String commission;
            private int views_number;
            private int purchase_times;
            private CourseBean course;

            public int getCourse_id() {
                return course_id;
            }

            public String getPrice() {
                return price;
            }

            public String getCommission() {
                return commission;
            }

            public int getViews_number() {
                return views_number;
            }

            public int getPurchase_times() {
                return purchase_times;
            }

            public CourseBean getCourse() {
                return course;
            }

            public void setCourse_id(int course_id) {
                this.course_id = course_id;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public void setCommission(String commission) {
                this.commission = commission;
            }

            public void setViews_number(int views_number) {
                this.views_number = views_number;
            }

            public void setPurchase_times(int purchase_times) {
                this.purchase_times = purchase_times;
            }

            public void setCourse(CourseBean course) {
                this.course = course;
            }

            public static class CourseBean {

                private String course_name;
                private String course_image;

                public String getCourse_name() {
                    return course_name;
                }

                public String getCourse_image() {
                    return course_image;
                }

                public void setCourse_name(String course_name) {
                    this.course_name = course_name;
                }

                public void setCourse_image(String course_image) {
                    this.course_image = course_image;
                }
            }
        }
    }
}
