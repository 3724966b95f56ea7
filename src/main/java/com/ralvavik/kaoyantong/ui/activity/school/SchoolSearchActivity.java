/*
 * Shows a screen where the user types a school search term or picks one from saved history, then
 * returns the chosen term to the caller as the "history" extra with RESULT_OK and finishes. Search
 * history lives in a database table reached through SearchHistoryDao. Every change to that table
 * (adding a term, deleting one entry, deleting all) is followed by initData, which re-reads the
 * table and refills the adapter. A term that already exists has its date refreshed instead of
 * being inserted again. initViews must run before initData, because initData uses mAdapter, which
 * initViews creates.
 */
package com.ralvavik.kaoyantong.ui.activity.school;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.base.BaseActivity;
import com.ralvavik.kaoyantong.dao.SearchHistoryDao;
import com.ralvavik.kaoyantong.dao.bean.SearchHistory;
import com.ralvavik.kaoyantong.dao.helper.GreenDaoManager;
import com.ralvavik.kaoyantong.ui.adapter.SchoolSearchAdapter;
import com.ralvavik.kaoyantong.utils.DensityUtils;
import com.ralvavik.kaoyantong.utils.ScreenUtils;
import com.ralvavik.kaoyantong.utils.ToastUtils;

import java.util.List;

/**
 * 搜索学校界面
 *
 */
public class SchoolSearchActivity extends BaseActivity implements TextView.OnEditorActionListener {

    @BindView(R.id.mHeaderLayout)
    LinearLayout mHeaderLayout;
    @BindView(R.id.mInputEt)
    EditText mInputEt;
    @BindView(R.id.mCloseTv)
    TextView mCloseTv;
    @BindView(R.id.mClearTv)
    ImageView mClearTv;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    /**
     * Created in initViews. initData and both history callbacks use it, so it must exist before
     * any of them run.
     */
    private SchoolSearchAdapter mAdapter;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_school_search;
    }

    @Override
    protected void initViews() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        if (getActionBar() != null) {
            getActionBar().hide();
        }
        //透明状态栏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        ScreenUtils.setAndroidNativeLightStatusBar(this, true);
        int statusBarHeight = DensityUtils.getStatusBarHeight(mContext);
        // The status bar is made translucent, so the header is padded down by the status bar
        // height to keep its content from drawing under the bar.
        mHeaderLayout.setPadding(0, statusBarHeight, 0, 0);

        mInputEt.setOnEditorActionListener(this);

        // Row direction with wrapping lets the history terms sit side by side, as many per line as
        // the width allows, before flowing onto the next line.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(mContext);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new SchoolSearchAdapter(mContext);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnSearchHistoryItemClick(new SchoolSearchAdapter.OnSearchHistoryItemClick() {
            @Override
            public void onCloseHistoryListener(SearchHistory history) {
                //删除这条历史记录
                getSearchHistoryDao().delete(history);
                // After deleting a single entry, the whole list is reloaded so that the adapter
                // matches the table.
                initData();
            }

            @Override
            public void onItemClickListener(SearchHistory history) {
                // Picking a history entry also goes through addSearchHistory, which refreshes that
                // entry's date, before the term is returned to the caller.
                addSearchHistory(history.getRecord());
                Intent intent = new Intent();
                intent.putExtra("history", history.getRecord());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // Reads the stored records through the DAO's query builder using the Date property. The
        // adapter is cleared first, so an empty result leaves no stale items on screen.
        List<SearchHistory> list = getSearchHistoryDao().queryBuilder().orderDesc(SearchHistoryDao.Properties.Date)
                .build().list();
        mAdapter.clearData();
        if (list.size()>0){
            mRecyclerView.setVisibility(View.VISIBLE);
            mAdapter.setData(list);
        }else{
            // Uses INVISIBLE rather than GONE, so the list keeps its space in the layout when
            // there is no history.
            mRecyclerView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 清除搜索历史
     */
    private void clearHistory(){
        getSearchHistoryDao().deleteAll();
        initData();
    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Only the search action is consumed. Other IME actions return false so that the system
        // handles them.
        boolean handled = false;
        if (i == EditorInfo.IME_ACTION_SEARCH){
           String record = textView.getText().toString();
            // Only a zero-length term is rejected: it shows a toast and stays on this screen, yet
            // the action still counts as handled. A term of spaces such as "  " is not empty, so
            // it is saved and returned.
            if (record.isEmpty()) ToastUtils.showToast("搜索内容不能为空");
            else {
                //执行搜索
                addSearchHistory(record);
                Intent intent = new Intent();
                intent.putExtra("history", record);
                setResult(RESULT_OK, intent);
                finish();
            }
            handled = true;
        }
        return handled;
    }

    private void addSearchHistory(String record) {
        // Looks up a record with the same text. If none is found, a new row is inserted with a
        // null id and the current time; otherwise that row's date is updated. So searching "x"
        // twice keeps one row whose date moves to the later time.
        SearchHistory searchHistory = getSearchHistoryDao().queryBuilder()
                .where(SearchHistoryDao.Properties.Record.eq(record)).build().unique();
        if (searchHistory==null){
            //不存在，再添加到数据库中
            getSearchHistoryDao().insertOrReplace(new SearchHistory(null, record, Long.valueOf(System.currentTimeMillis())));
        }else{
            searchHistory.setDate(System.currentTimeMillis());
            getSearchHistoryDao().update(searchHistory);
        }
        initData();
    }

    private SearchHistoryDao getSearchHistoryDao(){
        // Fetches the DAO from the shared GreenDaoManager session on every call rather than
        // caching it in a field.
        return GreenDaoManager.getInstance().getSession().getSearchHistoryDao();
    }

    @OnClick({R.id.mCloseTv, R.id.mClearTv})
    public void onViewClicked(View view) {
        // The binding class wires both ids to this one method. The switch calls finish for the
        // close view and clears all history for the clear view.
        switch (view.getId()) {
            case R.id.mCloseTv:
                finish();
                break;
            case R.id.mClearTv:
                clearHistory();
                break;
        }
    }
}
