/*
 * Applies document-list updates on a dedicated thread instead of the thread that enqueues them.
 * Callers wrap work in UpdateTask objects, and the UpdateThread takes them one at a time from a
 * blocking deque. By type, a task adds documents, removes documents, rebuilds pages from a full
 * model, or moves the current-page position. Results go into the two LPKVOSubject holders supplied
 * by the owner, and later tasks read them back as their starting state, so tasks see each other's
 * effects in queue order. The thread starts in the constructor and runs until interrupted.
 */
package app.playback.interaction;

import app.playback.interaction.DocListViewModel.PageItem;

import com.baijiayun.playback.bean.models.LPDocumentModel;
import com.baijiayun.playback.bean.models.roomresponse.LPResRoomDocDelModel;
import com.baijiayun.playback.bean.models.roomresponse.LPResRoomDocListModel;
import com.baijiayun.playback.context.LPSDKContext;
import com.baijiayun.playback.ppt.animppt.LPAnimChangeModel;
import com.baijiayun.playback.util.LPKVOSubject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.LinkedBlockingDeque;

public class DocUpdateWorker {

    /**
     * type selects the handler: 1 uses docList, 2 uses deleteList, 3 uses changeModel and 4 uses
     * pageModel. The other fields stay null.
     */
    public static final class UpdateTask {
        public int type;
        public List<LPResRoomDocListModel> docList;
        public List<LPResRoomDocDelModel> deleteList;
        public LPResRoomDocListModel changeModel;
        public LPResRoomDocListModel pageModel;
    }

    /**
     * Unbounded, so offer does not block or reject. The worker waits in take while it is empty.
     */
    public LinkedBlockingDeque<UpdateTask> taskQueue = new LinkedBlockingDeque<>();
    public LPKVOSubject<List<PageItem>> docListSubject;
    public LPKVOSubject<LPAnimChangeModel> animSubject;
    public boolean busy;
    public UpdateThread worker;

    public DocUpdateWorker(LPSDKContext context, LPKVOSubject<List<PageItem>> docListSubject, LPKVOSubject<LPAnimChangeModel> animSubject) {
        this.docListSubject = docListSubject;
        this.animSubject = animSubject;
        startWorker();
    }

    // 开启更新线程
    public final void startWorker() {
        // A thread that was already started is interrupted before its replacement starts, so two
        // workers do not both take from the same queue.
        if (this.worker != null && this.worker.getState() != Thread.State.NEW) {
            this.worker.interrupt();
        }
        this.worker = new UpdateThread();
        this.worker.start();
    }

    // 结束更新线程
    public void stopWorker() {
        // The interrupt wakes the thread from take, and the resulting InterruptedException ends
        // its loop. Tasks still queued are not run.
        if (this.worker != null) this.worker.interrupt();
    }

    // 添加到任务队列
    public void enqueueDocList(List<LPResRoomDocListModel> models) {
        UpdateTask task = new UpdateTask();
        task.type = 1;
        // Copies the models so later changes to the caller's list do not reach the task.
        task.docList = new ArrayList<>(models);
        taskQueue.offer(task);
    }

    // 添加到任务队列
    public void enqueuePageChange(LPResRoomDocListModel model) {
        UpdateTask task = new UpdateTask();
        task.type = 4;
        task.pageModel = model;
        taskQueue.offer(task);
    }

