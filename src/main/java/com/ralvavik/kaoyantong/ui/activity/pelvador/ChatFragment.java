/*
 * Runs the chat pane of the live-watch screen: it lists chat messages, sends text and like
 * messages, shows the notice banner, runs the sign-in countdown and drives the raise-hand and mic
 * flow. data() takes the WatchLive instance from the hosting PelvadorWatchActivity and wires the
 * list and the popup buttons. The popups must already exist by then, which is why initLayoutId
 * builds them first. The presenter stored by setPresenter calls back into the view methods such as
 * showNotice, showSignIn, showMic and enterInteractive. The mic path runs in this order:
 * onRaiseHand, then initInteractive, then setLocalView and enterRoom, then publish, and finally
 * onDownMic to unpublish.
 */
package com.ralvavik.kaoyantong.ui.activity.pelvador;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvador.business.MessageServer;
import com.pelvador.business.PelvadorSDK;
import com.pelvador.business.WatchLive;
import com.pelvador.business.data.RequestCallback;
import com.pelvador.business_interactive.InterActive;
import com.pelvador.business_interactive.Rtc;
import com.pelvador.vhallrtc.client.Room;
import com.pelvador.vhallrtc.client.Stream;
import com.pelvador.vhallrtc.client.VHRenderView;
import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.base.LazyFragment;
import com.ralvavik.kaoyantong.utils.ConstantsKt;
import com.ralvavik.kaoyantong.utils.ToastUtil;
import com.ralvavik.kaoyantong.pelvadorUutils.BasePresenter;
import com.ralvavik.kaoyantong.pelvadorUutils.ChatAdapter;
import com.ralvavik.kaoyantong.pelvadorUutils.FlowLikeView;
import com.ralvavik.kaoyantong.pelvadorUutils.MessageChatData;
import com.ralvavik.kaoyantong.pelvadorUutils.PopupLayout;
import com.ralvavik.kaoyantong.pelvadorUutils.WatchContract;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.webrtc.SurfaceViewRenderer;

public class ChatFragment extends LazyFragment implements PopupLayout.DismissListener, WatchContract.ChatView {
    private static String TAG = ChatFragment.class.getName();
    @BindView(R.id.lv_chat)
    RecyclerView  lvChat;
    @BindView(R.id.text_chat_content)
    EditText  textChatContent;
    @BindView(R.id.linear_wx)
    LinearLayout  linearWx;
    @BindView(R.id.linear_mic)
    LinearLayout  linearMic;
    @BindView(R.id.flowLikeView)
    FlowLikeView  likeViewLayout;
    @BindView(R.id.relative_notice)
    ConstraintLayout  relativeNotice;
    @BindView(R.id.img_close)
    ImageView  imgClose;
    @BindView(R.id.tv_chat_sign)
    RelativeLayout relativeLayoutChatSign;
    @BindView(R.id.tv_sign)
    TextView  tvSign;
    @BindView(R.id.mic_tv)
    TextView  micTv;
    @BindView(R.id.tv_notice_content)
    TextView  tvNoticeContent;
    @BindView(R.id.mic_img)
    ImageView micImg;


    /**
     * Null until data() runs in onActivityCreated; sendChat, onRaiseHand and replyInvite
     * dereference it, so none of them may run earlier.
     */
    WatchLive watchLive;
    WatchContract.ChatView mPresenter;
    /**
     * The adapter is handed this exact list instance, so rows change only by mutating it and
     * notifying; refreshDateList clears and refills it rather than replacing the reference.
     */
    List<MessageChatData> chatInfoList = new ArrayList<>();
    ChatAdapter  chatAdapter;
    private PopupLayout centre_PopuLayout;
    private PopupLayout bottom_PopupLayout;
    private   ConstraintLayout left_constrainLayout,right_constrainLayout;
    private TextView  tv_tip;
    private  Button bt_cancle ,bt_save;
    private ImageView im_qrwx;
    private TextView tv_centre_notice;
    private View bottomView,centreView;
    /**
     * Raise-hand state: onRaiseHand sends 0 when this is true and 1 when false, and the flag flips
     * only inside the success callback.
     */
    public boolean isHand  = false;
    /**
     * isSpeack false blocks raising a hand; isMic is true while the local stream is published and
     * decides whether the mic button lowers the mic or raises a hand.
     */
    private boolean isSpeack  = true,isMic = false;
    /**
     * Set true by RoomCallback.onDidConnect and false by onDidError.
     */
    private boolean isEntreRoom = false;

