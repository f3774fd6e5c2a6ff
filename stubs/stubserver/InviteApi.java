// Stand-in for the app's API server, run on this machine: invited friends, shares and the
// promoter mode in which each friend invited earns money (/invite/*, /cpl/*). Money asked for
// stays "applied for": no one here pays it out.
package stubserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

class InviteApi {

    final Store store;

    InviteApi(Store store) {
        this.store = store;
    }

    /** The users who registered with this user's invite code, the latest first. */
    ObjectNode invited(Req r) {
        List<JsonNode> out = new ArrayList<>();
        for (Store.Account a : store.accounts) {
            if (a.invitedBy == r.user.userId) {
                out.add(0, Store.JSON.createObjectNode().put("user_id", String.valueOf(a.userId))
                        .put("nickname", store.nickname(a)).put("avatar", store.abs(a.avatar))
                        .put("add_time", a.registerTime));
            }
        }
        out.sort(Comparator.comparing((JsonNode n) -> n.get("add_time").asText()).reversed());
        return Req.ok("", r.page(out));
    }

    /** A share (type 0 the app, 1 a game, 2 news) completes the share tasks of a user logged in. */
    ObjectNode share(Req r) {
        return r.user == null ? Req.ok("", null) : Req.award(Req.ok("分享成功", null), store.award(r.user, "share", null));
    }

    /** Promoter mode, for users with a mobile who registered cpl.min_days ago or more. */
    ObjectNode start(Req r) {
        Store.Account a = r.user;
        int days = store.seed.get("cpl").get("min_days").asInt();
        String since = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - days * 86400000L));
        if (a.cplPromote == 1) {
            return Req.fail(-11, "您已开启赚钱模式");
        } else if (a.mobile == null || a.mobile.isEmpty()) {
            return Req.fail(-12, "请先绑定手机号");
        } else if (a.registerTime != null && a.registerTime.compareTo(since) > 0) {
            return Req.fail(-13, "您还未注册满" + days + "天,请耐心等待");
        }
        a.cplPromote = 1;
        a.cplCalamtTime = Store.now();
        return Req.ok("开启成功", null);
    }

    /** Asks for part of the money earned; calamt_time must be that of the amounts the user saw. */
    ObjectNode apply(Req r) {
        Store.Account a = r.user;
        int amount = r.getInt("amount", 0);
        if (a.cplPromote != 1) {
            return Req.fail(-11, "您还未开启赚钱模式");
        } else if (!r.get("calamt_time").equals(a.cplCalamtTime)) {
            return Req.fail(-15, "收益已更新，请刷新后再试");
        } else if (amount <= 0 || amount > a.cplWait) {
            return Req.fail(-12, "可提取的收益不足");
        }
        a.cplWait -= amount;
        a.cplApply += amount;
        a.cplCalamtTime = Store.now();
        return Req.ok("申请已提交", null);
    }
}
