/*
 * Forms the abstract base for watching a live webinar. It creates the video view lazily and holds
 * it, keeps VR and watermark settings, and exposes read and write accessors over the shared
 * webinarInfo. It also declares the chat, definition and interaction operations that subclasses
 * implement. initWH creates a plain or VR player view on the first valid size and adds it to
 * videoContainer, so VR settings must be set before then to choose the VR view. The nested Builder
 * checks context and the container or view, rejects the "h5" and "flash" types, and otherwise
 * returns a WatchLiveH5New.
 */
package com.pelvador.business;

import android.widget.RelativeLayout;

import com.pelvador.business.data.RequestCallback;
import com.pelvador.business.data.WebinarInfo;
import com.pelvador.player.stream.play.IVHVideoPlayer;
import com.pelvador.player.stream.play.impl.VHVRVideoPlayerView;
import com.pelvador.player.stream.play.impl.VHVideoPlayerView;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 功能：观看直播模块实现
 */
abstract class Live extends Watch {

    protected int buffSeconds;
    protected int connectTimeout;
    /**
     * Last accepted video size; initWH ignores a call that repeats it.
     */
    protected int videoWidth =0 ,videoHeight=0;
    protected RelativeLayout videoContainer;
    /**
     * Created lazily by initWH; it is a VHVRVideoPlayerView when VR was true at creation time.
     */
    protected IVHVideoPlayer videoView;


    /**
     * Read only when initWH creates the view, so changing VR afterwards does not swap the view
     * type.
     */
    protected boolean VR = false;//VR模式
    protected int VRDrawMode = 0;//VR绘制模式，0为全屏，1为单屏单眼，2为双目
    protected boolean VRHeadTracker = false;//VR头部点击事件开关

    protected String waterMarkUrl = "";
    protected int waterMarkGravity = 0;
    protected float waterMarkAlpha= 0f;


    @Override
    public void initWH(int width, int height) {
        // Rejects non-positive and unchanged sizes; for example, 1280x720 passed twice acts only
        // the first time.
        if (width <=0 || height <=0 || (width == videoWidth && height == videoHeight)) {
            return;
        }
        videoWidth =  width;
        videoHeight = height;
        // An existing view only has its draw mode reset to scaleType, and this applies to a VR
        // view as well.
        if (videoView != null){
            videoView.setDrawMode(scaleType);
        }else {
            if (VR){
                videoView = new VHVRVideoPlayerView(context);
                videoView.setDrawMode(VRDrawMode);
                ((VHVRVideoPlayerView)videoView).setIsHeadTracker(VRHeadTracker);
            }else {
                videoView = new VHVideoPlayerView(context);
                videoView.setDrawMode(scaleType);
            }
            // Both branches cast to VHVideoPlayerView for addView, and videoContainer must be
            // non-null on this path.
            videoContainer.addView((VHVideoPlayerView)videoView);
        }
    }

    /**
     * 获取当前画面支持的清晰度
     * @return 各清晰度及其可用状态
     */
    public HashMap<String,Integer> getDefinitionAvailable(){
        // Returns null rather than an empty map when webinarInfo is absent; otherwise the keys SD,
        // HD, UHD and A map to each entry's valid value.
        if (webinarInfo == null) return null;
        HashMap<String,Integer> hashMap = new HashMap<>();
        hashMap.put("SD",webinarInfo.SD.valid);
        hashMap.put("HD",webinarInfo.HD.valid);
        hashMap.put("UHD",webinarInfo.UHD.valid);
        hashMap.put("A",webinarInfo.A.valid);
        return hashMap;
    }

    /**
     * 获取用户可否举手
     * 如： 0：不可以  1：可以
     */
    public  String isAllowHand(){
        // Returns an empty string when webinarInfo is absent, otherwise the raw hands_up value.
        return webinarInfo == null ? "" : webinarInfo.hands_up;
    }
    /**
     * 获取 是否是推流直播
     * @return 0： push  1:互动
     */
    public  String isInteractive(){
        return webinarInfo == null ? "" : webinarInfo.is_interact;
    }

    /**
     * 是否使用白板
     * @return true:使用  false:不使用
     */
    public  boolean isUseBoard(){
        // Defaults to false without webinarInfo; otherwise true only when use_white_board is 1.
        return webinarInfo == null ? false : (webinarInfo.use_white_board == 1);
    }

    /**
     * 是否使用文档
     * @return true:使用  false:不使用
     */
    public  boolean isUseDoc(){
        // Defaults to true without webinarInfo, unlike isUseBoard; otherwise true only when
        // use_doc is 1.
        return webinarInfo == null ? true : (webinarInfo.use_doc == 1);
    }
    /**
     * 是否VR模式播放
     */
    public  boolean isVR(){
        return VR;
    }

