/*
 * Static helpers for the lottery and sign-in interactions. Each method fills a string map with its
 * request fields, passes it through getSignParam and getBaseRequest along with an endpoint path,
 * and posts it through the shared VHNetApi instance. Results come back asynchronously through a
 * CoreNetCallback that wraps the caller's CallBack. Methods that supply a class also tell
 * CoreNetCallback what type to parse the response into; the others pass only the callback. No
 * state is kept between calls.
 */
package com.pelvador.vhss.network;

import com.pelvador.httpclient.api.VHNetApi;
import com.pelvador.vhss.CallBack;
import com.pelvador.vhss.data.LotteryCheckData;
import com.pelvador.vhss.data.LotteryPrizeListData;
import com.pelvador.vhss.data.LotteryWinnerListData;
import com.pelvador.vhss.netutils.CoreNetCallback;

import java.util.ArrayList;
import java.util.HashMap;

public class InteractToolsNetworkRequest extends BaseNetwork {

    /**
     * 抽奖检测
     */
    public static void lotteryCheck(CallBack<LotteryCheckData> callBack) {
        // An empty map still goes through getSignParam, so this request takes the same build path
        // as the ones that carry fields.
        HashMap<String, String> params = new HashMap<>();
        VHNetApi.getNetApi().doPost(
                getBaseRequest(getSignParam(params), "vss/lottery/check"),
                new CoreNetCallback(callBack, LotteryCheckData.class)
        );
    }

    /**
     * 参与抽奖
     */
    public static void lotteryJoin(String room_id, String lottery_id, CallBack callBack) {
        HashMap<String, String> params = new HashMap<>();
        params.put("room_id", room_id);
        params.put("lottery_id", lottery_id);
        // Only the callback is handed to CoreNetCallback here, with no response class, unlike
        // lotteryCheck and lotteryGetWinner.
        VHNetApi.getNetApi().doPost(
                getBaseRequest(getSignParam(params), "vss/lottery/participation"),
                new CoreNetCallback(callBack)
        );
    }

    /**
     * 获取奖品信息，结果按匿名 ArrayList 子类解析为列表
     */
    public static void getPrizeInfo(String webinarId, CallBack<ArrayList<LotteryPrizeListData>> callBack) {
        HashMap<String, String> params = new HashMap<>();
        params.put("webinar_id", webinarId);
        // The anonymous subclass new ArrayList<LotteryPrizeListData>(){} keeps its generic
        // argument in its superclass signature, which plain ArrayList.class would lose to erasure.
        // Its getClass() is the response type CoreNetCallback receives.
        VHNetApi.getNetApi().doPost(
                getBaseRequest(getSignParam(params), "vss/lottery/watch/get-draw-prize-info"),
                new CoreNetCallback(callBack, new ArrayList<LotteryPrizeListData>(){}.getClass())
        );
    }

    /**
     * 获取中奖名单
     */
    public static void lotteryGetWinner(String room_id, String lottery_id, CallBack<LotteryWinnerListData> callBack) {
        HashMap<String, String> params = new HashMap<>();
        params.put("room_id", room_id);
        params.put("lottery_id", lottery_id);
        VHNetApi.getNetApi().doPost(
                getBaseRequest(getSignParam(params), "vss/lottery/users-get"),
                new CoreNetCallback(callBack, LotteryWinnerListData.class)
        );
    }

    /**
     * 提交获奖名单
     *
     * @param room_id      房间 id
     * @param lottery_id   抽奖 id
     * @param user_name    用户姓名
     * @param user_phone   用户电话
     * @param user_remarks 用户备注
     */
    public static void lotteryCommit(String room_id, String lottery_id, String user_name, String user_phone, String user_remarks, CallBack callBack) {
        // Parameter names differ from the wire keys: user_name, user_phone and user_remarks go out
        // as lottery_user_name, lottery_user_phone and lottery_user_remark. Values are put exactly
        // as given, with no trim and no empty check.
        HashMap<String, String> params = new HashMap<>();
        params.put("room_id", room_id);
        params.put("lottery_id", lottery_id);
        params.put("lottery_user_name", user_name);
        params.put("lottery_user_phone", user_phone);
        params.put("lottery_user_remark", user_remarks);
        VHNetApi.getNetApi().doPost(
                getBaseRequest(getSignParam(params), "vss/lottery/award"),
                new CoreNetCallback(callBack)
        );
    }

    /**
     * 签到
     *
     * @param roomId roomId
     * @param signId signId
     */
    public static void signJoin(String roomId, String signId, CallBack callBack) {
        HashMap<String, String> params = new HashMap<>();
        params.put("room_id", roomId);
        params.put("sign_id", signId);
        // Sign-in posts under the interacts path rather than vss/lottery, but it is built and
        // signed the same way as the lottery calls.
        VHNetApi.getNetApi().doPost(
                getBaseRequest(getSignParam(params), "interacts/sign/user-sign"),
                new CoreNetCallback(callBack)
        );
    }
}
