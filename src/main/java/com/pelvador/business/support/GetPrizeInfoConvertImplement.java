/*
 * Maps a list of raw prize data to prize info objects one element at a time, keeping order;
 * VhssSimpleCallBack registers it under key 0.
 */
package com.pelvador.business.support;

import com.pelvador.business.data.LotteryPrizeListInfo;
import com.pelvador.vhss.data.LotteryPrizeListData;

import java.util.ArrayList;

public class GetPrizeInfoConvertImplement implements VHDataConvert<ArrayList<LotteryPrizeListData>, ArrayList<LotteryPrizeListInfo>> {


    @Override
    public ArrayList<LotteryPrizeListInfo> convert(ArrayList<LotteryPrizeListData> value) {
        return changeGetPrizeInfo(value);
    }

    public static ArrayList<LotteryPrizeListInfo> changeGetPrizeInfo(ArrayList<LotteryPrizeListData> list) {
        ArrayList<LotteryPrizeListInfo> lotteryPrizeListInfoList = new ArrayList<>();
        // A null or empty input yields a new empty list, so callers never receive null.
        if (list != null && list.size() > 0) {
            for (LotteryPrizeListData data : list) {
                lotteryPrizeListInfoList.add(LotteryPrizeListInfo.getLotteryPrizeListInfo(data));
            }
        }
        return lotteryPrizeListInfoList;
    }
}
