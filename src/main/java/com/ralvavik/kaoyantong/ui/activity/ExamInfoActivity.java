package com.ralvavik.kaoyantong.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.WebActivity;
import com.ralvavik.kaoyantong.base.BaseMvpActivity;
import com.ralvavik.kaoyantong.bean.NewsBean;
import com.ralvavik.kaoyantong.bean.base.PageBean;
import com.ralvavik.kaoyantong.persenter.ExamInfoPre;
import com.ralvavik.kaoyantong.persenter.iView.IExamInfoView;
import com.ralvavik.kaoyantong.ui.adapter.ExamInfoAdapter;
import com.ralvavik.kaoyantong.utils.AppManager;
import com.ralvavik.kaoyantong.widgets.MyRecyclerView;

import java.util.List;

import jp.wasabeef.recyclerview.animators.FadeInLeftAnimator;
import jp.wasabeef.recyclerview.animators.FadeInRightAnimator;

/**
 * Screen with two short news lists, each filled by ExamInfoPre, plus a "more" link under each.
 * initListener starts both fetches, and onReLogin repeats the same two calls so both lists refill
 * after logging in again. Results arrive in onShowYanXunList and onShowZiXunList, which feed
 * mAdapter and nAdapter. Tapping an item opens WebActivity with a share-enabled page, and the
 * "more" links open IntroInfoActivity with type 1 or 2.
 */
public class ExamInfoActivity extends BaseMvpActivity<ExamInfoPre> implements IExamInfoView {


    @BindView(R.id.mIntroOneRv)
    MyRecyclerView mIntroOneRv;
    @BindView(R.id.mMoreOneTv)
    TextView mMoreOneTv;
    @BindView(R.id.mIntroTwoRv)
    MyRecyclerView mIntroTwoRv;
    @BindView(R.id.mMoreTwoTv)
    TextView mMoreTwoTv;


    private ExamInfoAdapter mAdapter; // 研讯信息
    private ExamInfoAdapter nAdapter; // 资讯信息

    @Override
    protected int initLayoutId() {
        return R.layout.activity_exam_info;
    }

    @Override
    protected void initListener() {
        mPresenter.getYanXunNewsList(3, 1);
        mPresenter.getZiXunNewsList(5, 1);
    }

    @Override
    protected void initViews() {

        // Each list gets a fade-in animator, left for the first and right for the second, with a
        // 300 ms add duration; the null check guards against getItemAnimator returning nothing.
        mIntroOneRv.setItemAnimator(new FadeInLeftAnimator());
        if (mIntroOneRv.getItemAnimator() != null) {
            mIntroOneRv.getItemAnimator().setAddDuration(300L);
        }
        mIntroOneRv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ExamInfoAdapter(this);
        mIntroOneRv.setAdapter(mAdapter);
        // The address depends on news_type: with type 2 the item's own link_url is opened, and
        // with any other type it is built from the fixed info-page address plus the id, so id 42
        // gives an address ending in "?id=42".
        mAdapter.setOnItemClick((bean, position) -> {
            Intent intent = new Intent(mContext, WebActivity.class);
            String mUrl;
            if (bean.getNews_type() == 2) { //用link_url
                mUrl = bean.getLink_url();
            } else {
                mUrl = "http://news.site.example/#/info?id=" + bean.getId();
            }
            intent.putExtra("canShare", true);
            intent.putExtra("title", bean.getTitle());
            intent.putExtra("shareIcon", bean.getImage_url());
            intent.putExtra("url", mUrl);
            startActivity(intent);
        });


        mIntroTwoRv.setItemAnimator(new FadeInRightAnimator());
        if (mIntroTwoRv.getItemAnimator() != null) {
            mIntroTwoRv.getItemAnimator().setAddDuration(300L);
        }
        mIntroTwoRv.setLayoutManager(new LinearLayoutManager(this));
        nAdapter = new ExamInfoAdapter(this);
        mIntroTwoRv.setAdapter(nAdapter);
        // Items in the second list always use the id-based info page, whatever their news_type,
        // and pass the same four extras as the first list.
        nAdapter.setOnItemClick((bean, position) -> {
            Intent intent = new Intent(mContext, WebActivity.class);
            String mUrl = "http://news.site.example/#/info?id=" + bean.getId();
            intent.putExtra("canShare", true);
            intent.putExtra("title", bean.getTitle());
            intent.putExtra("shareIcon", bean.getImage_url());
            intent.putExtra("url", mUrl);
            startActivity(intent);
        });

    }


    @Override
    protected void onReLogin() {
        mPresenter.getYanXunNewsList(3, 1);
        mPresenter.getZiXunNewsList(5, 1);
    }

    @Override
    protected ExamInfoPre createPresenter() {
        return new ExamInfoPre();
    }

    @Override
    public void onShowYanXunList(PageBean<List<NewsBean>> data) {
        // A null payload is ignored, so the list keeps whatever it was showing before.
        if (data.getData() != null) {
            mAdapter.setData(data.getData());
        }
    }

    @Override
    public void onShowZiXunList(PageBean<List<NewsBean>> data) {
        if (data.getData() != null) {
            nAdapter.setData(data.getData());
        }
    }

    @Override
    public void onShowKaoYanNewsList(int page, int last_page, List<NewsBean> newsBeanList) {
    }

    /**
     * The type extra picks which list IntroInfoActivity shows: 1 for the first list's "more" link
     * and 2 for the second's.
     */
    @OnClick({R.id.mMoreOneTv, R.id.mMoreTwoTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mMoreOneTv:
                AppManager.Instance().forwardActivity(mContext, IntroInfoActivity.class, "type", 1);
                break;
            case R.id.mMoreTwoTv:
                AppManager.Instance().forwardActivity(mContext, IntroInfoActivity.class, "type", 2);
                break;
        }

    }

}
