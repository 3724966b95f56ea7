package app.playback.interaction;

import android.text.TextUtils;

import com.baijiayun.playback.bean.models.LPJsonModel;
import com.baijiayun.playback.bean.models.LPSpeakInviteModel;
import com.baijiayun.playback.bean.models.imodels.IAnnouncementModel;
import com.baijiayun.playback.bean.models.roomresponse.LPMockClearCacheModel;
import com.baijiayun.playback.bean.models.roomresponse.LPResRoomModel;
import com.baijiayun.playback.bean.models.roomresponse.LPResRoomNoticeModel;
import com.baijiayun.playback.context.LPSDKContext;

/**
 * Fans room-server broadcasts out to one subject per topic. Every subscription is held in
 * disposables, so release() ends them all at once.
 */
public class RoomBroadcastVM extends BaseVM {

    public i.a.f1.e_2<IAnnouncementModel> announcementSubject;
    public i.a.f1.e_2<LPMockClearCacheModel> clearCacheSubject;
    public i.a.f1.e_2<LPResRoomModel> roomSubject;
    public i.a.f1.e_2<Boolean> muteSubject;
    public i.a.f1.e_2<LPJsonModel> jsonSubject;
    public i.a.f1.e_2<Void> resetSubject;
    public i.a.f1.e_2<Void> refreshSubject;
    public i.a.f1.e_2<Boolean> shareDesktopSubject;
    public i.a.f1.e_2<Boolean> playMediaSubject;
    public i.a.f1.e_2<LPSpeakInviteModel> speakInviteSubject;
    public i.a.f1.e_2<Void> closeSubject;

    public i.a.u0.b disposables;

    public RoomBroadcastVM(LPSDKContext lpsdkContext) {
        super(lpsdkContext);
        // disposables must exist before initSubjects(), which adds every subscription to it.
        disposables = new i.a.u0.b();
        initSubjects();
    }

    /**
     * Only the "share_desktop" and "play_media" keys emit; other keys are ignored. A value that
     * fails to parse is logged, and nothing is emitted for that message.
     */
    private void handleBroadcastJson(LPJsonModel lpJsonModel) throws Exception {
        String key = lpJsonModel.data.H("key").u();
        if ("share_desktop".equals(key)) {
            try {
                boolean isSharing = lpJsonModel.data.H("value").p().H("sharing").d();
                shareDesktopSubject.onNext(isSharing);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if ("play_media".equals(key)) {
            try {
                boolean isPlaying = lpJsonModel.data.H("value").p().H("playing").d();
                playMediaSubject.onNext(isPlaying);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Cached messages are filtered more strictly than live ones: a "play_media" entry whose value
     * is an empty string is dropped before any object parse.
     */
    private void handlePlayMediaCache(LPJsonModel lpJsonModel) throws Exception {
        String key = lpJsonModel.data.H("key").u();
        if ("play_media".equals(key)) {
            try {
                // an empty string value carries no play state
                if (TextUtils.isEmpty(lpJsonModel.data.H("value").u())) {
                    return;
                }
            } catch (Exception e) {
                // value is not a plain string; parse it as an object below
            }
            try {
                boolean isPlaying = lpJsonModel.data.H("value").p().H("playing").d();
                playMediaSubject.onNext(isPlaying);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void forwardCustomCast(LPJsonModel lpJsonModel) throws Exception {
        jsonSubject.onNext(lpJsonModel);
    }

    public i.a.f1.e_2<LPMockClearCacheModel> getClearCacheSubject() {
        return clearCacheSubject;
    }

    public void release() {
        disposeSubjects();
    }

    /**
     * Subjects are created before the subscriptions below, because any handler may call onNext on
     * them as soon as a message arrives.
     */
    public void initSubjects() {
        announcementSubject = i.a.f1.e_2.i();
        clearCacheSubject = i.a.f1.e_2.i();
        muteSubject = i.a.f1.e_2.i();
        jsonSubject = i.a.f1.e_2.i();
        resetSubject = i.a.f1.e_2.i();
        refreshSubject = i.a.f1.e_2.i();
        shareDesktopSubject = i.a.f1.e_2.i();
        playMediaSubject = i.a.f1.e_2.i();
        speakInviteSubject = i.a.f1.e_2.i();
        closeSubject = i.a.f1.e_2.i();
        roomSubject = i.a.f1.e_2.i();

        disposables.b(getLPSDKContext().getRoomServer().getObservableOfBroadcastReceive()
                .g6(this::handleBroadcastJson, Throwable::printStackTrace)
        );

        disposables.b(getLPSDKContext().getRoomServer().getObservableOfBroadcastCache()
                .f6(lpJsonModel -> handlePlayMediaCache(lpJsonModel))
        );

        // Notice changes and initial notices are merged into one handler, so both reach
        // announcementSubject.
        disposables.b(getLPSDKContext().getRoomServer().getObservableOfNoticeChange()
                .mergeWith(getLPSDKContext().getRoomServer().getObservableOfNotice())
                .subscribeOn(i.a.e1.b.d())
                .observeOn(i.a.e1.b.d())
                .subscribe(this::handleNotice)
        );

        disposables.b(getLPSDKContext().getRoomServer().getObservableOfMockClearCache().p4().f6(lpMockClearCacheModel -> {
            handleClearCache(lpMockClearCacheModel);
        }));

        // Cached custom casts and live custom casts both end up on jsonSubject as raw models.
        disposables.b(getLPSDKContext().getRoomServer().getObservableOfCustomCastCache()
                .j4(getLPSDKContext().getRoomServer().getObservableOfCustomCastReceive())
                .l4(i.a.s0.d.a_2.c())
                .f6(this::forwardCustomCast));

    }

    /**
     * Subscriptions are disposed first, so no handler emits into a subject after it has completed.
     */
    public final void disposeSubjects() {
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

    public i.a.f1.e_2<LPJsonModel> getJsonSubject() {
        return jsonSubject;
    }

    public i.a.f1.e_2<Boolean> getPlayMediaSubject() {
        return playMediaSubject;
    }

    private void handleClearCache(LPMockClearCacheModel message) throws Exception{
        clearCacheSubject.onNext(message);
    }

    private void handleNotice(LPResRoomNoticeModel model) throws Exception{
        announcementSubject.onNext(model);
    }

}
