/*
 * Robolectric tests that drive the question-bank activities with a signed-in user and check what
 * they show through views, toasts, dialogs and the intents they start. Each test starts a screen
 * with `start`, which sets the intent's class and runs the activity through `setup`. It then taps
 * with `click`, which clears the shared `Utils.lastClickTime` gate and drains the main looper, and
 * reads list rows with `item` once the window has been laid out at a fixed size. The web-page
 * tests reach the page's `android` bridge object through the X5 WebView's inner Android WebView.
 * They call its methods directly, so the page itself can stay blank.
 */
package com.ralvavik.kaoyantong.question;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.TestSupport;
import com.ralvavik.kaoyantong.http.HttpManager;
import com.ralvavik.kaoyantong.ui.activity.AnswerActivity;
import com.ralvavik.kaoyantong.ui.activity.AnswerReportActivity;
import com.ralvavik.kaoyantong.ui.activity.question.ChoiceAnswerSheetActivity;
import com.ralvavik.kaoyantong.ui.activity.question.ForeRealQuestionActivity;
import com.ralvavik.kaoyantong.ui.activity.question.QuestionFavoriteActivity;
import com.ralvavik.kaoyantong.ui.activity.question.QuestionFavoriteListActivity;
import com.ralvavik.kaoyantong.ui.activity.question.QuestionFeedbackActivity;
import com.ralvavik.kaoyantong.ui.activity.question.QuestionWebActivity;
import com.ralvavik.kaoyantong.ui.activity.question.WritingAnswerSheetActivity;
import com.ralvavik.kaoyantong.ui.activity.question.WrongQuestionBookActivity;
import com.ralvavik.kaoyantong.ui.activity.question.WrongQuestionListActivity;
import com.ralvavik.kaoyantong.ui.fragment.question.LogicFragment;
import com.ralvavik.kaoyantong.utils.Utils;
import com.ralvavik.kaoyantong.widgets.TitleLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Question bank screens against the API server replacement, as a signed-in user works them. */
@RunWith(RobolectricTestRunner.class)
public class QuestionBankTest {

    /**
     * JUnit runs this before each test, so each screen below opens with the stored sign-in already
     * in place.
     */
    @Before
    public void signIn() throws Exception {
        TestSupport.signIn(RuntimeEnvironment.getApplication());
    }

