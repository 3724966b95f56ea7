/*
 * Hosts a live webinar viewer screen. It logs the user in with a third-party id, loads the webinar
 * whose id arrives in the launch bundle, and plays it inside a container layout through a
 * WatchLive player that is built once and then reused. Below the player, a three-page ViewPager2
 * holds the document, chat and introduction fragments, and a tab row's underline follows
 * itemPosition. Player state, message-server events and chat messages arrive through three inner
 * callback classes, which drive the fragments through the WatchContract views and toggle overlays
 * such as sign-in, hand-raise and definition choice. For sign-in and mic events, the orientation
 * at the time of the event decides where they appear: overlays on the player in landscape, the
 * chat view in portrait.
 */
package com.ralvavik.kaoyantong.ui.activity.pelvador;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvador.business.ChatServer;
import com.pelvador.business.MessageServer;
import com.pelvador.business.PelvadorSDK;
import com.pelvador.business.WatchLive;
import com.pelvador.business.data.RequestCallback;
import com.pelvador.business.data.UserInfo;
import com.pelvador.business.data.WebinarInfo;
import com.pelvador.business.data.source.UserInfoDataSource;
import com.pelvador.business.data.source.WebinarInfoDataSource;
import com.pelvador.player.Constants;
import com.pelvador.player.VHPlayerListener;
import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.base.BaseActivity;
import com.ralvavik.kaoyantong.ui.adapter.SchoolInfoAdapter;
import com.ralvavik.kaoyantong.utils.ConstantsKt;
import com.ralvavik.kaoyantong.utils.GlideUtils;
import com.ralvavik.kaoyantong.utils.MaterialDialogUtils;
import com.ralvavik.kaoyantong.pelvadorUutils.MessageChatData;
import com.ralvavik.kaoyantong.pelvadorUutils.WatchContract;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The activity owns the player and the fragment references. Fragments are reached through
 * chatFragment, chatView and documentView, which initViews fills from fixed list positions.
 */
public class PelvadorWatchActivity extends BaseActivity {
    Intent intent;
    /**
     * Static slot that getWatchLive fills with a MessageEventCallback instance separate from the
     * one handed to the builder; onDestroy sets it back to null.
     */
    public static Object MessageEventCallback;

    @BindView(R.id.watchLive)
    View watch;//外链布局
    @BindView(R.id.ll_detail)
    LinearLayout linearLayout;
    @BindView(R.id.rl_container)
    RelativeLayout relativeLayout;//视频播放
    @BindView(R.id.relative_watchlive_sign)
    RelativeLayout relativeLayoutLiveSign;//签到
    @BindView(R.id.tv_watch_sign)
    TextView tvWatchSign;//签到倒计时
    @BindView(R.id.tv_watchlive_link)
    TextView tvWatchliveLink;//连麦子布局
    @BindView(R.id.click_rtmp_orientation)
    ImageView clickRtmpOrientation;//全屏
    @BindView(R.id.click_rtmp_watch)
    ImageView clickRtmpWatch;//播放
    ChatFragment chatFragment;//聊天的Fragment
    WatchContract.ChatView chatView;//聊天的视图
    @BindView(R.id.image_loading)
    ImageView loading_img;//加载loading
    @BindView(R.id.progressbar)
    ProgressBar progressBar;
    Bundle bundle;


    @BindView(R.id.docLine)
    View docLine;
    @BindView(R.id.interactionLine)
    View interactionLine;
    @BindView(R.id.introductionLine)
    View introductionLine;

    @BindView(R.id.doc)
    TextView doc;
    @BindView(R.id.interaction)
    TextView interaction;
    @BindView(R.id.introduction)
    TextView introduction;
    WatchContract.DocumentView documentView;//文档的视图
    @BindView(R.id.choose_definition)
    ConstraintLayout chooseDefinition; //清晰度选择器
    @BindView(R.id.tv_ultra)
    TextView tvUltra;
    @BindView(R.id.tv_standard)
    TextView tvStandard;
    @BindView(R.id.tv_high)
    TextView tvHigh;
    @BindView(R.id.tv_choose)
    TextView tvChoose;
    @BindView(R.id.viewPagerBottom)
    ViewPager2 viewPagerBottom;

