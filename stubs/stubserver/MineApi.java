// Stand-in for the app's API server, run on this machine: what the user centre asks for: the daily
// sign-in and its points, tasks, the points log, the points mall login and the prize wheel: its
// settings, draws, share bonus and prize claims (/usercenter/signin, /task, /integral,
// /user/duiba_autologin, /turntable/*).
package stubserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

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
        store.integral(a, integral, "每日签到");
        a.bonus += integral;
        store.award(a, "signin", null);
        ObjectNode data = Store.JSON.createObjectNode();
        data.put("integral", String.valueOf(integral));
        return Req.ok("签到成功", data);
    }

    /** The tasks in their groups (type1..type4), each done or not for this user today; hidden ones are left out. */
    ObjectNode tasks(Req r) {
        ObjectNode groups = Store.JSON.createObjectNode();
        for (int i = 1; i <= 4; i++) {
            groups.putArray("type" + i);
        }
        for (JsonNode t : store.list("tasks")) {
            if (t.path("hidden").asBoolean()) {
                continue;
            }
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
        int[] left = drawsLeft(a, t);
        o.put("drawIntegralOk", t.get("draw_integral").asText());
        o.put("free_num", left[0]);
        o.put("integral", a == null ? "0" : String.valueOf(a.integral));
        o.put("remainTimes", left[1]);
        o.put("share_url", store.abs(t.get("share_url").asText()));
        JsonNode game = store.find("games", t.get("game").asText());
        o.put("gameId", game.get("id").asInt());
        o.putObject("game")
                .put("gamePlayerUrl", store.playUrl(game.get("id").asText()))
                .put("game_logo", store.abs(game.get("logo").asText()))
                .put("game_name", game.get("name").asText())
                .put("short_description", game.get("short").asText());
        o.set("log", t.get("log").deepCopy());
        return Req.ok("", o);
    }

    /** Free draws and all draws left today: the seed's per day, one more of each after a share today. */
    private int[] drawsLeft(Store.Account a, JsonNode t) {
        int used = a != null && Store.today().equals(a.drawDay) ? a.drawsToday : 0;
        int shared = a != null && Store.today().equals(a.shareDay) ? 1 : 0;
        return new int[]{Math.max(0, t.get("free_per_day").asInt() + shared - used),
                Math.max(0, t.get("draws_per_day").asInt() + shared - used)};
    }

    /**
     * One draw: free while free draws are left, else for draw_integral (type "5" when the user has
     * too little). The prize is picked by the awards' weights; integral and vouchers are given at
     * once, prizes of types 1-3 wait for the winner's details (/turntable/userinfo). Wins go to the
     * winners log.
     */
    ObjectNode luck(Req r) {
        JsonNode t = store.seed.get("turntable");
        if (!t.get("open").asBoolean()) {
            return Req.fail(-2, "活动已结束！");
        }
        Store.Account a = r.user;
        int[] left = drawsLeft(a, t);
        if (left[1] <= 0) {
            return Req.fail(0, "今天的抽奖次数已用完，明天再来吧");
        }
        int cost = left[0] > 0 ? 0 : t.get("draw_integral").asInt();
        ArrayNode awards = (ArrayNode) t.get("awards");
        ObjectNode o = Store.JSON.createObjectNode();
        o.put("drawIntegral", t.get("draw_integral").asInt());
        if (a.integral < cost) {
            int miss = 0;
            while (!awards.get(miss).path("miss").asBoolean()) {
                miss++;
            }
            o.put("award_index", miss).put("type", "5").put("title", "积分不足")
                    .put("content", "每次抽奖需要" + cost + "积分，做任务可以赚取积分").put("integral", String.valueOf(a.integral));
            return Req.ok("积分不足", o);
        }
        if (!Store.today().equals(a.drawDay)) {
            a.drawDay = Store.today();
            a.drawsToday = 0;
        }
        a.drawsToday++;
        store.integral(a, -cost, "每日抽奖");
        int total = 0;
        for (JsonNode award : awards) {
            total += award.get("weight").asInt();
        }
        int pick = store.random.nextInt(total), index = 0;
        while (pick >= awards.get(index).get("weight").asInt()) {
            pick -= awards.get(index++).get("weight").asInt();
        }
        JsonNode award = awards.get(index);
        String name = award.get("name").asText();
        o.put("award_index", index).put("type", award.get("type").asText()).put("title", name);
        if (award.has("integral")) {
            store.integral(a, award.get("integral").asInt(), "抽奖获得" + name);
            o.put("title", "恭喜获得" + name);
        }
        if (award.has("voucher")) {
            store.voucher(a, name, award.get("voucher").asInt(), 30);
        }
        if (award.has("content")) {
            o.put("content", award.get("content").asText()).put("url", store.abs("welfare"));
        }
        if (award.get("type").asText().matches("[123]")) {
            int id = store.nextId("user_awards");
            ObjectNode won = store.list("user_awards").addObject().put("id", id).put("user", a.userId).put("type", award.get("type").asText()).put("name", name).put("time", Store.now());
            o.put("user_award_id", won.get("id").asText());
        }
        if (!award.path("miss").asBoolean()) {
            ArrayNode log = (ArrayNode) t.get("log");
            log.insert(0, Store.JSON.createObjectNode().put("award_name", name).put("user_name", store.nickname(a)));
            while (log.size() > 20) {
                log.remove(log.size() - 1);
            }
        }
        o.put("integral", String.valueOf(a.integral));
        return Req.ok("", o);
    }

    /** The first share of the wheel each day gives one more draw. */
    ObjectNode share(Req r) {
        if (Store.today().equals(r.user.shareDay)) {
            return Req.fail(0, "今天已经分享过了");
        }
        r.user.shareDay = Store.today();
        return Req.ok("分享成功，获得一次抽奖机会", null);
    }

    /** The winner's details for a prize that is sent: phone and name, a QQ for type 2, an address for type 3. */
    ObjectNode claimAward(Req r) {
        ObjectNode won = store.find("user_awards", r.get("awardid"));
        if (won == null || won.get("user").asInt() != r.user.userId) {
            return Req.fail(-1, "中奖记录不存在");
        }
        if (won.has("phone")) {
            return Req.fail(0, "领奖信息已提交，请耐心等待发放");
        }
        String type = won.get("type").asText();
        if (type.equals("2") ? r.get("qq").isEmpty()
                : r.get("phone").isEmpty() || r.get("full_name").isEmpty() || (type.equals("3") && r.get("address").isEmpty())) {
            return Req.fail(0, "请填写完整的领奖信息");
        }
        for (String key : new String[]{"full_name", "phone", "address", "qq"}) {
            won.put(key, r.get(key));
        }
        return Req.ok("提交成功，奖品将尽快发放", null);
    }

    /** The user's integral changes, the latest first. */
    ObjectNode integralLog(Req r) {
        List<JsonNode> out = new ArrayList<>();
        for (Map<String, String> entry : r.user.integralLog) {
            out.add(0, Store.JSON.valueToTree(entry));
        }
        return Req.ok("", r.page(out));
    }
}
