/*
 * Displays a school's HTML-formatted description and a list of its subordinate schools. It loads
 * no data itself: a caller passes everything to freshData, which rebuilds the list's layout
 * manager and adapter. It then either shows the schools or reveals the text shown when there are
 * none.
 */
package com.ralvavik.kaoyantong.ui.fragment.school;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.base.LazyFragment;
import com.ralvavik.kaoyantong.bean.SubSchoolBean;
import com.ralvavik.kaoyantong.ui.adapter.SubordinateSchoolAdapter;
import com.ralvavik.kaoyantong.widgets.MyRecyclerView;

import java.util.List;

public class MainSchoolIntroFragment extends LazyFragment {

    @BindView(R.id.mSchoolThemeTv)
    TextView mSchoolThemeTv;
    @BindView(R.id.mNoSubSchool)
    TextView mNoSubSchool;
    @BindView(R.id.mSubSchoolRv)
    MyRecyclerView mSubSchoolRv;
    private SubordinateSchoolAdapter mAdapter;


    private void showSubordinateSchool(List<SubSchoolBean> schoolBeans) {

        // A null list throws here. An empty list only makes the placeholder text visible.
        if (schoolBeans.size() > 0) {
            // clearData runs before setData so that only the new schools remain.
            mAdapter.clearData();
            mAdapter.setData(schoolBeans);
            mNoSubSchool.setVisibility(View.GONE);
        } else {
            mNoSubSchool.setVisibility(View.VISIBLE);
        }

    }

    /**
     * The views must already be bound. Each call replaces the layout manager and the adapter, so
     * the list never keeps an adapter from an earlier call.
     */
    public void freshData(String schoolTheme, List<SubSchoolBean> subSchoolBeans, Context context) {

        //子学校
        mSubSchoolRv.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new SubordinateSchoolAdapter(context);
        mSubSchoolRv.setAdapter(mAdapter);

        // Html.fromHtml turns the theme's markup into styled text.
        mSchoolThemeTv.setText(Html.fromHtml(schoolTheme));

        showSubordinateSchool(subSchoolBeans);
    }


    @Override
    protected int initLayoutId() {
        return R.layout.fragment_school_new_intro;
    }


}
