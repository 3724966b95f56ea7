/*
 * Feedback form screen: the presenter loads the question types into a RecyclerView, the user picks
 * one, enters a title of at most 50 characters and a description of at most 300, and submits.
 * Picking a type sets typeId, which is the shared state the submit branch checks before it passes
 * type, title and content to the presenter. The type list sits in mTypeLayout: clicking the type
 * label opens or closes it, and picking an item always hides it. A successful submit shows a toast
 * and closes the screen one second later.
 */
package com.ralvavik.kaoyantong.ui.activity;

import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.base.BaseMvpActivity;
import com.ralvavik.kaoyantong.bean.FeedBackResultBean;
import com.ralvavik.kaoyantong.bean.FeedBackTypeBean;
import com.ralvavik.kaoyantong.persenter.FeedBackPre;
import com.ralvavik.kaoyantong.persenter.iView.IFeedBackView;
import com.ralvavik.kaoyantong.ui.adapter.FeedBackTypeAdapter;
import com.ralvavik.kaoyantong.utils.ToastUtils;
import com.ralvavik.kaoyantong.widgets.TitleLayout;

import java.util.List;
import java.util.Locale;

public class FeedBackActivity extends BaseMvpActivity<FeedBackPre> implements IFeedBackView {

    @BindView(R.id.mQuestionTypeTv)
    TextView mQuestionTypeTv;
    @BindView(R.id.mTitleBar)
    TitleLayout mTitleBar;
    @BindView(R.id.mTitleNumTv)
    TextView mTitleNumTv;
    @BindView(R.id.mTitleEt)
    EditText mTitleEt;
    @BindView(R.id.mContentNumTv)
    TextView mContentNumTv;
    @BindView(R.id.mContentEt)
    EditText mContentEt;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSubmitBtn)
    TextView mSubmitBtn;
    @BindView(R.id.mTypeLayout)
    LinearLayout mTypeLayout;

    private FeedBackTypeAdapter mAdapter;
    /**
     * Id of the chosen question type as a string. It stays null until an item in the type list is
     * clicked, and submit will not go ahead while it is null.
     */
    private String typeId = null;  //问题类型

    @Override
    protected FeedBackPre createPresenter() {
        return new FeedBackPre();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_feed_back;
    }

    @Override
    protected void initListener() {
        // Requests the type list. The reply arrives in onShowFeedBackTypeList, which writes into
        // mAdapter, so the adapter built in initViews must exist by then.
        mPresenter.getFeedBackType();
    }

    @Override
    protected void initViews() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new FeedBackTypeAdapter(this);
        mRecyclerView.setAdapter(mAdapter);

        // Choosing a type stores its id, shows its title on the label and collapses the list. The
        // label's selected flag is reset here, so the next label click opens the list again.
        mAdapter.setOnItemClickListener((bean, position) -> {
            typeId = String.valueOf(bean.getId());
            mQuestionTypeTv.setText(bean.getTitle());
            mQuestionTypeTv.setSelected(false);
            mTypeLayout.setVisibility(View.GONE);
        });


        mTitleEt.addTextChangedListener(new TextWatcher() {
            // Holds the full text reported by onTextChanged so afterTextChanged can measure it.
            private CharSequence tempInput = null;
            private int inputStart;
            private int inputEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tempInput = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                inputStart = mTitleEt.getSelectionStart();
                inputEnd = mTitleEt.getSelectionEnd();
                // length is the whole field length after the edit. For example, typing the 51st
                // character gives 51 and takes the else branch.
                int length = tempInput.length();
                if (length <= 50) {
                    mTitleNumTv.setText(String.format(Locale.CHINA, "%d/%d", length, 50));
                } else {
                    // Over the limit, the range from inputStart - 1 up to inputEnd is deleted.
                    // With a plain cursor at 51 this removes index 50 and brings the length back
                    // to 50. setText then fires this watcher again with the shortened text, and
                    // that second pass updates the counter.
                    s.delete(inputStart - 1, inputEnd);
                    int tempSelection = inputStart;
                    mTitleEt.setText(s);
                    mTitleEt.setSelection(tempSelection);
                    Toast.makeText(mContext, "超出最大字数范围!", Toast.LENGTH_SHORT).show();
                }
            }
        });

        mContentEt.addTextChangedListener(new TextWatcher() {
            private CharSequence tempInput = null;
            private int inputStart;
            private int inputEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tempInput = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                inputStart = mContentEt.getSelectionStart();
                inputEnd = mContentEt.getSelectionEnd();
                // Same scheme as the title field, with 300 as the limit.
                int length = tempInput.length();
                if (length <= 300) {
                    mContentNumTv.setText(String.format(Locale.CHINA, "%d/%d", length, 300));
                } else {
                    // Deletes from just before the cursor to the selection end, then rewrites the
                    // field, which re-enters this watcher and refreshes the counter.
                    s.delete(inputStart - 1, inputEnd);
                    int tempSelection = inputStart;
                    mContentEt.setText(s);
                    mContentEt.setSelection(tempSelection);
                    Toast.makeText(mContext, "超出最大字数范围!", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    protected void onReLogin() {

    }


    /**
     * One handler serves both clickable views. The binding class routes each view's click here,
     * and the switch tells them apart by id.
     */
    @OnClick({R.id.mQuestionTypeTv, R.id.mSubmitBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mQuestionTypeTv:
                // The label's selected state doubles as the open/closed flag for the type list.
                if (mQuestionTypeTv.isSelected()) {
                    mQuestionTypeTv.setSelected(false);
                    mTypeLayout.setVisibility(View.GONE);
                } else {
                    mQuestionTypeTv.setSelected(true);
                    mTypeLayout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.mSubmitBtn:
                String title = mTitleEt.getText().toString();
                String content = mContentEt.getText().toString();
                // Checks run in order and stop at the first failure: type chosen, title not empty,
                // description not empty, description at least 10 characters. The form is sent only
                // when all of them pass, so a 9-character description shows the 10-character hint.
                if (typeId == null) {
                    ToastUtils.showToast("请选择问题类型");
                } else if (title.isEmpty()) {
                    ToastUtils.showToast("请输入问题标题");
                } else if (content.isEmpty()) {
                    ToastUtils.showToast("请输入问题描述");
                } else if (content.length() < 10) {
                    ToastUtils.showToast("请输入10字以上问题描述");
                } else {
                    mPresenter.submitFeedBack(typeId, title, content);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onShowFeedBackTypeList(List<FeedBackTypeBean> list) {
        // Replaces the adapter's data with the type list from the presenter.
        mAdapter.setData(list);
    }

    @Override
    public void onShowFeedBackResult(FeedBackResultBean bean) {
        ToastUtils.showToast("反馈成功");

        // finish() is delayed by 1000 ms so the success toast can be seen before the screen
        // closes. The Handler is tied to the looper of the thread running this callback.
        Handler handler = new Handler();

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 1000);
    }
}
