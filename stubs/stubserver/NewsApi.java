// Stand-in for the app's API server, run on this machine: the home screen's banners, topics and
// recommended news, the news lists, details, praises and game strategies (/index/slide,
// /index/editorRecommend, /index/newsSlide, /news, /news/detail, /news/praise, /news/gonglue).
package stubserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

class NewsApi {

    /** The news_type of game activities; the app reads its lists as ActGameModel. */
    static final String GAME_ACTIVITY = "3", STRATEGY = "4";
    static final Comparator<JsonNode> NEWEST =
            Comparator.comparing((JsonNode n) -> n.get("date").asText()).reversed();

    final Store store;

    NewsApi(Store store) {
        this.store = store;
    }

    /** Type 1 the top banner, 2 the one mid-page; a banner opens its game or its page. */
    ObjectNode slides(Req r) {
        ArrayNode list = Store.JSON.createArrayNode();
        for (JsonNode s : store.list("slides")) {
            if (s.get("type").asInt() == r.getInt("type", 1)) {
                ObjectNode o = list.addObject();
                o.put("image", store.abs(s.get("image").asText()));
                o.put("url", s.has("game") ? store.playUrl(s.get("game").asText()) : store.abs(s.get("url").asText()));
            }
        }
        return Req.ok("", list);
    }

    ObjectNode topics(Req r) {
        ArrayNode list = Store.JSON.createArrayNode();
        for (JsonNode t : store.list("topics")) {
            ObjectNode o = list.addObject();
            o.put("imageUrl", store.abs(t.get("image").asText()));
            o.put("url", t.get("url").asText().isEmpty() ? "" : store.abs(t.get("url").asText()));
            o.put("recommendId", t.get("id").asText());
            o.put("title", t.get("title").asText());
        }
        return Req.ok("", list);
    }

    /** The news and activities recommended at this home position, the latest first. */
    ObjectNode recommended(Req r) {
        int position = r.getInt("recommend_position", 1);
        List<JsonNode> items = new ArrayList<>();
        for (String kind : new String[]{"news", "activities"}) {
            for (JsonNode n : store.list(kind)) {
                boolean here = false;
                for (JsonNode p : n.get("recommend")) {
                    here |= p.asInt() == position;
                }
                if (here) {
                    ObjectNode o = Store.JSON.createObjectNode();
                    o.put("adviceId", n.get("id").asText());
                    o.put("desc", n.path("title").asText(n.path("name").asText()));
                    o.put("imageUrl", store.abs(n.path("thumb").asText(n.path("image").asText())));
                    o.put("newsType", n.path("type").asInt(Integer.parseInt(GAME_ACTIVITY)));
                    o.put("date", n.get("date").asText());
                    items.add(o);
                }
            }
        }
        items.sort(NEWEST);
        ArrayNode list = Store.JSON.createArrayNode();
        list.addAll(items);
        return Req.ok("", list);
    }

    /** /index/advice: the news the seed's "advice" names, in its order, with their current titles. */
    ObjectNode advice(Req r) {
        ArrayNode list = Store.JSON.createArrayNode();
        for (JsonNode id : store.list("advice")) {
            ObjectNode n = store.find("news", id.asText());
            if (n != null) {
                list.addObject().put("adviceId", n.get("id").asText()).put("desc", n.get("title").asText())
                        .put("imageUrl", store.abs(n.get("thumb").asText())).put("newsType", n.get("type").asInt())
                        .put("date", n.get("date").asText());
            }
        }
        return Req.ok("", list);
    }

    /**
     * Paged, the latest first, by news_type and keyword (in titles); a list of one type counts as
     * looked at for the community's new-item badges.
     */
    ObjectNode list(Req r) {
        String type = r.get("news_type");
        List<JsonNode> news = new ArrayList<>();
        for (JsonNode n : store.list("news")) {
            if ((type.isEmpty() || n.get("type").asText().equals(type))
                    && n.get("title").asText().toLowerCase().contains(r.get("keyword").toLowerCase())
                    && !n.get("id").asText().equals(r.get("exinclude_newsid"))
                    && (r.getInt("is_recommend", 0) == 0 || n.get("recommend").size() > 0)) {
                news.add(n);
            }
        }
        news.sort(NEWEST);
        if (!type.isEmpty()) {
            store.seen(r.user).put(type, Store.now());
        }
        List<JsonNode> out = new ArrayList<>();
        for (JsonNode n : news) {
            out.add(type.equals(GAME_ACTIVITY) ? gameActivity(n) : item(n));
        }
        return Req.ok("", r.page(out));
    }

