// A plain stand-in for the game's hall server, which is not rebuilt: a TCP server on 127.0.0.1 that keeps
// the platform app's game rooms of four seats and answers its room protocol (hall.manager.HallManager:
// frames [int length][int cmd][protobuf body], the length counting the 4 cmd bytes; HallCmdType,
// RoomProtocol, ChatProtocol). A player logs in with its PlayerInfo, which the hall takes as it comes (no
// platform token reaches it); a second login of the same player logs the first one out. The app sends its
// HTTP requests to the platform host (GameRequest.resolve), so the API stand-in hands the follow call
// (cmd=5) and traceInfo.json to the hall that runs in its process.
package stubserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.google.protobuf.MessageLite;
import com.obvora.hall.proto.ChatProtocol;
import com.obvora.hall.proto.HallCommonProtocol.HallCmdType;
import com.obvora.hall.proto.RoomProtocol.ChangeRoomRequest;
import com.obvora.hall.proto.RoomProtocol.ChangeRoomResponse;
import com.obvora.hall.proto.RoomProtocol.CreateRoomRequest;
import com.obvora.hall.proto.RoomProtocol.CreateRoomResponse;
import com.obvora.hall.proto.RoomProtocol.EnterRoomRequest;
import com.obvora.hall.proto.RoomProtocol.EnterRoomResponse;
import com.obvora.hall.proto.RoomProtocol.FollowRoomRequest;
import com.obvora.hall.proto.RoomProtocol.FollowRoomResponse;
import com.obvora.hall.proto.RoomProtocol.GameStartAlert;
import com.obvora.hall.proto.RoomProtocol.KickoutAlert;
import com.obvora.hall.proto.RoomProtocol.LeaveRoomResponse;
import com.obvora.hall.proto.RoomProtocol.PlayerInfo;
import com.obvora.hall.proto.RoomProtocol.RoomInfo;
import com.obvora.hall.proto.RoomProtocol.RoomOperRequest;
import com.obvora.hall.proto.RoomProtocol.RoomOperResponse;
import com.obvora.hall.proto.RoomProtocol.RoomOperType;
import com.obvora.hall.proto.RoomProtocol.RoomResult;
import com.obvora.hall.proto.RoomProtocol.RoomType;
import com.obvora.hall.proto.RoomProtocol.SeatInfo;
import com.obvora.hall.proto.RoomProtocol.SeatInfos;
import com.obvora.hall.proto.RoomProtocol.SeatStatus;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class HallServer {

    static final int SEATS = 4;
    private static volatile HallServer running;

    private final ServerSocket server;
    /** gameTag -> the seed game (platform.json "hall" games) */
    private final Map<String, JsonNode> games = new HashMap<>();
    private final Map<String, Room> rooms = new LinkedHashMap<>();
    private final List<Player> players = new ArrayList<>();
    private int nextRoomId = 1;

    private static class Room {
        String id;
        String gameTag;
        RoomType type;
        final Player[] seats = new Player[SEATS];
        Player host;
    }

    private static class Player {
        final Socket socket;
        final DataOutputStream out;
        PlayerInfo info;
        Room room;
        boolean ready;

        Player(Socket socket) throws IOException {
            this.socket = socket;
            out = new DataOutputStream(socket.getOutputStream());
        }
    }

    private HallServer(int port) throws IOException {
        try (InputStream in = HallServer.class.getResourceAsStream("platform.json")) {
            for (JsonNode g : Store.JSON.readTree(in).get("hall").get("games")) {
                games.put(g.get("gameTag").asText(), g);
            }
        }
        server = Frames.listen(port, "HallServer", this::serve);
    }

    public static HallServer start(int port) {
        try {
            return running = new HallServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("hall server could not start on port " + port, e);
        }
    }

    /** "host:port", as the app's setting obvora.hall.address takes it. */
    public String address() {
        return "127.0.0.1:" + server.getLocalPort();
    }

    public void stop() throws IOException {
        server.close();
        synchronized (this) {
            for (Player p : new ArrayList<>(players)) {
                p.socket.close();
            }
        }
    }

    private void serve(Socket s) {
        Player p = null;
        try {
            p = new Player(s);
            synchronized (this) {
                players.add(p);
            }
            Player player = p;
            Frames.read(s.getInputStream(), (cmd, body) -> handle(player, HallCmdType.valueOf(cmd), body));
        } catch (IOException | RuntimeException e) {
            // the player went away, or sent what it can't read
        }
        synchronized (this) {
            if (p != null) {
                leave(p);
                players.remove(p);
            }
        }
        try {
            s.close();
        } catch (IOException e) {
            // closed
        }
    }

    private synchronized void handle(Player p, HallCmdType cmd, byte[] body) throws IOException {
        if (cmd == null) {
            return;
        }
        if (cmd == HallCmdType.CMD_LOGIN) {
            login(p, PlayerInfo.parseFrom(body));
            return;
        }
        if (p.info == null) {
            send(p, HallCmdType.S2C_LOGOUT, null);
            return;
        }
        switch (cmd) {
        case CMD_ENTER_ROOM: {
            EnterRoomRequest q = EnterRoomRequest.parseFrom(body);
            Room r = q.getRoomId().isEmpty() ? free(q.getGameTag(), null) : rooms.get(q.getRoomId());
            RoomResult result = join(p, r);
            send(p, cmd, EnterRoomResponse.newBuilder().setResult(result).setGameTag(q.getGameTag()).setRoomInfo(info(p.room)).build());
            break;
        }
        case CMD_FOLLOW_ROOM: {
            Room r = rooms.get(FollowRoomRequest.parseFrom(body).getRoomId());
            RoomResult result = join(p, r);
            send(p, cmd, FollowRoomResponse.newBuilder().setResult(result).setGameTag(r == null ? "" : r.gameTag)
                    .setRoomInfo(info(p.room)).build());
            break;
        }
        case CMD_CREATE_ROOM: {
            CreateRoomRequest q = CreateRoomRequest.parseFrom(body);
            RoomResult result = join(p, newRoom(q.getGameTag(), q.getRoomType()));
            send(p, cmd, CreateRoomResponse.newBuilder().setResult(result).setGameTag(q.getGameTag()).setRoomInfo(info(p.room)).build());
            break;
        }
        case CMD_CHANGE_ROOM: {
            ChangeRoomRequest q = ChangeRoomRequest.parseFrom(body);
            RoomResult result = join(p, free(q.getGameTag(), p.room));
            send(p, cmd, ChangeRoomResponse.newBuilder().setResult(result).setGameTag(q.getGameTag()).setRoomInfo(info(p.room)).build());
            break;
        }
        case CMD_LEAVE_ROOM:
            leave(p);
            send(p, cmd, LeaveRoomResponse.newBuilder().setResult(RoomResult.SUCCESS).build());
            break;
        case CMD_OPER_ROOM: {
            RoomOperRequest q = RoomOperRequest.parseFrom(body);
            send(p, cmd, RoomOperResponse.newBuilder().setOpetType(q.getOpetType()).setResult(oper(p, q))
                    .setRoomId(q.getRoomId()).build());
            break;
        }
        case CMD_CHAT:
            chat(p, ChatProtocol.ChatRequest.parseFrom(body));
            break;
        default:
            break;
        }
    }

    /** A second login of the same player logs the earlier connection out. */
    private void login(Player p, PlayerInfo info) {
        for (Player other : new ArrayList<>(players)) {
            if (other != p && other.info != null && other.info.getUserId().equals(info.getUserId())) {
                leave(other);
                other.info = null;
                send(other, HallCmdType.S2C_LOGOUT, null);
            }
        }
        p.info = info;
    }

    /** A public room of the game with a free seat, other than the one left; a new one if there is none. */
    private Room free(String gameTag, Room left) {
        for (Room r : rooms.values()) {
            if (r != left && r.gameTag.equals(gameTag) && r.type == RoomType.NORMAL && seat(r, null) >= 0) {
                return r;
            }
        }
        return newRoom(gameTag, RoomType.NORMAL);
    }

    private Room newRoom(String gameTag, RoomType type) {
        Room r = new Room();
        r.id = String.valueOf(nextRoomId++);
        r.gameTag = gameTag;
        r.type = type;
        rooms.put(r.id, r);
        return r;
    }

    private static int seat(Room r, Player p) {
        for (int i = 0; i < SEATS; i++) {
            if (r.seats[i] == p) {
                return i;
            }
        }
        return -1;
    }

    private RoomResult join(Player p, Room r) {
        if (r == null) {
            return RoomResult.ERR_ROOM_NOT_EXIST;
        }
        if (r == p.room) {
            return RoomResult.SUCCESS;
        }
        if (seat(r, null) < 0) {
            return RoomResult.ERR_ROOM_FULL;
        }
        leave(p);
        p.ready = false;
        r.seats[seat(r, null)] = p;
        p.room = r;
        if (r.host == null) {
            r.host = p;
        }
        pushSeats(r, p);
        return RoomResult.SUCCESS;
    }

    /** The player leaves its room; the next player becomes the host; an empty room closes. */
    private void leave(Player p) {
        Room r = p.room;
        if (r == null) {
            return;
        }
        r.seats[seat(r, p)] = null;
        p.room = null;
        if (r.host == p) {
            r.host = null;
            for (Player other : r.seats) {
                if (other != null && r.host == null) {
                    r.host = other;
                }
            }
        }
        if (r.host == null) {
            rooms.remove(r.id);
        } else {
            pushSeats(r, null);
        }
    }

    private RoomResult oper(Player p, RoomOperRequest q) {
        Room r = p.room;
        if (r == null || !r.id.equals(q.getRoomId())) {
            return RoomResult.ERR_ROOM_NOT_EXIST;
        }
        if (q.getOpetType() == RoomOperType.READY || q.getOpetType() == RoomOperType.CANCEL_READY) {
            p.ready = q.getOpetType() == RoomOperType.READY;
            pushSeats(r, null);
            return RoomResult.SUCCESS;
        }
        if (r.host != p) {
            return RoomResult.ERR_NOT_HOST;
        }
        if (q.getOpetType() == RoomOperType.KICK) {
            Player target = q.getSeatNum() >= 0 && q.getSeatNum() < SEATS ? r.seats[q.getSeatNum()] : null;
            if (target == null || target == p) {
                return RoomResult.ERR_NORMAL;
            }
            leave(target);
            send(target, HallCmdType.S2C_KICKOUT, KickoutAlert.getDefaultInstance());
            return RoomResult.SUCCESS;
        }
        if (q.getOpetType() == RoomOperType.START) {
            // the host starts once every other player is ready
            for (Player member : r.seats) {
                if (member != null && member != p && !member.ready) {
                    return RoomResult.ERR_NORMAL;
                }
            }
            JsonNode game = games.get(r.gameTag);
            GameStartAlert alert = GameStartAlert.newBuilder().setIp("127.0.0.1").setPort(server.getLocalPort())
                    .setGameUrl(game == null ? "" : game.path("path").asText()).setToken(UUID.randomUUID().toString()).build();
            for (Player member : r.seats) {
                if (member != null) {
                    member.ready = false;
                    send(member, HallCmdType.S2C_GAME_START, alert);
                }
            }
            return RoomResult.SUCCESS;
        }
        return RoomResult.ERR_NORMAL;
    }

    /** A room message goes to each member of the room, its sender too. */
    private void chat(Player p, ChatProtocol.ChatRequest q) {
        ChatProtocol.ChatResult result = ChatProtocol.ChatResult.SUCCESS;
        if (p.room == null || !p.room.id.equals(q.getRoomId())) {
            result = ChatProtocol.ChatResult.ERR_ROOM_NOT_EXIST;
        } else if (q.getMsg().trim().isEmpty()) {
            result = ChatProtocol.ChatResult.ERR_MSG_NOT_ALLOW;
        }
        send(p, HallCmdType.CMD_CHAT, ChatProtocol.ChatResponse.newBuilder().setResult(result).build());
        if (result == ChatProtocol.ChatResult.SUCCESS) {
            ChatProtocol.ChatAlert alert = ChatProtocol.ChatAlert.newBuilder().setMsg(q.getMsg())
                    .setUserId(p.info.getUserId()).setRoomId(q.getRoomId()).build();
            for (Player member : p.room.seats) {
                if (member != null) {
                    send(member, HallCmdType.S2C_CHAT, alert);
                }
            }
        }
    }

    private static RoomInfo info(Room r) {
        if (r == null) {
            return RoomInfo.getDefaultInstance();
        }
        RoomInfo.Builder info = RoomInfo.newBuilder().setRoomId(r.id).setRoomType(r.type);
        for (int i = 0; i < SEATS; i++) {
            Player p = r.seats[i];
            SeatInfo.Builder seat = info.addSeatInfosBuilder().setSeatNum(i)
                    .setSeatStatus(p == null ? SeatStatus.EMPTY : SeatStatus.USED).setIsHost(p != null && p == r.host)
                    .setIsReady(p != null && p.ready);
            if (p != null) {
                seat.setPlayerInfo(p.info);
            }
        }
        return info.build();
    }

    /** Tells the room's members, but the one named, who sits where. */
    private void pushSeats(Room r, Player except) {
        SeatInfos seats = SeatInfos.newBuilder().addAllSeatInfos(info(r).getSeatInfosList()).build();
        for (Player member : r.seats) {
            if (member != null && member != except) {
                send(member, HallCmdType.S2C_SEAT_INFOS, seats);
            }
        }
    }

    private static void send(Player p, HallCmdType cmd, MessageLite message) {
        try {
            Frames.write(p.out, cmd.getNumber(), message);
        } catch (IOException e) {
            // the reader sees the closed connection
        }
    }

    /** The room that the player sits in, in the hall that runs in this process. */
    private static Room roomOf(String userId) {
        HallServer hall = running;
        if (hall != null) {
            synchronized (hall) {
                for (Player p : hall.players) {
                    if (p.room != null && p.info != null && p.info.getUserId().equals(userId)) {
                        return p.room;
                    }
                }
            }
        }
        return null;
    }

    /** lbcsp/user/traceInfo.json?userId: the room that the player is in, with its hall's host and port. */
    static ObjectNode trace(Req q) {
        Room r = roomOf(q.get("userId"));
        if (r == null) {
            return PlatformApi.ok("", null);
        }
        ObjectNode room = Store.JSON.createObjectNode();
        room.put("roomId", r.id);
        room.put("host", "127.0.0.1");
        room.put("port", running.server.getLocalPort());
        JsonNode game = running.games.get(r.gameTag);
        room.put("gameName", game == null ? "" : game.path("name").asText());
        room.put("gameTag", r.gameTag);
        return PlatformApi.ok("", room);
    }

    /** ?followUserId&roomId&cmd=5: the game of the room that the friend is in. */
    static ObjectNode follow(Req q) {
        Room r = "5".equals(q.get("cmd")) ? roomOf(q.get("followUserId")) : null;
        if (r == null || !r.id.equals(q.get("roomId"))) {
            return PlatformApi.fail(1, "好友已不在这个房间");
        }
        JsonNode game = running.games.get(r.gameTag);
        if (game == null) {
            return PlatformApi.fail(1, "游戏不存在");
        }
        ObjectNode data = game.deepCopy();
        data.put("status", game.path("status").asInt(1));
        return PlatformApi.ok("", data);
    }

    public static void main(String[] args) {
        HallServer hall = start(args.length > 0 ? Integer.parseInt(args[0]) : 9090);
        System.out.println("hall server stand-in listening on " + hall.address());
    }
}
