/*
 * Shows a paged list of wrong questions for the category and knowledge ids passed in the launching
 * intent, fetched through the presenter one page at a time. The page and maxPage fields are shared
 * by the first load, pull-to-refresh, scroll-triggered loading and the presenter's callback, which
 * overwrites both with the values it reports. Tapping an entry opens a web page for that
 * question's stem and record, carrying the user's stored token.
 */
package com.ralvavik.kaoyantong.ui.activity.question;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.kennyc.view.MultiStateView;
import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.base.BaseMvpActivity;
import com.ralvavik.kaoyantong.bean.WrongQuestionListBean;
import com.ralvavik.kaoyantong.persenter.WrongQuestionListPre;
import com.ralvavik.kaoyantong.persenter.iView.IWrongQuestionListView;
import com.ralvavik.kaoyantong.ui.adapter.WrongQuestionListAdapter;
import com.ralvavik.kaoyantong.utils.SPUtils;
import com.ralvavik.kaoyantong.widgets.recycleview.OnLoadMoreListener;

import java.util.List;

/**
 * 错题列表
 */
public class WrongQuestionListActivity extends BaseMvpActivity<WrongQuestionListPre> implements IWrongQuestionListView {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.multiStateView)
    MultiStateView multiStateView;
    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private WrongQuestionListAdapter mAdapter;
    /**
     * Read from the intent extras in initListener and reused unchanged for every later page
     * request.
     */
    private String categoryId, knowledgeId;
    /**
     * Pages count from 1; maxPage also starts at 1, so scrolling before the first response asks
     * for nothing more and just marks the list complete.
     */
    private int page = 1, maxPage = 1;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_wrong_question_list;
    }

    @Override
    protected WrongQuestionListPre createPresenter() {
        return new WrongQuestionListPre();
    }

    @Override
    protected void onReLogin() {

    }

    @Override
    protected void initListener() {
        categoryId = getIntent().getStringExtra("category_id");
        knowledgeId = getIntent().getStringExtra("knowledge_id");
        page = 1;
        mPresenter.getWrongQuestionList(categoryId, knowledgeId, page);
    }

    @Override
    protected void initViews() {
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.color_ff5232);
        // A refresh drops the shown entries and restarts from page 1; it relies on mAdapter, which
        // is created further down in this method before any refresh can fire.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            mAdapter.clearData();
            page = 1;
            mPresenter.getWrongQuestionList(categoryId, knowledgeId, page);
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.addOnScrollListener(new OnLoadMoreListener() {
            @Override
            protected void onLoading(int countItem, int lastItem) {
                // Requests only while pages remain: with page 1 and maxPage 3 this asks for page
                // 2, and at page 3 it tells the adapter everything is loaded instead.
                if (page < maxPage) {
                    page++;
                    mPresenter.getWrongQuestionList(categoryId, knowledgeId, page);
                } else {
                    mAdapter.completeAll();
                }
            }
        });
        mAdapter = new WrongQuestionListAdapter(mContext, false);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((bean, position) -> {
            Intent intent = new Intent(mContext, QuestionWebActivity.class);
            // list页面跳转错题套题
            String mUrl = "https://exam.app.example/#/Wrongtopic?token=" + SPUtils.getToken(mContext)
                    + "&stem_id=" + bean.getWrong_question().getStem_id()
                    + "&record_id=" + bean.getWrong_question().getRecord_id();
            intent.putExtra("title", bean.getContent());
            intent.putExtra("url", mUrl);
            startActivity(intent);
        });
    }

    @Override
    public void onShowWrongQuestionBookList(int page, int maxPage, List<WrongQuestionListBean> mList) {
        // Takes the presenter's page numbers over the local counter, so the next load-more
        // continues from what the response reported.
        this.maxPage = maxPage;
        this.page = page;
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        if (mList != null && mList.size() > 0) {
            if (multiStateView.getViewState() != MultiStateView.ViewState.CONTENT) {
                multiStateView.setViewState(MultiStateView.ViewState.CONTENT);
            }
            // Marks the end before adding the rows, e.g. page 2 of maxPage 2 stops further
            // loading.
            if (this.page >= this.maxPage) {
                mAdapter.completeAll();
            }
            mAdapter.setData(mList);
        } else {
            // A null or empty result shows the empty state, with Glide playing the no-data GIF in
            // the empty layout's imageView.
            multiStateView.setViewState(MultiStateView.ViewState.EMPTY);
            View emptyView = multiStateView.getView(MultiStateView.ViewState.EMPTY);
            if (emptyView != null) {
                ImageView imageView = emptyView.findViewById(R.id.imageView);
                com.bumptech.glide.Glide.with(mContext).asGif()
                        .load(Integer.valueOf(R.mipmap.ic_no_data_gif))
                        .into(imageView);
            }
        }
    }

}
