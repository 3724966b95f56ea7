/*
 * Checks the screens that list courses and that each row leads to the right course page. start()
 * points an intent at an activity class and runs setup. opened() clicks a row and returns the
 * "mId" of the CourseDetailsActivity it starts. Paging is tested one level down by driving
 * MoreCoursePresenter with an IMoreCourseView that records the page numbers and ids it receives.
 * Lists load asynchronously, so every check first polls with waitFor. Tests that change account
 * state, such as school approval or enrolments, use a fresh account from Steps.signInFresh.
 */
package com.ralvavik.kaoyantong.course;

import static com.ralvavik.kaoyantong.TestSupport.waitFor;
import static com.ralvavik.kaoyantong.course.Steps.click;
import static com.ralvavik.kaoyantong.course.Steps.clickItem;
import static com.ralvavik.kaoyantong.course.Steps.count;
import static com.ralvavik.kaoyantong.course.Steps.item;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.kennyc.view.MultiStateView;
import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.TestSupport;
import com.ralvavik.kaoyantong.bean.CourseInfoBean;
import com.ralvavik.kaoyantong.http.HttpManager;
import com.ralvavik.kaoyantong.persenter.MoreCoursePresenter;
import com.ralvavik.kaoyantong.persenter.iView.IMoreCourseView;
import com.ralvavik.kaoyantong.ui.activity.CourseDetailsActivity;
import com.ralvavik.kaoyantong.ui.activity.CourseListActivity;
import com.ralvavik.kaoyantong.ui.activity.CreditCourseActivity;
import com.ralvavik.kaoyantong.ui.activity.FreeCourseActivity;
import com.ralvavik.kaoyantong.ui.activity.MBACourseActivity;
import com.ralvavik.kaoyantong.ui.activity.MasterLessonActivity;
import com.ralvavik.kaoyantong.ui.activity.MoreCourseActivity;
import com.ralvavik.kaoyantong.ui.activity.RecentlyLiveTelecastActivity;
import com.ralvavik.kaoyantong.ui.activity.TeacherInfoActivity;
import com.ralvavik.kaoyantong.ui.fragment.home.HomeCourseListFragment;
import com.ralvavik.kaoyantong.ui.fragment.mba.GraduationFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.MultipartBody;

