package app.live.events;

import g.g.d.o_2;

public class DocSignal extends Event {
    public String docId;
    public int page;
    public int pageId;

    public DocSignal(o_2 data, int sequence, String type) {
        super(data, sequence,type);
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageId(int pageId) {
        this.pageId = pageId;
    }

    public String getDocId() {
        return this.docId;
    }

    public int getPage() {
        return page;
    }

    public int getPageId() {
        return pageId;
    }

}