    /** Answering a paper page by page moves the subject's count and accuracy and fills the wrong book. */
    @Test
    public void answersMoveAccuracyAndWrongBook() throws Exception {
        // The activity reads these four extras; empty `recordId` and `begin` are passed as empty
        // strings rather than left out.
        Intent in = new Intent().putExtra("paperId", "5").putExtra("courseId", "0").putExtra("recordId", "").putExtra("begin", "");
        AnswerActivity a = start(AnswerActivity.class, in);
        ViewPager2 pager = a.findViewById(R.id.mViewPage);
        // The pages come from a network answer, so the pager is empty right after `setup`;
        // answering before all three pages exist would find no row.
        TestSupport.waitFor(() -> pager.getAdapter().getItemCount() == 3);
        assertEquals("下一题", text(a, R.id.mNextQuestionTv));
        // Two of the three answers are right: the report shows 2 / 3 = 66.7% and the logic tab
        // rounds the same ratio to 67.
        answer(a, pager, 0, "A");
        answer(a, pager, 1, "A", "C");
        answer(a, pager, 2, "B");
        // The last `answer` call only peeks at the started intent, so it is still queued here for
        // `getNextStartedActivity` to take.
        Intent report = shadowOf(a).getNextStartedActivity();
        assertEquals(AnswerReportActivity.class.getName(), report.getComponent().getClassName());
        AnswerReportActivity r = start(AnswerReportActivity.class, report);
        TestSupport.waitFor(() -> "66.7%".equals(text(r, R.id.mAccuracyTv)));
        assertEquals("答对题数：2", text(r, R.id.mRightNumTv));

        // The logic tab reads the same answers back from the server.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The theme is set before the fragment is added, so its views inflate with the app theme
        // and not the bare host's.
        host.setTheme(R.style.AppTheme);
        // `commitNow` runs the transaction at once, so the fragment's view exists before the test
        // waits on its text.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new LogicFragment()).commitNow();
        TestSupport.waitFor(() -> "3".equals(text(host, R.id.mDoQuestionNumTv)));
        // The count can show before the accuracy text settles; a further second of main-looper
        // work runs before the accuracy is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("67", text(host, R.id.mAccuracyTv));
        assertReboundRowClosed(host.findViewById(R.id.mRecyclerView));

        // Rows here expand in place: tapping a parent shows its child list in `mMyRecyclerView`,
        // and tapping a child opens the wrong-question list.
        WrongQuestionBookActivity book = start(WrongQuestionBookActivity.class, new Intent().putExtra("category_id", "5"));
        RecyclerView rv = book.findViewById(R.id.mRecyclerView);
        TestSupport.waitFor(() -> rv.getAdapter().getItemCount() == 1);
        View parent = item(book, rv, 0);
        click(parent);
        View child = item(book, parent.findViewById(R.id.mMyRecyclerView), 0);
        click(child);
        Intent list = shadowOf(book).getNextStartedActivity();
        // The child row hands its knowledge point on as `knowledge_id`, which the wrong-question
        // list reads.
        assertEquals("5", list.getStringExtra("knowledge_id"));
        assertReboundRowClosed(rv);
        WrongQuestionListActivity wl = start(WrongQuestionListActivity.class, list);
        RecyclerView wrv = wl.findViewById(R.id.mRecyclerView);
        TestSupport.waitFor(() -> wrv.getAdapter().getItemCount() > 0);
        click(item(wl, wrv, 0));
        // A wrong question opens the web page for its stem; only the query part is checked,
        // because the host comes from configuration.
        assertTrue(shadowOf(wl).getNextStartedActivity().getStringExtra("url").contains("stem_id=4&record_id="));
    }

    /** Next on a page left unanswered asks for an answer rather than sending the previous page's one. */
    @Test
    public void unansweredPageAfterASubmittedOneAsksForAnswer() throws Exception {
        Intent in = new Intent().putExtra("paperId", "4").putExtra("courseId", "0").putExtra("recordId", "").putExtra("begin", "");
        AnswerActivity a = start(AnswerActivity.class, in);
        ViewPager2 pager = a.findViewById(R.id.mViewPage);
        TestSupport.waitFor(() -> pager.getAdapter().getItemCount() == 3);
        // Page 0 is answered and the pager moves to page 1; page 1 is then left untouched before
        // next is tapped.
        answer(a, pager, 0, "B");
        click(a.findViewById(R.id.mNextQuestionTv));
        assertEquals("请答题", ShadowToast.getTextOfLatestToast());
        // The pager stays on page 1, so the earlier answer was not sent again in place of the
        // missing one.
        assertEquals(1, pager.getCurrentItem());
    }

