/*
 * Reads a whole signal file once, spreads its records among selectors, then answers time-based
 * queries from them. open streams the top-level JSON array and hands each record to the selectors
 * in list order until one accepts it, then calls onSelectionEnd on every selector; close clears
 * them. Query methods call checkOpen first, which only reports and logs when the file is not open,
 * and then slice the relevant selector. The user selector joins the list only when
 * BJYPlayerSDK.enablePlaybackUserSignal is set at open time.
 */
package app.signal.file;

import app.mock.signal.SignalLog;
import app.live.events.CustomCastSelector;
import app.live.events.DocSelector;
import app.live.events.DocSignal;
import app.live.events.Event;
import app.live.events.MediaSelector;
import app.live.events.NoticeSelector;
import app.live.events.PlayMediaSelector;
import app.live.events.PresenterSelector;
import app.live.events.QuizStore;
import app.live.events.ShapeStore;
import app.live.events.UserStore;

import app.playback.report.ErrorReporter;

import android.util.Log;

import com.baijiayun.BJYPlayerSDK;
import com.baijiayun.playback.signalanalysisengine.signal.SignalSelector;

import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

public class SignalFile {
    public File file;

    //课件信号
    public DocSelector docSelector = new DocSelector();
    public ShapeStore shapeSelector = new ShapeStore();
    //公告信号
    public NoticeSelector noticeSelector = new NoticeSelector();
    //主讲人切换信号
    public PresenterSelector presenterSelector = new PresenterSelector();
    //视频信号
    public MediaSelector mediaSelector = new MediaSelector();
    //视频播放信号
    public PlayMediaSelector playMediaSelector = new PlayMediaSelector();
    public QuizStore quizSelector = new QuizStore();
    //自定义广播信号
    public CustomCastSelector customCastSelector = new CustomCastSelector();
    //所有信号解析器列表
    public List<SignalSelector> selectors = new ArrayList<>(Arrays.asList(docSelector, shapeSelector, noticeSelector, presenterSelector, mediaSelector, playMediaSelector, quizSelector, customCastSelector));
    //按时间段切片时使用的信号解析器
    public SignalSelector[] selectorArray = new SignalSelector[]{noticeSelector,presenterSelector,mediaSelector,playMediaSelector,quizSelector, customCastSelector};
    /**
     * Added to selectors by open only when user signals are enabled, and it stays there after
     * close.
     */
    public UserStore userSignalSelector=new UserStore();
    /**
     * Set once any record carries offset_timestamp_ms and never reset, not even by close.
     */
    public boolean hasMillisOffsets =false;

    public boolean opened;

    public SignalFile(File file) {
        this.file = file;
    }

    /**
     * wb records are accepted without offset_timestamp and get offset -1; any other record that
     * lacks it, lacks message_type, or is not an object is dropped.
     */
    public final void dispatchRecord(com.google.gson.stream.JsonReader jsonReader) throws IOException {
        JsonElement jsonRecord = TypeAdapters.JSON_ELEMENT.read(jsonReader);
        if (!(jsonRecord instanceof JsonObject)) {
            return;
        }
        JsonObject messageObj = (JsonObject) jsonRecord;
        if(!messageObj.has("message_type"))return;
        String messageType = messageObj.get("message_type").getAsString();
        int offsetTimestamp = -1;
        if(!"wb".equals(messageType)){
            if (!messageObj.has("offset_timestamp")) return;
            offsetTimestamp = messageObj.get("offset_timestamp").getAsInt();
        }
        // Checked before dispatch, so even a record no selector accepts can set the flag.
        if(!hasMillisOffsets
                &&messageObj.has("offset_timestamp_ms")){
            hasMillisOffsets=true;
        }
        // Stops at the first selector returning true, so a record reaches at most one selector.
        for (SignalSelector selector : selectors) {
            if(selector.doSelector(messageType,offsetTimestamp,messageObj))return;
        }
    }

    /**
     * Clears each selector's lists but not hasMillisOffsets, the user selector's membership or the
     * whiteboard reference.
     */
    public void close() {
        opened = false;
        SignalLog.log("close isOpen=false");
        for(SignalSelector selector:selectors){
            selector.clear();
        }
    }