    /**
     * Page order matters: initViews casts index 0 to DocumentView and index 1 to ChatFragment, and
     * tab positions 0, 1 and 2 map to these pages.
     */
    private  List<Fragment> mFragments=new ArrayList<>();
    //底部导航栏当前位置
    private int itemPosition = 0;
    /**
     * Shared speaking permission. It is flipped by single-user and all-member mute events and
     * pushed to the chat view each time it changes.
     */
    private boolean canSpeak = true;
    /**
     * Id of the latest sign-in event, sent back through performSignIn when the landscape sign-in
     * overlay is tapped; it stays null until such an event arrives.
     */
    private String watch_sign;
    /**
     * Created only inside getWatchLive. pelvaDorWatch, onMobileSwitchRes, onDestroy and the play
     * button read the field directly, so they rely on getWatchLive having already run in
     * initViews.
     */
    private WatchLive watchLive;
    private static String TAG = PelvadorWatchActivity.class.getName();
    /**
     * When true, a definition switch goes ahead even if the requested value equals the current
     * one; both switch methods reset it to false once past their check.
     */
    private boolean force = false;
    @BindView(R.id.tv_online_num)
    TextView tvOnlineNum;//在线人数
    /**
     * At most one countdown exists at a time: sign cancels the previous timer before creating a
     * new one, and onDestroy cancels it.
     */
    private MyCount myCount;//计时器

