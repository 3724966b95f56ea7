/*
 * Popup of provinces in a four-column grid that highlights the tapped province and reports it
 * through the one OnItemClickListener, which is also told of every dismissal. Data goes in through
 * setData and is removed with clear, so replacing the list takes clear followed by setData.
 */
package com.ralvavik.kaoyantong.widgets.popview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.bean.ProvinceBean;
import com.ralvavik.kaoyantong.ui.adapter.ProvincePopViewAdapter;

import java.util.List;

/**
 * 省份 PopView
 */
public class ProvincePopView extends PopupWindow {

    private ProvincePopViewAdapter mAdapter;
    private Context context;
    private OnItemClickListener onItemClickListener;

    public ProvincePopView(Context context) {
        this.context = context;
        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.province_popup_window, null);
        initView(view);
        setContentView(view);
        //设置SelectPicPopupWindow弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置SelectPicPopupWindow弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置SelectPicPopupWindow弹出窗体可点击
        this.setFocusable(true);
        // Outside taps close the window, which in turn triggers the dismiss listener below.
        this.setOutsideTouchable(true);
        // Fires onItemDismissClick however the window closes, but only when a listener has been
        // set.
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemDismissClick();
                }
            }
        });
    }

    private void initView(View view) {
        //RecyclerView 初始化
        RecyclerView mRecyclerView = view.findViewById(R.id.mRecyclerView);
        mRecyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        mAdapter = new ProvincePopViewAdapter(context);
        mRecyclerView.setAdapter(mAdapter);
        //RecyclerView的item 点击监听
        mAdapter.setOnItemClickListener((bean, position) -> {
            mAdapter.setSelected(position);
            if (onItemClickListener != null) {
                onItemClickListener.onItemClickListener(bean);
            }
        });
    }

    /**
     * Empties the adapter; setData does not call this itself.
     */
    public void clear() {
        mAdapter.clearData();
    }

    public void setData(List<ProvinceBean> data) {
        mAdapter.addData(data);
    }


    public interface OnItemClickListener {

        void onItemClickListener(ProvinceBean bean);

        void onItemDismissClick();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }


}