    /** The H5 page's result call opens the choice or writing sheet; the sheet hands in and shows the score. */
    @Test
    public void resultOpensAnswerSheet() throws Exception {
        List<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(MultipartBody.Part.createFormData("question_id", "1"));
        parts.add(MultipartBody.Part.createFormData("paper_id", "1"));
        parts.add(MultipartBody.Part.createFormData("answer[]", "B"));
        // A record is made through the API first; `getData` is the record id that the bridge call
        // passes back in as if the page had sent it.
        int record = HttpManager.getInstance().getApi().submitAnswers(parts).blockingFirst().getData();
        QuestionWebActivity web = start(QuestionWebActivity.class, new Intent().putExtra("url", "about:blank"));
        // A second argument of 1 opens the writing sheet; the call with 0 below opens the choice
        // sheet.
        bridge(web).questionresult(record, 1);
        WritingAnswerSheetActivity w = start(WritingAnswerSheetActivity.class, shadowOf(web).getNextStartedActivity());
        TestSupport.waitFor(() -> ((RecyclerView) w.findViewById(R.id.mRecyclerView)).getAdapter().getItemCount() > 0);
        // The time is shown as hours, minutes and seconds, each with two digits.
        assertTrue(text(w, R.id.mTimeTv).matches("\\d\\d:\\d\\d:\\d\\d"));
        bridge(web).questionresult(record, 0);
        ChoiceAnswerSheetActivity sheet = start(ChoiceAnswerSheetActivity.class, shadowOf(web).getNextStartedActivity());
        RecyclerView courses = sheet.findViewById(R.id.mRecyclerView);
        TestSupport.waitFor(() -> courses.getAdapter().getItemCount() > 0);
        assertEquals("2024-02-20 10:00", ((TextView) item(sheet, courses, 0).findViewById(R.id.mDateTv)).getText().toString());
        assertEquals(View.GONE, item(sheet, courses, 0).findViewById(R.id.mPinTuanStatusTv).getVisibility());
        // One of the three questions is right (1 / 3), shown as the whole percent 33.
        assertEquals("33", text(sheet, R.id.mAccuracyTv));
        RecyclerView.Adapter<RecyclerView.ViewHolder> questions = ((RecyclerView) sheet.findViewById(R.id.mQuestionRv)).getAdapter();
        assertEquals(3, questions.getItemCount());
        // A detached holder is created and bound by hand so one holder can be rebound across
        // positions, as the list does when it reuses rows.
        RecyclerView.ViewHolder row = questions.createViewHolder(courses, 0);
        questions.bindViewHolder(row, 0);   // the right answer, then an unanswered one, then the right one again
        assertTrue(row.itemView.findViewById(R.id.mNumTv).isSelected());
        questions.bindViewHolder(row, 1);
        assertFalse(row.itemView.findViewById(R.id.mNumTv).isSelected());
        questions.bindViewHolder(row, 0);
        // Rebinding position 0 after the unanswered one must restore its state, not keep what
        // position 1 set.
        assertTrue(row.itemView.findViewById(R.id.mNumTv).isEnabled());
        click(sheet.findViewById(R.id.mLookWrongAnalyze));
        Intent analysis = shadowOf(sheet).getNextStartedActivity();
        // Wrong-answer analysis opens the web page for this record with `answer_result=0`.
        assertTrue(analysis.getStringExtra("url").contains("record_id=" + record + "&answer_result=0"));
        QuestionWebActivity wrong = start(QuestionWebActivity.class, analysis);
        assertEquals("错题解析", ((TitleLayout) wrong.findViewById(R.id.mTitleBar)).getTitle().getText().toString());
    }

    /** The page's share call loads the question and shows the share preview. */
    @Test
    public void shareShowsPreview() throws Exception {
        QuestionWebActivity web = start(QuestionWebActivity.class, new Intent().putExtra("url", "about:blank"));
        bridge(web).share(1);
        // The preview is a dialog shown once the question has loaded, so the test waits rather
        // than checking right after the call.
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }

