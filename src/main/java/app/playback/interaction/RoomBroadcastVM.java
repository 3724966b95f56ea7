/*
 * Turns room-server broadcast streams into per-topic subjects. Live and cached broadcasts yield
 * desktop-sharing and media-playing flags, notices become announcements, clear-cache events are
 * re-emitted on clearCacheSubject, and custom casts are forwarded as raw JSON on the main thread.
 * The constructor creates the CompositeDisposable before initSubjects, which creates every subject
 * before subscribing, because the handlers call onNext on those subjects. release disposes all
 * upstream subscriptions and then completes every subject, ending downstream subscribers. The
 * room, mute, reset, refresh, speak-invite and close subjects are created and completed but never
 * emitted on here.
 */
package app.playback.interaction;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import android.text.TextUtils;

import io.reactivex.Observable;

import com.baijiayun.playback.bean.models.LPJsonModel;
import com.baijiayun.playback.bean.models.LPSpeakInviteModel;
import com.baijiayun.playback.bean.models.imodels.IAnnouncementModel;
import com.baijiayun.playback.bean.models.roomresponse.LPMockClearCacheModel;
import com.baijiayun.playback.bean.models.roomresponse.LPResRoomModel;
import com.baijiayun.playback.bean.models.roomresponse.LPResRoomNoticeModel;
import com.baijiayun.playback.context.LPSDKContext;

public class RoomBroadcastVM extends BaseVM {

    public PublishSubject<IAnnouncementModel> announcementSubject;
    public PublishSubject<LPMockClearCacheModel> clearCacheSubject;
    public PublishSubject<LPResRoomModel> roomSubject;
    public PublishSubject<Boolean> muteSubject;
    public PublishSubject<LPJsonModel> jsonSubject;
    public PublishSubject<Void> resetSubject;
    public PublishSubject<Void> refreshSubject;
    public PublishSubject<Boolean> shareDesktopSubject;
    public PublishSubject<Boolean> playMediaSubject;
    public PublishSubject<LPSpeakInviteModel> speakInviteSubject;
    public PublishSubject<Void> closeSubject;

    public CompositeDisposable disposables;

    public RoomBroadcastVM(LPSDKContext lpsdkContext) {
        super(lpsdkContext);
        // Has to exist before initSubjects adds its subscriptions to it.
        disposables = new CompositeDisposable();
        initSubjects();
    }

    private void handleBroadcastJson(LPJsonModel lpJsonModel) throws Exception {
        // A broadcast without a string "key" throws here, outside the try blocks, so it reaches
        // the printStackTrace error handler and ends the live broadcast subscription.
        String key = lpJsonModel.data.get("key").getAsString();
        if ("share_desktop".equals(key)) {
            // Failures while reading "value" are caught locally, so one malformed broadcast is
            // only logged and the subscription keeps running.
            try {
                boolean isSharing = lpJsonModel.data.get("value").getAsJsonObject().get("sharing").getAsBoolean();
                shareDesktopSubject.onNext(isSharing);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if ("play_media".equals(key)) {
            try {
                boolean isPlaying = lpJsonModel.data.get("value").getAsJsonObject().get("playing").getAsBoolean();
                playMediaSubject.onNext(isPlaying);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void handlePlayMediaCache(LPJsonModel lpJsonModel) throws Exception {
        String key = lpJsonModel.data.get("key").getAsString();
        if ("play_media".equals(key)) {
            try {
                // an empty string value carries no play state
                if (TextUtils.isEmpty(lpJsonModel.data.get("value").getAsString())) {
                    return;
                }
            } catch (Exception e) {
                // value is not a plain string; parse it as an object below
            }
            try {
                // A value of {"playing": true} emits true; a non-empty plain string fails here and
                // is only logged.
                boolean isPlaying = lpJsonModel.data.get("value").getAsJsonObject().get("playing").getAsBoolean();
                playMediaSubject.onNext(isPlaying);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void forwardCustomCast(LPJsonModel lpJsonModel) throws Exception {
        jsonSubject.onNext(lpJsonModel);
    }

    /**
     * Returns the same subject as getObservableOfMockClearCache, typed as a subject so callers can
     * also emit on it.
     */
    public PublishSubject<LPMockClearCacheModel> getClearCacheSubject() {
        return clearCacheSubject;
    }

    public Observable<LPMockClearCacheModel> getObservableOfMockClearCache() {
        return clearCacheSubject;
    }

    public void release() {
        disposeSubjects();
    }

    public void initSubjects() {
        announcementSubject = PublishSubject.create();
        clearCacheSubject = PublishSubject.create();
        muteSubject = PublishSubject.create();
        jsonSubject = PublishSubject.create();
        resetSubject = PublishSubject.create();
        refreshSubject = PublishSubject.create();
        shareDesktopSubject = PublishSubject.create();
        playMediaSubject = PublishSubject.create();
        speakInviteSubject = PublishSubject.create();
        closeSubject = PublishSubject.create();
        roomSubject = PublishSubject.create();

        // No scheduler is set, so handleBroadcastJson runs on the thread the room server emits on.
        disposables.add(getLPSDKContext().getRoomServer().getObservableOfBroadcastReceive()
                .subscribe(this::handleBroadcastJson, Throwable::printStackTrace)
        );

        disposables.add(getLPSDKContext().getRoomServer().getObservableOfBroadcastCache()
                .subscribe(lpJsonModel -> handlePlayMediaCache(lpJsonModel), Throwable::printStackTrace)
        );

        // Notice changes and notices are merged and both subscribed and observed on an io thread,
        // so announcements reach subscribers off the main thread.
        disposables.add(getLPSDKContext().getRoomServer().getObservableOfNoticeChange()
                .mergeWith(getLPSDKContext().getRoomServer().getObservableOfNotice())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(this::handleNotice)
        );

        // Buffered without a size limit, so clear-cache events are held rather than dropped when
        // downstream lags.
        disposables.add(getLPSDKContext().getRoomServer().getObservableOfMockClearCache().onBackpressureBuffer().subscribe(lpMockClearCacheModel -> {
            handleClearCache(lpMockClearCacheModel);
        }));

        // Cached custom casts are merged with live ones and all are delivered on the main thread.
        disposables.add(getLPSDKContext().getRoomServer().getObservableOfCustomCastCache()
                .mergeWith(getLPSDKContext().getRoomServer().getObservableOfCustomCastReceive())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::forwardCustomCast));

    }

    public final void disposeSubjects() {
        // Upstream subscriptions are disposed first, so the handlers stop before their subjects
        // are completed.
        disposables.dispose();
        announcementSubject.onComplete();
        clearCacheSubject.onComplete();
        roomSubject.onComplete();
        muteSubject.onComplete();
        jsonSubject.onComplete();
        resetSubject.onComplete();
        refreshSubject.onComplete();
        playMediaSubject.onComplete();
        shareDesktopSubject.onComplete();
        speakInviteSubject.onComplete();
        closeSubject.onComplete();
    }

    public PublishSubject<LPJsonModel> getJsonSubject() {
        return jsonSubject;
    }

    public PublishSubject<Boolean> getPlayMediaSubject() {
        return playMediaSubject;
    }

    private void handleClearCache(LPMockClearCacheModel message) throws Exception{
        clearCacheSubject.onNext(message);
    }

    private void handleNotice(LPResRoomNoticeModel model) throws Exception{
        announcementSubject.onNext(model);
    }

}
