package com.ralvavik.kaoyantong.live;

import android.content.ComponentName;
import android.content.Intent;

import com.pelvador.framework.connect.PelvadorConnectService;
import com.ralvavik.kaoyantong.MyApp;

import org.robolectric.Robolectric;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app as it starts, with the live SDK's message service reachable: under Robolectric a bound
 * service has to be registered before MyApp's start-up binds it.
 */
public class LiveTestApp extends MyApp {
    @Override
    public void onCreate() {
        PelvadorConnectService service = Robolectric.buildService(PelvadorConnectService.class).create().get();
        shadowOf(this).setComponentNameAndServiceForBindService(new ComponentName(this, PelvadorConnectService.class),
                service.onBind(new Intent(this, PelvadorConnectService.class)));
        super.onCreate();
    }
}
