/*
 * Stores chat messages and, separately, those whose sender's from.type is 1 or 2, then serves one
 * list or the other depending on staffOnly. slice returns messages between two offsets, and
 * sliceWithCount returns up to a given number of messages ending at an offset. SegmentIndex uses
 * it to hold one segment's messages at a time.
 */
package app.live.events;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class MessageSelector extends SignalSelectorBase {
    public List<Event> messages = new ArrayList<>();
    public List<Event> staffMessages = new ArrayList<>();
    public boolean staffOnly=false;

    public void setStaffOnly(boolean staffOnly){
        this.staffOnly=staffOnly;
    }



    @Override
    public void clear() {
        messages.clear();
        staffMessages.clear();
    }

    @Override
    public boolean doSelector(String messageType, int offsetTimestamp, JsonObject messageObj) {
        if ("message_send".equals(messageType)) {
            Event rs = new Event(messageObj, offsetTimestamp, messageType);
            messages.add(rs);
            // fromType stays -1 when "from" or its type is missing or unreadable, so such a
            // message goes into messages only; it is consumed either way.
            int fromType=-1;
            try {
                fromType = messageObj.getAsJsonObject("from").get("type").getAsInt();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if(fromType==1||fromType==2){
                staffMessages.add(rs);
            }
            return true;
        }
        return false;
    }

    @Override
    public List<? extends Event> slice(int lastFrom, int lastTo) {
        List<? extends Event> mslist=staffOnly?staffMessages:messages;
        return EventSlices.subListSafe(mslist,EventSlices.findIndex(mslist, lastFrom, false),EventSlices.findIndex(mslist, lastTo, false));
    }

    @Override
    public List<? extends Event> sliceWithCount(int endOffset, int count) {
        List<? extends Event> mslist=staffOnly?staffMessages:messages;
        int toIndex=EventSlices.findIndex(mslist,endOffset,false);
        // Takes count messages ending at toIndex, or everything from the start when fewer exist.
        // For example, with count 50, toIndex 30 gives indices from 0 up to 30, and toIndex 120
        // gives from 70 up to 120.
        if(toIndex<count){
            return EventSlices.subListSafe(mslist,0,toIndex);
        }else{
            return EventSlices.subListSafe(mslist,toIndex-count,toIndex);
        }
    }
}
