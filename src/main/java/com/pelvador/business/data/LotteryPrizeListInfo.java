/*
 * Copies prize-list form fields from a LotteryPrizeListData into a plain holder.
 */
package com.pelvador.business.data;

import com.pelvador.vhss.data.LotteryPrizeListData;

public class LotteryPrizeListInfo {
    public String field;
    public String field_key;
    public String field_value;
    public int is_required;
    public int is_system;
    public String placeholder;
    public String rank;

    public static LotteryPrizeListInfo getLotteryPrizeListInfo(LotteryPrizeListData item){
        LotteryPrizeListInfo info=new LotteryPrizeListInfo();
        // A null item still yields a new instance, with every String null and both ints zero;
        // field_value is never set here, so it stays null.
        if (item!=null) {
            info.field = item.field;
            info.field_key = item.field_key;
            info.is_required = item.is_required;
            info.is_system = item.is_system;
            info.rank = item.rank;
            info.placeholder = item.placeholder;
        }
        return info;
    }
}
