/*
 * Holds three String fields: card, open_bank and account_name. Each is null until its setter runs.
 * The setters do no trimming or validation, so any format or empty string is stored as given.
 */
package com.ralvavik.kaoyantong.bean;

public class CardBean {

    private String card;
    private String open_bank;
    private String account_name;

    public String getCard() {
        return card;
    }

    public String getOpen_bank() {
        return open_bank;
    }

    public String getAccount_name() {
        return account_name;
    }

    public void setCard(String card) {
        this.card = card;
    }

    public void setOpen_bank(String open_bank) {
        this.open_bank = open_bank;
    }

    public void setAccount_name(String account_name) {
        this.account_name = account_name;
    }
}
