/*
 * Serializable course detail record with thirty fields: identity, prices as Strings, times as
 * Strings, a set of flags, and nested group, category, reduction and lecturer data. The class only
 * stores and returns values. No getter derives one field from another, so related values such as
 * category_id and category_info.id can disagree. Serializing an instance needs every non-null
 * object it references, including GroupUserInfoBean and LecturerBean elements, to be Serializable,
 * or NotSerializableException is thrown.
 */
package com.ralvavik.kaoyantong.bean;

import java.io.Serializable;
import java.util.List;

public class CourseInfoBean implements Serializable {

    /**
     * id defaults to 0 when unset, the same as an explicit 0.
     */
    private int id;
    private String course_name;
    private String course_image;
    private String remark;
    /**
     * type is a raw int. No values are defined here, and an unset value reads 0.
     */
    private int type;
    /**
     * category_id and category_info are stored independently, and setting one does not update the
     * other.
     */
    private int category_id;
    private CategoryInfoBean category_info;
    private int buy_count;
    /**
     * discount_price, membership_price, commission and high_reduction_money are all Strings. No
     * rounding or arithmetic happens here, so callers must parse them and handle null.
     */
    private String discount_price;
    private String membership_price;
    private String commission;
    private String high_reduction_money;
    /**
     * Plain int, 0 when unset, with no link to any list in this class.
     */
    private int period_total;
    /**
     * start_time and end_time are text. This class neither parses them nor checks that start
     * precedes end.
     */
    private String start_time;
    private String end_time;
    /**
     * The is_ flags are ints rather than booleans, so any integer is stored as given and an unset
     * flag reads 0. is_hidden alone is a String and reads null when unset.
     */
    private int is_live;
    private int is_free;
    private int is_vip;
    private int is_new;
    private int is_buy;
    /**
     * Unlike the neighbouring int flags, this is a String, so a check against it must compare text
     * and handle null.
     */
    private String is_hidden;
    private int is_group;
    private int is_distribution;
    private int is_generate;
    /**
     * group_user is an int held apart from the group and group_user_info objects. None of the
     * three is derived from another.
     */
    private int group_user;
    /**
     * A String passed through unchanged by its getter and setter.
     */
    private String piiic;
    private GroupBean group;
    private GroupUserInfoBean group_user_info;
    /**
     * reduction_course and lecturer are lists that stay null, not empty, until set. The setters
     * keep the caller's list reference.
     */
    private List<ReductionCourseBean> reduction_course;
    private List<LecturerBean> lecturer;

    public int getId() {
        return id;
    }

    public String getCourse_name() {
        return course_name;
    }

    public String getCourse_image() {
        return course_image;
    }

    public String getRemark() {
        return remark;
    }

    public int getType() {
        return type;
    }

    public int getCategory_id() {
        return category_id;
    }

    public CategoryInfoBean getCategory_info() {
        return category_info;
    }

    public int getBuy_count() {
        return buy_count;
    }

    public String getDiscount_price() {
        return discount_price;
    }

    public String getMembership_price() {
        return membership_price;
    }

    public String getCommission() {
        return commission;
    }

    public String getHigh_reduction_money() {
        return high_reduction_money;
    }

    public int getPeriod_total() {
        return period_total;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public int getIs_live() {
        return is_live;
    }

    public int getIs_free() {
        return is_free;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public int getIs_new() {
        return is_new;
    }

    public int getIs_buy() {
        return is_buy;
    }

    public String getIs_hidden() {
        return is_hidden;
    }

    public int getIs_group() {
        return is_group;
    }

    public int getIs_distribution() {
        return is_distribution;
    }

    public int getIs_generate() {
        return is_generate;
    }

    public int getGroup_user() {
        return group_user;
    }

    public String getPiiic() {
        return piiic;
    }

    public GroupBean getGroup() {
        return group;
    }

    public GroupUserInfoBean getGroup_user_info() {
        return group_user_info;
    }

    public List<ReductionCourseBean> getReduction_course() {
        return reduction_course;
    }

    public List<LecturerBean> getLecturer() {
        return lecturer;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setCourse_name(String course_name) {
        this.course_name = course_name;
    }

    public void setCourse_image(String course_image) {
        this.course_image = course_image;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public void setCategory_info(CategoryInfoBean category_info) {
        this.category_info = category_info;
    }

    public void setBuy_count(int buy_count) {
        this.buy_count = buy_count;
    }

    public void setDiscount_price(String discount_price) {
        this.discount_price = discount_price;
    }

    public void setMembership_price(String membership_price) {
        this.membership_price = membership_price;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public void setHigh_reduction_money(String high_reduction_money) {
        this.high_reduction_money = high_reduction_money;
    }

    public void setPeriod_total(int period_total) {
        this.period_total = period_total;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setIs_live(int is_live) {
        this.is_live = is_live;
    }

    public void setIs_free(int is_free) {
        this.is_free = is_free;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public void setIs_new(int is_new) {
        this.is_new = is_new;
    }

    public void setIs_buy(int is_buy) {
        this.is_buy = is_buy;
    }

    public void setIs_hidden(String is_hidden) {
        this.is_hidden = is_hidden;
    }

    public void setIs_group(int is_group) {
        this.is_group = is_group;
    }

    public void setIs_distribution(int is_distribution) {
        this.is_distribution = is_distribution;
    }

    public void setIs_generate(int is_generate) {
        this.is_generate = is_generate;
    }

    public void setGroup_user(int group_user) {
        this.group_user = group_user;
    }

    public void setPiiic(String piiic) {
        this.piiic = piiic;
    }

    public void setGroup(GroupBean group) {
        this.group = group;
    }

    public void setGroup_user_info(GroupUserInfoBean group_user_info) {
        this.group_user_info = group_user_info;
    }

    public void setReduction_course(List<ReductionCourseBean> reduction_course) {
        this.reduction_course = reduction_course;
    }

    public void setLecturer(List<LecturerBean> lecturer) {
        this.lecturer = lecturer;
    }

    /**
     * Category id and name nested inside the course. Its id is independent of the outer
     * category_id field.
     */
    public static class CategoryInfoBean implements Serializable {

        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Group data: an id, a remind text and a nested GroupCourseBean. group_course is null until
     * set.
     */
    public static class GroupBean implements Serializable {

        private int id;
        private String remind;
        private GroupCourseBean group_course;

        public int getId() {
            return id;
        }

        public String getRemind() {
            return remind;
        }

        public GroupCourseBean getGroup_course() {
            return group_course;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setRemind(String remind) {
            this.remind = remind;
        }

        public void setGroup_course(GroupCourseBean group_course) {
            this.group_course = group_course;
        }

        /**
         * Holds the group prices discount_price and original_price as Strings, with no comparison
         * between them.
         */
        public static class GroupCourseBean implements Serializable {

            private String discount_price;
            private String original_price;

            public String getDiscount_price() {
                return discount_price;
            }

            public String getOriginal_price() {
                return original_price;
            }

            public void setDiscount_price(String discount_price) {
                this.discount_price = discount_price;
            }

            public void setOriginal_price(String original_price) {
                this.original_price = original_price;
            }
        }
    }

    /**
     * Holds only an int id, so each element of reduction_course carries an id and nothing else. An
     * unset id reads 0.
     */
    public static class ReductionCourseBean implements Serializable {

        private int id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
