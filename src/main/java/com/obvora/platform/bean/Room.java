/*
 * Describes a game room parsed from JSON: the room server host and port, the room id, and the game
 * name and tag. fromJson records each parsed room in a static map keyed by roomId. Both writes and
 * clearCache lock on the map, so concurrent calls do not interleave.
 */
package com.obvora.platform.bean;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 一个游戏房间: 所在的房间服务器 (host:port), 房间 id 和游戏名. 解析过的房间按 id 缓存.
 */
public class Room {

    private static final Map<String, Room> cache = new HashMap<String, Room>();

    private String gameName;
    private String gameTag;
    private String host;
    private int port;
    private String roomId;

    /** 从 {"roomId", "host", "port", "gameName", "gameTag"} 读出房间; 没有 roomId 时返回 null. */
    public static Room fromJson(JSONObject json) {
        // A null object, or a roomId that is empty or missing (optString gives an empty string for
        // an absent key), yields null and adds nothing to the cache.
        if (json == null || json.optString("roomId").length() == 0) {
            return null;
        }
        Room room = new Room();
        room.roomId = json.optString("roomId");
        room.host = json.optString("host");
        room.port = json.optInt("port");
        room.gameName = json.optString("gameName");
        room.gameTag = json.optString("gameTag");
        synchronized (cache) {
            // A later room with the same id replaces the earlier entry.
            cache.put(room.roomId, room);
        }
        return room;
    }

    public static void clearCache() {
        synchronized (cache) {
            cache.clear();
        }
    }

    public String getGameName() {
        return gameName;
    }

    public String getGameTag() {
        return gameTag;
    }

    public String getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }

    public String getRoomId() {
        return roomId;
    }
}
