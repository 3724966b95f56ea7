/*
 * Holds lottery check data in this package's own type, copied field by field from the vhss
 * LotteryCheckData. Callers can read the fields directly or through the getters and setters, which
 * only read and assign the matching field. getLotteryCheckData is the conversion point between the
 * two types, so a field added on one side must also be copied there.
 */
package com.pelvador.business.data.source;

public class LotteryCheckData {

    /**
     * Each public field has the same name and type as a field on the vhss LotteryCheckData,
     * because getLotteryCheckData copies them one to one. Renaming a field here means changing the
     * copy as well.
     */
    public String command;
    public String icon;
    public String id;
    public int lottery_status;
    public String permission;
    public int publish_winner;
    public String remark;
    public String title;
    public int take_award;
    public int win;
    public int lottery_type;
    public int submit_command;


    /**
     * Always returns a new object and never null. With a null source, every String field stays
     * null and every int field stays 0. Callers therefore cannot tell "no data" from a lottery
     * whose fields are really 0 or null.
     */
    public static LotteryCheckData getLotteryCheckData(com.pelvador.vhss.data.LotteryCheckData vhssLotteryDetail) {
        LotteryCheckData lotteryCheck = new LotteryCheckData();
        // Without this guard the first field read would throw NullPointerException on a null
        // argument. The guard turns that case into an all-default result.
        if (vhssLotteryDetail != null){

        // The copy is shallow: String references are shared with the source object. The int fields
        // are copied by value, so later changes to them on either object do not affect the other.
        lotteryCheck.command = vhssLotteryDetail.command;
        lotteryCheck.icon = vhssLotteryDetail.icon;
        lotteryCheck.id = vhssLotteryDetail.id;
        lotteryCheck.lottery_status = vhssLotteryDetail.lottery_status;
        lotteryCheck.permission = vhssLotteryDetail.permission;
        lotteryCheck.publish_winner = vhssLotteryDetail.publish_winner;
        lotteryCheck.remark = vhssLotteryDetail.remark;
        lotteryCheck.title = vhssLotteryDetail.title;
        lotteryCheck.take_award = vhssLotteryDetail.take_award;
        lotteryCheck.win = vhssLotteryDetail.win;
        lotteryCheck.lottery_type = vhssLotteryDetail.lottery_type;
        lotteryCheck.submit_command = vhssLotteryDetail.submit_command;
        }
        // The result is returned whether or not anything was copied.
        return lotteryCheck;
    }

    public String getCommand() {
        return command;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns the raw int as it was copied in. No range is checked anywhere in this class.
     */
    public int getLottery_status() {
        return lottery_status;
    }

    public int getLottery_type() {
        return lottery_type;
    }

    public String getPermission() {
        return permission;
    }

    public int getPublish_winner() {
        return publish_winner;
    }

    public String getRemark() {
        return remark;
    }

    public int getSubmit_command() {
        return submit_command;
    }

    public int getTake_award() {
        return take_award;
    }

    public String getTitle() {
        return title;
    }

    public int getWin() {
        return win;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLottery_status(int lottery_status) {
        this.lottery_status = lottery_status;
    }

    public void setLottery_type(int lottery_type) {
        this.lottery_type = lottery_type;
    }

    public void setPermission(String permission) {
        this.permission = permission;
    }

    public void setPublish_winner(int publish_winner) {
        this.publish_winner = publish_winner;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSubmit_command(int submit_command) {
        this.submit_command = submit_command;
    }

    public void setTake_award(int take_award) {
        this.take_award = take_award;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWin(int win) {
        this.win = win;
    }
}
