// Stand-in for the platform app's shop and "Me" servers (com.obvora.platform shopPage, bagPage,
// MissionActivity, MyGameActivity, user.exchange), on the seed data of platform.json ("shop"): the
// points mall (its address and pages, in place of the Duiba mall), goods with stock, exchange hours
// and an end time, exchanges for the accounts' gold (萝卜籽), the egg lottery, each account's gold log,
// the mission rewards, gift bags whose keys run out, exchange records and played games. Each answer
// is computed from this state and the request; WeChat login is not available here, so red packets
// are refused. Replies are the platform's: {"code": 0, "msg": "...", "data": ...}.
package stubserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

class PlatformShopApi {

    private static final long HOUR = 3600000L;

    private final Store store;
    private final PlatformApi platform;
    private final JsonNode shop;
    private final List<ObjectNode> goods = new ArrayList<>();
    private final List<ObjectNode> bags = new ArrayList<>();
    /** bag id -> the keys not yet given out */
    private final Map<String, LinkedList<String>> keys = new HashMap<>();
    /** userId -> the user's bags, with their keys, newest first */
    private final Map<String, List<ObjectNode>> myBags = new HashMap<>();
    /** userId -> gold log, newest first */
    private final Map<String, List<ObjectNode>> goldLogs = new HashMap<>();
    /** userId -> exchange records, newest first */
    private final Map<String, List<ObjectNode>> records = new HashMap<>();
    private int nextRecordId = 1;

    PlatformShopApi(Store store, PlatformApi platform) {
        this.store = store;
        this.platform = platform;
        this.shop = platform.seed.get("shop");
        long start = System.currentTimeMillis();
        for (JsonNode g : shop.get("goods")) {
            ObjectNode good = g.deepCopy();
            good.put("endTime", start + g.get("hoursLeft").asLong() * HOUR);
            good.remove("hoursLeft");
            goods.add(good);
        }
        for (JsonNode b : shop.get("bags")) {
            ObjectNode bag = b.deepCopy();
            String id = bag.get("id").asText();
            LinkedList<String> pool = new LinkedList<>();
            for (int i = 0; i < b.get("total").asInt(); i++) {
                pool.add(store.randomText("ABCDEFGHJKLMNPQRSTUVWXYZ23456789", 12));
            }
            keys.put(id, pool);
            bag.put("leftNum", pool.size());
            bag.put("receivedNum", 0);
            bag.put("packKey", "");
            bag.put("packNum", String.valueOf(pool.size()));
            bag.put("startDate", start - 24 * HOUR);
            bag.put("endDate", start + bag.remove("daysLeft").asLong() * 24 * HOUR);
            bags.add(bag);
        }
        for (JsonNode log : shop.get("goldLogs")) {
            logs(goldLogs, log.get("userId").asText()).add(0, log.deepCopy());
        }
    }

    /** GET userId, token: the address of the mall, for this account or for a guest. */
    ObjectNode mallUrl(Req r) {
        PlatformApi.Account a = platform.byToken(r);
        String uid = a == null ? "not_login" : a.userId + "&sign=" + a.token;
        ObjectNode data = Store.JSON.createObjectNode();
        data.put("url", store.abs("lbcsp/duiba/mall?uid=" + uid));
        return PlatformApi.ok("", data);
    }

    /** The pages: the mall, a mall item (opened in a new window), a gift bag's details. */
    String page(String path, Req r) {
        StringBuilder body = new StringBuilder();
        if (path.equals("/lbcsp/duiba/mall")) {
            PlatformApi.Account a = platform.byToken(r.get("uid"), r.get("sign"));
            if (a == null) {
                body.append("<p><a href=\"").append(store.abs("client/dblogin")).append("\">登录后兑换</a></p>");
            } else {
                body.append("<p>").append(WebPages.escape(a.nickName)).append("的萝卜籽：").append(a.gold).append("</p>");
            }
            for (ObjectNode g : goods) {
                body.append("<p><a href=\"").append(store.abs("lbcsp/duiba/item?id=" + g.get("id").asText()))
                        .append("&dbnewopen\">").append(WebPages.escape(g.get("name").asText())).append("</a></p>");
            }
            return WebPages.html("兑生活", body);
        } else if (path.equals("/lbcsp/duiba/item")) {
            ObjectNode g = find(goods, r.get("id"));
            return g == null ? null : WebPages.html(g.get("name").asText(), body.append("<p>").append(g.get("price").asInt())
                    .append("萝卜籽，剩余").append(g.get("leftNum").asInt()).append("份</p><p>")
                    .append(WebPages.escape(g.get("rule").asText())).append("</p>"));
        } else if (path.equals("/lbcsp/giftbag/page")) {
            ObjectNode b = find(bags, r.get("id"));
            return b == null ? null : WebPages.html(b.get("name").asText(), body.append("<p>")
                    .append(WebPages.escape(b.get("content").asText())).append("</p><p>").append(WebPages.escape(b.get("rule").asText()))
                    .append("</p>"));
        }
        return null;
    }

