// Stand-in for the app's API server, run on this machine: what the floating panel over a game
// shows: its counts and other games, the game's welfare (its activities and news) and the barrage
// of its posts (/floatbox/info, /floatbox/activity, /barrage).
package stubserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

class FloatApi {

    final Store store;
    final CommunityApi community;
    final GiftApi gifts;

    FloatApi(Store store, CommunityApi community, GiftApi gifts) {
        this.store = store;
        this.community = community;
        this.gifts = gifts;
    }

    /**
     * The panel opened over this game: new posts and welfare since last looked at, gifts this user
     * can still claim, and 4 other games.
     */
    ObjectNode info(Req r) {
        String game = r.get("game_id");
        if (store.find("games", game) == null) {
            return Req.fail(-1, "游戏不存在");
        }
        store.seen(r.user).put(CommunityApi.FLOATBOX, game);
        ObjectNode o = Store.JSON.createObjectNode();
        o.put("new_post_number", community.newPosts(r, CommunityApi.GAME, game));
        int fresh = 0;
        for (JsonNode w : welfare(r, game)) {
            fresh += w.get("is_new").asInt();
        }
        o.put("new_activity_number", fresh);
        int open = 0;
        for (JsonNode g : store.list("gifts")) {
            open += g.get("game").asText().equals(game) && gifts.status(g, r.user) == GiftApi.OPEN ? 1 : 0;
        }
        o.put("gift_number", open);
        List<JsonNode> others = new ArrayList<>();
        for (JsonNode g : store.list("games")) {
            if (!g.get("id").asText().equals(game)) {
                others.add(g);
            }
        }
        others.sort(GameApi.MOST_PLAYED);
        ArrayNode list = o.putArray("recommend_game");
        for (JsonNode g : others.subList(0, Math.min(4, others.size()))) {
            list.addObject().put("game_logo", store.abs(g.get("logo").asText())).put("game_name", g.get("name").asText())
                    .put("game_url", store.playUrl(g.get("id").asText()));
        }
        return Req.ok("", o);
    }

    /** The game's welfare, the latest first; what came since the list was last looked at is new. */
    ObjectNode activities(Req r) {
        List<JsonNode> list = welfare(r, r.get("game_id"));
        store.seen(r.user).put("welfare:" + r.get("game_id"), Store.now());
        return Req.ok("", r.page(list));
    }

    /** Activities of the game (type "1") and its news (type "2", with the news type). */
    private List<JsonNode> welfare(Req r, String game) {
        String seen = store.seen(r.user).getOrDefault("welfare:" + game, "");
        List<JsonNode> out = new ArrayList<>();
        for (String kind : new String[]{"activities", "news"}) {
            for (JsonNode n : store.list(kind)) {
                if (n.path("game").asText().equals(game)) {
                    ObjectNode o = Store.JSON.createObjectNode();
                    o.put("id", n.get("id").asText());
                    o.put("name", n.path("title").asText(n.path("name").asText()));
                    o.put("add_time", n.get("date").asText());
                    o.put("is_new", n.get("date").asText().compareTo(seen) > 0 ? 1 : 0);
                    o.put("news_type", n.path("type").asText(""));
                    o.put("type", kind.equals("news") ? "2" : "1");
                    out.add(o);
                }
            }
        }
        out.sort(Comparator.comparing((JsonNode n) -> n.get("add_time").asText()).reversed());
        return out;
    }

    /** The game's posts this viewer has not had yet (the latest 20 at first), fetched every interval seconds. */
    ObjectNode barrage(Req r) {
        String key = "barrage:" + r.get("game_id");
        int had = Integer.parseInt(store.seen(r.user).getOrDefault(key, "0"));
        List<JsonNode> posts = new ArrayList<>();
        for (JsonNode p : store.list("posts")) {
            if (p.get("type").asText().equals(CommunityApi.GAME) && p.get("refid").asText().equals(r.get("game_id"))
                    && p.get("id").asInt() > had) {
                posts.add(p);
            }
        }
        posts.sort(Comparator.comparingInt((JsonNode p) -> p.get("id").asInt()).reversed());
        ObjectNode o = Store.JSON.createObjectNode();
        ArrayNode list = o.putArray("list");
        for (JsonNode p : posts.subList(0, Math.min(20, posts.size()))) {
            list.add(p.get("content").asText());
            had = Math.max(had, p.get("id").asInt());
        }
        store.seen(r.user).put(key, String.valueOf(had));
        o.put("interval_time", store.seed.get("barrage_interval").asInt());
        return Req.ok("", o);
    }
}
