/*
 * Fills a school overview screen from values handed to freshData: the name, the HTML theme,
 * study-type tags and enrolment details from a RecruitBean. No presenter is involved, so the
 * caller supplies all data and the views must already be bound.
 */
package com.ralvavik.kaoyantong.ui.fragment.school;

import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;

import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.base.LazyFragment;
import com.ralvavik.kaoyantong.bean.RecruitBean;

import java.text.MessageFormat;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class SchoolIntroFragment extends LazyFragment {

    @BindView(R.id.mSchoolNameTv)
    TextView mSchoolNameTv;
    @BindView(R.id.mSchoolThemeTv)
    TextView mSchoolThemeTv;
    @BindView(R.id.mYearsTv)
    TextView mYearsTv;
    @BindView(R.id.mTuitionTv)
    TextView mTuitionTv;
    @BindView(R.id.mSystemTv)
    TextView mSystemTv;
    @BindView(R.id.mAuditionTv)
    TextView mAuditionTv;
    @BindView(R.id.mRelieveTv)
    TextView mRelieveTv;
    @BindView(R.id.mEnrollmentQuotaTv)
    TextView mEnrollmentQuotaTv;

    public void freshData(String schoolName, String schoolTheme, List<String> system, RecruitBean recruitBean) {
        mSchoolNameTv.setText(schoolName);
        mSchoolThemeTv.setText(Html.fromHtml(schoolTheme));

        // MessageFormat places the value before the unit character, so a value of 3 shows as 3年.
        mYearsTv.setText(MessageFormat.format("{0}年", recruitBean.getEducation_system()));
        // Tuition is also rendered from HTML markup.
        mTuitionTv.setText(Html.fromHtml(recruitBean.getTuition()));
        // StringUtils.join separates entries with single spaces, so [a, b] shows as "a b". An
        // empty list gives an empty string and a null list gives null.
        mSystemTv.setText(StringUtils.join(system, " "));
        mAuditionTv.setText(recruitBean.getIs_adjust());
        mRelieveTv.setText(recruitBean.getIs_interview());
        mEnrollmentQuotaTv.setText(recruitBean.getEnrollment_quota());
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_school_intro;
    }

}
