/*
 * Tests the Pelvador live watch screen against LiveSdkServer, which setUp starts on
 * TestApp.LIVE_PORT with one webinar. setUp also fixes the SDK third-party id. Every test calls
 * open first, which builds PelvadorWatchActivity from a Bundle and waits until the stream plays
 * and the viewer is online in the room. The test then triggers server-side events (chat,
 * announcements, mutes, sign-ins, hand raises, mic agreement, document commands) or clicks views.
 * It checks the results through ChatFragment's views, toasts, logged messages and the server's own
 * records. tearDown drains the SDK's HTTP calls and main-looper work before it destroys the
 * activity and stops the server, so late answers cannot reach the next test.
 */
package com.ralvavik.kaoyantong.live;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pelvador.business.WatchLive;
import com.pelvador.httpclient.utils.OKHttpUtils;
import com.pelvador.lss.play.VHLivePlayer;
import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.TestApp;
import com.ralvavik.kaoyantong.TestSupport;
import com.ralvavik.kaoyantong.ui.activity.pelvador.ChatFragment;
import com.ralvavik.kaoyantong.ui.activity.pelvador.DocFragment;
import com.ralvavik.kaoyantong.ui.activity.pelvador.IntroductionFragment;
import com.ralvavik.kaoyantong.ui.activity.pelvador.PelvadorWatchActivity;
import com.ralvavik.kaoyantong.utils.ConstantsKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

