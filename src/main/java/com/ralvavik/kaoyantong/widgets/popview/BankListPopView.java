/*
 * Full-screen popup that lists bank cards from a CardBean list and reports either the chosen card
 * or a request to add a bank through OnPopViewClick. The constructor inflates the layout, wires
 * the RecyclerView and adapter, then configures the window. setDataList feeds the adapter, and
 * setItemClickListener stores the single callback that the adapter's click handlers forward to. A
 * tap released above the inner panel closes the window.
 */
package com.ralvavik.kaoyantong.widgets.popview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.bean.CardBean;
import com.ralvavik.kaoyantong.ui.adapter.BankPopViewAdapter;

import jp.wasabeef.recyclerview.animators.FadeInLeftAnimator;

import java.util.List;

public class BankListPopView extends PopupWindow {
    private Context mContext;
    /**
     * Single receiver for card and add-bank taps. It is null until setItemClickListener is called,
     * and each call replaces it.
     */
    private OnPopViewClick onClick;
    private BankPopViewAdapter mAdapter;

    public BankListPopView(Context context) {
        super(context);
        this.mContext = context;
        initPopView();
    }

    private void initPopView() {
        LayoutInflater mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mRootView = mLayoutInflater.inflate(R.layout.view_bank_popview, null);
        initView(mRootView);
        setContentView(mRootView);
        setAnimationStyle(R.style.BottomDialog_Animation);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setAnimationStyle(R.style.AnimCenter);
        setClippingEnabled(false);
        setBackgroundDrawable(mContext.getDrawable(R.drawable.bg_popview));
        setInputMethodMode(16);
        setOutsideTouchable(false);
        // Every touch on the root is consumed. Only an ACTION_UP whose y lies above the top edge
        // of mPopView dismisses, so releases inside the panel leave the window open.
        mRootView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                int popViewMaxY = mRootView.findViewById(R.id.mPopView).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < popViewMaxY) {
                        dismiss();
                    }
                }
                return true;
            }
        });
    }

    private void initView(View mRootView) {
        //RecycleView
        RecyclerView mRecyclerView = (RecyclerView) mRootView.findViewById(R.id.mRecyclerView);
        mRecyclerView.setHasFixedSize(false);
        mRecyclerView.setItemAnimator(new FadeInLeftAnimator());
        // New rows fade in from the left over 400 ms.
        mRecyclerView.getItemAnimator().setAddDuration(400);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new BankPopViewAdapter(mContext);
        mRecyclerView.setAdapter(mAdapter);

        // 关闭按钮
        TextView mCancelTv = (TextView) mRootView.findViewById(R.id.mCancelTv);
        mCancelTv.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                dismiss();
            }
        });

        //监听回调
        mAdapter.setOnItemClick(new BankPopViewAdapter.OnItemClick() {
            public void onItemClickListener(CardBean bean) {
                if (onClick != null) {
                    dismiss();
                    onClick.onItemClick(bean);
                }
            }

            public void onAddBankClick() {
                if (onClick != null) {
                    dismiss();
                    onClick.onAddBankClick();
                }
            }
        });
    }

    /**
     * Clears the adapter first, so each call replaces the shown cards rather than adding to them.
     */
    public void setDataList(List<CardBean> mList) {
        mAdapter.clearData();
        mAdapter.setData(mList);
    }


    public void setItemClickListener(OnPopViewClick onItemClick) {
        this.onClick = onItemClick;
    }

    public interface OnPopViewClick {
        void onItemClick(CardBean bean);

        void onAddBankClick();
    }

}
