/*
 * Feeds exam countdown entries to an XMarqueeView. onCreateView inflates the countdown item layout
 * without a parent. onBindView looks up its two text views and fills them from the OverplusDayBean
 * at the given position. It shows the remaining days and a countdown title built from the year.
 */
package com.ralvavik.kaoyantong.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.stx.xmarqueeview.XMarqueeView;
import com.stx.xmarqueeview.XMarqueeViewAdapter;
import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.bean.OverplusDayBean;

import java.text.MessageFormat;
import java.util.List;

public class MarqueeViewAdapter extends XMarqueeViewAdapter<OverplusDayBean> {

    private Context mContext;

    public MarqueeViewAdapter(List<OverplusDayBean> datas, Context context) {
        // The list is handed to the base class, and onBindView reads it back through the inherited
        // mDatas.
        super(datas);
        mContext = context;
    }

    @Override
    public View onCreateView(XMarqueeView parent) {
      return LayoutInflater.from(mContext).inflate(R.layout.item_exam_count_down,null);
    }

    @Override
    public void onBindView(View convertView, View itemView, int position) {
        TextView mOverPlusTv = itemView.findViewById(R.id.mOverPlusTv);
        TextView mOverPlusYearTv = itemView.findViewById(R.id.mOverPlusYearTv);
        OverplusDayBean overplusDayBean = mDatas.get(position);
        mOverPlusTv.setText(overplusDayBean.getDown_day());
        // The year is put into {0} before the countdown wording.
        mOverPlusYearTv.setText(MessageFormat.format("{0}考研倒计时",overplusDayBean.getFailed_year()));
    }
}
