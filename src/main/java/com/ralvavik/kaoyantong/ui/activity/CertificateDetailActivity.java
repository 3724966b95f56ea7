/*
 * Shows one completion certificate, whose id comes from the "cert_id" intent extra. The presenter
 * is asked for it when listeners are set up and again after a re-login, and the answer arrives in
 * onShowCertificateDetail. That callback fills the photo, name and id-card views directly. The
 * remaining fields become an ordered list of strings for CertificateDetailAdapter, which supplies
 * the matching row titles.
 */
package com.ralvavik.kaoyantong.ui.activity;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.base.BaseMvpActivity;
import com.ralvavik.kaoyantong.bean.CertificateBean;
import com.ralvavik.kaoyantong.persenter.CertificateDetailPre;
import com.ralvavik.kaoyantong.persenter.iView.ICertificateDetailView;
import com.ralvavik.kaoyantong.ui.adapter.CertificateDetailAdapter;
import com.ralvavik.kaoyantong.utils.GlideUtils;
import com.ralvavik.kaoyantong.widgets.TitleLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 结业证书详情（我的证书列表点击进入，extra cert_id）
 */
public class CertificateDetailActivity extends BaseMvpActivity<CertificateDetailPre> implements ICertificateDetailView {
    @BindView(R.id.mTitleLayout)
    TitleLayout mTitleLayout;
    @BindView(R.id.mPhotoImg)
    ImageView mPhotoImg;
    @BindView(R.id.mNameTv)
    TextView mNameTv;
    @BindView(R.id.mIdCardTv)
    TextView mIdCardTv;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    private CertificateDetailAdapter mAdapter;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_certificate_detail;
    }

    @Override
    protected CertificateDetailPre createPresenter() {
        return new CertificateDetailPre();
    }

    @Override
    protected void initViews() {
        mTitleLayout.setTitleText("证书详情");
        // The title bar's left image acts as back and simply finishes the activity.
        mTitleLayout.getLeftImg().setOnClickListener(v -> finish());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new CertificateDetailAdapter(mContext);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initListener() {
        // The extra is passed exactly as read, so a missing "cert_id" reaches the presenter as
        // null.
        mPresenter.getCertificateDetail(getIntent().getStringExtra("cert_id"));
    }

    @Override
    protected void onReLogin() {
        // Asks again with the same id so the screen refills after the session has been renewed.
        mPresenter.getCertificateDetail(getIntent().getStringExtra("cert_id"));
    }

    @Override
    public void onShowCertificateDetail(CertificateBean bean) {
        GlideUtils.loadImageView(mContext, mPhotoImg, bean.getUser_photo());
        mNameTv.setText(bean.getUser_name());
        mIdCardTv.setText(bean.getId_card_no());
        //与 CertificateDetailAdapter 的标题一一对应
        List<String> list = new ArrayList<>();
        // Eleven values are added here; inserting, dropping or reordering one shifts every
        // following value under the wrong adapter title.
        list.add(text(bean.getStart_time()));
        list.add(text(bean.getProfession()));
        list.add(text(bean.getGenerateTime()));
        list.add(text(bean.getStudy_name()));
        list.add(text(bean.getStudy_year()));
        list.add(text(bean.getC_level()));
        list.add(text(bean.getStudy_form()));
        list.add(text(bean.getConclusion()));
        list.add(text(bean.getIssue_unit()));
        list.add(text(bean.getC_no()));
        list.add(text(bean.getRemark()));
        // The adapter is emptied before the new list goes in, so a repeat response, such as the
        // one after onReLogin, starts from no rows.
        mAdapter.clear();
        mAdapter.setData(list);
    }

    /**
     * Turns null into "" so a missing field becomes a blank value and no null reaches the adapter.
     */
    private static String text(String s) {
        return s == null ? "" : s;
    }
}