    /** GET userId, token: the goods, with the server time for their countdowns. */
    ObjectNode goods(Req r) {
        ObjectNode answer = PlatformApi.ok("", linked(goods));
        answer.put("serverTime", System.currentTimeMillis());
        return answer;
    }

    /** GET userId, token, goodsId, goodsType, mobile: one good for its price; data is the goods as they are now. */
    ObjectNode exchange(Req r) {
        PlatformApi.Account a = platform.byToken(r);
        if (a == null) {
            return PlatformApi.fail(6, "请先登录");
        }
        ObjectNode g = find(goods, r.get("goodsId"));
        if (g == null || g.get("status").asInt() == 1) {
            return PlatformApi.fail(1, "该商品已下架");
        }
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        if (System.currentTimeMillis() > g.get("endTime").asLong() || hour < g.get("startHour").asInt()
                || hour > g.get("endHour").asInt()) {
            return PlatformApi.fail(2, "不在兑换时间内");
        }
        if ("RED_PACKETS".equals(g.get("type").asText())) {
            return PlatformApi.fail(3, "请使用微信登录兑换红包");
        }
        if (a.mobile == null) {
            return PlatformApi.fail(4, "请先绑定手机号");
        }
        if (g.get("leftNum").asInt() <= 0) {
            return PlatformApi.fail(5, "该商品已兑完");
        }
        int price = g.get("price").asInt();
        if (a.gold < price) {
            return PlatformApi.fail(7, "萝卜籽不足");
        }
        g.put("leftNum", g.get("leftNum").asInt() - 1);
        spend(a, g.get("name").asText(), price);
        ObjectNode answer = PlatformApi.ok("兑换成功", linked(goods));
        answer.put("serverTime", System.currentTimeMillis());
        return answer;
    }

    /** GET: the banners over the goods. */
    ObjectNode goodsBanners(Req r) {
        return PlatformApi.banners(store, shop.get("banners"));
    }

    /** GET modelName: a part's settings (the egg lottery's). */
    ObjectNode config(Req r) {
        JsonNode config = shop.path("config").get(r.get("modelName"));
        return config == null ? PlatformApi.fail(1, "没有该配置") : PlatformApi.ok("", config);
    }

    /** GET userId, token: one smash for goldCost; the prize is drawn by the prizes' weights. */
    ObjectNode smash(Req r) {
        PlatformApi.Account a = platform.byToken(r);
        if (a == null) {
            return PlatformApi.fail(6, "请先登录");
        }
        JsonNode egg = shop.get("config").get("egg");
        if (!egg.get("active").asBoolean()) {
            return PlatformApi.fail(1, "活动未开启");
        }
        int cost = egg.get("goldCost").asInt();
        if (a.gold < cost) {
            return PlatformApi.fail(7, "萝卜籽不足");
        }
        a.gold -= cost;
        log(a, "砸金蛋", -cost);
        int total = 0;
        for (JsonNode p : shop.get("prizes")) {
            total += p.get("weight").asInt();
        }
        int draw = store.random.nextInt(total);
        JsonNode prize = null;
        for (JsonNode p : shop.get("prizes")) {
            prize = p;
            if ((draw -= p.get("weight").asInt()) < 0) {
                break;
            }
        }
        ObjectNode data = Store.JSON.createObjectNode();
        data.put("type", prize.get("type").asInt());
        data.put("amount", prize.get("amount").asInt());
        if (prize.get("type").asInt() == 1) {
            a.gold += prize.get("amount").asInt();
            log(a, "砸金蛋中奖", prize.get("amount").asInt());
        }
        data.put("gold", a.gold);
        return PlatformApi.ok("", data);
    }

    /** GET userId: the balance and the log, newest first. */
    ObjectNode goldLog(Req r) {
        PlatformApi.Account a = platform.byId(r.get("userId"));
        if (a == null) {
            return PlatformApi.fail(1, "用户不存在");
        }
        ObjectNode data = Store.JSON.createObjectNode();
        data.put("gold", a.gold);
        data.set("logs", Store.JSON.valueToTree(logs(goldLogs, a.userId)));
        return PlatformApi.ok("", data);
    }

