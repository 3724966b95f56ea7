package com.ralvavik.kaoyantong;

import android.content.ComponentName;
import android.content.Intent;

import com.pelvador.framework.connect.PelvadorConnectService;

import org.robolectric.Robolectric;

import static org.robolectric.Shadows.shadowOf;

/**
 * MyApp as it starts, with the live SDK's message service bindable: under Robolectric a bound service has to be
 * registered before MyApp's start-up binds it (on a phone the system does this). Set for every test in
 * robolectric.properties.
 */
public class TestApp extends MyApp {
    @Override
    public void onCreate() {
        PelvadorConnectService service = Robolectric.buildService(PelvadorConnectService.class).create().get();
        shadowOf(this).setComponentNameAndServiceForBindService(new ComponentName(this, PelvadorConnectService.class),
                service.onBind(new Intent(this, PelvadorConnectService.class)));
        super.onCreate();
    }
}
