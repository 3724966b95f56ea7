/*
 * Lazily created single repository over the older webinar API that forwards sign-in, lottery
 * submission and interactive info straight to its data source. The data source passed on the first
 * getInstance call is kept for the life of the process, and any source passed in later calls is
 * ignored.
 */
package com.pelvador.business.data.source;

import com.pelvador.business.data.RequestCallback;

/**
 * 活动数据仓库（旧版接口）
 */
public class WebinarInfoRepository {

    private static WebinarInfoRepository INSTANCE;

    private final WebinarInfoDataSource mWebinarInfoDataSource;

    private WebinarInfoRepository(WebinarInfoDataSource webinarInfoDataSource) {
        mWebinarInfoDataSource = webinarInfoDataSource;
    }

    /**
     * Only the first call's argument is used; a later call with a different data source still
     * returns the original instance.
     */
    public static WebinarInfoRepository getInstance(WebinarInfoDataSource webinarInfoDataSource) {
        if (INSTANCE == null) {
            INSTANCE = new WebinarInfoRepository(webinarInfoDataSource);
        }
        return INSTANCE;
    }

    public void getInteractiveInfo(String id, String mName, String mMail, String paramsStr, String pelvadorId, InteractiveDataSource.InteractiveCallback callback) {
        mWebinarInfoDataSource.getInteractiveInfo(id, mName, mMail, paramsStr, pelvadorId, callback);
    }

    public void performSignIn(String webinarId, String userId, String user, String sign_id, RequestCallback callback) {
        mWebinarInfoDataSource.performSignIn(webinarId, userId, user, sign_id, callback);
    }

    public void submitLotteryInfo(String join_id, String lottery_id, String name, String phone, RequestCallback callback) {
        mWebinarInfoDataSource.submitLotteryInfo(join_id, lottery_id, name, phone, callback);
    }
}
