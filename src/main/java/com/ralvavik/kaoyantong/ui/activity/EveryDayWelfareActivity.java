/*
 * Screen for daily sign-in, three point-earning tasks and a grid of exchangeable goods, driven by
 * EveryDayWelfarePre through the IEveryDayWelfareView callbacks. initViews builds the adapters and
 * listeners, initListener asks the presenter for sign status, tasks and goods, and each on…Result
 * method pushes what comes back into the bound views. The goodType field is shared state: the
 * category tab click writes it, and both the goods reload and the goods-detail intent read it.
 * Task rows are filled by list position, and returning from the news screen with a matching result
 * code reloads the task list.
 */
package com.ralvavik.kaoyantong.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kennyc.view.MultiStateView;
import com.ralvavik.kaoyantong.MainActivity;
import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.base.BaseMvpActivity;
import com.ralvavik.kaoyantong.bean.CategoryBean;
import com.ralvavik.kaoyantong.bean.EveryDayWelfareTaskBean;
import com.ralvavik.kaoyantong.bean.GoodsListBean;
import com.ralvavik.kaoyantong.persenter.EveryDayWelfarePre;
import com.ralvavik.kaoyantong.persenter.iView.IEveryDayWelfareView;
import com.ralvavik.kaoyantong.ui.activity.member.ExchangeGoodsActivity;
import com.ralvavik.kaoyantong.ui.activity.member.GoodsDetailActivity;
import com.ralvavik.kaoyantong.ui.adapter.AccumulatePointsExchangeAdapter;
import com.ralvavik.kaoyantong.ui.adapter.HomeTabAdapter;
import com.ralvavik.kaoyantong.ui.adapter.SignDaysAdapter;
import com.ralvavik.kaoyantong.utils.DensityUtils;
import com.ralvavik.kaoyantong.utils.Utils;
import com.ralvavik.kaoyantong.widgets.MyRecyclerView;
import com.ralvavik.kaoyantong.widgets.MySpacesItemDecoration;
import com.ralvavik.kaoyantong.widgets.NoTopBottomSpaceTextView;
import com.ralvavik.kaoyantong.widgets.TitleLayout;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * The view fields below are assigned by EveryDayWelfareActivity_ViewBinding from the
 * activity_every_day_welfare layout and set back to null when it unbinds.
 */
public class EveryDayWelfareActivity extends BaseMvpActivity<EveryDayWelfarePre> implements IEveryDayWelfareView {

    @BindView(R.id.mTitleBar)
    TitleLayout mTitleBar;
    @BindView(R.id.mSignDaysTv)
    NoTopBottomSpaceTextView mSignDaysTv;
    @BindView(R.id.mSignDaysRv)
    RecyclerView mSignDaysRv;
    @BindView(R.id.mSignBtn)
    Button mSignBtn;
    @BindView(R.id.mSeeCourseVideoNumTv)
    TextView mSeeCourseVideoNumTv;
    @BindView(R.id.mLookCoursePointsTv)
    TextView mLookCoursePointsTv;
    @BindView(R.id.mGoSeeVideoTv)
    TextView mGoSeeVideoTv;
    @BindView(R.id.mShareCourseNumTv)
    TextView mShareCourseNumTv;
    @BindView(R.id.mSharePointsTv)
    TextView mSharePointsTv;
    @BindView(R.id.mGoShareCourseTv)
    TextView mGoShareCourseTv;
    @BindView(R.id.task_share_news)
    ImageView taskShareNews;
    @BindView(R.id.mShareNewsNumTv)
    TextView mShareNewsNumTv;
    @BindView(R.id.mShareNewsPointTv)
    TextView mShareNewsPointTv;
    @BindView(R.id.mGoShareNewsTv)
    TextView mGoShareNewsTv;
    @BindView(R.id.mTabRv)
    RecyclerView mTabRv;
    @BindView(R.id.mMyRecyclerView)
    MyRecyclerView mMyRecyclerView;
    @BindView(R.id.multiStateView)
    MultiStateView multiStateView;

