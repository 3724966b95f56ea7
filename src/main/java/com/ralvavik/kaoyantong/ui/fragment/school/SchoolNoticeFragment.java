/*
 * Lists a school's notices in a RecyclerView wrapped by a MultiStateView. It uses the same
 * presenter and view interface as the announcement screen, but its own layout and view ids. A
 * caller passes a school id to freshData, the presenter fetches the notices, and
 * onShowSchoolNotice either fills the adapter or shows the empty state with an animated image.
 * loadData requests nothing.
 */
package com.ralvavik.kaoyantong.ui.fragment.school;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.kennyc.view.MultiStateView;
import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.base.BaseMvpFragment;
import com.ralvavik.kaoyantong.bean.SchoolInterfixBean;
import com.ralvavik.kaoyantong.bean.base.PageBean;
import com.ralvavik.kaoyantong.persenter.SchoolInterfixPre;
import com.ralvavik.kaoyantong.persenter.iView.ISchoolInterfixView;
import com.ralvavik.kaoyantong.ui.adapter.SchoolNoticeAdapter;

import java.util.List;

public class SchoolNoticeFragment extends BaseMvpFragment<SchoolInterfixPre> implements ISchoolInterfixView {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.multiStateView)
    MultiStateView multiStateView;
    private SchoolNoticeAdapter mAdapter;

    /**
     * initViewsAndListener must run before the reply arrives, so that mAdapter is set.
     */
    public void freshData(String schoolId) {
        mPresenter.getSchoolNotice(schoolId);
    }

    @Override
    protected void initViewsAndListener() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new SchoolNoticeAdapter(mContext);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void loadData() {

    }


    @Override
    public void onShowSchoolNotice(PageBean<List<SchoolInterfixBean>> listPageBean) {

        // The page's data list must not be null. Only a non-empty list reaches the adapter, so an
        // empty reply keeps any earlier items underneath the empty state.
        if (!listPageBean.getData().isEmpty()) {

            multiStateView.setViewState(MultiStateView.ViewState.CONTENT);

            mAdapter.setData(listPageBean.getData());
        } else {
            multiStateView.setViewState(MultiStateView.ViewState.EMPTY);
            // The empty view may be null, so the GIF is loaded into its R.id.imageView only when
            // it exists.
            View emptyview = multiStateView.getView(MultiStateView.ViewState.EMPTY);

            if (emptyview != null) {
                ImageView imageView = (ImageView) emptyview.findViewById(R.id.imageView);
                Glide.with(mContext).asGif().load(R.mipmap.ic_no_data_gif).into(imageView);
            }
        }
    }

    @Override
    protected SchoolInterfixPre createPresenter() {
        return new SchoolInterfixPre();
    }

    @Override
    protected int initLayoutId() {
        // This layout must contain R.id.mRecyclerView and R.id.multiStateView, or binding fails.
        return R.layout.fragment_school_interfix;
    }
}
