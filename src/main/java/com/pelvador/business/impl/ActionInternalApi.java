/*
 * Routes interactive-tool actions (lottery, prize info, sign-in) by the static
 * NewH5ImManager.enter flag. When the flag is set, each call goes to the interact-tools network
 * request, with the caller's callback wrapped in VhssSimpleCallBack and, for the winner and prize
 * lookups, a VHDataConvert constant as well. When the flag is clear, the lottery and prize calls
 * fail at once with error 20000 and a localized not-supported message, while sign-in and lottery
 * submission fall back to the webinar repository. On the not-supported branches a null callback is
 * skipped rather than called.
 */
package com.pelvador.business.impl;

import com.pelvador.business.NewH5ImManager;
import com.pelvador.business.R;
import com.pelvador.business.PelvadorSDK;
import com.pelvador.business.core.IActionNetApi;
import com.pelvador.business.data.RequestCallback;
import com.pelvador.business.data.RequestDataCallback;
import com.pelvador.business.data.WebinarInfoRemoteDataSource;
import com.pelvador.business.data.source.WebinarInfoRepository;
import com.pelvador.business.support.VHDataConvert;
import com.pelvador.vhss.CallBack;
import com.pelvador.vhss.network.InteractToolsNetworkRequest;


class ActionInternalApi implements IActionNetApi {


    @Override
    public void getLotteryWinner(String roomId, String lotteryId, RequestDataCallback callBack) {
        if (NewH5ImManager.enter) {
            InteractToolsNetworkRequest.lotteryGetWinner(roomId, lotteryId, new VhssSimpleCallBack<>(callBack, VHDataConvert.GET_LOTTERY_WINNER_DATA_CONVERT));
        } else {
            if (callBack != null)
                callBack.onError(20000, PelvadorSDK.mContext.getString(R.string.error_no_support));
        }

    }


    @Override
    public void getPrizeInfo(String webinarId, RequestDataCallback callback) {
        if (NewH5ImManager.enter) {
            InteractToolsNetworkRequest.getPrizeInfo(webinarId, new VhssSimpleCallBack<>(callback, VHDataConvert.GET_PRIZE_INFO_DATA_CONVERT));
        } else {
            if (callback != null)
                callback.onError(20000, PelvadorSDK.mContext.getString(R.string.error_no_support));
        }
    }

    @Override
    public void joinCodeLottery(String roomId, String lotteryId, String inputCode, RequestCallback callback) {
        if (NewH5ImManager.enter) {
            InteractToolsNetworkRequest.lotteryJoin(roomId, lotteryId, new CallBack() {
                @Override
                public void onSuccess(Object object) {
                    // The entered code is sent as a chat message through the IM manager only after
                    // the server accepts the join, and before the caller is told of success. On
                    // error no message is sent and the error code and text are relayed unchanged.
                    NewH5ImManager.getInstance().sendMsg(inputCode, "", null);
                    if (callback != null) {
                        callback.onSuccess();
                    }
                }

                @Override
                public void onError(int errorCode, String msg) {
                    if (callback != null) {
                        callback.onError(errorCode, msg);
                    }
                }
            });
        } else {
            if (callback != null)
                callback.onError(20000, PelvadorSDK.mContext.getString(R.string.error_no_support));
        }
    }

    @Override
    public void lotteryCheck(RequestDataCallback callBack) {
        if (NewH5ImManager.enter) {
            // No converter is given here, unlike the winner and prize lookups, so the wrapper
            // receives only the callback.
            InteractToolsNetworkRequest.lotteryCheck(new VhssSimpleCallBack<>(callBack));
        } else {
            if (callBack != null)
                callBack.onError(20000, PelvadorSDK.mContext.getString(R.string.error_no_support));
        }
    }

    @Override
    public void performSignIn(String webinar_id, String sign_id, RequestCallback callback) {
        if (NewH5ImManager.enter) {
            // The room id comes from the IM manager, and webinar_id is not used on this branch.
            InteractToolsNetworkRequest.signJoin(NewH5ImManager.getInstance().getRoomId(), sign_id, new VhssSimpleCallBack<>(callback));
        } else {
            // vss2 rooms are not supported, so sign-in goes through the webinar request
            WebinarInfoRepository webinarInfoRepository = WebinarInfoRepository.getInstance(WebinarInfoRemoteDataSource.getInstance());
            // The current user's id and nickname are read from the SDK at call time and sent along
            // with the sign id.
            webinarInfoRepository.performSignIn(webinar_id, PelvadorSDK.getUserId(), PelvadorSDK.getUserNickname(), sign_id, callback);
        }
    }

    @Override
    public void submitLotteryInfo(String webinar_id, String lottery_id, String winner_name, String winner_phone, String winner_address, RequestCallback callback) {
        // vss2 rooms are not supported: the new IM room or the webinar request is used
        {
            if (NewH5ImManager.enter) {
                // The room id again comes from the IM manager, and webinar_id is only used on the
                // fallback path below.
                InteractToolsNetworkRequest.lotteryCommit(NewH5ImManager.getInstance().getRoomId(), lottery_id, winner_name, winner_phone, winner_address, new VhssSimpleCallBack<>(callback));
            } else {
                WebinarInfoRepository webinarInfoRepository = WebinarInfoRepository.getInstance(WebinarInfoRemoteDataSource.getInstance());
                webinarInfoRepository.submitLotteryInfo(webinar_id, lottery_id, winner_name, winner_phone, callback);
            }
        }
    }

}
