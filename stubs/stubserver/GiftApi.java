// Stand-in for the app's API server, run on this machine: game gifts and their codes (/gift*,
// /usercenter/gift). Each claim takes one from the gift's count and makes a new code; a user who
// claims again gets the code they already have.
package stubserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

class GiftApi {

    /** statusText values, as the gift screens show them. */
    static final int NOT_STARTED = 0, OPEN = 1, CLAIMED = 2, NONE_LEFT = 3, ENDED = 4;

    final Store store;

    GiftApi(Store store) {
        this.store = store;
    }

    /** Gifts still open: the most claimed ("hot") and the latest to start ("new"). */
    ObjectNode recommend(Req r) {
        List<JsonNode> hot = new ArrayList<>();
        List<JsonNode> latest = new ArrayList<>();
        for (JsonNode g : store.list("gifts")) {
            int status = status(g, r.user);
            if (status != ENDED) {
                latest.add(g);
            }
            if (status != ENDED && status != NOT_STARTED) {
                hot.add(g);
            }
        }
        hot.sort(Comparator.comparingInt((JsonNode g) -> g.get("left").asInt() - g.get("num").asInt()));
        latest.sort(Comparator.comparing((JsonNode g) -> g.get("start").asText()).reversed());
        ObjectNode data = Store.JSON.createObjectNode();
        data.putObject("hot").putArray("list").addAll(items(hot.subList(0, Math.min(3, hot.size())), r));
        data.putObject("new").putArray("list").addAll(items(latest.subList(0, Math.min(3, latest.size())), r));
        return Req.ok("", data);
    }

    /** Paged, the latest first; keyword searches gift and game names. */
    ObjectNode list(Req r) {
        String keyword = r.get("keyword").toLowerCase();
        List<JsonNode> gifts = new ArrayList<>();
        for (JsonNode g : store.list("gifts")) {
            String names = g.get("name").asText() + " " + store.find("games", g.get("game").asText()).get("name").asText();
            if (names.toLowerCase().contains(keyword)
                    && (r.get("gameid").isEmpty() || g.get("game").asText().equals(r.get("gameid")))) {
                gifts.add(g);
            }
        }
        gifts.sort(Comparator.comparing((JsonNode g) -> g.get("start").asText()).reversed());
        return Req.ok("", r.page(items(gifts, r)));
    }

    /** The gift, with the other gifts of its game. */
    ObjectNode detail(Req r) {
        ObjectNode gift = store.find("gifts", r.get("giftid"));
        if (gift == null) {
            return Req.fail(-1, "礼包不存在");
        }
        ObjectNode o = item(gift, r);
        o.remove("gift_key");
        List<JsonNode> related = new ArrayList<>();
        for (JsonNode g : store.list("gifts")) {
            if (g != gift && g.get("game").equals(gift.get("game"))) {
                related.add(g);
            }
        }
        o.putArray("relatedGifts").addAll(items(related, r));
        return Req.ok("", o);
    }

    /** Status 1 with a new code, 2 with the code this user already has, 0 when none can be had. */
    ObjectNode claim(Req r) {
        ObjectNode gift = store.find("gifts", r.get("giftid"));
        if (gift == null) {
            return Req.fail(-1, "礼包不存在");
        }
        switch (status(gift, r.user)) {
            case NOT_STARTED:
                return Req.fail(0, "礼包尚未开始领取");
            case ENDED:
                return Req.fail(0, "礼包已过期");
            case NONE_LEFT:
                return Req.fail(0, "礼包已领完");
            case CLAIMED:
                return Req.ok("您已领取过该礼包", code(gift, r.user)).put("status", CLAIMED);
            default:
                String code = gift.get("prefix").asText() + store.randomText("ABCDEFGHJKLMNPQRSTUVWXYZ23456789", 8);
                gift.put("left", gift.get("left").asInt() - 1);
                store.claims.add(new String[]{gift.get("id").asText(), String.valueOf(r.user.userId), code});
                return Req.ok("领取成功", code);
        }
    }

    /** The user's gifts, the latest claim first. */
    ObjectNode mine(Req r) {
        List<JsonNode> mine = new ArrayList<>();
        for (String[] claim : store.claims) {
            if (claim[1].equals(String.valueOf(r.user.userId))) {
                ObjectNode o = Store.JSON.createObjectNode();
                o.put("gift_id", claim[0]);
                o.put("gift_key", claim[2]);
                o.set("gift", item(store.find("gifts", claim[0]), r));
                mine.add(0, o);
            }
        }
        return Req.ok("", r.page(mine));
    }

    int status(JsonNode gift, Store.Account user) {
        String now = Store.now();
        if (gift.get("start").asText().compareTo(now) > 0) {
            return NOT_STARTED;
        } else if (!gift.get("long").asBoolean() && gift.get("end").asText().compareTo(now) < 0) {
            return ENDED;
        } else if (code(gift, user) != null) {
            return CLAIMED;
        }
        return gift.get("left").asInt() > 0 ? OPEN : NONE_LEFT;
    }

    private String code(JsonNode gift, Store.Account user) {
        for (String[] claim : store.claims) {
            if (user != null && claim[0].equals(gift.get("id").asText()) && claim[1].equals(String.valueOf(user.userId))) {
                return claim[2];
            }
        }
        return null;
    }

    /** The gift as the app's GiftItem reads it; gift_key only once this user has claimed it. */
    private ObjectNode item(JsonNode g, Req r) {
        ObjectNode o = Store.JSON.createObjectNode();
        boolean always = g.get("long").asBoolean();
        o.put("gift_id", g.get("id").asText());
        o.put("gift_game_id", g.get("game").asText());
        o.put("gift_photo", store.abs(store.find("games", g.get("game").asText()).get("logo").asText()));
        o.put("gift_name", g.get("name").asText());
        o.put("gift_left_num", g.get("left").asText());
        o.put("gift_num", g.get("num").asText());
        o.put("gift_islong_lasttime", always ? "1" : "0");
        o.put("gift_get_starttime", g.get("start").asText());
        o.put("gift_get_lasttime", g.get("end").asText());
        o.put("statusText", status(g, r.user));
        o.put("validDateText", always ? "永久有效"
                : g.get("start").asText().substring(0, 10) + " 至 " + g.get("end").asText().substring(0, 10));
        o.put("gift_content", g.get("content").asText());
        String code = code(g, r.user);
        if (code != null) {
            o.put("gift_key", code);
        }
        return o;
    }

    private List<JsonNode> items(List<JsonNode> gifts, Req r) {
        List<JsonNode> out = new ArrayList<>();
        for (JsonNode g : gifts) {
            out.add(item(g, r));
        }
        return out;
    }
}
