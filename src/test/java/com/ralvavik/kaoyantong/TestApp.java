package com.ralvavik.kaoyantong;

import android.content.ComponentName;
import android.content.Intent;

import com.pelvador.framework.connect.PelvadorConnectService;

import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import static org.robolectric.Shadows.shadowOf;

/**
 * MyApp as it starts, with the live SDK's message service bindable: under Robolectric a bound service has to be
 * registered before MyApp's start-up binds it (on a phone the system does this). Set for every test in
 * robolectric.properties.
 */
public class TestApp extends MyApp {
    @Override
    public void onCreate() {
        // each test starts as a fresh app: no click "just before" from the last test (Utils.isFastClick), and
        // ButterKnife's debounce re-armed (its re-arming post is dropped with the last test's main looper)
        ReflectionHelpers.setStaticField(com.ralvavik.kaoyantong.utils.Utils.class, "lastClickTime", 0L);
        ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
        PelvadorConnectService service = Robolectric.buildService(PelvadorConnectService.class).create().get();
        shadowOf(this).setComponentNameAndServiceForBindService(new ComponentName(this, PelvadorConnectService.class),
                service.onBind(new Intent(this, PelvadorConnectService.class)));
        super.onCreate();
    }
}
