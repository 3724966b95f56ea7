/*
 * Drives the certificate, document, news, exam-info and notice screens in Robolectric against the
 * local server that TestSupport starts. Each test first signs in, either with a new account from
 * Steps.signInFresh or with TestSupport.signIn. Some tests then prepare server state directly
 * through HttpManager's API. The test starts an activity, waits with waitFor until the list
 * adapters or text views are filled, and clicks as a user would. It then takes the intent the
 * click started from shadowOf(activity).getNextStartedActivity() and passes it to start, so each
 * test walks a screen chain in order.
 */
package com.ralvavik.kaoyantong.course;

import static com.ralvavik.kaoyantong.TestSupport.waitFor;
import static com.ralvavik.kaoyantong.course.Steps.click;
import static com.ralvavik.kaoyantong.course.Steps.clickItem;
import static com.ralvavik.kaoyantong.course.Steps.count;
import static com.ralvavik.kaoyantong.course.Steps.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvavik.kaoyantong.NewsWebActivity;
import com.ralvavik.kaoyantong.PicturePreviewActivity;
import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.TestSupport;
import com.ralvavik.kaoyantong.http.HttpManager;
import com.ralvavik.kaoyantong.ui.activity.CertificateDetailActivity;
import com.ralvavik.kaoyantong.ui.activity.CreditCertificateActivity;
import com.ralvavik.kaoyantong.ui.activity.DocumentActivity;
import com.ralvavik.kaoyantong.ui.activity.ExamInfoActivity;
import com.ralvavik.kaoyantong.ui.activity.IntroInfoActivity;
import com.ralvavik.kaoyantong.ui.activity.MyCertificateActivity;
import com.ralvavik.kaoyantong.ui.activity.NoticeActivity;
import com.ralvavik.kaoyantong.ui.activity.NoticeListActivity;
import com.ralvavik.kaoyantong.ui.activity.ShowBigBitmapActivity;
import com.ralvavik.kaoyantong.ui.activity.member.FileDisplayActivity;
import com.ralvavik.kaoyantong.ui.activity.member.MyDocumentActivity;
import com.ralvavik.kaoyantong.widgets.TitleLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Certificates, documents, news and notices. */
@RunWith(RobolectricTestRunner.class)
public class LearningMaterialsTest {
    /**
     * Application context used both to address intents in start and to store the signed-in token
     * and phone number.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Sets the intent's component to the given class, so a captured started intent keeps its
     * extras and opens the matching screen. setup() runs the activity through create, start and
     * resume before it is returned.
     */
    private <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent.setClass(app, type)).setup().get();
    }

    /**
     * Casts the view to TextView, so an id that is not a TextView throws ClassCastException.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * A new account has not joined course 108, so the screen only toasts; toast polls until the
     * latest toast text equals the given one.
     */
    @Test
    public void certificateNeedsEnrolment() throws Exception {
        Steps.signInFresh(app);
        start(CreditCertificateActivity.class, new Intent().putExtra("course_id", "108"));
        toast("加入课程后才能获得证书");
    }

    @Test
    public void certificateGeneratedShownAndListed() throws Exception {
        Steps.signInFresh(app);
        // The identity check returns a verify id that realNameAuth needs, so these three calls
        // must run in this order: check, real-name auth, then free enrolment in course 108.
        String verify = HttpManager.getInstance().getApi().checkIdentificationAuth("张三", "110101199001011234").blockingFirst().getData().getVerify_id();
        HttpManager.getInstance().getApi().realNameAuth("张三", "110101199001011234", null, "ok", verify).blockingFirst();
        HttpManager.getInstance().getApi().payFreeCourse("108").blockingFirst();

        CreditCertificateActivity c = start(CreditCertificateActivity.class, new Intent().putExtra("course_id", "108"));
        // The user name view fills only after the certificate data arrives, so the asserts below
        // wait for it.
        waitFor(() -> text(c, R.id.mUserTv).length() > 0);
        assertEquals("张三", text(c, R.id.mUserTv));
        assertEquals("大师课：复试英语口语", text(c, R.id.mCourseNameTv));
        for (int id : new int[]{R.id.mUserTv, R.id.mDateTv, R.id.mCourseNameTv, R.id.mUserNoTv, R.id.mCertNoTv})
            assertEquals(c.findViewById(R.id.mContentLayout), c.findViewById(id).getParent());   // in the saved picture
        // Steps.click resets the click throttle first; the cover click must start
        // ShowBigBitmapActivity with a non-empty photoByte array.
        click(c.findViewById(R.id.mCoverView));
        Intent big = shadowOf(c).getNextStartedActivity();
        assertEquals(ShowBigBitmapActivity.class.getName(), big.getComponent().getClassName());
        assertTrue(big.getByteArrayExtra("photoByte").length > 0);
        // Starting the viewer with the captured intent checks that it opens from that byte extra.
        start(ShowBigBitmapActivity.class, big);

        MyCertificateActivity mine = start(MyCertificateActivity.class, new Intent());
        RecyclerView list = mine.findViewById(R.id.mRecyclerView);
        waitFor(() -> count(list) == 2);          // the certificate and the footer
        clickItem(list, 0);
        CertificateDetailActivity d = start(CertificateDetailActivity.class, shadowOf(mine).getNextStartedActivity());
        RecyclerView rows = d.findViewById(R.id.mRecyclerView);
        // The detail list has eleven rows once loaded; row 5 is bound through Steps.item to read
        // its content text.
        waitFor(() -> count(rows) == 11);
        assertEquals("张三", text(d, R.id.mNameTv));
        assertEquals("初级", ((TextView) Steps.item(rows, 5).findViewById(R.id.mContentTv)).getText().toString());
    }

    /**
     * Uses the same identity, real-name and enrolment steps as above, because the share button
     * only matters once the certificate has loaded.
     */
    @Test
    public void certificateSharedFromTheTitleBar() throws Exception {
        Steps.signInFresh(app);
        String verify = HttpManager.getInstance().getApi().checkIdentificationAuth("张三", "110101199001011234").blockingFirst().getData().getVerify_id();
        HttpManager.getInstance().getApi().realNameAuth("张三", "110101199001011234", null, "ok", verify).blockingFirst();
        HttpManager.getInstance().getApi().payFreeCourse("108").blockingFirst();

        CreditCertificateActivity c = start(CreditCertificateActivity.class, new Intent().putExtra("course_id", "108"));
        waitFor(() -> text(c, R.id.mUserTv).length() > 0);
        click(((TitleLayout) c.findViewById(R.id.mHeaderLayout)).getRightImg());
        // The share sheet is found as the most recent dialog, and it must contain the WeChat
        // entry.
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share != null && share.isShowing() && share.findViewById(R.id.mWeChatTv) != null);
    }

    /**
     * Item 0 opens the file reader, which must report a finished download. Item 3 is an image, so
     * it opens the picture preview titled with the file name and its position, 1 of 1.
     */
    @Test
    public void documentsOpenInTheReaderOrThePictureViewer() throws Exception {
        TestSupport.signIn(app);
        DocumentActivity a = start(DocumentActivity.class, new Intent());
        RecyclerView list = a.findViewById(R.id.mRecyclerView);
        waitFor(() -> count(list) == 6);          // five documents and the footer
        clickItem(list, 0);
        FileDisplayActivity file = start(FileDisplayActivity.class, shadowOf(a).getNextStartedActivity());
        waitFor(() -> text(file, R.id.tv_download).startsWith("下载完成"));

        clickItem(list, 3);                       // the picture
        PicturePreviewActivity pic = start(PicturePreviewActivity.class, shadowOf(a).getNextStartedActivity());
        assertEquals("历年复试分数线.png(1/1)", ((TitleLayout) pic.findViewById(R.id.mTitleBar)).getTitle().getText().toString());
    }

    /**
     * No sign-in is needed here; the server only has to be running so the reader's download
     * request gets an answer it reports as failed.
     */
    @Test
    public void missingFileShowsTheFailure() throws Exception {
        TestSupport.startServer();
        FileDisplayActivity file = start(FileDisplayActivity.class,
                new Intent().putExtra("mFileUrl", HttpManager.getBaseUrl() + "docs/none.pdf"));
        waitFor(() -> text(file, R.id.tv_download).startsWith("下载失败"));
    }

    @Test
    public void myDocumentsComeWithMyCourses() throws Exception {
        Steps.signInFresh(app);
        // Enrolling in course 108 gives this account two documents. Picking item 1 of the type
        // filter then empties the list.
        HttpManager.getInstance().getApi().payFreeCourse("108").blockingFirst();
        MyDocumentActivity a = start(MyDocumentActivity.class, new Intent());
        RecyclerView list = a.findViewById(R.id.mRecyclerView);
        waitFor(() -> count(list) == 2);
        clickItem(a.findViewById(R.id.mDocumentTvRv), 1);     // DOC: none
        waitFor(() -> count(list) == 0);
    }

    @Test
    public void newsListOpensTheArticle() throws Exception {
        TestSupport.signIn(app);
        // Type 8 with show_site lists two articles, and tapping one opens the web screen titled
        // with that article.
        IntroInfoActivity a = start(IntroInfoActivity.class, new Intent().putExtra("type", 8).putExtra("show_site", "1"));
        RecyclerView list = a.findViewById(R.id.mRecyclerView);
        waitFor(() -> count(list) == 2);
        clickItem(list, 0);
        NewsWebActivity web = start(NewsWebActivity.class, shadowOf(a).getNextStartedActivity());
        assertEquals("教育部发布2025年考研招生政策解读", ((TitleLayout) web.findViewById(R.id.mTitleBar)).getTitle().getText().toString());
        // Type 0 makes the screen finish itself during setup.
        assertTrue(start(IntroInfoActivity.class, new Intent().putExtra("type", 0)).isFinishing());
    }

    /**
     * The first list shows two entries and the second one. The "more" link opens
     * IntroInfoActivity, which lists the same two entries.
     */
    @Test
    public void examInfoShowsBothLists() throws Exception {
        TestSupport.signIn(app);
        ExamInfoActivity a = start(ExamInfoActivity.class, new Intent());
        RecyclerView one = a.findViewById(R.id.mIntroOneRv);
        RecyclerView two = a.findViewById(R.id.mIntroTwoRv);
        waitFor(() -> count(one) == 2 && count(two) == 1);
        click(a.findViewById(R.id.mMoreOneTv));                  // 更多研讯: the whole first list
        IntroInfoActivity more = start(IntroInfoActivity.class, shadowOf(a).getNextStartedActivity());
        RecyclerView list = more.findViewById(R.id.mRecyclerView);
        waitFor(() -> count(list) == 2);
    }

    /**
     * Two notice types load; choosing the first opens its list, which holds two notices.
     */
    @Test
    public void noticesByType() throws Exception {
        Steps.signInFresh(app);
        NoticeActivity a = start(NoticeActivity.class, new Intent());
        RecyclerView types = a.findViewById(R.id.mRecyclerView);
        waitFor(() -> count(types) == 2);
        clickItem(types, 0);
        NoticeListActivity list = start(NoticeListActivity.class, shadowOf(a).getNextStartedActivity());
        RecyclerView notices = list.findViewById(R.id.mRecyclerView);
        waitFor(() -> count(notices) == 2);
    }
}
