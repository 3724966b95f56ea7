/*
 * Lets the user add courses to one course handed in through the intent, prices the combination
 * under spend-and-save rules from the presenter, and opens LianBaoPayActivity with the result.
 * initListener reads the extras, asks the presenter for the rules and the other courses, and seeds
 * the list with the passed-in course. onShowLianBaoCourseList then shows the rules and fills the
 * adapter. Each change of the adapter's selection recomputes the payable amount with
 * getOriginalPrice and getReRealPay, which also records the reduction used in mMaxReductionMoney.
 * The pay click reads that field and the shown amount, so it depends on a price having been
 * computed first.
 */
package com.ralvavik.kaoyantong.ui.activity.lianbao;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.base.BaseMvpActivity;
import com.ralvavik.kaoyantong.bean.LianBaoBean;
import com.ralvavik.kaoyantong.bean.LianBaoCourseBean;
import com.ralvavik.kaoyantong.http.LogUtil;
import com.ralvavik.kaoyantong.persenter.LianBaoCoursePre;
import com.ralvavik.kaoyantong.persenter.iView.ILianBaoCourseView;
import com.ralvavik.kaoyantong.ui.adapter.LianBaoCourseAdapter;
import com.ralvavik.kaoyantong.utils.PriceUtils;
import com.ralvavik.kaoyantong.utils.Utils;
import com.ralvavik.kaoyantong.widgets.TitleLayout;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LianBaoCourseActivity extends BaseMvpActivity<LianBaoCoursePre> implements ILianBaoCourseView {
    @BindView(R.id.mTitleBar)
    TitleLayout mTitleBar;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mReductionRuleTv)
    TextView mReductionRuleTv;
    @BindView(R.id.mRealPayTv)
    TextView mRealPayTv;
    @BindView(R.id.mGoPayBtn)
    Button mGoPayBtn;
    /**
     * Rows for the adapter: first a single-course entry built from the intent extras in
     * initListener, then the reduction courses from the server.
     */
    private List<LianBaoCourseBean> mData;
    private LianBaoCourseAdapter mAdapter;
    /**
     * Spend-and-save rules from the server; null until onShowLianBaoCourseList runs.
     */
    private List<LianBaoBean.ReductionRuleBean> mRuleList;
    /**
     * Written by getReRealPay as the largest qualifying reduction, or null when none qualifies;
     * onViewClicked matches it against the rules to build the reduction text.
     */
    private String mMaxReductionMoney;//最大减免价格
    private String courseId;
    private String activityId;
    /**
     * Price of the passed-in course; it is added to every total and shown alone when nothing else
     * is chosen.
     */
    private String coursePrice;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_lian_bao_course;
    }

    @Override
    protected LianBaoCoursePre createPresenter() {
        return new LianBaoCoursePre();
    }

    @Override
    protected void initViews() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new LianBaoCourseAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
        mData = new ArrayList<>();

        mAdapter.setOnItemClickListener(new LianBaoCourseAdapter.OnItemClick() {
            @Override
            public void onShowChooseCourseList(List<LianBaoCourseBean.CourseBean> chooseCourseList) {
                // An empty selection leaves only the passed-in course, so paying stays disabled
                // until at least one more course is chosen.
                if (chooseCourseList.size() > 0) {
                    mGoPayBtn.setText("去支付");
                    mGoPayBtn.setEnabled(true);
                    mGoPayBtn.setTextColor(ContextCompat.getColor(mContext, R.color.color_2775ff));
                    // Sums the chosen courses and the passed-in course, then subtracts the best
                    // reduction; this call also updates mMaxReductionMoney.
                    String reRealPay = getReRealPay(getOriginalPrice(chooseCourseList));
                    mRealPayTv.setText(MessageFormat.format("{0}", PriceUtils.removeUnUseZero(reRealPay)));
                } else {
                    mGoPayBtn.setText("两门起报");
                    mGoPayBtn.setEnabled(false);
                    mGoPayBtn.setTextColor(ContextCompat.getColor(mContext, R.color.color_b7bdc8));
                    mRealPayTv.setText(MessageFormat.format("{0}", PriceUtils.removeUnUseZero(coursePrice)));
                }
            }
        });
    }

    @Override
    protected void onReLogin() {

    }

    @OnClick(R.id.mGoPayBtn)
    public void onViewClicked() {
        List<LianBaoCourseBean.CourseBean> chooseCourseList = mAdapter.getChooseCourseList();
        ArrayList<String> courseList = new ArrayList<>();
        // The passed-in course id always comes first, then each chosen course id in the order the
        // adapter returns them.
        courseList.add(courseId);
        for (LianBaoCourseBean.CourseBean courseBean : chooseCourseList) {
            courseList.add(String.valueOf(courseBean.getId()));
        }
        String reductionInfo = "";
        // Finds the rule whose reduction equals the one last applied; if several rules share that
        // amount, the last one in the list wins, and the text stays empty when no reduction was
        // applied.
        for (LianBaoBean.ReductionRuleBean ruleBean : mRuleList) {
            if (mMaxReductionMoney != null && Utils.getDouble(mMaxReductionMoney) == Utils.getDouble(ruleBean.getReduction_money())) {
                reductionInfo = "满" + PriceUtils.removeUnUseZero(ruleBean.getFull_money()) + "减" + PriceUtils.removeUnUseZero(ruleBean.getReduction_money());
            }
        }
        // The payable amount is passed on as the displayed text, already stripped of trailing
        // zeros.
        String realPay = mRealPayTv.getText().toString();
        Intent intent = new Intent(mContext, LianBaoPayActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("activity_id", activityId);
        bundle.putStringArrayList("course_list", courseList);
        bundle.putString("reduction_info", reductionInfo);
        bundle.putString("real_pay", realPay);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    protected void initListener() {
        Intent intent = getIntent();
        // The request is sent first; the single-course entry built below goes into mData, which
        // initViews must already have created.
        this.activityId = intent.getStringExtra("activityId");
        this.courseId = intent.getStringExtra("courseId");
        LogUtil.d("activityId: " + activityId + "  courseId: " + courseId);
        mPresenter.getLianBaoCourseList(activityId, courseId);
        String courseName = intent.getStringExtra("courseName");
        int isFree = intent.getIntExtra("isFree", 0);
        coursePrice = intent.getStringExtra("coursePrice");
        String category = intent.getStringExtra("category");
        LianBaoCourseBean bean = new LianBaoCourseBean();
        bean.setName(category);
        List<LianBaoCourseBean.CourseBean> courseList = new ArrayList<>();
        LianBaoCourseBean.CourseBean courseBean = new LianBaoCourseBean.CourseBean();
        courseBean.setCourse_name(courseName);
        courseBean.setDiscount_price(coursePrice);
        courseBean.setIs_free(isFree);
        courseBean.setIs_buy(1);
        LianBaoCourseBean.CourseBean.CategoryInfoBean categoryInfoBean = new LianBaoCourseBean.CourseBean.CategoryInfoBean();
        categoryInfoBean.setName(category);
        courseBean.setCategory_info(categoryInfoBean);
        courseList.add(courseBean);
        bean.setCourse(courseList);
        mData.add(bean);
    }

    @Override
    public void onShowLianBaoCourseList(LianBaoBean bean) {
        mRuleList = bean.getReduction_rule();
        StringBuilder stringBuilder = new StringBuilder();
        // Builds one space-separated line of all rules; for example, rules 300/30 and 400/60 show
        // as 满300减30 满400减60 with a trailing space.
        for (LianBaoBean.ReductionRuleBean ruleBean : mRuleList) {
            stringBuilder.append("满").append(PriceUtils.removeUnUseZero(ruleBean.getFull_money()))
                    .append("减").append(PriceUtils.removeUnUseZero(ruleBean.getReduction_money())).append(" ");
        }
        mReductionRuleTv.setText(stringBuilder.toString());
        // Until the user picks something, the payable amount is just the passed-in course price.
        mRealPayTv.setText(MessageFormat.format("{0}", PriceUtils.removeUnUseZero(coursePrice)));
        // Appended after the passed-in course entry, so that entry stays first in the adapter.
        mData.addAll(bean.getReduction_course());
        mAdapter.setDataList(mData);
    }

    /**
     * 获取原价价格
     */
    private double getOriginalPrice(List<LianBaoCourseBean.CourseBean> chooseCourseList) {
        // For example, chosen prices 100 and 150 plus a coursePrice of 200 give 450, each value
        // being read through Utils.getDouble.
        double price = 0;
        for (int i = 0; i < chooseCourseList.size(); i++) {
            price += Utils.getDouble(chooseCourseList.get(i).getDiscount_price());
        }
        return price + Utils.getDouble(coursePrice);
    }

    /**
     * 按满足条件的最大减免计算实付价格，未达到任何规则门槛时返回原价合计
     */
    private String getReRealPay(double price) {
        List<Double> priceList = new ArrayList<>();
        if (mRuleList != null && mRuleList.size() > 0) {
            int size = mRuleList.size();
            for (int i = 0; i < size; i++) {
                // Collects the reduction of every rule whose threshold the total meets; with rules
                // 300/30 and 400/60, a total of 450 qualifies for both.
                if (price >= Utils.getDouble(mRuleList.get(i).getFull_money())) {
                    priceList.add(Utils.getDouble(mRuleList.get(i).getReduction_money()));
                }
            }
            if (priceList.size() > 0) {
                // The largest reduction is applied, so 450 becomes 390 and mMaxReductionMoney
                // records 60.0.
                mMaxReductionMoney = String.valueOf(Collections.max(priceList));
                return String.valueOf(Utils.subDouble(price, Collections.max(priceList)));
            } else {
                mMaxReductionMoney = null;
                return String.valueOf(price);
            }
        } else {
            // With no rules loaded, the total is returned unchanged.
            return String.valueOf(price);
        }
    }

}