    @Override
    protected int initLayoutId() {
        intent = getIntent();
        // The launch intent must carry a bundle under the key Bundle; initViews later reads
        // image_url from the same bundle, so it relies on this method running first.
        bundle = intent.getBundleExtra("Bundle");
        // The webinar id goes into the shared WATCH_ID constant, which initWatch and performSignIn
        // read later.
        ConstantsKt.setWATCH_ID(bundle.getString("webinar_id"));
        return R.layout.activity_pelvador_watch;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initViews() {
        // Keeps the screen on for the whole life of the activity; the flag is not cleared anywhere
        // here.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        //加载图片
        GlideUtils.loadImageView(getApplicationContext(),loading_img,bundle.getString("image_url"));
        // On success the loading image shows, the button switches to the pause icon and
        // pelvaDorWatch loads and starts the webinar. On failure only a toast appears and playback
        // is not started.
        PelvadorSDK.loginByThirdId(ConstantsKt.getTHIRD_ID(), "", "", new UserInfoDataSource.UserInfoCallback() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                Log.e(TAG, "onSuccess: 登录成功");
                loading_img.setVisibility(View.VISIBLE);
                clickRtmpWatch.setBackgroundResource(R.mipmap.pelvador_icon_live_pause);
                pelvaDorWatch();
            }

            @Override
            public void onError(int i, String s) {
                Log.e(TAG, "onError: 登录失败");
                Toast.makeText(mContext, "登录失败", Toast.LENGTH_SHORT).show();
            }
        });
        // Builds the player so the watchLive field is set before the login callback reaches
        // pelvaDorWatch, which uses the field without a null check.
        getWatchLive();
        // A limit of 10 exceeds the three pages, so all three are kept, and documentView and
        // chatView stay in place while other tabs are shown.
        viewPagerBottom.setOffscreenPageLimit(10);
        viewPagerBottom.setCurrentItem(itemPosition,true);
        mFragments.add(new DocFragment());
        mFragments.add(new ChatFragment());
        mFragments.add(new IntroductionFragment());
        SchoolInfoAdapter adapter=new SchoolInfoAdapter(this);
        viewPagerBottom.setAdapter(adapter);
        adapter.setFragmentList(mFragments);
        // Swipes update itemPosition and the underline. Tab clicks set itemPosition first, so this
        // callback then finds the same value and redraws the same state.
        viewPagerBottom.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                itemPosition = position;
                clearThenShowTab();
            }
        });
        // These casts depend on the list order above; putting a different fragment type at index 1
        // would throw ClassCastException here.
        chatFragment = (ChatFragment) mFragments.get(1);
        chatView =  chatFragment;
        // The chat fragment is registered as its own presenter.
        chatFragment.setPresenter(chatFragment);
        documentView = (WatchContract.DocumentView) mFragments.get(0);
    }
    //清除和选择底部菜单
    private void clearThenShowTab(){
        // Shows exactly one underline for itemPosition 0, 1 or 2 and hides the other two; any
        // other value leaves all three unchanged.
        switch (itemPosition){
            case 0:
                if (docLine.getVisibility()!=View.VISIBLE){
                    docLine.setVisibility(View.VISIBLE);
                }
                interactionLine.setVisibility(View.INVISIBLE);
                introductionLine.setVisibility(View.INVISIBLE);
                break;
            case 1:
                if (interactionLine.getVisibility()!=View.VISIBLE){
                    interactionLine.setVisibility(View.VISIBLE);
                }
                docLine.setVisibility(View.INVISIBLE);
                introductionLine.setVisibility(View.INVISIBLE);
                break;
            case 2:
                if (introductionLine.getVisibility()!=View.VISIBLE){
                    introductionLine.setVisibility(View.VISIBLE);
                }
                docLine.setVisibility(View.INVISIBLE);
                interactionLine.setVisibility(View.INVISIBLE);
                break;
        }
    }

    /**
     * Only forwards to super. Layout changes for orientation are made by changeOrientation and the
     * back handlers, not here.
     */
    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops onTick and onFinish from touching the sign-in views after the
        // activity is gone.
        if (myCount != null) {
            myCount.cancel();
            myCount = null;
        }
        MessageEventCallback = null;
        // watchLive is non-null here because initViews builds it through getWatchLive.
        watchLive.destroy();
        super.onDestroy();
    }

    @OnClick({R.id.click_rtmp_watch, R.id.click_rtmp_orientation, R.id.relative_watchlive_sign, R.id.tv_choose, R.id.tv_ultra, R.id.tv_standard, R.id.tv_high, R.id.tv_watchlive_link,
            R.id.docLayout, R.id.interactionLayout, R.id.introductionLayout,R.id.img_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.click_rtmp_orientation://全屏
                changeOrientation();
                break;
            case R.id.click_rtmp_watch://播放
                // After each tap the icon shows the opposite of the new state: the pause icon
                // after starting, the play icon after stopping.
                if (watchLive.isPlaying()) {
                    watchLive.stop();
                    clickRtmpWatch.setBackgroundResource(R.mipmap.pelvador_icon_live_play);
                } else {
                    // The loading image reappears on start and is hidden again when WatchCallback
                    // receives START.
                    loading_img.setVisibility(View.VISIBLE);
                    watchLive.start();
                    clickRtmpWatch.setBackgroundResource(R.mipmap.pelvador_icon_live_pause);
                }
                break;
            case R.id.tv_choose://选择清晰度
                chooseDefinition.setVisibility(View.VISIBLE);
                break;
            // Labels map to definitions as follows: high to 480p, ultra to 720p and standard to
            // 360p; the chooser hides after each pick.
            case R.id.tv_high://高清
                onMobileSwitchRes("480p");
                chooseDefinition.setVisibility(View.GONE);
                break;
            case R.id.tv_ultra://超清
                onMobileSwitchRes("720p");
                chooseDefinition.setVisibility(View.GONE);
                break;
            case R.id.tv_standard://流畅
                onMobileSwitchRes("360p");
                chooseDefinition.setVisibility(View.GONE);
                break;
            case R.id.relative_watchlive_sign://签到
                // Sends the id from the last sign-in event. The overlay hides only on success, so
                // a failed attempt can be retried until the countdown ends.
                PelvadorSDK.performSignIn(ConstantsKt.getWATCH_ID(), watch_sign, new RequestCallback() {
                    @Override
                    public void onSuccess() {
                        relativeLayoutLiveSign.setVisibility(View.GONE);
                        Toast.makeText(mContext, "签到成功", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(int i, String s) {
                        Toast.makeText(mContext, "签到失败", Toast.LENGTH_SHORT).show();
                    }
                });
                break;
            case R.id.tv_watchlive_link://举手
                chatView.onRaiseHand();
                break;
            // The guard skips the work when the tab is already current. itemPosition and the
            // underline update before the page changes.
            case R.id.docLayout://直播间
                if (itemPosition!=0){
                    itemPosition=0;
                    clearThenShowTab();
                    viewPagerBottom.setCurrentItem(0);
                }
                break;
            case R.id.interactionLayout://互动
                if (itemPosition!=1){
                    itemPosition=1;
                    clearThenShowTab();
                    viewPagerBottom.setCurrentItem(1);
                }
                break;
            case R.id.introductionLayout://介绍
                if (itemPosition!=2){
                    itemPosition=2;
                    clearThenShowTab();
                    viewPagerBottom.setCurrentItem(2);
                }
                break;
            case R.id.img_back://全屏返回
                // In landscape this repeats changeOrientation's landscape branch to return to
                // portrait. In portrait it asks for confirmation and finishes only on the positive
                // button.
                int orientation = getResources().getConfiguration().orientation;

                if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    linearLayout.setVisibility(View.VISIBLE);
                    tvChoose.setVisibility(View.GONE);
                    clickRtmpOrientation.setImageResource(R.mipmap.fullscreen2);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    MaterialDialogUtils.showBasicDialog(this,"提示","是否确认退出？")
                            .positiveColor(ContextCompat.getColor(this,R.color.color_2572ff))
                            .negativeColor(ContextCompat.getColor(this,R.color.color_b5bdce))
                            .onNegative(((dialog, which) -> {
                                dialog.dismiss();
                            }))
                            .onPositive(((dialog, which) -> {
                                finish();
                            })).show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 监听返回键
     *
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A gone detail layout marks landscape full-screen, as set by changeOrientation, so
            // the back key first returns to portrait instead of leaving.
            if (linearLayout.getVisibility()==View.GONE) {
                changeOrientation();
                return false;
            } else {
                // In portrait, back shows the same exit dialog as the back icon; the activity
                // closes only if the positive button is pressed.
                MaterialDialogUtils.showBasicDialog(this,"提示","是否确认退出？")
                        .positiveColor(ContextCompat.getColor(this,R.color.color_2572ff))
                        .negativeColor(ContextCompat.getColor(this,R.color.color_b5bdce))
                        .onNegative(((dialog, which) -> {
                            dialog.dismiss();
                        }))
                        .onPositive(((dialog, which) -> {
                            finish();
                        })).show();
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 切换清晰度
     *
     * @param pixel
     */
    public void onSwitchPixel(String pixel) {
        // Returns early when the player already reports this definition and force is off.
        // Otherwise it resets force and calls setPCSwitchDefinition, which takes no argument, so
        // pixel serves only the comparison.
        if (getWatchLive().getDefinition().equals(pixel) && !force) {
            return;
        }
        force = false;
        getWatchLive().setPCSwitchDefinition();
        if (isFinishing()) {

        }
    }

    /**
     * 移动网络切换清晰度
     *
     * @param pixel
     */
    public void onMobileSwitchRes(String pixel) {
        // TextUtils.equals accepts a null current definition. For example, with current 480p,
        // pixel 480p and force false, the method returns with no change; a pixel of 720p reaches
        // setDefinition.
        if (TextUtils.equals(watchLive.getDefinition(), pixel) && !force) {
            return;
        }
        force = false;
        watchLive.setDefinition(pixel);
    }

    /**
     * 切换播放模式
     */
    public void changeOrientation() {
        // Branches on the current configuration. Entering landscape hides the detail layout, which
        // onKeyDown uses to detect full-screen, and shows the definition chooser button, which is
        // hidden again in portrait.
        int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            linearLayout.setVisibility(View.VISIBLE);
            tvChoose.setVisibility(View.GONE);
            clickRtmpOrientation.setImageResource(R.mipmap.fullscreen2);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            linearLayout.setVisibility(View.GONE);
            clickRtmpOrientation.setImageResource(R.mipmap.narrowscreen);
            tvChoose.setVisibility(View.VISIBLE);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /**
     * VHall直播播放
     */
    private void pelvaDorWatch() {
        // Loads webinar info for WATCH_ID, hands it to the player and starts playback. On error,
        // the loading image hides and a toast appears, and playback is not started.
        PelvadorSDK.initWatch(ConstantsKt.getWATCH_ID(), "", "", "1111", 1, new WebinarInfoDataSource.LoadWebinarInfoCallback() {
            @Override
            public void onWebinarInfoLoaded(String s, WebinarInfo webinarInfo) {
                watchLive.setWebinarInfo(webinarInfo);
                watchLive.start();
            }

            @Override
            public void onError(int i, String s) {
                loading_img.setVisibility(View.GONE);
                Toast.makeText(mContext, "加载直播信息失败", Toast.LENGTH_SHORT).show();
            }
        });
    }
    //第一次加载获取历史消息
    public void getHistory() {
        // Runs on each START state of the player, so every start reloads the history.
        watchLive.acquireChatRecord(true, new ChatServer.ChatRecordCallback() {
            @Override
            public void onDataLoaded(List<ChatServer.ChatInfo> list) {
                List<MessageChatData> messageChatDataList = new ArrayList<>();
                for (ChatServer.ChatInfo chatInfo : list) {
                    messageChatDataList.add(MessageChatData.getChatData(chatInfo));
                }
                // Each record is converted first, then the list is reversed, so the fragment
                // receives the records in the opposite order from the one the callback delivered.
                Collections.reverse(messageChatDataList);
                chatFragment.refreshDateList(messageChatDataList);
            }

            @Override
            public void onFailed(int i, String s) {
                Log.e("TAG", "onFailed: " + i + s);
            }
        });
    }
    //获取播放信息
    public WatchLive getWatchLive() {
        // Builds the player once, with a 6 second maximum buffer delay and a 5000 ms connect
        // timeout, and wires the player, message and chat callbacks; later calls return the same
        // instance.
        if (watchLive == null) {
            watchLive = new WatchLive.Builder()
                    .context(this)
                    .containerLayout(relativeLayout) //设置播放器容器
                    .bufferDelay(6) //最大延迟时间（秒）
                    .callback(new WatchCallback())
                    .messageCallback(new MessageEventCallback())
                    .connectTimeoutMils(5000)//指定连接超时时间。（毫秒）
                    .chatCallback(new ChatCallback())
                    .build();
            MessageEventCallback = new MessageEventCallback();
            return watchLive;
        }
        return watchLive;
    }
    /**
     * 解析秒数，解析结果为0时返回默认值
     * @param timeStr
     * @param ret
     * @return
     */
    public int parseTime(String timeStr, int ret) {
        int time = 0;
        // Examples: "45" gives 45, while "0" gives ret. "abc" or null make parseInt throw, so ret
        // is returned; a negative number such as "-5" passes through unchanged.
        try {
            time = Integer.parseInt(timeStr);
            if (time == 0) {
                return ret;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return ret;
        }
        return time;
    }
    //计时器
    private void sign(int second) {
        // Replaces any running countdown, so only one timer updates tvWatchSign.
        if (myCount != null) {
            myCount.cancel();
            myCount = null;
        }
        // Example: 30 seconds gives a 30000 ms countdown ticking every 100 ms.
        myCount = new MyCount((long) (second * 1000), 100);
        myCount.start();
    }
    // 定义一个倒计时的内部类
    class MyCount extends CountDownTimer {
        /**
         * Passes the total length and the tick interval, both in milliseconds, straight to
         * CountDownTimer.
         */
        public MyCount(long millisInprivate, long countDownInterval) {
            super(millisInprivate, countDownInterval);
        }

        @Override
        public void onFinish() {
            // When time runs out, the landscape sign-in overlay hides and a toast says sign-in has
            // ended.
            relativeLayoutLiveSign.setVisibility(View.GONE);
            Toast.makeText(PelvadorWatchActivity.this, "签到已结束", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 29950 ms left shows 29 seconds and the label reads 0
            // during the last second before onFinish.
            tvWatchSign.setText("签到剩余" + "\n" +( millisUntilFinished / 1000) + "秒");
        }
    }
    //播放状态回调
    private class WatchCallback implements VHPlayerListener {
        @Override
        public void onStateChanged(Constants.State state) {
            // Only START and BUFFER change the view: START loads the chat history and hides the
            // loading image, and BUFFER shows it again. Other states, errors and events are
            // ignored.
            switch (state) {
                case START:
                    getHistory();
                    loading_img.setVisibility(View.GONE);
                    break;
                case BUFFER:
                    loading_img.setVisibility(View.VISIBLE);
                    break;
            }
        }

        @Override
        public void onError(int i, int i1, String s) {
        }

        @Override
        public void onEvent(int i, String s) {
        }
    }
    //事件处理中心
    public class MessageEventCallback implements MessageServer.Callback {
        @Override
        public void onEvent(MessageServer.MsgInfo messageInfo) {
            // Orientation is read once per event. Sign-in and mic events go to player overlays in
            // landscape and to the chat view in portrait.
            int orientation = getResources().getConfiguration().orientation;
            Log.e(TAG, "messageInfo " + messageInfo.event);
            switch (messageInfo.event) {
                case 0://直播结束
                    chatView.showToast("直播已结束");
                    // Stops the player and resets the button to the play icon, so a tap on the
                    // button restarts playback.
                    getWatchLive().stop();
                    clickRtmpWatch.setBackgroundResource(R.mipmap.pelvador_icon_live_play);
                    break;
                case 1://踢出
                    chatView.showToast("您已被踢出");
                    // finish leads to onDestroy, which cancels the timer and releases the player.
                    finish();
                    break;
                case 3://禁言
                    // Muting also takes the user off the mic, while unmuting only restores
                    // speaking.
                    chatView.showToast("您已被禁言");
                    canSpeak = false;
                    chatView.isCanSpeack(canSpeak);
                    chatView.onDownMic();
                    break;
                case 4://解除禁言
                    chatView.showToast("您已被解除禁言");
                    canSpeak = true;
                    chatView.isCanSpeack(canSpeak);
                    break;
                case 5://PC端切换分辨率
                    Log.e(TAG, "EVENT_DIFINITION_CHANGED PC 端切换分辨率");
                    break;
                case 6:
                case 24:
                case 25:
                case 32://文档
                    // Events 6, 24, 25 and 32 are all handed to the document view for drawing.
                    Log.e(TAG, " event " + messageInfo.event);
                    documentView.paintPPT(messageInfo);
                    break;
                case 9://公告
                    chatView.showNotice(messageInfo.content);
                    break;
                case 16://签到
                    // The id is stored even in portrait, where the chat view receives it along
                    // with the title and time.
                    watch_sign = messageInfo.id;
                    // Landscape shows the overlay with its own countdown, which defaults to 30
                    // seconds when the show time is missing, unparsable or zero. Portrait forwards
                    // the event only when both the id and the show time are non-empty.
                    if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        relativeLayoutLiveSign.setVisibility(View.VISIBLE);
                        sign(parseTime(messageInfo.sign_show_time, 30));
                    } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                        if (!TextUtils.isEmpty(messageInfo.id) && !TextUtils.isEmpty(messageInfo.sign_show_time)) {
                            chatView.showSignIn(messageInfo.id,messageInfo.signTitle, parseTime(messageInfo.sign_show_time, 30));
                        }
                    }
                    break;
                case 19://白板
                    // The board flag is stored first; drawing then happens only while the document
                    // area is enabled.
                    getWatchLive().setIsUseBoard(messageInfo.showType);
                    if (getWatchLive().isUseDoc()) {
                        documentView.paintBoard(messageInfo);
                    }
                    break;
                case 20:
                case 21:
                case 22:
                case 23://白板绘制
                    // Board drawing events are dropped while the document area is off.
                    if (getWatchLive().isUseDoc()) {
                        documentView.paintBoard(messageInfo);
                    }
                    break;
                case 26://文档开关
                    Log.e(TAG, "onEvent:show_docType:watchType= " + messageInfo.watchType);
                    // Stores the document flag before operationDocument reads it back through
                    // isUseDoc.
                    getWatchLive().setIsUseDoc(messageInfo.watchType);
                    operationDocument();
                    break;
                case 34://全员禁言
                    // Status 0 lifts the all-member mute. Any other status applies it and takes
                    // the user off the mic.
                    if (messageInfo.status == 0) {
                        chatView.showToast("解除全员禁言");
                        canSpeak = true;
                        chatView.isCanSpeack(canSpeak);
                    } else {
                        chatView.showToast("全员禁言");
                        canSpeak = false;
                        chatView.isCanSpeack(canSpeak);
                        chatView.onDownMic();
                    }
                    break;
                case 48://连麦开关
                    Log.e(TAG, "onEvent: ");
                    // Status 1 shows the hand-raise control and any other value hides it;
                    // landscape uses tvWatchliveLink, portrait the chat view's mic control.
                    if (messageInfo.status == 1) {
                        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                            tvWatchliveLink.setVisibility(View.VISIBLE);
                        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                            chatView.showMic(true);
                        }
                    } else {
                        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                            tvWatchliveLink.setVisibility(View.GONE);
                        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                            chatView.showMic(false);
                        }
                    }
                    break;
                case 49:
                    Log.e(TAG, " status " + messageInfo.status);
                    break;
                case 50://进入互动
                    chatView.enterInteractive();
                    // Entering the interactive session clears the raised-hand flag on the chat
                    // fragment.
                    chatFragment.setIsHand(false);
                    break;
                case 51://下麦
                    chatView.onDownMic();
                    break;
                case 53://邀请连麦
                    // An invitation is answered through replyInvite with 1, and then the chat view
                    // enters the interactive session.
                    chatView.replyInvite(1);
                    chatView.enterInteractive();
                    break;
                case 64:
                    // watchType 1 gives showType(3) and any other value gives showType(2); nothing
                    // happens while documentView is null.
                    if (documentView != null) {
                        if (messageInfo.watchType == 1) {
                            documentView.showType(3);
                        } else {
                            documentView.showType(2);
                        }
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onConnectFailed() {
            Log.e(TAG, "onConnectFailed: ");
        }

        @Override
        public void onMsgServerClosed() {

        }

        @Override
        public void onMsgServerConnected() {
        }
    }

    private void operationDocument() {
        // Maps the stored flags to a showType value: a closed document gives 2 plus a toast; an
        // open document gives 1 when the board is on and 0 otherwise.
        if (!getWatchLive().isUseDoc()) {
            documentView.showType(2);
            Toast.makeText(mContext, "主持人关闭文档", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(mContext, "主持人打开文档", Toast.LENGTH_SHORT).show();
            if (getWatchLive().isUseBoard()) {
                documentView.showType(1);
            } else {
                documentView.showType(0);
            }
        }
    }
    //聊天
    private class ChatCallback implements ChatServer.Callback {
        @Override
        public void onChatServerClosed() {
        }

        @Override
        public void onChatServerConnected() {
            Log.e("TAG", "CHAT CONNECTED ");
        }

        @Override
        public void onChatMessageReceived(ChatServer.ChatInfo info) {
            // Only msg events are converted and added to the chat list, one message at a time; any
            // other event type is only logged.
            switch (info.event) {
                case "msg"://消息
                    chatFragment.refreshDate(MessageChatData.getChatData(info));
                    break;
                default:
                    Log.e(TAG, "onChatMessageReceived: " + info.event);
                    break;
            }
        }

        @Override
        public void onConnectFailed() {
            Log.e("TAG", "CHAT CONNECT FAILED");
        }
    }
}
