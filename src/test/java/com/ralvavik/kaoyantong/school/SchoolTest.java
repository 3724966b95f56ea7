/*
 * Robolectric tests that drive the school screens as a user does: the school list with its filter
 * pop-ups and second page, search history, school and college pages, follows, enrolment, and
 * binding a school to the account. Some tests use the shared sign-in. Others register a new phone
 * number by reading the SMS code that the test server prints to standard output, so follows and
 * sign-ups start empty for them. `open` holds back the RxJava IO work started during `setup` and
 * runs it on new threads only after the first layout. This lets tab pages exist before data
 * arrives. `click` clears both click gates before each tap. Unlike the question tests, it does not
 * drain the looper, so results are read through `waitFor` or `item`.
 */
package com.ralvavik.kaoyantong.school;

import static com.ralvavik.kaoyantong.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.kennyc.view.MultiStateView;
import com.ralvavik.kaoyantong.CodeSnippetActivity;
import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.TestSupport;
import com.ralvavik.kaoyantong.bean.LoginBean;
import com.ralvavik.kaoyantong.bean.SchoolAreaBean;
import com.ralvavik.kaoyantong.bean.SearchSchoolBean;
import com.ralvavik.kaoyantong.bean.SubSchoolBean;
import com.ralvavik.kaoyantong.http.HttpManager;
import com.ralvavik.kaoyantong.ui.activity.school.CollectListActivity;
import com.ralvavik.kaoyantong.ui.activity.school.MainSchoolDetailsActivity;
import com.ralvavik.kaoyantong.ui.activity.school.MySchoolActivity;
import com.ralvavik.kaoyantong.ui.activity.school.NewMainSchoolDetailsActivity;
import com.ralvavik.kaoyantong.ui.activity.school.SchoolSearchActivity;
import com.ralvavik.kaoyantong.ui.activity.school.SubSchoolDetailsActivity;
import com.ralvavik.kaoyantong.ui.activity.tiktok.TikTokActivity;
import com.ralvavik.kaoyantong.ui.adapter.SchoolFragmentAdapter;
import com.ralvavik.kaoyantong.ui.adapter.SchoolSelectDialogAdapter;
import com.ralvavik.kaoyantong.ui.adapter.SubSchoolAdapter;
import com.ralvavik.kaoyantong.ui.fragment.SchoolFragment;
import com.ralvavik.kaoyantong.ui.fragment.school.SchoolNoticeFragment;
import com.ralvavik.kaoyantong.ui.fragment.school.SchoolScoreFragment;
import com.ralvavik.kaoyantong.ui.fragment.school.SchoolVideoFragment;
import com.ralvavik.kaoyantong.utils.SPUtils;
import com.ralvavik.kaoyantong.utils.Utils;
import com.pl.wheelview.WheelView;

import butterknife.internal.DebouncingOnClickListener;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Schools: the list with its filters and pages, search history, school and college pages, follows, my school. */
@RunWith(RobolectricTestRunner.class)
public class SchoolTest {
    /**
     * The one application instance for intents, `SPUtils` storage and the application shadow's
     * pop-up windows.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    // ------------------------------------------------------------------ steps

    /**
     * A click as a user makes it: a second or more after the last one (Utils.isClickAllowed), in a later
     * frame than the last bound click (ButterKnife's debouncing is re-armed by a main-looper post).
     */
    private static void click(View v) throws Exception {
        // Both gates are static fields, set with a null receiver. `lastClickTime` 0 passes the
        // app's one-second check, and `enabled` true re-arms ButterKnife's listener without
        // waiting for its posted reset.
        Field f = Utils.class.getDeclaredField("lastClickTime");
        f.setAccessible(true);
        f.setLong(null, 0L);
        Field d = DebouncingOnClickListener.class.getDeclaredField("enabled");
        d.setAccessible(true);
        d.setBoolean(null, true);
        v.performClick();
    }