    /**
     * Returns a copy of the current page list with one PageItem appended per page of each document
     * in model.docList. It publishes nothing to docListSubject itself, but sets animSubject
     * whenever a built page matches the model's docId together with its page, or its pageId for
     * document "0". A null model or docList returns just the copy. pageCount counts only items
     * built in this call, so it is an offset among the appended pages, not a position in the whole
     * list.
     */
    public final List<PageItem> buildPages(LPResRoomDocListModel model) {
        List<PageItem> pages = new ArrayList<>(docListSubject.getParameter());
        if (model == null || model.docList == null) return pages;

        // running index of the pages built from this model
        int pageCount = 0;
        for (int i = 0; i < model.docList.size(); i++) {
            LPDocumentModel doc = model.docList.get(i);
            // Paged and H5 documents yield totalPages items. Image URLs are numbered from 1, so
            // urlPrefix with totalPages 3 gives urlPrefix_1.png to urlPrefix_3.png for pages 0 to
            // 2.
            if (doc.pageInfoModel.isDoc || doc.pageInfoModel.isH5Doc) {
                // h5 课件 兼容页数问题
                if (doc.pageInfoModel.isH5Doc && doc.pageInfoModel.totalPages <= 0)
                    doc.pageInfoModel.totalPages = 1;

                for (int page = 0; page < doc.pageInfoModel.totalPages; page++, pageCount++) {
                    PageItem item = new PageItem();
                    item.docId = doc.id;
                    item.page = pages.size();
                    item.page = page;
                    item.name = doc.name;
                    item.number = doc.number;
                    item.width = doc.pageInfoModel.width;
                    item.height = doc.pageInfoModel.height;
                    item.pptUrl = doc.pptUrl;
                    item.url = doc.pageInfoModel.urlPrefix + "_" + (page + 1) + ".png";
                    item.isH5 = doc.pageInfoModel.isH5Doc;
                    // Paged documents match the model by page index, and their position model also
                    // carries pageCount.
                    if (item.docId.equals(model.docId) && item.page == model.page) {
                        animSubject.setParameter(new LPAnimChangeModel(item.docId, item.page, model.step, pageCount));
                    }
                    pages.add(item);
                }

            } else {
                // Document "0" yields one item per pageIds entry, each matched to the model by
                // pageId. Without pageIds it yields a single item with pageId 0.
                if ("0".equals(doc.id)) {
                    if (doc.pageInfoModel.pageIds != null && doc.pageInfoModel.pageIds.length > 0) {
                        for (int page = 0; page < doc.pageInfoModel.pageIds.length; page++) {
                            PageItem item = toPageItem(doc, pages.size());
                            item.page = page;
                            item.pageId = doc.pageInfoModel.pageIds[page];
                            if (model.docId.equals(item.docId)
                                    && model.pageId == item.pageId) {
                                animSubject.setParameter(new LPAnimChangeModel(item.docId, pageCount, model.step));
                            }
                            pages.add(item);
                            pageCount++;
                        }
                    } else {
                        PageItem item = toPageItem(doc, pages.size());
                        if (model.docId.equals(item.docId)
                                && model.pageId == item.pageId) {
                            animSubject.setParameter(new LPAnimChangeModel(item.docId, pageCount, model.step));
                        }
                        pages.add(item);
                        pageCount++;
                    }
                } else {
                    // Any other non-paged document becomes one item at page 0, matched by page.
                    PageItem item = toPageItem(doc, pages.size());
                    if (item.docId.equals(model.docId) && item.page == model.page) {
                        animSubject.setParameter(new LPAnimChangeModel(item.docId, pageCount, model.step));
                    }
                    pages.add(item);
                    pageCount++;
                }
            }
        }
        return pages;
    }

    /**
     * For a model with docId "0", builds an item whose page and pageId both take the model's
     * pageId, and copies the display fields from pageItem. For any other docId it returns a
     * PageItem with every field left at its default.
     */
    public final DocListViewModel.PageItem makePageItem(LPResRoomDocListModel model, DocListViewModel.PageItem pageItem) {
        DocListViewModel.PageItem item = new DocListViewModel.PageItem();
        if ("0".equals(model.docId)) {
            item.page = model.pageId;
            item.docId = model.docId;
            item.pageId = model.pageId;
            item.name = pageItem.name;
            item.number = pageItem.number;
            item.url = pageItem.url;
            item.width = pageItem.width;
            item.height = pageItem.height;
            item.pptUrl = pageItem.pptUrl;
        }
        return item;
    }

