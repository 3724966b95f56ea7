/*
 * Exercises the course details page and the tabs under it against the test server. open() starts
 * CourseDetailsActivity with a course id in the "mId" extra and waits until the title is filled.
 * Tab contents are reached by switching the ViewPager2 and polling the fragment manager until the
 * tab's fragment has a view and its list has items. Lessons sit in a RecyclerView nested inside
 * each chapter row and are reached through Steps.item and clicked with Steps.clickItem. Tests that
 * open recorded or live rooms point BJYPlayerSDK.PLAYBACK_HOST at a local PlaybackServer and stop
 * it in finally. The static fragment helpers are also used by CourseListsTest.
 */
package com.ralvavik.kaoyantong.course;

import static com.ralvavik.kaoyantong.TestSupport.waitFor;
import static com.ralvavik.kaoyantong.course.Steps.click;
import static com.ralvavik.kaoyantong.course.Steps.clickItem;
import static com.ralvavik.kaoyantong.course.Steps.count;
import static com.ralvavik.kaoyantong.course.Steps.item;
import static com.ralvavik.kaoyantong.course.Steps.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.baijiayun.BJYPlayerSDK;
import com.baijiayun.live.ui.LiveSDKWithUI;
import com.baijiayun.videoplayer.ui.playback.PBRoomActivity;
import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.TestSupport;
import com.ralvavik.kaoyantong.bean.BaiJiaYunBean;
import com.ralvavik.kaoyantong.http.HttpManager;
import com.ralvavik.kaoyantong.ui.activity.CourseDetailsActivity;
import com.ralvavik.kaoyantong.ui.activity.FreePaySuccessActivity;
import com.ralvavik.kaoyantong.ui.activity.LoginActivity;
import com.ralvavik.kaoyantong.ui.activity.pelvador.PelvadorWatchActivity;
import com.ralvavik.kaoyantong.ui.activity.pin.PinTuanCourseDetailActivity;
import com.ralvavik.kaoyantong.ui.adapter.BaiJiaYunSectionsAdapter;
import com.ralvavik.kaoyantong.ui.fragment.course.ContainCourseFragment;
import com.ralvavik.kaoyantong.ui.fragment.course.CourseCatalogueFragment;
import com.ralvavik.kaoyantong.ui.fragment.course.CourseCommentFragment;
import com.ralvavik.kaoyantong.ui.fragment.course.CourseExamFragment;
import com.ralvavik.kaoyantong.widgets.TitleLayout;
import com.ralvavik.kaoyantong.widgets.MyJzvdStd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import playbackserver.PlaybackServer;

/** The course page: details, chapters and their lessons, enrolment, coupon, learn record. */
@RunWith(RobolectricTestRunner.class)
public class CourseDetailsTest {
    /**
     * The Robolectric application, used as the Context for intents and sign-in.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Opens the details page for course id and returns it only after the title text is non-empty,
     * so the details reply has been handled before tabs are inspected.
     */
    private CourseDetailsActivity open(String id) throws Exception {
        CourseDetailsActivity a = Robolectric.buildActivity(CourseDetailsActivity.class,
                new Intent(app, CourseDetailsActivity.class).putExtra("mId", id)).setup().get();
        TextView title = a.findViewById(R.id.mTitleTv);
        waitFor(() -> title.getText().length() > 0);
        return a;
    }

    /** The list of tab {@code tab} (a fragment of class {@code type}), once it has items. */
    static RecyclerView tabList(FragmentActivity a, int tab, Class<? extends Fragment> type) throws Exception {
        ((ViewPager2) a.findViewById(R.id.viewPager)).setCurrentItem(tab);
        // Polls until the tab's fragment has a view and its list is non-empty. list() returns null
        // before the fragment's view exists, hence the null check.
        waitFor(() -> list(a, type) != null && count(list(a, type)) > 0);
        return list(a, type);
    }

    /**
     * Searches the activity's own fragment manager; child fragments need the FragmentManager
     * overload.
     */
    static Fragment fragment(FragmentActivity a, Class<? extends Fragment> type) {
        return fragment(a.getSupportFragmentManager(), type);
    }

