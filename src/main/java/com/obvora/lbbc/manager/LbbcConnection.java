package com.obvora.lbbc.manager;

import android.os.Handler;
import android.os.Looper;

import com.google.protobuf.MessageLite;
import com.obvora.platform.util.Logger;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 与好友/聊天服务器 (或游戏大厅) 的长连接. 每个包是 [int 长度][int 命令号][protobuf 正文], 长度含命令号的
 * 4 字节; 命令号见 LbbcCommonProtocol.LbbcCmdType 和 HallCommonProtocol.HallCmdType. 收到的包在主线程交给
 * PacketHandler. 服务器地址来自给定的系统属性 ("主机:端口"), 没有设置时不连接.
 */
public class LbbcConnection {

    private static final String TAG = "LbbcConnection";

    public interface PacketHandler {
        void onConnected();

        void onPacket(int cmd, byte[] body);

        void onDisconnected();
    }

    private final PacketHandler handler;
    private final String addressProperty;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService writer = Executors.newSingleThreadExecutor();
    /** 正在连接或已连上 */
    private volatile boolean active;
    private volatile Socket socket;
    private volatile DataOutputStream out;

    public LbbcConnection(PacketHandler handler, String addressProperty) {
        this.handler = handler;
        this.addressProperty = addressProperty;
    }

    public boolean isConnected() {
        return out != null;
    }

    /**
     * 在后台线程连接服务器并开始读包; 已连接或没有配置地址时什么也不做.
     */
    public void connect() {
        final String address = System.getProperty(addressProperty);
        if (active || address == null || address.indexOf(':') < 0) {
            return;
        }
        active = true;
        socket = new Socket();
        Thread reader = new Thread(new Runnable() {
            @Override
            public void run() {
                read(address);
            }
        }, TAG);
        reader.setDaemon(true);
        reader.start();
    }

    private void read(String address) {
        try {
            int colon = address.lastIndexOf(':');
            Socket s = socket;
            if (s == null) {
                throw new IOException("closed before connect");
            }
            s.connect(new InetSocketAddress(address.substring(0, colon), Integer.parseInt(address.substring(colon + 1))));
            out = new DataOutputStream(s.getOutputStream());
            DataInputStream in = new DataInputStream(s.getInputStream());
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    handler.onConnected();
                }
            });
            while (true) {
                int length = in.readInt();
                final int cmd = in.readInt();
                final byte[] body = new byte[length - 4];
                in.readFully(body);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        handler.onPacket(cmd, body);
                    }
                });
            }
        } catch (IOException | RuntimeException e) {
            Logger.debug(TAG, "connection closed: " + e);
        }
        close();
        active = false;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                handler.onDisconnected();
            }
        });
    }

    /**
     * @return 是否已交给连接发送 (没有连接时为 false)
     */
    public boolean send(final int cmd, MessageLite message) {
        final DataOutputStream stream = out;
        if (stream == null) {
            return false;
        }
        final byte[] body = message.toByteArray();
        writer.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    synchronized (stream) {
                        stream.writeInt(body.length + 4);
                        stream.writeInt(cmd);
                        stream.write(body);
                        stream.flush();
                    }
                } catch (IOException e) {
                    Logger.debug(TAG, "send failed: " + e);
                    close();
                }
            }
        });
        return true;
    }

    public void close() {
        out = null;
        Socket s = socket;
        socket = null;
        if (s != null) {
            try {
                s.close();
            } catch (IOException e) {
                Logger.debug(TAG, "close: " + e);
            }
        }
    }
}
