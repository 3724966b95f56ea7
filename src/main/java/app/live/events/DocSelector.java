/*
 * Turns document and page messages from a signal file into DocSignal records kept in separate
 * lists by kind, and answers which page is showing at a playback time. doSelector is called once
 * per record. A "wb" record produces a synthetic whiteboard document with id "0" plus a page
 * change to its page 0. Each "doc_all_res" record adds both a document entry and a derived page
 * change, so pageChangeSignals also holds changes the stream never sent as page_change. slice and
 * getPageChangeAt both look up pageChangeSignals at a time through EventSlices.indexAtTime.
 */
package app.live.events;

import com.baijiayun.playback.util.PBJsonUtils;

import app.playback.report.ErrorReporter;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class DocSelector extends SignalSelectorBase {
    public List<DocSignal> docAddSignals = new ArrayList<>();
    public List<DocSignal> docDeleteSignals = new ArrayList<>();
    public List<DocSignal> pageChangeSignals = new ArrayList<>();
    public List<DocSignal> docAllSignals = new ArrayList<>();
    public List<DocSignal> pageAddSignals=new ArrayList<>();
    public List<DocSignal> pageDeleteSignals=new ArrayList<>();
    /**
     * Set by the most recent "wb" record; a later whiteboard record replaces this reference, while
     * the earlier one stays in docAddSignals.
     */
    public DocSignal whiteboardDoc;


    /**
     * The result is grouped by kind (snapshot documents, then added documents, then added pages),
     * not ordered by time, and a new list is built on each call.
     */
    public List<? extends Event> getDocSignals() {
        List<Event> list=new ArrayList<>();
        list.addAll(docAllSignals);
        list.addAll(docAddSignals);
        list.addAll(pageAddSignals);
        return list;
    }

    /**
     * Only the lists are emptied; whiteboardDoc keeps its last value.
     */
    @Override
    public void clear() {
        docAddSignals.clear();
        docDeleteSignals.clear();
        pageChangeSignals.clear();
        docAllSignals.clear();
        pageAddSignals.clear();
        pageDeleteSignals.clear();
    }

    @Override
    public boolean doSelector(String messageType, int offsetTimestamp, JsonObject messageObj) {
        // A record without a "doc" object is refused so a later selector may take it; otherwise
        // the document id is read from doc.id.
        if ("doc_add".equals(messageType)) {
            if (!messageObj.has("doc")) return false;
            DocSignal docSignal = new DocSignal(messageObj, offsetTimestamp, messageType);
            docSignal.setDocId(messageObj.get("doc").getAsJsonObject().get("id").getAsString());
            docAddSignals.add(docSignal);
            return true;
        }
        // Deletions are reported as not handled, so dispatch moves on to the next selector and
        // nothing is recorded here.
        if ("doc_del".equals(messageType)) {
            return false;
        }
        if ("page_change".equals(messageType)) {
            DocSignal pageChange = new DocSignal(messageObj, offsetTimestamp, messageType);
            // The millisecond offset is optional and page_id is set only when present, otherwise
            // getPageId keeps the int default 0; doc_id and page are read unconditionally.
            if(messageObj.has("offset_timestamp_ms")){
                pageChange.setOffsetTimestampMs(messageObj.get("offset_timestamp_ms").getAsInt());
            }
            pageChange.setDocId(messageObj.get("doc_id").getAsString());
            pageChange.setPage(messageObj.get("page").getAsInt());
            if (messageObj.has("page_id"))
                pageChange.setPageId(messageObj.get("page_id").getAsInt());
            pageChangeSignals.add(pageChange);
            return true;
        }
        // A whiteboard record carries its size and image url in the first entry of doc.page_list.
        // These values are substituted into a doc_add template, so the whiteboard is stored like a
        // normal document with id "0" at offset -1, earlier than any non-negative record offset.
        if("wb".equals(messageType)){
            JsonObject pageInfo = messageObj.get("doc").getAsJsonObject().get("page_list").getAsJsonArray().get(0).getAsJsonObject();
            int width = pageInfo.get("width").getAsInt();
            int height = pageInfo.get("height").getAsInt();
            final String real_board_url = pageInfo.get("url").getAsString();
            whiteboardDoc = new DocSignal(PBJsonUtils.toJsonObject(("{\n" +
                    "  \"agent_id\": 0,\n" +
                    "  \"agent_policy\": 3,\n" +
                    "  \"doc\": {\n" +
                    "    \"ext\": \".jpg\",\n" +
                    "    \"id\": \"0\",\n" +
                    "    \"name\": \"whiteboard\",\n" +
                    "    \"page_info\": {\n" +
                    "      \"height\": {board_url_height},\n" +
                    "      \"is_doc\": false,\n" +
                    "      \"total_pages\": 0,\n" +
                    "      \"url\": \"{real_board_url}\",\n" +
                    "      \"url_prefix\": \"{real_board_url}\",\n" +
                    "      \"width\": {board_url_width}\n" +
                    "    }\n" +
                    "  },\n" +
                    "  \"message_type\": \"doc_add\",\n" +
                    "  \"offset_timestamp\": -1\n" +
                    "}").replace("{board_url_height}",String.valueOf(height)).replace("{board_url_width}",String.valueOf(width)).replace("{real_board_url}",real_board_url)), -1, "doc_add");
            whiteboardDoc.setDocId("0");
            whiteboardDoc.setPage(0);
            docAddSignals.add(whiteboardDoc);

            // A matching page change to document "0", page 0, is also queued with offset -1, so
            // the page timeline has an entry for the whiteboard.
            DocSignal pageChange=new DocSignal(PBJsonUtils.toJsonObject("{\n" +
                    "  \"agent_id\": 0,\n" +
                    "  \"agent_policy\": 3,\n" +
                    "  \"doc_id\": \"0\",\n" +
                    "  \"message_type\": \"page_change\",\n" +
                    "  \"offset_timestamp\": -1,\n" +
                    "  \"page\": 0,\n" +
                    "  \"user_id\": \"0\"\n" +
                    "}"),-1,"page_change");
            pageChange.setDocId("0");
            pageChange.setPage(0);
            pageChangeSignals.add(pageChange);
            return true;
        }
        // A doc_all_res snapshot is kept in docAllSignals, and a page_change is also rebuilt from
        // its doc_id, page and offset_timestamp. For example, doc_id "5", page 3 at offset 120
        // yields a page change to page 3 of document "5" at offset 120, plus the millisecond
        // offset when the record has one.
        if("doc_all_res".equals(messageType)){
            DocSignal docSignal = new DocSignal(messageObj, offsetTimestamp, messageType);
            docSignal.setDocId(messageObj.get("doc_id").getAsString());
            docAllSignals.add(docSignal);
            String changeDocString=("{\n" +
                    "  \"agent_id\": 0,\n" +
                    "  \"agent_policy\": 3,\n" +
                    "  \"doc_id\": \"{doc_id}\",\n" +
                    "  \"message_type\": \"page_change\",\n" +
                    "  \"offset_timestamp\": {offset_timestamp},\n" +
                    "  \"page\": {page},\n" +
                    "  \"user_id\": \"0\"\n" +
                    "}").replace("{doc_id}",messageObj.get("doc_id").getAsString())
                    .replace("{page}",messageObj.get("page").getAsString())
                    .replace("{offset_timestamp}",messageObj.get("offset_timestamp").getAsString());
            DocSignal changeDoc =new DocSignal(PBJsonUtils.toJsonObject(changeDocString),messageObj.get("offset_timestamp").getAsInt(),"page_change");
            changeDoc.setDocId(messageObj.get("doc_id").getAsString());
            changeDoc.setPage(messageObj.get("page").getAsInt());
            if(messageObj.has("offset_timestamp_ms")){
                changeDoc.setOffsetTimestampMs(messageObj.get("offset_timestamp_ms").getAsInt());
            }
            pageChangeSignals.add(changeDoc);
            return true;
        }
        // Added pages are stored with their document id only; no page number is set.
        if("page_add".equals(messageType)){
            DocSignal docSignal = new DocSignal(messageObj, offsetTimestamp, messageType);
            docSignal.setDocId(messageObj.get("doc_id").getAsString());
            pageAddSignals.add(docSignal);
            return true;
        }
        // Page deletions are consumed so no later selector sees them, but nothing is kept.
        if("page_del".equals(messageType)){
            return true;
        }
        return false;
    }

    /**
     * lastFrom is ignored; at most one page change is returned, the entry at the index
     * EventSlices.indexAtTime gives for lastTo, or an empty list when that index is not below the
     * list size.
     */
    @Override
    public List<? extends Event> slice(int lastFrom, int lastTo) {
        List<Event> changedSignals = new LinkedList<>();
        int pageCountIndex = EventSlices.indexAtTime(pageChangeSignals, lastTo);
        if (pageChangeSignals.size() > pageCountIndex) {
            changedSignals.add(pageChangeSignals.get(pageCountIndex));
        }
        return changedSignals;
    }

    /**
     * Same lookup as slice, but on a miss it reports the time, index and list size through
     * ErrorReporter and returns null, so callers must handle null.
     */
    public Event getPageChangeAt(int time) {

        int pageCountIndex = EventSlices.indexAtTime(pageChangeSignals, time);
        if (pageChangeSignals.size() > pageCountIndex) {
            return pageChangeSignals.get(pageCountIndex);
        }
        ErrorReporter.getInstance().report("DocSignalSelector offset="+time+", pageCountIndex="+pageCountIndex+", pageChangeSignals.size="+pageChangeSignals.size());
        return null;
    }

}
