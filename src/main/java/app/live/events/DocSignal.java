/*
 * Event subtype for document and page records; DocSelector sets the document id, page number and
 * page id after construction, and until then they stay null, 0 and 0.
 */
package app.live.events;

import com.google.gson.JsonObject;

public class DocSignal extends Event {
    public String docId;
    public int page;
    public int pageId;

    public DocSignal(JsonObject data, int offsetTimestamp, String messageType) {
        super(data, offsetTimestamp,messageType);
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
