package com.obvora.hall.manager;

import com.google.protobuf.InvalidProtocolBufferException;
import com.obvora.hall.proto.HallCommonProtocol.HallCmdType;

/**
 * 挂在 HallManager 上处理大厅连接事件的控制器; 只覆写自己关心的事件.
 */
public abstract class HallController {

    /** 连上大厅服务器 */
    public void onConnected() {
    }

    /** 收到大厅服务器的包 */
    public void onPacket(HallCmdType cmd, byte[] body) throws InvalidProtocolBufferException {
    }

    /** 连接断开或连不上 */
    public void onDisconnected() {
    }
}
