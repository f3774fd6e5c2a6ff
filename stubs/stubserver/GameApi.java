// Stand-in for the app's API server, run on this machine: games and their categories, the home
// screen's game lists, plays and the played-games list, server openings and search words
// (/game*, /usercenter/playgame, /server/open, /search/*).
package stubserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

class GameApi {

    /** The /game type of the home screen's hot games; other types above 0 are category ids. */
    static final int HOT = 16;
    /** /game/recommend types, as the app's Game.Type names them. */
    static final int FEATURE = 1, NEW = 2, HOT_LIST = 3;

    static final Comparator<JsonNode> NEWEST =
            Comparator.comparing((JsonNode g) -> g.get("online").asText()).reversed();
    static final Comparator<JsonNode> MOST_PLAYED =
            Comparator.comparingInt((JsonNode g) -> g.get("plays").asInt()).reversed();

    final Store store;

    GameApi(Store store) {
        this.store = store;
    }

    ObjectNode types(Req r) {
        ArrayNode list = Store.JSON.createArrayNode();
        for (JsonNode t : store.list("game_types")) {
            ObjectNode o = list.addObject();
            o.put("gamecate_name", t.get("name").asText());
            o.put("gamecate_id", t.get("id").asInt());
            o.put("gamecate_image_src", store.abs(t.get("image").asText()));
            o.put("isUserNewGameCate", newTo(r, t));
            o.put("game_number", games(g -> g.get("cate").equals(t.get("id"))).size());
        }
        return Req.ok("", list);
    }

    /**
     * Whether a game of the category came online since this viewer last opened its list (never
     * opened: since the user registered; a guest has seen none).
     */
    private boolean newTo(Req r, JsonNode type) {
        String since = store.seen(r.user).getOrDefault("cate:" + type.get("id").asText(),
                r.user == null || r.user.registerTime == null ? "" : r.user.registerTime);
        return !games(g -> g.get("cate").equals(type.get("id")) && g.get("online").asText().compareTo(since) > 0).isEmpty();
    }

    /**
     * Without a type: all games, newest first; type 0 is all games, for a keyword or tag search. A
     * category's list counts as looked at.
     */
    ObjectNode list(Req r) {
        int type = r.getInt("type", -1);
        if (type > 0 && type != HOT) {
            store.seen(r.user).put("cate:" + type, Store.now());
        }
        String keyword = r.get("keyword").toLowerCase();
        String tag = r.get("tag");
        List<JsonNode> games = games(g -> (type <= 0 || (type == HOT ? g.get("hot").asBoolean()
                : g.get("cate").asInt() == type))
                && g.get("name").asText().toLowerCase().contains(keyword)
                && (g.get("tags").asText() + " " + cateName(g)).contains(tag));
        if (type < 0) {
            games.sort(NEWEST);
        } else if (type == HOT) {
            games.sort(MOST_PLAYED);
        }
        return Req.ok("", r.page(json(games, Math.max(type, 0))));
    }

    /** The page is 0-based here. */
    ObjectNode recommend(Req r) {
        int type = r.getInt("type", FEATURE);
        return Req.ok("", Req.page(json(recommended(type), type), r.getInt("page", 0) + 1, r.getInt("pagesize", 20)));
    }

    ObjectNode boutique(Req r) {
        return Req.ok("", r.page(json(recommended(FEATURE), FEATURE)));
    }

    private List<JsonNode> recommended(int type) {
        if (type == FEATURE) {
            return games(g -> g.get("feature").asBoolean());
        }
        List<JsonNode> games = games(g -> type != HOT_LIST || g.get("hot").asBoolean());
        games.sort(type == NEW ? NEWEST : MOST_PLAYED);
        return games;
    }

