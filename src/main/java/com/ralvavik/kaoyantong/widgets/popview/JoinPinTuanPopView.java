/*
 * Full-screen popup listing group-buy entries for a course; picking one opens PinTuanPayActivity
 * for that group. setData must run before a tap so that mBean holds the course passed along.
 * showPopView then displays the window over the anchor's window. Releasing a touch outside the
 * vertical span of the inner panel closes it.
 */
package com.ralvavik.kaoyantong.widgets.popview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.bean.CourseInfoBean;
import com.ralvavik.kaoyantong.bean.PinTuanListBean;
import com.ralvavik.kaoyantong.ui.activity.pin.PinTuanPayActivity;
import com.ralvavik.kaoyantong.ui.adapter.PinTuanPopViewAdapter;

import jp.wasabeef.recyclerview.animators.FlipInBottomXAnimator;

import java.util.List;

/**
 * 参加拼团的PopView
 */
public class JoinPinTuanPopView extends PopupWindow {

    private Context context;
    private final int[] location;
    private PinTuanPopViewAdapter mAdapter;
    /**
     * Course sent to the payment screen under "details"; it stays null until setData is called.
     */
    private CourseInfoBean mBean;

    public JoinPinTuanPopView(Context context) {
        this.context = context;
        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.join_pin_tuan_popup_window, null);
        initView(view);
        setContentView(view);
        //设置SelectPicPopupWindow弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置SelectPicPopupWindow弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置SelectPicPopupWindow弹出窗体可点击
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        view.measure(0, 0);

        location = new int[]{0, 0};
        //根视图添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
        View mPopView = view.findViewById(R.id.mPopView);
        // Consumes every touch. On ACTION_UP the window closes when y is above mPopView's top or
        // below its bottom: with the panel spanning 300 to 900, a release at 950 dismisses and one
        // at 500 does not.
        view.setOnTouchListener((v, event) -> {
            int popViewMaxY = mPopView.getTop();
            int popViewMinY = mPopView.getBottom();
            int y = (int) event.getY();
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (y < popViewMaxY) {
                    dismiss();
                }
                if (y > popViewMinY) {
                    dismiss();
                }
            }
            return true;
        });
    }

    private void initView(View mRootView) {
        //Recycler
        RecyclerView mRecyclerView = mRootView.findViewById(R.id.mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setItemAnimator(new FlipInBottomXAnimator());
        if (mRecyclerView.getItemAnimator() != null) {
            mRecyclerView.getItemAnimator().setAddDuration(450);
        }
        mAdapter = new PinTuanPopViewAdapter(context);
        mRecyclerView.setAdapter(mAdapter);
        //监听
        mAdapter.setOnItemClickListener((bean, position) -> {
            Intent intent = new Intent(context, PinTuanPayActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("details", mBean);

            bundle.putString("groupId", String.valueOf(bean.getId()));
            intent.putExtras(bundle);
            context.startActivity(intent);
            this.dismiss();
        });
    }


    /**
     * Hands the list to the adapter without clearing it first, and replaces the stored course on
     * every call.
     */
    public void setData(List<PinTuanListBean> data, CourseInfoBean bean) {
        this.mBean=bean;
        mAdapter.addData(data);
    }


    /**
     * Records the anchor's screen position in location, then shows the window at offset 0,0 with
     * no gravity. With MATCH_PARENT sizes, the window covers the anchor's window.
     */
    public void showPopView(View view) {
        view.getLocationOnScreen(location);
        showAtLocation(view, Gravity.NO_GRAVITY, 0, 0);
    }


}
