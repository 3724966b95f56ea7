package com.ralvavik.kaoyantong;

import android.content.Context;
import android.os.Looper;

import com.ralvavik.kaoyantong.bean.LoginBean;
import com.ralvavik.kaoyantong.http.HttpManager;
import com.ralvavik.kaoyantong.utils.AesUtil;
import com.ralvavik.kaoyantong.utils.SPUtils;

import java.util.function.BooleanSupplier;

import apiserver.ApiServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Shared by the tests: the API server replacement started in-process on a free port with the app's
 * base-URL setting pointed at it, the seeded user's sign-in, and waiting for answers that arrive on
 * the io scheduler and are handed to the main looper.
 */
public final class TestSupport {
    public static final String PHONE = "13800000000";
    public static final String PASSWORD = "123456";
    private static ApiServer server;

    private TestSupport() {
    }

    public static synchronized void startServer() throws Exception {
        if (server == null) {
            server = ApiServer.start(0);
        }
        System.setProperty(HttpManager.BASE_URL_PROPERTY, "http://localhost:" + server.getPort() + "/");
    }

    /** Signs the seeded user in through the app's own API and stores the token as LoginActivity does. */
    public static void signIn(Context context) throws Exception {
        startServer();
        LoginBean bean = HttpManager.getInstance().getApi()
                .login("loginPassword", "mobile", PHONE, AesUtil.encrypt(PASSWORD), "").blockingFirst().getData();
        SPUtils.setToken(context, bean.getToken());
        SPUtils.setUserPhone(context, PHONE);
    }

    /** Runs the main looper until the condition holds; fails after thirty seconds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in time");
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
