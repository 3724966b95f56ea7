/*
 * Shows a flat list of knowledge points, each row giving its title, question count and completion
 * percentage, and opens the question page for a row when it is tapped. Data only grows through
 * setData and is emptied through clearData, and both refresh the whole list. A tap first checks
 * the stored login token and sends users without one to the login screen. It then opens the web
 * question view only when the point has questions.
 */
package com.ralvavik.kaoyantong.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.bean.KnowledgeChildBean;
import com.ralvavik.kaoyantong.ui.activity.LoginActivity;
import com.ralvavik.kaoyantong.ui.activity.question.QuestionWebActivity;
import com.ralvavik.kaoyantong.utils.SPUtils;
import com.ralvavik.kaoyantong.utils.ToastUtils;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class KnowledgeChildAdapter extends RecyclerView.Adapter<KnowledgeChildAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Rows in display order; position i of the list binds row i.
     */
    private List<KnowledgeChildBean> mData;
    private LayoutInflater mInflater;

    public KnowledgeChildAdapter(Context context) {
        this.mContext = context;
        mData = new ArrayList<>();
        mInflater = LayoutInflater.from(context);
    }

    public void clearData() {
        mData.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Appends rather than replaces, so callers that reload must call clearData first or rows
     * repeat.
     */
    public void setData(List<KnowledgeChildBean> knowledgeList) {
        mData.addAll(knowledgeList);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        KnowledgeChildBean mBean = mData.get(position);
        holder.mTitleTv.setText(mBean.getContent());
        holder.mNumTv.setText(MessageFormat.format("本题共计{0}题", mBean.getStem_num()));
        double percent = mBean.getCompletion_rate();
        // MessageFormat formats the double with the default number format, so 12.5 shows as
        // "12.5%", 50.0 as "50%" and 33.3333 as "33.333%".
        holder.mPercentTv.setText(MessageFormat.format("{0}%", percent));

        // A new listener is set on every bind, replacing the one left by the recycled holder's
        // previous row, and it captures this row's bean.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty token means no signed-in user, so the tap goes to LoginActivity instead
                // of the question page.
                if (!SPUtils.getToken(mContext).isEmpty()) {
                    if (mBean.getStem_num() > 0) {
                        Intent intent = new Intent(mContext, QuestionWebActivity.class);
                        // The address carries the token and the bean's category and knowledge ids
                        // as query parameters; for a bean with category_id 3 and id 17 it ends
                        // with "&category_id=3&knowledge_id=17".
                        String url = "https://exam.example/#/question?token=" + SPUtils.getToken(mContext) +
                                "&category_id=" + mBean.getCategory_id() + "&knowledge_id=" + mBean.getId();
                        intent.putExtra("title", mBean.getContent());
                        intent.putExtra("url", url);
                        mContext.startActivity(intent);
                    } else {
                        // A question count of zero or below shows a toast and opens nothing.
                        ToastUtils.showToast("暂无题目");
                    }
                } else {
                    Intent i = new Intent(mContext, LoginActivity.class);
                    mContext.startActivity(i);
                }
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_knowledge_child, parent, false));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.mTitleTv)
        TextView mTitleTv;
        @BindView(R.id.mNumTv)
        TextView mNumTv;
        @BindView(R.id.mPercentTv)
        TextView mPercentTv;
        @BindView(R.id.mDoTv)
        TextView mDoTv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the four bound TextView fields from itemView; they are null until this call.
            ButterKnife.bind(this, itemView);
        }
    }
}
