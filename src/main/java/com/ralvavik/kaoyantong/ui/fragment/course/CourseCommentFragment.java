/*
 * Shows a paged list of comments for one course, loaded through CourseCommentPresenter, and lets
 * the user post a new comment from an input dialog. The course id is kept in the fragment
 * arguments under "mId" and read in initViewsAndListener. That method also wires the
 * pull-to-refresh layout and requests page 1. A pull-down refresh or a successful post clears the
 * adapter and requests page 1 again, while pulling up asks for the next page until the server's
 * last page. Every response arrives in onShowCommentList, which copies the page numbers from the
 * result and ends both refresh animations.
 */
package com.ralvavik.kaoyantong.ui.fragment.course;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;

import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.base.BaseMvpFragment;
import com.ralvavik.kaoyantong.bean.CourseCommentResultBean;
import com.ralvavik.kaoyantong.persenter.CourseCommentPresenter;
import com.ralvavik.kaoyantong.persenter.iView.ICourseCommentView;
import com.ralvavik.kaoyantong.ui.adapter.CourseCommentAdapter;

public class CourseCommentFragment extends BaseMvpFragment<CourseCommentPresenter> implements
ICourseCommentView,
BGARefreshLayout.BGARefreshLayoutDelegate {

    @BindView(R.id.mRefreshLayout)
    BGARefreshLayout mRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    private CourseCommentAdapter mAdapter;

    /**
     * Page last requested or last reported by the server; it starts at 1 and returns to 1 on
     * refresh or after posting.
     */
    private int page=1;
    /**
     * Last page number from the latest response; while it stays at 1, load-more is refused.
     */
    private int maxPage=1;

    private BGANormalRefreshViewHolder viewHolder;

    private String mId;

    public CourseCommentFragment() {
    }

    /**
     * The id goes into the arguments so it survives recreation of the fragment, which uses the
     * empty constructor and restores the arguments.
     */
    public CourseCommentFragment(String id) {
        Bundle args = new Bundle();
        args.putString("mId", id);
        setArguments(args);
    }

    @Override
    protected void initViewsAndListener() {
        mId = requireArguments().getString("mId");

        // The second argument turns on the load-more footer, which
        // onBGARefreshLayoutBeginLoadingMore depends on.
        viewHolder = new BGANormalRefreshViewHolder(getActivity(), true);
        viewHolder.setLoadMoreBackgroundColorRes(R.color.transparent);
        viewHolder.setRefreshViewBackgroundColorRes(R.color.transparent);
        mRefreshLayout.setDelegate(this);
        mRefreshLayout.setRefreshViewHolder(viewHolder);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setItemAnimator(new jp.wasabeef.recyclerview.animators.FadeInLeftAnimator());
        if (mRecyclerView.getItemAnimator() != null) {
            mRecyclerView.getItemAnimator().setAddDuration(400L);
        }
        mAdapter = new CourseCommentAdapter(mContext);
        mRecyclerView.setAdapter( mAdapter);

        mPresenter.getCourseCommentList(mId,page);
    }

    @Override
    protected void loadData() {

    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout mRefreshLayout) {
        // Returning false tells the layout there is nothing more to load; for example, with
        // maxPage 3 and page 3 the method stops here.
        if(page>=maxPage){
            return false;
        }
        // The page is advanced before the request, and onShowCommentList later overwrites it with
        // the server's current page.
        page++;
        mPresenter.getCourseCommentList(mId,page);
        return true;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout mRefreshLayout) {
        // Old items are cleared first so the list starts again from the page 1 data.
        mAdapter.clearData();
        page=1;
        mPresenter.getCourseCommentList(mId,page);
    }


    //调用评论对话框
    public void onRefreshData(){
        // The false passed to input forbids empty input, so the callback only gets typed text;
        // onShowComment then reloads the list from page 1.
        new com.afollestad.materialdialogs.MaterialDialog.Builder(mContext)
                .title("评论")
                .positiveText("确定")
                .negativeText("取消")
                .positiveColor(androidx.core.content.ContextCompat.getColor(mContext, R.color.color_2572ff))
                .negativeColor(androidx.core.content.ContextCompat.getColor(mContext, R.color.color_b5bdce))
                .input("请输入评论信息...", "", false,new com.afollestad.materialdialogs.MaterialDialog.InputCallback() {

                    @Override
                    public void onInput(@NonNull com.afollestad.materialdialogs.MaterialDialog dialog, CharSequence input) {
                        // Posts to the same course id the list shows, with a fixed "评论" string as
                        // the second argument and the typed text as the body.
                        mPresenter.setCourseComment(mId,"评论",input.toString());
                    }
                })
                .show();
    }

    @Override
    protected CourseCommentPresenter createPresenter() {
        return new CourseCommentPresenter();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_course_comment;
    }

    @Override
    public void onShowComment() {
        // Does the same reset as a pull-down refresh, so the list reloads from page 1 and can show
        // the new comment.
        es.dmoral.toasty.Toasty.normal(mContext, "评论成功").show();
        page=1;
        mAdapter.clearData();
        mPresenter.getCourseCommentList(mId,page);

    }

    @Override
    public void onShowCommentList(CourseCommentResultBean result) {
        // Uses the server's page numbers as given: a result with current_page 2 and last_page 5
        // leaves page 2 and maxPage 5, so load-more can go on up to page 5.
        maxPage=result.getLast_page();
        page=result.getCurrent_page();
        // Both end calls run on every response because it is not recorded whether the request came
        // from a refresh or a load-more.
        mRefreshLayout.endRefreshing();
        mRefreshLayout.endLoadingMore();
        mAdapter.setData(result.getData());
    }
}
