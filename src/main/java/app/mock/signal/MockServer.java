/*
 * Replays a recorded signal file to a SAEngine.OnSignalListener as though the events came from a
 * live server, driven by the playback position. Callers post Task objects on taskQueue. A single
 * WorkerThread opens the file, sends the first document list and state, then takes tasks one at a
 * time and handles each in handleMessage, which turns seeks, position updates and requests into
 * tagged lists of events. When the file stores millisecond offsets, each position update also
 * starts a Timer that loads the next window's shapes in ten slices. The timer task and
 * handleMessage share the offset fields and lock on the same MockServer instance. Chat segments
 * download in the background, and each finished one queues a fresh message list.
 */
package app.mock.signal;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.disposables.Disposable;

import app.playback.loader.PlayerDataLoader;
import app.live.events.DocSignal;
import app.live.events.Event;
import app.signal.file.SegmentIndex;
import app.signal.file.SignalFile;
import app.signal.file.SignalSegment;

import com.baijiayun.playback.signalanalysisengine.SAEngine;
import com.baijiayun.playback.util.LPRxUtils;
import com.baijiayun.playback.util.PBJsonUtils;
import com.baijiayun.videoplayer.log.BJLog;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.LinkedBlockingDeque;

public class MockServer {

    /**
     * Monitor that updatePosition notifies after queueing a task; it is static, so every
     * MockServer shares it.
     */
    public static final Object LOCK = new Object();
    public Timer timer;
    /**
     * Width in offset units of one timer slice: a tenth of the current window, scaled to
     * milliseconds.
     */
    public int shapeStepDuration;
    /**
     * Multiplier for the window length used by position updates; only a type 1 task changes it.
     */
    public float speed = 1.0f;
    public SignalFile signalFile;
    public SegmentIndex messageStore;
    public LinkedBlockingDeque<Task> taskQueue = new LinkedBlockingDeque<>();
    /**
     * Next shape offset the slicing timer loads from, with shapeEnd as where it stops. Both the
     * -1000 start value and the 0 set by a seek fail the shapeOffset > 0 test, so no catch-up load
     * runs before the first timed window.
     */
    public int shapeOffset = -1000;
    public int shapeEnd = -1000;
    public WorkerThread workerThread;
    /**
     * Playback position in seconds of the last accepted update or seek.
     */
    public int currentPosition;
    public PlayerDataLoader signalLoader;
    public Disposable subscription;
    public SAEngine.OnSignalListener listener;
    // End of the range handled last; only touched by the worker thread
    private int endOffset;

