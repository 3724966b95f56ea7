/*
 * Converts lottery winner list data into the SDK's winner data by getting the chat api from
 * PelvadorNetApiFactory on each call and delegating to its lotteryGetWinner; VhssSimpleCallBack
 * registers it under key 1.
 */
package com.pelvador.business.support;

import com.pelvador.business.data.LotteryWinnerData;
import com.pelvador.business.impl.PelvadorNetApiFactory;
import com.pelvador.vhss.data.LotteryWinnerListData;

public class GetLotteryWinnerConvertImplement implements VHDataConvert<LotteryWinnerListData, LotteryWinnerData> {
    @Override
    public LotteryWinnerData convert(LotteryWinnerListData value) {
        return changeInfo(value);
    }

    public static LotteryWinnerData changeInfo(LotteryWinnerListData lotteryWinnerData) {
        return PelvadorNetApiFactory.createChatApi().lotteryGetWinner(lotteryWinnerData);
    }


}