    /**
     * Handles an add task. It starts from a copy of the current pages, appends pages for each
     * model in order, then inserts page_add pages, and publishes the result once.
     */
    public final void addDocs(List<LPResRoomDocListModel> modelList) {
        List<PageItem> pages = new ArrayList<>(docListSubject.getParameter());
        for (int docIndex = 0; docIndex < modelList.size(); docIndex++) {
            LPResRoomDocListModel model = modelList.get(docIndex);
            if (model.messageType.equals("doc_all_res")) {
                // buildPages returns the current list plus its new pages, so the subList starting
                // at the current size keeps only the new ones. For example, 4 current pages and 10
                // built pages appends built items 4 to 9.
                List<PageItem> built = buildPages(model);
                pages.addAll(built.subList(docListSubject.getParameter().size(), built.size()));
                continue;
            }
            // page_add models are skipped here and inserted after the loop.
            if (!model.messageType.equals("page_add")) {
                // Without pageInfoModel, the document falls back to pageList, one item per entry
                // with that entry's own size and url. A null or empty pageList adds nothing.
                if (model.doc.pageInfoModel == null) {
                    if (model.doc.pageList == null || model.doc.pageList.length <= 0) {
                        continue;
                    }
                    for (int page = 0; page < model.doc.pageList.length; page++) {
                        PageItem item = new PageItem();
                        item.docId = model.doc.id;
                        item.number = model.doc.number;
                        item.name = model.doc.name;
                        item.page = pages.size();
                        item.page = page;
                        item.width = model.doc.pageList[page].width;
                        item.height = model.doc.pageList[page].height;
                        item.pptUrl = model.doc.pptUrl;
                        item.url = model.doc.pageList[page].url;
                        pages.add(item);
                    }
                    continue;
                }

                if (model.doc.pageInfoModel.isDoc || model.doc.pageInfoModel.isH5Doc) {
                    // h5 课件 兼容页数问题
                    if (model.doc.pageInfoModel.isH5Doc) {
                        if (model.doc.pageInfoModel.totalPages <= 0) {
                            model.doc.pageInfoModel.totalPages = 1;
                        }
                    }
                    for (int page = 0; page < model.doc.pageInfoModel.totalPages; page++) {
                        PageItem item = new PageItem();
                        item.docId = model.doc.id;
                        item.page = pages.size();
                        item.page = page;
                        item.name = model.doc.name;
                        item.width = model.doc.pageInfoModel.width;
                        item.height = model.doc.pageInfoModel.height;
                        item.pptUrl = model.doc.pptUrl;
                        item.url = model.doc.pageInfoModel.urlPrefix + "_" + (page + 1) + ".png";
                        item.isH5 = model.doc.pageInfoModel.isH5Doc;
                        pages.add(item);
                    }

                } else {
                    PageItem pageItem = new PageItem();
                    if ("0".equals(pageItem.docId = model.doc.id)) {
                        // For document "0", the index into pageIds is the model's position in this
                        // batch. For example, the third model reads pageIds[2], or 0 when the
                        // array is null or shorter.
                        pageItem.pageId = model.doc.pageInfoModel.pageIds == null || docIndex >= model.doc.pageInfoModel.pageIds.length ? 0 : model.doc.pageInfoModel.pageIds[docIndex];
                    }
                    pageItem.page = pages.size();
                    pageItem.page = 0;
                    pageItem.name = model.doc.name;
                    pageItem.number = model.doc.number;
                    pageItem.pptUrl = model.doc.pptUrl;
                    pageItem.url = model.doc.pageInfoModel.url;
                    pageItem.width = model.doc.pageInfoModel.width;
                    pageItem.height = model.doc.pageInfoModel.height;
                    pages.add(pageItem);
                }
            }
        }
        // The first page serves as a template for the display fields. Each page_add with a
        // non-negative pageId is inserted at that list index, in model order, so each pageId must
        // lie between 0 and the current page count or List.add throws.
        if (!pages.isEmpty()) {
            PageItem item = pages.get(0);
            for (int i = 0; i < modelList.size(); i++) {
                LPResRoomDocListModel model = modelList.get(i);
                if (model.pageId >= 0 && model.messageType.equals("page_add"))
                    pages.add(model.pageId, makePageItem(model, item));
            }
        }
        // A single publish means observers see one change per add task.
        docListSubject.setParameter(pages);
    }

