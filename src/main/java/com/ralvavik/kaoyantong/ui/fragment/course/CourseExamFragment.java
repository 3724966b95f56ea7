/*
 * Lists the exam papers of one course and opens a chosen paper's URL in QuestionWebActivity, but
 * only when the purchase flag is 1. The course id and the flag come from the "mId" and "isBuy"
 * arguments. initViewsAndListener reads them, sets up the list and its click handling, and then
 * asks CourseExamPre for the papers. The result arrives in onShowCourseExamList.
 */
package com.ralvavik.kaoyantong.ui.fragment.course;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.base.BaseMvpFragment;
import com.ralvavik.kaoyantong.base.OnItemClickListener;
import com.ralvavik.kaoyantong.bean.ExaminationPaperBean;
import com.ralvavik.kaoyantong.persenter.CourseExamPre;
import com.ralvavik.kaoyantong.persenter.iView.ICourseExamView;
import com.ralvavik.kaoyantong.ui.activity.question.QuestionWebActivity;
import com.ralvavik.kaoyantong.ui.adapter.ExaminationPaperAdapter;

import es.dmoral.toasty.Toasty;

import java.util.List;

public class CourseExamFragment extends BaseMvpFragment<CourseExamPre> implements ICourseExamView {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    private ExaminationPaperAdapter mAdapter;

    private String mId;
    /**
     * 1 means bought; any other value blocks opening papers, including the default 0 that getInt
     * returns when the argument is missing.
     */
    private int isBuy;

    public CourseExamFragment() {
    }

    public CourseExamFragment(String id,int buy) {
        Bundle args = new Bundle();
        args.putString("mId", id);
        args.putInt("isBuy", buy);
        setArguments(args);
    }


    @Override
    protected void initViewsAndListener() {
        mId = requireArguments().getString("mId");
        isBuy = requireArguments().getInt("isBuy");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new ExaminationPaperAdapter(mContext);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener<String>() {
            @Override
            public void onItemClick(String data, int position) {
                if (isBuy == 1) {//判断为1时是购买
                    Intent intent = new Intent(mContext, QuestionWebActivity.class);
                    intent.putExtra("title", "");
                    // The listener passes one String per item, and that String is used directly as
                    // the page URL; the title is left empty.
                    intent.putExtra("url", data);
                    startActivity(intent);
                }else{
                    // If the course is not bought, a warning toast asks the user to sign up first
                    // instead.
                    Toasty.warning(mContext, "请先报名").show();
                }
            }
        });
        mPresenter.getCourseExamList(mId);

    }



    @Override
    protected void loadData() {

    }

    @Override
    protected CourseExamPre createPresenter() {
        return new CourseExamPre();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_course_exam;
    }

    @Override
    public void onShowCourseExamList(List<ExaminationPaperBean> list) {
        // An empty result leaves whatever the adapter already shows.
        if(list.size()>0){
            mAdapter.setData(list);
        }
    }
}
