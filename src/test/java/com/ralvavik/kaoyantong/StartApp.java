package com.ralvavik.kaoyantong;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvavik.kaoyantong.http.HttpManager;
import com.ralvavik.kaoyantong.start.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import verifyconfigserver.VerifyConfigServer;

import static org.junit.Assert.assertEquals;

/**
 * The start command (README): {@code mvn -q test -Dtest=StartApp}. Starts the API server replacement
 * and the one-tap sign-in config server replacement in-process, signs the seeded user in, then starts the app as Android does (MyApp, SplashActivity,
 * AdvertisementActivity, MainActivity; the application is TestApp, see robolectric.properties) and prints what each tab of the main screen shows.
 * Its name keeps it out of the ordinary test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestSupport.signIn(app);
        System.setProperty("jverify.config.host", "http://localhost:" + VerifyConfigServer.start(0));
        System.out.println("== application: " + app.getClass().getName() + ", API " + System.getProperty(HttpManager.BASE_URL_PROPERTY)
                + ", sign-in config " + System.getProperty("jverify.config.host"));

        Robolectric.buildActivity(SplashActivity.class).setup();
        System.out.println("== SplashActivity");
        Intent next = Screens.nextStarted(app);
        assertEquals(AdvertisementActivity.class.getName(), next.getComponent().getClassName());
        Robolectric.buildActivity(AdvertisementActivity.class, next).setup();
        System.out.println("== AdvertisementActivity (counts down, then goes on)");
        next = Screens.nextStarted(app);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        System.out.println("== MainActivity");

        ViewGroup bar = main.findViewById(R.id.mNarBar);
        for (int i = 0; i < bar.getChildCount(); i++) {
            bar.getChildAt(i).performClick();
            Fragment tab = Screens.waitForTab(main, i);
            Screens.idle(1500);
            System.out.println("-- tab " + i + " " + texts(bar.getChildAt(i)) + " " + tab.getClass().getSimpleName()
                    + ": " + String.join(" | ", texts(tab.getView())));
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("-- dialog: " + String.join(" | ", texts(dialog.getWindow().getDecorView())));
        }
    }

    /** visible texts of a view tree in layout order (at most 40); a list shows its size and first items as bound */
    private static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out.size() > 40 ? out.subList(0, 40) : out;
    }

    private static void collect(View v, List<String> out) {
        if (v == null || v.getVisibility() != View.VISIBLE) return;
        if (v instanceof RecyclerView) {
            RecyclerView rv = (RecyclerView) v;
            if ((v.getId() >>> 24) != 0x7f || rv.getAdapter() == null) return;
            int n = rv.getAdapter().getItemCount();
            StringBuilder b = new StringBuilder("[" + v.getResources().getResourceEntryName(v.getId()) + ": " + n + " items");
            for (int i = 0; i < Math.min(n, 3); i++) {
                b.append(i == 0 ? ": " : " / ").append(String.join(", ", texts(Screens.bind(rv, i))));
            }
            out.add(b.append("]").toString());
        } else if (v instanceof TextView) {
            String t = ((TextView) v).getText().toString().trim().replace('\n', ' ');
            if (!t.isEmpty()) out.add(t);
        } else if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }
}
