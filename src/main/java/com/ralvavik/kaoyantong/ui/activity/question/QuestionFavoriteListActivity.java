/*
 * Shows the user's saved question-bank favorites as a paged, swipe-refreshable list filtered by
 * the category and knowledge ids passed in the intent. Every load goes through the presenter's
 * getQuestionFavoriteList, and its answer comes back through onShowQuestionFavoriteList. That
 * callback overwrites page and maxPage, which the scroll listener then reads to decide whether to
 * ask for the next page. Pull-to-refresh and re-login restart from page 1. Tapping an item opens
 * QuestionWebActivity on a URL built from the stored token and the item's stem id.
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
import com.ralvavik.kaoyantong.bean.QuestionFavoriteListBean;
import com.ralvavik.kaoyantong.persenter.QuestionFavoriteListPre;
import com.ralvavik.kaoyantong.persenter.iView.IQuestionFavoriteListView;
import com.ralvavik.kaoyantong.ui.adapter.QuestionFavoriteListAdapter;
import com.ralvavik.kaoyantong.utils.SPUtils;
import com.ralvavik.kaoyantong.widgets.recycleview.OnLoadMoreListener;

import java.util.List;

/**
 * describe:题库收藏列表
 */
public class QuestionFavoriteListActivity extends BaseMvpActivity<QuestionFavoriteListPre> implements IQuestionFavoriteListView {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.multiStateView)
    MultiStateView multiStateView;
    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Created in initViews; the refresh listener and the result callback use it.
     */
    private QuestionFavoriteListAdapter mAdapter;
    /**
     * The current and last page numbers, both taken from the latest presenter response rather than
     * counted locally.
     */
    private int page = 1, maxPage = 1;

    private String categoryId, knowledgeId;

    @Override
    protected QuestionFavoriteListPre createPresenter() {
        return new QuestionFavoriteListPre();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_question_favorite_list;
    }

    @Override
    protected void initListener() {
        categoryId = getIntent().getStringExtra("category_id");
        knowledgeId = getIntent().getStringExtra("knowledge_id");
        page = 1;
        // The first load always asks for page 1, whatever page held before.
        mPresenter.getQuestionFavoriteList(categoryId,knowledgeId, 1);
    }

    @Override
    protected void initViews() {
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.color_ff5232);
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            // Clears the old rows first so the page-1 result is not mixed with rows from a
            // previous scroll.
            mAdapter.clearData();
            page = 1;
            mPresenter.getQuestionFavoriteList(categoryId,knowledgeId, 1);
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        mRecyclerView.addOnScrollListener(new OnLoadMoreListener() {
            @Override
            protected void onLoading(int countItem, int lastItem) {
                // Example: with maxPage 3 and page 1, the next two scrolls request pages 2 and 3;
                // a later scroll only calls completeAll, which ends the load-more footer.
                if (page < maxPage) {
                    page++;
                    mPresenter.getQuestionFavoriteList(categoryId,knowledgeId, page);
                } else {
                    mAdapter.completeAll();
                }
            }
        });
        mAdapter = new QuestionFavoriteListAdapter(mContext,false);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((bean, position) -> {
            Intent intent = new Intent(mContext, QuestionWebActivity.class);
            // The token from SPUtils and the item's stem id go into the query string; the item's
            // content becomes the web page title.
            String url ="https://quiz.example/#/Collection?token="+ SPUtils.getToken(mContext)+"&stem_id="+bean.getCollect_question().getStem_id();
            intent.putExtra("title", bean.getContent());
            intent.putExtra("url", url);
            startActivity(intent);
        });
    }

    @Override
    protected void onReLogin() {
        // Reloads page 1 without clearing the adapter, unlike a pull-to-refresh.
        page=1;
        mPresenter.getQuestionFavoriteList(categoryId,knowledgeId, 1);
    }

    @Override
    public void onShowQuestionFavoriteList(int page, int maxPage, List<QuestionFavoriteListBean> list) {
        this.maxPage = maxPage;
        // The page numbers from the response replace the local ones, so a late or out-of-order
        // reply resets paging to whatever the server reported.
        this.page = page;
        if (mSwipeRefreshLayout.isRefreshing())
            mSwipeRefreshLayout.setRefreshing(false);
        if (list != null && list.size() > 0) {
            if (multiStateView.getViewState() != MultiStateView.ViewState.CONTENT)
                multiStateView.setViewState(MultiStateView.ViewState.CONTENT);
            // If this response is the last page, load-more is closed before the rows are added, so
            // scrolling to the end asks for nothing more.
            if (this.page >= this.maxPage)
                mAdapter.completeAll();
            mAdapter.setData(list);
        } else {
            // An empty or null list, on any page, switches the whole view to the empty state with
            // an animated GIF.
            multiStateView.setViewState(MultiStateView.ViewState.EMPTY);
            View emptyView = multiStateView.getView(MultiStateView.ViewState.EMPTY);
            if (emptyView != null){
                ImageView imageView = emptyView.findViewById(R.id.imageView);
                com.bumptech.glide.Glide.with(mContext).asGif().load(R.mipmap.ic_no_data_gif).into(imageView);
            }
        }
    }
}
