package app.live.events;

import g.g.d.o_2;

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
        for (int i = shapes.size()  - 1; i >= 0; i--) {
            ShapeEvent shape = (ShapeEvent) shapes.get(i);
            if ("shape_del".equals(shape.getMessageType()) &&
                    (shape.getShapeId() == null ||
                    shape.getShapeId().equals(""))) {
                lastClear = i;
                break;
            }
        }
        if (lastClear != -1 && shapes.size() > lastClear) {
            shapes = shapes.subList(lastClear + 1, shapes.size());
        }
        shapes = applyDeletes((List<ShapeEvent>) shapes);
        shapes = dropSupersededAppends((List<ShapeEvent>) shapes);
        return shapes;
    }

    @Override
    public boolean doSelector(String messageType, int ts, o_2 data) {
        boolean result = false;
        int tMs = -1001;
        if (data.L("offset_timestamp_ms")) {
            tMs = data.H("offset_timestamp_ms").m();
        }
        switch (messageType) {
            case "shape_add":
                ShapeEvent shapeEvent = createShapeEvent(messageType, ts, tMs, data);
                if(shapeEvent != null) {
                    shapes.add(shapeEvent);
                }
                result = shapeEvent != null;
                break;
            case "shape_del":
                shapeEvent = new ShapeEvent(data, ts, messageType, tMs);
                shapeEvent.setDocId(data.H("doc_id").u());
                shapeEvent.setPage(data.H("page").m());
                shapeEvent.setShapeId(data.H("shape_id").u());
                shapes.add(shapeEvent);
                result = true;
                break;
            case "shape_update":
                shapeEvent = new ShapeEvent(data, ts, messageType, tMs);
                shapeEvent.setDocId(data.H("doc_id").u());
                shapeEvent.setPage(data.H("page").m());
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

    public final ShapeEvent createShapeEvent(String messageType, int ts, int tMs, o_2 data) {
        if (!data.L("shape")) {
            return null;
        }
        ShapeEvent shapeEvent;
        shapeEvent = new ShapeEvent(data, ts, messageType, tMs);
        shapeEvent.setDocId(data.H("doc_id").u());
        shapeEvent.setPage(data.H("page").m());
        o_2 shape = data.H("shape").p();
        shapeEvent.setShapeId(shape.H("id").u());
        if (shape.L("index")) {
            shapeEvent.setIndex(shape.H("index").m());
        }
        shapeEvent.setKey(shape.H("number").u());
        return shapeEvent;
    }

    @Override
    public List<? extends Event> slice(int from, int until) {
        int fromIdx = EventSlices.findIndex(shapes, from, false);
        int untilIdx = EventSlices.findIndex(shapes, until, false);
        List<? extends Event> slice = EventSlices.subListSafe(shapes, fromIdx, untilIdx);

        return new LinkedList<>(slice);
    }

    /**
     * drops appends with the same key that come before an add (after the previous add)
     */
    public final List<ShapeEvent> dropSupersededAppends(List<ShapeEvent> shapes) {
        List<ShapeEvent> result = new ArrayList<>(shapes);

        int firstAdd = -1;
        for (int i = 0; i < shapes.size(); i++) {
            ShapeEvent shape = shapes.get(i);
            if ("shape_add".equals(shape.getMessageType())) {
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
                for (int j = 0; j < i; j++) {
                   if (shapeIds.contains(shapes.get(j).getShapeId())) {
                       filtered.remove(shapes.get(j));
                   }
                }
                return applyDeletes(filtered);
            }
        }
        return shapes;
    }

    @Override
    public void clear() {
        shapes.clear();
        pending.clear();
    }

}
