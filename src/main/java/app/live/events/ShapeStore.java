/*
 * Records drawing signals for documents and rebuilds what one page shows in a time window.
 * doSelector parses add, delete, update and append signals into ShapeEvents on a single list in
 * arrival order, and slice binary searches that list by timestamp. sliceForDoc keeps the events of
 * one document page. sliceCompacted also cuts everything before the last id-less delete, removes
 * deleted shapes together with their delete events, and drops appends that a later add with the
 * same key replaces.
 */
package app.live.events;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Stores shape signals of documents and slicing
 */
public class ShapeStore extends SignalSelectorBase {

    public List<ShapeEvent> shapes = new ArrayList<>();

    public List<ShapeEvent> pending = new ArrayList<>();

    public List<? extends Event> sliceForDoc(String docId, int page, int from, int until) {
        // The local list shadows the field. slice returns a fresh LinkedList, so removing through
        // the iterator leaves the stored list untouched.
        List<? extends Event> shapes = slice(from, until);
        Iterator<? extends Event> iterator = shapes.iterator();
        while (iterator.hasNext()) {
            ShapeEvent shape = (ShapeEvent) iterator.next();
            if (!shape.getDocId().equals(docId)) {
                iterator.remove();
                continue;
            }
            if (shape.getPage() != page) {
                iterator.remove();
                continue;
            }
        }

        return shapes;
    }

    public List<? extends Event> sliceCompacted(String docId, int page, int from, int until) {
        List<? extends Event> shapes = slice(from, until);
        Iterator<? extends Event> iterator = shapes.iterator();
        while (iterator.hasNext()) {
            ShapeEvent shape = (ShapeEvent) iterator.next();
            if (!shape.getDocId().equals(docId)) {
                iterator.remove();
                continue;
            }
            if (shape.getPage() != page) {
                iterator.remove();
                continue;
            }
        }
        // a delete without shape ids clears everything before it
        int lastClear = -1;
        // Scanning from the end means the latest such delete wins.
        for (int i = shapes.size()  - 1; i >= 0; i--) {
            ShapeEvent shape = (ShapeEvent) shapes.get(i);
            if ("shape_del".equals(shape.getMessageType()) &&
                    (shape.getShapeId() == null ||
                    shape.getShapeId().equals(""))) {
                lastClear = i;
                break;
            }
        }
        // Starts just after the delete, so the clearing event itself is dropped. The result is a
        // view, which dropSupersededAppends later copies.
        if (lastClear != -1 && shapes.size() > lastClear) {
            shapes = shapes.subList(lastClear + 1, shapes.size());
        }
        // Deletes run before append pruning. An add removed by a delete therefore no longer prunes
        // earlier appends with its key.
        shapes = applyDeletes((List<ShapeEvent>) shapes);
        shapes = dropSupersededAppends((List<ShapeEvent>) shapes);
        return shapes;
    }

    @Override
    public boolean doSelector(String messageType, int ts, JsonObject data) {
        boolean result = false;
        // -1001 is below the -1000 threshold in getTimestamp. Without offset_timestamp_ms, the
        // event is therefore searched by ts.
        int tMs = -1001;
        if (data.has("offset_timestamp_ms")) {
            tMs = data.get("offset_timestamp_ms").getAsInt();
        }
        switch (messageType) {
            case "shape_add":
                ShapeEvent shapeEvent = createShapeEvent(messageType, ts, tMs, data);
                if(shapeEvent != null) {
                    shapes.add(shapeEvent);
                }
                // An add without a shape object is rejected and reported as false.
                result = shapeEvent != null;
                break;
            case "shape_del":
                shapeEvent = new ShapeEvent(data, ts, messageType, tMs);
                shapeEvent.setDocId(data.get("doc_id").getAsString());
                shapeEvent.setPage(data.get("page").getAsInt());
                // An empty shape_id acts as a clear in sliceCompacted. A comma-separated one names
                // several shapes for applyDeletes.
                shapeEvent.setShapeId(data.get("shape_id").getAsString());
                shapes.add(shapeEvent);
                result = true;
                break;
            case "shape_update":
                // Updates get no shape id or key. During compaction, only a clear removes them.
                shapeEvent = new ShapeEvent(data, ts, messageType, tMs);
                shapeEvent.setDocId(data.get("doc_id").getAsString());
                shapeEvent.setPage(data.get("page").getAsInt());
                shapes.add(shapeEvent);
                result = true;
                break;
            case "shape_append":
                shapeEvent = createShapeEvent(messageType, ts, tMs, data);
                if(shapeEvent != null) {
                    shapes.add(shapeEvent);
                    result = true;
                }
                break;
        }
        return result;
    }

