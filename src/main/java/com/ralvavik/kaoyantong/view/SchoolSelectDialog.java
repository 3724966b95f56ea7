/*
 * A bottom-sheet dialog that lists schools supplied through setData, with a search bar that can be
 * hidden. Pressing the keyboard's search action sends a non-empty query to OnSchoolSelectListener.
 * The dialog does not filter anything itself, so new results appear only when setData is called
 * again. Tapping a row dismisses the dialog, clears the query and reports the school id as a
 * string with a name. The search-bar flag also decides which name field is reported.
 */
package com.ralvavik.kaoyantong.view;

import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.bean.SearchSchoolBean;
import com.ralvavik.kaoyantong.ui.adapter.SchoolSelectDialogAdapter;
import com.ralvavik.kaoyantong.utils.ToastUtils;

import java.util.List;

public class SchoolSelectDialog extends BottomSheetDialog implements View.OnClickListener, TextView.OnEditorActionListener {


    private SchoolSelectDialogAdapter mAdapter;


    private OnSchoolSelectListener onSchoolSelectListener;

    private Context context;

    /**
     * Beyond showing or hiding the search bar, this picks the reported name: school_name when
     * true, alias when false.
     */
    private boolean isShowSearchBar = true;


    public SchoolSelectDialog(@NonNull Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public SchoolSelectDialog(@NonNull Context context, boolean isShowSearchBar) {
        super(context);
        this.context = context;
        // The flag has to be stored before initView, which reads it both for the bar's visibility
        // and inside the item-click lambda.
        this.isShowSearchBar = isShowSearchBar;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_school_select, null);
        setContentView(view);
        ImageView mBackImg = view.findViewById(R.id.mBackImg);
        LinearLayout mSearchBar = view.findViewById(R.id.mSearchBar);
        EditText mInputEt = view.findViewById(R.id.mInputEt);
        RecyclerView mRecyclerView = view.findViewById(R.id.mRecyclerView);


        if (isShowSearchBar) {
            if (mSearchBar.getVisibility() != View.VISIBLE) {
                mSearchBar.setVisibility(View.VISIBLE);
            }
        } else {
            if (mSearchBar.getVisibility() != View.GONE) {
                mSearchBar.setVisibility(View.GONE);
            }
        }


        mRecyclerView.setHasFixedSize(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));

        // 设置Search
        mInputEt.setOnEditorActionListener(this);
        mBackImg.setOnClickListener(this);

        mAdapter = new SchoolSelectDialogAdapter(context);
        mRecyclerView.setAdapter(mAdapter);

        // With no listener set, a tap does nothing and the dialog stays open.
        mAdapter.setOnItemClickListener((bean, position) -> {
            if (onSchoolSelectListener != null) {
                dismiss();
                // The query is cleared so the next time the dialog opens its field starts empty.
                mInputEt.setText("");
                mInputEt.clearFocus();
                if (isShowSearchBar) {
                    onSchoolSelectListener.onItemClickListener(String.valueOf(bean.getSchool_id()),bean.getSchool_name());
                }else{
                    onSchoolSelectListener.onItemClickListener(String.valueOf(bean.getSchool_id()),bean.getAlias());
                }
            }
        });
    }

    public void setData(List<SearchSchoolBean> lists){
        // Clears the old rows before adding the new list, so results replace each other and never
        // append.
        mAdapter.clearData();
        mAdapter.setData(lists);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.mBackImg) {
            dismiss();
        }
    }


    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String inputContent = v.getText().toString();
            if (inputContent.isEmpty()) {
                ToastUtils.showToast("搜索内容不能为空");
                return true;
            }

            if (onSchoolSelectListener != null) {
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                // Hides the keyboard using the token of whichever view currently holds focus in
                // this dialog.
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                onSchoolSelectListener.onSchoolSearchListener(inputContent);
            }
            return true;
        }
        return false;
    }

    /*****************************************/
    //public method

    public void setOnSchoolSelectListener(OnSchoolSelectListener listener) {
        onSchoolSelectListener = listener;
    }

    /**
     * id is the numeric school_id turned into a string; schoolName is the raw query text.
     */
    public interface OnSchoolSelectListener {


        void onItemClickListener(String id, String name);

        void onSchoolSearchListener(String schoolName);
    }
}
