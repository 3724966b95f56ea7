/*
 * Builds a popup menu of four tools (timer, answerer, red packet, roll call) on top of
 * BaseAutoArrangePopupWindow. The init block creates one item per tool and turns each on or off
 * from getEnableArray. It marks roll call while one is running, then lays out the view. Taps on an
 * item are passed to the OnClickListener set through setClickListener, which then closes the
 * popup.
 */
package com.baijiayun.live.ui.toolbox

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import com.baijiayun.live.ui.R
import com.baijiayun.live.ui.base.RouterViewModel
import com.baijiayun.livecore.context.LPConstants
import com.baijiayun.livecore.context.LiveRoom
import com.baijiayun.liveuibase.toolbox.rollcall.RollCallStatus
import com.baijiayun.liveuibase.utils.DisplayUtils
import com.baijiayun.liveuibase.utils.ThemeDataUtil
import com.baijiayun.liveuibase.utils.drawable.DrawableBuilder
import com.baijiayun.liveuibase.widgets.popupwindow.BaseAutoArrangePopupWindow

class ToolboxWindow @SuppressLint("ClickableViewAccessibility")
constructor(context: Context, val routerViewModel: RouterViewModel) : BaseAutoArrangePopupWindow(context) {

    /**
     * While this is null, tapping an item does nothing and the window stays open.
     */
    private var clickListener: OnClickListener? = null

    interface OnClickListener {
        fun onTimerClick()
        fun onAnswererClick()
        fun onRollCallClick()
        fun onRedPacketClick()
    }

    init {

        // The slot order (timer, answerer, red packet, roll call) must match the order of
        // getEnableArray, because the two are paired by index.
        val resourceSets = arrayOfNulls<ResSet>(4)
        resourceSets[0] = ResSet(getDrawable(R.drawable.base_ic_timer),
                context.getString(R.string.base_toolbox_timer)) {
            // Forwarding and dismissing happen together, so with no listener set the tap is
            // ignored entirely.
            if (clickListener != null) {
                clickListener!!.onTimerClick()
                dismiss()
            }
        }
        resourceSets[1] = ResSet(getDrawable(R.drawable.base_ic_answerer),
                context.getString(R.string.base_toolbox_answerer)) {
            if (clickListener != null) {
                clickListener!!.onAnswererClick()
                dismiss()
            }
        }
        resourceSets[2] = ResSet(getDrawable(R.drawable.live_ic_read_packet), context.getString(R.string.base_toolbox_red_packet)) {
            if (clickListener != null) {
                clickListener!!.onRedPacketClick()
                dismiss()
            }
        }
        // Only roll call gets a third argument: an oval filled with the theme's product color.
        resourceSets[3] = ResSet(getDrawable(R.drawable.base_ic_roll_call), context.getString(R.string.base_toolbox_roll_call),
                DrawableBuilder().solidColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_live_product_color)).oval().build()) {
            if (clickListener != null) {
                clickListener!!.onRollCallClick()
                dismiss()
            }
        }


        // Relies on getEnableArray returning exactly four flags; a fifth would hit the end of
        // resourceSets.
        val enableSets = getEnableArray(routerViewModel.liveRoom)
        enableSets.forEachIndexed { index, booleanRes ->
            resourceSets[index]!!.isEnable = booleanRes
        }
        // The dot is shown only while the router reports roll call as Going.
        resourceSets[3]?.isShowDot = routerViewModel.rollCallStatus == RollCallStatus.Going
        directionMode = if (DisplayUtils.isPad(context)) 1 else 2
        // Items must be set before createView so that the view is built with them.
        setResSets(*resourceSets)

        setContentPadding(0, 4, 0, 8)
        createView()
        isFocusable = true

    }


    override fun initViewDataHashMap() {
        // One-on-one rooms get narrower items in a single row (60 wide, 1 row); other rooms allow
        // 110 wide and 2 rows.
        val itemMaxWidth = if (routerViewModel.liveRoom.roomType == LPConstants.LPRoomType.OneOnOne) 60 else 110
        val maxRow = if (routerViewModel.liveRoom.roomType == LPConstants.LPRoomType.OneOnOne) 1 else 2
        viewDataHashMap = HashMap<Int, GroupViewData>().apply {
            // A single group is stored under key -1 and holds the sizes for every item.
            put(-1, GroupViewData(context,
                    itemMaxWidth,
                    60,
                    40,
                    60,
                    maxRow
            ))
        }

    }


    fun setClickListener(clickListener: OnClickListener?) {
        this.clickListener = clickListener
    }

    override fun show(anchor: View) {
        showWithViewOfDirection(anchor, if (DisplayUtils.isPad(context)) -2 else -1)
    }

    companion object {
        /**
         * For example, a teacher in a one-on-one room with red packets enabled gets [true, false,
         * false, false], because one-on-one disables the last three tools.
         */
        fun getEnableArray(liveRoom: LiveRoom): ArrayList<Boolean> {
            val enableSets = arrayListOf<Boolean>()
            //定时
            enableSets.add(liveRoom.currentUser.type == LPConstants.LPUserType.Teacher)
            //答题器
            enableSets.add(liveRoom.roomType != LPConstants.LPRoomType.OneOnOne)
            //红包
            enableSets.add(liveRoom.partnerConfig.enableRedPacket == 1 && liveRoom.currentUser.type == LPConstants.LPUserType.Teacher && liveRoom.roomType != LPConstants.LPRoomType.OneOnOne)
            //点名
            enableSets.add(liveRoom.roomType != LPConstants.LPRoomType.OneOnOne)
            return enableSets
        }
    }


}
