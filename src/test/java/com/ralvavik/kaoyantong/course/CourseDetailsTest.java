package com.ralvavik.kaoyantong.course;

import static com.ralvavik.kaoyantong.TestSupport.waitFor;
import static com.ralvavik.kaoyantong.course.Steps.click;
import static com.ralvavik.kaoyantong.course.Steps.clickItem;
import static com.ralvavik.kaoyantong.course.Steps.count;
import static com.ralvavik.kaoyantong.course.Steps.item;
import static com.ralvavik.kaoyantong.course.Steps.toast;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.TestSupport;
import com.ralvavik.kaoyantong.http.HttpManager;
import com.ralvavik.kaoyantong.ui.activity.CourseDetailsActivity;
import com.ralvavik.kaoyantong.ui.activity.FreePaySuccessActivity;
import com.ralvavik.kaoyantong.ui.fragment.course.CourseCatalogueFragment;
import com.ralvavik.kaoyantong.widgets.MyJzvdStd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The course page: details, chapters and their lessons, enrolment, coupon, learn record. */
@RunWith(RobolectricTestRunner.class)
public class CourseDetailsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private CourseDetailsActivity open(String id) throws Exception {
        CourseDetailsActivity a = Robolectric.buildActivity(CourseDetailsActivity.class,
                new Intent(app, CourseDetailsActivity.class).putExtra("mId", id)).setup().get();
        TextView title = a.findViewById(R.id.mTitleTv);
        waitFor(() -> title.getText().length() > 0);
        return a;
    }

    /** The chapter list of the catalogue tab, once its chapters are in. */
    private static RecyclerView chapters(CourseDetailsActivity a) throws Exception {
        ((ViewPager2) a.findViewById(R.id.viewPager)).setCurrentItem(1);
        waitFor(() -> catalogue(a) != null && count(catalogue(a)) > 0);
        return catalogue(a);
    }

    private static RecyclerView catalogue(CourseDetailsActivity a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof CourseCatalogueFragment && f.getView() != null) return f.getView().findViewById(R.id.mRecyclerView);
        }
        return null;
    }

    /** The lesson list under chapter {@code i}. */
    private static RecyclerView lessons(RecyclerView chapters, int i) {
        return item(chapters, i).findViewById(R.id.mRecyclerView);
    }

    @Test
    public void detailsWithChaptersAndLockedLessons() throws Exception {
        TestSupport.signIn(app);
        CourseDetailsActivity a = open("101");
        assertEquals("考研英语阅读精讲", ((TextView) a.findViewById(R.id.mTitleTv)).getText().toString());
        assertEquals("立即报名", ((TextView) a.findViewById(R.id.mSignUpBtn)).getText().toString());
        assertEquals(2, ((ViewPager2) a.findViewById(R.id.viewPager)).getAdapter().getItemCount());
        RecyclerView chapters = chapters(a);
        assertEquals(2, count(chapters));
        RecyclerView first = lessons(chapters, 0);
        assertEquals(2, count(first));
        clickItem(first, 0);
        toast("仅Vip可免费观看");
        clickItem(first, 1);
        toast("请先报名");
    }

    @Test
    public void courseNotFound() throws Exception {
        TestSupport.signIn(app);
        Robolectric.buildActivity(CourseDetailsActivity.class,
                new Intent(app, CourseDetailsActivity.class).putExtra("mId", "9999")).setup();
        toast("课程不存在");
    }

    @Test
    public void enrolInFreeCourseThenWatchAndLeaveARecord() throws Exception {
        Steps.signInFresh(app);
        CourseDetailsActivity a = open("102");
        click(a.findViewById(R.id.mSignUpBtn));
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(FreePaySuccessActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        CourseDetailsActivity b = open("102");
        assertEquals("已报名", ((TextView) b.findViewById(R.id.mSignUpBtn)).getText().toString());
        clickItem(lessons(chapters(b), 0), 0);
        MyJzvdStd player = b.findViewById(R.id.jzvdStd);
        assertEquals("https://media.example/video/10211.mp4", player.jzDataSource.getCurrentUrl().toString());
        player.onProgress(10, 65_000, 900_000);
        b.onBackPressed();
        waitFor(b::isFinishing);
        assertEquals(10211, HttpManager.getInstance().getApi().getRecentWatchRecord().blockingFirst().getData().getLesson_id());
    }

    @Test
    public void receiveCourseCoupon() throws Exception {
        Steps.signInFresh(app);
        CourseDetailsActivity a = open("101");
        TextView get = a.findViewById(R.id.mGetCouponTv);
        waitFor(() -> "点击领取优惠券".contentEquals(get.getText()));
        click(get);
        waitFor(() -> "已领取".contentEquals(get.getText()));
        assertEquals("已领取", ((TextView) open("101").findViewById(R.id.mGetCouponTv)).getText().toString());
    }
}
