/*
 * Popup of selectable properties in a four-column grid that marks the tapped item as selected and
 * reports it through OnItemClickListener, while staying open. However the window closes, it also
 * calls onItemDismissListener. A caller can therefore react to both picks and dismissal through
 * the one listener registered with setOnItemClickListener.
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
import com.ralvavik.kaoyantong.bean.PropertyBean;
import com.ralvavik.kaoyantong.ui.adapter.PropertyPopViewAdapter;

import jp.wasabeef.recyclerview.animators.FlipInBottomXAnimator;

import java.util.List;

public class PropertyPopView extends PopupWindow {

    private Context context;
    private OnItemClickListener onItemClickListener;
    private PropertyPopViewAdapter mAdapter;

    public PropertyPopView(Context context) {
        this.context = context;
        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.property_popup_window, null);
        initView(view);
        setContentView(view);
        //设置SelectPicPopupWindow弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置SelectPicPopupWindow弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置SelectPicPopupWindow弹出窗体可点击
        this.setFocusable(true);
        this.setOutsideTouchable(true);

        // Runs on every dismissal, including outside taps, but only reaches a listener if one was
        // set beforehand.
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemDismissListener();
                }
            }
        });

    }

    private void initView(View view) {

        RecyclerView mRecyclerView = view.findViewById(R.id.mRecyclerView);
        // Four equal columns: a list of 10 properties fills three rows, with the last row holding
        // two.
        mRecyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        mRecyclerView.setItemAnimator(new FlipInBottomXAnimator());
        if (mRecyclerView.getItemAnimator() != null) {
            mRecyclerView.getItemAnimator().setAddDuration(450);
            mRecyclerView.getItemAnimator().setChangeDuration(400);
        }
        mAdapter = new PropertyPopViewAdapter(context);
        mRecyclerView.setAdapter(mAdapter);
        // The adapter is told the selected position before the listener is called, so the
        // highlight is already updated when the callback runs. The window is not dismissed here.
        mAdapter.setOnItemClickListener((bean, position) -> {
            mAdapter.setSelected(position);
            if (onItemClickListener != null) {
                onItemClickListener.onItemClickListener(bean);
            }
        });
    }

    /**
     * Passes the list to the adapter without clearing it first.
     */
    public void setData(List<PropertyBean> data) {
        mAdapter.addData(data);
    }


    public interface OnItemClickListener {

        public void onItemClickListener(PropertyBean bean);

        public void onItemDismissListener();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

}
