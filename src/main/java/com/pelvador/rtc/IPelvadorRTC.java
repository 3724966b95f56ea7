package com.pelvador.rtc;

import android.media.projection.MediaProjection;

import com.pelvador.vhallrtc.client.FinishCallback;
import com.pelvador.vhallrtc.client.Room;
import com.pelvador.vhallrtc.client.Stream;

import org.json.JSONObject;

public interface IPelvadorRTC {
    /**
     * 设置日志数据
     * @param properties 日志数据
     */
    public void setDataReport(JSONObject properties);
    /**
     * 进入房间； 说明：调用【leaveRoom】会离开房间
     * @param token   用于连接房间的授权token
     * @param roomId   房间id
     */
    public void enterRoom(String token, String roomId);
    /**
     * 发布一个流
     */
    public void publish();
    /**
     * 取消发布流
     */
    public void unpublish();
    /**
     * 订阅一个远端流
     * @param stream 流对象
     */
    public void subscribeStream(Stream stream);
    /**
     * 取消订阅一个流
     * @param stream 流对象
     */
    public void unsubscribeStream(Stream stream);
   /**
    * 可用于切换大小流/切换大流分辨率/切换小流分辨率
    * @param stream 流对象
    * @param dualStreamType 流类型
    * @param finish 回调
    */
    public void switchDualStream(Stream stream, int dualStreamType, FinishCallback finish);

    /**
     * 离开房间并销毁房间对象+本地流对象+eglBase对象
     */
    public void release();
    /**
     * 离开房间
     */
    public void leaveRoom();

    /**
     * 根据默认参数直接创建本地流
     * @param frameResolutionType 分辨率
     */
    public Stream createLocalStream(int frameResolutionType, String streamId, int numSpatialLayers);

    public Stream createLocalStream(JSONObject properties, String streamId);

    public Stream createScreenLocalStream(MediaProjection mediaProjection, String streamId, int numSpatialLayers);

    public Stream createScreenLocalStream(MediaProjection mediaProjection,  JSONObject properties, String streamId);

    public void setListener(Room.RoomDelegate listener);
}
