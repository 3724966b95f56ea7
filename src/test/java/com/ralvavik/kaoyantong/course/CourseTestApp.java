package com.ralvavik.kaoyantong.course;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;

import com.pelvador.framework.connect.PelvadorConnectService;
import com.ralvavik.kaoyantong.MyApp;

import org.robolectric.Robolectric;

/** The app as it starts, with the live SDK's service bindable (MyApp binds it on start-up). */
public class CourseTestApp extends MyApp {
    @Override
    public void onCreate() {
        PelvadorConnectService service = Robolectric.buildService(PelvadorConnectService.class).create().get();
        shadowOf(this).setComponentNameAndServiceForBindService(new ComponentName(this, PelvadorConnectService.class),
                service.onBind(new Intent(this, PelvadorConnectService.class)));
        super.onCreate();
    }
}
