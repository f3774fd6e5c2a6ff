// Stand-in for the platform app's game servers (com.obvora.platform), run on this machine beside
// PlatformApi, on the "hall" part of its seed data (platform.json): the game hall's banners and their
// click counts, the publish ticker and its info pages, the recommended, quality, new and guessed
// games, the game types and their games, the hall tab's grouped and nearby games, the search for
// games and players with its tips, and one game by id. Lists are computed from the seed games
// (sorted, filtered, paged by page and pageSize when page is given); replies are the platform's
// {"code": 0, "msg": "...", "data": ...}.
package stubserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

class PlatformHallApi {

    /** getByMarkByPage marks: recommended, quality (8 stars or more), new. */
    static final int RECOMMEND = 1, QUALITY = 3, NEW = 4;
    static final int GUESS_BATCH = 8, TIPS = 6;

    static final Comparator<JsonNode> MOST_PLAYED = Comparator.comparingLong((JsonNode g) -> -g.get("plays").asLong());
    static final Comparator<JsonNode> NEWEST = Comparator.comparing((JsonNode g) -> g.get("date").asText()).reversed();

    final Store store;
    final PlatformApi platform;
    final JsonNode seed;
    /** banner id -> clicks */
    final Map<Integer, Integer> clicks = new HashMap<>();
    /** Where the next batch of guessed games starts. */
    int guessFrom;

    PlatformHallApi(Store store, PlatformApi platform) {
        this.store = store;
        this.platform = platform;
        this.seed = platform.seed.get("hall");
    }

    /** GET: the banners, [{id, imageUrl, caption}]. */
    ObjectNode banners(Req r) {
        ArrayNode list = Store.JSON.createArrayNode();
        for (JsonNode b : seed.get("banners")) {
            ObjectNode o = list.addObject();
            o.put("id", b.get("id").asInt());
            o.put("imageUrl", store.abs(b.get("image").asText()));
            o.put("caption", b.get("caption").asText());
        }
        return PlatformApi.ok("", list);
    }

    /** GET id, type=special: a tap on a banner counts. */
    ObjectNode bannerClick(Req r) {
        int id = r.getInt("id", 0);
        for (JsonNode b : seed.get("banners")) {
            if (b.get("id").asInt() == id) {
                clicks.merge(id, 1, Integer::sum);
                ObjectNode o = Store.JSON.createObjectNode();
                o.put("id", id);
                o.put("clicks", clicks.get(id));
                return PlatformApi.ok("", o);
            }
        }
        return PlatformApi.fail(1, "广告不存在");
    }

    /** GET: the ticker, [{infoId, mark, content}]. */
    ObjectNode publish(Req r) {
        ArrayNode list = Store.JSON.createArrayNode();
        for (JsonNode p : seed.get("publish")) {
            ObjectNode o = list.addObject();
            o.put("infoId", p.get("infoId").asText());
            o.put("mark", p.get("mark").asInt());
            o.put("content", p.get("content").asText());
        }
        return PlatformApi.ok("", list);
    }

    /** The info page of a ticker item (publish/info.html?id=), or null. */
    String page(String path, Req r) {
        if (!path.equals("api/publish/info.html")) {
            return null;
        }
        for (JsonNode p : seed.get("publish")) {
            if (p.get("infoId").asText().equals(r.get("id"))) {
                return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + p.get("content").asText()
                        + "</title></head><body><h3>" + p.get("content").asText() + "</h3><p>" + p.get("body").asText()
                        + "</p></body></html>";
            }
        }
        return null;
    }

    /** GET mark [, page, pageSize]: recommended games by plays, quality games by stars, new games newest first. */
    ObjectNode byMark(Req r) {
        int mark = r.getInt("mark", 0);
        List<JsonNode> games;
        if (mark == RECOMMEND) {
            games = games(g -> g.get("recommend").asBoolean());
            games.sort(MOST_PLAYED);
        } else if (mark == QUALITY) {
            games = games(g -> g.get("star").asInt() >= 8);
            games.sort(Comparator.comparingInt((JsonNode g) -> -g.get("star").asInt()).thenComparing(MOST_PLAYED));
        } else if (mark == NEW) {
            games = games(g -> true);
            games.sort(NEWEST);
        } else {
            return PlatformApi.fail(1, "未知的列表");
        }
        return PlatformApi.ok("", page(r, games));
    }

    /** GET: the next batch of the games not recommended ("换一批"), going round. */
    ObjectNode guess(Req r) {
        List<JsonNode> games = games(g -> !g.get("recommend").asBoolean());
        games.sort(MOST_PLAYED);
        List<JsonNode> batch = new ArrayList<>();
        for (int i = 0; i < Math.min(GUESS_BATCH, games.size()); i++) {
            batch.add(games.get((guessFrom + i) % games.size()));
        }
        guessFrom = games.isEmpty() ? 0 : (guessFrom + batch.size()) % games.size();
        return PlatformApi.ok("", json(batch));
    }

    /** GET: {iconUrl} of the newest game. */
    ObjectNode newGameIcon(Req r) {
        List<JsonNode> games = games(g -> true);
        games.sort(NEWEST);
        ObjectNode o = Store.JSON.createObjectNode();
        o.put("iconUrl", games.isEmpty() ? "" : store.abs("res/" + games.get(0).get("icon").asText()));
        return PlatformApi.ok("", o);
    }

