/*
 * Lists exam papers with their name and how many people have done each. A tap on a row's action
 * text becomes a web address for that paper, built at click time from the token returned by
 * SPUtils.getToken and the paper id. The address and the row position go to the
 * OnItemClickListener<String>; the adapter itself opens nothing. setData appends to the list and
 * clearData empties it.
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
import com.ralvavik.kaoyantong.bean.ExaminationPaperBean;
import com.ralvavik.kaoyantong.utils.SPUtils;
import com.ralvavik.kaoyantong.utils.Utils;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class ExaminationPaperAdapter extends RecyclerView.Adapter<ExaminationPaperAdapter.ViewHolder> {

    private Context mContext;
    private List<ExaminationPaperBean> mData;
    private LayoutInflater mInflater;
    private OnItemClickListener<String> onItemClickListener;

    public ExaminationPaperAdapter(Context context) {
        mContext = context;
        mData = new ArrayList<>();
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_examination_paper, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ExaminationPaperBean bean = mData.get(position);
        holder.mNameTv.setText(bean.getName());
        // The pattern puts the number in front of the fixed suffix, so 12 gives "12人做过".
        holder.mNumTv.setText(MessageFormat.format("{0}人做过", bean.getNumber()));
        // Unlike the other adapters here, the listener is looked up when the tap happens, so one
        // set after binding still gets clicks. Nothing is sent when Utils.isClickAllowed() returns
        // false.
        holder.mDoTv.setOnClickListener(v -> {
            if (Utils.isClickAllowed()) {
                // The token is read on every tap, so a changed token is used at once.
                String url = "https://exam.app.example/#/paper?token=" + SPUtils.getToken(mContext) + "&paper_id=" + bean.getId();
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(url, position);
                }
            }
        });
    }

    public void setData(List<ExaminationPaperBean> data) {
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<String> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void clearData() {
        mData.clear();
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mNameTv)
        TextView mNameTv;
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