    public List<? extends Event> getDocSignals() {
        checkOpen();
        return new ArrayList<>(docSelector.getDocSignals());
    }

    public List<? extends Event> getNoticeSignals() {
        checkOpen();
        return noticeSelector.getLatestNotice();
    }

    public boolean isOpen() {
        return opened;
    }

    public boolean hasMillisOffsetsFlag() {
        return hasMillisOffsets;
    }

    /**
     * Calling open twice without close throws IllegalStateException. A read error propagates after
     * the reader is closed and leaves opened false, while the selectors keep whatever was read
     * before the failure.
     */
    public void open() throws IOException {
        if (this.isOpen()) {
            throw new IllegalStateException("已经打开了信令文件，需要再次打开请先关闭文件!");
        }
        if(BJYPlayerSDK.enablePlaybackUserSignal && !this.selectors.contains(userSignalSelector)){
            this.selectors.add(userSignalSelector);
        }
        com.google.gson.stream.JsonReader jsonReader = new Gson().newJsonReader(new FileReader(this.file));
        try {
            jsonReader.beginArray();
            while (jsonReader.hasNext()) {
                this.dispatchRecord(jsonReader);
            }
            jsonReader.endArray();
        } finally {
            jsonReader.close();
        }

        // Runs after the whole file is read, so finishing steps such as PlayMediaSelector's
        // synthetic first entry see every record.
        for (SignalSelector selector : selectors) {
            selector.onSelectionEnd();
        }

        // Set last, so a failed read never marks the file open.
        opened = true;
    }

    public List<? extends Event> getShapeSignals(String docId, int page, int from, int until) {
        checkOpen();
        return new LinkedList<>(shapeSelector.sliceCompacted(docId, page, from, until));
    }

    /**
     * Does not throw: it reports the stack trace through ErrorReporter and logs an error, and the
     * caller then continues on possibly empty selectors.
     */
    public final void checkOpen() {
        if (!this.opened) {
            ErrorReporter.getInstance().report("信令文件还未打开 \n"+ Log.getStackTraceString(new Throwable()));
            Log.e("SignalFile", "信令文件还未打开");
        }
    }

    public DocSignal getDocSignalAt(int time) {
        checkOpen();
        // The cast is needed because getPageChangeAt returns Event; the result is null when no
        // page change is found for time.
        return (DocSignal) docSelector.getPageChangeAt(time);
    }

    /**
     * 获取两个时刻之间变化过的信号列表
     *
     * @param lastFrom 前刻时间
     * @param lastTo   后刻时间
     * @return 变化过的实例
     */
    public List<? extends Event> getPageSignals(int lastFrom, int lastTo, boolean questionsOnly) {
        // Collects each selector's events between lastFrom and lastTo in selectorArray order; null
        // results are skipped, and questionsOnly affects only the quiz selector.
        checkOpen();
        List<Event> changedSignals = new LinkedList<>();
        for (SignalSelector selector: selectorArray) {
            if(selector==quizSelector){
                List<? extends Event> events = quizSelector.sliceEvents(lastFrom, lastTo, questionsOnly);
                if(events!=null) changedSignals.addAll(events);
            }else{
                List<? extends Event> events = selector.slice(lastFrom, lastTo);
                if(events!=null) changedSignals.addAll(events);
            }
        }
        return changedSignals;
    }

    public List<? extends Event> listShapeSignals(String docId, int page, int from, int until) {
        checkOpen();
        return new LinkedList<>(shapeSelector.sliceForDoc(docId, page, from, until));
    }

    public List<? extends Event> getUserSignals(int start_pos, int end_pos) {
        // When user signals are disabled, an empty list is returned without checking the open
        // state.
        if(!BJYPlayerSDK.enablePlaybackUserSignal){
            return new ArrayList<>();
        }
        checkOpen();
        return new LinkedList<>(userSignalSelector.slice(start_pos,end_pos));
    }
    
    public List<? extends Event> getUserSignalAt(int time) {
        if(!BJYPlayerSDK.enablePlaybackUserSignal){
            return new ArrayList<>();
        }
        checkOpen();
        return new LinkedList<>(userSignalSelector.usersUpTo(time));
    }
}
