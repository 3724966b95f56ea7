/*
 * Links a document-list view model to a slide fragment. start subscribes to document-list changes
 * and page-index changes, each buffered and observed on the main thread, and passes them to the
 * fragment; stop, which destroy calls, disposes both subscriptions. Each start stores fresh
 * disposables for stop to release.
 */
package app.playback.interaction;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import com.baijiayun.playback.context.LPSDKContext;
import com.baijiayun.playback.ppt.animppt.LPAnimChangeModel;
import com.baijiayun.playback.util.LPRxUtils;
import com.baijiayun.playback.viewmodel.DocListVM;
import com.baijiayun.playback.viewmodel.PPTVM;

import java.util.List;

public class PPTVMImpl extends BaseVM implements PPTVM {

    public Disposable docPageDisposable;
    public Disposable docListDisposable;

    public DocListVM docListVM;
    public LPPPTFragmentInterface pptFragment;


    public PPTVMImpl(LPPPTFragmentInterface pptFragment, LPSDKContext lpsdkContext, DocListVM docListVM) {
        super(lpsdkContext);
        this.docListVM = docListVM;
        this.pptFragment = pptFragment;
    }

    private void handleDocList(List models) throws Exception {
        // Read once into a local so the null check and the call use the same reference.
        LPPPTFragmentInterface pptFragment = this.pptFragment;
        if (pptFragment != null) {
            pptFragment.initDocList(models);
        }
    }

    @Override
    public void destroy() {
        stop();
    }

    @Override
    public void start() {
        // Up to 1000 pending lists are buffered while the main thread catches up; an overflow or
        // upstream error reaches the empty error handler and ends this subscription quietly.
        docListDisposable = docListVM.getObservableOfDocListChanged()
                .onBackpressureBuffer(1000)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleDocList, e -> {
                });
        docPageDisposable = docListVM.getObservableOfDocPageIndex()
                .onBackpressureBuffer(1000)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleAnimChange);
    }

    @Override
    public void stop() {
        LPRxUtils.dispose(docListDisposable);
        LPRxUtils.dispose(docPageDisposable);
    }

    private void handleAnimChange(LPAnimChangeModel model) throws Exception {
        if (pptFragment != null) {
            // The maximum page is set only when there is no current user or the user is neither
            // teacher nor assistant; the page itself is updated for everyone.
            if (getLPSDKContext().getCurrentUser() == null || !getLPSDKContext().isTeacherOrAssistant()) {
                pptFragment.setMaxPage(model.page);
            }
            pptFragment.updatePage(model, false);
        }
    }

}
