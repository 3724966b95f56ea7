package com.pelvador.business_interactive.internal;

import com.pelvador.business.core.antation.VHNonNullParams;
import com.pelvador.business.data.RequestCallback;
import com.pelvador.business.data.RequestDataCallbackV2;
import com.pelvador.vhss.data.DocListInfoData;
import com.pelvador.vhss.data.UserStateListData;

public interface IInteractiveApi {

    /**************************主持人和老师的权限拥有者涉及的接口START*****************************/
    /**
     * 邀请
     *
     * @param userId   用户id
     * @param callback 操作结果回调
     */
    void invite(@VHNonNullParams String userId, RequestCallback callback);

    /**
     * 切换默认主发布流
     *
     * @param receiveId 新的主发布人id
     * @param callback  操作结果回调
     */
    void setMainSpeaker(@VHNonNullParams String receiveId, RequestCallback callback);

    /**
     * 设置全体禁言
     *
     * @param callback 操作结果回调
     */
    void setUserNoSpeak(RequestCallback callback);

    /**
     * 同意上麦用户的申请
     *
     * @param userId   用户id
     * @param callback 操作结果回调
     */
    void agreeApply(@VHNonNullParams String userId, RequestCallback callback);

    /**
     * 拒绝
     *
     * @param userId   用户id
     * @param callback 操作结果回调
     */
    void rejectApply(@VHNonNullParams String userId, RequestCallback callback);

    /**
     * 禁申
     *
     * @param userId   用户id
     * @param callback 操作结果回调
     */
    void setHandsUp(@VHNonNullParams String userId, RequestCallback callback);

    /**
     * 踢出
     *
     * @param userId   用户id
     * @param callback 操作结果回调
     */
    void setKickOut(@VHNonNullParams String userId, @VHNonNullParams String roomId, RequestCallback callback);

    /**
     * 禁用
     *
     * @param userId   用户id
     * @param callback 操作结果回调
     */
    void setBanned(@VHNonNullParams String userId, @VHNonNullParams String roomId, RequestCallback callback);

    /**
     * 请求用户列表，（互动推流用户，在线用户拉流）
     *
     * @param pageNum  页码:(从1开始)
     * @param pageSize 每页显示数量
     * @param callback 操作结果回调
     */
    void getOnlineUserList(int pageNum, int pageSize, RequestDataCallbackV2<UserStateListData> callback);

    /**
     * 请求限制用户列表 (除嘉宾角色以外的其他角色，上麦权限是被限制)
     *
     * @param pageNum  页码:(从1开始)
     * @param pageSize 每页显示数量
     * @param callback 操作结果回调
     */
    void getLimitUserList(int pageNum, int pageSize, RequestDataCallbackV2<UserStateListData> callback);

    /**
     * 切换设备
     *
     * @param type        VideoInput：摄像头
     *                    AudioOutput: 扬声器
     *                    AudioInput：麦克风
     * @param deviceId    设备id
     * @param deviceLabel 设备名称
     * @param callback    操作结果
     */
    void switchDevice(@VHNonNullParams String type, @VHNonNullParams String deviceId, @VHNonNullParams String deviceLabel, RequestCallback callback);
    /**************************主持人和老师的权限拥有者涉及的接口END*****************************/


    /**************************嘉宾涉及的接口START*****************************/
    /**
     * 嘉宾申请上麦
     *
     * @param callback 操作结果回调
     */
    void apply(RequestCallback callback);

    /**
     * 嘉宾取消申请上麦
     *
     * @param callback 操作结果回调
     */
    void cancelApply(RequestCallback callback);

    /**
     * 嘉宾下麦
     *
     * @param userId   用户id
     * @param callback 操作结果回调
     */
    void downMic(@VHNonNullParams String userId, RequestCallback callback);

    /**
     * 同意嘉宾的上麦邀请
     *
     * @param callback 操作结果回调
     */
    void agreeInvite(RequestCallback callback);

    /**
     * 嘉宾拒绝上麦邀请
     *
     * @param callback 操作结果回调
     */
    void rejectInvite(RequestCallback callback);
    /**************************嘉宾涉及的接口END*****************************/


    /**
     * 设置美颜开关
     *
     * @param enable 是否开启
     */
    void setEnableBeautify(boolean enable);

    /**
     * 设置美颜服务等级
     *
     * @param level 美颜等级
     */
    void setBeautifyLevel(int level);

    /**
     * 文档列表
     *
     * @param pageNum  页码:(从1开始)
     * @param pageSize 数量
     * @param docType  文件类型
     * @param callback 获取返回值
     */
    void getDocList(int pageNum, int pageSize, String docType, RequestDataCallbackV2<DocListInfoData> callback);
}