    /** A game's strategies (news type 4), the latest first, less the one being read. */
    ObjectNode strategies(Req r) {
        List<JsonNode> out = new ArrayList<>();
        for (JsonNode n : sorted()) {
            if (n.get("type").asText().equals(STRATEGY) && n.path("game").asText().equals(r.get("gameid"))
                    && !n.get("id").asText().equals(r.get("exinclude_newsid"))) {
                out.add(item(n));
            }
        }
        return Req.ok("", r.page(out));
    }

    /**
     * One read more. Both the app's forms (NewsInfo by int id, NewItemInfo by string id) send the
     * same id, so the answer carries the keys of both: the item, whether this user praised it,
     * its page (contentUrl) and up to 5 related items of its type (of its game first).
     */
    ObjectNode detail(Req r) {
        ObjectNode n = store.find("news", r.get("id"));
        if (n == null) {
            return Req.fail(-1, "资讯不存在");
        }
        n.put("click", n.get("click").asInt() + 1);
        ObjectNode o = item(n);
        o.put("isPraise", praised(n, r.user));
        o.put("contentUrl", o.get("newsUrl").asText());
        if (o.has("game_id")) {
            o.put("playName", "开始玩");
        }
        List<JsonNode> related = new ArrayList<>();
        for (JsonNode m : sorted()) {
            if (m != n && m.get("type").equals(n.get("type"))) {
                related.add(m);
            }
        }
        related.sort(Comparator.comparing((JsonNode m) -> !m.path("game").equals(n.path("game")) || !n.has("game")));
        ArrayNode list = o.putArray("relationList");
        for (JsonNode m : related.subList(0, Math.min(5, related.size()))) {
            list.addObject().put("news_id", m.get("id").asText()).put("title", m.get("title").asText());
        }
        return Req.ok("", o);
    }

    /** Once per user. */
    ObjectNode praise(Req r) {
        ObjectNode n = store.find("news", r.get("news_id"));
        if (n == null) {
            return Req.fail(-1, "资讯不存在");
        }
        if (praised(n, r.user)) {
            return Req.fail(-1, "您已经赞过了");
        }
        n.withArray("praised_by").add(r.user.userId);
        n.put("praise", n.get("praise").asInt() + 1);
        return Req.ok("点赞成功", null);
    }

    private boolean praised(JsonNode n, Store.Account user) {
        for (JsonNode id : n.path("praised_by")) {
            if (user != null && id.asInt() == user.userId) {
                return true;
            }
        }
        return false;
    }

    private List<JsonNode> sorted() {
        List<JsonNode> news = new ArrayList<>();
        store.list("news").forEach(news::add);
        news.sort(NEWEST);
        return news;
    }

    private ObjectNode gameActivity(JsonNode n) {
        ObjectNode o = Store.JSON.createObjectNode();
        o.put("news_id", n.get("id").asText());
        o.put("title", n.get("title").asText());
        o.put("thumb_image", store.abs(n.get("thumb").asText()));
        o.put("publish_date", n.get("date").asText());
        o.put("seo_keyword", n.get("keywords").asText());
        return o;
    }

    /** The news as the app's NewsInfo reads it, with its game and that game's first gift. */
    private ObjectNode item(JsonNode n) {
        String id = n.get("id").asText();
        ObjectNode o = Store.JSON.createObjectNode();
        o.put("news_id", id);
        o.put("title", n.get("title").asText());
        o.put("thumb_image", store.abs(n.get("thumb").asText()));
        o.put("publish_at", n.get("date").asText());
        o.put("desc", n.get("desc").asText());
        o.put("newsUrl", store.abs("news/page/" + id));
        o.put("praiseNumber", n.get("praise").asInt());
        ObjectNode game = n.has("game") ? store.find("games", n.get("game").asText()) : null;
        if (game != null) {
            o.put("game_id", game.get("id").asText());
            o.put("game_name", game.get("name").asText());
            o.put("game_url", store.playUrl(game.get("id").asText()));
            o.put("gameLogoUrl", store.abs(game.get("logo").asText()));
            o.put("gameTheme", game.get("theme").asText());
            for (JsonNode gift : store.list("gifts")) {
                if (!o.has("giftId") && gift.get("game").equals(game.get("id"))) {
                    o.put("giftId", gift.get("id").asText());
                }
            }
        }
        o.put("click", n.get("click").asInt());
        o.put("newType", n.get("type").asInt());
        return o;
    }
}
