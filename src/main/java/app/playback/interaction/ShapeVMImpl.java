/*
 * Receives whiteboard shape messages from the room server in batches and reduces each batch to a
 * few grouped calls on the receiver. start subscribes to the shape list and to the global
 * clear-cache subject, and destroy disposes both. requestPageAllShape only forwards a document id
 * and page index to the room server. Clear-cache events, observed on the main thread, and empty-id
 * deletes both end in deleteAllShape on the receiver.
 */
package app.playback.interaction;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import android.text.TextUtils;

import com.baijiayun.playback.bean.models.LPShapeModel;
import com.baijiayun.playback.bean.models.roomresponse.LPMockClearCacheModel;
import com.baijiayun.playback.bean.models.roomresponse.LPResRoomShapeListModel;
import com.baijiayun.playback.context.LPSDKContext;
import com.baijiayun.playback.util.LPRxUtils;
import com.baijiayun.playback.viewmodel.ShapeVM;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Groups a batch of shape messages and dispatches each group once, in the order delete-all, append,
 * add, update, delete.
 */
public class ShapeVMImpl extends BaseVM implements ShapeVM {

    public Disposable clearCacheDisposable;
    public Disposable shapeListDisposable;
    public LPShapeReceiverListener receiver;

    public ShapeVMImpl(LPSDKContext lpsdkContext, LPShapeReceiverListener receiver) {
        super(lpsdkContext);
        this.receiver = receiver;
    }

    /**
     * Later messages in a batch can cancel earlier ones: an add drops pending appends, and a
     * targeted delete removes matching add, append and update entries.
     */
    private void handleShapeList(List<LPResRoomShapeListModel> shapeListMap) throws Exception {
        List<LPResRoomShapeListModel> shapeAdd = new ArrayList<>();
        List<LPResRoomShapeListModel> shapeAppend = new ArrayList<>();
        List<LPResRoomShapeListModel> shapeDel = new ArrayList<>();
        List<LPResRoomShapeListModel> shapeUpdate = new ArrayList<>();
        LPResRoomShapeListModel deleteAll = null;
        for (LPResRoomShapeListModel shapeMap : shapeListMap) {
            switch (shapeMap.getMessageType()) {
                case "shape_append":
                    shapeAppend.add(shapeMap);
                    break;
                case "shape_add":
                    // Appends gathered before this add are discarded, while later ones are kept;
                    // append, append, add dispatches only the add.
                    shapeAppend.clear();
                    shapeAdd.add(shapeMap);
                    break;
                case "shape_all_res":
                    List<LPShapeModel> shapeList = shapeMap.shapeList;
                    // One shape_all_res can land in both the add group for its full shapes and the
                    // append group for its appended pieces; null or empty lists are skipped.
                    if (shapeList != null && shapeList.size() > 0) {
                        shapeAdd.add(shapeMap);
                    }

                    if (shapeMap.shapeAppendList != null && shapeMap.shapeAppendList.size() > 0) {
                            shapeAppend.add(shapeMap);
                    }
                    break;
                case "shape_del":
                    // an empty shape id clears the whole page
                    if (TextUtils.isEmpty(shapeMap.shapeId)) {
                        // Drops everything gathered so far. Messages later in the batch are still
                        // collected, and they are dispatched after deleteAllShape.
                        shapeAppend.clear();
                        shapeAdd.clear();
                        shapeDel.clear();
                        shapeUpdate.clear();
                        deleteAll = shapeMap;
                        break;
                    } else {
                        // Add and update entries are removed only when they equal the delete
                        // message itself, while appends below are matched by their shape.
                        shapeAdd.remove(shapeMap);
                        Iterator<LPResRoomShapeListModel> appendIterator = shapeAppend.iterator();
                        while (appendIterator.hasNext()) {
                            LPResRoomShapeListModel appendShape = appendIterator.next();
                            // Appends for shapes A and B followed by a delete of A leave only B's
                            // append.
                            if (appendShape.shape.equals(shapeMap.shape)) {
                                appendIterator.remove();
                            }
                        }
                        shapeUpdate.remove(shapeMap);
                        shapeDel.add(shapeMap);
                        break;
                    }
                case "shape_update":
                    // Updates carrying no shapes are dropped.
                    if (shapeMap.shapeList != null && shapeMap.shapeList.size() > 0) {
                        shapeUpdate.add(shapeMap);
                        break;
                    } else {
                        break;
                    }
                case "shape_laser":
                    // Every laser message gets the same fixed id and number on its shape and is
                    // then dispatched as an add.
                    shapeMap.shape.id = "laser";
                    shapeMap.shape.number = "laser_shape";
                    shapeAdd.add(shapeMap);
                    break;
            }
        }

        // Dispatched first, so the groups gathered after it in the batch apply to the cleared
        // page.
        if(deleteAll != null){
            receiver.deleteAllShape(deleteAll);
        }
        if (!shapeAppend.isEmpty()) {
            receiver.appendShape(shapeAppend);
        }
        if (!shapeAdd.isEmpty()) {
            receiver.addShape(shapeAdd);
        }
        if (!shapeUpdate.isEmpty()) {
            receiver.updateShape(shapeUpdate);
        }
        if (!shapeDel.isEmpty()) {
            receiver.deleteShape(shapeDel);
        }
    }

    @Override
    public void destroy() {
        LPRxUtils.dispose(clearCacheDisposable);
        LPRxUtils.dispose(shapeListDisposable);
    }

    @Override
    public void requestPageAllShape(String docId, int pageIndex) {
        getLPSDKContext().getRoomServer().requestShapeAll(docId, pageIndex);
    }

    @Override
    public void start() {
        // No observeOn here, so batches are handled on the emitting thread, while clear-cache
        // events arrive on the main thread.
        shapeListDisposable = getLPSDKContext().getRoomServer()
                .getObservableOfShapeList()
                .subscribe(this::handleShapeList);
        clearCacheDisposable = getLPSDKContext().getGlobalVM().getClearCacheSubject()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleClearCache);
    }

    private void handleClearCache(LPMockClearCacheModel message) throws Exception {
        // Passes the clear-cache model itself to the same receiver method that handles empty-id
        // deletes.
        receiver.deleteAllShape(message);
    }

}