import livesdkserver.LiveSdkServer;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * The live lesson screen against the live SDK's server stand-in (on TestApp.LIVE_PORT, where the SDK's hosts point):
 * SDK login by third-party id, webinar load, player, chat, room events, check-in, hands-up, mic, documents.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveWatchTest {
    /**
     * Webinar id shared by the server setup, the open bundle and every server query.
     */
    private static final String WEBINAR = "w1";
    private LiveSdkServer server;
    /**
     * Kept so tearDown can run the lifecycle down and rotationKeepsFullscreen can push a
     * configuration change; it stays null if a test fails before open.
     */
    private ActivityController<PelvadorWatchActivity> controller;
    private PelvadorWatchActivity activity;

    @Before
    public void setUp() throws Exception {
        // The SDK's hosts point at LIVE_PORT, so the server must be listening before the screen is
        // built.
        server = new LiveSdkServer().start(TestApp.LIVE_PORT);
        server.addWebinar(WEBINAR, "数学直播课", true);
        // userId() looks the user up by this same third id, so the two values must match.
        ConstantsKt.setTHIRD_ID("学员1"); // HomeFragment sets it from the signed-in user's nickname
    }

    @After
    public void tearDown() throws Exception {
        // the SDK answers on the main looper even once the screen is gone: this test's answers land first, not in the next test
        TestSupport.waitFor(() -> OKHttpUtils.createOkClient().dispatcher().runningCallsCount() == 0);
        // Runs the SDK answers that the drained calls posted to the main looper while the activity
        // is still alive.
        shadowOf(Looper.getMainLooper()).idle();
        // Follows the lifecycle order, pause then stop then destroy; it is skipped when open never
        // ran.
        if (controller != null) controller.pause().stop().destroy();
        if (server != null) server.stop();
    }

    /** Opens the screen as the course screens do and waits until the stream plays. */
    private void open() throws Exception {
        Bundle bundle = new Bundle();
        bundle.putString("webinar_id", WEBINAR);
        bundle.putString("image_url", "");
        // Set before the activity is built so the introduction tab can show it;
        // loginLoadWatchAndResolution checks this.
        ConstantsKt.setNOTICE("开营仪式与学习规划");
        // The screen reads its arguments from the extra named "Bundle", not from the intent's
        // top-level extras.
        controller = Robolectric.buildActivity(PelvadorWatchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PelvadorWatchActivity.class).putExtra("Bundle", bundle)).setup();
        activity = controller.get();
        // Waits for three things: the player is playing, the loading image is gone, and the server
        // counts the viewer online. Checking only playback could let a test push room events
        // before the viewer receives them.
        TestSupport.waitFor(() -> activity.getWatchLive().isPlaying() && find(R.id.image_loading).getVisibility() == View.GONE
                && server.getOnline(WEBINAR) > 0); // the room's message channel is joined
    }

    private View find(int id) {
        return activity.findViewById(id);
    }

    /**
     * Returns the first attached fragment of the type; an AssertionError naming the type makes a
     * missing tab fail clearly.
     */
    private <T extends Fragment> T fragment(Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError(type + " not shown");
    }

    /** A click as a user makes it: ButterKnife takes one click per frame. */
    private static void click(View view) {
        view.performClick();
        // Idling runs the work the click posted, so later checks see its effect and the next click
        // falls in a new frame.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View chat(int id) {
        // Looks inside ChatFragment's own view, so ids that also exist elsewhere on the screen
        // cannot match the wrong view.
        return fragment(ChatFragment.class).getView().findViewById(id);
    }

    private String userId() {
        // Server-side id of the SDK user created at login; it is needed for mute, invite, kick and
        // for checking hand and speaker lists.
        return server.getUserByThirdId("学员1").userId;
    }

    private void waitToast(String text) throws InterruptedException {
        TestSupport.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** How often the screen has logged the message (it logs room events and the mic's steps). */
    private static long logged(Class<?> screen, String msg) {
        // Matches log lines exactly under a tag equal to the class's full name, so raiseHandAndMic
        // can compare counts of two different events.
        return ShadowLog.getLogsForTag(screen.getName()).stream().filter(l -> l.msg.equals(msg)).count();
    }

    /** The stream the player plays (the SDK hands its URL out to cast-screen webinars only). */
    private String streamUrl() throws ReflectiveOperationException {
        // Reads WatchLive's private live object, then its mPlayer. A renamed field breaks this
        // with NoSuchFieldException, not with a failed assertion.
        Field live = WatchLive.class.getDeclaredField("live");
        live.setAccessible(true);
        Object watch = live.get(activity.getWatchLive());
        Field player = watch.getClass().getDeclaredField("mPlayer");
        player.setAccessible(true);
        return ((VHLivePlayer) player.get(watch)).getOriginalUrl();
    }

    private int micIcon() {
        // Compares the drawable by the resource id it was created from, the mipmap the fragment
        // set on the mic icon.
        return shadowOf(((ImageView) chat(R.id.mic_img)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void loginLoadWatchAndResolution() throws Exception {
        open();
        assertNotNull(server.getUserByThirdId("学员1"));
        assertTrue(((TextView) fragment(IntroductionFragment.class).getView().findViewById(R.id.pelvador_intro_text))
                .getText().toString().contains("开营仪式与学习规划")); // the 介绍 tab shows the stored introduction
        // Two clicks on the play button first pause the stream, then resume it.
        click(find(R.id.click_rtmp_watch));
        assertFalse(activity.getWatchLive().isPlaying());
        click(find(R.id.click_rtmp_watch));
        TestSupport.waitFor(() -> activity.getWatchLive().isPlaying());

        // The 720p option is hidden until the chooser is opened. Picking it closes the chooser and
        // switches the player to a stream URL ending in _720p; standard then brings it back to
        // 360p.
        assertFalse(find(R.id.tv_ultra).isShown());
        click(find(R.id.tv_choose));
        assertEquals(View.VISIBLE, find(R.id.choose_definition).getVisibility());
        click(find(R.id.tv_ultra));
        assertEquals(View.GONE, find(R.id.choose_definition).getVisibility());
        TestSupport.waitFor(() -> "720p".equals(activity.getWatchLive().getDefinition()));
        assertTrue(streamUrl().endsWith("_720p"));
        click(find(R.id.tv_standard));
        TestSupport.waitFor(() -> "360p".equals(activity.getWatchLive().getDefinition()));
    }

    @Test
    public void rotationKeepsFullscreen() throws Exception {
        // The activity must handle the rotation itself: assertSame shows it is not recreated, and
        // fullscreen hides the detail area and bottom pager.
        open();
        click(find(R.id.click_rtmp_orientation)); // fullscreen asks for landscape
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange(); // the screen turns
        assertSame(activity, controller.get());
        assertEquals(View.GONE, find(R.id.ll_detail).getVisibility());
        assertFalse(find(R.id.viewPagerBottom).isShown());
    }

    @Test
    public void chatHistorySendAndReceive() throws Exception {
        // This message is sent before open, so it reaches the screen only as history.
        server.chat(WEBINAR, "同学甲", "老师好");
        open();
        RecyclerView list = (RecyclerView) chat(R.id.lv_chat);
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 1); // history, loaded when the stream starts

        // Sending with an empty input is refused with a toast and nothing reaches the server.
        click(chat(R.id.bt_send));
        assertEquals("不能发送空白消息！", ShadowToast.getTextOfLatestToast());
        ((TextView) chat(R.id.text_chat_content)).setText("我也来了");
        click(chat(R.id.bt_send));
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 2 // the echo and the send answer come in either order
                && ((TextView) chat(R.id.text_chat_content)).getText().length() == 0);
        // The server holds three messages at the end: the seeded one, this viewer's, and the one
        // pushed here, which becomes the third row.
        server.chat(WEBINAR, "同学乙", "收到");
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("收到", ((TextView) list.getChildAt(2).findViewById(R.id.tv_chat_content)).getText().toString());
        assertEquals(3, server.getChatHistory(WEBINAR).size());
    }

    @Test
    public void chatHistoryTextWithEmptyImageList() throws Exception {
        // another viewer's text message as the web client sends it: with an empty image list
        okhttp3.FormBody body = new okhttp3.FormBody.Builder().add("channel_id", server.getWebinar(WEBINAR).channelId)
                .add("type", "service_im").add("third_party_user_id", "viewer_web").add("context", "{\"nickname\":\"同学甲\"}")
                .add("body", "{\"type\":\"text\",\"text_content\":\"老师好\",\"image_urls\":[]}").build();
        // The message is posted with the SDK's own HTTP client before the screen opens, so the
        // screen must parse the empty image list when history loads.
        OKHttpUtils.createOkClient().newCall(new okhttp3.Request.Builder()
                .url("http://localhost:" + TestApp.LIVE_PORT + "/sdk/v2/message/send").post(body).build()).execute().close();
        open();
        RecyclerView list = (RecyclerView) chat(R.id.lv_chat);
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 1); // history, loaded when the stream starts
        assertEquals("老师好", ((TextView) list.getChildAt(0).findViewById(R.id.tv_chat_content)).getText().toString());
    }

    @Test
    public void roomEvents() throws Exception {
        // The steps are ordered because each one depends on room state left by the one before. The
        // notice is closed before muting. Mute and unmute come before invite. The mic is turned
        // off before the live ends. The kick comes last because it finishes the activity.
        open();
        server.announce(WEBINAR, "今晚八点答疑");
        TestSupport.waitFor(() -> chat(R.id.relative_notice).getVisibility() == View.VISIBLE);
        assertEquals("今晚八点答疑", ((TextView) chat(R.id.tv_notice_content)).getText().toString());
        click(chat(R.id.img_close));
        assertEquals(View.GONE, chat(R.id.relative_notice).getVisibility());
        assertFalse(chat(R.id.tv_notice_content).isShown());

        server.mute(WEBINAR, userId(), true);
        waitToast("您已被禁言");
        // While muted, the mic icon shows the forbidden image. A send fails with the network
        // toast, and a hand raise is refused, so the server's hand list stays empty.
        assertEquals(R.mipmap.forbidden, micIcon());
        ((TextView) chat(R.id.text_chat_content)).setText("还能说话吗");
        click(chat(R.id.bt_send));
        waitToast("发送失败，请检查网络状态");
        click(chat(R.id.linear_mic)); // a muted viewer cannot raise a hand
        waitToast("您已被禁言");
        assertTrue(server.getHandsUp(WEBINAR).isEmpty());
        server.mute(WEBINAR, userId(), false);
        waitToast("您已被解除禁言");
        server.muteAll(WEBINAR, true);
        waitToast("全员禁言");
        server.muteAll(WEBINAR, false);
        waitToast("解除全员禁言");

        // Once the invitation is accepted, the server lists the viewer as a speaker and the mic
        // control stays visible.
        server.invite(WEBINAR, userId()); // the invitation is accepted at once
        TestSupport.waitFor(() -> server.getSpeakers(WEBINAR).contains(userId()));
        assertEquals(View.VISIBLE, chat(R.id.linear_mic).getVisibility());

        JsonObject close = new JsonObject();
        close.addProperty("type", "vrtc_connect_close"); // the host turns the mic off for the room
        // A pushed vrtc_connect_close event hides the mic control along with its label.
        server.pushRoomEvent(WEBINAR, close);
        TestSupport.waitFor(() -> chat(R.id.linear_mic).getVisibility() == View.GONE);
        assertFalse(chat(R.id.mic_tv).isShown());

        // Ending the live stops the player. The later kick finishes the screen, leaving the kick
        // toast as the latest one.
        server.setLive(WEBINAR, false);
        waitToast("直播已结束");
        assertFalse(activity.getWatchLive().isPlaying());
        server.kick(WEBINAR, userId());
        TestSupport.waitFor(() -> activity.isFinishing());
        assertEquals("您已被踢出", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void checkIn() throws Exception {
        open();
        // pushSignIn returns the sign-in id, which is used at the end to confirm that the server
        // recorded this viewer.
        String signId = server.pushSignIn(WEBINAR, "课堂签到", 30);
        TestSupport.waitFor(() -> chat(R.id.tv_chat_sign).getVisibility() == View.VISIBLE);
        click(chat(R.id.tv_chat_sign));
        waitToast("签到成功");
        // A successful check-in hides the button and its label.
        assertEquals(View.GONE, chat(R.id.tv_chat_sign).getVisibility());
        assertFalse(chat(R.id.tv_sign).isShown());
        assertTrue(server.getSignedUsers(WEBINAR, signId).contains(userId()));
    }

    @Test
    public void expiredTokenAsksToSignInAgain() throws Exception {
        open();
        // the student signs in on another device: this screen's token is no longer valid
        new OkHttpClient().newCall(new Request.Builder().url("http://localhost:" + TestApp.LIVE_PORT + "/v3/users/open-user/login")
                .post(new FormBody.Builder().add("third_user_id", "学员1").build()).build()).execute().close();
        // The check-in request now carries the replaced token. showedToast matches any toast shown
        // so far, not only the latest.
        server.pushSignIn(WEBINAR, "课堂签到", 30);
        TestSupport.waitFor(() -> chat(R.id.tv_chat_sign).getVisibility() == View.VISIBLE);
        click(chat(R.id.tv_chat_sign));
        TestSupport.waitFor(() -> ShadowToast.showedToast("抱歉token 已过期,请重新登陆"));
    }

    @Test
    public void raiseHandAndMic() throws Exception {
        // Camera and microphone are granted before open so that going on the mic can publish a
        // local stream.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        open();
        ChatFragment chatFragment = fragment(ChatFragment.class);
        // The first click raises a hand: isHand becomes true, the server lists the hand, and the
        // interactive room must report connected before the host agrees.
        click(chat(R.id.linear_mic)); // not on the mic yet: raise hand
        waitToast("举手成功");
        assertTrue(chatFragment.isHand);
        assertTrue(server.getHandsUp(WEBINAR).contains(userId()));
        TestSupport.waitFor(() -> logged(ChatFragment.class, "VHRoomStatusConnected") > 0); // the interactive room is entered

        // The wait requires the voice icon and also that publish-stream logs equal the
        // "messageInfo 50" agree logs. For example, two agree events need two publishes, so a
        // second late event cannot change state after the checks.
        server.agreeHandsUp(WEBINAR, userId()); // host lets the viewer speak: the local stream is published
        TestSupport.waitFor(() -> micIcon() == R.mipmap.voice // each agree event the screen got has been published
                && logged(ChatFragment.class, "onDidPublishStream") == logged(PelvadorWatchActivity.class, "messageInfo 50"));
        assertFalse(chatFragment.isHand);
        // A second click leaves the mic: the icon turns to mic_close and the server drops the
        // viewer from the speakers.
        click(chat(R.id.linear_mic)); // on the mic: step down
        TestSupport.waitFor(() -> micIcon() == R.mipmap.mic_close);
        TestSupport.waitFor(() -> !server.getSpeakers(WEBINAR).contains(userId()));
    }

    @Test
    public void documentsFollowTheHost() throws Exception {
        // Pushed before open, so the screen must apply a document already showing when it joins.
        server.pushDocument(WEBINAR, document("switchon")); // the host shows a document before the viewer joins
        open();
        DocFragment doc = fragment(DocFragment.class);
        // Show type 3 follows switchon and 2 follows switchoff, along with the closed tip text.
        waitDelayed(() -> doc.getShowType() == 3);
        server.pushDocument(WEBINAR, document("switchoff"));
        waitDelayed(() -> doc.getShowType() == 2); // document messages wait for the player's buffer
        assertEquals(activity.getString(R.string.pelvador_doc_closed),
                ((TextView) doc.getView().findViewById(R.id.pelvador_doc_tip)).getText().toString());
        server.pushDocument(WEBINAR, document("switchon"));
        waitDelayed(() -> doc.getShowType() == 3);
    }

    /**
     * Builds the payload the server pushes: an empty cid and a command array with one operate
     * command whose type is switchon or switchoff.
     */
    private static JsonObject document(String type) {
        JsonObject command = new JsonObject();
        command.addProperty("event", "operate");
        command.addProperty("type", type);
        JsonArray commands = new JsonArray();
        commands.add(command);
        JsonObject data = new JsonObject();
        data.addProperty("cid", "");
        data.add("command", commands);
        return data;
    }

    private static void waitDelayed(java.util.function.BooleanSupplier condition) throws InterruptedException {
        TestSupport.waitFor(() -> {
            // Each poll advances the main looper by five seconds, so document messages held back
            // for the player's buffer get run; the plain waitFor would never reach them.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            return condition.getAsBoolean();
        });
    }
}
