/*
 * Embeds an animated-slide web view and a transparent whiteboard into a PPTView for playback.
 * attachRoom calls loadAnimPpt, which builds both views bound to the room and loads the slide URL,
 * then calls layoutViews, which stacks them in the container. Page turns go to the slide view and
 * document lists go to the whiteboard, so both need a prior load. destroy detaches and releases
 * the pair.
 */
package app.ppt;

import android.view.GestureDetector;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.baijiayun.log.BJFileLog;
import com.baijiayun.playback.PBRoom;
import com.baijiayun.playback.context.PBConstants;
import com.baijiayun.playback.mocklive.PBRoomImpl;
import com.baijiayun.playback.ppt.PPTView;
import com.baijiayun.playback.ppt.WhiteboardView;
import com.baijiayun.playback.ppt.animppt.LPAnimChangeModel;
import com.baijiayun.playback.ppt.animppt.LPAnimPPTView;
import com.baijiayun.playback.ppt.photoview.OnViewTapListener;
import com.baijiayun.videoplayer.core.R;

import app.playback.interaction.DocListViewModel.PageItem;

import java.util.List;

public class AnimPptController {
    /**
     * Created together in loadAnimPpt and cleared together in destroy; null means not loaded.
     */
    public LPAnimPPTView animPpt;
    public PPTView pptContainer;
    public WhiteboardView whiteboard;

    public AnimPptController(PPTView pptContainer) {
        this.pptContainer = pptContainer;
    }

    public void attachRoom(PBRoom room) {
        loadAnimPpt(room);
        layoutViews();
    }

    public final void loadAnimPpt(PBRoom room) {
        // Repeat calls do nothing while a pair exists; after destroy a new pair is built.
        if (animPpt == null && whiteboard == null) {
            animPpt = new LPAnimPPTView(pptContainer.getContext());
            animPpt.setPBRoom(room);
            whiteboard = new WhiteboardView(pptContainer.getContext());
            whiteboard.attachPBRoom(room);
            whiteboard.setAnimPPT(true);
            animPpt.setRouterListener(pptContainer);
            try {
                // The room id, session id and token come from the room, and the rest are fixed
                // parameters. A room that is not a PBRoomImpl makes the cast throw; the catch only
                // prints it, leaving both views created but nothing loaded.
                String animPptUrl = PBConstants.BASE_ANIM_PPT_URL
                        .concat("?class_id=").concat(String.valueOf(room.getRoomId()))
                        .concat("&session_id=").concat(((PBRoomImpl) room).getSessionId())
                        .concat("&token=").concat(room.getRoomToken())
                        .concat("&user_avatar=")
                        .concat("&user_group=0")
                        .concat("&user_id=926180")
                        .concat("&user_name=PlaybackStudent")
                        .concat("&user_number=10086")
                        .concat("&user_type=0")
                        .concat("&can_page=0")
                        .concat("&has_whiteboard=1")
                ;
                animPpt.loadUrl(animPptUrl);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    public WhiteboardView getWhiteboard() {
        return whiteboard;
    }

    public void notifySizeChange() {
        if (animPpt != null) {
            animPpt.sizeChange();
        }
    }

    public final void layoutViews() {
        if (pptContainer == null || whiteboard == null || animPpt == null) return;
        // Views are detached first because addView rejects a child that already has a parent, so
        // this can run more than once.
        if (whiteboard.getParent() != null) {
            pptContainer.removeView(whiteboard);
        }
        if (animPpt.getParent() != null) {
            pptContainer.removeView(animPpt);
        }
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        pptContainer.setBackgroundColor(ContextCompat.getColor(pptContainer.getContext(), R.color.bjy_pb_ppt_bg));
        whiteboard.setBackgroundColor(ContextCompat.getColor(pptContainer.getContext(), R.color.bjy_pb_ppt_transparent));
        // The whiteboard is added last so it draws above the slides and gets touches first; its
        // transparent background keeps the slides visible.
        pptContainer.addView(animPpt, layoutParams);
        pptContainer.addView(whiteboard, layoutParams);
        animPpt.sizeChange();
    }

    /**
     * 更新课件列表
     */
    public void updateDocList(List<PageItem> pageItemList) {
        // No null check: this throws before loadAnimPpt or after destroy, as does updatePage.
        whiteboard.setDocList(pageItemList);

    }

    /**
     * 页面翻页
     */
    public void updatePage(LPAnimChangeModel animChangeModel) {
        int page = animChangeModel.page;

        BJFileLog.d(AnimPptController.class, "updatePage page=" + page);

        // The page is read only for logging; the whole model goes to gotoPage.
        animPpt.gotoPage(animChangeModel);
    }

    public void setViewTapListener(OnViewTapListener viewTapListener) {
        // Before loading, the listener is simply dropped, not kept for later.
        if (whiteboard != null) {
            whiteboard.setOnViewTapListener(viewTapListener);
        }
    }

    public void setDoubleTapListener(GestureDetector.OnDoubleTapListener doubleTapListener) {
        if (whiteboard != null) {
            whiteboard.setOnDoubleTapListener(doubleTapListener);
        }
    }

    public void destroy() {
        if (animPpt != null) {
            if (animPpt.getParent() != null) {
                pptContainer.removeView(animPpt);
            }
            animPpt.destroy();
            animPpt = null;
        }

        if (whiteboard != null) {
            if (whiteboard.getParent() != null) {
                pptContainer.removeView(whiteboard);
            }
            whiteboard.destroy();
            whiteboard = null;
        }
    }
}
