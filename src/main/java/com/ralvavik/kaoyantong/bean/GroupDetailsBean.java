/*
 * Describes one group-buy record. Numeric fields and price text sit at the top level, course
 * details and the event sit in two static nested classes, and the member list holds UserMemberBean
 * entries. All accessors are plain getters and setters with no checks. Nothing links the nested
 * objects to the outer fields, so a caller that reads course_info, event or user_member must
 * handle null, because each stays null until set.
 */
package com.ralvavik.kaoyantong.bean;

import java.util.List;

public class GroupDetailsBean {


    /**
     * id : 5
     * group_id : 2
     * goods_id : 4
     * course_info : {"id":1,"course_name":"清华大学历年真题汇编","course_image":"","discount_price":"0.10","is_live":0}
     * number : 2
     * discount_price : 0.10
     * status : 1
     * start_time :
     * end_time :
     * user_member : [{"user_id":3,"order_id":14,"is_head":1,"member":{"headimgurl":"","nickname":"n"}}]
     * event : {"id":2,"title":"开始拼团","remind":"恭喜你，已成功开启拼团"}
     * vacancy_number:缺位
     */

    private int id;
    private int group_id;
    private int goods_id;
    /**
     * A nested CourseInfoBean, which may be null. Its own discount_price is a separate value from
     * the outer discount_price field, and no code keeps the two equal.
     */
    private CourseInfoBean course_info;
    private int number;
    /**
     * The price is stored as decimal text such as "0.10", which keeps the exact digits from the
     * source. Doing arithmetic needs a parse, for example new BigDecimal("0.10").
     */
    private String discount_price;
    private int status;
    /**
     * start_time is held as a String while end_time is a long. Comparing the two times means
     * converting start_time first.
     */
    private String start_time;
    private long end_time;
    private EventBean event;
    /**
     * vacancy_number is stored as given. It is not derived from number or from the size of
     * user_member, so the three can disagree.
     */
    private int vacancy_number;

    public CourseInfoBean getCourse_info() {
        return course_info;
    }

    public String getDiscount_price() {
        return discount_price;
    }

    public long getEnd_time() {
        return end_time;
    }

    public EventBean getEvent() {
        return event;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public int getGroup_id() {
        return group_id;
    }

    public int getId() {
        return id;
    }

    public int getNumber() {
        return number;
    }

    public String getStart_time() {
        return start_time;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Returns the user_member field that is declared further down the class. Java allows fields
     * anywhere in a class body. The list is returned as is, not copied.
     */
    public List<UserMemberBean> getUser_member() {
        return user_member;
    }

    public int getVacancy_number() {
        return vacancy_number;
    }

    public void setCourse_info(CourseInfoBean course_info) {
        this.course_info = course_info;
    }

    public void setDiscount_price(String discount_price) {
        this.discount_price = discount_price;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public void setEvent(EventBean event) {
        this.event = event;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public void setGroup_id(int group_id) {
        this.group_id = group_id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUser_member(List<UserMemberBean> user_member) {
        this.user_member = user_member;
    }

    public void setVacancy_number(int vacancy_number) {
        this.vacancy_number = vacancy_number;
    }

    /**
     * user_id : 3
     * order_id : 14
     * is_head : 1
     * member : {"headimgurl":"","nickname":"n"}
     */

    private List<UserMemberBean> user_member;



    /**
     * A static nested class, so it can be created without a GroupDetailsBean instance (new
     * GroupDetailsBean.CourseInfoBean()). It holds the course fields shown in the sample.
     */
    public static class CourseInfoBean {
        /**
         * id : 1
         * course_name : 清华大学历年真题汇编
         * course_image :
         * discount_price : 0.10
         * is_live : 0
         */

        private int id;
        private String course_name;
        private String course_image;
        private String discount_price;
        /**
         * is_live is an int flag that no code here interprets. Whatever value is set is returned
         * unchanged.
         */
        private int is_live;

        public String getCourse_image() {
            return course_image;
        }

        public String getCourse_name() {
            return course_name;
        }

        public String getDiscount_price() {
            return discount_price;
        }

        public int getId() {
            return id;
        }

        public int getIs_live() {
            return is_live;
        }

        public void setCourse_image(String course_image) {
            this.course_image = course_image;
        }

        public void setCourse_name(String course_name) {
            this.course_name = course_name;
        }

        public void setDiscount_price(String discount_price) {
            this.discount_price = discount_price;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIs_live(int is_live) {
            this.is_live = is_live;
        }
    }

    /**
     * Static nested holder for the event part of the record: an id plus title and remind texts,
     * with no logic.
     */
    public static class EventBean {
        /**
         * id : 2
         * title : 开始拼团
         * remind : 恭喜你，已成功开启拼团
         */

        private int id;
        private String title;
        private String remind;

        public int getId() {
            return id;
        }

        public String getRemind() {
            return remind;
        }

        public String getTitle() {
            return title;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setRemind(String remind) {
            this.remind = remind;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

}
