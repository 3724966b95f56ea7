/*
 * Serves the playback SDK's room and chat streams from an engine instead of a network. On first
 * call, each getter builds its stream by wrapping an emitter bound to this server, a model class
 * and a string name, stores it in its field, and returns that same object on every later call.
 * Engine signals reach this object through RoomSignalHandler, which passes them to dispatchMessage
 * and dispatchMessages. The request methods forward straight to the engine.
 */
package app.server;

import io.reactivex.android.schedulers.AndroidSchedulers;

import com.baijiayun.playback.bean.models.LPJsonModel;
import com.baijiayun.playback.bean.models.LPMediaModel;
import com.baijiayun.playback.bean.models.LPMessageModel;
import com.baijiayun.playback.bean.models.LPPresenterChangeModel;
import com.baijiayun.playback.bean.models.LPQuestionPubModel;
import com.baijiayun.playback.bean.models.LPQuestionPullResModel;
import com.baijiayun.playback.bean.models.LPQuestionSendModel;
import com.baijiayun.playback.bean.models.roomresponse.LPMockClearCacheModel;
import com.baijiayun.playback.bean.models.roomresponse.LPResRoomDocListModel;
import com.baijiayun.playback.bean.models.roomresponse.LPResRoomNoticeModel;
import com.baijiayun.playback.bean.models.roomresponse.LPResRoomShapeListModel;
import com.baijiayun.playback.bean.models.roomresponse.LPResRoomUserListModel;
import com.baijiayun.playback.mockserver.ChatServer;
import com.baijiayun.playback.mockserver.RoomServer;
import com.baijiayun.playback.signalanalysisengine.SAEngine;
import com.baijiayun.playback.util.LPFlowable;
import com.baijiayun.playback.util.LPObservable;
import com.baijiayun.playback.util.LPWSResponseEmitter;
import com.baijiayun.playback.util.LPWSResponseEmitterFlowable;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.util.List;

public class MockRoomServer extends RoomSignalHandler implements RoomServer, ChatServer {

    //广播消息的缓存
    public Flowable<LPJsonModel> observableBroadcastCache;
    //广播消息的接收
    public Flowable<LPJsonModel> observableBroadcastReceive;
    //媒体发布
    public Observable<LPMediaModel> observableMedia;
    //媒体重新发布
    public Observable<LPMediaModel> observableMediaRepublish;
    //媒体发布扩展
    public Observable<LPMediaModel> observableMediaExt;
    //主讲人变更
    public Observable<LPPresenterChangeModel> observablePresenterChange;
    //公告消息获取
    public Observable<LPResRoomNoticeModel> observableNoticeChange;
    /**
     * Holds the stream under "notice_res"; observableNoticeChange carries "notice_change" with the
     * same model type.
     */
    public Observable<LPResRoomNoticeModel> observableNotice;
    //清空缓存
    public Flowable<LPMockClearCacheModel> observableMockClearCache;
    /**
     * Companion to observableMockClearCache under "mock_clear_message_only", built and cached the
     * same way.
     */
    public Flowable<LPMockClearCacheModel> observableMockClearMessageOnly;
    //ppt文档列表
    public Flowable<List<LPResRoomDocListModel>> observableDocList;
    //ppt涂鸦列表
    public Flowable<List<LPResRoomShapeListModel>> observableShapeList;
    //用户列表
    public Flowable<List<LPResRoomUserListModel>> observableUserList;
    //聊天消息列表
    public Flowable<List<LPMessageModel>> observableMessageList;
    //提问列表
    public Observable<LPQuestionPullResModel> observableQuestionPullRes;
    //提问发送结果
    public Observable<LPQuestionSendModel> observableQuestionSendRes;
    //获取问答消息
    public Observable<LPQuestionPubModel> observableQuestionPub;

    /**
     * Custom-cast counterparts of the two broadcast fields; both carry LPJsonModel.
     */
    public Flowable<LPJsonModel> observableCustomCastCache;
    public Flowable<LPJsonModel> observableCustomCastReceive;

    /**
     * super stores the engine and registers this object through engine.setOnSignalListener, so
     * building a server is what connects it to the engine's signals.
     */
    public MockRoomServer(SAEngine engine) {
        super(engine);
    }

    //广播消息的缓存
    @Override
    public Flowable<LPJsonModel> getObservableOfBroadcastCache() {
        // The field holds the chain after observeOn, so every caller and subscriber shares one
        // stream and receives items on the Android main thread.
        if (observableBroadcastCache == null) {
            observableBroadcastCache = LPFlowable.create(new LPWSResponseEmitterFlowable<>(this,
                    LPJsonModel.class, "broadcast_cache_res"))
                    .observeOn(AndroidSchedulers.mainThread());
        }
        return observableBroadcastCache;
    }

