/*
 * Tracks what the host shows in the document area and renders it. paintPPT and paintBoard switch
 * the mode, paintPPT also stores the page URL, and showType sets the mode outright; each of them
 * ends in refresh. Calls that arrive before onViewCreated only change state, and the views show it
 * once refresh runs there.
 */
package com.ralvavik.kaoyantong.ui.activity.pelvador;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.pelvador.business.MessageServer;
import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.base.LazyFragment;
import com.ralvavik.kaoyantong.pelvadorUutils.WatchContract;

/**
 * 文档标签页：显示主持人当前的文档页 / 白板状态
 */
public class DocFragment extends LazyFragment implements WatchContract.DocumentView {
    private ImageView docImage;
    private TextView docTip;
    /**
     * 0 文档、1 白板、2 关闭、3 H5 文档；-1 尚无文档
     */
    private int type = -1;
    /**
     * URL of the last document page received; it survives mode changes, so returning to mode 0
     * shows it again.
     */
    private String pageUrl;

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_pelvador_doc;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        docImage = view.findViewById(R.id.pelvador_doc_image);
        docTip = view.findViewById(R.id.pelvador_doc_tip);
        refresh();
    }

    @Override
    public void paintPPT(MessageServer.MsgInfo msgInfo) {
        if (msgInfo != null && !TextUtils.isEmpty(msgInfo.content)) pageUrl = msgInfo.content;
        // A closed document (mode 2) stays closed when a new page or board message arrives; only
        // showType leaves that mode.
        if (type != 2) type = 0;
        refresh();
    }

    @Override
    public void paintBoard(MessageServer.MsgInfo msgInfo) {
        if (type != 2) type = 1;
        refresh();
    }

    @Override
    public void showType(int type) {
        this.type = type;
        refresh();
    }

    private void refresh() {
        // The views are null until onViewCreated, which calls refresh itself after finding them.
        if (docImage == null || docTip == null) return;
        // Mode 0 with no page URL yet falls through to the same tip as -1.
        boolean showPage = type == 0 && !TextUtils.isEmpty(pageUrl);
        docImage.setVisibility(showPage ? View.VISIBLE : View.GONE);
        docTip.setVisibility(showPage ? View.GONE : View.VISIBLE);
        if (showPage) {
            Glide.with(this).load(pageUrl).into(docImage);
        } else if (type == 1) {
            docTip.setText(R.string.pelvador_doc_board);
        } else if (type == 2) {
            docTip.setText(R.string.pelvador_doc_closed);
        } else if (type == 3) {
            docTip.setText(R.string.pelvador_doc_h5);
        } else {
            docTip.setText(R.string.pelvador_doc_none);
        }
    }

    public int getShowType() {
        return type;
    }
}