    /** GET: {iconUrl} of the gift-bag entry. */
    ObjectNode giftbagIcon(Req r) {
        ObjectNode o = Store.JSON.createObjectNode();
        o.put("iconUrl", store.abs(seed.get("giftbagIcon").asText()));
        return PlatformApi.ok("", o);
    }

    /** GET: the game types by priority, [{id, name, priority}]. */
    ObjectNode types(Req r) {
        List<JsonNode> types = new ArrayList<>();
        seed.get("types").forEach(types::add);
        types.sort(Comparator.comparingInt((JsonNode t) -> t.get("priority").asInt()));
        return PlatformApi.ok("", Store.JSON.valueToTree(types));
    }

    /** GET typeId, page, pageSize: the games of a type, most played first. */
    ObjectNode byType(Req r) {
        int type = r.getInt("typeId", -1);
        List<JsonNode> games = games(g -> g.get("type").asInt() == type);
        games.sort(MOST_PLAYED);
        return PlatformApi.ok("", page(r, games));
    }

    /** GET: the recommended games grouped by type (each with its group name), by plays in a group. */
    ObjectNode hallRecommend(Req r) {
        ArrayNode list = Store.JSON.createArrayNode();
        for (JsonNode t : types(r).get("data")) {
            List<JsonNode> games = games(g -> g.get("recommend").asBoolean() && g.get("type").equals(t.get("id")));
            games.sort(MOST_PLAYED);
            for (JsonNode g : games) {
                list.add(game(g).put("group", t.get("name").asText()));
            }
        }
        return PlatformApi.ok("", list);
    }

    /** GET: the games that players are in now, most players first. */
    ObjectNode nearby(Req r) {
        List<JsonNode> games = games(g -> g.get("online").asInt() > 0);
        games.sort(Comparator.comparingInt((JsonNode g) -> -g.get("online").asInt()));
        return PlatformApi.ok("", json(games));
    }

    /** GET keyword, page, pageSize: games whose name holds the keyword. */
    ObjectNode searchGames(Req r) {
        String keyword = r.get("keyword").toLowerCase();
        List<JsonNode> games = games(g -> g.get("name").asText().toLowerCase().contains(keyword));
        games.sort(MOST_PLAYED);
        return PlatformApi.ok("", page(r, games));
    }

    /** GET keyword, page, pageSize: players whose nickname holds the keyword or whose id it is. */
    ObjectNode searchUsers(Req r) {
        String keyword = r.get("keyword");
        List<JsonNode> users = new ArrayList<>();
        for (PlatformApi.Account a : platform.accounts) {
            if (!keyword.isEmpty() && (a.nickName.contains(keyword) || a.userId.equals(keyword))) {
                users.add(platform.profile(a).put("gold", a.gold).put("online", a.token != null));
            }
        }
        return PlatformApi.ok("", page(r, users));
    }

    /** GET: the tips before a search, the most played games. */
    ObjectNode tips(Req r) {
        List<JsonNode> games = games(g -> true);
        games.sort(MOST_PLAYED);
        return PlatformApi.ok("", json(games.subList(0, Math.min(TIPS, games.size()))));
    }

    /** GET id: one game. */
    ObjectNode byId(Req r) {
        List<JsonNode> games = games(g -> g.get("id").asText().equals(r.get("id")));
        return games.isEmpty() ? PlatformApi.fail(1, "游戏不存在") : PlatformApi.ok("", game(games.get(0)));
    }

    private List<JsonNode> games(Predicate<JsonNode> filter) {
        List<JsonNode> games = new ArrayList<>();
        for (JsonNode g : seed.get("games")) {
            if (filter.test(g)) {
                games.add(g);
            }
        }
        return games;
    }

    /** A game as GameInfo reads it; icon, screenshot and a relative path are under the server's res/. */
    private ObjectNode game(JsonNode g) {
        ObjectNode o = Store.JSON.createObjectNode();
        for (String name : new String[] {"id", "name", "icon", "screenshot", "star", "path", "gameTag", "info", "mark",
                "startMode", "screen", "laya", "egretRuntime"}) {
            if (g.has(name)) {
                o.set(name, g.get(name));
            }
        }
        o.put("status", g.path("status").asInt(1));
        o.put("playNum", g.get("plays").asLong());
        o.put("onlineNum", g.get("online").asLong());
        if (g.get("online").asInt() > 0) {
            o.put("onlineStatus", "在线");
        }
        return o;
    }

    private ArrayNode json(List<? extends JsonNode> games) {
        ArrayNode list = Store.JSON.createArrayNode();
        for (JsonNode g : games) {
            list.add(game(g));
        }
        return list;
    }

    /** Page (from 1) of pageSize items when the request names a page, else all; games as GameInfo reads them. */
    private ArrayNode page(Req r, List<JsonNode> all) {
        int page = r.getInt("page", 0), size = r.getInt("pageSize", 20);
        List<JsonNode> part = page < 1 || size < 1 ? all : Req.slice(all, page, size);
        if (!part.isEmpty() && part.get(0).has("userId")) {
            return Store.JSON.valueToTree(part);
        }
        return json(part);
    }
}