    /**
     * Builds the event from doc_id, page, and the nested shape's id and number. It returns null
     * only when there is no shape member; other missing fields throw.
     */
    public final ShapeEvent createShapeEvent(String messageType, int ts, int tMs, JsonObject data) {
        if (!data.has("shape")) {
            return null;
        }
        ShapeEvent shapeEvent;
        shapeEvent = new ShapeEvent(data, ts, messageType, tMs);
        shapeEvent.setDocId(data.get("doc_id").getAsString());
        shapeEvent.setPage(data.get("page").getAsInt());
        JsonObject shape = data.get("shape").getAsJsonObject();
        shapeEvent.setShapeId(shape.get("id").getAsString());
        if (shape.has("index")) {
            shapeEvent.setIndex(shape.get("index").getAsInt());
        }
        shapeEvent.setKey(shape.get("number").getAsString());
        return shapeEvent;
    }

    @Override
    public List<? extends Event> slice(int from, int until) {
        // Shape events use offsetTimestampMs when it is set, so from and until are compared
        // against that value in those cases.
        int fromIdx = EventSlices.findIndex(shapes, from, false);
        int untilIdx = EventSlices.findIndex(shapes, until, false);
        List<? extends Event> slice = EventSlices.subListSafe(shapes, fromIdx, untilIdx);

        return new LinkedList<>(slice);
    }

    /**
     * drops appends with the same key that come before an add (after the previous add)
     */
    public final List<ShapeEvent> dropSupersededAppends(List<ShapeEvent> shapes) {
        // Removal works on a copy, and Event does not override equals, so it matches by identity.
        // The loops keep reading the unchanged input.
        List<ShapeEvent> result = new ArrayList<>(shapes);

        int firstAdd = -1;
        for (int i = 0; i < shapes.size(); i++) {
            ShapeEvent shape = shapes.get(i);
            if ("shape_add".equals(shape.getMessageType())) {
                // Only appends after the previous add and before this one are checked. Example:
                // [append k1, append k2, add k1, append k1] keeps append k2, add k1 and the final
                // append k1.
                for (int j = firstAdd + 1; j < i; j++)
                {
                    if ("shape_append".equals(shapes.get(j).getMessageType())) {
                        if (shapes.get(i).getKey().equals(shapes.get(j).getKey())) {
                            result.remove(shapes.get(j));
                        }
                    }
                }
                firstAdd = i;
            }
        }

        return result;
    }

    /**
     *  filter shapes which were deleted later
     */
    public final List<ShapeEvent> applyDeletes(List<ShapeEvent> shapes) {
        for (int i = 0; i < shapes.size(); i++) {
            ShapeEvent shape = shapes.get(i);
            if ("shape_del".equals(shape.getMessageType()) && shape.getShapeId() != null && !shape.getShapeId().equals("")) {
                List<String> shapeIds = Arrays.asList(shape.getShapeId().split(","));
                List<ShapeEvent> filtered = new ArrayList<>(shapes);
                filtered.remove(shape);
                // Only events before the delete are removed, so a shape re-added later with the
                // same id survives.
                for (int j = 0; j < i; j++) {
                   if (shapeIds.contains(shapes.get(j).getShapeId())) {
                       filtered.remove(shapes.get(j));
                   }
                }
                // Restarts on the filtered list after each delete. Each pass removes one delete
                // event, so the recursion ends. Example: [add a, add b, del "a,b", add a] ends as
                // [add a].
                return applyDeletes(filtered);
            }
        }
        return shapes;
    }

    @Override
    public void clear() {
        // Empties both lists.
        shapes.clear();
        pending.clear();
    }

}
