/*
 * Feeds a RecyclerView with certificate rows followed by one trailing status row. Data arrives
 * through setData or addDate, and each of them also sets isAll. getItemCount, getItemViewType and
 * onCreateViewHolder then choose among a certificate row, a footer row and a no-more row. Tapping
 * a certificate opens CertificateDetailActivity with its id, while a tap on the no-more row goes
 * to the registered OnItemClickListener.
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

import com.howshea.roundcornerimageview.RoundCornerImageView;
import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.base.OnItemClickListener;
import com.ralvavik.kaoyantong.bean.CertificateListBean;
import com.ralvavik.kaoyantong.ui.activity.CertificateDetailActivity;
import com.ralvavik.kaoyantong.utils.GlideUtils;
import com.ralvavik.kaoyantong.view.AllViewHolder;
import com.ralvavik.kaoyantong.view.FootViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MyCertificateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private LayoutInflater mInflater;
    private List<CertificateListBean> mData;
    private OnItemClickListener<Boolean> onItemClickListener;

    /**
     * getItemViewType returns only these three codes, and any value other than the footer and
     * no-more codes inflates a certificate row.
     */
    private final static int TYPE_BODY = 1;
    private final static int TYPE_FOOTER = 3;
    private final static int TYPE_NO_MORE = 4;

    /**
     * Chooses what the trailing row shows: false gives the footer row and true gives the no-more
     * row.
     */
    private boolean isAll;

    public MyCertificateAdapter(Context context) {
        this.mContext = context;
        mData = new ArrayList<>();
        mInflater = LayoutInflater.from(context);

    }

    /**
     * Keeps the caller's list itself rather than a copy, so later addDate and clearData calls
     * change that same list.
     */
    public void setData(boolean isAll, List<CertificateListBean> list) {
        this.isAll = isAll;
        this.mData = list;
        notifyDataSetChanged();
    }

    /**
     * Appends the page to the current list instead of replacing it, and overwrites isAll each
     * time.
     */
    public void addDate(boolean isAll, List<CertificateListBean> list) {
        this.isAll = isAll;
        mData.addAll(list);
        notifyDataSetChanged();
    }

    public void clearData() {
        mData.clear();
        notifyDataSetChanged();
    }
    /**
     * Switches the trailing row to the no-more row without touching the data.
     */
    public void completeAll(){
        isAll=true;
        notifyDataSetChanged();
    }

    public int getContent() {
        return mData.size();
    }

    public void setOnItemClickListener(OnItemClickListener<Boolean> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.mPhotoImg)
        RoundCornerImageView mPhotoImg;
        @BindView(R.id.mMajorTv)
        TextView mMajorTv;
        @BindView(R.id.mDegreeTv)
        TextView mDegreeTv;
        @BindView(R.id.mCompanyTv)
        TextView mCompanyTv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * An empty list reports zero rows, so the trailing row is hidden as well.
     */
    @Override
    public int getItemCount() {
        // one extra row for the footer when there is content
        return getContent() == 0 ? 0 : getContent() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions past the data can only be the trailing row. With 5 items, position 5 becomes
        // TYPE_FOOTER while isAll is false and TYPE_NO_MORE once it is true.
        if (position < getContent()) {
            return TYPE_BODY;
        } else {
            if (isAll) {
                return TYPE_NO_MORE;
            } else {
                return TYPE_FOOTER;
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) viewHolder;
            // position indexes mData directly, which holds because certificate rows fill positions
            // 0 to size-1 and the trailing row never reaches this branch.
            CertificateListBean bean = mData.get(position);
            GlideUtils.loadImageView(mContext, holder.mPhotoImg, bean.getUser_photo());
            holder.mMajorTv.setText(bean.getProfession());
            holder.mDegreeTv.setText(bean.getC_level());
            holder.mCompanyTv.setText(bean.getIssue_unit());
            // The click reads the bean captured at bind time and sends its id as a string under
            // the cert_id extra.
            viewHolder.itemView.setOnClickListener(v -> {
                Intent intent=new Intent(mContext, CertificateDetailActivity.class);
                intent.putExtra("cert_id",String.valueOf(bean.getId()));
                mContext.startActivity(intent);
            });
        } else if (viewHolder instanceof AllViewHolder) {
            AllViewHolder holder = (AllViewHolder) viewHolder;
            // The no-more row always reports true together with its position. FootViewHolder rows
            // get no listener here.
            viewHolder.itemView.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(true, position);
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            return new FootViewHolder(mInflater.inflate(R.layout.item_foot, parent, false));
        } else if (viewType == TYPE_NO_MORE) {
            return new AllViewHolder(mInflater.inflate(R.layout.item_have_not_show_contact_us, parent, false));
        } else {
            return new ViewHolder(mInflater.inflate(R.layout.item_my_certificate_list, parent, false));
        }
    }
}