    /** Reporting a question error: the description must have 10 to 300 characters. */
    @Test
    public void feedbackChecksTextLength() throws Exception {
        QuestionWebActivity web = start(QuestionWebActivity.class, new Intent().putExtra("url", "about:blank"));
        bridge(web).questionwrongfeedback(1);
        QuestionFeedbackActivity f = start(QuestionFeedbackActivity.class, shadowOf(web).getNextStartedActivity());
        // The subject name arrives from the server; waiting for it shows the question has loaded
        // before submit is tried.
        TestSupport.waitFor(() -> "英语".equals(text(f, R.id.mQuestionTypeTv)));
        EditText content = f.findViewById(R.id.mContentEt);
        click(f.findViewById(R.id.mSubmitBtn));
        assertEquals("请输入问题描述", ShadowToast.getTextOfLatestToast());
        // Four characters: below the 10-character minimum.
        content.setText("选项错了");
        click(f.findViewById(R.id.mSubmitBtn));
        assertEquals("请输入10字以上问题描述", ShadowToast.getTextOfLatestToast());
        // A 300-character string: `new char[300]` holds only `'\0'`, and each is replaced by the
        // same character.
        content.setText(new String(new char[300]).replace('\0', '字'));
        content.setSelection(300);
        // With the cursor at the end, one more character goes past 300. The field shows a toast
        // and keeps its length at 300 instead of cutting or taking the text.
        content.append("多");
        assertEquals("超出最大字数范围!", ShadowToast.getTextOfLatestToast());
        assertEquals(300, content.length());
        // Sixteen characters, inside the 10 to 300 range, so the request is sent.
        content.setText("题干里的指代对象和答案解析不一致");
        click(f.findViewById(R.id.mSubmitBtn));
        TestSupport.waitFor(() -> "反馈成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Past papers of a subject in two tabs; a paper opens its H5 page. */
    @Test
    public void pastPapersOpenPaperPage() throws Exception {
        Intent in = new Intent().putExtra("category_id", "4").putExtra("type", "1");
        ForeRealQuestionActivity a = start(ForeRealQuestionActivity.class, in);
        assertEquals("历年真题", ((TitleLayout) a.findViewById(R.id.mTitleBar)).getTitle().getText().toString());
        // The tab fragments are added after the activity has started, so the list of fragments is
        // empty at first.
        TestSupport.waitFor(() -> !a.getSupportFragmentManager().getFragments().isEmpty());
        Fragment first = a.getSupportFragmentManager().getFragments().get(0);
        RecyclerView rv = first.getView().findViewById(R.id.mRecyclerView);
        TestSupport.waitFor(() -> rv.getAdapter().getItemCount() == 1);
        View paper = item(a, rv, 0);
        assertEquals("2023年管理类联考英语二真题", ((TextView) paper.findViewById(R.id.mNameTv)).getText().toString());
        // The paper's do button opens the web page for paper 4.
        click(paper.findViewById(R.id.mDoTv));
        assertTrue(shadowOf(a).getNextStartedActivity().getStringExtra("url").contains("paper_id=4"));

        // turned, the page is made again and its paper lists come back from the saved state
        ActivityController<ForeRealQuestionActivity> turned = Robolectric.buildActivity(ForeRealQuestionActivity.class, in).setup();
        // `recreate` destroys and rebuilds the activity as a configuration change would. The
        // fragment's view is null until it is made again, so the wait checks both the fragment and
        // its view.
        turned.recreate();
        TestSupport.waitFor(() -> !turned.get().getSupportFragmentManager().getFragments().isEmpty()
                && turned.get().getSupportFragmentManager().getFragments().get(0).getView() != null);
        RecyclerView again = turned.get().getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.mRecyclerView);
        TestSupport.waitFor(() -> again.getAdapter().getItemCount() == 1);
    }

    /** Favourites by knowledge point, then the favourite questions of one point. */
    @Test
    public void favouritesListed() throws Exception {
        QuestionFavoriteActivity a = start(QuestionFavoriteActivity.class, new Intent().putExtra("category_id", "4"));
        RecyclerView rv = a.findViewById(R.id.mRecyclerView);
        TestSupport.waitFor(() -> rv.getAdapter().getItemCount() == 1);
        View point = item(a, rv, 0);
        // The knowledge-point row counts its favourites; this account has one in category 4.
        assertEquals("收藏1题", ((TextView) point.findViewById(R.id.mNumTv)).getText().toString());
        click(point.findViewById(R.id.mDoTv));
        QuestionFavoriteListActivity list = start(QuestionFavoriteListActivity.class, shadowOf(a).getNextStartedActivity());
        RecyclerView lrv = list.findViewById(R.id.mRecyclerView);
        TestSupport.waitFor(() -> lrv.getAdapter().getItemCount() > 0);
        click(item(list, lrv, 0));
        // A favourite question opens its web page by `stem_id`.
        assertTrue(shadowOf(list).getNextStartedActivity().getStringExtra("url").contains("stem_id=2"));
    }

    // ------------------------------------------------------------------ helpers

    static <T extends Activity> T start(Class<T> c, Intent in) {
        // `setClass` points the intent at `c`, so intents taken from `getNextStartedActivity` and
        // intents built empty both start the right activity.
        return Robolectric.buildActivity(c, in.setClass(RuntimeEnvironment.getApplication(), c)).setup().get();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Lays the window out and returns the row at the position. */
    static View item(Activity a, RecyclerView rv, int pos) {
        View root = a.getWindow().getDecorView();
        // RecyclerView binds rows only in layout; measuring and laying out the decor view at 1080
        // by 1920 makes the rows that fit exist. A row beyond that area stays null and fails
        // `assertNotNull`.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(pos);
        assertNotNull(h);
        return h.itemView;
    }

    /** Taps the view as a person would, a while after the last tap (Utils.isClickAllowed and ButterKnife ignore quicker ones). */
    /** an opened knowledge row, bound again as when the list reuses it for another one, shows closed */
    private static void assertReboundRowClosed(RecyclerView list) {
        // The adapter's type is unknown here, so the cast is unchecked; only `createViewHolder`
        // and `bindViewHolder` are needed.
        RecyclerView.Adapter<RecyclerView.ViewHolder> rows = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        RecyclerView.ViewHolder row = rows.createViewHolder(list, 0);
        rows.bindViewHolder(row, 0);
        // Clicking opens the row, which selects its switch image; binding the same holder again
        // must clear that and hide the child list.
        row.itemView.performClick();
        assertTrue(row.itemView.findViewById(R.id.mSwitchImg).isSelected());
        rows.bindViewHolder(row, 0);
        assertFalse(row.itemView.findViewById(R.id.mSwitchImg).isSelected());
        assertEquals(View.GONE, row.itemView.findViewById(R.id.mMyRecyclerView).getVisibility());
    }

    static void click(View v) throws Exception {
        // Clearing the gate first lets taps that follow each other at once all get through.
        allowNextClick();
        v.performClick();
        // The click's handler may post work; draining the main looper runs it before the test
        // checks the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void allowNextClick() throws Exception {
        // `lastClickTime` is static, so it is set with a null receiver; 0 puts the last tap far
        // enough in the past.
        Field f = Utils.class.getDeclaredField("lastClickTime");
        f.setAccessible(true);
        f.setLong(null, 0);
    }

    /** The object the H5 page calls as "android", ready for a call. */
    private static QuestionWebActivity.JSInterface bridge(QuestionWebActivity web) throws Exception {
        // Bridge methods can pass through the same click gate, so it is cleared before the test
        // calls one.
        allowNextClick();
        // The X5 view wraps an Android WebView returned by `getView`; Robolectric's shadow of that
        // WebView keeps the objects added by name.
        View x5 = ((com.tencent.smtt.sdk.WebView) web.findViewById(R.id.mWebView)).getView();
        return (QuestionWebActivity.JSInterface) shadowOf((android.webkit.WebView) x5).getJavascriptInterface("android");
    }

    /** Chooses the options on the pager's page and taps next (or submit on the last page). */
    private static void answer(AnswerActivity a, ViewPager2 pager, int page, String... options) throws Exception {
        // ViewPager2 keeps its pages in an inner RecyclerView, its first child, so page rows can
        // be read like list rows.
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        RecyclerView opts = item(a, pages, page).findViewById(R.id.mRecyclerView);
        for (String o : options) {
            // For each option text, every option row is scanned and each matching selector is
            // tapped. Two options therefore mean two taps, in the order given.
            for (int i = 0; i < opts.getAdapter().getItemCount(); i++) {
                TextView sel = item(a, opts, i).findViewById(R.id.mSelectorTv);
                if (o.contentEquals(sel.getText())) {
                    click(sel);
                }
            }
        }
        click(a.findViewById(R.id.mNextQuestionTv));
        // On a middle page, next moves the pager one page on. On the last page, submit starts the
        // report instead, so the wait is for a started activity; `peek` leaves it queued for the
        // caller.
        if (page < pages.getAdapter().getItemCount() - 1) {
            TestSupport.waitFor(() -> pager.getCurrentItem() == page + 1);
        } else {
            TestSupport.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        }
    }
}
