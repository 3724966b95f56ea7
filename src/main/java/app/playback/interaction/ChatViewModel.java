/*
 * Keeps the chat history for playback as a bounded in-memory list and republishes it to observers.
 * The constructor creates the subject and parser before subscribing, so message batches from the
 * room server can be parsed and emitted as soon as they arrive. Each batch is appended, trimmed
 * from the oldest end down to poolSize, and then the whole list is emitted through messageSubject.
 * Clear-cache events from two sources empty the list on the Android main thread and emit it again.
 * destroy completes the subject, disposes both subscriptions and clears the list.
 */
package app.playback.interaction;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.disposables.Disposable;
import io.reactivex.BackpressureStrategy;

import com.baijiayun.playback.bean.models.LPExpressionModel;
import com.baijiayun.playback.bean.models.LPMessageModel;
import com.baijiayun.playback.bean.models.imodels.IMessageModel;
import com.baijiayun.playback.bean.models.roomresponse.LPMockClearCacheModel;
import com.baijiayun.playback.context.LPSDKContext;
import com.baijiayun.playback.util.LPChatMessageParser;
import com.baijiayun.playback.util.LPRxUtils;
import com.baijiayun.playback.viewmodel.ChatVM;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ChatViewModel extends BaseVM implements ChatVM {

    /**
     * Upper bound on retained messages. setMessagePoolSize clamps later values into 100..1000, but
     * this default of 500 applies until it is called.
     */
    public int poolSize = 500;
    public ArrayList<IMessageModel> messages = new ArrayList<>();
    public LPChatMessageParser parser;
    public PublishSubject<List<IMessageModel>> messageSubject;
    public Disposable clearDisposable;
    public Disposable messageDisposable;

    public ChatViewModel(LPSDKContext context) {
        super(context);
        initSubjects();
        subscribe();
    }

    /**
     * Private-chat messages skip parsing but are still appended. The value emitted is the live
     * list itself, so observers holding it also see later appends and clears.
     */
    private void onMessagesReceived(List<LPMessageModel> messages) throws Exception {
        for (LPMessageModel message : messages) {
            if (message.isPrivateChat()) continue;
            message.parse(parser);
        }
        this.messages.addAll(messages);
        trimMessages();
        messageSubject.onNext(this.messages);
    }

    public final void initSubjects() {
        messageSubject = PublishSubject.create();
        parser = new LPChatMessageParser();
    }

    public final void subscribe() {
        messageDisposable = getLPSDKContext().getRoomServer().getObservableOfMessageList()
                .subscribe(this::onMessagesReceived);
        // The clear-cache stream is converted to a Flowable with LATEST backpressure so it can be
        // merged with the clear-messages-only stream. Both feed onMockClear on the main thread.
        clearDisposable = getLPSDKContext().getGlobalVM()
                .getObservableOfMockClearCache()
                .toFlowable(BackpressureStrategy.LATEST)
                .mergeWith(getLPSDKContext().getRoomServer().getObservableOfMockClearMessageOnly())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onMockClear);
    }

    /**
     * Removes index 0 repeatedly until the size equals poolSize. For example, 520 messages with
     * poolSize 500 removes twenty of the oldest. Returns whether anything was dropped.
     */
    public final boolean trimMessages() {
        if (messages.size() <= poolSize) {
            return false;
        }
        for (int i = messages.size() - poolSize; i > 0; i--) {
            messages.remove(0);
        }
        return true;
    }

    @Override
    public void destroy() {
        disposeAll();
        messages.clear();
    }

    public final void disposeAll() {
        messageSubject.onComplete();

        LPRxUtils.dispose(messageDisposable);
        LPRxUtils.dispose(clearDisposable);
    }

    @Override
    public HashMap<String, String> getExpressions() {
        return parser.getHmEmojiServer();
    }

    @Override
    public IMessageModel getMessage(int index) {
        // An out-of-range index yields null instead of throwing.
        if (index < 0 || index >= messages.size()) return null;
        return messages.get(index);
    }

    @Override
    public int getMessageCount() {
        return messages.size();
    }

    @Override
    public Observable<List<IMessageModel>> getObservableOfNotifyDataChange() {
        return messageSubject;
    }

    @Override
    public void setExpressions(List<LPExpressionModel> expressions) {
        if (parser != null) parser.setExpressions(expressions);
    }

    @Override
    public void setMessagePoolSize(int poolSize) {
        // Clamps the value, so 50 becomes 100 and 2000 becomes 1000. Messages already held are
        // trimmed only when the next batch arrives.
        this.poolSize = Math.max(100, Math.min(poolSize, 1000));
    }

    private void onMockClear(LPMockClearCacheModel model) throws Exception {
        messages.clear();
        messageSubject.onNext(messages);
    }
}
