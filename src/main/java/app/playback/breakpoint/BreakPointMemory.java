/*
 * Keeps a resume position for each video, stored as one JSON list in private SharedPreferences.
 * The constructor loads the list once, and savePosition and saveProgress both go through
 * updatePosition. That method moves the changed entry to the front, drops the tail past 100
 * entries and rewrites the whole list, so the list runs from the most to the least recently
 * updated video.
 */
package app.playback.breakpoint;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.baijiayun.videoplayer.bean.BreakPointMemoryModel;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.LinkedList;

public class BreakPointMemory {
    public LinkedList<BreakPointMemoryModel> breakPointList;
    /**
     * Reused probe for indexOf: only its videoId is set before each lookup, so a match depends on
     * the model's equals.
     */
    public BreakPointMemoryModel tempModel;
    public SharedPreferences preferences;
    public Gson gson;
    /**
     * Seconds before the end inside which a position counts as watched to the end.
     */
    public int tolerance = 5;
    public boolean loaded = false;

    public BreakPointMemory(Context context) {
        preferences = context.getSharedPreferences("BreakPointMemory", Context.MODE_PRIVATE);
        tempModel = new BreakPointMemoryModel(0, 0, 0);
        gson = new Gson();
        loadBreakPoints();
    }

    public final void loadBreakPoints() {
        String json = preferences.getString("BreakPointMemoryInfo", null);
        // A missing key or empty text starts an empty list, and so does JSON that fails to parse.
        if (TextUtils.isEmpty(json)) {
            breakPointList = new LinkedList<>();
        } else {
            try {
                Type type = new TypeToken<LinkedList<BreakPointMemoryModel>>() {
                }.getType();

                breakPointList = gson.fromJson(json, type);
            } catch (Exception e) {
                e.printStackTrace();
                breakPointList = new LinkedList<>();
            }
        }
        loaded = true;
    }


    /**
     * 记录观看到的结束位置，如果距离视频结尾较近，则不记录
     * 例：播放到多少秒退出——退出应用、退出全屏，退到后台
     *
     * @param videoId  视频id
     * @param position 当前播放时长（秒）
     * @param duration 视频总时长（秒）
     */
    public void savePosition(long videoId, int position,int duration) {
        updatePosition(videoId, position,duration, true);
    }


    /**
     * 保存观看进度，正在播放
     *
     * @param videoId  视频id
     * @param position 当前播放时长（秒）
     */
    public void saveProgress(long videoId, int position,int duration) {
        updatePosition(videoId, position,duration, false);
    }


    public void updatePosition(long videoId, int position, int duration,boolean jumpOut) {
        if (videoId <= 0 || !loaded)
            return;
        //视频时长未加载出来，不记录
        if(0==duration){
            return;
        }

        // With duration 100, progress at 42 is skipped and 45 is stored. Exits and positions
        // within 5 seconds of the end are always handled.
        if(position+tolerance<duration&&!jumpOut&&position%5!=0){  //播放正在进行且未接近结束时，每5秒记录一次
            return;
        }

        BreakPointMemoryModel model;
        tempModel.videoId = videoId;
        int index = breakPointList.indexOf(tempModel);
        // With duration 100, a new video at 95 is not stored. An existing entry at 95 is kept
        // (95+5<=100), but at 96 it is removed and not re-added, which clears its resume point.
        if(index<0&&position+tolerance>=duration){ //没有记录过，且当前位置接近结束点，不记录
            return;
        }
        if (index < 0) {
            model = new BreakPointMemoryModel(videoId, position,duration);
        } else {
            model = breakPointList.remove(index);

            model.pos = position;
            model.duration = duration;
        }
        if(position+tolerance<=duration){    //接近结束的不再重新插入
            breakPointList.addFirst(model);
        }
        // Each call adds at most one entry, so removing one from the oldest end keeps the cap at
        // 100.
        if (breakPointList.size() > 100) {
            breakPointList.removeLast();
        }
        preferences.edit().putString("BreakPointMemoryInfo",gson.toJson(breakPointList)).apply();
    }

    public int getSavedPosition(long videoId){
        // Returns 0 when unloaded and also when no entry exists, the same value as a stored
        // position of 0.
        if(!loaded)
            return 0;
        tempModel.videoId = videoId;
        int index = breakPointList.indexOf(tempModel);
        if (index < 0) {
            return 0;
        } else {
            return breakPointList.get(index).pos;
        }
    }

    public void release() {
        // With loaded false, updatePosition and getSavedPosition return before they touch the
        // nulled fields.
        loaded = false;
        gson = null;
        breakPointList = null;
        tempModel = null;
        preferences = null;
    }
}
