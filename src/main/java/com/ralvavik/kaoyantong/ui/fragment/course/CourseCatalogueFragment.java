/*
 * Shows a course's catalogue of chapters and lessons and forwards playback to the host activity.
 * The host must implement OnCourseSectionListener, which onAttach checks. initViewsAndListener
 * reads the course id, the live and purchase flags and an optional target chapter and lesson from
 * the arguments, then builds the adapter, requests the catalogue and routes adapter clicks to the
 * listener after login checks. onShowCourseCatalogue either opens the first chapter or, when a
 * target chapter id is set, opens that chapter and auto-plays its target lesson for buyers.
 * refreshPlayStatus later tells the adapter which clicked lesson is playing.
 */
package com.ralvavik.kaoyantong.ui.fragment.course;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.kennyc.view.MultiStateView;
import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.base.BaseMvpFragment;
import com.ralvavik.kaoyantong.bean.CourseCatalogueBean;
import com.ralvavik.kaoyantong.bean.RecordVideoBean;
import com.ralvavik.kaoyantong.bean.YunXiBean;
import com.ralvavik.kaoyantong.http.LogUtil;
import com.ralvavik.kaoyantong.persenter.CourseCataloguePre;
import com.ralvavik.kaoyantong.persenter.iView.ICourseCatalogueView;
import com.ralvavik.kaoyantong.ui.activity.LoginActivity;
import com.ralvavik.kaoyantong.ui.adapter.CourseCatalogueAdapter;
import com.ralvavik.kaoyantong.utils.AppManager;
import com.ralvavik.kaoyantong.utils.SPUtils;

import es.dmoral.toasty.Toasty;

import java.util.List;

