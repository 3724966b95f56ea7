/*
 * Serves chat messages from a set of file segments and keeps only one segment's messages in memory
 * at a time. Each query finds the loaded segment whose offset range covers the end offset. When
 * that segment differs from currentIndex, the shared MessageSelector is cleared and the segment's
 * JSON array is read into it record by record. The query then slices the selector, so results come
 * only from the segment covering the end offset.
 */
package app.signal.file;

import app.live.events.Event;
import app.live.events.MessageSelector;

import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.FileReader;
import java.io.IOException;
import java.util.Collections;
import java.util.List;

public class SegmentIndex {
    /**
     * Expected in ascending endOffset order, since findSegmentIndex compares each segment with the
     * previous one's end.
     */
    public SignalSegment segments[];
    /**
     * -1 means no segment is loaded; it is also reset to -1 after a read error so the next query
     * tries the load again.
     */
    public volatile int currentIndex;
    public Gson jsonParser=new Gson();
    public MessageSelector messageSelector=new MessageSelector();

    public SegmentIndex(SignalSegment[] segments) {
        this.segments = segments;
        currentIndex=-1;
    }

    public void clearMessages(){
        messageSelector.clear();
    }

    public List<? extends Event> getLatestMessages(int endOffset) {
        if(segments==null){
            return Collections.emptyList();
        }
        // A reload happens only when the covering segment changes; when no loaded segment covers
        // the offset, whatever was loaded before is kept and sliced.
        int selectedIndex=findSegmentIndex(endOffset);
        if(selectedIndex>=0&&selectedIndex!=currentIndex){
            messageSelector.clear();
            currentIndex=selectedIndex;
            try {
                loadSegment(segments[currentIndex]);
            } catch (IOException e) {
                e.printStackTrace();
                currentIndex=-1;
            }
        }
        // Returns at most 50 messages ending at endOffset.
        return messageSelector.sliceWithCount(endOffset,50);
    }

    public final void loadSegment(SignalSegment segment) throws IOException {
        // A segment not yet marked loaded is skipped without reading, which leaves the selector
        // empty after the caller's clear.
        if(segment==null||!segment.loaded) return;
        com.google.gson.stream.JsonReader jsonReader = jsonParser.newJsonReader(new FileReader(segment.file));
        try {
            jsonReader.beginArray();
            while (jsonReader.hasNext()) {
                readRecord(jsonReader);
            }
            jsonReader.endArray();
        } finally {
            jsonReader.close();
        }
    }

    public final void readRecord(com.google.gson.stream.JsonReader jsonReader) throws IOException {
        // Records that are not objects, or that lack message_type or offset_timestamp, are
        // skipped.
        JsonElement jsonRecord = TypeAdapters.JSON_ELEMENT.read(jsonReader);
        if (!(jsonRecord instanceof JsonObject)) {
            return;
        }
        JsonObject messageObj = (JsonObject) jsonRecord;
        if(!messageObj.has("message_type"))return;
        if (!messageObj.has("offset_timestamp")) return;
        String messageType = messageObj.get("message_type").getAsString();
        int offsetTimestamp = messageObj.get("offset_timestamp").getAsInt();
        messageSelector.doSelector(messageType,offsetTimestamp,messageObj);
    }

    public SignalSegment[] getSegments() {
        return segments;
    }

    public List<? extends Event> getMessagesInRange(int startOffset, int endOffset) {
        if(segments==null){
            return Collections.emptyList();
        }
        int selectedIndex=findSegmentIndex(endOffset);
        if(selectedIndex>=0&&selectedIndex!=currentIndex){
            messageSelector.clear();
            currentIndex=selectedIndex;
            try {
                loadSegment(segments[currentIndex]);
            } catch (IOException e) {
                e.printStackTrace();
                currentIndex=-1;
            }
        }
        return messageSelector.slice(startOffset,endOffset);
    }

    public void setMessageStaffOnly(boolean staffOnly){
        messageSelector.setStaffOnly(staffOnly);
    }

    /**
     * Unloaded segments are skipped. Segment 0 covers everything up to its end, the last segment
     * covers everything after its end, and any other segment i covers the range after segment
     * i-1's end up to its own. For example, with ends 100, 200 and 300, offset 150 maps to 1,
     * offset 50 to 0 and offset 350 to 2; -1 is returned when no loaded segment matches.
     */
    public final int findSegmentIndex(int offset) {
        for(int i=0;i<segments.length;i++){
            if(!segments[i].loaded){
                //还没有加载的片段跳过
                continue;
            }
            if(i==0&&offset<=segments[i].endOffset){
                return i;
            }
            if(i==segments.length-1&&offset>segments[i].endOffset){
                return i;
            }
            if(offset<=segments[i].endOffset&&offset>segments[i-1].endOffset){
                return i;
            }
        }
        return -1;
    }
}
