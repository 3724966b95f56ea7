/*
 * PPT view model lifecycle (start, stop and destroy), plus the callbacks its fragment receives for
 * the document list, the page count and page changes.
 */
package com.baijiayun.playback.viewmodel;

import com.baijiayun.playback.ppt.animppt.LPAnimChangeModel;

import java.util.List;

public interface PPTVM {
    void destroy();

    void start();

    void stop();

    interface LPPPTFragmentInterface {
        void initDocList(List docList);

        void setMaxPage(int maxPage);

        void updatePage(LPAnimChangeModel model, boolean fromUser);
    }
}
