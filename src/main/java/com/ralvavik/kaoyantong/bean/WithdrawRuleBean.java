/*
 * Holds a ratio and a rule as strings and a threshold as a double, so ratio needs parsing before
 * arithmetic while threshold can be compared directly.
 */
package com.ralvavik.kaoyantong.bean;

public class WithdrawRuleBean {

    private String ratio;
    private String rule;
    private double threshold;

    public String getRatio() {
        return ratio;
    }

    public String getRule() {
        return rule;
    }

    public double getThreshold() {
        return threshold;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public void setThreshold(double threshold) {
        this.threshold = threshold;
    }
}
