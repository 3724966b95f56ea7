/*
 * Shows a teacher's profile fetched by id and fades in a white header bar as the page scrolls.
 * initListener asks the presenter for the teacher named by the "teacher_id" extra.
 * onShowTeacherInfo fills in the cover, round photo, name, curriculum text and resume image list.
 * initViews makes the status bar translucent, pads the header below it and, once the cover has
 * been laid out, stores scrollHeight before registering for the scroll callbacks that
 * onScrollChanged turns into the header alpha.
 */
package com.ralvavik.kaoyantong.ui.activity;

import android.graphics.Color;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.base.BaseMvpActivity;
import com.ralvavik.kaoyantong.bean.TeacherInfoBean;
import com.ralvavik.kaoyantong.persenter.TeacherInfoPre;
import com.ralvavik.kaoyantong.persenter.iView.ITeacherInfoView;
import com.ralvavik.kaoyantong.ui.adapter.TeacherInfoAdapter;
import com.ralvavik.kaoyantong.utils.DensityUtils;
import com.ralvavik.kaoyantong.utils.GlideUtils;
import com.ralvavik.kaoyantong.widgets.CircleImageView;
import com.ralvavik.kaoyantong.widgets.MyRecyclerView;
import com.ralvavik.kaoyantong.widgets.ObservableScrollView;

public class TeacherInfoActivity extends BaseMvpActivity<TeacherInfoPre> implements ITeacherInfoView,ObservableScrollView.ScrollViewListener {

    @BindView(R.id.mCoverImg)
    ImageView mCoverImg;
    @BindView(R.id.mHeaderLayout)
    LinearLayout mHeaderLayout;
    @BindView(R.id.mNickNameTv)
    TextView mNickNameTv;
    @BindView(R.id.mSignUpTv)
    TextView mSignUpTv;
    @BindView(R.id.mPhotoImg)
    CircleImageView mPhotoImg;
    @BindView(R.id.mRecyclerView)
    MyRecyclerView mRecyclerView;
    @BindView(R.id.mScrollView)
    ObservableScrollView mScrollView;
    private TeacherInfoAdapter mAdapter;
    /**
     * Scroll distance over which the header goes from fully transparent to fully opaque: the cover
     * height minus mBarHeight.
     */
    private int scrollHeight;

    @Override
    protected int initLayoutId() {
        // Android requires requestWindowFeature before the content view is set, so this call must
        // stay ahead of that step.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        return R.layout.activity_teacher_info;
    }

    @Override
    protected void initListener() {
        String teacherId = getIntent().getStringExtra("teacher_id");
        mPresenter.getTeacherInfo(teacherId);
    }

    @Override
    protected void initViews() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        if (getActionBar() != null) {
            getActionBar().hide();
        }

        final int mBarHeight;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        mBarHeight = DensityUtils.getStatusBarHeight(mContext);
        // The translucent status flag lets content draw under the status bar, so the header is
        // pushed down by mBarHeight to keep its items clear of it.
        mHeaderLayout.setPadding(0,mBarHeight,0,0);

        mCoverImg.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself so scrollHeight is computed on the first layout pass
                // only; the scroll listener is registered here so that scroll callbacks start only
                // after scrollHeight holds a measured value.
                mCoverImg.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                int height = mCoverImg.getHeight(); //获取View高度
                scrollHeight = height-mBarHeight;
                mScrollView.setScrollViewListener(TeacherInfoActivity.this);
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new TeacherInfoAdapter(mContext);
        mRecyclerView.setAdapter(mAdapter);
    }

    @OnClick(R.id.mBackImg)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected TeacherInfoPre createPresenter() {
        return new TeacherInfoPre();
    }

    @Override
    protected void onReLogin() {

    }

    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
        // For example, a cover of 600px and a bar of 60px give scrollHeight 540; at y 270 the
        // scale is 0.5 and alpha is 127, and from y 541 on the header is solid white. The division
        // only runs when 0 < y <= scrollHeight, so scrollHeight is positive there.
        if (y<=0){
            mHeaderLayout.setBackgroundColor(Color.argb(0,255,255,255));
        }else if(y<=scrollHeight){
            //滚动范围0-255变化
            float scale = (float) y/scrollHeight;
            float alpha = (255*scale);
            mHeaderLayout.setBackgroundColor(Color.argb((int) alpha,255,255,255));
        }else {
            mHeaderLayout.setBackgroundColor(Color.argb(255,255,255,255));
        }
    }

    @Override
    public void onShowTeacherInfo(TeacherInfoBean bean) {
        // With no avatar URL, local placeholder images fill both the cover and the photo.
        if (bean.getAvatar()!=null&&!bean.getAvatar().isEmpty()){
            GlideUtils.loadImageView(mContext,mCoverImg,bean.getAvatar());
            GlideUtils.loadPhoto(mContext, mPhotoImg, bean.getAvatar());
        }else {
            GlideUtils.glideDrawable(mContext,mCoverImg,R.mipmap.bg_me_header);
            GlideUtils.glideDrawable(mContext,mPhotoImg,R.mipmap.default_photo);
        }
        mNickNameTv.setText(bean.getNickname());
        mSignUpTv.setText(bean.getCurriculum()!=null?bean.getCurriculum():"");
        // A null or empty resume list leaves the adapter's current data as it was.
        if (bean.getResume_img()!=null&&!bean.getResume_img().isEmpty()){
            mAdapter.setData(bean.getResume_img());
        }
    }
}
