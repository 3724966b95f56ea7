/*
 * Relays playback room events for answers, quizzes and questions to the UI as RxJava subjects.
 * start() creates the subjects and subscribes to the room server's websocket and question streams,
 * moving every event to the Android main thread. Answer and quiz events pass only while the room
 * listener enables quiz and answer playback, and are then re-emitted unchanged. Question events
 * edit one shared questionList, which is kept sorted by numeric id, and each change emits that
 * same list instance on a BehaviorSubject. destroy() disposes every subscription made in start().
 */
package app.playback.interaction;

import io.reactivex.disposables.Disposable;

import com.baijiayun.playback.bean.models.LPAnswerEndModel;
import com.baijiayun.playback.bean.models.LPAnswerModel;
import com.baijiayun.playback.bean.models.LPJsonModel;
import com.baijiayun.playback.bean.models.LPQuestionPubModel;
import com.baijiayun.playback.bean.models.LPQuestionPullListItem;
import com.baijiayun.playback.bean.models.LPQuestionPullResItem;
import com.baijiayun.playback.bean.models.LPQuestionPullResModel;
import com.baijiayun.playback.bean.models.LPQuestionSendModel;
import com.baijiayun.playback.bean.models.roomresponse.LPMockClearCacheModel;
import com.baijiayun.playback.context.LPSDKContext;
import com.baijiayun.playback.mockserver.LPWSServer;
import com.baijiayun.playback.util.LPObservable;
import com.baijiayun.playback.util.LPRxUtils;
import com.baijiayun.playback.util.LPWSResponseEmitter;
import com.baijiayun.playback.viewmodel.ToolBoxVM;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class InteractionToolBoxVM extends BaseVM implements ToolBoxVM {
    public CompositeDisposable compositeDisposable;
    public PublishSubject<LPAnswerModel> answerStartSubject;
    public PublishSubject<LPAnswerEndModel> answerEndSubject;
    public PublishSubject<LPJsonModel> quizStartSubject;
    public PublishSubject<LPJsonModel> quizEndSubject;
    /**
     * A BehaviorSubject replays the last emitted list to new subscribers, so a late screen still
     * sees the current questions.
     */
    public BehaviorSubject<List<LPQuestionPullResItem>> questionQueueSubject;

    /**
     * Changed only from handlers that run on the main thread after observeOn, so access to it
     * stays on one thread.
     */
    public List<LPQuestionPullResItem> questionList = new ArrayList<>();

    public InteractionToolBoxVM(LPSDKContext lpsdkContext) {
        super(lpsdkContext);
        // Subjects exist only after start(), so the getters return null until this call has run.
        start();
    }

    /**
     * The answerModel argument is ignored. The room listener flag is read again for each event, so
     * switching it takes effect at once.
     */
    private boolean isAnswerStartEnabled(LPAnswerModel answerModel) throws Exception {
        return getLPSdkContext().getRoomListener().enablePlaybackQuizAndAnswer();
    }

    private void emitAnswerStart(LPAnswerModel answerModel) throws Exception {
        answerStartSubject.onNext(answerModel);
    }

    private void emitQuizEnd(LPJsonModel q) throws Exception {
        quizEndSubject.onNext(q);
    }

    private boolean isAnswerEndEnabled(LPAnswerEndModel answerEndModel) throws Exception {
        return getLPSdkContext().getRoomListener().enablePlaybackQuizAndAnswer();
    }

    private void emitAnswerEnd(LPAnswerEndModel answerEndModel) throws Exception {
        answerEndSubject.onNext(answerEndModel);
    }

    private boolean isQuizEnabled(LPJsonModel q) throws Exception {
        return getLPSdkContext().getRoomListener().enablePlaybackQuizAndAnswer();
    }

    private void emitQuizStart(LPJsonModel q) throws Exception {
        quizStartSubject.onNext(q);
    }

    /**
     * Empties the list without emitting, so subscribers keep the old list until the next question
     * event arrives.
     */
    private void clearQuestions(LPMockClearCacheModel lpMockClearCacheModel) throws Exception {
        questionList.clear();
    }

    private boolean isQuestionEnabled(LPQuestionPullResModel model) throws Exception {
        return getLPSdkContext().getRoomListener().enablePlaybackQuestionAnswer();
    }

    private void onQuestionPullRes(LPQuestionPullResModel model) throws Exception {
        if (model.list == null || model.list.isEmpty()) {
            return;
        }
        for (LPQuestionPullResItem item : model.list) {
            // Only items with the lowest status bit set are queued. Status 3 is added; status 2 is
            // dropped.
            if ((item.status & 1) > 0) {
                questionList.add(item);
            }
        }

        // Ids must parse as int or the sort throws. Numeric order puts "9" before "10", which
        // string order would not.
        Collections.sort(questionList, (item1, item2) -> Integer.parseInt(item1.id) - Integer.parseInt(item2.id));
        questionQueueSubject.onNext(questionList);
    }

    private void onQuestionSent(LPQuestionSendModel model) throws Exception {
        LPQuestionPullResItem itemNewQuestion = new LPQuestionPullResItem();
        itemNewQuestion.id = model.id;
        itemNewQuestion.status = model.status;
        LPQuestionPullListItem itemQuest = new LPQuestionPullListItem();
        itemQuest.content = model.content;
        itemQuest.from = model.from;
        itemQuest.time = model.time;
        List<LPQuestionPullListItem> quizList = new ArrayList<>();
        quizList.add(itemQuest);
        itemNewQuestion.itemList = quizList;
        questionList.add(itemNewQuestion);

        Collections.sort(questionList, (item1, item2) -> Integer.parseInt(item1.id) - Integer.parseInt(item2.id));
        questionQueueSubject.onNext(questionList);
    }

    private void onQuestionPublished(LPQuestionPubModel model) throws Exception {
        LPQuestionPullResItem oldItem = null;
        Iterator<LPQuestionPullResItem> it = questionList.iterator();
        while (it.hasNext()) {
            LPQuestionPullResItem item = it.next();
            if (model.id.equals(item.id)) {
                oldItem = item;
                // Breaking right after the removal keeps the iterator from being advanced over the
                // changed list.
                questionList.remove(oldItem);
                break;
            }
        }

        LPQuestionPullResItem item = new LPQuestionPullResItem();
        item.id = model.id;
        item.status = model.status;
        // New content replaces the old entries. Without new content, the previous item's entries
        // are kept, or an empty list if the id was unknown.
        if (model.content != null && !model.content.isEmpty()) {
            item.itemList = model.content;
        } else {
            item.itemList = oldItem != null ? oldItem.itemList : new ArrayList<>();
        }

        // A publish without the lowest status bit only removes the old item, and no list is
        // emitted for that change.
        if ((item.status & 1) > 0) {
            questionList.add(item);
            Collections.sort(questionList, (itemCompare1, itemCompare2) -> Integer.parseInt(itemCompare1.id) - Integer.parseInt(itemCompare2.id));
            questionQueueSubject.onNext(questionList);
        }
    }

    @Override
    public void destroy() {
        // Subscribers to the answer-start stream get onComplete. The other subjects stay open but
        // stop getting events once the upstream subscriptions are disposed.
        answerStartSubject.onComplete();
        LPRxUtils.dispose(compositeDisposable);
    }

    @Override
    public Observable<LPAnswerEndModel> getObservableOfAnswerEnd() {
        return answerEndSubject;
    }

    @Override
    public Observable<LPAnswerModel> getObservableOfAnswerStart() {
        return answerStartSubject;
    }

    @Override
    public Observable<List<LPQuestionPullResItem>> getObservableOfQuestionQueue() {
        return questionQueueSubject;
    }

    @Override
    public Observable<LPJsonModel> getObservableOfQuizEnd() {
        return quizEndSubject;
    }

    @Override
    public Observable<LPJsonModel> getObservableOfQuizStart() {
        return quizStartSubject;
    }

    @Override
    public void start() {
        compositeDisposable = new CompositeDisposable();
        answerStartSubject = PublishSubject.create();
        answerEndSubject = PublishSubject.create();
        quizStartSubject = PublishSubject.create();
        quizEndSubject = PublishSubject.create();
        // Subjects are created before any subscription below, so no event can arrive at a null
        // subject.
        questionQueueSubject = BehaviorSubject.create();

        // The room server must be an LPWSServer, or this cast throws. Each emitter turns one named
        // websocket message type into typed models.
        Observable<LPAnswerModel> answerStartObservable = LPObservable.create(new LPWSResponseEmitter<>((LPWSServer) getLPSdkContext().getRoomServer(), LPAnswerModel.class, "answer_start"));
        Observable<LPAnswerEndModel> answerEndObservable = LPObservable.create(new LPWSResponseEmitter<>((LPWSServer) getLPSdkContext().getRoomServer(), LPAnswerEndModel.class, "answer_end"));
        Observable<LPJsonModel> quizStartObservable = LPObservable.create(new LPWSResponseEmitter<>((LPWSServer) getLPSdkContext().getRoomServer(), LPJsonModel.class, "quiz_start"));
        Observable<LPJsonModel> quizEndObservable = LPObservable.create(new LPWSResponseEmitter<>((LPWSServer) getLPSdkContext().getRoomServer(), LPJsonModel.class, "quiz_end"));

        compositeDisposable.add(answerStartObservable.observeOn(AndroidSchedulers.mainThread()).filter(this::isAnswerStartEnabled).subscribe(this::emitAnswerStart));
        compositeDisposable.add(answerEndObservable.observeOn(AndroidSchedulers.mainThread()).filter(this::isAnswerEndEnabled).subscribe(this::emitAnswerEnd));
        // Quiz start and quiz end share one predicate, so both follow the same room listener flag.
        Predicate<LPJsonModel> lpJsonModelPredicate = this::isQuizEnabled;
        compositeDisposable.add(quizStartObservable.observeOn(AndroidSchedulers.mainThread()).filter(lpJsonModelPredicate).subscribe(this::emitQuizStart));
        compositeDisposable.add(quizEndObservable.observeOn(AndroidSchedulers.mainThread()).filter(lpJsonModelPredicate).subscribe(this::emitQuizEnd));

        // With LATEST backpressure, a backlog of clear-cache events collapses to the newest one.
        // That is enough, since each one only empties the list.
        compositeDisposable.add(getLPSdkContext().getGlobalVM().getObservableOfMockClearCache().toFlowable(BackpressureStrategy.LATEST).observeOn(AndroidSchedulers.mainThread()).subscribe(this::clearQuestions));

        compositeDisposable.add(getLPSdkContext().getRoomServer().getObservableOfQuestionPullRes().observeOn(AndroidSchedulers.mainThread()).filter(this::isQuestionEnabled).subscribe(this::onQuestionPullRes));
        // Publish updates have no enable filter. onQuestionPublished applies its own status check.
        compositeDisposable.add(getLPSdkContext().getRoomServer().getObservableOfQuestionPub().observeOn(AndroidSchedulers.mainThread()).subscribe(this::onQuestionPublished));
        compositeDisposable.add(getLPSdkContext().getRoomServer().getObservableOfQuestionSendRes().observeOn(AndroidSchedulers.mainThread()).filter(item -> (item.status & 1) > 0).subscribe(this::onQuestionSent));
    }
}
