// Stand-in for the app's API server, run on this machine: what the app asks for as it starts (ads,
// red dots, version check, statistics, about info).
package stubserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.LinkedHashMap;
import java.util.Map;

class AppApi {

    final Store store;

    AppApi(Store store) {
        this.store = store;
    }

    ObjectNode ads(Req r) {
        ArrayNode list = Store.JSON.createArrayNode();
        for (JsonNode ad : store.seed.get("ads")) {
            ObjectNode copy = ad.deepCopy();
            copy.put("img", store.abs(ad.get("img").asText()));
            list.add(copy);
        }
        return Req.ok("", list);
    }

    ObjectNode menuRemind(Req r) {
        return Req.ok("", remind(r, r.user != null ? r.user.remind : store.defaultRemind()));
    }

    /** Clears one red dot: gameCate, gift or mall. A guest's clicks are not kept. */
    ObjectNode clickRemind(Req r) {
        Map<String, String> keys = new LinkedHashMap<>();
        keys.put("gameCate", "game");
        keys.put("gift", "gift");
        keys.put("mall", "myMall");
        String key = keys.get(r.get("type"));
        if (key == null) {
            return Req.fail(-1, "参数错误");
        }
        Map<String, Integer> flags = r.user != null ? r.user.remind : store.defaultRemind();
        flags.put(key, 0);
        return Req.ok("", remind(r, flags));
    }

    private ObjectNode remind(Req r, Map<String, Integer> flags) {
        ObjectNode o = Store.JSON.createObjectNode();
        o.put("game", flags.get("game"));
        o.put("gift", flags.get("gift"));
        o.put("community", flags.get("community"));
        boolean in = r.user != null;
        o.put("myMall", in ? flags.get("myMall") : 0);
        o.put("myCashCoupon", in ? flags.get("myCashCoupon") : 0);
        o.put("myDraw", in ? flags.get("myDraw") : 0);
        o.put("myVersion", in && r.user.newVersion ? 1 : 0);
        o.put("myMessage", in && store.unread(r.user) ? 1 : 0);
        int mine = 0;
        for (String my : new String[]{"myMall", "myCashCoupon", "myDraw", "myVersion", "myMessage"}) {
            mine |= o.get(my).asInt();
        }
        o.put("mine", mine);
        return o;
    }

    /**
     * The latest version when it sorts after the one sent (a plain string compare, as the app does),
     * with the address of its package on this server.
     */
    ObjectNode version(Req r) {
        JsonNode latest = store.seed.get("versions").get(r.get("system"));
        if (latest == null) {
            return Req.fail(0, "暂不支持该系统");
        }
        boolean newer = latest.get("version").asText().compareTo(r.get("version")) > 0;
        if (r.user != null) {
            r.user.newVersion = newer;
        }
        if (!newer) {
            return Req.ok("当前已是最新版本", null);
        }
        ObjectNode answer = latest.deepCopy();
        answer.put("download_url", store.abs(latest.get("download_url").asText()));
        return Req.ok("发现新版本", answer);
    }

    ObjectNode statistics(Req r) {
        if (r.get("type").isEmpty()) {
            return Req.fail(-1, "参数错误");
        }
        Map<String, String> event = new LinkedHashMap<>();
        event.put("type", r.get("type"));
        event.put("operate", r.get("operate"));
        event.put("system", r.get("system"));
        event.put("user_id", r.user == null ? "" : String.valueOf(r.user.userId));
        event.put("time", String.valueOf(System.currentTimeMillis() / 1000));
        store.events.add(event);
        return Req.ok("", null);
    }

    ObjectNode about(Req r) {
        ObjectNode about = store.seed.get("about").deepCopy();
        about.put("wx_qrcode", store.abs(about.get("wx_qrcode").asText()));
        about.put("official_site", store.abs(about.get("official_site").asText()));
        ObjectNode share = (ObjectNode) about.get("share_app");
        share.put("image", store.abs(share.get("image").asText()));
        share.put("link", store.abs(share.get("link").asText()));
        return Req.ok("", about);
    }
}
