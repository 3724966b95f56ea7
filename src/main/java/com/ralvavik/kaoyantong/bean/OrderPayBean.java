/*
 * Holds the result of starting a payment: the order id and type, two int status codes, an ali
 * field held as one String, and a nested WxBean whose seven String fields carry its own set of
 * values. Nothing here makes ali and wx exclusive; both may be set, or neither.
 */
package com.ralvavik.kaoyantong.bean;

public class OrderPayBean {

    private int order_id;
    private int order_type;
    /**
     * need_pay and pay_result are ints with no range check, so callers decide what each value
     * means; both default to 0.
     */
    private int need_pay;
    private int pay_result;
    private String ali;
    private WxBean wx;

    public int getOrder_id() {
        return order_id;
    }

    public int getOrder_type() {
        return order_type;
    }

    public int getNeed_pay() {
        return need_pay;
    }

    public int getPay_result() {
        return pay_result;
    }

    public String getAli() {
        return ali;
    }

    public WxBean getWx() {
        return wx;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public void setOrder_type(int order_type) {
        this.order_type = order_type;
    }

    public void setNeed_pay(int need_pay) {
        this.need_pay = need_pay;
    }

    public void setPay_result(int pay_result) {
        this.pay_result = pay_result;
    }

    public void setAli(String ali) {
        this.ali = ali;
    }

    public void setWx(WxBean wx) {
        this.wx = wx;
    }

    /**
     * Every field, timestamp included, is a String, so any numeric use of timestamp needs parsing
     * by the caller.
     */
    public static class WxBean {

        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        private String timestamp;
        /**
         * The field and its accessors are named packageX; the plain word package is a Java keyword
         * and cannot be a field name.
         */
        private String packageX;
        /**
         * sign is stored as given; nothing here computes it or checks it against the other fields.
         */
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getSign() {
            return sign;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public void setPartnerid(String partnerid) {
            this.partnerid = partnerid;
        }

        public void setPrepayid(String prepayid) {
            this.prepayid = prepayid;
        }

        public void setNoncestr(String noncestr) {
            this.noncestr = noncestr;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public void setPackageX(String packageX) {
            this.packageX = packageX;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }
    }
}
