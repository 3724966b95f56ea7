/*
 * An event that also carries the document, page, shape id and key which ShapeStore reads from a
 * shape signal, so it can filter and merge shapes. Since every shape type name contains shape, its
 * timestamp is offsetTimestampMs whenever that is -1000 or more.
 */
package app.live.events;

import com.google.gson.JsonObject;

public class ShapeEvent extends Event {

    public String docId;

    public int page;

    /**
     * For shape_del this can be a comma-separated list of ids, or empty.
     */
    public String shapeId;

    /**
     * Set from the shape's number field. dropSupersededAppends compares it between appends and
     * adds.
     */
    public String key;

    public ShapeEvent(JsonObject data, int offsetTimestamp, String type, int offsetTimestampMs) {
        super(data, offsetTimestamp, type, offsetTimestampMs);
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    public void setIndex(int index) {

    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setShapeId(String shapeId) {
        this.shapeId = shapeId;
    }

    public String getDocId() {
        return docId;
    }

    public String getKey() {
        return key;
    }

    public int getPage() {
        return page;
    }

    public String getShapeId() {
        return shapeId;
    }

}
