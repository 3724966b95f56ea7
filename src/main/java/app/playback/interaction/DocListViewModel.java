/*
 * Turns batches of document-list messages from the room server into tasks for a DocUpdateWorker,
 * which builds the page list and current-page position that this class exposes. The owner and the
 * worker share two LPKVOSubject holders, one for the page list and one for the animated-page
 * position. Getters read their current values, and the Flowables report changes to them. The
 * constructor creates both holders before the worker, so the worker writes into them, and only
 * then subscribes. destroy stops the worker thread and disposes the subscription.
 */
package app.playback.interaction;

import io.reactivex.disposables.Disposable;

import com.baijiayun.playback.bean.models.roomresponse.LPResRoomDocListModel;
import com.baijiayun.playback.context.LPSDKContext;
import com.baijiayun.playback.ppt.animppt.LPAnimChangeModel;
import com.baijiayun.playback.util.LPKVOSubject;
import com.baijiayun.playback.util.LPRxUtils;
import com.baijiayun.playback.viewmodel.DocListVM;
import com.baijiayun.videoplayer.log.BJLog;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DocListViewModel extends BaseVM implements DocListVM {

    public LPKVOSubject<List<PageItem>> docListSubject;
    public LPKVOSubject<LPAnimChangeModel> pageSubject;
    public List<LPResRoomDocListModel> listModels = new ArrayList<>();
    public Disposable subscription;

    public DocListViewModel(LPSDKContext context) {
        super(context);
        docListSubject = new LPKVOSubject<>(new ArrayList<>());
        pageSubject = new LPKVOSubject<>();

        worker = new DocUpdateWorker(context, docListSubject, pageSubject);
        subscribe();
    }

    /**
     * Assigned in the constructor before subscribe runs, so incoming batches find it set.
     */
    public DocUpdateWorker worker;

    // 订阅文档列表消息
    public final void subscribe() {
        subscription = getLPSDKContext().getRoomServer().getObservableOfDocList()
                .subscribe(this::onDocListMessages);
    }

    @Override
    public void destroy() {
        worker.stopWorker();
        LPRxUtils.dispose(subscription);
    }

    // 收到文档列表消息
    private void onDocListMessages(List<LPResRoomDocListModel> list) throws Exception {
        // Within one batch, a full-list message discards everything queued before it. Additions
        // append. A deletion removes the first queued entry whose document id matches. Only the
        // last page change is kept. For example, [doc_add A, doc_all_res B, doc_add C] leaves the
        // queue as [B, C].
        List<LPResRoomDocListModel> queue = Collections.synchronizedList(new ArrayList<>());

        LPResRoomDocListModel pageChange = null;

        for (LPResRoomDocListModel model : list) {
            switch (model.messageType) {
                case "doc_all_res":
                    queue.clear();
                    queue.add(model);
                    break;
                case "doc_add":
                case "page_add":
                    queue.add(model);
                    break;

                case "doc_del":
                    for (LPResRoomDocListModel docListModel : queue) {
                        if (docListModel.doc.id.equals(model.docId)) {
                            queue.remove(docListModel);
                            break;
                        }
                    }
                    break;

                case "page_change":
                    pageChange = model;
                    BJLog.d("page_change", "page_change docId=" + model.docId + ", page=" + model.page);
                    break;
            }
        }

        // listModels is replaced only when something is queued, so a batch holding only page
        // changes keeps the previous models. The page change is enqueued after the list task, so
        // the worker finds the new pages first.
        if (queue.size() > 0) {
            this.listModels = queue;
            worker.enqueueDocList(queue);
        }
        if (pageChange != null) worker.enqueuePageChange(pageChange);
    }

    @Override
    public List<PageItem> getDocList() {
        return docListSubject.getParameter();
    }

    @Override
    public List<LPResRoomDocListModel> getListModels() {
        return listModels;
    }

    @Override
    public Flowable<List<PageItem>> getObservableOfDocListChanged() {
        return docListSubject.newObservableOfParameterChanged();
    }

    @Override
    public Flowable<LPAnimChangeModel> getObservableOfDocPageIndex() {
        // Consecutive positions with equal document id, page and step count as one, so repeated
        // page-change messages for the same spot notify only once.
        return pageSubject.newObservableOfParameterChanged().distinctUntilChanged((old_page, new_page) -> {
            return old_page.docId.equals(new_page.docId)
                    && old_page.page == new_page.page && old_page.step == new_page.step;
        });
    }

    @Override
    public boolean isContainH5PPTDoc() {
        // Iterates over a copy of the current page list and stops at the first H5 page.
        List<PageItem> pages = new ArrayList<>(docListSubject.getParameter());
        for (PageItem page : pages) {
            if (page.isH5)
                return true;
        }
        return false;
    }


    /**
     * One displayable page as the worker builds it. listIndex is renumbered only when documents
     * are removed.
     */
    public static class PageItem {
        public int listIndex;
        public String url;
        public String docId;
        public String number;
        public String name;
        public int height;
        public int width;
        public int spare;
        public int page;
        public int pageId;
        public String pptUrl;
        public boolean isH5;
    }
}
