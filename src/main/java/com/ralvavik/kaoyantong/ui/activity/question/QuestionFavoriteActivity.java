/*
 * Lists the user's favourite questions for the category given in the intent, grouped into parent
 * entries that open a per-knowledge-point list when tapped. initListener and onReLogin both ask
 * the presenter for the favourites. onShowQuestionFavorite then switches the MultiStateView
 * between content and an empty state.
 */
package com.ralvavik.kaoyantong.ui.activity.question;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.kennyc.view.MultiStateView;
import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.base.BaseMvpActivity;
import com.ralvavik.kaoyantong.base.OnItemClickListener;
import com.ralvavik.kaoyantong.bean.QuestionFavoriteBean;
import com.ralvavik.kaoyantong.bean.QuestionFavoriteParentBean;
import com.ralvavik.kaoyantong.persenter.QuestionFavoritePre;
import com.ralvavik.kaoyantong.persenter.iView.IQuestionFavoriteView;
import com.ralvavik.kaoyantong.ui.adapter.QuestionFavoriteAdapter;

import java.util.List;

/**
 * @des:我的收藏
 */
public class QuestionFavoriteActivity extends BaseMvpActivity<QuestionFavoritePre> implements IQuestionFavoriteView {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.multiStateView)
    MultiStateView multiStateView;

    private QuestionFavoriteAdapter mAdapter;
    /**
     * Set in initViews from the intent and read by initListener and onReLogin, so initViews must
     * run before either of them.
     */
    private String categoryId;

    @Override
    protected void initListener() {
        mPresenter.getQuestionFavorite(categoryId);
    }

    @Override
    protected void initViews() {
        categoryId = getIntent().getStringExtra("category_id");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new QuestionFavoriteAdapter(mContext);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener<String>() {
            @Override
            public void onItemClick(String data, int position) {
                Intent intent = new Intent(mContext, QuestionFavoriteListActivity.class);
                intent.putExtra("category_id",categoryId);
                // The clicked item's String is passed on as the knowledge id, together with the
                // same category id.
                intent.putExtra("knowledge_id",data);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onShowQuestionFavorite(QuestionFavoriteBean data) {
        List<QuestionFavoriteParentBean> lists = data.getLists();
        // Null and empty lists both take the empty branch, so an empty result never reaches the
        // adapter.
        if(lists!=null&&lists.size()>0){
            // Existing rows are cleared first, so each result replaces the previous one instead of
            // appending to it.
            mAdapter.clearData();
            //设置状态为正常状态
            multiStateView.setViewState(MultiStateView.ViewState.CONTENT);
            mAdapter.setData(lists);
        }else{
            //设置状态为空状态
            multiStateView.setViewState(MultiStateView.ViewState.EMPTY);
            View viewEmpty = multiStateView.getView(MultiStateView.ViewState.EMPTY);
            // The null check skips the animation when no empty view exists.
            if (viewEmpty != null) {
                ImageView imageView = viewEmpty.findViewById(R.id.imageView);
                // Glide loads the GIF resource as an animation into the empty view's imageView.
                com.bumptech.glide.Glide.with(mContext).asGif().load(R.mipmap.ic_no_data_gif).into(imageView);
            }
        }


    }

    @Override
    protected QuestionFavoritePre createPresenter() {
        return new QuestionFavoritePre();
    }

    @Override
    protected void onReLogin() {
        mPresenter.getQuestionFavorite(categoryId);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_question_favorite;
    }
}
