package com.pelvador.business.core;

import com.pelvador.business.data.RequestCallback;
import com.pelvador.business.data.RequestDataCallback;

/**
 * 活动接口网络接口
 */
public interface IActionNetApi {

    /**
     * 检查是否可以参与抽奖
     */
    void lotteryCheck(RequestDataCallback callback);

    /**
     * 参加密码抽奖
     * @param inputCode 输入的密码
     */
    void joinCodeLottery(String roomId, String lotteryId,String inputCode , RequestCallback callback);

    /**
     * 获取奖品列表
     * @param webinarId
     * @param callback
     */
    void getPrizeInfo(String webinarId, RequestDataCallback callback);

    /**
     * 提交奖品联系方式
     * @param webinarId
     * @param lotteryId
     * @param name
     * @param phone
     * @param address
     * @param callback
     */
    void submitLotteryInfo(String webinarId, String lotteryId, String name,
                              String phone, String address, RequestCallback callback);

    /**
     * 获取中奖名单
     * @param roomId
     * @param lotteryId
     * @param callback
     */
    void getLotteryWinner(String roomId, String lotteryId, RequestDataCallback callback);

    /**
     * 签到
     */
    void performSignIn(String webinarId, String signId,RequestCallback callback);
}