    /**
     * Returns the first fragment of the given class that currently has a view, in the manager's
     * order. Fragments not yet created or already torn down are skipped.
     */
    static Fragment fragment(FragmentManager manager, Class<? extends Fragment> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f) && f.getView() != null) return f;
        }
        // Null when no such fragment has a view yet, which callers poll on.
        return null;
    }

    private static RecyclerView list(FragmentActivity a, Class<? extends Fragment> type) {
        Fragment f = fragment(a, type);
        // Every tab fragment used here is expected to hold its list under R.id.mRecyclerView.
        return f == null ? null : f.getView().findViewById(R.id.mRecyclerView);
    }

    private static RecyclerView chapters(CourseDetailsActivity a) throws Exception {
        // The catalogue is tab index 1 on the course page.
        return tabList(a, 1, CourseCatalogueFragment.class);
    }

    /** The lesson list under chapter {@code i}. */
    private static RecyclerView lessons(RecyclerView chapters, int i) {
        // Each chapter row carries its own lesson list, so the row i view from Steps.item is
        // searched, not the activity.
        return item(chapters, i).findViewById(R.id.mRecyclerView);
    }

    @Test
    public void detailsWithChaptersAndLockedLessons() throws Exception {
        TestSupport.signIn(app);
        // Course 101 is expected to be a paid, non-VIP course with two tabs, details and
        // catalogue, and no VIP price.
        CourseDetailsActivity a = open("101");
        assertEquals("考研英语阅读精讲", ((TextView) a.findViewById(R.id.mTitleTv)).getText().toString());
        assertEquals("立即报名", ((TextView) a.findViewById(R.id.mSignUpBtn)).getText().toString());
        assertEquals("详情", ((TextView) a.findViewById(R.id.mDetailsTv)).getText().toString());
        assertEquals("目录", ((TextView) a.findViewById(R.id.mCatalogueTv)).getText().toString());
        assertFalse(a.findViewById(R.id.mVipPriceTv).isShown());
        assertEquals(2, ((ViewPager2) a.findViewById(R.id.viewPager)).getAdapter().getItemCount());
        RecyclerView chapters = chapters(a);
        // Two chapters, the first holding two lessons.
        assertEquals(2, count(chapters));
        RecyclerView first = lessons(chapters, 0);
        assertEquals(2, count(first));
        // The first lesson is free only for VIP members, and the second needs enrolment. Each
        // refusal is shown as a toast.
        clickItem(first, 0);
        toast("仅Vip可免费观看");
        clickItem(first, 1);
        toast("请先报名");
    }

    @Test
    public void vipCourseShowsTheMemberPrice() throws Exception {
        TestSupport.signIn(app);
        CourseDetailsActivity a = open("105");
        assertEquals(View.VISIBLE, a.findViewById(R.id.vipLayout).getVisibility());
        // The VIP box is visible with a member price of "¥ 0".
        assertEquals("¥ 0", ((TextView) a.findViewById(R.id.mVipPriceTv)).getText().toString());
    }

    @Test
    public void courseNotFound() throws Exception {
        TestSupport.signIn(app);
        Robolectric.buildActivity(CourseDetailsActivity.class,
                new Intent(app, CourseDetailsActivity.class).putExtra("mId", "9999")).setup();
        // An unknown id only shows the "course does not exist" toast. The title never fills, so
        // open() is not used here.
        toast("课程不存在");
    }

    @Test
    public void enrolInFreeCourseThenWatchAndLeaveARecord() throws Exception {
        // A fresh account, so enrolling starts from a user not yet enrolled in 102.
        Steps.signInFresh(app);
        CourseDetailsActivity a = open("102");
        assertFalse(a.findViewById(R.id.vipLayout).isShown());    // a free course has no VIP box
        click(a.findViewById(R.id.mSignUpBtn));
        // Enrolment goes through the network, so the test waits for the success page to be
        // started.
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(FreePaySuccessActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // Reopening shows the button as enrolled, and the first lesson then plays.
        CourseDetailsActivity b = open("102");
        assertEquals("已报名", ((TextView) b.findViewById(R.id.mSignUpBtn)).getText().toString());
        clickItem(lessons(chapters(b), 0), 0);
        MyJzvdStd player = b.findViewById(R.id.jzvdStd);
        assertEquals("https://media.example/video/10211.mp4", player.jzDataSource.getCurrentUrl().toString());
        // The arguments are percent 10, position 65,000 ms and duration 900,000 ms. Leaving with
        // back is expected to save that position as the recent watch record for lesson 10211.
        player.onProgress(10, 65_000, 900_000);
        b.onBackPressed();
        waitFor(b::isFinishing);
        assertEquals(10211, HttpManager.getInstance().getApi().getRecentWatchRecord().blockingFirst().getData().getLesson_id());

        // A third opening of the same lesson must seek to the 65,000 ms saved above.
        CourseDetailsActivity c = open("102");
        clickItem(lessons(chapters(c), 0), 0);
        assertEquals(65_000, ((MyJzvdStd) c.findViewById(R.id.jzvdStd)).seekToInAdvance);   // resumes at the recorded second
    }

    @Test
    public void receiveCourseCoupon() throws Exception {
        Steps.signInFresh(app);
        CourseDetailsActivity a = open("101");
        TextView get = a.findViewById(R.id.mGetCouponTv);
        waitFor(() -> "点击领取优惠券".contentEquals(get.getText()));
        java.text.SimpleDateFormat day = new java.text.SimpleDateFormat("yyyy.MM.dd");   // the 30 days a received one gets
        long now = System.currentTimeMillis();
        // The expected range runs from today to today plus 30 × 86,400,000 = 2,592,000,000 ms,
        // both formatted yyyy.MM.dd and joined by "-".
        assertEquals(day.format(now) + "-" + day.format(now + 30 * 86_400_000L), ((TextView) a.findViewById(R.id.mCouponDateTv)).getText().toString());
        // The receive button must sit directly in the coupon layout.
        assertSame(a.findViewById(R.id.mCouponLayout), get.getParent());
        click(get);
        // Receiving switches the label to "received", and a newly opened page shows the same, so
        // the state comes from the server.
        waitFor(() -> "已领取".contentEquals(get.getText()));
        TextView again = open("101").findViewById(R.id.mGetCouponTv);
        waitFor(() -> "已领取".contentEquals(again.getText()));
    }

    @Test
    public void bundleListsItsCourses() throws Exception {
        TestSupport.signIn(app);
        CourseDetailsActivity a = open("104");
        assertFalse(a.findViewById(R.id.mCatalogueTv).isShown());   // a bundle has no catalogue tab
        // A bundle's second tab lists its contained courses. Clicking the first opens course 103.
        RecyclerView courses = tabList(a, 1, ContainCourseFragment.class);
        assertEquals(2, count(courses));
        clickItem(courses, 0);
        assertEquals("103", shadowOf(a).getNextStartedActivity().getStringExtra("mId"));

        // turned, the page is made again and its tabs come back from the saved state
        ActivityController<CourseDetailsActivity> turned = Robolectric.buildActivity(CourseDetailsActivity.class,
                new Intent(app, CourseDetailsActivity.class).putExtra("mId", "104")).setup();
        // The recreation waits until the first load has filled the title.
        waitFor(() -> ((TextView) turned.get().findViewById(R.id.mTitleTv)).getText().length() > 0);
        turned.recreate();
        // After recreate, the contained-course list must load again in the new activity.
        assertEquals(2, count(tabList(turned.get(), 1, ContainCourseFragment.class)));
    }

    @Test
    public void examTabOfALiveCourseNeedsEnrolment() throws Exception {
        Steps.signInFresh(app);
        // Course 103 has an exam tab at index 2 with one paper. Starting it without enrolment is
        // refused with a toast.
        RecyclerView papers = tabList(open("103"), 2, CourseExamFragment.class);
        assertEquals(1, count(papers));
        click(item(papers, 0).findViewById(R.id.mDoTv));
        toast("请先报名");
    }

    @Test
    public void playbackLessonOpensTheRecordedRoom() throws Exception {
        // The playback SDK is pointed at a local server, and the server is stopped in finally even
        // when an assertion fails.
        BJYPlayerSDK.PLAYBACK_HOST = PlaybackServer.start(0);
        try {
            TestSupport.signIn(app);
            CourseDetailsActivity a = open("103");
            RecyclerView rows = lessons(chapters(a), 0);
            View lesson = item(rows, 0);
            // The first lesson of 103 is labelled as a replay. Tapping it starts PBRoomActivity
            // once the room data arrives.
            assertEquals("回放", ((TextView) lesson.findViewById(R.id.mStatusTv)).getText().toString());
            click(lesson);
            waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
            assertEquals(PBRoomActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

            // a row of the recording, reused for a lesson with no live room, keeps nothing of it
            BaiJiaYunSectionsAdapter adapter = (BaiJiaYunSectionsAdapter) rows.getAdapter();
            // A holder is bound to the recording, then rebound at the last position of a one-item
            // list holding an empty BaiJiaYunBean. Its status text must be cleared and its click
            // listener removed.
            BaiJiaYunSectionsAdapter.ViewHolder row = adapter.onCreateViewHolder(rows, 0);
            adapter.onBindViewHolder(row, 0);
            adapter.setData(Collections.singletonList(new BaiJiaYunBean()));
            adapter.onBindViewHolder(row, adapter.getItemCount() - 1);
            assertEquals("", ((TextView) row.itemView.findViewById(R.id.mStatusTv)).getText().toString());
            assertFalse("tapping it opens no room", row.itemView.hasOnClickListeners());
        } finally {
            PlaybackServer.stop();
        }
    }

    @Test
    public void signedOutTapAsksForLoginThenPlaysAfterIt() throws Exception {
        BJYPlayerSDK.PLAYBACK_HOST = PlaybackServer.start(0);
        try {
            // Only the server is started, with no sign-in, so the first tap must send the user to
            // LoginActivity.
            TestSupport.startServer();
            CourseDetailsActivity a = open("103");
            RecyclerView rows = lessons(chapters(a), 0);
            click(item(rows, 0));                                       // a trial lesson's recording
            assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
            // After signing in, the same row opens the recorded room.
            TestSupport.signIn(app);
            click(item(rows, 0));
            waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
            assertEquals(PBRoomActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        } finally {
            PlaybackServer.stop();
        }
    }

    @Test
    public void enrolledUsersLiveLessonsOpen() throws Exception {
        TestSupport.signIn(app);                                        // enrolled in 103 and 109 by past orders
        // Course 109's first lesson opens PelvadorWatchActivity.
        CourseDetailsActivity webinar = open("109");
        click(item(lessons(chapters(webinar), 0), 0));
        waitFor(() -> shadowOf(webinar).peekNextStartedActivity() != null);
        assertEquals(PelvadorWatchActivity.class.getName(), shadowOf(webinar).getNextStartedActivity().getComponent().getClassName());
        click(item(lessons(chapters(open("103")), 0), 3));             // the live class: the SDK stand-in refuses entry
        // The refusal toast text is the LiveSDKWithUI.ROOM_UNAVAILABLE constant.
        toast(LiveSDKWithUI.ROOM_UNAVAILABLE);
    }

    @Test
    public void shareDistributionCourse() throws Exception {
        Steps.signInFresh(app);
        CourseDetailsActivity a = open("103");
        // The title bar's right icon opens the share dialog, and a share record is counted as soon
        // as it opens.
        click(((TitleLayout) a.findViewById(R.id.mTitleBar)).getRightImg());
        waitFor(() -> shareDialog() != null);   // an earlier screen's late answer may open a dialog of its own
        // The fresh account's share count reads "1" after this one opening.
        assertEquals("1", HttpManager.getInstance().getApi().getMyShareRecord().blockingFirst().getData().getShare_times());
        Dialog share = shareDialog();
        click(share.findViewById(R.id.mWeChatTv));
        // Choosing WeChat closes the dialog.
        waitFor(() -> !share.isShowing());
    }

    /**
     * Picks a showing dialog that contains the WeChat option, ignoring other dialogs created in
     * the same run.
     */
    private static Dialog shareDialog() {
        return ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing() && d.findViewById(R.id.mWeChatTv) != null)
                .findFirst().orElse(null);
    }

    @Test
    public void commentsWrittenAndReadBack() throws Exception {
        Steps.signInFresh(app);
        // The group-buy page for 104 has three tabs, and comments are at index 2.
        PinTuanCourseDetailActivity a = Robolectric.buildActivity(PinTuanCourseDetailActivity.class,
                new Intent(app, PinTuanCourseDetailActivity.class).putExtra("mId", "104")).setup().get();
        waitFor(() -> ((ViewPager2) a.findViewById(R.id.viewPager)).getAdapter().getItemCount() == 3);
        ((ViewPager2) a.findViewById(R.id.viewPager)).setCurrentItem(2);
        waitFor(() -> fragment(a, CourseCommentFragment.class) != null);
        CourseCommentFragment comments = (CourseCommentFragment) fragment(a, CourseCommentFragment.class);
        RecyclerView list = comments.getView().findViewById(R.id.mRecyclerView);
        int before = count(list);
        // onRefreshData is expected to open the comment input dialog, found below by its input
        // field.
        comments.onRefreshData();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getShownDialogs().stream()   // not another screen's late dialog
                .filter(d -> d.isShowing() && d instanceof MaterialDialog && ((MaterialDialog) d).getInputEditText() != null).findFirst().get();
        // The confirm button stays disabled while the input is empty.
        assertFalse(dialog.getActionButton(DialogAction.POSITIVE).isEnabled());
        dialog.getInputEditText().setText("讲得很清楚");
        click(dialog.getActionButton(DialogAction.POSITIVE));
        toast("评论成功");
        // Once the comment is posted, the list grows by one and the new comment is shown first.
        waitFor(() -> count(list) == before + 1);
        assertEquals("讲得很清楚", ((TextView) item(list, 0).findViewById(R.id.mContentTv)).getText().toString());
    }
}