    /** GET: the mission rewards and daily limits. */
    ObjectNode missions(Req r) {
        return PlatformApi.ok("", shop.get("missions"));
    }

    /** GET page, pageSize: the bags on sale, with what is left of each. */
    ObjectNode bags(Req r) {
        return PlatformApi.ok("", linked(page(bags, r)));
    }

    /** GET userId, token, page, pageSize: the account's bags with their keys. */
    ObjectNode myBags(Req r) {
        PlatformApi.Account a = platform.byToken(r);
        return a == null ? PlatformApi.fail(6, "请先登录") : PlatformApi.ok("", linked(page(logs(myBags, a.userId), r)));
    }

    /** GET userId, token, bagId: one key of the bag for its cost, once per account. */
    ObjectNode exchangeBag(Req r) {
        PlatformApi.Account a = platform.byToken(r);
        if (a == null) {
            return PlatformApi.fail(6, "请先登录");
        }
        ObjectNode bag = find(bags, r.get("bagId"));
        if (bag == null) {
            return PlatformApi.fail(1, "礼包不存在");
        }
        if (find(logs(myBags, a.userId), bag.get("id").asText()) != null) {
            return PlatformApi.fail(2, "您已领取过该礼包");
        }
        LinkedList<String> pool = keys.get(bag.get("id").asText());
        if (pool.isEmpty()) {
            return PlatformApi.fail(5, "礼包已被领完");
        }
        int cost = bag.get("cost").asInt();
        if (a.gold < cost) {
            return PlatformApi.fail(7, "萝卜籽不足");
        }
        spend(a, bag.get("name").asText(), cost);
        String key = pool.removeFirst();
        bag.put("leftNum", pool.size());
        bag.put("receivedNum", bag.get("total").asInt() - pool.size());
        ObjectNode mine = bag.deepCopy();
        mine.put("packKey", key);
        logs(myBags, a.userId).add(0, mine);
        ObjectNode data = Store.JSON.createObjectNode();
        data.put("packKey", key);
        return PlatformApi.ok("兑换成功", data);
    }

    /** GET userId, token: the account's exchange records, newest first. */
    ObjectNode records(Req r) {
        PlatformApi.Account a = platform.byToken(r);
        return a == null ? PlatformApi.fail(6, "请先登录") : PlatformApi.ok("", logs(records, a.userId));
    }

    /** GET userId, page, pageSize: the games the account has played. */
    ObjectNode played(Req r) {
        List<ObjectNode> games = new ArrayList<>();
        for (JsonNode g : shop.get("played")) {
            if (g.get("userId").asText().equals(r.get("userId"))) {
                games.add(g.deepCopy());
            }
        }
        return PlatformApi.ok("", page(games, r));
    }

    /** Gold for an exchange: the log and the record. */
    private void spend(PlatformApi.Account a, String name, int price) {
        a.gold -= price;
        log(a, "兑换" + name, -price);
        ObjectNode record = Store.JSON.createObjectNode();
        record.put("id", String.valueOf(nextRecordId++));
        record.put("goodsName", name);
        record.put("price", price);
        record.put("time", System.currentTimeMillis());
        logs(records, a.userId).add(0, record);
    }

    private void log(PlatformApi.Account a, String content, int gold) {
        ObjectNode log = Store.JSON.createObjectNode();
        log.put("content", content);
        log.put("gold", gold);
        log.put("time", System.currentTimeMillis());
        logs(goldLogs, a.userId).add(0, log);
    }

    private static List<ObjectNode> logs(Map<String, List<ObjectNode>> map, String userId) {
        return map.computeIfAbsent(userId, k -> new ArrayList<>());
    }

    /** Copies with the addresses of this server: a good's icon, a bag's page. */
    private ArrayNode linked(List<ObjectNode> items) {
        ArrayNode copies = Store.JSON.createArrayNode();
        for (ObjectNode item : items) {
            ObjectNode copy = copies.addObject().setAll(item);
            if (item.has("iconUrl")) {
                copy.put("iconUrl", store.abs(item.get("iconUrl").asText()));
            } else {
                copy.put("dUrl", store.abs("lbcsp/giftbag/page?id=" + item.get("id").asText()));
            }
        }
        return copies;
    }

    private static List<ObjectNode> page(List<ObjectNode> items, Req r) {
        return Req.slice(items, r.getInt("page", 1), r.getInt("pageSize", 20));
    }

    private static ObjectNode find(List<ObjectNode> items, String id) {
        for (ObjectNode item : items) {
            if (item.get("id").asText().equals(id)) {
                return item;
            }
        }
        return null;
    }
}
