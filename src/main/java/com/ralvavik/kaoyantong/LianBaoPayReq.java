/*
 * Holds the fields of a pay request as plain mutable properties, with a getter and setter for each
 * of the eight fields. There are six strings, a list of course ids and a list of CouponReq
 * entries. No value is checked or defaulted, so any field left unset stays null.
 */
package com.ralvavik.kaoyantong;

import com.ralvavik.kaoyantong.bean.CouponReq;

import java.util.List;

public class LianBaoPayReq {

        /**
         * The accessor names keep the snake_case field names, for example getOrder_type for
         * order_type.
         */
        private String channel;
        private String order_type;
        private String use_coupon;
        private String market_id;
        private String pay_type;
        /**
         * Several course ids can go into one request.
         */
        private List<String> course_id;
        /**
         * Coupons are CouponReq objects rather than plain strings.
         */
        private List<CouponReq> coupon;
        private String remark_cus;

        public String getChannel() {
            return channel;
        }

        public String getOrder_type() {
            return order_type;
        }

        public String getUse_coupon() {
            return use_coupon;
        }

        public String getMarket_id() {
            return market_id;
        }

        public String getPay_type() {
            return pay_type;
        }

        public List<String> getCourse_id() {
            return course_id;
        }

        public List<CouponReq> getCoupon() {
            return coupon;
        }

        public String getRemark_cus() {
            return remark_cus;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public void setOrder_type(String order_type) {
            this.order_type = order_type;
        }

        public void setUse_coupon(String use_coupon) {
            this.use_coupon = use_coupon;
        }

        public void setMarket_id(String market_id) {
            this.market_id = market_id;
        }

        public void setPay_type(String pay_type) {
            this.pay_type = pay_type;
        }

        /**
         * Stores the caller's list itself, so later changes made to that list show up in this
         * request.
         */
        public void setCourse_id(List<String> course_id) {
            this.course_id = course_id;
        }

        /**
         * Like setCourse_id, this keeps the given list reference, not a copy.
         */
        public void setCoupon(List<CouponReq> coupon) {
            this.coupon = coupon;
        }

        public void setRemark_cus(String remark_cus) {
            this.remark_cus = remark_cus;
        }
}
