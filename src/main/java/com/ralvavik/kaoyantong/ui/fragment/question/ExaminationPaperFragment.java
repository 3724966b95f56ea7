/*
 * Lists examination papers for a category, type and attribute passed in as fragment arguments, and
 * opens a tapped paper's address in QuestionWebActivity. The list is requested once from
 * ExaminationPaperPre while the views are set up. onShowExaminationPaperList then switches the
 * MultiStateView between the list and an empty state with an animated image.
 */
package com.ralvavik.kaoyantong.ui.fragment.question;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.kennyc.view.MultiStateView;
import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.base.BaseMvpFragment;
import com.ralvavik.kaoyantong.base.OnItemClickListener;
import com.ralvavik.kaoyantong.bean.ExaminationPaperBean;
import com.ralvavik.kaoyantong.persenter.ExaminationPaperPre;
import com.ralvavik.kaoyantong.persenter.iView.IExaminationPaperView;
import com.ralvavik.kaoyantong.ui.activity.question.QuestionWebActivity;
import com.ralvavik.kaoyantong.ui.adapter.ExaminationPaperAdapter;

import java.util.List;

@SuppressLint("ValidFragment")
public class ExaminationPaperFragment extends BaseMvpFragment<ExaminationPaperPre> implements IExaminationPaperView {
    private String categoryId;
    private String type;
    private String attribute;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.multiStateView)
    MultiStateView multiStateView;
    private ExaminationPaperAdapter mAdapter;

    public ExaminationPaperFragment() {
    }

    /**
     * The values go into the arguments bundle rather than into the fields, and
     * initViewsAndListener reads them back from there.
     */
    public ExaminationPaperFragment(String category_id, String type, String attribute) {
        Bundle args = new Bundle();
        args.putString("categoryId", category_id);
        args.putString("type", type);
        args.putString("attribute", attribute);
        setArguments(args);
    }

    @Override
    protected ExaminationPaperPre createPresenter() {
        return new ExaminationPaperPre();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_examination_paper;
    }

    @Override
    protected void initViewsAndListener() {
        // requireArguments throws if no arguments were set, so an instance made with the empty
        // constructor needs arguments supplied before its views are initialised.
        categoryId = requireArguments().getString("categoryId");
        type = requireArguments().getString("type");
        attribute = requireArguments().getString("attribute");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new ExaminationPaperAdapter(mContext);
        mRecyclerView.setAdapter(mAdapter);

        // The adapter hands back a URL string for the tapped row, and the web screen gets an empty
        // title.
        mAdapter.setOnItemClickListener(new OnItemClickListener<String>() {
            @Override
            public void onItemClick(String url, int position) {
                Intent intent = new Intent(mContext, QuestionWebActivity.class);
                intent.putExtra("title", "");
                intent.putExtra("url", url);
                startActivity(intent);
            }
        });
        // The request is sent after the adapter has been created and attached, so the reply finds
        // it in place.
        mPresenter.getExaminationPaperList(categoryId, type, attribute);
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onShowExaminationPaperList(List<ExaminationPaperBean> list) {
        // A non-empty list shows the content state. An empty one shows the empty layout, and if
        // that layout exists, Glide loads the no-data GIF into its imageView.
        if (list.size() > 0) {
            multiStateView.setViewState(MultiStateView.ViewState.CONTENT);
            mAdapter.setData(list);
        } else {
            multiStateView.setViewState(MultiStateView.ViewState.EMPTY);
            View emptyView = multiStateView.getView(MultiStateView.ViewState.EMPTY);
            if (emptyView != null) {
                ImageView imageView = emptyView.findViewById(R.id.imageView);
                Glide.with(mContext).asGif().load(R.mipmap.ic_no_data_gif).into(imageView);
            }
        }
    }
}