    //广播消息的接收
    @Override
    public Flowable<LPJsonModel> getObservableOfBroadcastReceive() {
        // Same lazy pattern under "broadcast_receive". It is a separate object from the cache
        // stream, so a caller that wants both must subscribe to each.
        if (observableBroadcastReceive == null) {
            observableBroadcastReceive = LPFlowable.create(new LPWSResponseEmitterFlowable<>(this,
                    LPJsonModel.class, "broadcast_receive"))
                    .observeOn(AndroidSchedulers.mainThread());
        }
        return observableBroadcastReceive;
    }

    @Override
    public Flowable<LPJsonModel> getObservableOfCustomCastCache() {
        if (observableCustomCastCache == null) {
            // Unlike the broadcast streams, the custom-cast streams use Flowable.create with
            // BUFFER, which queues items without bound until requested, and have no
            // observeOn(AndroidSchedulers.mainThread()) step.
            observableCustomCastCache = Flowable.create(new LPWSResponseEmitterFlowable<>(this,
                    LPJsonModel.class, "customcast_cache_res"), BackpressureStrategy.BUFFER);
        }
        return observableCustomCastCache;
    }

    @Override
    public Flowable<LPJsonModel> getObservableOfCustomCastReceive() {
        // Built like the custom-cast cache stream, with BUFFER and without a scheduler switch,
        // under "customcast_receive".
        if (observableCustomCastReceive == null) {
            observableCustomCastReceive = Flowable.create(new LPWSResponseEmitterFlowable<>(this,
                    LPJsonModel.class, "customcast_receive"), BackpressureStrategy.BUFFER);
        }
        return observableCustomCastReceive;
    }

    //ppt列表
    @Override
    public Flowable<List<LPResRoomDocListModel>> getObservableOfDocList() {
        // Per the Flowable type, each item is a whole list of doc models, while the emitter is
        // given only the element class.
        if (observableDocList == null) {
            observableDocList = LPFlowable.create(new LPWSResponseEmitterFlowable<>(this,
                    LPResRoomDocListModel.class, "doc_list"))
                    .observeOn(AndroidSchedulers.mainThread());
        }
        return observableDocList;
    }

    @Override
    public Observable<LPMediaModel> getObservableOfMedia() {
        // LPObservable yields a plain Observable, so the media streams have no backpressure
        // strategy, unlike the Flowable streams in this class.
        if (observableMedia == null) {
            observableMedia = LPObservable.create(new LPWSResponseEmitter<>(this,
                    LPMediaModel.class, "media_publish"));
        }
        return observableMedia;
    }

    @Override
    public Observable<LPMediaModel> getObservableOfMediaExt() {
        // The three media streams share LPMediaModel and differ only in the name given to the
        // emitter.
        if (observableMediaExt == null) {
            observableMediaExt = LPObservable.create(new LPWSResponseEmitter<>(this,
                    LPMediaModel.class, "media_publish_ext"));
        }
        return observableMediaExt;
    }

    @Override
    public Observable<LPMediaModel> getObservableOfMediaRepublish() {
        if (observableMediaRepublish == null) {
            // A separate cached object from observableMedia, so subscribing to one does not
            // subscribe to the other.
            observableMediaRepublish = LPObservable.create(new LPWSResponseEmitter<>(this,
                    LPMediaModel.class, "media_republish"));
        }
        return observableMediaRepublish;
    }

    //聊天消息列表
    @Override
    public Flowable<List<LPMessageModel>> getObservableOfMessageList() {
        // Message lists arrive on the main thread. PlaybackContext returns this same object from
        // getChatServer, so chat and room callers share these cached streams.
        if (observableMessageList == null) {
            observableMessageList = LPFlowable.create(new LPWSResponseEmitterFlowable<>(this,
                    LPMessageModel.class, "message_list"))
                    .observeOn(AndroidSchedulers.mainThread());
        }
        return observableMessageList;
    }

    //清空缓存
    @Override
    public Flowable<LPMockClearCacheModel> getObservableOfMockClearCache() {
        if (observableMockClearCache == null) {
            // Unlike the other LPFlowable streams, the two clear-cache streams have no
            // observeOn(AndroidSchedulers.mainThread()) step added.
            observableMockClearCache = LPFlowable.create(new LPWSResponseEmitterFlowable<>(this,
                    LPMockClearCacheModel.class, "mock_clear_cache"));
        }
        return observableMockClearCache;
    }

