/*
 * Runs the playback screen of a recorded lesson. It takes the room that PBRoomUI prepared, enters
 * it on an io thread and, once entry succeeds, subscribes to chat, starts the PPT view model and
 * hands the video url to the player. A CounterTimer fed with player events calls onPlayerTick,
 * which pushes the position in whole seconds into the room, the seek bar and the time label.
 * Through the LPPPTFragmentInterface methods the activity receives the doc list and page changes,
 * and shows each new page with a fresh set of its shapes. A seek moves the player and the room
 * together, and the lifecycle methods pause, resume and tear everything down.
 */
package com.baijiayun.videoplayer.ui.playback;

import android.app.Activity;
import android.os.Bundle;
import android.view.SurfaceView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.baijiayun.playback.bean.models.imodels.IMessageModel;
import com.baijiayun.playback.mocklive.PBRoomImpl;
import com.baijiayun.playback.ppt.animppt.LPAnimChangeModel;
import com.baijiayun.playback.viewmodel.PPTVM;
import com.baijiayun.videoplayer.bean.CDNInfo;
import com.baijiayun.videoplayer.bean.VideoItem;
import com.baijiayun.videoplayer.util.VideoDataSourceHelper;
import com.bumptech.glide.Glide;
import com.ralvavik.kaoyantong.R;

import app.playback.interaction.DocListViewModel.PageItem;
import app.playback.interaction.PPTVMImpl;
import app.ppt.ShapeReceiver;
import app.video.player.BjyPlayer;
import app.video.player.CounterTimer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Playback screen of a recorded lesson: the video, the document page being shown with its
 * whiteboard shapes, and the chat, all replayed in step with the player position.
 */
public class PBRoomActivity extends Activity implements PPTVM.LPPPTFragmentInterface {

    /**
     * Taken once from PBRoomUI in onCreate; a null room makes the activity finish at once.
     */
    private PBRoomImpl room;
    private BjyPlayer player;
    private CounterTimer counter;
    /**
     * Created only after the room is ready, so it is still null if the screen closes earlier;
     * onDestroy checks for that.
     */
    private PPTVMImpl pptVM;
    /**
     * Holds the room-entry and chat subscriptions so that onDestroy can dispose both in one call.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Replaced by initDocList; updatePage searches it by doc and page and falls back to it by
     * index.
     */
    private List<PageItem> pages = new ArrayList<>();
    /**
     * Backing list of the chat adapter; showMessages rewrites it in place, so the adapter keeps
     * pointing at the same list.
     */
    private final List<String> chatLines = new ArrayList<>();
    private ArrayAdapter<String> chatAdapter;

    private ImageView pageView;
    private PBWhiteboardView whiteboardView;
    private TextView timeView;
    private TextView pageTitleView;
    private SeekBar seekBar;
    /**
     * Taken from VideoItem.duration and used as seconds for the bar maximum and the time label; it
     * stays 0 when the room has no video info.
     */
    private int durationSec;
    /**
     * Page last shown by updatePage; a change that resolves to the same PageItem is ignored.
     */
    private PageItem currentPage;
    /**
     * Whether onPause stopped a playing video, so that onResume restarts only what it stopped.
     */
    private boolean pausedOnLeave;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The static slot is cleared on take, so a recreated activity finds null and closes
        // instead of reusing the room.
        room = PBRoomUI.takePendingRoom();
        if (room == null) {
            finish();
            return;
        }
        // Views are built only after the room check, so an activity that finishes at once never
        // inflates its layout.
        setContentView(R.layout.pb_activity_room);
        pageView = findViewById(R.id.pb_page_image);
        whiteboardView = findViewById(R.id.pb_whiteboard);
        timeView = findViewById(R.id.pb_time);
        pageTitleView = findViewById(R.id.pb_page_title);
        seekBar = findViewById(R.id.pb_seek_bar);
        ListView chatList = findViewById(R.id.pb_chat_list);
        // The adapter wraps chatLines directly, so edits to that list appear after
        // notifyDataSetChanged.
        chatAdapter = new ArrayAdapter<>(this, R.layout.pb_item_chat, R.id.pb_chat_text, chatLines);
        chatList.setAdapter(chatAdapter);

