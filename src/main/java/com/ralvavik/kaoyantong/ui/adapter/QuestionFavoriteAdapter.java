/*
 * Lists favorite groups, one row per QuestionFavoriteParentBean, showing its content, a formatted
 * count and an action text. Tapping the action sends the bean id as a string to the listener when
 * the count is above zero, and shows a toast otherwise. With no listener set, the tap does
 * nothing. setData appends rows and clearData empties them.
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
import com.ralvavik.kaoyantong.base.OnItemClickListener;
import com.ralvavik.kaoyantong.bean.QuestionFavoriteParentBean;
import com.ralvavik.kaoyantong.utils.ToastUtils;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class QuestionFavoriteAdapter extends RecyclerView.Adapter<QuestionFavoriteAdapter.ViewHolder> {
    private Context mContext;
    private List<QuestionFavoriteParentBean> mData;           //数据集合
    private LayoutInflater mInflater;
    /**
     * Typed on String because a click reports the bean's id as text instead of the bean itself.
     */
    private OnItemClickListener<String> onItemClickListener;

    //构造方法
    public QuestionFavoriteAdapter(Context context) {
        this.mContext = context;
        mData = new ArrayList<>();
        mInflater = LayoutInflater.from(mContext);
    }

    //暴露接口，设置数据源
    public void setData(List<QuestionFavoriteParentBean> data) {
        // Appends; callers that reload must call clearData first or rows repeat.
        mData.addAll(data);
        notifyDataSetChanged();
    }

    //清空数据
    public void clearData() {
        mData.clear();
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<String> listener) {
        onItemClickListener = listener;
    }


    //返回数据集合的长度
    @Override
    public int getItemCount() {
        return mData.size();
    }

    //绑定数据并显示在视图中
    @Override
    public void onBindViewHolder(@NonNull QuestionFavoriteAdapter.ViewHolder holder, int position) {
        QuestionFavoriteParentBean mBean = mData.get(position);
        holder.mTitleTv.setText(mBean.getContent());
        // MessageFormat places stem_num in the {0} slot of the count text.
        holder.mNumTv.setText(MessageFormat.format("收藏{0}题", mBean.getStem_num()));
        // The listener is read when the tap happens, so one set after binding still works. The
        // position passed is the one captured at bind time, not getAdapterPosition.
        holder.mDoTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // Example: stem_num 0 shows the toast; stem_num 3 with id 15 calls
                    // onItemClick("15", position).
                    if(mBean.getStem_num()>0){
                        onItemClickListener.onItemClick(String.valueOf(mBean.getId()), position);
                    }else {
                        ToastUtils.showToast("尚未收藏题目");
                    }

                }
            }
        });
    }

    //创建新视图
    @NonNull
    @Override
    public QuestionFavoriteAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //返回ViewHolder对象，然后在ViewHolder对象中缓存一个完整的Item视图，避免下一次使用之前重复FindView
        return new ViewHolder(mInflater.inflate(R.layout.item_question_favorite_parent, parent, false));
    }

    //持有item布局中的控件引用
    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * The fields are not private so the binding class can assign them from outside.
         */
        @BindView(R.id.mTitleTv)
        TextView mTitleTv;
        @BindView(R.id.mNumTv)
        TextView mNumTv;
        @BindView(R.id.mDoTv)
        TextView mDoTv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
