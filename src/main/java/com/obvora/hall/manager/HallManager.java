package com.obvora.hall.manager;

import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.obvora.hall.proto.HallCommonProtocol.HallCmdType;
import com.obvora.hall.room.RoomClient;
import com.obvora.lbbc.manager.LbbcConnection;
import com.obvora.platform.util.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 游戏大厅的连接: 房间和房间聊天的请求经它发出, 收到的包交给各个 HallController.
 * 服务器地址来自系统属性 obvora.hall.address ("主机:端口"); 还没连上时请求先排队, 连上后依次发出.
 */
public class HallManager implements LbbcConnection.PacketHandler {

    static final String ADDRESS_PROPERTY = "obvora.hall.address";
    private static final String TAG = "HallManager";

    private static HallManager instance;

    private final LbbcConnection connection = new LbbcConnection(this, ADDRESS_PROPERTY);
    private final RoomClient roomClient = new RoomClient(this);
    private final List<HallController> controllers = new ArrayList<HallController>();
    private final List<Object[]> pending = new ArrayList<Object[]>();
    /** 断开后马上重连 */
    private boolean reconnecting;

    public static synchronized HallManager getInstance() {
        if (instance == null) {
            instance = new HallManager();
        }
        return instance;
    }

    public RoomClient getRoomClient() {
        return roomClient;
    }

    public void addController(HallController controller) {
        if (!controllers.contains(controller)) {
            controllers.add(controller);
        }
    }

    public void removeController(HallController controller) {
        controllers.remove(controller);
    }

    /**
     * 发出请求; 还没连上时排队并开始连接.
     *
     * @return 大厅地址没有配置时为 false, 请求不会发出
     */
    public boolean send(HallCmdType cmd, MessageLite message) {
        // queued requests go first: the connection may be up before onConnected has sent them
        if (pending.isEmpty() && connection.isConnected() && connection.send(cmd.getNumber(), message)) {
            return true;
        }
        if (System.getProperty(ADDRESS_PROPERTY) == null) {
            onDisconnected();
            return false;
        }
        pending.add(new Object[]{cmd, message});
        connection.connect();
        return true;
    }

    public void disconnect() {
        pending.clear();
        connection.close();
    }

    public void reconnect() {
        if (connection.isConnected()) {
            reconnecting = true;
            connection.close();
        } else {
            connection.connect();
        }
    }

    @Override
    public void onConnected() {
        List<Object[]> queued = new ArrayList<Object[]>(pending);
        pending.clear();
        for (Object[] item : queued) {
            connection.send(((HallCmdType) item[0]).getNumber(), (MessageLite) item[1]);
        }
        for (HallController controller : new ArrayList<HallController>(controllers)) {
            controller.onConnected();
        }
    }

    @Override
    public void onPacket(int cmd, byte[] body) {
        HallCmdType type = HallCmdType.valueOf(cmd);
        if (type == null) {
            Logger.warn(TAG, "unknown cmd " + cmd);
            return;
        }
        for (HallController controller : new ArrayList<HallController>(controllers)) {
            try {
                controller.onPacket(type, body);
            } catch (InvalidProtocolBufferException e) {
                Logger.warn(TAG, "bad packet for " + type + ": " + e.getMessage());
            }
        }
    }

    @Override
    public void onDisconnected() {
        if (reconnecting) {
            reconnecting = false;
            connection.connect();
            return;
        }
        pending.clear();
        for (HallController controller : new ArrayList<HallController>(controllers)) {
            controller.onDisconnected();
        }
    }
}
