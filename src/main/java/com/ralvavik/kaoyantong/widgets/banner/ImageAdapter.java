/*
 * Supplies the banner's pages for a list of HomeTopBannerBean. Each page is a full-size, rounded,
 * center-cropped image view wrapped in an ImageHolder. Binding loads the item's image URL into
 * that view through GlideEngine, using the context given to the constructor. updateData swaps the
 * list contents and redraws every page.
 */
package com.ralvavik.kaoyantong.widgets.banner;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.howshea.roundcornerimageview.RoundCornerImageView;
import com.youth.banner.adapter.BannerAdapter;
import com.ralvavik.kaoyantong.bean.HomeTopBannerBean;
import com.ralvavik.kaoyantong.utils.DensityUtils;
import com.ralvavik.kaoyantong.utils.GlideEngine;

import java.util.List;

public class ImageAdapter extends BannerAdapter<HomeTopBannerBean, ImageHolder> {
    private Context mContext;

    public ImageAdapter(List<HomeTopBannerBean> datas,Context context) {
        //设置数据，也可以调用banner提供的方法,或者自己在adapter中实现
        super(datas);
        mContext = context;
    }

    /**
     * Clears the base adapter's list before copying, so the banner shows only the new items and
     * then rebinds all pages rather than a range.
     */
    public void updateData(List<HomeTopBannerBean> data) {
        //更新数据
        mDatas.clear();
        mDatas.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public void onBindView(ImageHolder holder, HomeTopBannerBean data, int position, int size) {
        GlideEngine.createGlideEngine().loadImage(mContext,data.getImage_url(),holder.imageView);
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        // The corner radius in dp; it passes through DensityUtils.dipToPx before being set, so the
        // rounding stays the same size in dp across screen densities.
        int dimension = 5;
        RoundCornerImageView imageView = new RoundCornerImageView(parent.getContext());
        //注意，必须设置为match_parent，这个是viewpager2强制要求的
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setRadius(DensityUtils.dipToPx(mContext, dimension));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ImageHolder(imageView);
    }

}