    /**
     * Opens a screen as the phone does: laid out before the first answers arrive (ViewPager2 makes its
     * tab pages in the first layout, and the hosts hand the answers to them).
     */
    private <T extends Activity> T open(Class<T> c, Intent intent) {
        // While the screen is set up, IO tasks are only collected in `held`, so no answer can
        // reach the screen before its first layout.
        List<Runnable> held = new ArrayList<>();
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.from(held::add));
        try {
            return Robolectric.buildActivity(c, intent).setup().get();
        } finally {
            // The handler is reset before the held tasks are started, so the tasks and any later
            // work use the normal IO scheduler. This sits in `finally`, so a failing `setup` does
            // not leave the scheduler replaced for later tests.
            RxJavaPlugins.setIoSchedulerHandler(null);
            // Each held task runs on its own new thread, in the order it was queued.
            held.forEach(r -> new Thread(r).start());
        }
    }

    /** The view of list item {@code pos}: the one on screen, else one the adapter binds for it. */
    @SuppressWarnings("unchecked")
    private static View item(RecyclerView rv, int pos) {
        // Draining the main looper first applies pending adapter updates and layout, so a row that
        // should be on screen is found.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder shown = rv.findViewHolderForAdapterPosition(pos);
        if (shown != null) return shown.itemView;
        RecyclerView.Adapter<RecyclerView.ViewHolder> a = rv.getAdapter();
        // A row that is off screen, or in a list not laid out, gets a detached holder of the right
        // view type bound to the position. Clicks on it reach the adapter's own listeners.
        RecyclerView.ViewHolder h = a.createViewHolder(rv, a.getItemViewType(pos));
        a.bindViewHolder(h, pos);
        return h.itemView;
    }

    private static int count(RecyclerView rv) {
        // A list whose adapter is not set yet counts as empty, so wait conditions can poll it
        // without a null check.
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /** The list of the page's tab fragment of class {@code c}, once ViewPager2 has made it. */
    private static RecyclerView list(AppCompatActivity a, Class<? extends Fragment> c) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            // A tab fragment whose view is not made yet is skipped, so the method returns null
            // until ViewPager2 has made the page; callers check for null before counting.
            if (c.isInstance(f) && f.getView() != null) return f.getView().findViewById(R.id.mRecyclerView);
        }
        return null;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Registers a fresh account by SMS code through the app's API, so follows and sign-ups start empty. */
    private void signInFresh(String phone) throws Exception {
        // The server must be running before the code request, because the code is read from what
        // it prints.
        TestSupport.startServer();
        PrintStream out = System.out;
        ByteArrayOutputStream seen = new ByteArrayOutputStream();
        // Standard output is split: each byte still reaches the old stream and is also kept in
        // `seen`. `write` is synchronized because the server writes from its own threads while the
        // test reads the buffer.
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public synchronized void write(int b) {
                out.write(b);
                seen.write(b);
            }
        }, true));
        // The phone is put into the pattern as given; it holds only digits, so nothing in it needs
        // escaping.
        Pattern p = Pattern.compile("SMS code for " + phone + " \\(\\w+\\): (\\d+)");
        try {
            HttpManager.getInstance().getApi().getPhoneCode("login", phone).blockingFirst();
            waitFor(() -> p.matcher(seen.toString()).find());
        } finally {
            // The old stream is restored in `finally`, so a timeout while waiting does not leave
            // output split for later tests.
            System.setOut(out);
        }
        // A new matcher runs over the whole buffer, which now holds the line; its group 1 is the
        // code.
        Matcher m = p.matcher(seen.toString());
        m.find();
        LoginBean bean = HttpManager.getInstance().getApi()
                .login("loginVerificationCode", "mobile", phone, null, m.group(1)).blockingFirst().getData();
        // Saving the token and phone makes later API calls and screens act as this new account.
        SPUtils.setToken(app, bean.getToken());
        SPUtils.setUserPhone(app, phone);
    }

    // ------------------------------------------------------------------ jobs

    @Test
    public void schoolListFiltersAndPages() throws Exception {
        TestSupport.signIn(app);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        SchoolFragment f = new SchoolFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        RecyclerView list = f.getView().findViewById(R.id.mRecyclerView);
        SchoolFragmentAdapter schools = (SchoolFragmentAdapter) list.getAdapter();
        // The list is filled asynchronously; `getContent` reaching 12 shows the first page has
        // arrived.
        waitFor(() -> schools.getContent() == 12);                   // 13 universities, 12 a page
        // a college row that names its province but no city
        RecyclerView colleges = item(list, 0).findViewById(R.id.mChildView);
        SubSchoolAdapter collegeRows = (SubSchoolAdapter) colleges.getAdapter();
        SubSchoolBean noCity = new SubSchoolBean();
        noCity.setArea(new SchoolAreaBean());
        collegeRows.setData(Collections.singletonList(noCity));
        // The last position is the empty-area college; binding it must complete without a city
        // value.
        collegeRows.onBindViewHolder(collegeRows.onCreateViewHolder(colleges, 0), collegeRows.getItemCount() - 1);
        // the next page when the list is scrolled to its end
        list.scrollToPosition(schools.getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The listeners are read by reflection and fed the events of a downward scroll that comes
        // to rest. `scrollToPosition` alone does not give them those events.
        Field scrollListeners = RecyclerView.class.getDeclaredField("mScrollListeners");   // a downward scroll ends there
        scrollListeners.setAccessible(true);
        // The field's element type is not known here, so the cast is unchecked.
        for (RecyclerView.OnScrollListener l : (List<RecyclerView.OnScrollListener>) scrollListeners.get(list)) {
            l.onScrolled(list, 0, 10);
            l.onScrollStateChanged(list, RecyclerView.SCROLL_STATE_IDLE);
        }
        // The second page adds the one remaining university: 12 + 1 = 13.
        waitFor(() -> schools.getContent() == 13);

        // the city filter needs a province; 北京 has one university
        click(f.getView().findViewById(R.id.mCityTv));
        assertEquals("请先选择省份...", ShadowToast.getTextOfLatestToast());
        click(f.getView().findViewById(R.id.mProvinceTv));
        // Each filter opens a pop-up window; the application shadow returns the latest one, whose
        // list is read here.
        PopupWindow provinces = shadowOf(app).getLatestPopupWindow();
        RecyclerView provinceList = provinces.getContentView().findViewById(R.id.mRecyclerView);
        waitFor(() -> count(provinceList) == 4);                      // 不限 + 3 provinces
        click(item(provinceList, 1));                                 // 北京
        // Province row 1 (北京) narrows the list to its one university.
        waitFor(() -> schools.getContent() == 1);
        assertEquals("北京", ((TextView) f.getView().findViewById(R.id.mProvinceTv)).getText().toString());
        click(f.getView().findViewById(R.id.mCityTv));
        RecyclerView cityList = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.mRecyclerView);
        waitFor(() -> count(cityList) == 2);                          // 不限 + 北京市
        click(item(cityList, 1));
        waitFor(() -> "北京市".equals(((TextView) f.getView().findViewById(R.id.mCityTv)).getText().toString()));
        // Choosing its only city keeps the same one university.
        waitFor(() -> schools.getContent() == 1);
        click(f.getView().findViewById(R.id.mProvinceTv));
        // The province pop-up's list is reused from the first opening; row 0 (不限) clears the
        // province, and the first page of 12 comes back.
        click(item(provinceList, 0));                                 // 不限
        waitFor(() -> schools.getContent() == 12);

        // nature 985 and major 金融学
        click(f.getView().findViewById(R.id.mPropertyTv));
        RecyclerView natureList = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.mRecyclerView);
        waitFor(() -> count(natureList) == 4);
        // Row 1 of the nature list (985) leaves one university; row 0 clears it again.
        click(item(natureList, 1));                                   // 985
        waitFor(() -> schools.getContent() == 1);
        click(f.getView().findViewById(R.id.mPropertyTv));
        click(item(natureList, 0));
        waitFor(() -> schools.getContent() == 12);
        click(f.getView().findViewById(R.id.mSpecialtyTv));
        RecyclerView majorList = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.mRecyclerView);
        waitFor(() -> count(majorList) == 4);
        click(item(majorList, 3));                                    // 金融学: 北京, 上海 and the ten in 湖北
        // 金融学 matches 1 + 1 + 10 = 12 universities, exactly one full page.
        waitFor(() -> schools.getContent() == 12);
        assertEquals("金融学", ((TextView) f.getView().findViewById(R.id.mSpecialtyTv)).getText().toString());
    }

    @Test
    public void searchKeepsOneRowPerTermNewestFirst() throws Exception {
        SchoolSearchActivity s = Robolectric.buildActivity(SchoolSearchActivity.class).setup().get();
        EditText input = s.findViewById(R.id.mInputEt);
        // An empty search only shows a toast; the activity does not finish.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("搜索内容不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(!s.isFinishing());

        for (String term : new String[]{"北京", "上海", "北京"}) {
            // A new activity for each search: a search with text finishes it and returns the term
            // as `history` with `RESULT_OK`.
            s = Robolectric.buildActivity(SchoolSearchActivity.class).setup().get();
            ((EditText) s.findViewById(R.id.mInputEt)).setText(term);
            ((EditText) s.findViewById(R.id.mInputEt)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            assertTrue(s.isFinishing());
            assertEquals(Activity.RESULT_OK, shadowOf(s).getResultCode());
            assertEquals(term, shadowOf(s).getResultIntent().getStringExtra("history"));
            // The short sleep keeps successive searches from being saved within the same
            // millisecond, so their order by time is clear.
            Thread.sleep(5);
        }
        s = Robolectric.buildActivity(SchoolSearchActivity.class).setup().get();
        RecyclerView history = s.findViewById(R.id.mRecyclerView);
        // 北京 was searched twice but keeps one row, moved to the top as the newest; 上海 follows.
        assertEquals(2, count(history));
        assertEquals("北京", ((TextView) item(history, 0).findViewById(R.id.mHistoryTv)).getText().toString());
        assertEquals("上海", ((TextView) item(history, 1).findViewById(R.id.mHistoryTv)).getText().toString());
        // The close button on row 1 deletes only that term, leaving 北京.
        click(item(history, 1).findViewById(R.id.mCloseImg));         // delete one
        assertEquals(1, count(history));
        // Tapping a history row returns its term just as a typed search does.
        click(item(history, 0));                                      // pick from history
        assertEquals("北京", shadowOf(s).getResultIntent().getStringExtra("history"));
        s = Robolectric.buildActivity(SchoolSearchActivity.class).setup().get();
        // A new instance reads the history again, so the clear button is checked against the saved
        // list and not only the adapter.
        click(s.findViewById(R.id.mClearTv));                         // delete all
        assertEquals(0, count(s.findViewById(R.id.mRecyclerView)));
    }

    @Test
    public void followedSchoolShowsInFollowedList() throws Exception {
        // A new number means the account follows nothing yet, so the followed list below holds
        // only what this test adds.
        signInFresh("13944440001");
        NewMainSchoolDetailsActivity page = open(NewMainSchoolDetailsActivity.class,
                new Intent(app, NewMainSchoolDetailsActivity.class).putExtra("mId", "1"));
        waitFor(() -> "北京示例大学".equals(text(page, R.id.mSchoolNameTv)));
        View follow = page.findViewById(R.id.mCollectImg);
        // Unselected follow image: not yet followed.
        assertTrue(!follow.isSelected());
        click(follow);
        // The image is selected only once the server has taken the follow, so the test waits.
        waitFor(follow::isSelected);

        CollectListActivity followed = Robolectric.buildActivity(CollectListActivity.class).setup().get();
        RecyclerView rv = followed.findViewById(R.id.mRecyclerView);
        waitFor(() -> count(rv) == 1);
        assertEquals("北京示例大学", ((TextView) item(rv, 0).findViewById(R.id.mSchoolNameTv)).getText().toString());
        click(item(rv, 0));
        // A row in the followed list opens the older details page, not the new one.
        Intent open = shadowOf(followed).getNextStartedActivity();
        assertEquals(MainSchoolDetailsActivity.class.getName(), open.getComponent().getClassName());

        // the older page, opened from the followed list: its overlay list cancels the follow
        MainSchoolDetailsActivity old = open(MainSchoolDetailsActivity.class, open);
        waitFor(() -> "北京示例大学".equals(text(old, R.id.mTitleTv)));
        // Opened from the followed list, the page shows the school as followed.
        assertTrue(old.findViewById(R.id.mCollectImg).isSelected());
        // Tapping the title opens an overlay list of the followed schools, each with a cancel
        // button.
        click(old.findViewById(R.id.mTitleTv));
        RecyclerView overlay = old.findViewById(R.id.mRecyclerView);
        waitFor(() -> count(overlay) == 1);
        // Cancelling the only follow unselects the page's follow image.
        click(item(overlay, 0).findViewById(R.id.mCancelTv));
        waitFor(() -> !old.findViewById(R.id.mCollectImg).isSelected());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));   // the list is asked again 100 ms later
        waitFor(() -> count(overlay) == 0);

        followed = Robolectric.buildActivity(CollectListActivity.class).setup().get();
        MultiStateView state = followed.findViewById(R.id.multiStateView);
        // A new followed list, loaded after the cancel, shows the empty state instead of rows.
        waitFor(() -> state.getViewState() == MultiStateView.ViewState.EMPTY);
    }

    @Test
    public void followedSchoolWithoutCollegesShowsNoneOfTheLastOnes() throws Exception {
        signInFresh("13944440002");
        // Schools 1 and 2 are followed straight through the API, so the overlay has two rows
        // without driving the follow button.
        HttpManager.getInstance().getApi().changeFollowedStatus("1", "1").blockingFirst();
        HttpManager.getInstance().getApi().changeFollowedStatus("2", "1").blockingFirst();
        MainSchoolDetailsActivity page = open(MainSchoolDetailsActivity.class,
                new Intent(app, MainSchoolDetailsActivity.class).putExtra("mId", "1").putExtra("type", "collect"));
        RecyclerView colleges = page.findViewById(R.id.mSubSchoolRv);
        // School 1 has two colleges.
        waitFor(() -> count(colleges) == 2);
        click(page.findViewById(R.id.mTitleTv));
        RecyclerView overlay = page.findViewById(R.id.mRecyclerView);
        waitFor(() -> count(overlay) == 2);
        click(item(overlay, 1));                                      // 上海示例大学, which has no colleges
        waitFor(() -> "上海示例大学".equals(text(page, R.id.mTitleTv)));
        // Switching to a school with no colleges must empty the college list and show the
        // no-college view, not keep school 1's two rows.
        assertEquals(0, count(colleges));
        assertEquals(View.VISIBLE, page.findViewById(R.id.mNoSubSchool).getVisibility());
    }

    @Test
    public void schoolPageShowsCollegesAndNotices() throws Exception {
        TestSupport.signIn(app);
        NewMainSchoolDetailsActivity page = open(NewMainSchoolDetailsActivity.class,
                new Intent(app, NewMainSchoolDetailsActivity.class).putExtra("mId", "1"));
        RecyclerView colleges = page.findViewById(R.id.mSubSchoolRv);
        waitFor(() -> count(colleges) == 2);
        click(item(colleges, 0));
        Intent college = shadowOf(page).getNextStartedActivity();
        assertEquals(SubSchoolDetailsActivity.class.getName(), college.getComponent().getClassName());
        // A college row opens that college's page, passing the college's id as `mId`.
        assertEquals("11", college.getStringExtra("mId"));

        click(page.findViewById(R.id.mSchoolAnnouncement));
        RecyclerView notices = page.findViewById(R.id.mAnnouncemetRecyclerView);
        waitFor(() -> count(notices) == 2);
        click(item(notices, 0));                                      // a text notice
        Intent snippet = shadowOf(page).getNextStartedActivity();
        // A text notice opens inside the app in `CodeSnippetActivity`, with the notice title in
        // its title bar.
        assertEquals(CodeSnippetActivity.class.getName(), snippet.getComponent().getClassName());
        CodeSnippetActivity c = Robolectric.buildActivity(CodeSnippetActivity.class, snippet).setup().get();
        assertEquals("2025年硕士研究生招生简章",
                ((com.ralvavik.kaoyantong.widgets.TitleLayout) c.findViewById(R.id.mTitleBar)).getTitle().getText().toString());
        click(item(notices, 1));                                      // a web notice: a page the server serves
        String url = shadowOf(page).getNextStartedActivity().getStringExtra("url");
        // A web notice opens its URL; fetching it straight from the test server with a 200 answer
        // shows the link points at a page the server serves.
        assertEquals(200, ((java.net.HttpURLConnection) new java.net.URL(url).openConnection()).getResponseCode());
    }

    @Test
    public void collegePageTabsApplyAndCancel() throws Exception {
        // Apply and cancel change the account's sign-ups, so a new number's account is used.
        signInFresh("13944440002");
        SubSchoolDetailsActivity page = open(SubSchoolDetailsActivity.class,
                new Intent(app, SubSchoolDetailsActivity.class).putExtra("mId", "11"));
        TextView enroll = page.findViewById(R.id.mEnrollTv);
        // The button text and the school name come from separate answers, so the test waits for
        // both.
        waitFor(() -> "报考".equals(enroll.getText().toString()) && text(page, R.id.mSchoolNameTv).length() > 0);
        // The score and notice tabs are made in the first layout; each list is then waited on
        // until its one row has arrived.
        waitFor(() -> list(page, SchoolScoreFragment.class) != null && count(list(page, SchoolScoreFragment.class)) == 1);
        waitFor(() -> list(page, SchoolNoticeFragment.class) != null && count(list(page, SchoolNoticeFragment.class)) == 1);
        // Years, adjustment and interview are three separate views, read together in one check.
        assertEquals("3年 接受调剂 需要面试", text(page, R.id.mYearsTv) + " " + text(page, R.id.mAuditionTv) + " " + text(page, R.id.mRelieveTv));

        assertFalse(page.findViewById(R.id.mTopTabVideoTv).isShown());   // the top tabs wait for a scroll
        click(page.findViewById(R.id.mMidTabVideoTv));
        RecyclerView videos = list(page, SchoolVideoFragment.class);
        waitFor(() -> count(videos) == 1);
        click(item(videos, 0));
        Intent play = shadowOf(page).getNextStartedActivity();
        assertEquals(TikTokActivity.class.getName(), play.getComponent().getClassName());
        // `open` again holds IO work until the pager has laid out its one page.
        TikTokActivity tiktok = open(TikTokActivity.class, play);
        // ViewPager2's first child is its inner RecyclerView of pages.
        RecyclerView pages = (RecyclerView) ((androidx.viewpager2.widget.ViewPager2) tiktok.findViewById(R.id.viewPager)).getChildAt(0);
        waitFor(() -> count(pages) == 1);
        // `Jzvd.CURRENT_JZVD` is the player the library has current; its source title shows the
        // chosen video was set up.
        waitFor(() -> cn.jzvd.Jzvd.CURRENT_JZVD != null && "计算机学院实验室".equals(cn.jzvd.Jzvd.CURRENT_JZVD.jzDataSource.title));

        click(enroll);
        // Applying asks first in a MaterialDialog; the positive button confirms.
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("是否确认报考？", confirm.getContentView().getText().toString());
        confirm.getActionButton(DialogAction.POSITIVE).performClick();
        // After confirming, the button turns to cancel; a second confirmed tap turns it back to
        // apply.
        waitFor(() -> "取消".equals(enroll.getText().toString()));
        click(enroll);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        waitFor(() -> "报考".equals(enroll.getText().toString()));
    }

    @Test
    public void bindAndUnbindMySchool() throws Exception {
        signInFresh("13944440003");
        MySchoolActivity a = Robolectric.buildActivity(MySchoolActivity.class).setup().get();
        // The submit button shows once the account's school answer arrives; with no school bound
        // it offers a new binding.
        waitFor(() -> a.findViewById(R.id.mSubmitBtn).getVisibility() == View.VISIBLE);
        click(a.findViewById(R.id.mSubmitBtn));
        // Submitting with nothing chosen asks for a school, and opening colleges before a school
        // asks for the school first.
        assertEquals("请选择院校", ShadowToast.getTextOfLatestToast());
        click(a.findViewById(R.id.mDepartmentLayout));
        assertEquals("请先选择学校", ShadowToast.getTextOfLatestToast());

        click(a.findViewById(R.id.mSchoolLayout));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog schools = ShadowDialog.getLatestDialog();
        RecyclerView sv = schools.findViewById(R.id.mRecyclerView);
        // The school dialog lists all 13 universities before any search.
        waitFor(() -> count(sv) == 13);
        EditText key = schools.findViewById(R.id.mInputEt);
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("搜索内容不能为空", ShadowToast.getTextOfLatestToast());
        key.setText("北京");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Searching 北京 in the dialog leaves one row.
        waitFor(() -> count(sv) == 1);
        click(item(sv, 0));
        assertEquals("北京示例大学", text(a, R.id.mSchoolTv));

        click(a.findViewById(R.id.mDepartmentLayout));
        // The college dialog is a different dialog from the school one, so the wait is for the
        // latest dialog to change.
        waitFor(() -> ShadowDialog.getLatestDialog() != schools && ShadowDialog.getLatestDialog().isShowing());
        RecyclerView dv = ShadowDialog.getLatestDialog().findViewById(R.id.mRecyclerView);
        waitFor(() -> count(dv) == 2);
        click(item(dv, 0));
        assertEquals("计算机学院", text(a, R.id.mDepartmentTv));
        // a college row reused for a college without a short name shows that college's own name
        SchoolSelectDialogAdapter collegeRows = (SchoolSelectDialogAdapter) dv.getAdapter();
        // View type 1 is the college row. Binding position 0 first fills the holder's views, so
        // the next bind has to overwrite them.
        RecyclerView.ViewHolder row = collegeRows.onCreateViewHolder(dv, 1);
        collegeRows.onBindViewHolder(row, 0);
        // A college bean with a parent and a full name but no short name.
        SearchSchoolBean noAlias = new SearchSchoolBean();
        noAlias.setParent_id(1);
        noAlias.setSchool_name("北京示例大学 法学院");
        collegeRows.setData(Collections.singletonList(noAlias));
        collegeRows.onBindViewHolder(row, collegeRows.getItemCount() - 1);
        assertEquals("北京示例大学 法学院", ((TextView) row.itemView.findViewById(R.id.mSchoolNameTv)).getText().toString());

        click(a.findViewById(R.id.mMajorLayout));
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.mWheelView) != null);
        Dialog wheel = ShadowDialog.getLatestDialog();
        ((WheelView) wheel.findViewById(R.id.mWheelView)).setValue(0);
        click(wheel.findViewById(R.id.mConfirmTv));
        assertEquals("计算机科学与技术", text(a, R.id.mMajorTv));
        click(a.findViewById(R.id.mYearLayout));
        // Confirming the year dialog without moving it keeps its first year, 2001.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.mConfirmTv));
        assertEquals("2001", text(a, R.id.mYearTv));
        click(a.findViewById(R.id.mSubmitBtn));
        // A successful submit closes the screen and shows its toast.
        waitFor(a::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());

        MySchoolActivity again = Robolectric.buildActivity(MySchoolActivity.class).setup().get();
        // A new screen loads the bound school back from the server, so the binding was saved.
        waitFor(() -> "计算机学院".equals(text(again, R.id.mDepartmentTv)));
        assertEquals("北京示例大学", text(again, R.id.mSchoolTv));
        assertEquals("2001", text(again, R.id.mYearTv));
        click(again.findViewById(R.id.mDeleteBtn));
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        waitFor(() -> again.findViewById(R.id.mSubmitBtn).getVisibility() == View.VISIBLE);
        // The school field is empty again, with the submit button showing.
        assertEquals("", text(again, R.id.mSchoolTv));
    }

    @Test
    public void changingMySchoolAsksForItsCollegeAgain() throws Exception {
        signInFresh("13944440004");
        MySchoolActivity a = Robolectric.buildActivity(MySchoolActivity.class).setup().get();
        waitFor(() -> a.findViewById(R.id.mSubmitBtn).getVisibility() == View.VISIBLE);
        click(a.findViewById(R.id.mSchoolLayout));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog schools = ShadowDialog.getLatestDialog();
        RecyclerView sv = schools.findViewById(R.id.mRecyclerView);
        waitFor(() -> count(sv) == 13);
        click(item(sv, 0));
        assertEquals("北京示例大学", text(a, R.id.mSchoolTv));
        click(a.findViewById(R.id.mDepartmentLayout));
        waitFor(() -> ShadowDialog.getLatestDialog() != schools && ShadowDialog.getLatestDialog().isShowing());
        RecyclerView dv = ShadowDialog.getLatestDialog().findViewById(R.id.mRecyclerView);
        waitFor(() -> count(dv) == 2);
        click(item(dv, 0));
        assertEquals("计算机学院", text(a, R.id.mDepartmentTv));

        click(a.findViewById(R.id.mSchoolLayout));                   // another school: its college is still to pick
        // The school dialog is shown again, the same instance as before, with its full list of 13.
        waitFor(() -> ShadowDialog.getLatestDialog() == schools && schools.isShowing() && count(sv) == 13);
        // Row 1 is another school, so the college picked for row 0 no longer applies.
        click(item(sv, 1));
        assertEquals("上海示例大学", text(a, R.id.mSchoolTv));
        click(a.findViewById(R.id.mMajorLayout));
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.mWheelView) != null);
        Dialog wheel = ShadowDialog.getLatestDialog();
        ((WheelView) wheel.findViewById(R.id.mWheelView)).setValue(0);
        click(wheel.findViewById(R.id.mConfirmTv));
        click(a.findViewById(R.id.mYearLayout));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.mConfirmTv));
        click(a.findViewById(R.id.mSubmitBtn));
        // The screen still has a college name from the first school. Submit asks for a college, so
        // changing the school cleared the earlier choice.
        assertEquals("请选择学院", ShadowToast.getTextOfLatestToast());
    }
}
