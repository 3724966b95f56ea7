/*
 * Holds one order record as flat fields: identifiers, amounts, the applied reduction rule's
 * values, user and group ids, and String timestamps. There is no logic: each getter returns its
 * field and each setter overwrites it, listed alphabetically rather than in field order. Unset
 * ints read 0 and unset Strings read null, so a real 0 cannot be told apart from a missing value.
 */
package com.ralvavik.kaoyantong.bean;

public class LianBaoOrderInfoBean {

    /**
     * order_id and id are separate ints, and nothing here ties them to each other.
     */
    private int order_id;
    private String order_no;
    private String order_type;
    private int trade_type;
    private String pay_type;
    /**
     * The amount fields use three different types. original_amount and payable_amount are int,
     * discount_amount is a String and paid_amount is a double. Combining them means parsing
     * discount_amount and converting the ints. The int fields cannot hold a fractional part, so a
     * value such as 99.5 cannot be stored there.
     */
    private int original_amount;
    private String discount_amount;
    private int payable_amount;
    /**
     * paid_amount is a binary double, so a value such as 0.1 is stored inexactly. Compare it with
     * a tolerance, or round it before showing it.
     */
    private double paid_amount;
    private int use_coupon;
    private int status;
    private String channel;
    /**
     * market_id is a String here but an int in ReductionRuleBean and PivotBean, so matching needs
     * a conversion. Integer.parseInt throws NumberFormatException when this is null or
     * non-numeric.
     */
    private String market_id;
    private int reduction_rule_id;
    /**
     * full_money and reduction_money reuse the names of ReductionRuleBean's String fields and sit
     * next to reduction_rule_id. This bean does not check that they agree with the rule that id
     * names.
     */
    private String full_money;
    private String reduction_money;
    /**
     * user_id is an int here, while LoginBean keeps user_id as a String.
     */
    private int user_id;
    private int group_id;
    private int group_com_id;
    private String mobile;
    private String register_time;
    private String remark_cus;
    private String created_at;
    private String updated_at;
    private int id;
    private int create_user_id;
    private int event_type;

    public String getChannel() {
        return channel;
    }

    public int getCreate_user_id() {
        return create_user_id;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getDiscount_amount() {
        return discount_amount;
    }

    public int getEvent_type() {
        return event_type;
    }

    public String getFull_money() {
        return full_money;
    }

    public int getGroup_com_id() {
        return group_com_id;
    }

    public int getGroup_id() {
        return group_id;
    }

    public int getId() {
        return id;
    }

    public String getMarket_id() {
        return market_id;
    }

    public String getMobile() {
        return mobile;
    }

    public int getOrder_id() {
        return order_id;
    }

    public String getOrder_no() {
        return order_no;
    }

    public String getOrder_type() {
        return order_type;
    }

    public int getOriginal_amount() {
        return original_amount;
    }

    public double getPaid_amount() {
        return paid_amount;
    }

    public String getPay_type() {
        return pay_type;
    }

    public int getPayable_amount() {
        return payable_amount;
    }

    public String getReduction_money() {
        return reduction_money;
    }

    public int getReduction_rule_id() {
        return reduction_rule_id;
    }

    public String getRegister_time() {
        return register_time;
    }

    public String getRemark_cus() {
        return remark_cus;
    }

    public int getStatus() {
        return status;
    }

    public int getTrade_type() {
        return trade_type;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public int getUse_coupon() {
        return use_coupon;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setCreate_user_id(int create_user_id) {
        this.create_user_id = create_user_id;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setDiscount_amount(String discount_amount) {
        this.discount_amount = discount_amount;
    }

    public void setEvent_type(int event_type) {
        this.event_type = event_type;
    }

    public void setFull_money(String full_money) {
        this.full_money = full_money;
    }

    public void setGroup_com_id(int group_com_id) {
        this.group_com_id = group_com_id;
    }

    public void setGroup_id(int group_id) {
        this.group_id = group_id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMarket_id(String market_id) {
        this.market_id = market_id;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }

    public void setOriginal_amount(int original_amount) {
        this.original_amount = original_amount;
    }

    public void setPaid_amount(double paid_amount) {
        this.paid_amount = paid_amount;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    public void setPayable_amount(int payable_amount) {
        this.payable_amount = payable_amount;
    }

    public void setReduction_money(String reduction_money) {
        this.reduction_money = reduction_money;
    }

    public void setReduction_rule_id(int reduction_rule_id) {
        this.reduction_rule_id = reduction_rule_id;
    }

    public void setRegister_time(String register_time) {
        this.register_time = register_time;
    }

    public void setRemark_cus(String remark_cus) {
        this.remark_cus = remark_cus;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTrade_type(int trade_type) {
        this.trade_type = trade_type;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public void setUse_coupon(int use_coupon) {
        this.use_coupon = use_coupon;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }
}
