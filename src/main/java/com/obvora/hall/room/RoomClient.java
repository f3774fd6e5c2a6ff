package com.obvora.hall.room;

import com.obvora.hall.manager.HallManager;
import com.obvora.hall.proto.HallCommonProtocol.HallCmdType;
import com.obvora.hall.proto.RoomProtocol;

/**
 * 房间请求.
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
        return hallManager.send(HallCmdType.CMD_ENTER_ROOM, RoomProtocol.EnterRoomRequest.newBuilder()
                .setGameTag(gameTag)
                .setRoomType(RoomProtocol.RoomType.NORMAL)
                .build());
    }
}
