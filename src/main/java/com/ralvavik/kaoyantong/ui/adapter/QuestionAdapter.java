/*
 * Shows an answer sheet as numbered cells, one per AnswerSheetBean.AnswerBean. Each cell's enabled
 * and selected states come from the answer result. setData appends to the current rows, so a fresh
 * sheet needs clearData first. No click handling is attached here.
 */
package com.ralvavik.kaoyantong.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.bean.AnswerSheetBean;

import java.util.ArrayList;
import java.util.List;

public class QuestionAdapter extends RecyclerView.Adapter<QuestionAdapter.ViewHolder>{
    private Context mContext;
    private List<AnswerSheetBean.AnswerBean> mData;           //数据集合
    private LayoutInflater mInflater;


    //构造方法
    public QuestionAdapter(Context context) {
        this.mContext = context;
        mData = new ArrayList<>();
        mInflater = LayoutInflater.from(mContext);
    }

    //暴露接口，设置数据源
    public void setData(List<AnswerSheetBean.AnswerBean> data) {
        // Appends to the existing rows; calling it twice with the same list shows every answer
        // twice.
        mData.addAll(data);
        notifyDataSetChanged();
    }

    //清空数据
    public void clearData(){
        mData.clear();
        notifyDataSetChanged();
    }


    //返回数据集合的长度
    @Override
    public int getItemCount() {
        return mData.size();
    }

    //绑定数据并显示在视图中
    @Override
    public void onBindViewHolder(@NonNull QuestionAdapter.ViewHolder holder, int position) {
        AnswerSheetBean.AnswerBean bean = mData.get(position);
        // Numbers are 1-based from the position, so row 0 shows "1" and row 9 shows "10".
        holder.mNumTv.setText(String.valueOf(position + 1));
        int result = bean.getAnswer_result();
        // Result 2 disables the cell. Any other result leaves it enabled and selected only when it
        // is 1; for example, 0 gives an enabled cell that is not selected.
        if(result==2){
            holder.mNumTv.setEnabled(false);
            holder.mNumTv.setSelected(false);
        }else {
            holder.mNumTv.setEnabled(true);
            holder.mNumTv.setSelected(result==1);
        }
    }

    //创建新视图
    @NonNull
    @Override
    public QuestionAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //返回ViewHolder对象，然后在ViewHolder对象中缓存一个完整的Item视图，避免下一次使用之前重复FindView
        return new ViewHolder(mInflater.inflate(R.layout.item_question_answer, parent, false));
    }

    //持有item布局中的控件引用
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mNumTv)
        TextView mNumTv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
