// Stand-in for the app's API server, run on this machine: what the user centre asks for: the daily
// sign-in and its points, tasks, the points mall login and the prize wheel's settings
// (/usercenter/signin, /task, /user/duiba_autologin, /turntable/config, /turntable/index_img).
package stubserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

class MineApi {

    final Store store;

    MineApi(Store store) {
        this.store = store;
    }

    /**
     * Once a day. The points grow with the days signed in a row (seed signin_integral) and add to
     * the user's integral and experience.
     */
    ObjectNode signIn(Req r) {
        Store.Account a = r.user;
        if (Store.today().equals(a.signDay)) {
            return Req.fail(-1, "今天已经签到过了");
        }
        a.signContinued = store.signedSince(a, Store.yesterday()) ? a.signContinued + 1 : 1;
        a.signDay = Store.today();
        JsonNode points = store.seed.get("signin_integral");
        int integral = points.get(Math.min(a.signContinued, points.size()) - 1).asInt();
        a.integral += integral;
        a.bonus += integral;
        store.award(a, "signin", null);
        ObjectNode data = Store.JSON.createObjectNode();
        data.put("integral", String.valueOf(integral));
        return Req.ok("签到成功", data);
    }

    /** The tasks in their groups (type1..type4), each done or not for this user today. */
    ObjectNode tasks(Req r) {
        ObjectNode groups = Store.JSON.createObjectNode();
        for (int i = 1; i <= 4; i++) {
            groups.putArray("type" + i);
        }
        for (JsonNode t : store.list("tasks")) {
            ObjectNode o = groups.withArray("type" + t.get("group").asInt()).addObject();
            o.put("id", t.get("id").asText());
            o.put("name", t.get("name").asText());
            o.put("integral", t.get("integral").asText());
            o.put("is_complete", store.taskDone(r.user, t) ? 1 : 0);
            o.put("type", t.get("group").asText());
            if (t.has("games")) {
                ArrayNode games = o.putArray("game_list");
                for (JsonNode id : t.get("games")) {
                    JsonNode g = store.find("games", id.asText());
                    games.addObject().put("image", store.abs(g.get("logo").asText()))
                            .put("name", g.get("name").asText()).put("url", store.playUrl(id.asText()));
                }
            }
        }
        ObjectNode data = Store.JSON.createObjectNode();
        data.set("list", groups);
        return Req.ok("", data);
    }

    /** The points mall's page, logged in as this user with their integral. */
    ObjectNode duiba(Req r) {
        ObjectNode data = Store.JSON.createObjectNode();
        data.put("autologin_url", store.abs(store.seed.get("duiba_url").asText())
                + "?uid=" + r.user.userId + "&credits=" + r.user.integral);
        return Req.ok("", data);
    }

    /** The wheel's button on the home screen; no data while the wheel is closed. */
    ObjectNode turntableImage(Req r) {
        JsonNode t = store.seed.get("turntable");
        if (!t.get("open").asBoolean()) {
            return Req.ok("", null);
        }
        ObjectNode o = Store.JSON.createObjectNode();
        o.put("type", t.get("type").asText());
        o.put("ballImg", store.abs(t.get("ballImg").asText()));
        return Req.ok("", o);
    }

    /** The wheel's page: its look, rules, this user's free draws left today and the winners. */
    ObjectNode turntable(Req r) {
        JsonNode t = store.seed.get("turntable");
        if (!t.get("open").asBoolean()) {
            return Req.fail(-2, "活动已结束！");
        }
        Store.Account a = r.user;
        ObjectNode o = Store.JSON.createObjectNode();
        o.put("type", t.get("type").asText());
        o.put("draw_url", store.abs(t.get("draw_url").asText()));
        for (String image : new String[]{"ballImg", "award_img", "awardLogBgImg", "pageBgImg",
                "turntableBorderImg", "turntableStartImg"}) {
            o.put(image, store.abs(t.get(image).asText()));
        }
        for (String text : new String[]{"cjjh_color", "cjjh_bg_color", "gz_color", "gz_bg_color", "zjmd_color", "content"}) {
            o.put(text, t.get(text).asText());
        }
        int used = a != null && Store.today().equals(a.drawDay) ? a.drawsToday : 0;
        int free = Math.max(0, t.get("free_per_day").asInt() - used);
        o.put("drawIntegralOk", t.get("draw_integral").asText());
        o.put("free_num", free);
        o.put("integral", a == null ? "0" : String.valueOf(a.integral));
        o.put("remainTimes", free);
        o.put("share_url", store.abs(t.get("share_url").asText()));
        JsonNode game = store.find("games", t.get("game").asText());
        o.put("gameId", game.get("id").asInt());
        o.putArray("game").addObject()
                .put("gamePlayerUrl", store.playUrl(game.get("id").asText()))
                .put("game_logo", store.abs(game.get("logo").asText()))
                .put("game_name", game.get("name").asText())
                .put("short_description", game.get("short").asText());
        o.set("log", t.get("log").deepCopy());
        return Req.ok("", o);
    }
}
