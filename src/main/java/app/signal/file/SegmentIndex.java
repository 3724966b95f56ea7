package app.signal.file;

import app.live.events.Event;
import app.live.events.MessageSelector;

import g.g.d.a0.p.n_2;
import g.g.d.f_2;
import g.g.d.l_2;
import g.g.d.o_2;

import java.io.FileReader;
import java.io.IOException;
import java.util.Collections;
import java.util.List;

public class SegmentIndex {
    public SignalSegment segments[];
    public volatile int currentIndex;
    public f_2 jsonParser=new f_2();
    public MessageSelector messageSelector=new MessageSelector();

    public SegmentIndex(SignalSegment[] segments) {
        this.segments = segments;
        currentIndex=-1;
    }

    public void clearMessages(){
        messageSelector.clear();
    }

    public List<? extends Event> getLatestMessages(int fromOffset) {
        if(segments==null){
            return Collections.emptyList();
        }
        int selectedIndex=findSegmentIndex(fromOffset);
        if(selectedIndex>=0&&selectedIndex!=currentIndex){
            messageSelector.clear();
            currentIndex=selectedIndex;
            try {
                loadSegment(segments[currentIndex]);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return messageSelector.sliceWithCount(fromOffset,50);
    }

    public final void loadSegment(SignalSegment segment) throws IOException {
        if(segment==null||!segment.loaded) return;
        g.g.d.c0.a_2 jsonReader = jsonParser.v(new FileReader(segment.file));
        jsonReader.a();
        while (jsonReader.m()) {
            readRecord(jsonReader);
        }
        jsonReader.g();
        jsonReader.close();
    }

    public final void readRecord(g.g.d.c0.a_2 jsonReader) throws IOException {
        l_2 jsonRecord = n_2.X.e(jsonReader);
        if (!(jsonRecord instanceof o_2)) {
            return;
        }
        o_2 messageObj = (o_2) jsonRecord;
        if(!messageObj.L("message_type"))return;
        if (!messageObj.L("offset_timestamp")) return;
        String messageType = messageObj.H("message_type").u();
        int offsetTimestamp = messageObj.H("offset_timestamp").m();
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
            }
        }
        return messageSelector.slice(startOffset,endOffset);
    }

    public void setMessageStaffOnly(boolean staffOnly){
        messageSelector.setStaffOnly(staffOnly);
    }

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
