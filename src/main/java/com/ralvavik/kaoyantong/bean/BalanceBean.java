/*
 * Wraps one double balance, 0.0 until set. No rounding is applied.
 */
package com.ralvavik.kaoyantong.bean;

public class BalanceBean {

    private double balance;

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }
}