    ObjectNode info(Req r) {
        ObjectNode g = store.find("games", r.get("gameid"));
        if (g == null) {
            return Req.fail(-1, "游戏不存在");
        }
        ObjectNode o = store.game(g, 0);
        o.put("game_desc", g.get("desc").asText());
        o.put("game_tag", g.get("tags").asText());
        ArrayNode shots = o.putArray("gameScreenshot");
        for (JsonNode shot : g.get("shots")) {
            shots.add(store.abs(shot.asText()));
        }
        ObjectNode share = o.putObject("game_share_info");
        share.put("title", g.get("name").asText());
        share.put("description", g.get("short").asText());
        share.put("image", o.get("game_logo").asText());
        return Req.ok("", o);
    }

    /** Other games, those of the same category first, then the most played. */
    ObjectNode youLike(Req r) {
        ObjectNode game = store.find("games", r.get("gameid"));
        List<JsonNode> games = games(g -> g != game);
        games.sort(MOST_PLAYED);
        if (game != null) {
            games.sort(Comparator.comparing((JsonNode g) -> !g.get("cate").equals(game.get("cate"))));
        }
        int size = Math.min(games.size(), r.getInt("pagesize", 20));
        ArrayNode list = Store.JSON.createArrayNode();
        list.addAll(json(games.subList(0, size), 0));
        return Req.ok("", list);
    }

    /** A game was opened: one play more; a user's played list gets it first and play tasks complete. */
    ObjectNode play(Req r) {
        ObjectNode g = store.find("games", r.get("game_id"));
        if (g == null) {
            return Req.fail(-1, "游戏不存在");
        }
        g.put("plays", g.get("plays").asInt() + 1);
        if (r.user == null) {
            return Req.ok("", null);
        }
        Integer id = g.get("id").asInt();
        r.user.played.remove(id);
        r.user.played.add(0, id);
        return Req.award(Req.ok("", null), store.award(r.user, "play", id.toString()));
    }

    ObjectNode playing(Req r) {
        List<JsonNode> games = new ArrayList<>();
        for (Integer id : r.user.played) {
            games.add(store.find("games", id.toString()));
        }
        return Req.ok("", r.page(json(games, 0)));
    }

    /** The latest server openings (of one game, when gameid is given). */
    ObjectNode servers(Req r) {
        List<JsonNode> servers = new ArrayList<>();
        for (JsonNode s : store.list("servers")) {
            if (r.get("gameid").isEmpty() || s.get("game").asText().equals(r.get("gameid"))) {
                servers.add(s);
            }
        }
        servers.sort(Comparator.comparing((JsonNode s) -> s.get("open").asText()).reversed());
        ArrayNode list = Store.JSON.createArrayNode();
        for (JsonNode s : servers.subList(0, Math.min(servers.size(), r.getInt("num", 10)))) {
            ObjectNode o = store.game(store.find("games", s.get("game").asText()), 0);
            o.put("server_name", s.get("name").asText());
            o.put("server_opentime", s.get("open").asText());
            list.add(o);
        }
        return Req.ok("", list);
    }

    ObjectNode hotWords(Req r) {
        return Req.ok("", store.seed.get("hot_words"));
    }

    /** Game names that hold the keyword, the most played first. */
    ObjectNode autocomplete(Req r) {
        String keyword = r.get("keyword").toLowerCase();
        List<JsonNode> games = games(g -> !keyword.isEmpty() && g.get("name").asText().toLowerCase().contains(keyword));
        games.sort(MOST_PLAYED);
        ArrayNode names = Store.JSON.createArrayNode();
        for (JsonNode g : games.subList(0, Math.min(games.size(), 10))) {
            names.add(g.get("name").asText());
        }
        return Req.ok("", names);
    }

    private String cateName(JsonNode g) {
        return store.find("game_types", g.get("cate").asText()).get("name").asText();
    }

    private List<JsonNode> games(Predicate<JsonNode> filter) {
        List<JsonNode> games = new ArrayList<>();
        for (JsonNode g : store.list("games")) {
            if (filter.test(g)) {
                games.add(g);
            }
        }
        return games;
    }

    private List<JsonNode> json(List<JsonNode> games, int type) {
        List<JsonNode> out = new ArrayList<>();
        for (JsonNode g : games) {
            out.add(store.game(g, type));
        }
        return out;
    }
}