        player = new BjyPlayer(this);
        // The cast selects the SurfaceView overload of setDisplayForBJYMediaPlayer.
        player.setDisplayForBJYMediaPlayer((SurfaceView) findViewById(R.id.pb_video_surface));
        // Tapping the video toggles between pause and start.
        findViewById(R.id.pb_video_surface).setOnClickListener(v -> {
            if (player.isPlaying()) player.pause();
            else player.start();
        });
        counter = new CounterTimer(1000);
        counter.setCounterListener(this::onPlayerTick);
        // Every player event is passed on to the counter.
        player.setOnPlayerEventListener((eventCode, bundle) -> counter.onPlayerEvent(eventCode, bundle));
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                // The seek happens only when the finger lifts, so a drag sends one seek rather
                // than one per progress step; the bar's progress is in seconds.
                seekTo(bar.getProgress());
            }
        });

        // The whiteboard view is wrapped in a ShapeReceiver and handed to the room on entry. Entry
        // runs on an io thread and reports back on the main thread: success goes on to
        // onRoomReady, and failure goes to onRoomError, which closes the screen.
        disposables.add(room.enterRoom(new ShapeReceiver(whiteboardView))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(file -> onRoomReady(), this::onRoomError));
    }

    /**
     * Runs on the main thread after entry: it subscribes to chat changes, starts the PPT view
     * model, then sets the bar range and the video source.
     */
    private void onRoomReady() {
        disposables.add(room.chatVM.getObservableOfNotifyDataChange()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showMessages));
        // PPTVMImpl gets this activity together with the room's SDK context and doc list view
        // model.
        pptVM = new PPTVMImpl(this, room.lpsdkContext, room.docListVM);
        pptVM.start();
        VideoItem video = room.roomData.videoInfo;
        // The url lookup comes before the null check because videoUrl handles a null video itself.
        String url = videoUrl(video);
        // Without video info the bar maximum and durationSec keep their old values, so the total
        // in the time label reads 00:00.
        if (video != null) {
            durationSec = video.duration;
            seekBar.setMax(durationSec);
        }
        // With no playable url the player gets no source, but chat and pages have already been
        // started above.
        if (url != null) {
            player.setDataSource(new VideoDataSourceHelper(url));
        }
    }

    /**
     * Shows the error text, or the load-failed string when the error has no message, then closes
     * the screen.
     */
    private void onRoomError(Throwable e) {
        Toast.makeText(this, e.getMessage() == null ? getString(R.string.pb_room_load_failed) : e.getMessage(),
                Toast.LENGTH_SHORT).show();
        finish();
    }

    /** The first stream of the best definition the play info has. */
    private static String videoUrl(VideoItem video) {
        if (video == null || video.playInfo == null) return null;
        // The array order sets the preference: 1080p, then 720p, superHD, high, low, and
        // audio-only last.
        VideoItem.DefinitionItem[] definitions = {video.playInfo._1080p, video.playInfo._720p,
                video.playInfo.superHD, video.playInfo.high, video.playInfo.low, video.playInfo.audio};
        for (VideoItem.DefinitionItem definition : definitions) {
            // A missing definition or a null cdn list is skipped and does not end the search.
            if (definition == null || definition.cdnList == null) continue;
            for (CDNInfo cdn : definition.cdnList) {
                // Entries with a null url are passed over. For example, if 1080p is absent and the
                // first 720p entry has a url, that url is returned.
                if (cdn.url != null) return cdn.url;
            }
        }
        return null;
    }

    /**
     * Runs on each counter update: it turns the player position into whole seconds and pushes it
     * to the room, the bar and the label.
     */
    private void onPlayerTick() {
        // Integer division truncates, for example 65999 ms gives 65 s.
        int seconds = player.getCurrentPosition() / 1000;
        room.updatePosition(seconds);
        seekBar.setProgress(seconds);
        // For example, 65 s of a 3600 s video shows 01:05 / 60:00; minutes are never folded into
        // hours.
        timeView.setText(String.format(Locale.US, "%02d:%02d / %02d:%02d",
                seconds / 60, seconds % 60, durationSec / 60, durationSec % 60));
    }

    /** Moves the video and the replayed room to a position in seconds. */
    public void seekTo(int seconds) {
        // The player takes milliseconds while the room and the bar take seconds, so 90 becomes
        // 90000 for the player.
        player.seekTo(seconds * 1000);
        room.seekTo(seconds);
        // Setting the bar here keeps it on the target until the next tick reads the player again.
        seekBar.setProgress(seconds);
    }

    public int getPlayerPosition() {
        // Raw player position in milliseconds, as onPlayerTick treats it, not seconds.
        return player.getCurrentPosition();
    }

    public PageItem getCurrentPage() {
        return currentPage;
    }

    public int getShapeCount() {
        // Counts every shape the whiteboard holds, including ones that onDraw skips as invalid.
        return whiteboardView.getShapeCount();
    }

    /**
     * Rebuilds the whole chat from the full message list each time rather than appending.
     */
    private void showMessages(List<IMessageModel> messages) {
        chatLines.clear();
        // The loop walks a copy of the message list, not the list itself.
        for (IMessageModel message : new ArrayList<>(messages)) {
            // A message without a sender still shows, with an empty name before the colon.
            String name = message.getFrom() == null ? "" : message.getFrom().getName();
            chatLines.add(name + ": " + message.getContent());
        }
        chatAdapter.notifyDataSetChanged();
    }

    public List<String> getChatLines() {
        // Returns the live list behind the chat adapter, not a copy.
        return chatLines;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void initDocList(List docList) {
        // The raw list is cast to PageItem and copied into a new list, so later changes to the
        // caller's list don't reach pages.
        pages = new ArrayList<>((List<PageItem>) docList);
    }

    @Override
    public void setMaxPage(int maxPage) {
    }

    @Override
    public void updatePage(LPAnimChangeModel model, boolean fromUser) {
        PageItem page = null;
        for (PageItem item : pages) {
            // For docId "0" the match uses pageId instead of page. For example, an item with docId
            // "0", pageId 5 and page 2 matches a change with page 5.
            int itemPage = "0".equals(item.docId) ? item.pageId : item.page;
            // An item with a null docId never matches in this pass.
            if (item.docId != null && item.docId.equals(model.docId) && itemPage == model.page) {
                page = item;
                break;
            }
        }
        // The index fallback applies only when no doc and page match was found and the index lies
        // inside pages.
        if (page == null && model.index >= 0 && model.index < pages.size()) page = pages.get(model.index);
        // When nothing is found, or the page is already shown, the view is left as it is and no
        // shapes are requested again.
        if (page == null || page == currentPage) return;
        currentPage = page;
        // The title shows page + 1, so page 0 reads as page 1; a null name becomes empty.
        pageTitleView.setText(getString(R.string.pb_page_title, page.name == null ? "" : page.name, page.page + 1));
        Glide.with(this).load(page.url).into(pageView);
        // The same docId "0" rule as in the search picks the number that keys the shapes.
        int shapePage = "0".equals(page.docId) ? page.pageId : page.page;
        // setDocPage clears the old page's shapes before the request, so shapes from two pages are
        // never mixed.
        whiteboardView.setDocPage(page.docId, shapePage);
        room.shapeVM.requestPageAllShape(page.docId, shapePage);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts only playback that onPause stopped; a video the user paused stays paused.
        if (pausedOnLeave) player.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // player is null when onCreate finished early for a missing room, hence the check.
        pausedOnLeave = player != null && player.isPlaying();
        if (pausedOnLeave) player.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Subscriptions are disposed first, so no room or chat callback reaches views that are
        // being torn down. Each later step is null-checked because onCreate or onRoomReady may
        // have stopped before creating it.
        disposables.dispose();
        if (pptVM != null) pptVM.destroy();
        if (counter != null) counter.stopCounter();
        if (player != null) player.destroy();
        // The room is left last, after the counter and the player that feed it positions have
        // stopped.
        if (room != null) room.quitRoom();
    }
}