    /**
     * 是否开启VR 头部点击事件
     */
    public  boolean isVRHeadTracker(){
        return VRHeadTracker;
    }

    /**
     * 仅用于手动设置是否使用白板，请谨慎操作
     * @param use 是 1  否 0
     */
    public  void setIsUseBoard(int use){
        // Ignored until webinarInfo is set; the value is written into the shared webinarInfo, so
        // isUseBoard reflects it at once.
        if (webinarInfo != null){
            webinarInfo.use_white_board = use;
        }
    }

    /**
     * 仅用于手动设置是否使用文档，请谨慎操作
     * @param use 是 1  否 0
     */
    public  void setIsUseDoc(int use){
        // Ignored until webinarInfo is set; the value is written into the shared webinarInfo, so
        // isUseDoc reflects it at once.
        if (webinarInfo != null){
            webinarInfo.use_doc = use;
        }
    }

    @Override
    public void setScaleType(final int scaleType) {
        super.setScaleType(scaleType);
        // The type is stored through super right away but applied to the view 10 ms later on
        // mDelivery, using the value captured here.
        mDelivery.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (videoView != null)
                    videoView.setDrawMode(scaleType);
            }
        },10);
    }


    /**
     * 设置VR绘制模式
     * @param mode  0：全屏模式，1：单屏单眼模式，2：戴上眼镜3D效果模式
     */
    public void setVRDrawMode(int mode){
        this.VRDrawMode = mode;
        // The mode is always stored for a VR view created later; it is applied now only when the
        // current view is the VR type.
        if (videoView != null && videoView instanceof VHVRVideoPlayerView){
            videoView.setDrawMode(mode);
        }
    }

    /**
     * 设置VR头部事件开关
     * @param HeadTracker  true ： 打开 ，false： 不开启
     */
    public void setVRHeadTracker(boolean HeadTracker){
        this.VRHeadTracker = HeadTracker;
        // The flag is always stored for a VR view created later, and it is applied now only when
        // the current view is the VR type.
        if (videoView != null && videoView instanceof VHVRVideoPlayerView){
            ((VHVRVideoPlayerView)videoView).setIsHeadTracker(HeadTracker);
        }
    }

    /*----------------------------------------------互动占位类---------------------------------*/
    /**
     * 获取聊天历史记录
     */
    public abstract void acquireChatRecord(boolean isAll, ChatServer.ChatRecordCallback chatRecordCallback);
    /**
     *  获取聊天历史
     */
    public abstract void acquireChatRecord(int pageNo, ChatServer.ChatRecordCallback messageList);
    /**
     * 获取当前的清晰度
     * @return 当前的清晰度
     */
    public abstract String getDefinition();
    /**
     * 连接聊天服务器
     */
    public abstract void connectChatServer();
    /**
     * 发送聊天消息
     */
    public abstract void sendChat(String message, RequestCallback requestCallback);
    /**
     * 断开聊天服务器
     */
    public abstract void disconnectChatServer();
    /**
     * 发消息
     */
    public abstract void sendCustom(JSONObject msg, RequestCallback requestCallback);
    /**
     * 设置切换的清晰度
     */
    public abstract void setPCSwitchDefinition();
    /**
     * 向主持人提问
     * @param text 提问内容
     */
    public abstract void sendQuestion(String text, RequestCallback requestCallback);
    /**
     * 举手申请和取消举手申请
     * @param sheetId  用户列表id
     * @param status 举手状态  1：举手  0：取消举手
     */
    public abstract void onRaiseHand(String sheetId,int status, RequestCallback requestCallback);

    /**
     * 应答邀请上麦
     * @param status 0拒绝  1接受
     */
    public abstract void replyInvitation(String sheetId, int status, RequestCallback requestCallback);
    /**
     * 连接信令服务
     */
    public abstract void connectMsgServer();
    /**
     * 断开信令服务
     */
    public abstract void disconnectMsgServer();


    static class Builder extends WatchLive.Builder{
        /**
         * Checks context first, then requires at least one of videoContainer or videoView.
         */
        public Live buildLive(String type) {
            if (context == null) throw new IllegalArgumentException("context can not be null");
            if (videoContainer == null && videoView == null) throw new IllegalArgumentException("containerLayout and playView can not both be null");

            // The match is exact and case-sensitive, so null or any other string, such as "live",
            // yields a WatchLiveH5New.
            if ("h5".equals(type) || "flash".equals(type)){
                // old-architecture (vss2 / flash) webinars are not supported here
                throw new IllegalArgumentException("unsupported webinar type: " + type);
            }else{
                return  new WatchLiveH5New(this);
            }
        }
        
    }
}
