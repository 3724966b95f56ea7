/*
 * Replays room 20001 from a PlaybackServer started before each test and stopped after it, with the
 * player SDK's playback host set to what start returns. Most tests enter through PBRoomUI, which
 * sends failures to the failures list. The activity is built from the intent that was started, and
 * the test waits for a page and loaded chat segments. Tests then drive the main looper's clock,
 * seeks, pause and resume, taps and rotation, reading page titles, chat lines, stroke counts and
 * player positions. The document-list tests feed doc_add and doc_del batches to a DocUpdateWorker
 * they build and stop themselves.
 */
package com.ralvavik.kaoyantong.playback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Instrumentation;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.baijiayun.BJYPlayerSDK;
import com.baijiayun.live.ui.LiveSDKWithUI;
import com.baijiayun.playback.bean.models.roomresponse.LPResRoomDocDelModel;
import com.baijiayun.playback.bean.models.roomresponse.LPResRoomDocListModel;
import com.baijiayun.playback.bean.models.roomresponse.LPResRoomShapeListModel;
import com.baijiayun.playback.mocklive.PBRoomImpl;
import com.baijiayun.playback.ppt.animppt.LPAnimChangeModel;
import com.baijiayun.playback.util.LPKVOSubject;
import com.baijiayun.playback.util.PBJsonUtils;
import com.baijiayun.videoplayer.ui.playback.PBRoomActivity;
import com.baijiayun.videoplayer.ui.playback.PBRoomUI;
import androidx.test.platform.app.InstrumentationRegistry;

import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.TestSupport;
import com.ralvavik.kaoyantong.http.HttpManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.mock.signal.MockServer;
import app.playback.interaction.DocListViewModel.PageItem;
import app.playback.interaction.DocUpdateWorker;
import es.dmoral.toasty.Toasty;
import playbackserver.PlaybackServer;

/**
 * Recorded lessons replayed from the playback server (room 20001: page 1 from 0 s with a stroke at
 * 5 s, page 2 from 60 s; chat at 3, 12, 70 and 100 s), and the live class room, which can't be entered.
 */