    /**
     * Starts downloading every segment of the index at once, and each segment reads its offsets
     * before results move to the main thread. Download errors are dropped. With a null segment
     * array nothing downloads and subscription stays null.
     */
    public MockServer(SignalFile signalFile, SegmentIndex segmentIndex) {
        this.signalFile = signalFile;
        messageStore = segmentIndex;
        workerThread = new WorkerThread();
        signalLoader = new PlayerDataLoader();
        SignalSegment[] segments = segmentIndex.getSegments();
        if (segments != null) {
            subscription = Observable
                    .fromArray(segmentIndex.getSegments())
                    .flatMap(this::downloadSegment)
                    .subscribeOn(Schedulers.io())
                    .doOnNext(SignalSegment::readOffsets)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onSegmentLoaded, th -> {
                    });
        }
    }

    private void onSegmentLoaded(SignalSegment signalSegment) throws Exception {
        // Each finished segment queues a type 6 task, so the worker resends all messages up to
        // endOffset once this segment is marked loaded.
        signalSegment.setLoaded(true);
        requestMessageList();
    }

    @Deprecated
    public void prepare() {

    }

    @Deprecated
    public void stop() {

    }


    /**
     * Interrupting the worker makes its blocking take throw, which ends the loop and runs its
     * cleanup: cancel the timer, close the file under the lock and clear the messages.
     */
    public void release() {
        if (timer != null) {
            timer.cancel();
        }
        workerThread.interrupt();
        LPRxUtils.dispose(subscription);
        signalLoader.cancelAll();
        BJLog.e("MockServer", "release");
    }

    public void setListener(SAEngine.OnSignalListener listener) {
        this.listener = listener;
        // The replay starts once it has a listener, so the first document list reaches it
        if (workerThread.getState() == Thread.State.NEW) workerThread.start();
    }

    public void seekTo(int position) {
        // Negative positions are clamped to 0; the seek itself runs later on the worker as a type
        // 2 task.
        position = Math.max(0, position);

        Task task = new Task();
        task.type = 2;
        task.page = position;
        taskQueue.offer(task);

        prepare();
    }

    public void updatePosition(int position) {
        // Safe to post on every playback tick, because the worker drops updates that fall inside
        // the current window.
        position = Math.max(0, position);
        Task task = new Task();
        task.type = 5;
        task.page = position;
        taskQueue.offer(task);

        synchronized (LOCK) {
            LOCK.notifyAll();
        }
    }


    public void requestDocShapes(String docId, int page) {
        Task task = new Task();
        task.type = 3;
        task.docId = docId;
        task.page = page;
        taskQueue.offer(task);
    }

    public void requestAllUsers() {

        Task task = new Task();
        task.type = 4;
        taskQueue.offer(task);

    }


    public void requestMessageList() {
        Task task = new Task();
        task.type = 6;
        taskQueue.offer(task);
    }

    public void requestClearMessages(boolean isStaff) {
        Task task = new Task();
        task.type = 8;
        // The staff flag travels in the page field: 1 for staff only, 0 otherwise.
        task.page = isStaff ? 1 : 0;
        taskQueue.offer(task);
    }

    public void requestAnnouncement() {
        Task task = new Task();
        task.type = 7;
        taskQueue.offer(task);
    }


    /**
     * Exceptions from the listener are printed and swallowed so they cannot end the worker loop or
     * the timer task; the first listener argument is always null here.
     */
    public final void dispatchSignals(List<? extends Event> signals) {
        try {
            if (listener != null) {
                listener.onSignalRecv(null, signals);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Like dispatchSignals but passes a tag (doc_list, shape_list, user_list or message_list in
     * this class) so the listener can tell which kind of list arrived.
     */
    public final void dispatchTaggedSignals(List<? extends Event> signals, String tag) {
        try {
            if (listener != null) {
                listener.onSignalRecv(null, signals, tag);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新图形绘制位置
     */
    public final void loadShapeRange(DocSignal currentDocSignal, int offsetStart, int offsetEnd) {
        // With no document given, the one active at offsetStart is looked up; if there is none,
        // nothing is sent.
        if (currentDocSignal == null) {
            currentDocSignal = signalFile.getDocSignalAt(offsetStart);
        }
        if (currentDocSignal == null) return;
        int page = currentDocSignal.getPage();
        // For document id "0" shapes are keyed by pageId instead of the page index.
        if ("0".equals(currentDocSignal.getDocId())) {
            page = currentDocSignal.getPageId();
        }
        List<? extends Event> events = signalFile.listShapeSignals(currentDocSignal.getDocId(), page, offsetStart, offsetEnd);

        dispatchTaggedSignals(events, "shape_list");
    }

    private ObservableSource<SignalSegment> downloadSegment(SignalSegment segment) throws Exception {
        return signalLoader.downloadChat(segment);
    }

    /**
     * Offsets arrive in seconds. For files flagged with millisecond offsets they are scaled by
     * 1000 for document and shape lookups, while loadMessages still gets the second values.
     * actualEnd is the start of the window's last second: a seek to 30 calls loadPageRange(-1, 31,
     * true), giving rangeStart -1000, rangeEnd 31000 and actualEnd 30000, or -1, 31 and 30 without
     * the flag.
     */
    public final void loadPageRange(int offsetStart, int offsetEnd, boolean reset) {

        DocSignal currentDocSignal;
        int actualEnd = offsetEnd - 1;
        int rangeStart = offsetStart;
        int rangeEnd = offsetEnd;
        if (signalFile.hasMillisOffsetsFlag()) {
            rangeStart = offsetStart * 1000;
            rangeEnd = offsetEnd * 1000;
            actualEnd = rangeEnd - 1000;
        }

        // A reset shows the document current at the end of the window; a forward step uses the one
        // at its start.
        if (reset) {
            currentDocSignal = signalFile.getDocSignalAt(actualEnd);
        } else {
            currentDocSignal = signalFile.getDocSignalAt(rangeStart);
        }

        if (currentDocSignal == null) return;
        List<Event> events = new ArrayList<>(1);
        events.add(currentDocSignal);
        dispatchTaggedSignals(events, "doc_list");

        int page = currentDocSignal.getPage();
        if ("0".equals(currentDocSignal.getDocId())) {
            page = currentDocSignal.getPageId();
        }

        // A reset fetches shapes with getShapeSignals and a forward step with listShapeSignals,
        // the same reset/step split as the document lookup above.
        if (reset) {
            dispatchTaggedSignals(signalFile.getShapeSignals(currentDocSignal.getDocId(), page, rangeStart, rangeEnd), "shape_list");
        } else {
            dispatchTaggedSignals(signalFile.listShapeSignals(currentDocSignal.getDocId(), page, rangeStart, rangeEnd), "shape_list");
        }
        loadMessages(offsetStart, offsetEnd, reset);
    }

    public final void loadMessages(int offsetStart, int offsetEnd, boolean reset) {

        dispatchTaggedSignals(signalFile.getUserSignals(offsetStart, offsetEnd), "user_list");

        dispatchSignals(signalFile.getPageSignals(offsetStart, offsetEnd, reset));

        // After a reset the message list is rebuilt from the latest messages up to offsetEnd; a
        // step sends only messages inside the window.
        if (reset) {
            dispatchTaggedSignals(messageStore.getLatestMessages(offsetEnd), "message_list");
        } else {
            dispatchTaggedSignals(messageStore.getMessagesInRange(offsetStart, offsetEnd), "message_list");
        }
    }

    /**
     * Synchronized on this instance, so a timer slice never runs while a task changes the offsets
     * or the file state.
     */
    private synchronized void handleMessage(Task task) {
        switch (task.type) {
            case 1:
                SignalLog.log("speedUp " + task.speedValue);
                speed = task.speedValue;
                break;
            // Seek: move the window to [page, page+1), stop any slicing, send a mock_clear_cache
            // event with the notices, then rebuild the full state up to the new end.
            case 2:
                SignalLog.log("SAEngine2 seekTo " + task.page);
                shapeOffset = 0;
                currentPosition = task.page;
                endOffset = currentPosition + 1;
                int pageOffsetEnd = task.page + 1;

                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }

                Event clearEvent = new Event(PBJsonUtils.toJsonObject("{\"message_type\":\"mock_clear_cache\"}"), pageOffsetEnd, "mock_clear_cache");
                List<Event> events = new ArrayList<>();
                events.add(clearEvent);
                events.addAll(signalFile.getNoticeSignals());
                dispatchSignals(events);
                loadPageRange(-1, pageOffsetEnd, true);
                break;
            case 3:
                SignalLog.log("SAEngine2 get doc shapes docId:" + task.docId + ", page:" + task.page + ", endOffset:" + endOffset);
                int endOffsetTmp = endOffset;
                int offsetStartTmp;
                // Shapes are fetched from before the recording's start up to endOffset, scaled
                // when offsets are in milliseconds: endOffset 12 becomes the range -1000 to 12000.
                if (signalFile.hasMillisOffsetsFlag()) {
                    offsetStartTmp = -1000;
                    endOffsetTmp *= 1000;
                } else {
                    offsetStartTmp = -1;
                }
                dispatchTaggedSignals(signalFile.getShapeSignals(task.docId, task.page, offsetStartTmp, endOffsetTmp), "shape_list");
                break;
            case 4:
                SignalLog.log("get all users " + endOffset);
                dispatchTaggedSignals(signalFile.getUserSignalAt(endOffset), "user_list");
                break;
            case 6:
                SignalLog.log("get all messages " + endOffset);
                dispatchTaggedSignals(messageStore.getMessagesInRange(-1, endOffset), "message_list");
                break;
            case 7:
                SignalLog.log("get announcement " + endOffset);
                dispatchSignals(signalFile.getNoticeSignals());
                break;
            // Sends mock_clear_message_only, sets the store's staff-only filter from the page
            // flag, and resends the latest messages at currentPosition.
            case 8: {
                SignalLog.log("mock_clear_message_only" + endOffset);
                Event clearMessageEvent = new Event(PBJsonUtils.toJsonObject("{\"message_type\":\"mock_clear_message_only\"}"), currentPosition, "mock_clear_message_only");
                List<Event> clearEvents = new ArrayList<>(1);
                clearEvents.add(clearMessageEvent);
                dispatchSignals(clearEvents);
                messageStore.setMessageStaffOnly(task.page == 1);
                dispatchTaggedSignals(messageStore.getLatestMessages(currentPosition), "message_list");
                break;
            }
            case 5: {
                // The window end is first recomputed from the old position, and a non-zero update
                // still inside it is dropped. With currentPosition 10 and speed 1, endOffset is
                // 11: page 10 is ignored, while page 11 moves the window to [11, 12). Page 0 is
                // always accepted.
                endOffset = (int) (currentPosition + 1.0f * speed);
                if (task.page != 0 && task.page < endOffset) {
                    break;
                }

                currentPosition = task.page;
                endOffset = (int) (currentPosition + 1.0f * speed);
                SignalLog.log("update position " + task.page + " ~ " + endOffset);
                // Files with second offsets get the whole window at once, with no timer.
                if (!signalFile.hasMillisOffsetsFlag()) {
                    dispatchSignals(signalFile.getNoticeSignals());
                    loadPageRange(currentPosition, endOffset, false);
                } else {
                    if (timer != null) {
                        timer.cancel();
                        timer = null;
                    }

                    // If the previous slicing had not reached the new position, its remaining
                    // shapes load in one call so none are skipped.
                    if (shapeOffset > 0 && shapeOffset < currentPosition * 1000) {
                        SignalLog.log("shapeOffset " + shapeOffset + ", shapeStepDuration=" + shapeStepDuration + ",page");
                        SignalLog.log("手动补一次 " + shapeOffset + " ~ " + currentPosition * 1000);
                        loadShapeRange(null, shapeOffset, currentPosition * 1000);
                    }

                    loadMessages(currentPosition, endOffset, false);

                    // Ten slices per window, one every 100 ms. At position 5 with speed 1 the
                    // window runs from 5000 to 6000 in steps of 100, so slicing ends after about a
                    // second. At speed 2 the step is 200, but the tick stays at 100 ms.
                    shapeStepDuration = (endOffset - currentPosition) * 1000 / 10;
                    shapeOffset = currentPosition * 1000;
                    shapeEnd = endOffset * 1000;
                    timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            // Runs on the timer's thread: the worker thread moves the offsets and closes the file under the same lock
                            synchronized (MockServer.this) {
                                // The task cancels itself once shapeEnd is reached, the worker is
                                // interrupted or the file has been closed.
                                if (shapeOffset < shapeEnd && !workerThread.isInterrupted() && signalFile.isOpen()) {
                                    SignalLog.log("slice shape start=" + shapeOffset + " ~ " + (shapeOffset + shapeStepDuration));
                                    DocSignal currentDocSignal = signalFile.getDocSignalAt(shapeOffset);
                                    List<Event> events = new ArrayList<>(1);
                                    events.add(currentDocSignal);
                                    if (!events.isEmpty()) {
                                        dispatchTaggedSignals(events, "doc_list");
                                    }
                                    loadShapeRange(currentDocSignal, shapeOffset, shapeOffset + shapeStepDuration);
                                    shapeOffset += shapeStepDuration;
                                } else {
                                    cancel();
                                }
                            }
                        }
                    }, 0, 100);
                }

                break;
            }
            default:
                break;
        }

    }

    /**
     * Tasks are handled only after the file opens. The cleanup in finally runs whether the open
     * failed, the thread was interrupted or the loop ended.
     */
    public class WorkerThread extends Thread {


        @Override
        public void run() {
            try {
                signalFile.open();
                SignalLog.log("SignalFile has been open");
                dispatchTaggedSignals(signalFile.getDocSignals(), "doc_list");
                // Sends the starting state at offset 0 before any task is handled.
                loadPageRange(-1, 0, true);
                currentPosition = 0;
                endOffset = currentPosition;
                while (!Thread.interrupted()) {

                    try {

                        Task task;
                        // take blocks until a task arrives and never yields null, so this loop is
                        // only left through an exception.
                        while ((task = taskQueue.take()) != null) {
                            handleMessage(task);
                        }

                    } catch (Exception ex) {
                        ex.printStackTrace();
                        // Only interruption ends the worker; other exceptions are printed, and
                        // handling resumes with the next task.
                        if (ex instanceof InterruptedException) {
                            break;
                        }
                    }
                }
            } catch (IOException openException) {
                openException.printStackTrace();
                SignalLog.log("SignalFile open Failed.");
            } finally {
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
                // Closing under the timer task's lock waits for a running slice to finish; the
                // task's isOpen check then stops any later ticks.
                synchronized (MockServer.this) {
                    signalFile.close();
                }
                messageStore.clearMessages();
            }
            SignalLog.log("MockServer has been destroy.");
        }
    }

    /**
     * One request for the worker, told apart by type; page carries a position, a page number or
     * the staff flag depending on the type.
     */
    public static final class Task {
        public int type;
        public int page;
        public float speedValue;
        public String docId;
    }
}
