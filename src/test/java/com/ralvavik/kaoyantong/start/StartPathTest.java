/*
 * Drives the app's launch path under Robolectric, building each activity from the Intent its
 * predecessor started instead of letting the system launch it. The first test starts TestSupport's
 * server and a VerifyConfigServer, points the jverify.config.host property at the latter, and then
 * walks from the splash through the advertisement to MainActivity. It then checks that the home
 * fragment's lists fill and that a reused live row is cleared when it is rebound. The second test
 * taps the advertisement until the activity finishes and expects two started intents, one for
 * MainActivity and one for WebActivity carrying the advertisement's url. The two tests share only
 * the application field.
 */
package com.ralvavik.kaoyantong.start;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvavik.kaoyantong.AdvertisementActivity;
import com.ralvavik.kaoyantong.MainActivity;
import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.SplashActivity;
import com.ralvavik.kaoyantong.TestSupport;
import com.ralvavik.kaoyantong.WebActivity;
import com.ralvavik.kaoyantong.bean.RecentLiveBean;
import com.ralvavik.kaoyantong.http.LogUtil;
import com.ralvavik.kaoyantong.ui.fragment.HomeFragment;
import com.ralvavik.kaoyantong.widgets.banner.ZhiBoAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.Collections;

import verifyconfigserver.VerifyConfigServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The way in: SplashActivity, the advertisement screen, MainActivity on its home tab. */
@RunWith(RobolectricTestRunner.class)
public class StartPathTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void splashAndAdvertisementCountdownLeadToTheHomeTab() throws Exception {
        TestSupport.startServer();
        // Port 0 lets VerifyConfigServer choose a free port, and start returns that number; the
        // property is set before SplashActivity is built.
        System.setProperty("jverify.config.host", "http://localhost:" + VerifyConfigServer.start(0));
        LogUtil.init(true);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = Screens.nextStarted(app);
        assertEquals(AdvertisementActivity.class.getName(), next.getComponent().getClassName());
        // The splash should finish by itself after it starts the advertisement, so the check is
        // handed to waitFor instead of being asserted at once.
        TestSupport.waitFor(() -> splash.get().isFinishing());
        // one-tap pre-login gets past its config to the carrier, which offers no sign-in on this device
        TestSupport.waitFor(() -> ShadowLog.getLogsForTag("kaoyantong").stream()
                .anyMatch(l -> l.msg.equals("---------> preLogin code = 7001, message = getPhoneInfo result failed")));

        ActivityController<AdvertisementActivity> ad = Robolectric.buildActivity(AdvertisementActivity.class, next).setup();
        next = Screens.nextStarted(app);   // nobody taps: the countdown goes on by itself
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(ad.get().isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        HomeFragment home = (HomeFragment) Screens.waitForTab(main, 0);
        // Rows in the course list are taken as the sign that the home data has loaded, before the
        // visibility assertion.
        TestSupport.waitFor(() -> Screens.count(home.getView(), R.id.mCourseRv) > 0);
        assertTrue(home.isVisible());

        // a live row, reused for a live without its course, keeps nothing of the last course
        TestSupport.waitFor(() -> Screens.count(home.getView(), R.id.mJinQiZhiBoRv) > 0);
        RecyclerView lives = home.getView().findViewById(R.id.mJinQiZhiBoRv);
        ZhiBoAdapter liveRows = (ZhiBoAdapter) lives.getAdapter();
        // One holder is first bound to position 0 of the loaded lives. The data is then replaced
        // by a single empty RecentLiveBean, and the same holder is rebound at getItemCount() - 1,
        // which is 0 for that one-item list. The title must then be "", not the text left over
        // from the first bind.
        ZhiBoAdapter.ZhiBoHolder row = liveRows.onCreateViewHolder(lives, 0);
        liveRows.onBindViewHolder(row, 0);
        liveRows.setData(Collections.singletonList(new RecentLiveBean()));
        liveRows.onBindViewHolder(row, liveRows.getItemCount() - 1);
        assertEquals("", ((TextView) row.itemView.findViewById(R.id.mTitleTv)).getText().toString());
    }

    @Test
    public void tappingTheAdvertisementOpensItsLinkOverTheMainScreen() throws Exception {
        TestSupport.startServer();
        ActivityController<AdvertisementActivity> ad = Robolectric.buildActivity(AdvertisementActivity.class).setup();
        // the image does nothing until the advertisement has come from the server
        TestSupport.waitFor(() -> {
            // Every poll clicks again, so a click that lands before the advertisement has arrived
            // is simply retried until one makes the activity finish.
            ad.get().findViewById(R.id.mAdvertisementImg).performClick();
            return ad.get().isFinishing();
        });
        Intent first = Screens.nextStarted(app);
        Intent second = Screens.nextStarted(app);
        // The two intents may start in either order, so whichever names WebActivity is taken as
        // the link and the other must be MainActivity.
        Intent web = WebActivity.class.getName().equals(first.getComponent().getClassName()) ? first : second;
        Intent main = web == first ? second : first;
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("https://info.example/#/activity?id=1", web.getStringExtra("url"));
    }
}
