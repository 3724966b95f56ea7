/*
 * Holds one LianBao campaign record with two nested lists: LianBaoCourseBean entries under
 * reduction_course and ReductionRuleBean entries under reduction_rule. Every member is a plain
 * getter or setter with no checks or derived values, so the bean keeps whatever it is given and
 * returns it unchanged. Unset fields keep Java defaults: 0 for the int fields and null for the
 * String, Object and List fields.
 */
package com.ralvavik.kaoyantong.bean;

import java.util.List;

public class LianBaoBean {

    private int id;
    /**
     * campaign_status, target_user and market_type each have a matching *_text String. Nothing
     * here keeps a code and its text in step, so setting one leaves the other as it was.
     */
    private int campaign_status;
    private String campaign_status_text;
    private String campaign_title;
    private String campaign_start_time_text;
    private String campaign_end_time_text;
    private int target_user;
    private String campaign_remark;
    private int is_coupon;
    private int market_type;
    private String market_type_text;
    /**
     * campaign_start_time and campaign_end_time are ints stored apart from the *_time_text
     * Strings. No code converts between them or checks that start is not after end.
     */
    private int campaign_start_time;
    private int campaign_end_time;
    private String course_ids;
    private String updated_at;
    private String created_at;
    /**
     * deleted_at is typed Object, so any value fits, including null. A caller must test its
     * runtime type before casting.
     */
    private Object deleted_at;
    private String target_user_text;

    /**
     * Both lists stay null until their setter runs, so a caller that loops over them must check
     * for null first.
     */
    private List<LianBaoCourseBean> reduction_course;
    private List<ReductionRuleBean> reduction_rule;

    public int getId() {
        return id;
    }

    public int getCampaign_status() {
        return campaign_status;
    }

    public String getCampaign_status_text() {
        return campaign_status_text;
    }

    public String getCampaign_title() {
        return campaign_title;
    }

    public String getCampaign_start_time_text() {
        return campaign_start_time_text;
    }

    public String getCampaign_end_time_text() {
        return campaign_end_time_text;
    }

    public int getTarget_user() {
        return target_user;
    }

    public String getCampaign_remark() {
        return campaign_remark;
    }

    public int getIs_coupon() {
        return is_coupon;
    }

    public int getMarket_type() {
        return market_type;
    }

    public String getMarket_type_text() {
        return market_type_text;
    }

    public int getCampaign_start_time() {
        return campaign_start_time;
    }

    public int getCampaign_end_time() {
        return campaign_end_time;
    }

    public String getCourse_ids() {
        return course_ids;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public String getCreated_at() {
        return created_at;
    }

    public Object getDeleted_at() {
        return deleted_at;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing items through the result
     * also changes this bean's list.
     */
    public List<LianBaoCourseBean> getReduction_course() {
        return reduction_course;
    }

    public List<ReductionRuleBean> getReduction_rule() {
        return reduction_rule;
    }

    public String getTarget_user_text() {
        return target_user_text;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setCampaign_status(int campaign_status) {
        this.campaign_status = campaign_status;
    }

    public void setCampaign_status_text(String campaign_status_text) {
        this.campaign_status_text = campaign_status_text;
    }

    public void setCampaign_title(String campaign_title) {
        this.campaign_title = campaign_title;
    }

    public void setCampaign_start_time_text(String campaign_start_time_text) {
        this.campaign_start_time_text = campaign_start_time_text;
    }

    public void setCampaign_end_time_text(String campaign_end_time_text) {
        this.campaign_end_time_text = campaign_end_time_text;
    }

    public void setTarget_user(int target_user) {
        this.target_user = target_user;
    }

    public void setCampaign_remark(String campaign_remark) {
        this.campaign_remark = campaign_remark;
    }

    public void setIs_coupon(int is_coupon) {
        this.is_coupon = is_coupon;
    }

    public void setMarket_type(int market_type) {
        this.market_type = market_type;
    }

    public void setMarket_type_text(String market_type_text) {
        this.market_type_text = market_type_text;
    }

    public void setCampaign_start_time(int campaign_start_time) {
        this.campaign_start_time = campaign_start_time;
    }

    public void setCampaign_end_time(int campaign_end_time) {
        this.campaign_end_time = campaign_end_time;
    }

    public void setCourse_ids(String course_ids) {
        this.course_ids = course_ids;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setDeleted_at(Object deleted_at) {
        this.deleted_at = deleted_at;
    }

    public void setTarget_user_text(String target_user_text) {
        this.target_user_text = target_user_text;
    }

    /**
     * Stores the caller's list reference as given, so later changes the caller makes to that list
     * show up through getReduction_course.
     */
    public void setReduction_course(List<LianBaoCourseBean> reduction_course) {
        this.reduction_course = reduction_course;
    }

    public void setReduction_rule(List<ReductionRuleBean> reduction_rule) {
        this.reduction_rule = reduction_rule;
    }

    /**
     * Holds one rule entry under reduction_rule with its own id and market_id. full_money and
     * reduction_money are Strings, so any comparison or subtraction needs them parsed first, and a
     * non-numeric value is not rejected here.
     */
    public static class ReductionRuleBean {

        private int id;
        /**
         * market_id is an int here, but LianBaoOrderInfoBean keeps market_id as a String, so
         * matching an order to a rule needs one side converted.
         */
        private int market_id;
        private String full_money;
        private String reduction_money;
        private String created_at;
        private String updated_at;
        private Object deleted_at;

        public int getId() {
            return id;
        }

        public int getMarket_id() {
            return market_id;
        }

        public String getFull_money() {
            return full_money;
        }

        public String getReduction_money() {
            return reduction_money;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getUpdated_at() {
            return updated_at;
        }

        public Object getDeleted_at() {
            return deleted_at;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setMarket_id(int market_id) {
            this.market_id = market_id;
        }

        public void setFull_money(String full_money) {
            this.full_money = full_money;
        }

        public void setReduction_money(String reduction_money) {
            this.reduction_money = reduction_money;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public void setUpdated_at(String updated_at) {
            this.updated_at = updated_at;
        }

        public void setDeleted_at(Object deleted_at) {
            this.deleted_at = deleted_at;
        }
    }
}