    @OnClick({R.id.bt_send, R.id.linear_mic,R.id.img_thumbs,R.id.tv_chat_sign,R.id.img_close,R.id.tv_notice_content,R.id.linear_wx})
    public void onViewClicked(View view ) {
        switch (view.getId()) {
            case R.id.bt_send:
                //发送文本消息
                if (!TextUtils.isEmpty(textChatContent.getText())) {
                    sendChat(textChatContent.getText().toString());
                } else {
                    Toast.makeText(getActivity(), "不能发送空白消息！", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.linear_wx:
                //扫码关注微信公众号
                bottom_PopupLayout.show(PopupLayout.POSITION_BOTTOM);
                break;
            case R.id.linear_mic:
                //举手 上麦
                if(isMic){
                    onDownMic();
                }else{
                    onRaiseHand();
                }
                break;
            case R.id.img_thumbs:
                //点赞
                likeViewLayout.addLikeView();
                // A like plays the local animation first and then goes out as a fixed chat text
                // through the normal send path.
                sendChat("点了个[强]");
                break;
            case R.id.tv_chat_sign:
                //签到
                PelvadorSDK.performSignIn(ConstantsKt.getWATCH_ID(), SignId, new RequestCallback() {
                    @Override
                    public void onSuccess() {
                        relativeLayoutChatSign.setVisibility(View.GONE);
                        Toast.makeText(getActivity(), "签到成功", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(int i, String s) {
                        Toast.makeText(getActivity(), "还未开始签到", Toast.LENGTH_SHORT).show();
                    }
                });
                break;
            case R.id.img_close:
                //关闭公告
                mPresenter.dismissNotice();
                break;
            case R.id.tv_notice_content:
                //查看公告全文
                centre_PopuLayout.show(PopupLayout.POSITION_CENTER);
                // The popup shows whatever the banner text is at click time, not a separately
                // stored copy.
                tv_centre_notice.setText(tvNoticeContent.getText().toString());
                break;
        }
    }
    /**
     * Built once from initLayoutId; this fragment is the dismiss listener, so onDismiss runs when
     * the popup closes.
     */
    private void initCentrePopuplayout(){
        centreView = View.inflate(getActivity(),R.layout.layout_centre_notice,null);
        tv_centre_notice  = centreView.findViewById(R.id.tv_centre_notice);
        centre_PopuLayout = PopupLayout.init(getActivity(), centreView);
        centre_PopuLayout.setUseRadius(true);
        centre_PopuLayout.setHeight(193,true );
        centre_PopuLayout.setWidth(290,true );
        centre_PopuLayout.setDismissListener(this);
    }
    /**
     * Only looks up the bottom popup's views; their click handlers are attached later in data(),
     * which relies on these fields being non-null.
     */
    private void initPopupLayout() {
         bottomView = View.inflate(getActivity(),R.layout.layout_bottom_scan,null);
         left_constrainLayout = bottomView.findViewById(R.id.constrain_left);
         right_constrainLayout = bottomView.findViewById(R.id.constrain_right);
         tv_tip = bottomView.findViewById(R.id.tv_centre_tip);
         bt_cancle = bottomView.findViewById(R.id.bt_left_cancle);
         bt_save = bottomView.findViewById(R.id.bt_right_sure);
         im_qrwx=bottomView.findViewById(R.id.im_qrwx);
        bottom_PopupLayout = PopupLayout.init(getActivity(),bottomView);
        bottom_PopupLayout.setUseRadius(true);
        bottom_PopupLayout.setDismissListener(this);
    }

    Bitmap bitmap;
    public void data(){
        // The cast throws ClassCastException if this fragment is hosted by any other activity.
        PelvadorWatchActivity pelvadorWatchActivity =(PelvadorWatchActivity) getActivity();
        watchLive = pelvadorWatchActivity.getWatchLive();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        lvChat.setLayoutManager(linearLayoutManager);
        chatAdapter=new ChatAdapter(getActivity(),chatInfoList);
        lvChat.setAdapter(chatAdapter);

        bt_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Assumes the QR image holds a BitmapDrawable; any other drawable type makes this
                // cast throw.
                bitmap = ((BitmapDrawable) im_qrwx.getDrawable()).getBitmap();
                //调用保存文件函数
                boolean isTrue = saveImageToGallery(getActivity(),bitmap);
                if (isTrue){
                    Toast.makeText(pelvadorWatchActivity, "保存成功", Toast.LENGTH_SHORT).show();
                }else{
                    Toast.makeText(pelvadorWatchActivity, "保存失败", Toast.LENGTH_SHORT).show();
                }
                // The popup closes whether or not the save succeeded.
                bottom_PopupLayout.dismiss();
            }
        });
        bt_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottom_PopupLayout.dismiss();

            }
        });
        // Tapping either half of the popup behaves like its button by delegating through
        // performClick.
        right_constrainLayout.setOnClickListener(view -> bt_save.performClick());
        left_constrainLayout.setOnClickListener(view -> bt_cancle.performClick());
    }

    //储存图片到SDCard
    public static boolean  saveImageToGallery(Context context, Bitmap bmp) {
        // 首先保存图片
        String appDir = Environment.getExternalStorageDirectory().getAbsolutePath()
                + File.separator + "saveimg";

        // mkdir creates only the last folder level and its result is ignored; if the folder is
        // still missing, the FileOutputStream below throws and the method returns false.
        File appDirs = new File(appDir);
        if (!appDirs.exists()) {
            appDirs.mkdir();
        }
        // The name is the current epoch milliseconds, e.g. 1234567890123.jpg, so two saves in the
        // same millisecond target the same file.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDirs, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            // JPEG at quality 60 on the 0–100 scale; the compress result becomes the return value,
            // but the scan broadcast is still sent when it is false.
            boolean isTrue = bmp.compress(Bitmap.CompressFormat.JPEG, 60, fos);
            fos.flush();
            fos.close();
            // 其次把文件插入到系统图库
            Uri uri = Uri.fromFile(file);
            // Asks the media scanner to index the new file so it shows up in the gallery.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            return  isTrue;
        } catch (IOException e) {
            e.printStackTrace();

        }
        // Reached only when writing throws an IOException.
        return  false;
    }

    private String SignId;
    /**
     * Shows the sign-in button and restarts the countdown; any running timer is cancelled first so
     * two timers never update tvSign at once.
     */
    @Override
    public  void showSignIn(String sign_id, String name, int time) {
        this.relativeLayoutChatSign.setVisibility(View.VISIBLE);
        if (myCount!=null){
            myCount.cancel();
            myCount=null;
        }

        // time is in seconds and converted with int arithmetic, e.g. 30 becomes 30000 ms ticking
        // every 100 ms; values above about 2,147,483 would overflow before widening to long.
        myCount= new MyCount(time * 1000, 100);
        myCount.start() ;
        SignId = sign_id;
    }
    /**
     * Inner, non-static timer, because its callbacks write to this fragment's views.
     */
    class MyCount extends CountDownTimer {

        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // Hides the sign-in button once time runs out, the same effect as a successful
            // sign-in.
            relativeLayoutChatSign.setVisibility(View.GONE);
            Toast.makeText(getActivity(), "签到已结束", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            // Integer division floors to whole seconds, e.g. 12950 ms shows 12; with 100 ms ticks
            // the same value is written about ten times.
            tvSign.setText("签到剩余\n" + millisUntilFinished / 1000 +"秒");
        }

    }

    /**
     * Left empty, so the button disappears only when the timer finishes or sign-in succeeds.
     */
    @Override
    public void dismissSignIn() {

    }
    private MyCount myCount;


    /**
     * Appends one message, scrolls to the last index, then redraws every row.
     */
    public void refreshDate(MessageChatData chatMessBean){
        chatInfoList.add(chatMessBean);
        lvChat.scrollToPosition(chatAdapter.getItemCount() - 1);
        chatAdapter.notifyDataSetChanged();
    }
    /**
     * Replaces the contents of the shared list in place so the adapter keeps pointing at it.
     */
    public void refreshDateList(List<MessageChatData> cahtList){
        chatInfoList.clear();
        chatInfoList.addAll(cahtList);
        lvChat.scrollToPosition(chatAdapter.getItemCount() - 1);
        chatAdapter.notifyDataSetChanged();
    }

    /**
     * The input box is cleared on both success and failure, so text from a failed send is not
     * kept.
     */
    public  void sendChat(String text ) {
        watchLive.sendChat(text, new RequestCallback() {
            @Override
            public void onSuccess() {
                textChatContent.setText("");
                Log.e("TAG1","onSuccess: " );

            }

            @Override
            public void onError(int code, String msg) {
                textChatContent.setText("");
                Toast.makeText(getActivity(), "发送失败，请检查网络状态", Toast.LENGTH_SHORT).show();
                Log.e("TAG2","onError: " );
            }
        });
    }

    @Override
    public void onActivityCreated(@NonNull Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs here because the activity and the bound views both exist at this point, which
        // data() needs.
        data();
    }

    /**
     * Overrides the raise-hand flag, so the next onRaiseHand sends the opposite request, e.g.
     * false makes it send 1.
     */
    public void setIsHand(Boolean isHand){
        this.isHand = isHand;
    }

    @Override
    protected int initLayoutId() {
        // The popups are built before the layout id is returned so that data() can later wire
        // their buttons.
        initPopupLayout();
        initCentrePopuplayout();
       return   R.layout.fragment_chattest;
    }

    @Override
    public void onRaiseHand() {
        if(!isSpeack){
            ToastUtil.showToast("您已被禁言");
            return ;
        }
        //设置为举手/取消举手状态
        watchLive.onRaiseHand(ConstantsKt.getWATCH_ID(), isHand ? 0 : 1, new RequestCallback() {
            @Override
            public void onSuccess() {
                if (isHand){
                    isHand = false;
                }else{
                    mPresenter.showToast("举手成功");
                    initInteractive();
                    isHand = true;
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                // On failure the mic icon goes back to the closed state.
                micImg.setImageResource(R.mipmap.mic_close);
                Log.e(TAG,"onError: "+errorCode+"errorMsg"+errorMsg);
                mPresenter.showToast("举手失败");
            }
        });
    }

    /**
     * Created lazily on the first successful raise and reused afterwards, because initInteractive
     * skips creation when it is non-null.
     */
    private InterActive interactive;
    private VHRenderView vhRenderView;
    @Override
    public void initInteractive() {
        //初始化流管理器
        if(interactive == null){
            // The message callback is a static field on the host activity, cast to the SDK
            // callback type.
            interactive =  new InterActive(getActivity(), new RoomCallback() , (MessageServer.Callback) PelvadorWatchActivity.MessageEventCallback);
            interactive.init(ConstantsKt.getWATCH_ID(), "", "", "1111", new RequestCallback() {
                @Override
                public void onSuccess() {
                    // Only after init succeeds are the definition set and the local preview built,
                    // and setLocalView then enters the room.
                    interactive.setDefinition(5);
                    setLocalView();
                }

                @Override
                public void onError(int errorCode, String errorMsg) {
                    micImg.setImageResource(R.mipmap.mic_close);
                    Toast.makeText(getActivity(), ""+errorMsg, Toast.LENGTH_SHORT).show();
                }
            }) ;
        }
    }
    @Override
    public void enterInteractive() {
            if(interactive != null){
                isMic = true;
                micImg.setImageResource(R.mipmap.voice);
                interactive.publish();
            }
    }

    /**
     * 设置本地预览
     */
    private void setLocalView() {
        // A new render view is created on each call and registered as the local audio-and-video
        // preview.
        vhRenderView = new VHRenderView(getActivity());
        vhRenderView.setScalingMode( SurfaceViewRenderer.VHRenderViewScalingMode.kVHRenderViewScalingModeAspectFit);
        vhRenderView.init(null,null);
        interactive.setLocalView(
                vhRenderView,
                Stream.PelvadorStreamType.PelvadorStreamTypeAudioAndVideo,
                null
        );
        // The room is entered only after the local view is attached, so the preview is in place
        // before joining.
        interactive.enterRoom();
    }

    @Override
    public void setPresenter(BasePresenter presenter) {

    }

    @Override
    public void setPresenter(WatchContract.ChatView presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showNotice(String notice) {
        if (relativeNotice.getVisibility()!=View.VISIBLE){
            relativeNotice.setVisibility(View.VISIBLE);
        }
        tvNoticeContent.setText(notice);
    }

    @Override
    public void dismissNotice() {
        relativeNotice.setVisibility(View.GONE);

    }

    @Override
    public void showMic(boolean b) {
        if (b){
            linearMic.setVisibility(View.VISIBLE);
        }else{
            linearMic.setVisibility(View.GONE);
        }
    }

    @Override
    public void showToast(String text) {
        // The isAdded guard skips the toast once the fragment is detached, when getActivity would
        // be null.
        if(isAdded()){
            Toast.makeText(getActivity(),text,Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onDestroy() {
        if (myCount != null) {
            myCount.cancel();
            myCount = null;
        }
        if(interactive != null){
            interactive.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void replyInvite(int reply) {
        //同意/拒绝上麦
        watchLive.replyInvitation(ConstantsKt.getWATCH_ID(), reply, new RequestCallback() {
            @Override
            public void onSuccess() {
                linearMic.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                mPresenter.showToast("上麦状态反馈异常，errorMsg:" + errorMsg);
            }
        });
    }
    @Override
    public void isCanSpeack(boolean isCan) {
        //禁言不可发言
        isSpeack = isCan;
        if(!isSpeack){
            micImg.setImageResource(R.mipmap.forbidden);
        }else{
            micImg.setImageResource(R.mipmap.mic_close);
        }
    }

    @Override
    public void onDismiss() {
        centre_PopuLayout.dismiss();
        bottom_PopupLayout.dismiss();
    }

    /**
     * Keeps isMic, isEntreRoom and the mic icon in step with room and stream events from the SDK.
     */
    class RoomCallback implements Rtc.RoomCallback {

        @Override
        public void onDidConnect() {
            isEntreRoom = true;
        }

        @Override
        public void onDidError() {
            isEntreRoom = false;
        }

        @Override
        public void onDidPublishStream() {
            isMic = true;
            micImg.setImageResource(R.mipmap.voice);
            Log.e(TAG,"onDidPublishStream");

        }

        @Override
        public void onDidUnPublishStream() {
            isMic = false;
            micImg.setImageResource(R.mipmap.mic_close);
            Log.e(TAG,"onDidUnPublishStream");
        }

        @Override
        public void onDidSubscribeStream(final Stream stream, final VHRenderView newRenderView) {
            Log.e(TAG,"onDidSubscribeStream");
            // new Handler() binds to the calling thread's Looper and throws if that thread has
            // none; the view setup runs on a later pass of that loop.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    // A transparent surface placed in the media-overlay layer lets the remote
                    // video draw above other surfaces.
                    newRenderView.getHolder().setFormat(PixelFormat.TRANSPARENT);
                    newRenderView.setZOrderMediaOverlay(true);
                    newRenderView.setScalingMode(SurfaceViewRenderer.VHRenderViewScalingMode.kVHRenderViewScalingModeAspectFit);
                }
            });
        }

        @Override
        public void onDidRoomStatus(Room room, Room.VHRoomStatus vhRoomStatus) {
            // Room status changes are only logged; no state changes here.
            switch (vhRoomStatus) {
                case VHRoomStatusReady:
                    Log.e(TAG,"VHRoomStatusReady");
                    break;
                case VHRoomStatusConnected:
                    Log.e(TAG,"VHRoomStatusConnected");
                    break;
                case VHRoomStatusError:
                    Log.e(TAG,"VHRoomStatusError");
                    break;
            }
        }

        @Override
        public void onDidRemoveStream(Room room, Stream stream) {
            Log.e(TAG,"onDidRemoveStream");
        }
    }

    @Override
    public void onDownMic() {
        if(isMic){
            interactive.unpublish(new RequestCallback() {
                @Override
                public void onSuccess() {
                    isMic=false;
                    micImg.setImageResource(R.mipmap.mic_close);
                }

                @Override
                public void onError(int i, String s) {

                }
            });

        }
    }
}
