/*
 * Groups the two view interfaces of the watch-live screen: ChatView for chat and interaction and
 * DocumentView for documents and whiteboard. Implementers receive the calls; this file declares
 * only the method signatures.
 */
package com.ralvavik.kaoyantong.pelvadorUutils;

import com.pelvador.business.MessageServer;

/**
 * 观看直播页的视图约定：聊天（互动）与文档
 */
public interface WatchContract {

    interface ChatView extends BaseView<BasePresenter> {
        void setPresenter(ChatView presenter);

        void showToast(String text);

        /**
         * 是否可发言（禁言时为 false）
         */
        void isCanSpeack(boolean isCan);

        void showNotice(String notice);

        void dismissNotice();

        /**
         * @param time 签到持续秒数
         */
        void showSignIn(String sign_id, String name, int time);

        void dismissSignIn();

        /**
         * 显示 / 隐藏上麦入口
         */
        void showMic(boolean show);

        /**
         * Called with no arguments; the reply to a raise-hand is delivered separately through
         * replyInvite.
         */
        void onRaiseHand();

        void initInteractive();

        void enterInteractive();

        /**
         * @param reply 1 同意上麦、0 拒绝
         */
        void replyInvite(int reply);

        void onDownMic();
    }

    /**
     * Unlike ChatView, it extends no other interface and has no setPresenter.
     */
    interface DocumentView {
        void paintPPT(MessageServer.MsgInfo msgInfo);

        /**
         * Takes the same MessageServer.MsgInfo type as paintPPT.
         */
        void paintBoard(MessageServer.MsgInfo msgInfo);

        /**
         * @param type 0 文档、1 白板、2 关闭、3 H5 文档
         */
        void showType(int type);
    }
}
