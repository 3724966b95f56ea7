/*
 * Shows the wrong-question book for the category given in the "category_id" extra. initListener,
 * and onReLogin after a re-login, ask the presenter for the book. onShowWrongQuestionBook then
 * switches the MultiStateView either to content filled with the list or to the empty state with an
 * animated GIF.
 */
package com.ralvavik.kaoyantong.ui.activity.question;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.kennyc.view.MultiStateView;
import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.base.BaseMvpActivity;
import com.ralvavik.kaoyantong.bean.WrongQuestionBookBean;
import com.ralvavik.kaoyantong.bean.WrongQuestionParentBean;
import com.ralvavik.kaoyantong.persenter.WrongQuestionBookPre;
import com.ralvavik.kaoyantong.persenter.iView.IWrongQuestionBookView;
import com.ralvavik.kaoyantong.ui.adapter.WrongQuestionBookAdapter;

import java.util.List;

public class WrongQuestionBookActivity extends BaseMvpActivity<WrongQuestionBookPre> implements IWrongQuestionBookView {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.multiStateView)
    MultiStateView multiStateView;
    private WrongQuestionBookAdapter mAdapter;

    @Override
    protected WrongQuestionBookPre createPresenter() {
        return new WrongQuestionBookPre();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_wrong_question_book;
    }

    @Override
    protected void initViews() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new WrongQuestionBookAdapter(mContext);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initListener() {
        // The extra may be null; it is passed to the presenter unchanged.
        String categoryId = getIntent().getStringExtra("category_id");
        mPresenter.getWrongQuestionBook(categoryId);
    }

    @Override
    protected void onReLogin() {
        String categoryId = getIntent().getStringExtra("category_id");
        mPresenter.getWrongQuestionBook(categoryId);
    }

    @Override
    public void onShowWrongQuestionBook(WrongQuestionBookBean bean) {
        List<WrongQuestionParentBean> lists = bean.getLists();
        // A null list and an empty list both lead to the EMPTY state. The adapter is cleared only
        // in the content branch, so earlier items stay in it behind the empty view.
        if (lists != null && lists.size() > 0) {
            mAdapter.clearData();
            multiStateView.setViewState(MultiStateView.ViewState.CONTENT);
            mAdapter.setData(lists);
        } else {
            multiStateView.setViewState(MultiStateView.ViewState.EMPTY);
            // The empty-state view is null-checked before use, and its layout must contain
            // R.id.imageView for the GIF to load.
            View view = multiStateView.getView(MultiStateView.ViewState.EMPTY);
            if (view != null) {
                ImageView iv = view.findViewById(R.id.imageView);
                Glide.with(mContext).asGif().load(R.mipmap.ic_no_data_gif).into(iv);
            }
        }
    }
}
