/*
 * Notice screen. It requests notices from NoticePre on start and after re-login, and
 * onShowNoticeResult hands them to NoticeAdapter. Tapping a notice opens NoticeListActivity with
 * the notice's id passed as a string extra named id. Both exits, the title-bar back image and the
 * system back button, set result code 10001 before finishing.
 */
package com.ralvavik.kaoyantong.ui.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.base.BaseMvpActivity;
import com.ralvavik.kaoyantong.bean.NoticeBean;
import com.ralvavik.kaoyantong.persenter.NoticePre;
import com.ralvavik.kaoyantong.persenter.iView.INoticePreView;
import com.ralvavik.kaoyantong.ui.adapter.NoticeAdapter;
import com.ralvavik.kaoyantong.utils.AppManager;
import com.ralvavik.kaoyantong.widgets.TitleLayout;

import jp.wasabeef.recyclerview.animators.FadeInLeftAnimator;

import java.util.List;

public class NoticeActivity extends BaseMvpActivity<NoticePre> implements INoticePreView {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mHeaderLayout)
    TitleLayout mHeaderLayout;
    private NoticeAdapter mAdapter;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_notice;
    }

    @Override
    protected NoticePre createPresenter() {
        return new NoticePre();
    }

    @Override
    protected void initViews() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setItemAnimator(new FadeInLeftAnimator());

        // getItemAnimator is null-checked before the y call.
        if (mRecyclerView.getItemAnimator() != null) {
            mRecyclerView.getItemAnimator().setAddDuration(500);
        }

        mAdapter = new NoticeAdapter(mContext);
        mRecyclerView.setAdapter(mAdapter);

        // The id is concatenated with an empty string so it travels as text; NoticeListActivity
        // reads it back with getStringExtra("id") as its type.
        mAdapter.setOnItemClickListener((data, position) ->
                AppManager.Instance().forwardActivity(mContext, NoticeListActivity.class, "id", data.getId() + ""));

        mHeaderLayout.getLeftImg().setOnClickListener(view -> {
            setResult(10001);
            finish();
        });

    }

    @Override
    protected void initListener() {
        mPresenter.getNotice();
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back handling so the caller receives the same result code as from
        // the header back image.
        setResult(10001);
        finish();
    }

    @Override
    protected void onReLogin() {
        mPresenter.getNotice();
    }

    @Override
    public void onShowNoticeResult(List<NoticeBean> data) {
        mAdapter.setData(data);
    }
}
