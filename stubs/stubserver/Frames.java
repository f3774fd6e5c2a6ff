// Helper of the stand-ins' socket servers (ImServer, HallServer, PlatformGameApi's game rooms): a
// server socket on 127.0.0.1 that serves each connection on a thread of its own, and the frames
// [int length][int cmd][protobuf body] of the IM and hall protocols, the length counting the 4
// bytes of the command.
package stubserver;

import com.google.protobuf.MessageLite;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.function.Consumer;

class Frames {

    interface Handler {
        void frame(int cmd, byte[] body) throws IOException;
    }

    /** Listens on the port (0: a free one); each connection is served on a daemon thread. */
    static ServerSocket listen(int port, String name, Consumer<Socket> connection) throws IOException {
        ServerSocket server = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        Thread accept = new Thread(() -> {
            while (!server.isClosed()) {
                try {
                    Socket socket = server.accept();
                    Thread t = new Thread(() -> connection.accept(socket), name + " connection");
                    t.setDaemon(true);
                    t.start();
                } catch (IOException e) {
                    return;
                }
            }
        }, name);
        accept.setDaemon(true);
        accept.start();
        return server;
    }

    /** Hands each frame that comes in to the handler, until the connection ends. */
    static void read(InputStream stream, Handler handler) throws IOException {
        DataInputStream in = new DataInputStream(stream);
        while (true) {
            int length = in.readInt();
            int cmd = in.readInt();
            byte[] body = new byte[length - 4];
            in.readFully(body);
            handler.frame(cmd, body);
        }
    }

    /** One frame; no message sends an empty body. */
    static void write(DataOutputStream out, int cmd, MessageLite message) throws IOException {
        byte[] body = message == null ? new byte[0] : message.toByteArray();
        synchronized (out) {
            out.writeInt(body.length + 4);
            out.writeInt(cmd);
            out.write(body);
            out.flush();
        }
    }
}
