package com.ralvavik.kaoyantong.account;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;

import com.pelvador.framework.connect.PelvadorConnectService;
import com.ralvavik.kaoyantong.MyApp;

import org.robolectric.Robolectric;

/** MyApp with the live SDK's service bindable: under Robolectric it must be registered before MyApp binds it. */
public class AccountTestApp extends MyApp {
    @Override
    public void onCreate() {
        PelvadorConnectService service = Robolectric.buildService(PelvadorConnectService.class).create().get();
        shadowOf(this).setComponentNameAndServiceForBindService(new ComponentName(this, PelvadorConnectService.class),
                service.onBind(new Intent(this, PelvadorConnectService.class)));
        super.onCreate();
    }
}