@RunWith(RobolectricTestRunner.class)
public class PlaybackTest {
    /**
     * The Robolectric application used to enter rooms and read started intents.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Messages from the fail listener given to enterPBRoom. JUnit builds a new test instance for
     * each test, so each test starts with an empty list.
     */
    private final List<String> failures = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Points the SDK's static playback host at the server started for this test.
        BJYPlayerSDK.PLAYBACK_HOST = PlaybackServer.start(0);
    }

    @After
    public void tearDown() {
        // Stops the server so the next test starts its own.
        PlaybackServer.stop();
    }

    /**
     * Waits until either an activity start is recorded on the application or the fail listener has
     * reported. On failure no intent is queued, so open receives null and returns null.
     */
    private PBRoomActivity enter(String roomId, String token) throws Exception {
        PBRoomUI.enterPBRoom(app, roomId, token, "-1", failures::add);
        TestSupport.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null || !failures.isEmpty());
        return open(shadowOf(app).getNextStartedActivity());
    }

    private static PBRoomActivity open(Intent intent) throws Exception {
        // A null intent returns null, which lets a refused token reach its assertion.
        if (intent == null) return null;
        assertEquals(PBRoomActivity.class.getName(), intent.getComponent().getClassName());
        PBRoomActivity room = Robolectric.buildActivity(PBRoomActivity.class, intent).setup().get();
        // as at the player's pace, the chat segment lands before the first line is due
        TestSupport.waitFor(() -> room.getCurrentPage() != null && chatLoaded(room));
        return room;
    }

    /** whether the room's signal engine has its chat segments (one that lands mid-replay hands on the lines again) */
    private static boolean chatLoaded(PBRoomActivity room) {
        // Reads the activity's private room and its engine's signal server by reflection.
        PBRoomImpl pb = ReflectionHelpers.getField(room, "room");
        MockServer server = ReflectionHelpers.getField(pb.engine, "server");
        // allMatch is also true when there are no segments at all.
        return Arrays.stream(server.messageStore.segments).allMatch(segment -> segment.loaded);
    }

    private static String pageTitle(PBRoomActivity room) {
        return ((TextView) room.findViewById(R.id.pb_page_title)).getText().toString();
    }

    @Test
    public void recordedLessonReplaysPagesAndChat() throws Exception {
        // Only this test signs in, because it fetches the token through the app's API; the other
        // tests pass the token text directly.
        TestSupport.signIn(app);
        // the room token as CourseDetailsActivity gets it for a lesson with a recording, then its onShowBaiJiaYunToken
        String token = HttpManager.getInstance().getApi().getBaiJiaYunToken("20001").blockingFirst().getData().getToken();
        PBRoomActivity room = enter("20001", token);
        // Entering starts at the lecture's first page.
        assertEquals("第一讲 第1页", pageTitle(room));
        // Advances the looper clock by 15 s, past chat at 3 s and 12 s and the stroke at 5 s, but
        // before the 70 s line.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        // That leaves exactly two chat lines and one stroke.
        TestSupport.waitFor(() -> room.getChatLines().size() == 2 && room.getShapeCount() == 1);
        assertEquals("学生甲: 老师好", room.getChatLines().get(0));
        // The position is in milliseconds, so 15 s of play means at least 15000.
        assertTrue(room.getPlayerPosition() >= 15000);
        // one batch that clears the page and then draws on it keeps the new drawing
        PBRoomImpl pb = ReflectionHelpers.getField(room, "room");
        // A shape_del with an empty shape_id followed by a shape_add of s3 on the same page.
        List<LPResRoomShapeListModel> batch = Arrays.asList(
                PBJsonUtils.parseString("{\"message_type\": \"shape_del\", \"doc_id\": \"1\", \"page\": 0, \"shape_id\": \"\"}", LPResRoomShapeListModel.class),
                PBJsonUtils.parseString("{\"message_type\": \"shape_add\", \"doc_id\": \"1\", \"page\": 0, \"shape\": {\"id\": \"s3\", \"number\": \"3\", \"type\": \"point\", \"points\": [{\"x\": 0.5, \"y\": 0.5}]}}", LPResRoomShapeListModel.class));
        // Calls the private handleShapeList by reflection, passing the batch as a List.
        ReflectionHelpers.callInstanceMethod(pb.shapeVM, "handleShapeList", ReflectionHelpers.ClassParameter.from(List.class, batch));
        // One stroke remains: the earlier one cleared, s3 kept.
        assertEquals(1, room.getShapeCount());
    }

    @Test
    public void seekMovesPagesAndChat() throws Exception {
        PBRoomActivity room = enter("20001", "pb-token-20001");
        // Seeking to 75 s passes the start of page 2 at 60 s and the chat line at 70 s, so three
        // lines show.
        room.seekTo(75);
        TestSupport.waitFor(() -> "第一讲 第2页".equals(pageTitle(room)) && room.getChatLines().size() == 3);
        assertEquals("学生甲: [good]", room.getChatLines().get(2));
        // Seeking back to 20 s returns to page 1 and keeps only the lines at 3 s and 12 s.
        room.seekTo(20);
        TestSupport.waitFor(() -> "第一讲 第1页".equals(pageTitle(room)) && room.getChatLines().size() == 2);
    }

    @Test
    public void leavingPausesAndTapToggles() throws Exception {
        PBRoomActivity room = enter("20001", "pb-token-20001");
        // Five seconds of play shows the 3 s line.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Instrumentation system = InstrumentationRegistry.getInstrumentation();
        system.callActivityOnPause(room); // the screen is left
        // The position at the moment of pausing.
        int left = room.getPlayerPosition();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        // Fifteen seconds of clock pass while the position stays where it was.
        assertEquals(left, room.getPlayerPosition());
        assertTrue(room.getChatLines().size() < 2); // the line at 12 s is not replayed
        system.callActivityOnResume(room);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // After resuming, ten more seconds reach the 12 s line, making two.
        TestSupport.waitFor(() -> room.getChatLines().size() == 2);

        View video = room.findViewById(R.id.pb_video_surface);
        // The first tap pauses: the position holds over 5 s. The second tap resumes it, and the
        // position advances.
        video.performClick();
        int tapped = room.getPlayerPosition();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(tapped, room.getPlayerPosition());
        video.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(room.getPlayerPosition() > tapped);
    }

    @Test
    public void rotationKeepsThePlayback() throws Exception {
        // Enters without waiting for chat, since only the activity's survival across a
        // configuration change is checked.
        PBRoomUI.enterPBRoom(app, "20001", "pb-token-20001", "-1", failures::add);
        TestSupport.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        ActivityController<PBRoomActivity> c = Robolectric.buildActivity(PBRoomActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        // Switches the resource qualifiers to landscape; configurationChange then applies the
        // change to the activity.
        RuntimeEnvironment.setQualifiers("+land");
        c.configurationChange(); // the phone turns
        // The activity returned by c.get() after the change must not be finishing.
        assertFalse(c.get().isFinishing());
    }

    @Test
    public void badTokenReachesFailListener() throws Exception {
        // A wrong token starts no activity, so enter returns null, and the listener's first
        // message is the invalid-token text.
        assertNull(enter("20001", "wrong-token"));
        assertEquals("token无效", failures.get(0));
    }

    /**
     * Document "1" with is_doc true and total_pages 2, which lists as two page items.
     */
    private static final String LECTURE = "{\"id\": \"1\", \"name\": \"第一讲\", \"page_info\": {\"is_doc\": true, \"total_pages\": 2, \"url_prefix\": \"doc1\"}}";

    /** the pages the room's document list shows after one batch of doc_add messages */
    private static List<PageItem> listedPages(String... docs) {
        // Builds a worker with a null first argument and empty subjects, calls stopWorker, then
        // feeds one batch to addDocs. The listed pages are read back from docListSubject.
        DocUpdateWorker worker = new DocUpdateWorker(null, new LPKVOSubject<>(new ArrayList<>()), new LPKVOSubject<>());
        worker.stopWorker();
        List<LPResRoomDocListModel> batch = new ArrayList<>();
        for (String doc : docs) {
            // Wraps each document's JSON in a doc_add message.
            batch.add(PBJsonUtils.parseString("{\"message_type\": \"doc_add\", \"doc\": " + doc + "}", LPResRoomDocListModel.class));
        }
        worker.addDocs(batch);
        return worker.docListSubject.getParameter();
    }

    @Test
    public void whiteboardAfterALectureIsListed() {
        List<PageItem> pages = listedPages(LECTURE, "{\"id\": \"0\", \"name\": \"whiteboard\", \"page_info\": {\"is_doc\": false, \"page_ids\": [0], \"url\": \"wb.png\"}}");
        // The lecture's two pages plus one whiteboard page make 3.
        assertEquals(3, pages.size());
        // The whiteboard, doc "0", comes last, after the lecture.
        assertEquals("0", pages.get(2).docId);
    }

    @Test
    public void lectureAfterAnEmptyDocumentIsListed() {
        // Document "2" has an empty page_list and adds no pages, so only the lecture's two pages
        // show, first from doc "1".
        List<PageItem> pages = listedPages("{\"id\": \"2\", \"name\": \"空白\", \"page_list\": []}", LECTURE);
        assertEquals(2, pages.size());
        assertEquals("1", pages.get(0).docId);
    }

    @Test
    public void deletingAnotherDocumentKeepsThePageShown() {
        // Starts with two lectures listed, four pages: doc "1" and a copy whose quoted id "1" is
        // replaced by "2".
        DocUpdateWorker worker = new DocUpdateWorker(null, new LPKVOSubject<>(listedPages(LECTURE, LECTURE.replace("\"1\"", "\"2\""))), new LPKVOSubject<>());
        worker.stopWorker();
        worker.animSubject.setParameter(new LPAnimChangeModel("2", 1, 0));   // the second page of the later document
        LPResRoomDocDelModel delete = new LPResRoomDocDelModel();
        delete.docId = "1";
        // Deleting doc "1" leaves doc "2" shown, with its two pages remaining.
        worker.removeDocs(Arrays.asList(delete));
        assertEquals("2", worker.animSubject.getParameter().docId);
        assertEquals(2, worker.docListSubject.getParameter().size());
    }

    @Test
    public void liveRoomRefusalIsShown() {
        // as HomeFragment and MyCourseFragment enter a live lesson's room
        LiveSDKWithUI.enterRoom(app, "S10312", "测试用户", msg -> Toasty.warning(app, msg).show());
        // The SDK's ROOM_UNAVAILABLE text passes through the callback into the Toasty toast.
        assertEquals(LiveSDKWithUI.ROOM_UNAVAILABLE, ShadowToast.getTextOfLatestToast());
    }
}