    /**
     * Both adapters are created in initViews, and onShowSignListResult and onShowGoodsListResult
     * dereference them, so presenter results must not arrive before initViews has run.
     */
    private SignDaysAdapter signDaysAdapter;
    private AccumulatePointsExchangeAdapter mAdapter;

    /**
     * Category id of the selected goods tab; it starts at 0 to match the first tab, which
     * initTypeTab marks selected, and is sent as goods_type when a goods item is opened.
     */
    private int goodType = 0;

    @Override
    protected EveryDayWelfarePre createPresenter() {
        return new EveryDayWelfarePre();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_every_day_welfare;
    }

    private void initSignDayView() {
        mSignDaysRv.setLayoutManager(new LinearLayoutManager(mContext));
        mSignDaysRv.setNestedScrollingEnabled(false);
        // This grid layout manager replaces the linear one set above, so the sign-day cells are
        // laid out seven per row.
        mSignDaysRv.setLayoutManager(new GridLayoutManager(mContext, 7));
        signDaysAdapter = new SignDaysAdapter(mContext);
        mSignDaysRv.setAdapter(signDaysAdapter);
    }

    /**
     * Builds two fixed goods categories with ids 0 and 1, the first preselected, and wires tab
     * clicks to reload the goods list for the chosen category.
     */
    private void initTypeTab() {
        List<CategoryBean> categorys = new ArrayList<>();

        categorys.add(new CategoryBean(0, "实物", true));
        categorys.add(new CategoryBean(1, "优惠券", false));

        mTabRv.setLayoutManager(new GridLayoutManager(mContext, 5));
        HomeTabAdapter adapter = new HomeTabAdapter(mContext, true);
        mTabRv.setAdapter(adapter);

        // Tapping the tab that is already selected does nothing, so no duplicate request is made;
        // otherwise the selection moves and goodType is updated before the fetch. Example: tapping
        // the tab with id 1 calls getGoodsList("1", 1, 16), the same trailing arguments as the
        // first load.
        adapter.setItemClick((bean, position) -> {
            if (!bean.isSelect()) {
                adapter.setSelectTab(position);
                goodType = bean.getId();
                mPresenter.getGoodsList(String.valueOf(bean.getId()), 1, 16);
            }
        });
        // The adapter is cleared before the list is set, so it holds exactly these two categories.
        adapter.clearData();
        adapter.setData(categorys);
    }

    /**
     * Starts three separate requests for sign status, tasks and the goods of the current goodType
     * (0 at start); each answer comes back through its own callback below.
     */
    @Override
    protected void initListener() {
        mPresenter.getSignList();
        mPresenter.getTaskList();
        mPresenter.getGoodsList(String.valueOf(goodType), 1, 16);
    }

    @Override
    protected void initViews() {
        // The title bar's right text opens the sign-in rule dialog, and the rule is requested from
        // the presenter on every tap rather than kept here.
        mTitleBar.getRightText().setOnClickListener(view -> {
            showSignRule();
        });

        initSignDayView();

        initTypeTab();

        // Goods are shown two per row, with 15 dp spacing converted to pixels for the item
        // decoration.
        mMyRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        mMyRecyclerView.addItemDecoration(new MySpacesItemDecoration(DensityUtils.dp2px(mContext, 15), DensityUtils.dp2px(mContext, 15), ContextCompat.getColor(mContext, R.color.live_pad_red)));
        mAdapter = new AccumulatePointsExchangeAdapter(mContext);
        mMyRecyclerView.setAdapter(mAdapter);

        // Opening a goods item passes its id and the current goodType as strings in the goods_id
        // and goods_type extras.
        mAdapter.setOnItemClickListener((bean, position) -> {
            if (Utils.isClickAllowed()){
                Intent intent = new Intent(mContext, GoodsDetailActivity.class);
                intent.putExtra("goods_id", String.valueOf(bean.getId()));
                intent.putExtra("goods_type", String.valueOf(goodType));
                startActivity(intent);
            }
        });
    }


