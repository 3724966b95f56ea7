package com.ralvavik.kaoyantong;

import android.content.ComponentName;
import android.content.Intent;

import com.pelvador.framework.connect.PelvadorConnectService;

import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.net.ServerSocket;

import static org.robolectric.Shadows.shadowOf;

/**
 * MyApp as it starts, with the live SDK's message service bindable: under Robolectric a bound service has to be
 * registered before MyApp's start-up binds it (on a phone the system does this). Set for every test in
 * robolectric.properties.
 */
public class TestApp extends MyApp {
    /**
     * Port of the live SDK's server stand-in in this test JVM (its message channel takes the next port): a free
     * one, so test runs side by side do not meet, and the SDK's host settings point at it before the SDK reads them.
     */
    public static final int LIVE_PORT;

    static {
        if (System.getProperty("pelvador.test.port") == null) {
            String host = "http://localhost:" + freePortPair();
            System.setProperty("pelvador.test.port", host.substring(host.lastIndexOf(':') + 1));
            System.setProperty("pelvador.api.host", host);
            System.setProperty("pelvador.sdk.host", host + "/sdk/");
            System.setProperty("pelvador.doc.host", host + "/doc");
            System.setProperty("pelvador.log.host", host + "/msdk.gif");
            System.setProperty("pelvador.report.host", host + "/report");
            System.setProperty("pelvador.old.host", host + "/api/");
        }
        LIVE_PORT = Integer.getInteger("pelvador.test.port");
    }

    /** below the ephemeral ports, so that none of this JVM's later connections takes the next port before the channel binds it */
    private static int freePortPair() {
        java.util.Random random = new java.util.Random();
        while (true) {
            int port = 20000 + random.nextInt(12000);
            try (ServerSocket first = new ServerSocket(port); ServerSocket next = new ServerSocket(port + 1)) {
                return port;
            } catch (IOException e) {
                // the next port is taken: try another pair
            }
        }
    }

    @Override
    public void onCreate() {
        // each test starts as a fresh app: no click "just before" from the last test (Utils.isClickAllowed), and
        // ButterKnife's debounce re-armed (its re-arming post is dropped with the last test's main looper)
        ReflectionHelpers.setStaticField(com.ralvavik.kaoyantong.utils.Utils.class, "lastClickTime", 0L);
        ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
        PelvadorConnectService service = Robolectric.buildService(PelvadorConnectService.class).create().get();
        shadowOf(this).setComponentNameAndServiceForBindService(new ComponentName(this, PelvadorConnectService.class),
                service.onBind(new Intent(this, PelvadorConnectService.class)));
        super.onCreate();
    }
}
