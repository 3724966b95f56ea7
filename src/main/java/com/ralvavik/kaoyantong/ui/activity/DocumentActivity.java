/*
 * Shows a paged list of study documents and opens the tapped one. The presenter is asked for a
 * page number, and onShowDocumentListResult receives that page with the current and maximum page
 * numbers. Those numbers overwrite page and maxPage. Pull-to-refresh restarts from page 1, and the
 * scroll listener asks for page + 1 until maxPage is reached. A tapped item goes either to a
 * picture preview or to a file viewer, depending on its category id.
 */
package com.ralvavik.kaoyantong.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.kennyc.view.MultiStateView;
import com.ralvavik.kaoyantong.PicturePreviewActivity;
import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.base.BaseMvpActivity;
import com.ralvavik.kaoyantong.bean.DocumentBean;
import com.ralvavik.kaoyantong.persenter.DocumentPre;
import com.ralvavik.kaoyantong.persenter.iView.IDocumentView;
import com.ralvavik.kaoyantong.ui.activity.member.FileDisplayActivity;
import com.ralvavik.kaoyantong.ui.adapter.DocumentAdapter;
import com.ralvavik.kaoyantong.utils.DensityUtils;
import com.ralvavik.kaoyantong.widgets.SpaceItemDecoration;
import com.ralvavik.kaoyantong.widgets.recycleview.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 考研资料页面
 */
public class DocumentActivity extends BaseMvpActivity<DocumentPre> implements IDocumentView {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.multiStateView)
    MultiStateView multiStateView;
    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private DocumentAdapter mAdapter;

    /**
     * Both start at 1, so before any result arrives a load-more scroll finds page == maxPage and
     * marks the list complete instead of requesting more.
     */
    private int page = 1, maxPage = 1;

    @Override
    protected void initListener() {
        // The first request is always page 1, because page has not been changed yet.
        mPresenter.getDocumentList(page);
    }

    @Override
    protected void onReLogin() {
        
    }

    @Override
    protected void initViews() {
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            // page is reset and the adapter is emptied before the request, so the page-1 result
            // replaces the list rather than being appended to stale rows.
            page = 1;
            mAdapter.clearData();
            mPresenter.getDocumentList(page);
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(mContext, 0, DensityUtils.dp2px(this, 1), ContextCompat.getColor(mContext, R.color.divider)));
        mRecyclerView.addOnScrollListener(new OnLoadMoreListener() {
            @Override
            protected void onLoading(int countItem, int lastItem) {
                // Example: with page 2 and maxPage 3, page becomes 3 and page 3 is requested. At
                // page 3 of 3, completeAll is called and no request is made.
                if (page < maxPage) {
                    page++;
                    mPresenter.getDocumentList(page);
                } else {
                    mAdapter.completeAll();
                }
            }
        });
        mAdapter = new DocumentAdapter(mContext);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((data, pos) -> {
            // Only category id 5 goes to the picture preview. Every other id, including unknown
            // ones, opens the link in FileDisplayActivity under the "mFileUrl" extra.
            if (data.getDoc_cate_id() != 5) {
                Intent intent = new Intent(mContext, FileDisplayActivity.class);
                intent.putExtra("mFileUrl", data.getDoc_link());
                startActivity(intent);
            } else {
                // The preview takes a list of URLs and a start index, so the single link is
                // wrapped in a one-element list and shown from index 0.
                ArrayList<String> urls = new ArrayList<>();
                urls.add(data.getDoc_link());
                Intent tent = new Intent(mContext, PicturePreviewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("picList", urls);
                bundle.putInt("pos", 0);
                bundle.putString("title", data.getDoc_name());
                tent.putExtras(bundle);
                mContext.startActivity(tent);
            }
        });
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_document;
    }

    @Override
    protected DocumentPre createPresenter() {
        return new DocumentPre();
    }

    @Override
    public void onShowDocumentListResult(List<DocumentBean> data, int nowPg, int maxPg) {
        //如果为列表刷新，先停止刷新
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        // The paging state comes from the result, not from the requested number, so the next
        // load-more continues from whatever page was actually returned.
        maxPage = maxPg;
        page = nowPg;
        if (data.size() > 0) {
            multiStateView.setViewState(MultiStateView.ViewState.CONTENT);
            // Page 1 replaces the adapter data and later pages append to it. Both calls are told
            // whether this page is the last one (page == maxPage).
            if (page == 1)
                mAdapter.setData((page == maxPage), data);
            else
                mAdapter.addDate((page == maxPage), data);
        } else {
            // An empty result switches the whole view to the EMPTY state and plays the no-data
            // GIF, whichever page was requested. The GIF is loaded only if the empty view exists.
            multiStateView.setViewState(MultiStateView.ViewState.EMPTY);
            View emptyView = multiStateView.getView(MultiStateView.ViewState.EMPTY);
            if (emptyView != null) {
                ImageView imageView = emptyView.findViewById(R.id.imageView);
                com.bumptech.glide.Glide.with(mContext).asGif().load(R.mipmap.ic_no_data_gif).into(imageView);
            }
        }
    }
}