    /**
     * Only requests the rule when Utils.isClickAllowed permits; the dialog itself is built later
     * in onShowSignRuleResult.
     */
    private void showSignRule() {
        if (Utils.isClickAllowed()) {
            mPresenter.getSignRule();
        }
    }

    /**
     * One handler for the five views the binding class attaches listeners to; every branch checks
     * Utils.isClickAllowed before acting.
     */
    @OnClick({R.id.mSignBtn, R.id.mGoSeeVideoTv, R.id.mGoShareCourseTv, R.id.mGoShareNewsTv, R.id.mMoreGoodsTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mSignBtn:
                //立即签到
                if (Utils.isClickAllowed())
                    mPresenter.checkIn();
                break;
            case R.id.mGoSeeVideoTv:
            // Both the watch-video and share-course tasks open MainActivity with the extra index
            // set to 1.
            case R.id.mGoShareCourseTv:
                //看看课程
                if (Utils.isClickAllowed()) {
                    Intent intent = new Intent(mContext, MainActivity.class);
                    intent.putExtra("index", 1);
                    startActivity(intent);
                }
                break;
            case R.id.mGoShareNewsTv:
                //资讯分享
                if (Utils.isClickAllowed()) {
                    Intent intent = new Intent(mContext, IntroInfoActivity.class);
                    intent.putExtra("type", 8);
                    intent.putExtra("show_site", "0");
                    // Started for a result under request code 200, so onActivityResult can reload
                    // the task counts when this screen returns.
                    startActivityForResult(intent, 200);
                }
                break;
            case R.id.mMoreGoodsTv:
                //更多
                if (Utils.isClickAllowed())
                    startActivity(new Intent(mContext, ExchangeGoodsActivity.class));
                break;
        }
    }

