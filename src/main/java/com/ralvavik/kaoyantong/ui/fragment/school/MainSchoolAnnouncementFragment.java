/*
 * Shows a school's notices in a vertical RecyclerView wrapped by a MultiStateView. A caller passes
 * a school id to freshData, and the presenter made by createPresenter fetches the notices. The
 * reply comes back through onShowSchoolNotice, which either fills the adapter and shows the
 * content state, or switches to the empty state with an animated placeholder. loadData requests
 * nothing, so data arrives only after freshData is called.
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

public class MainSchoolAnnouncementFragment extends BaseMvpFragment<SchoolInterfixPre> implements ISchoolInterfixView {

    @BindView(R.id.mAnnouncemetRecyclerView)
    RecyclerView mAnnouncemetRecyclerView;
    @BindView(R.id.multiStateAnnouncemetView)
    MultiStateView multiStateAnnouncemetView;
    private SchoolNoticeAdapter mAdapter;

    /**
     * Results come back through onShowSchoolNotice, so initViewsAndListener must have run first;
     * otherwise mAdapter is still null when the reply lands.
     */
    public void freshData(String schoolId) {
        mPresenter.getSchoolNotice(schoolId);
    }

    @Override
    protected void initViewsAndListener() {
        mAnnouncemetRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new SchoolNoticeAdapter(mContext);
        mAnnouncemetRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void loadData() {

    }


    @Override
    public void onShowSchoolNotice(PageBean<List<SchoolInterfixBean>> data) {
        // getData() must not be null. An empty list only switches the state and leaves the
        // adapter's earlier items in place behind the empty view.
        if (!data.getData().isEmpty()) {
            multiStateAnnouncemetView.setViewState(MultiStateView.ViewState.CONTENT);
            mAdapter.setData(data.getData());
        } else {
            multiStateAnnouncemetView.setViewState(MultiStateView.ViewState.EMPTY);
            // The empty-state view may be absent, so the GIF is loaded only when it exists, into
            // the view found by R.id.imageView.
            View emptyview = multiStateAnnouncemetView.getView(MultiStateView.ViewState.EMPTY);

            if (emptyview != null) {
                ImageView imageView = (ImageView) emptyview.findViewById(R.id.imageView);
                // Glide ties the load to mContext and plays the animated no-data image in place of
                // the list.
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
        return R.layout.fragment_school_new_announcement;
    }
}
