/*
 * Keeps the playback room's online roster from batches of user messages sent by the room server.
 * Students and visitors go into one synchronized list and assistants into another, and the teacher
 * and current user come from the SDK context. After each batch the last count change is forwarded
 * and a flat roster (teacher, assistants, non-teacher self, students) is rebuilt and pushed to
 * subscribers. getUser and getUserCount index into the same order without building the list. The
 * constructor subscribes to user messages and clear-cache broadcasts and requests the first page;
 * destroy completes both subjects and disposes both subscriptions.
 */
package app.playback.interaction;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.disposables.Disposable;

import com.baijiayun.playback.bean.models.LPUserModel;
import com.baijiayun.playback.bean.models.imodels.IUserModel;
import com.baijiayun.playback.bean.models.roomresponse.LPMockClearCacheModel;
import com.baijiayun.playback.bean.models.roomresponse.LPResRoomUserListModel;
import com.baijiayun.playback.context.LPSDKContext;
import com.baijiayun.playback.context.PBConstants;
import com.baijiayun.playback.util.LPRxUtils;
import com.baijiayun.playback.viewmodel.OnlineUserVM;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Vector;

/**
 * 在线用户列表
 **/

public class OnlineUserVMImpl extends BaseVM implements OnlineUserVM {

    /**
     * Page size sent with requestUserMore when an instance is built; being static and mutable, a
     * change applies to instances constructed afterwards.
     */
    public static int userPageSize = 30;
    public PublishSubject<List<IUserModel>> onlineUsersSubject = PublishSubject.create();
    public PublishSubject<Integer> userCountSubject = PublishSubject.create();

    /**
     * Synchronized because clear-cache events are observed on the main thread, while user batches
     * are handled on whatever thread the room server emits on.
     */
    public List<LPUserModel> studentList = Collections.synchronizedList(new Vector<>());
    public List<LPUserModel> assistantList = Collections.synchronizedList(new Vector<>());
    public Disposable userListDisposable;
    public Disposable clearCacheDisposable;