    @Override
    protected void onReLogin() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match: only request 200 ending with result code 10001 reloads the task
        // list, and any other result leaves the task rows as they are.
        if (resultCode == 10001 && requestCode == 200) {
            mPresenter.getTaskList();
        }
    }

    //======================= IView ======================/

    @Override
    public void onShowTaskListResult(List<EveryDayWelfareTaskBean> datas) {
        // Tasks are mapped by position: entry 0 fills the watch-video row, entry 1 the
        // share-course row and entry 2 the share-news row. A row with no matching entry keeps its
        // previous text, and entries past the third are ignored.
        int size = datas.size();

        if (size > 0) {
            EveryDayWelfareTaskBean taskBean1 = datas.get(0);
            // The label shows the title, then the done count over the total; for example,
            // quest_count 1 and frequency 3 give "Title（1/3）".
            mSeeCourseVideoNumTv.setText(MessageFormat.format("{0}（{1}/{2}）", taskBean1.getTitle(), taskBean1.getQuest_count(), taskBean1.getFrequency()));
            mLookCoursePointsTv.setText(MessageFormat.format("研值+{0}", taskBean1.getObtain()));
            // A task counts as finished only when frequency equals quest_count, which makes its
            // button disabled and grey; otherwise it is enabled and blue, so every refresh sets
            // both states again.
            if (taskBean1.getFrequency() == taskBean1.getQuest_count()) {
                //完成
                mGoSeeVideoTv.setEnabled(false);
                mGoSeeVideoTv.setText("已完成");
                mGoSeeVideoTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_8c98b3));
            } else {
                //未完成
                mGoSeeVideoTv.setEnabled(true);
                mGoSeeVideoTv.setText("去观看");
                mGoSeeVideoTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_2775ff));
            }
        }

        if (size > 1) {
            EveryDayWelfareTaskBean taskBean2 = datas.get(1);
            mShareCourseNumTv.setText(MessageFormat.format("{0}（{1}/{2}）", taskBean2.getTitle(), taskBean2.getQuest_count(), taskBean2.getFrequency()));
            mSharePointsTv.setText(MessageFormat.format("研值+{0}", taskBean2.getObtain()));
            if (taskBean2.getFrequency() == taskBean2.getQuest_count()) {
                //完成
                mGoShareCourseTv.setEnabled(false);
                mGoShareCourseTv.setText("已完成");
                mGoShareCourseTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_8c98b3));
            } else {
                //未完成
                mGoShareCourseTv.setEnabled(true);
                mGoShareCourseTv.setText("去分享");
                mGoShareCourseTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_2775ff));
            }
        }

        if (size > 2) {
            EveryDayWelfareTaskBean taskBean3 = datas.get(2);
            mShareNewsNumTv.setText(MessageFormat.format("{0}（{1}/{2}）", taskBean3.getTitle(), taskBean3.getQuest_count(), taskBean3.getFrequency()));
            mShareNewsPointTv.setText(MessageFormat.format("研值+{0}", taskBean3.getObtain()));
            if (taskBean3.getFrequency() == taskBean3.getQuest_count()) {
                //完成
                mGoShareNewsTv.setEnabled(false);
                mGoShareNewsTv.setText("已完成");
                mGoShareNewsTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_8c98b3));
            } else {
                //未完成
                mGoShareNewsTv.setEnabled(true);
                mGoShareNewsTv.setText("去分享");
                mGoShareNewsTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_2775ff));
            }
        }
    }

    @Override
    public void onShowSignRuleResult(String rule) {
        // Builds and shows the dialog at once with a centered title and the custom notice layout,
        // not wrapped in a scroll view, then puts the rule text in mContentTv; mKnowTv is the
        // dismiss action wired here.
        GravityEnum accumulationRuleType = GravityEnum.CENTER;
        MaterialDialog accumulationRuleDialog = new MaterialDialog.Builder(this).title("签到规则")
                .titleGravity(accumulationRuleType).customView(R.layout.dialog_write_receipt_notice, false).show();
        View closeView = accumulationRuleDialog.getCustomView();
        TextView mKnowTv = closeView.findViewById(R.id.mKnowTv);
        TextView mContentTv = closeView.findViewById(R.id.mContentTv);
        mContentTv.setText(rule);
        mKnowTv.setOnClickListener(v -> accumulationRuleDialog.dismiss());
    }

    @Override
    public void onShowSignListResult(List<Boolean> signStatus, boolean isSign, int signDays) {
        mSignDaysTv.setText(String.valueOf(signDays));
        mSignBtn.setEnabled(!isSign);
        if (isSign) {
            mSignBtn.setText("已签到");
            mSignBtn.setTextColor(ContextCompat.getColor(mContext, R.color.color_8c98b3));
        } else {
            mSignBtn.setText("立即签到");
            mSignBtn.setTextColor(ContextCompat.getColor(mContext, R.color.color_2775ff));
        }

        signDaysAdapter.clear();
        signDaysAdapter.setData(signStatus);
    }

    @Override
    public void onShowGoodsListResult(int currentPage, int lastPage, List<GoodsListBean> datas) {
        if (datas != null && datas.size() > 0) {
            if (multiStateView.getViewState() != MultiStateView.ViewState.CONTENT) {
                multiStateView.setViewState(MultiStateView.ViewState.CONTENT);
            }

            mAdapter.clearData();
            mAdapter.setData(datas);
        } else {
            // A null or empty result switches to the empty state and, if that state's view exists,
            // uses Glide to play the animated no-data image inside it.
            multiStateView.setViewState(MultiStateView.ViewState.EMPTY);
            View view = multiStateView.getView(MultiStateView.ViewState.EMPTY);
            if (view != null) {
                ImageView imageView = view.findViewById(R.id.imageView);
                com.bumptech.glide.Glide.with(mContext)
                        .asGif()
                        .load(Integer.valueOf(R.mipmap.ic_no_data_gif))
                        .into(imageView);
            }
        }
    }
}