    //只清空聊天消息
    @Override
    public Flowable<LPMockClearCacheModel> getObservableOfMockClearMessageOnly() {
        if (observableMockClearMessageOnly == null) {
            observableMockClearMessageOnly = LPFlowable.create(new LPWSResponseEmitterFlowable<>(this,
                    LPMockClearCacheModel.class, "mock_clear_message_only"));
        }
        return observableMockClearMessageOnly;
    }

    //公告消息
    @Override
    public Observable<LPResRoomNoticeModel> getObservableOfNotice() {
        if (observableNotice == null) {
            // The notice streams move delivery to the scheduler from AndroidSchedulers.mainThread() with
            // observeOn. The media, presenter and question streams switch no scheduler here.
            observableNotice = LPObservable.create(new LPWSResponseEmitter<>(this,
                    LPResRoomNoticeModel.class, "notice_res"))
                    .observeOn(AndroidSchedulers.mainThread());
        }
        return observableNotice;
    }

    //公告变更
    @Override
    public Observable<LPResRoomNoticeModel> getObservableOfNoticeChange() {
        if (observableNoticeChange == null) {
            // Cached apart from observableNotice even though both emit LPResRoomNoticeModel, so
            // subscribers choose by getter which of the two streams they receive.
            observableNoticeChange = LPObservable.create(new LPWSResponseEmitter<>(this,
                    LPResRoomNoticeModel.class, "notice_change"))
                    .observeOn(AndroidSchedulers.mainThread());
        }
        return observableNoticeChange;
    }

    //主讲人变更
    @Override
    public Observable<LPPresenterChangeModel> getObservableOfPresenterChange() {
        if (observablePresenterChange == null) {
            observablePresenterChange = LPObservable.create(new LPWSResponseEmitter<>(this,
                    LPPresenterChangeModel.class, "presenter_change"));
        }
        return observablePresenterChange;
    }

    //获取问答消息
    @Override
    public Observable<LPQuestionPubModel> getObservableOfQuestionPub() {
        if (observableQuestionPub == null) {
            observableQuestionPub = LPObservable.create(new LPWSResponseEmitter<>(this,
                    LPQuestionPubModel.class, "question_pub"));
        }
        return observableQuestionPub;
    }

    //获取提问列表
    @Override
    public Observable<LPQuestionPullResModel> getObservableOfQuestionPullRes() {
        if (observableQuestionPullRes == null) {
            // The three question streams share no state; each is built under its own name with its
            // own model class.
            observableQuestionPullRes = LPObservable.create(new LPWSResponseEmitter<>(this,
                    LPQuestionPullResModel.class, "question_pull_res"));
        }
        return observableQuestionPullRes;
    }

    //提问发送结果
    @Override
    public Observable<LPQuestionSendModel> getObservableOfQuestionSendRes() {
        if (observableQuestionSendRes == null) {
            observableQuestionSendRes = LPObservable.create(new LPWSResponseEmitter<>(this,
                    LPQuestionSendModel.class, "question_send_res"));
        }
        return observableQuestionSendRes;
    }

    //ppt白板列表
    @Override
    public Flowable<List<LPResRoomShapeListModel>> getObservableOfShapeList() {
        if (observableShapeList == null) {
            // Same lazy main-thread pattern as the doc list, under "shape_list".
            observableShapeList = LPFlowable.create(new LPWSResponseEmitterFlowable<>(this,
                    LPResRoomShapeListModel.class, "shape_list"))
                    .observeOn(AndroidSchedulers.mainThread());
        }
        return observableShapeList;
    }

    //参与用户的列表
    @Override
    public Flowable<List<LPResRoomUserListModel>> getObservableOfUserList() {
        if (observableUserList == null) {
            // This is the last of the four list streams (doc, shape, message and user) that
            // deliver on the main thread.
            observableUserList = LPFlowable.create(new LPWSResponseEmitterFlowable<>(this,
                    LPResRoomUserListModel.class, "user_list"))
                    .observeOn(AndroidSchedulers.mainThread());
        }
        return observableUserList;
    }

    //请求公告信息
    @Override
    public void requestNotice() {
        // The engine call runs on the caller's thread, because this class adds no scheduling to
        // requests.
        getEngine().requestNotice();
    }

    //请求白板数据
    @Override
    public void requestShapeAll(String docId, int page) {
        // Both arguments reach the engine unchanged, and this class keeps no record of the
        // request.
        getEngine().requestShapeAll(docId, page);
    }

    //请求更多用户
    @Override
    public void requestUserMore(int page) {
        getEngine().requestUserMore();
    }
}