/** Course lists: by category and page, free, credit, coupon, recent lives, my courses, lecturer, MBA. */
@RunWith(RobolectricTestRunner.class)
public class CourseListsTest {
    /**
     * The Robolectric application, used as the Context for intents and sign-in.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * setClass changes the passed intent in place, which lets a recorded intent such as the
     * lecturer one be reused directly.
     */
    private <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent.setClass(app, type)).setup().get();
    }

    /** Clicks item {@code pos} and returns the course id the course page is opened with. */
    private static String opened(Activity a, RecyclerView list, int pos) throws Exception {
        // Consumes the next started intent and fails unless it targets CourseDetailsActivity.
        clickItem(list, pos);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(CourseDetailsActivity.class.getName(), next.getComponent().getClassName());
        return next.getStringExtra("mId");
    }

    @Test
    public void coursesByCategoryAndPage() throws Exception {
        TestSupport.signIn(app);
        // Category 16 with type "lu_bo".
        MoreCourseActivity a = start(MoreCourseActivity.class, new Intent().putExtra("categoryId", 16).putExtra("type", "lu_bo"));
        RecyclerView list = a.findViewById(R.id.mRecyclerView);
        waitFor(() -> count(list) == 4);        // 101, 102, 106 and the footer
        assertEquals("101", opened(a, list, 0));

        // Collects the last page, the current page, then each course id, in that order.
        List<Integer> page = new ArrayList<>();
        IMoreCourseView view = new IMoreCourseView() {
            @Override
            public void showError(int code, String msg) {
            }

            @Override
            public void onShowCourseList(int last, int current, List<CourseInfoBean> list) {
                page.addAll(Arrays.asList(last, current));
                for (CourseInfoBean c : list) page.add(c.getId());
            }
        };
        MoreCoursePresenter presenter = new MoreCoursePresenter();
        presenter.attachView(view);
        // The presenter replies asynchronously. showError does nothing, so a failed request leaves
        // page empty and waitFor never sees it filled.
        presenter.getCourseList(16, "0", Arrays.asList("0"), "2", 2);
        waitFor(() -> !page.isEmpty());
        // Last page 2, current page 2 and the single course 106, the third of the courses the
        // screen listed.
        assertEquals(Arrays.asList(2, 2, 106), page);
    }

    @Test
    public void freeCourses() throws Exception {
        TestSupport.signIn(app);
        // Type 2 lists free courses, with 102 first.
        FreeCourseActivity a = start(FreeCourseActivity.class, new Intent().putExtra("type", 2));
        RecyclerView list = a.findViewById(R.id.mRecyclerView);
        waitFor(() -> count(list) > 0);
        assertEquals("102", opened(a, list, 0));
    }

    @Test
    public void creditCoursesNeedAnApprovedSchool() throws Exception {
        Steps.signInFresh(app);
        CreditCourseActivity a = start(CreditCourseActivity.class, new Intent());
        MultiStateView state = a.findViewById(R.id.multiStateView);
        // A fresh account has no approved school, so the empty state shows the "verify your
        // school" message.
        waitFor(() -> state.getViewState() == MultiStateView.ViewState.EMPTY);
        assertEquals("请先认证你的院校", ((TextView) state.getView(MultiStateView.ViewState.EMPTY).findViewById(R.id.textView)).getText().toString());

        // School 11 is approved through the API. A newly started screen then lists course 103.
        HttpManager.getInstance().getApi().addSchoolAuth(Arrays.asList(MultipartBody.Part.createFormData("school_id", "11"),
                MultipartBody.Part.createFormData("enrollment_year", "2024"))).blockingFirst();
        CreditCourseActivity b = start(CreditCourseActivity.class, new Intent());
        RecyclerView list = b.findViewById(R.id.mRecyclerView);
        waitFor(() -> count(list) == 1);
        assertEquals("103", opened(b, list, 0));
        clickItem(b.findViewById(R.id.mTabRecyclerView), 1);     // 全部
        // The "all" tab must show more than the single approved course.
        waitFor(() -> count(list) > 1);
    }

    @Test
    public void coursesACouponAppliesTo() throws Exception {
        TestSupport.signIn(app);
        // Coupon 2 applies to course 101 alone.
        CourseListActivity a = start(CourseListActivity.class, new Intent().putExtra("coupon_id", "2"));
        RecyclerView list = a.findViewById(R.id.mRecyclerView);
        waitFor(() -> count(list) > 0);
        assertEquals(1, count(list));
        View vip = item(list, 0).findViewById(R.id.mIsVip);       // 101 is no VIP course: its mark's box is hidden
        // The VIP mark's parent box is hidden for a non-VIP course.
        assertEquals(View.GONE, ((View) vip.getParent()).getVisibility());
        assertEquals("101", opened(a, list, 0));
    }

    @Test
    public void recentLivesOpenTheirCourse() throws Exception {
        Steps.signInFresh(app);
        RecentlyLiveTelecastActivity a = start(RecentlyLiveTelecastActivity.class, new Intent());
        RecyclerView list = a.findViewById(R.id.mRecyclerView);
        waitFor(() -> count(list) > 0);
        assertEquals("103", opened(a, list, 0));
    }

    @Test
    public void masterLessonsPinToTop() throws Exception {
        Steps.signInFresh(app);
        // Enrolling in 107 and 108 puts both into the master-lesson list.
        HttpManager.getInstance().getApi().payFreeCourse("107").blockingFirst();
        HttpManager.getInstance().getApi().payFreeCourse("108").blockingFirst();
        MasterLessonActivity a = start(MasterLessonActivity.class, new Intent());
        RecyclerView list = a.findViewById(R.id.mCourseListRv);
        waitFor(() -> count(list) == 2);
        assertEquals("大师课：复试英语口语", ((TextView) item(list, 0).findViewById(R.id.mCourseNameTv)).getText().toString());
        // Pinning the second row moves it to the top. The wait checks both the count and the new
        // first title, so a reload in progress is not read.
        click(item(list, 1).findViewById(R.id.mLessonTopTv));
        waitFor(() -> count(list) == 2 && "大师课：专业课备考导学".contentEquals(((TextView) item(list, 0).findViewById(R.id.mCourseNameTv)).getText()));
        click(item(list, 0).findViewById(R.id.mStartStudyBtn));
        // Start-study on the pinned row opens course 107.
        assertEquals("107", shadowOf(a).getNextStartedActivity().getStringExtra("mId"));
    }

    @Test
    public void lecturerFromTheCoursePage() throws Exception {
        TestSupport.signIn(app);
        CourseDetailsActivity course = start(CourseDetailsActivity.class, new Intent().putExtra("mId", "101"));
        RecyclerView lecturers = course.findViewById(R.id.mRecyclerView);
        waitFor(() -> count(lecturers) > 0);
        clickItem(lecturers, 0);
        // The recorded lecturer intent is reused. start() sets its class again before building the
        // page.
        TeacherInfoActivity a = start(TeacherInfoActivity.class, shadowOf(course).getNextStartedActivity());
        TextView name = a.findViewById(R.id.mNickNameTv);
        waitFor(() -> name.getText().length() > 0);
        assertEquals("王老师", name.getText().toString());
    }

    @Test
    public void mbaGraduationNewsAndCourses() throws Exception {
        TestSupport.signIn(app);
        // The controller is kept so the same activity can be recreated later.
        ActivityController<MBACourseActivity> turned = Robolectric.buildActivity(MBACourseActivity.class,
                new Intent(app, MBACourseActivity.class)).setup();
        MBACourseActivity a = turned.get();
        // The graduation entry shows GraduationFragment, whose news list holds one item.
        click(a.findViewById(R.id.mGraduationLayout));
        waitFor(() -> CourseDetailsTest.fragment(a, GraduationFragment.class) != null);
        GraduationFragment g = (GraduationFragment) CourseDetailsTest.fragment(a, GraduationFragment.class);
        RecyclerView news = g.getView().findViewById(R.id.mNewsRv);
        waitFor(() -> count(news) == 1);
        // The course lists are child fragments of GraduationFragment. The first must exist and
        // have items before it is read.
        waitFor(() -> g.getChildFragmentManager().getFragments().size() > 0
                && count(g.getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.mRecyclerView)) > 0);
        HomeCourseListFragment first = (HomeCourseListFragment) g.getChildFragmentManager().getFragments().get(0);
        assertTrue(count(first.getView().findViewById(R.id.mRecyclerView)) >= 1);
        // The first graduation course opens course 104.
        assertEquals("104", opened(a, first.getView().findViewById(R.id.mRecyclerView), 0));

        // turned, the page is made again and the graduation lists come back from the saved state
        turned.recreate();
        // After recreate, the lookup is repeated through the new activity's fragments until a
        // HomeCourseListFragment with items appears.
        waitFor(() -> {
            Fragment again = CourseDetailsTest.fragment(turned.get(), GraduationFragment.class);
            Fragment list = again == null ? null : CourseDetailsTest.fragment(again.getChildFragmentManager(), HomeCourseListFragment.class);
            return list != null && count(list.getView().findViewById(R.id.mRecyclerView)) > 0;
        });
    }
}
