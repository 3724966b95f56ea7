/*
 * Shows a paged, pull-to-refresh list of news items of one type taken from the launching intent,
 * and opens a tapped item in NewsWebActivity. Pages are requested through getKaoYanNewsList. The
 * callback onShowKaoYanNewsList returns the page number, the last page and the items, which set
 * page and maxPage for the next load-more. Refresh resets to page one and clears the adapter, and
 * load-more stops once page reaches maxPage. Leaving by back or by the title's left icon sets
 * result code 10001.
 */
package com.ralvavik.kaoyantong.ui.activity;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.ralvavik.kaoyantong.NewsWebActivity;
import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.base.BaseMvpActivity;
import com.ralvavik.kaoyantong.bean.NewsBean;
import com.ralvavik.kaoyantong.persenter.ExamInfoPre;
import com.ralvavik.kaoyantong.persenter.iView.IExamInfoView;
import com.ralvavik.kaoyantong.ui.adapter.ExamInfoAdapter;
import com.ralvavik.kaoyantong.widgets.TitleLayout;

import jp.wasabeef.recyclerview.animators.FadeInLeftAnimator;

import java.util.List;

public class IntroInfoActivity extends BaseMvpActivity<ExamInfoPre> implements IExamInfoView, BGARefreshLayout.BGARefreshLayoutDelegate {
    @BindView(R.id.mTitleBar)
    TitleLayout mTitleBar;

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.mRefreshLayout)
    BGARefreshLayout mRefreshLayout;

    private ExamInfoAdapter mAdapter;

    /**
     * Current page, overwritten by the page number the server returns in onShowKaoYanNewsList.
     */
    private int page = 1;
    // 服务器端的最大页数
    private int maxPage = 1;

    // 新闻信息
    private int newsType;
    private String showSite;

    @Override
    protected ExamInfoPre createPresenter() {
        return new ExamInfoPre();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_intro_info;
    }

    @Override
    protected void onReLogin() {

    }

    @Override
    protected void initListener() {
        // Only types 8, 9, 1 and 2 get a title and a first page request; any other value,
        // including the default 0 when the extra is missing, closes the screen at once.
        newsType = getIntent().getIntExtra("type", 0);
        showSite = getIntent().getStringExtra("show_site");
        if (newsType == 8) {
            mTitleBar.getTitle().setText("新闻");
            mPresenter.getKaoYanNewsList(newsType, showSite, 16, page);
        } else if (newsType == 9) {
            mTitleBar.getTitle().setText("政策");
            mPresenter.getKaoYanNewsList(newsType, showSite, 16, page);
        } else if (newsType == 1 || newsType == 2) {
            mTitleBar.getTitle().setText(newsType == 1 ? "研讯" : "资讯");
            mPresenter.getKaoYanNewsList(newsType, showSite, 16, page);
        } else {
            finish();
        }
    }

    @Override
    protected void initViews() {
        mRefreshLayout.setDelegate(this);
        // The true argument turns on load-more in the holder; both the header and footer
        // backgrounds are then made transparent.
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(mContext, true);
        refreshViewHolder.setLoadMoreBackgroundColorRes(R.color.transparent);
        refreshViewHolder.setRefreshViewBackgroundColorRes(R.color.transparent);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);

        mRecyclerView.setItemAnimator(new FadeInLeftAnimator());
        // getItemAnimator can return null, so the duration is set only when an animator is
        // present.
        if (mRecyclerView.getItemAnimator() != null) {
            mRecyclerView.getItemAnimator().setAddDuration(400);
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ExamInfoAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClick((data, position) -> {
            Intent intent = new Intent(mContext, NewsWebActivity.class);
            intent.putExtra("type", newsType);
            intent.putExtra("shareIcon", data.getImage_url());
            intent.putExtra("title", data.getTitle());
            // Each item opens by its id appended to a fixed page address, with its title and image
            // passed along for sharing.
            intent.putExtra("url", "http://v2.news.example/#/info?id=" + data.getId());
            startActivity(intent);
        });

        mTitleBar.getLeftImg().setOnClickListener(v -> {
            setResult(10001);
            finish();
        });
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells the layout there is nothing more to load. For example, page 3 with
        // maxPage 3 sends no request, while page 2 of 3 advances to 3 and asks for it.
        if (page >= maxPage) {
            return false;
        }
        page += 1;
        mPresenter.getKaoYanNewsList(newsType, showSite, 16, page);
        return true;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Resets to the first page and empties the adapter before the request, so the reply starts
        // a new list.
        page = 1;
        mAdapter.clearData();
        mPresenter.getKaoYanNewsList(newsType, showSite, 16, page);
    }

    @Override
    public void onBackPressed() {
        setResult(10001);
        finish();
    }

    @Override
    public void onShowKaoYanNewsList(int page, int last_page, List<NewsBean> newsBeanList) {
        // Both spinners are stopped whichever request this answers, since the same callback serves
        // refresh and load-more.
        mRefreshLayout.endRefreshing();
        mRefreshLayout.endLoadingMore();
        // The server's last page becomes the limit checked in onBGARefreshLayoutBeginLoadingMore;
        // a null list still updates page and maxPage but leaves the adapter as it was.
        maxPage = last_page;
        this.page = page;

        if (newsBeanList != null) {
            mAdapter.setData(newsBeanList);
        }
    }

    @Override
    public void showError(int errorCode, String msg) {
        super.showError(errorCode, msg);
        // Stops both spinners so the layout does not stay in its loading state after an error.
        mRefreshLayout.endRefreshing();
        mRefreshLayout.endLoadingMore();
    }
}
