/*
 * Builds room requests and hands each one to HallManager.send, returning what that call returns.
 * The four requests that enter a room (enter, follow, create and change) first send CMD_LOGIN with
 * the current user's id, nickname and head image, so the hall receives who is asking just ahead of
 * the room request. operRoom sends no login and relies on one sent earlier. A null nickname, head
 * or room id goes out as an empty string.
 */
package com.obvora.hall.room;

import com.obvora.hall.manager.HallManager;
import com.obvora.hall.proto.HallCommonProtocol.HallCmdType;
import com.obvora.hall.proto.RoomProtocol;
import com.obvora.user.manager.UserManager;
import com.obvora.user.model.User;

/**
 * 房间请求. 进房间的请求前先以当前用户登录大厅 (没有登录时大厅会回 S2C_LOGOUT).
 */
public class RoomClient {

    private final HallManager hallManager;

    public RoomClient(HallManager hallManager) {
        this.hallManager = hallManager;
    }

    /**
     * 进入这个游戏的一个房间 (由服务器分配); 回复的 EnterRoomResponse 带房间和座位.
     */
    public boolean requestRoomInfo(String gameTag) {
        // The login's send result is ignored, and the room request is sent whether or not a login
        // went out.
        login();
        return hallManager.send(HallCmdType.CMD_ENTER_ROOM, RoomProtocol.EnterRoomRequest.newBuilder()
                .setGameTag(gameTag)
                .setRoomType(RoomProtocol.RoomType.NORMAL)
                .build());
    }

    /** 跟随进入好友所在的房间. */
    public boolean followRoom(String roomId) {
        login();
        return hallManager.send(HallCmdType.CMD_FOLLOW_ROOM, RoomProtocol.FollowRoomRequest.newBuilder()
                .setRoomId(roomId).build());
    }

    /** 创建房间, 自己做房主. */
    public boolean createRoom(String gameTag, RoomProtocol.RoomType roomType) {
        login();
        return hallManager.send(HallCmdType.CMD_CREATE_ROOM, RoomProtocol.CreateRoomRequest.newBuilder()
                .setGameTag(gameTag).setRoomType(roomType).build());
    }

    /** 换到这个游戏的另一个房间. */
    public boolean changeRoom(String gameTag) {
        login();
        return hallManager.send(HallCmdType.CMD_CHANGE_ROOM, RoomProtocol.ChangeRoomRequest.newBuilder()
                .setGameTag(gameTag).build());
    }

    /** 房间操作: 准备和取消准备; 房主踢出某个座位的玩家, 开始游戏. */
    public boolean operRoom(RoomProtocol.RoomOperType type, String roomId, int seatNum) {
        // Unlike the other requests, this one sends no CMD_LOGIN first. RoomController passes 0 as
        // seatNum for ready and start, and the selected seat only for a kick.
        return hallManager.send(HallCmdType.CMD_OPER_ROOM, RoomProtocol.RoomOperRequest.newBuilder()
                .setOpetType(type).setRoomId(roomId == null ? "" : roomId).setSeatNum(seatNum).build());
    }

    /**
     * Sends nothing when UserManager has no user, so the room request that follows reaches the
     * hall without a login.
     */
    private void login() {
        User user = UserManager.getInstance().getUser();
        if (user != null) {
            hallManager.send(HallCmdType.CMD_LOGIN, RoomProtocol.PlayerInfo.newBuilder().setUserId(user.getUserId())
                    .setName(user.getNickName() == null ? "" : user.getNickName())
                    .setImage(user.getHead() == null ? "" : user.getHead()).build());
        }
    }
}
