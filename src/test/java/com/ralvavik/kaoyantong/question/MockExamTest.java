/*
 * Walks through the mock-exam flows on a signed-in account, using QuestionBankTest's start, click,
 * item and text helpers. Exam "2" is enrolled on its screen, while exams "3" and "1" are enrolled
 * through the API before their waiting pages open. clickPaper waits for two rows, taps the paper's
 * button and returns the toast. When the tap starts the exam instead, the test reads the started
 * intent. Exam "1" is opened twice: once to pause and close, and once with one second left to
 * reach the time-up dialog; the ranking then lists the user.
 */
package com.ralvavik.kaoyantong.question;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.ralvavik.kaoyantong.MainActivity;
import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.TestSupport;
import com.ralvavik.kaoyantong.http.HttpManager;
import com.ralvavik.kaoyantong.start.Screens;
import com.ralvavik.kaoyantong.ui.activity.exam.MockExamActivity;
import com.ralvavik.kaoyantong.ui.activity.exam.MockExamEnrollActivity;
import com.ralvavik.kaoyantong.ui.activity.exam.MockExamWaitActivity;
import com.ralvavik.kaoyantong.ui.activity.exam.MockRankingListActivity;
import com.youth.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static com.ralvavik.kaoyantong.question.QuestionBankTest.click;
import static com.ralvavik.kaoyantong.question.QuestionBankTest.item;
import static com.ralvavik.kaoyantong.question.QuestionBankTest.start;
import static com.ralvavik.kaoyantong.question.QuestionBankTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Mock exams: enrolment, the waiting page's time checks, the timed exam and the ranking. */
@RunWith(RobolectricTestRunner.class)
public class MockExamTest {

    /**
     * Signs in before every test so screens and direct API calls act for one account.
     */
    @Before
    public void signIn() throws Exception {
        TestSupport.signIn(RuntimeEnvironment.getApplication());
    }

    /** Enrolling opens the waiting page; a paper of an exam that has not begun can't be opened. */
    @Test
    public void enrolThenNotStarted() throws Exception {
        // The enrol page for exam "2" must show its title before the enrol press.
        MockExamEnrollActivity e = start(MockExamEnrollActivity.class, new Intent().putExtra("objectId", "2"));
        TestSupport.waitFor(() -> "英语模考".equals(text(e, R.id.mTitleTv)));
        click(e.findViewById(R.id.mEnrollBtn));
        // Waits until the waiting page has been started, then checks the enrolment-success toast.
        TestSupport.waitFor(() -> shadowOf(e).peekNextStartedActivity() != null);
        assertEquals("报名成功", ShadowToast.getTextOfLatestToast());
        MockExamWaitActivity w = start(MockExamWaitActivity.class, shadowOf(e).getNextStartedActivity());
        // The exam has not begun, so the paper is refused with the not-started toast.
        assertEquals("考试尚未开始", clickPaper(w));
    }

    /** A paper of an exam that is over can't be opened. */
    @Test
    public void examOver() throws Exception {
        // Enrols in exam "3" through the API before opening its waiting page.
        HttpManager.getInstance().getApi().mockExamEnroll("3").blockingFirst();
        MockExamWaitActivity w = start(MockExamWaitActivity.class, new Intent().putExtra("objectId", "3"));
        // The exam is over, so the paper is refused with the ended toast.
        assertEquals("考试已结束", clickPaper(w));
    }