    public OnlineUserVMImpl(LPSDKContext lpsdkContext, RoomBroadcastVM broadcastVM) {
        super(lpsdkContext);
        userListDisposable = getLPSDKContext().getRoomServer()
                .getObservableOfUserList()
                .subscribe(this::handleUserMessages);
        clearCacheDisposable = broadcastVM.getClearCacheSubject()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleClearCache);
        // Issued after the user-list subscription is in place, so the reply finds a subscriber.
        getLPSDKContext().getRoomServer().requestUserMore(userPageSize);
    }

    private void handleUserMessages(List<LPResRoomUserListModel> messages) throws Exception {
        // Only the last user_count_change in a batch is kept; counts 5 then 7 in one batch emit
        // only 7.
        LPResRoomUserListModel countChange = null;
        for (LPResRoomUserListModel message : messages) {
            switch (message.messageType) {
                case "user_in":
                    // Teachers and other types are not stored here; the teacher is read from the
                    // context instead.
                    if (message.user.getType() == PBConstants.LPUserType.Student || message.user.getType() == PBConstants.LPUserType.Visitor) {
                        studentList.add(message.user);
                    } else if (message.user.getType() == PBConstants.LPUserType.Assistant) {
                        assistantList.add(message.user);
                    }
                    break;
                case "user_out":
                    // The departing user's type is not checked, so removal is tried on both lists
                    // and matches by LPUserModel equality.
                    studentList.remove(message.user);
                    assistantList.remove(message.user);
                    break;
                case "user_count_change":
                    countChange = message;
                    break;
            }
        }
        if (countChange != null) {
            userCountSubject.onNext(countChange.userCount);
        }
        // Runs after every batch, even one holding only count changes or unknown message types.
        publishOnlineUsers();
    }

    /**
     * With a teacher, a student as self, assistants a1 and a2 and students s1 to s3, the result is
     * teacher, a1, a2, self, s1, s2, s3.
     */
    public final void publishOnlineUsers() {
        List<IUserModel> onlineUsers = new ArrayList<>();
        if (getLPSDKContext().getTeacherUser() != null && getLPSDKContext().getCurrentUser().type != PBConstants.LPUserType.Teacher) {
            onlineUsers.add(getLPSDKContext().getTeacherUser());
        }
        onlineUsers.addAll(assistantList);
        //把非老师身份的自己放到对应的列表中
        if (getLPSDKContext().getCurrentUser().type != PBConstants.LPUserType.Teacher) {
            onlineUsers.add(getLPSDKContext().getCurrentUser());
        }
        // Dropping self from studentList keeps self from appearing twice; this mutates the shared
        // list, not a copy.
        studentList.remove(getLPSDKContext().getCurrentUser());
        onlineUsers.addAll(studentList);
        onlineUsersSubject.onNext(onlineUsers);
    }

    @Override
    public void destroy() {
        studentList.clear();
        assistantList.clear();
        // Once completed, later onNext calls on these subjects emit nothing.
        onlineUsersSubject.onComplete();
        userCountSubject.onComplete();
        LPRxUtils.dispose(clearCacheDisposable);
        LPRxUtils.dispose(userListDisposable);
    }

    @Override
    public Observable<List<IUserModel>> getObservableOfOnlineUser() {
        return onlineUsersSubject;
    }

    @Override
    public IUserModel getUser(int index) {
        // Follows the publishOnlineUsers order, but self takes a slot only while its status is
        // Online, as in getUserCount.
        if (index >= getUserCount()) {
            return null;
        }
        int aCount = assistantList.size();
        boolean hasTeacher = getLPSDKContext().getTeacherUser() != null;
        boolean selfOnline = getLPSDKContext().getCurrentUser().status == PBConstants.LPUserState.Online;
        if (hasTeacher && getLPSDKContext().getCurrentUser().type != PBConstants.LPUserType.Teacher) {
            if (index == 0) {
                return getLPSDKContext().getTeacherUser();
            } else if (index - 1 < aCount) {
                return assistantList.get(index - 1);
            } else {
                // With aCount 2: index 3 becomes 1 and returns self when selfOnline. Index 4
                // becomes 2 and returns studentList.get(0).
                index = index - aCount;
                if (index - 1 == 0 && selfOnline) {
                    return getLPSDKContext().getCurrentUser();
                }
                if (index - 1 == 0 && selfOnline) {
                    return studentList.get(0);
                }
                // With a teacher, aCount 2 and self online, index 5 becomes 3 and returns
                // studentList.get(1).
                return selfOnline ? studentList.get((index - 1) - 1) : studentList.get(index - 1);
            }
        } else if (index < aCount) {
            return assistantList.get(index);
        } else {
            // With no teacher slot and aCount 1: self online, index 1 returns self and index 2
            // returns studentList.get(0); self offline, index 1 returns studentList.get(0).
            index = index - aCount;
            if (index == 0 && selfOnline) {
                return getLPSDKContext().getCurrentUser();
            }
            if (index == 0 && !selfOnline) {
                return studentList.get(0);
            }
            return selfOnline ? studentList.get(index - 1) : studentList.get(index);
        }
    }

    @Override
    public IUserModel getUserById(String userId) {
        // While no teacher is set, every lookup returns null, students included.
        if (getLPSDKContext().getTeacherUser() == null) {
            return null;
        }
        if (getLPSDKContext().getTeacherUser().getUserId().equals(userId)) {
            return getLPSDKContext().getTeacherUser();
        }
        for (LPUserModel user : assistantList) {
            if (user.getUserId().equals(userId)) {
                return user;
            }
        }
        for (LPUserModel student : studentList) {
            if (student.getUserId().equals(userId)) {
                return student;
            }
        }
        return null;
    }

    @Override
    public int getUserCount() {
        // The teacher slot counts only when a teacher exists and self is not the teacher; self
        // adds one when Online. Teacher present, self an online student, 2 assistants and 3
        // students give 1 + 1 + 3 + 2 = 7.
        int count = (getLPSDKContext().getTeacherUser() == null || getLPSDKContext().getCurrentUser().type == PBConstants.LPUserType.Teacher) ? 0 : 1;
        boolean selfOnline = getLPSDKContext().getCurrentUser().status == PBConstants.LPUserState.Online;
        return (selfOnline ? count + 1 : count) + studentList.size() + assistantList.size();
    }

    @Override
    public PublishSubject<Integer> getPublishSubjectUserCount() {
        return userCountSubject;
    }

    /**
     * Clears without publishing, so subscribers see the emptied roster only with the next user
     * batch.
     */
    private void handleClearCache(LPMockClearCacheModel message) throws Exception {
        studentList.clear();
        assistantList.clear();
    }

}
