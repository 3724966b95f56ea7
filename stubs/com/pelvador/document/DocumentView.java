/*
 * Stand-in for the vendor's document / whiteboard renderer (an H5 page in a WebView that draws
 * slides and doodles). It keeps the document state VHOPS reads and writes (container id, type,
 * document id, page data, doodles, edit permission) and reports "ready" (event 1) once
 * initialised; nothing is drawn.
 */
package com.pelvador.document;

import android.content.Context;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class DocumentView extends FrameLayout {
    public static final int EVENT_READY = 1;
    public static final int EVENT_OPERATE = 6;

    public interface EventListener {
        void onEvent(int type, String info);
    }

    private final List<EventListener> listeners = new ArrayList<>();
    private final List<String> doodles = new ArrayList<>();
    private String cid;
    private String options;
    private String type = "";
    private String docId = "";
    private String hash;
    private String docData;
    private String pageData;
    private String vodData;
    private boolean vod;
    private boolean editable;
    private double vodTime;

    public DocumentView(Context context) {
        super(context);
    }

    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    public void init(String cid, String options) {
        this.cid = cid;
        this.options = options;
        post(() -> {
            for (EventListener listener : new ArrayList<>(listeners)) listener.onEvent(EVENT_READY, cid);
        });
    }

    public void createDocument(String userId, String docId) {
        this.type = "document";
        this.docId = docId == null ? "" : docId;
    }

    public void createBoard(String userId) {
        this.type = "board";
    }

    public void setDoc(String hash, String data) {
        this.hash = hash;
        this.docData = data;
    }

    public void doodle(String data) {
        doodles.add(data);
    }

    public void setAllPageData(String data) {
        this.pageData = data;
    }

    public void vodData(String data) {
        this.vodData = data;
    }

    public void setIsVod(boolean vod) {
        this.vod = vod;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    /**
     * 回放进度（秒）：回放文档按此时间显示
     */
    public void vodTime(double seconds) {
        this.vodTime = seconds;
    }

    public void destroy() {
        listeners.clear();
        doodles.clear();
    }

    public boolean isEditable() {
        return editable;
    }

    public String getDocId() {
        return docId;
    }

    public String getType() {
        return type;
    }

    public String getCid() {
        return cid;
    }

    public List<String> getDoodles() {
        return doodles;
    }
}