public class CourseCatalogueFragment extends BaseMvpFragment<CourseCataloguePre> implements ICourseCatalogueView {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.multiStateView)
    MultiStateView multiStateView;
    private CourseCatalogueAdapter mAdapter;
    private String mId;
    private int isLive;
    private int isBuy;
    private OnCourseSectionListener mListener;//回调接口
    //记录点击的播放位置
    private int chapterPos = -1;
    /**
     * Both positions stay -1 until a recorded lesson is clicked; the auto-play path in
     * onShowCourseCatalogue does not set them.
     */
    private int lessonPos = -1;

    /**
     * 0 means no target chapter. Only the five-argument constructor sets a target.
     */
    private int chapterId;
    private int lessonId;


    public CourseCatalogueFragment() {
    }

    /**
     * chapterId and lessonId are left out of the bundle, so Bundle.getInt reads them as 0 and the
     * catalogue opens its first chapter instead of auto-playing.
     */
    public CourseCatalogueFragment(String mId, int isLive, int isBuy) {
        Bundle args = new Bundle();
        args.putString("mId", mId);
        args.putInt("isLive", isLive);
        args.putInt("isBuy", isBuy);
        setArguments(args);
    }


    public CourseCatalogueFragment(String mId, int isLive, int isBuy, int chapterId, int lessonId) {
        Bundle args = new Bundle();
        args.putString("mId", mId);
        args.putInt("isLive", isLive);
        args.putInt("isBuy", isBuy);
        args.putInt("chapterId", chapterId);
        args.putInt("lessonId", lessonId);
        setArguments(args);
    }

    @Override
    protected CourseCataloguePre createPresenter() {
        return new CourseCataloguePre();
    }

    @Override
    protected void initViewsAndListener() {
        mId = requireArguments().getString("mId");
        isLive = requireArguments().getInt("isLive");
        isBuy = requireArguments().getInt("isBuy");
        chapterId = requireArguments().getInt("chapterId");
        lessonId = requireArguments().getInt("lessonId");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new CourseCatalogueAdapter(mContext, isLive, isBuy);
        mRecyclerView.setAdapter(mAdapter);
        //获取数据
        mPresenter.getCourseCatalogue(mId);
        //设置点击事件监听:点击一个条目或者条目中的图标如何操作
        mAdapter.setOnItemClickListener(new CourseCatalogueAdapter.OnItemClickListener() {
            //点击百家云图标时
            @Override
            public void onBaiJiaYunClick(String roomId, String roomToken, int quality) {
                // Only login is checked here, and a missing listener silently drops the click.
                if (SPUtils.getToken(mContext).isEmpty()) {
                    AppManager.Instance().forwardActivity(mContext, LoginActivity.class);
                } else {
                    if (mListener != null) {
                        mListener.onBaiJiaYunClick(roomId, roomToken, quality);
                    }
                }
            }

            //点击录播时
            @Override
            public void onLuBoClick(RecordVideoBean recordVideoBean, int chapterPos, int lessonPos, int watchTime) {
                if (SPUtils.getToken(mContext).isEmpty()) {
                    AppManager.Instance().forwardActivity(mContext, LoginActivity.class);
                } else {
                    if (mListener != null) {
                        // Positions are stored only when a listener exists, so refreshPlayStatus
                        // can later mark this lesson.
                        CourseCatalogueFragment.this.chapterPos = chapterPos;
                        CourseCatalogueFragment.this.lessonPos = lessonPos;
                        mListener.onLuBoClick(recordVideoBean, watchTime);
                    }
                }
            }

            //点击云犀直播时
            @Override
            public void onYunXiZhiBoClick(YunXiBean.YunxiLiveBean yunxiLiveBean) {
                if (SPUtils.getToken(mContext).isEmpty()) {
                    AppManager.Instance().forwardActivity(mContext, LoginActivity.class);
                } else {//登录过
                    // Unlike the other two clicks, this one also requires the course to be bought
                    // (isBuy == 1); otherwise a warning toast is shown.
                    if (isBuy == 1) {
                        if (mListener != null) mListener.onYunXiZhiBoClick(yunxiLiveBean);
                    } else {//未购买课程
                        Toasty.warning(mContext,
                                "请先报名").show();
                    }
                }
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement OnCourseSectionListener; any other host makes attach
        // fail with a RuntimeException.
        if (context instanceof OnCourseSectionListener) {
            mListener = (OnCourseSectionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // After detach the listener is gone, so later clicks are ignored by the null checks.
        mListener = null;
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_course_catalogue;
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onShowCourseCatalogue(List<CourseCatalogueBean> mList) {
        int len = mList.size();
        if (len > 0) {
            if (multiStateView.getViewState() != MultiStateView.ViewState.CONTENT) {
                multiStateView.setViewState(MultiStateView.ViewState.CONTENT);
            }
            // Example: chapterId 12 and lessonId 40 find the chapter whose id is 12 and mark it
            // open, then look for lesson 40 inside it. If the course is bought, the listener
            // starts that lesson with its stored watch time. If no chapter matches, no chapter is
            // opened.
            if (chapterId != 0) {
                //说明是需要展示 播放指定的
                for (int j = 0; j < len; j++) {
                    CourseCatalogueBean chapterBean = mList.get(j);
                    if (chapterId == chapterBean.getId()) {
                        //默认展开
                        chapterBean.setOpen(true);
                        chapterBean.setStatus(true);
                        List<RecordVideoBean> lesson = chapterBean.getCourse_video_lesson();
                        int len1 = lesson.size();
                        // Only the matched lesson is marked, and only for buyers. The two breaks
                        // stop at the first matching lesson and chapter.
                        for (int i = 0; i < len1; i++) {
                            if (lessonId == lesson.get(i).getId()) {
                                if (isBuy == 1) {
                                    //进行播放 官方录播
                                    if (mListener != null) {
                                        //进入时的进度
                                        int time = lesson.get(i).getWatch_time();
                                        mListener.onLuBoClick(lesson.get(i), time);
                                    }
                                    //更新状态
                                    lesson.get(i).setStatus(true);
                                }
                                break;
                            }
                        }
                        break;
                    }
                }
            } else {
                //第一个展开
                mList.get(0).setOpen(true);
            }
            // The adapter receives the list after the open and status flags are set, so it renders
            // the chosen chapter expanded.
            mAdapter.setData(mList);
        } else {
            multiStateView.setViewState(MultiStateView.ViewState.EMPTY);
            // getView can return null, so the GIF is loaded only into an existing empty layout.
            View view = multiStateView.getView(MultiStateView.ViewState.EMPTY);
            if (view != null) {
                ImageView imageView = view.findViewById(R.id.imageView);
                Glide.with(mContext).asGif().
                        load(R.mipmap.ic_no_data_gif).into(imageView);
            }
        }

    }

    /**
     * 刷新当前播放项的状态
     */
    public void refreshPlayStatus() {
        // Logs 1-based numbers. With no recorded click both positions are -1, and the log reads
        // chapter 0, lesson 0.
        LogUtil.d("当前观看", "第" + (chapterPos + 1) + "章 第" + (lessonPos + 1) + "节");
        mAdapter.startPlayerStatus(chapterPos, lessonPos);
    }

    /**
     * Implemented by the host activity. Recorded lessons arrive with a watch time, live rooms with
     * room id, token and quality, and Yunxi lives with their bean.
     */
    public interface OnCourseSectionListener {
        void onLuBoClick(RecordVideoBean recordVideoBean, int watchTime);

        void onBaiJiaYunClick(String roomId, String token, int quality);

        void onYunXiZhiBoClick(YunXiBean.YunxiLiveBean yunxiLiveBean);
    }
}
