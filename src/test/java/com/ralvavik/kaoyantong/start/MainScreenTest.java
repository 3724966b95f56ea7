/*
 * Drives the main screen under Robolectric, opening each bottom-bar tab by clicking its child view
 * and then polling until that tab's fragment, lists and labels hold the server's answers. Screens
 * supplies the shared steps: find searches fragment managers depth-first, clickItem builds and
 * binds one adapter row and clicks it after zeroing the click-time guard, and nextStarted and
 * drain consume the app's queue of started-activity intents. Because that queue and the
 * shown-dialog list outlive single steps, tests drain before a click whose target they assert, and
 * they filter dialogs by a view id or compare counts before and after.
 */
package com.ralvavik.kaoyantong.start;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.kennyc.view.MultiStateView;
import com.ralvavik.kaoyantong.MainActivity;
import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.TestSupport;
import com.ralvavik.kaoyantong.bean.CourseCalendarBean;
import com.ralvavik.kaoyantong.dao.ActivityAdvertisementDao;
import com.ralvavik.kaoyantong.dao.bean.ActivityAdvertisement;
import com.ralvavik.kaoyantong.dao.helper.GreenDaoManager;
import com.ralvavik.kaoyantong.http.HttpManager;
import com.ralvavik.kaoyantong.ui.activity.CourseDetailsActivity;
import com.ralvavik.kaoyantong.ui.activity.IntroInfoActivity;
import com.ralvavik.kaoyantong.ui.activity.SettingActivity;
import com.ralvavik.kaoyantong.ui.activity.pelvador.PelvadorWatchActivity;
import com.ralvavik.kaoyantong.ui.activity.question.QuestionWebActivity;
import com.ralvavik.kaoyantong.ui.activity.school.NewMainSchoolDetailsActivity;
import com.ralvavik.kaoyantong.ui.fragment.MeFragment;
import com.ralvavik.kaoyantong.ui.fragment.StudyFragment;
import com.ralvavik.kaoyantong.ui.fragment.course.CourseSquareFragment;
import com.ralvavik.kaoyantong.ui.fragment.course.MyCourseFragment;
import com.ralvavik.kaoyantong.ui.fragment.home.CourseListFragment;
import com.ralvavik.kaoyantong.ui.fragment.question.EnglishFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** MainActivity: its five tabs with the server's data, their items, badges, pop-up advertisement, update. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Robolectric's application for this test; shadowOf(app) holds the started-activity queue that
     * Screens.nextStarted and Screens.drain read.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Signs in before the activity exists, so MainActivity starts with the user's data; setup()
     * runs create through resume.
     */
    private ActivityController<MainActivity> signedInMain() throws Exception {
        TestSupport.signIn(app);
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    /** Opens tab {@code i} as the user does (bottom bar) and returns its view. */
    private static View tab(MainActivity main, int i) throws Exception {
        ((ViewGroup) main.findViewById(R.id.mNarBar)).getChildAt(i).performClick();
        // waitForTab maps the index through Screens.TABS (0 home, 1 study, 2 question, 3 school, 4
        // me) and polls until that fragment has a view, because the click alone may not have
        // attached it yet.
        return Screens.waitForTab(main, i).getView();
    }

    /**
     * Returns null when root has no such id; callers use it only after count has reported items.
     */
    private static RecyclerView list(View root) {
        return root.findViewById(R.id.mRecyclerView);
    }

    @Test
    public void eachTabShowsTheServersData() throws Exception {
        ActivityController<MainActivity> c = signedInMain();
        MainActivity main = c.get();
        View home = tab(main, 0);
        TestSupport.waitFor(() -> Screens.count(home, R.id.mCourseRv) > 0);
        // The check runs only once the layout is GONE, so a late answer cannot make the card
        // reappear after the assertion.
        TestSupport.waitFor(() -> home.findViewById(R.id.mRecentWatchLayout).getVisibility() == View.GONE);
        assertFalse(home.findViewById(R.id.mCourseCoverImg).isShown());   // nothing watched yet: no recent-watch card

        View study = tab(main, 1);
        TestSupport.waitFor(() -> Screens.find(main, CourseListFragment.class) != null);
        View courses = Screens.find(main, CourseListFragment.class).getView();
        TestSupport.waitFor(() -> Screens.count(courses, R.id.mRecyclerView) > 0);
        // Read once without waiting: by now the course list has loaded, and this list must hold
        // exactly 7 entries.
        assertEquals(7, Screens.count(Screens.find(main, CourseSquareFragment.class).getView(), R.id.mRecyclerView));
        Screens.click(study.findViewById(R.id.myCourseLayout));   // the user's own courses: week calendar, course types
        // Waits both for the fragment to exist and for its course-type list to reach 5 entries,
        // since the fragment appears before its data.
        TestSupport.waitFor(() -> Screens.find(main, MyCourseFragment.class) != null
                && Screens.count(Screens.find(main, MyCourseFragment.class).getView(), R.id.mCourseTypeRv) == 5);
        View mine = Screens.find(main, MyCourseFragment.class).getView();
        TestSupport.waitFor(() -> Screens.count(mine, R.id.mMyRecyclerView) > 0);    // bought before: 103, 109
        // Empties the started queue so that nextStarted returns the intent this click produced,
        // not one queued earlier.
        Screens.drain(app);
        Screens.clickItem(mine.findViewById(R.id.mMyRecyclerView), 0);
        assertEquals(CourseDetailsActivity.class.getName(), Screens.nextStarted(app).getComponent().getClassName());
        Screens.clickItem(mine.findViewById(R.id.mCourseTypeRv), 1);   // 组合课: none bought, the types stay to switch back
        // Choosing a type with no bought courses switches the MultiStateView to EMPTY; the next
        // assertion checks that the type list stays visible regardless.
        TestSupport.waitFor(() -> ((MultiStateView) mine.findViewById(R.id.multiStateView)).getViewState() == MultiStateView.ViewState.EMPTY);
        assertTrue(mine.findViewById(R.id.mCourseTypeRv).isShown());

        tab(main, 2);
        TestSupport.waitFor(() -> Screens.find(main, EnglishFragment.class) != null);
        View english = Screens.find(main, EnglishFragment.class).getView();
        TestSupport.waitFor(() -> Screens.count(english, R.id.mRecyclerView) > 0);

        View schools = tab(main, 3);
        TestSupport.waitFor(() -> Screens.count(schools, R.id.mRecyclerView) > 0);

        View me = tab(main, 4);
        // The expected name comes from the same server through a blocking call, so the test holds
        // whatever nickname is seeded.
        String nickname = HttpManager.getInstance().getApi().getUserInfo().blockingFirst().getData().getNickname();
        TestSupport.waitFor(() -> nickname.equals(((TextView) me.findViewById(R.id.mNameTv)).getText().toString()));

        // Redelivers an intent with extra "index" 1; after the main looper idles, the study
        // fragment must be visible and the me fragment hidden.
        c.newIntent(new Intent(app, MainActivity.class).putExtra("index", 1));   // other screens go back to a tab so
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Screens.find(main, StudyFragment.class).isVisible());
        assertTrue(!Screens.find(main, MeFragment.class).isVisible());
    }

    @Test
    public void tappingItemsOpensTheScreensTheirCodeOpens() throws Exception {
        MainActivity main = signedInMain().get();
        View home = tab(main, 0);
        TestSupport.waitFor(() -> Screens.count(home, R.id.mCourseRv) > 0);
        // Drained so that the intent read next is the one from clicking the first course.
        Screens.drain(app);
        Screens.clickItem(home.findViewById(R.id.mCourseRv), 0);
        Intent details = Screens.nextStarted(app);
        assertEquals(CourseDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The first home course's id travels as the string extra "mId".
        assertEquals("101", details.getStringExtra("mId"));
        View ad = home.findViewById(R.id.mAdvertisementImg);      // the home advertisement, hidden until it loads
        // click zeroes the last-click time first, so this click passes the one-per-second guard
        // even right after the earlier one.
        TestSupport.waitFor(() -> ad.getVisibility() == View.VISIBLE);
        Screens.click(ad);
        assertEquals("https://info.example/#/activity?id=1", Screens.nextStarted(app).getStringExtra("url"));
        Screens.click(home.findViewById(R.id.mMoreInfoTv));                    // more news: the list of every site
        // Builds the started activity from its own intent so the news list really loads; it must
        // reach 3 entries.
        IntroInfoActivity news = Robolectric.buildActivity(IntroInfoActivity.class, Screens.nextStarted(app)).setup().get();
        TestSupport.waitFor(() -> Screens.count(news.getWindow().getDecorView(), R.id.mRecyclerView) == 3);

        tab(main, 1);
        TestSupport.waitFor(() -> Screens.find(main, CourseListFragment.class) != null
                && Screens.count(Screens.find(main, CourseListFragment.class).getView(), R.id.mRecyclerView) > 0);
        Screens.clickItem(list(Screens.find(main, CourseListFragment.class).getView()), 0);
        assertEquals(CourseDetailsActivity.class.getName(), Screens.nextStarted(app).getComponent().getClassName());

        tab(main, 2);
        TestSupport.waitFor(() -> Screens.find(main, EnglishFragment.class) != null
                && Screens.count(Screens.find(main, EnglishFragment.class).getView(), R.id.mRecyclerView) > 0);
        // Binds the first row of the English list, which itself holds a nested list; its first
        // item is the one clicked.
        View knowledge = Screens.bind(list(Screens.find(main, EnglishFragment.class).getView()), 0);
        Screens.clickItem(knowledge.findViewById(R.id.mMyRecyclerView), 0);
        Intent question = Screens.nextStarted(app);
        assertEquals(QuestionWebActivity.class.getName(), question.getComponent().getClassName());
        assertTrue(question.getStringExtra("url").contains("knowledge_id="));

        View schools = tab(main, 3);
        TestSupport.waitFor(() -> Screens.count(schools, R.id.mRecyclerView) > 0);
        Screens.clickItem(list(schools), 0);
        assertEquals(NewMainSchoolDetailsActivity.class.getName(), Screens.nextStarted(app).getComponent().getClassName());

        View me = tab(main, 4);
        Screens.click(me.findViewById(R.id.mSettingLayout));
        assertEquals(SettingActivity.class.getName(), Screens.nextStarted(app).getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idle();   // ButterKnife's debounce re-arms
        Screens.click(me.findViewById(R.id.mFollowLayout));   // 关注公众号: the account's QR code, closed by 取消
        // The latest dialog is the one this click just opened; clicking its cancel view must
        // dismiss it.
        Dialog follow = ShadowDialog.getLatestDialog();
        assertNotNull(follow.findViewById(R.id.mWeChatCodeImg));
        Screens.click(follow.findViewById(R.id.mCancelTv));
        assertTrue(!follow.isShowing());
    }

    @Test
    public void myCoursesWebinarNoticeOpensItsRoom() throws Exception {
        MainActivity main = signedInMain().get();
        View study = tab(main, 1);
        Screens.click(study.findViewById(R.id.myCourseLayout));
        TestSupport.waitFor(() -> Screens.find(main, MyCourseFragment.class) != null
                && Screens.count(Screens.find(main, MyCourseFragment.class).getView(), R.id.mMyRecyclerView) > 0);
        MyCourseFragment mine = Screens.find(main, MyCourseFragment.class);
        // the day course 109's 云溪 webinar opened: its live notice as the calendar answers it
        List<CourseCalendarBean> day = HttpManager.getInstance().getApi()
                .getCalendarData("2024-03-01 00:00:00", "2024-03-01 23:59:59").blockingFirst().getData();
        // Feeds the day's calendar straight to the fragment rather than selecting a date in the
        // week calendar.
        mine.onShowOneDayData(day);
        // Finds the index of the first entry carrying a live bean; with none, get throws
        // IndexOutOfBoundsException and the test fails.
        int webinar = 0;
        while (day.get(webinar).getYunxiLiveBean() == null) webinar++;
        Screens.drain(app);
        // Clicks the notice at the same index as that entry in day.
        Screens.clickItem(mine.getView().findViewById(R.id.mCourseNoticeRv), webinar);
        Intent watch = Screens.nextStarted(app);
        assertEquals(PelvadorWatchActivity.class.getName(), watch.getComponent().getClassName());
        // The room id travels inside the Bundle extra named "Bundle", under key "webinar_id".
        assertEquals("W10911", watch.getBundleExtra("Bundle").getString("webinar_id"));
    }

    @Test
    public void unreadNoticesShowOnTheBottomBarAndTheHomeBell() throws Exception {
        MainActivity main = signedInMain().get();
        // The expected count is asked of the server, not hard-coded.
        int unread = HttpManager.getInstance().getApi().getUnReadNotice().blockingFirst().getData();   // 3 seeded
        // The badge is the second child of the fifth bar item (the me tab).
        TextView badge = (TextView) ((ViewGroup) ((ViewGroup) main.findViewById(R.id.mNarBar)).getChildAt(4)).getChildAt(1);
        TestSupport.waitFor(() -> String.valueOf(unread).equals(badge.getText().toString()));
        assertEquals(unread > 0 ? View.VISIBLE : View.GONE, badge.getVisibility());
        // The home bell dot uses INVISIBLE when there is nothing unread, while the bar badge uses
        // GONE.
        assertEquals(unread > 0 ? View.VISIBLE : View.INVISIBLE, tab(main, 0).findViewById(R.id.mDotImg).getVisibility());
    }

    /** A guest's start: the home tab asks for the pop-up advertisement; returns whether it was shown. */
    private boolean popUpShownOnStart() throws Exception {
        // Counts pop-ups first because shown dialogs accumulate across starts; only a rise means
        // this start showed one.
        int before = popUps();
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        View home = Screens.waitForTab(c.get(), 0).getView();
        TestSupport.waitFor(() -> Screens.count(home, R.id.mCourseRv) > 0);
        // Gives the home tab 500 ms of looper time to request and show the advertisement after its
        // list loads.
        Screens.idle(500);
        // Destroys the activity so it cannot show a dialog during a later start and inflate that
        // count.
        c.pause().stop().destroy();
        return popUps() > before;
    }

    private static int popUps() {
        // A pop-up advertisement is recognised by its mCoverImg view; other dialogs are ignored.
        int n = 0;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.findViewById(R.id.mCoverImg) != null) n++;
        }
        return n;
    }

    @Test
    public void popUpAdvertisementShowsOnceADayAndFourTimesAtMost() throws Exception {
        TestSupport.startServer();
        ActivityAdvertisementDao dao = GreenDaoManager.getInstance().getSession().getActivityAdvertisementDao();
        // With no stored record, the first start counts as never shown.
        dao.deleteAll();
        assertTrue(popUpShownOnStart());
        assertTrue(!popUpShownOnStart());          // the same day: not again
        for (int day = 2; day <= 5; day++) {
            // Backdates the single stored record so each start counts as a new day. Trace: the
            // first start shows and sets times to 1, the same-day start is refused, days 2, 3 and
            // 4 show with times 2, 3, 4, and day 5 is refused because times is already 4.
            ActivityAdvertisement seen = dao.loadAll().get(0);
            seen.setDate("2000-01-0" + day);       // last shown on an earlier day
            dao.update(seen);
            assertEquals("day " + day, day <= 4, popUpShownOnStart());
        }
        assertEquals(4, dao.loadAll().get(0).getTimes());
    }

    private static Dialog offerOf(MainActivity main) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // A dialog's context wraps the activity, so the base context identifies which
            // MainActivity offered the update; returns null until main's own offer appears.
            if (d.findViewById(R.id.mVersionTv) != null && ((ContextWrapper) d.getContext()).getBaseContext() == main) return d;
        }
        return null;
    }

    @Test
    public void newerVersionIsOfferedDownloadedAndInstalled() throws Exception {
        TestSupport.startServer();
        // as on a phone, the public Download folder lies in external storage (the FileProvider's root)
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getParentFile().toPath());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // 1.6 s of looper time passes the check's 1.5 s delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));   // the check waits 1.5 s
        // an earlier test's MainActivity may get its version answer late and offer the update itself: take main's offer
        TestSupport.waitFor(() -> offerOf(main) != null);
        Dialog offer = offerOf(main);
        assertEquals("发现新版本1.1.0", ((TextView) offer.findViewById(R.id.mVersionTv)).getText().toString());
        offer.findViewById(R.id.mUpdateBtn).performClick();

        // installing from unknown sources is not allowed yet: the user is sent to the setting
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button asks for the unknown-sources setting, started for a result.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(main).getNextStartedActivityForResult().intent;
        // The first recorded for-result start can be the permission request made at start, so one
        // more intent is read in that case.
        if (!Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES.equals(settings.getAction())) {   // after the start's permission request
            settings = shadowOf(main).getNextStartedActivityForResult().intent;
        }
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.getAction());
        // Answering RESULT_OK lets main enqueue the download: exactly one request, whose URI
        // equals the server's link_url.
        shadowOf(main).receiveResult(settings, MainActivity.RESULT_OK, null);

        DownloadManager dm = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(dm).getRequestCount());
        String apk = HttpManager.getInstance().getApi().getVersionInfo("ANDROID").blockingFirst().getData().getLink_url();
        assertEquals(apk, shadowOf(shadowOf(dm).getRequest(0)).getUri().toString());

        // Drained so the install intent is the next started activity after the broadcast.
        Screens.drain(app);
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        // Gives the completion handling 1.1 s of looper time before the toast is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals("更新完成", ShadowToast.getTextOfLatestToast());
        Intent install = Screens.nextStarted(app);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertNotNull(install.getData());
        // The install intent is ACTION_VIEW with the APK MIME type, and its data is a content URI
        // whose authority is the package name plus ".fileprovider".
        assertEquals(app.getPackageName() + ".fileprovider", install.getData().getAuthority());
    }
}