    /**
     * Builds a single-page item at page 0 and pageId 0 from the document's url and size. Callers
     * overwrite page and pageId where they need other values.
     */
    public final PageItem toPageItem(LPDocumentModel model, int index) {
        PageItem pageItem = new PageItem();
        pageItem.page = 0;
        pageItem.pageId = 0;
        pageItem.name = model.name;
        pageItem.number = model.number;
        pageItem.docId = model.id;
        pageItem.pptUrl = model.pptUrl;
        pageItem.url = model.pageInfoModel.url;
        pageItem.width = model.pageInfoModel.width;
        pageItem.height = model.pageInfoModel.height;
        return pageItem;
    }

    /**
     * An empty list returns without publishing anything. Deleting the document that animSubject
     * shows moves it to the whiteboard.
     */
    public final void removeDocs(List<LPResRoomDocDelModel> deleteList) {
        // Works on a copy and publishes it once after every deletion is applied. An empty current
        // list returns early.
        List<PageItem> pages = new ArrayList<>(docListSubject.getParameter());
        if (pages.size() == 0) return;
        for (int k = 0; k < deleteList.size(); k++) {
            LPResRoomDocDelModel model = deleteList.get(k);
            // The shown position is reread for each deletion, so a reset made by an earlier
            // deletion is seen by the next one.
            LPAnimChangeModel current = animSubject.getParameter();
            Iterator<PageItem> iterator = pages.iterator();
            boolean removeOther = false;
            while (iterator.hasNext()) {
                PageItem item = iterator.next();
                // Set when the currently shown document is the one being deleted. The check runs
                // once per remaining item, so it needs at least one item left in the list.
                if (current.docId.equals(model.docId)) {
                    removeOther = true;
                }
                if (item.docId.equals(model.docId)) {
                    iterator.remove();
                }
            }
            if (removeOther) {
                // Resets the position to document "0", page 0, step 0.
                animSubject.setParameter(new LPAnimChangeModel("0", 0, 0));
            }
            // Renumbers listIndex to match positions after removal. For example, removing items 1
            // and 2 of five gives the old item 3 index 1.
            for (int i = 0; i < pages.size(); i++) {
                pages.get(i).listIndex = i;
            }
        }
        docListSubject.setParameter(pages);
    }

    /**
     * Finds the first current page matching the model, by pageId for document "0" and by page
     * otherwise, and publishes it with its list position i. With no match, animSubject keeps its
     * previous value. The list is read without copying because it is not modified.
     */
    public final void updateAnimPosition(LPResRoomDocListModel model) {
        List<DocListViewModel.PageItem> items = docListSubject.getParameter();
        for (int i = 0; i < items.size(); i++) {
            DocListViewModel.PageItem item = items.get(i);
            if ("0".equals(item.docId)) {
                if (model.docId.equals(item.docId) && model.pageId == item.pageId) {
                    animSubject.setParameter(new LPAnimChangeModel(item.docId, item.pageId, model.step, i));
                    break;
                }
            } else {
                if (model.docId.equals(item.docId) && model.page == item.page) {
                    animSubject.setParameter(new LPAnimChangeModel(item.docId, item.page, model.step, i));
                    break;
                }
            }
        }
    }

    // 工作线程
    public class UpdateThread extends Thread {

        @Override
        public void run() {
            // Each pass handles one task. Type values without a case are taken and dropped.
            while (!isInterrupted()) {
                try {

                    // take blocks until a task arrives, so the thread waits without polling. An
                    // interrupt during the wait leaves the loop through the catch.
                    UpdateTask task = taskQueue.take();
                    if (task == null) {
                        continue;
                    }

                    switch (task.type) {
                        case 1:
                            busy = true;
                            addDocs(task.docList);
                            break;
                        case 2:
                            removeDocs(task.deleteList);
                            break;
                        case 3:
                            // buildPages starts from the current pages, so this publishes the
                            // existing list with the rebuilt pages appended.
                            docListSubject.setParameter(buildPages(task.changeModel));
                            break;
                        case 4:
                            updateAnimPosition(task.pageModel);
                            break;
                    }
                } catch (InterruptedException e) {
                    break;
                }
            }
        }
    }
}
