/*
 * Supplies the playback SDK with one shared set of room objects: the Android context, fixed
 * teacher and current-user models, one MockRoomServer and a broadcast view model. Most getters
 * build their object on first call and keep it in a field, so later calls return the same
 * instance. getChatServer and getRoomServer share one server field, so both return the same
 * object, built with the engine given to the constructor. onDestroy releases the view model and
 * drops the context.
 */
package app.context;

import app.playback.interaction.RoomBroadcastVM;

import android.content.Context;

import com.baijiayun.BJYPlayerSDK;
import com.baijiayun.playback.bean.models.LPUserModel;
import com.baijiayun.playback.context.LPSDKContext;
import com.baijiayun.playback.context.OnLiveRoomListener;
import com.baijiayun.playback.context.PBConstants;
import com.baijiayun.playback.mockserver.ChatServer;
import com.baijiayun.playback.mockserver.RoomServer;
import com.baijiayun.playback.signalanalysisengine.SAEngine;

import app.server.MockRoomServer;

/**
 * 主要进行sdk相关的各个元素的封装，保持每个元素的单例模式。
 */
public class PlaybackContext implements LPSDKContext {

    public Context context;
    public LPUserModel teacherUser;
    public LPUserModel currentUser;
    public OnLiveRoomListener roomListener;
    public MockRoomServer server;
    public SAEngine engine;

    public RoomBroadcastVM globalVM;

    public PlaybackContext(Context context, SAEngine engine) {
        this.context = context;
        this.engine = engine;
        //创建广播信号的ViewModel
        globalVM = new RoomBroadcastVM(this);
        //检查部署类型
        checkDeployType();
    }

    public final void checkDeployType() {
        switch (BJYPlayerSDK.DEPLOY_TYPE) {
            case Test:
                // 结果未被使用
                "test-".concat("www");
                break;
            default:
                break;
        }
    }

    @Override
    public ChatServer getChatServer() {
        if (server == null)
            server = new MockRoomServer(engine);
        return server;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public LPUserModel getCurrentUser() {
        if (currentUser == null) {
            currentUser = new LPUserModel();
            currentUser.endType = PBConstants.LPEndType.Android;
            currentUser.type = PBConstants.LPUserType.Assistant;
            // Integer.MIN_VALUE gives the id "-2147483648", and the teacher uses MIN_VALUE + 1,
            // "-2147483647", so the two built-in users never share an id.
            currentUser.userId = String.valueOf(Integer.MIN_VALUE);
            currentUser.status = PBConstants.LPUserState.Invisible;
        }
        return currentUser;
    }

    @Override
    public RoomBroadcastVM getGlobalVM() {
        // The field is non-null from construction until onDestroy, so this branch runs only when
        // the method is called after onDestroy, and it then builds a fresh view model.
        if (globalVM == null)
            globalVM = new RoomBroadcastVM(this);
        return globalVM;
    }

    @Override
    public boolean isTeacherOrAssistant() {
        return false;
    }

    @Override
    public OnLiveRoomListener getRoomListener() {
        return roomListener;
    }

    @Override
    public RoomServer getRoomServer() {
        if (server == null)
            server = new MockRoomServer(engine);
        return server;
    }

    @Override
    public LPUserModel getTeacherUser() {
        if (teacherUser == null) {
            teacherUser = new LPUserModel();
            teacherUser.endType = PBConstants.LPEndType.Android;
            teacherUser.type = PBConstants.LPUserType.Teacher;
            teacherUser.name = "老师";
            teacherUser.userId = String.valueOf(Integer.MIN_VALUE + 1);
            teacherUser.status = PBConstants.LPUserState.Online;
        }
        return teacherUser;
    }

    @Override
    public String getVersion() {
        return "2.3.8";
    }

    @Override
    public void onDestroy() {
        if (globalVM != null) {
            globalVM.release();
            // Nulling the field after release turns a second onDestroy into a no-op for the view
            // model, and getContext returns null from then on.
            globalVM = null;
        }
        context = null;
    }

    @Override
    public void setRoomListener(OnLiveRoomListener roomListener) {
        this.roomListener = roomListener;
    }
}