    /** From the home banner, the timed exam pauses, resumes where it was, is handed in when time is up, and ranks the user. */
    @Test
    public void pauseHandInAndRank() throws Exception {
        HttpManager.getInstance().getApi().mockExamEnroll("1").blockingFirst();
        // The waiting page for exam "1" is reached through the home banner, which also checks that
        // the banner links to it.
        MockExamWaitActivity w = start(MockExamWaitActivity.class, fromHomeBanner());
        // Here the tap starts the exam, so the started intent is read instead of the returned
        // toast.
        clickPaper(w);
        Intent exam = shadowOf(w).getNextStartedActivity();
        // A full 90 minutes is 5,400,000 ms, allowing 5000 ms of tolerance.
        assertEquals(90 * 60 * 1000L, exam.getLongExtra("remainingTime", 0), 5000);
        // The started intent is retargeted to MockExamActivity with setClass before the activity
        // is built.
        ActivityController<MockExamActivity> paused = Robolectric.buildActivity(MockExamActivity.class,
                exam.setClass(RuntimeEnvironment.getApplication(), MockExamActivity.class)).setup();
        MockExamActivity m = paused.get();
        // Pausing finishes the exam with result code 10001.
        click(m.findViewById(R.id.mPauseTv));
        TestSupport.waitFor(m::isFinishing);
        assertEquals(10001, shadowOf(m).getResultCode());
        // Clears the recorded dialogs so that only dialogs shown while the exam is torn down are
        // counted.
        ShadowDialog.reset();
        // Pausing, stopping and destroying the exam must show no time-up dialog.
        paused.pause().stop().destroy();
        assertTrue("closing the exam shows no time-up dialog", ShadowDialog.getShownDialogs().isEmpty());

        MockExamWaitActivity again = start(MockExamWaitActivity.class, new Intent().putExtra("objectId", "1"));
        clickPaper(again);
        Intent resumed = shadowOf(again).getNextStartedActivity();
        // The resumed intent gets 1000 ms remaining, so two seconds of looper time run the timer
        // out.
        MockExamActivity last = start(MockExamActivity.class, resumed.putExtra("remainingTime", 1000L));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // the time-up dialog; the earlier screens' answers may open their own dialogs after it
        MaterialDialog d = (MaterialDialog) ShadowDialog.getShownDialogs().stream().filter(x -> x instanceof MaterialDialog)
                .reduce((a, b) -> b).get();
        // reduce((a, b) -> b) keeps the last MaterialDialog shown, whose content must be the
        // time-up text.
        assertEquals("考试时间尚未开始或已结束", d.getContentView().getText().toString());
        // Confirming the dialog hands in the paper and finishes the exam.
        click(d.getActionButton(DialogAction.POSITIVE));
        TestSupport.waitFor(last::isFinishing);

        // The ranking for event "1" must show the test user's name and a non-empty list.
        MockRankingListActivity rank = start(MockRankingListActivity.class, new Intent().putExtra("eventId", "1"));
        TestSupport.waitFor(() -> "测试用户".equals(text(rank, R.id.mNameTv)));
        assertTrue(((RecyclerView) rank.findViewById(R.id.mRecyclerView)).getAdapter().getItemCount() > 0);
    }

    /** The home tab's top banner as the user taps its pages: the page that opens the enrolled mock exam. */
    private static Intent fromHomeBanner() throws Exception {
        // Waits until tab 0's top banner has three real pages, then clicks each adapter item until
        // one starts the waiting page with objectId "1".
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Banner<?, ?> banner = Screens.waitForTab(main, 0).getView().findViewById(R.id.mTopBanner);
        TestSupport.waitFor(() -> banner.getAdapter() != null && banner.getRealCount() == 3);
        // A ViewPager2's first child is its internal RecyclerView, so the banner's pages can be
        // clicked as its items.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        for (int i = 0; i < pages.getAdapter().getItemCount(); i++) {
            Screens.clickItem(pages, i);
            // Intents that are not the waiting page are taken off the queue and skipped.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && MockExamWaitActivity.class.getName().equals(next.getComponent().getClassName())) {
                assertEquals("1", next.getStringExtra("objectId"));
                return next;
            }
        }
        // Fails if no banner page opens the waiting page.
        throw new AssertionError("no mock exam on the home banner");
    }

    /** Taps the first paper's button on the waiting page; returns the toast it left, if any. */
    private static String clickPaper(MockExamWaitActivity w) throws Exception {
        RecyclerView rv = w.findViewById(R.id.mRecyclerView);
        // Two rows must be present; the row at position 1 is taken as the first paper.
        TestSupport.waitFor(() -> rv.getAdapter().getItemCount() == 2);
        // Clears earlier toasts so the return value is only a toast this tap shows, or null when
        // the tap shows none.
        ShadowToast.reset();
        View paper = item(w, rv, 1);
        click(paper.findViewById(R.id.mEnrollBtn));
        return ShadowToast.getTextOfLatestToast();
    }
}
