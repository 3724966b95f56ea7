package com.baijiayun.playback.ppt.animppt;

/** Current document page (and animation step) of the playback PPT. */
public class LPAnimChangeModel {
    public String docId;
    public int page;
    public int step;
    public int index;

    public LPAnimChangeModel(String docId, int page, int step) {
        this.docId = docId;
        this.page = page;
        this.step = step;
    }

    public LPAnimChangeModel(String docId, int page, int step, int index) {
        this(docId, page, step);
        this.index = index;
    }
}
