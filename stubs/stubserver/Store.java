// Stand-in for the app's API server, run on this machine: the in-memory state it keeps (accounts
// with their integral logs and read messages, login tokens, verification codes, red dots, uploads,
// and the seed's games, gifts, news, posts, tasks, messages, orders and vouchers, changed in
// place), seeded from seed.json.
package stubserver;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;
import java.io.InputStream;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

class Store {

    /** One user account; seed.json's "accounts" use these field names. */
    public static class Account {
        public int userId;
        public String userName;
        public String password;
        public String mobile;
        public String nickname;
        public String avatar;
        public String sex = "0";
        public String qq;
        public String address;
        public String userSign;
        public int integral;
        public int coin;
        public int bonus;
        public String inviteCode;
        public int inviteNumber;
        public int invitedBy;
        public String registerTime;
        public String thirdOrigin = "0";
        public String thirdKey;
        public String token;
        public boolean newVersion;
        public Map<String, Integer> remind;
        /** Game ids, the latest played first. */
        public List<Integer> played = new ArrayList<>();
        public String signDay;
        public int signContinued;
        public String drawDay;
        public int drawsToday;
        public String shareDay;
        /** Promoter mode (/cpl/*): on or not, and the amounts (yuan) earned, asked for and paid. */
        public int cplPromote;
        public int cplWait;
        public int cplApply;
        public int cplDrawed;
        public String cplCalamtTime = "";
        /** Changes of the integral: title, integral ("+5", "-20") and add_time, the latest last. */
        public List<Map<String, String>> integralLog = new ArrayList<>();
        /** Message keys ("m" + message id, "r" + reply id) read and deleted. */
        public Set<String> readMsgs = new HashSet<>();
        public Set<String> deletedMsgs = new HashSet<>();
        /** task id -> the day it was done */
        public Map<String, String> tasks = new HashMap<>();
        /** community section -> when its list was last looked at */
        public Map<String, String> seen = new HashMap<>();
    }

    static final ObjectMapper JSON = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    final SecureRandom random = new SecureRandom();
    final JsonNode seed;
    final List<Account> accounts = new ArrayList<>();
    final Map<String, Account> tokens = new HashMap<>();
    /** key mobile + "/" + type -> code */
    final Map<String, String> codes = new HashMap<>();
    final Map<String, String> lastCodes = new HashMap<>();
    /** mobile -> reset_password_verify_code */
    final Map<String, String> resetCodes = new HashMap<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    final List<Map<String, String>> events = new ArrayList<>();
    /** Gift claims: gift id, user id and code, the latest last. */
    final List<String[]> claims = new ArrayList<>();
    final Map<String, String> guestSeen = new HashMap<>();
    String baseUrl;
    int nextUserId = 10001;

    Store() throws IOException {
        try (InputStream in = Store.class.getResourceAsStream("seed.json")) {
            seed = JSON.readTree(in);
        }
        for (JsonNode node : seed.get("accounts")) {
            Account a = JSON.convertValue(node, Account.class);
            if (a.remind == null) {
                a.remind = defaultRemind();
            }
            accounts.add(a);
            nextUserId = Math.max(nextUserId, a.userId + 1);
        }
    }

    Account newAccount() {
        Account a = new Account();
        a.userId = nextUserId++;
        a.registerTime = now();
        a.inviteCode = randomText("ABCDEFGHJKLMNPQRSTUVWXYZ23456789", 6);
        a.remind = defaultRemind();
        accounts.add(a);
        return a;
    }

    Map<String, Integer> defaultRemind() {
        Map<String, Integer> flags = new LinkedHashMap<>();
        seed.get("remind").fields().forEachRemaining(e -> flags.put(e.getKey(), e.getValue().asInt()));
        return flags;
    }

    Account byMobile(String mobile) {
        for (Account a : accounts) {
            if (mobile != null && mobile.equals(a.mobile)) {
                return a;
            }
        }
        return null;
    }

    Account byAccount(String account) {
        for (Account a : accounts) {
            if (account != null && (account.equals(a.mobile) || account.equals(a.userName))) {
                return a;
            }
        }
        return null;
    }

    Account byThirdKey(String key) {
        for (Account a : accounts) {
            if (key.equals(a.thirdKey)) {
                return a;
            }
        }
        return null;
    }

    Account byInviteCode(String code) {
        for (Account a : accounts) {
            if (code.equalsIgnoreCase(a.inviteCode)) {
                return a;
            }
        }
        return null;
    }

    /** A new token for each login; the account's previous one stops working. */
    String login(Account a) {
        logout(a);
        a.token = randomText("0123456789abcdef", 32);
        tokens.put(a.token, a);
        return a.token;
    }

    void logout(Account a) {
        if (a.token != null) {
            tokens.remove(a.token);
            a.token = null;
        }
    }

    String sendCode(String mobile, Object type) {
        String code = randomText("0123456789", 6);
        codes.put(mobile + "/" + type, code);
        lastCodes.put(mobile, code);
        System.out.println("verify code for " + mobile + ": " + code);
        return code;
    }

    /** True once for a code that was sent to this mobile for this type; a match consumes it. */
    boolean useCode(String mobile, Object type, String code) {
        String key = mobile + "/" + type;
        if (code == null || !code.equals(codes.get(key))) {
            return false;
        }
        codes.remove(key);
        return true;
    }

    String randomText(String alphabet, int length) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            sb.append(alphabet.charAt(random.nextInt(alphabet.length())));
        }
        return sb.toString();
    }

    /** A path in the seed ("static/x.png") becomes a URL on this server. */
    String abs(String path) {
        return path == null || path.startsWith("http") ? path : baseUrl + path;
    }

    int vipLevel(Account a) {
        JsonNode levels = seed.get("vip_levels");
        int level = 0;
        for (int i = 0; i < levels.size(); i++) {
            if (a.bonus >= levels.get(i).asInt()) {
                level = i;
            }
        }
        return level;
    }

    /** The account as the app's User model reads it. */
    ObjectNode user(Account a) {
        ObjectNode u = JSON.createObjectNode();
        u.put("avatar", a.avatar);
        u.put("recharge_discount", 1.0f);
        u.put("user_sign", a.userSign);
        u.put("address", a.address);
        u.put("user_id", String.valueOf(a.userId));
        u.put("user_name", a.userName);
        u.put("user_leiji_bonus", a.bonus);
        u.put("integral", String.valueOf(a.integral));
        u.put("coin", a.coin);
        u.put("user_invite_number", a.inviteNumber);
        u.put("user_myinvite_code", a.inviteCode);
        u.put("user_phone", a.mobile == null ? "" : a.mobile);
        u.put("third_origin", a.thirdOrigin);
        u.put("qrcode", abs(seed.get("user_qrcode").asText()));
        int vouchers = 0, invited = 0;
        for (JsonNode v : list("vouchers")) {
            vouchers += v.get("user").asInt() == a.userId && voucherStatus(v) <= 2 ? 1 : 0;
            invited += v.get("user").asInt() == a.userId && v.has("invite") ? 1 : 0;
        }
        u.put("user_voucher_number", vouchers);
        u.put("reward_invite_coupon_cnt", invited);
        u.put("app_download_url", abs(seed.get("app_download_url").asText()) + "?invite_code=" + a.inviteCode);
        u.put("access_token", a.token);
        u.put("have_new_message", unread(a) ? 1 : 0);
        u.put("today_is_signin", today().equals(a.signDay) ? 1 : 0);
        u.put("is_play", a.played.isEmpty() ? 0 : 1);
        u.put("cpl_promote_user", a.cplPromote);
        u.put("cps_guild_user", 0);
        u.put("cpl_wait_apply_amount", a.cplWait);
        u.put("cpl_apply_amount", a.cplApply);
        u.put("cpl_drawed_amount", a.cplDrawed);
        u.put("cpl_calamt_time", a.cplCalamtTime);
        u.put("cpl_rule_readme", seed.get("cpl").get("rule").asText());
        u.put("qq", a.qq);
        u.put("sex", a.sex);
        u.put("nickname", a.nickname);
        u.put("sign_continued", signedSince(a, yesterday()) ? a.signContinued : 0);
        u.put("next_level_bonus", nextLevelBonus(a));
        return u;
    }

    int nextLevelBonus(Account a) {
        JsonNode levels = seed.get("vip_levels");
        return levels.get(Math.min(vipLevel(a) + 1, levels.size() - 1)).asInt();
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String today() {
        return now().substring(0, 10);
    }

    static String yesterday() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() - 86400000L));
    }

    boolean signedSince(Account a, String day) {
        return a.signDay != null && a.signDay.compareTo(day) >= 0;
    }

    /** A list of the seed (games, gifts, news, posts...), changed in place as the state changes. */
    ArrayNode list(String name) {
        return (ArrayNode) seed.get(name);
    }

    ObjectNode find(String list, String id) {
        for (JsonNode n : list(list)) {
            if (n.get("id").asText().equals(id)) {
                return (ObjectNode) n;
            }
        }
        return null;
    }

    int nextId(String list) {
        int id = 0;
        for (JsonNode n : list(list)) {
            id = Math.max(id, n.get("id").asInt());
        }
        return id + 1;
    }

    /** When each community section was last looked at, by this user or by guests. */
    Map<String, String> seen(Account a) {
        return a != null ? a.seen : guestSeen;
    }

    Account byId(int userId) {
        for (Account a : accounts) {
            if (a.userId == userId) {
                return a;
            }
        }
        return null;
    }

    String nickname(Account a) {
        return a == null ? "" : a.nickname != null ? a.nickname : a.userName;
    }

    String playUrl(String gameId) {
        return abs("game/start/" + gameId);
    }

    /** The game as the app's Game model reads it; type is the list it was asked for. */
    ObjectNode game(JsonNode g, int type) {
        String id = g.get("id").asText();
        ObjectNode o = JSON.createObjectNode();
        o.put("game_id", id);
        o.put("game_name", g.get("name").asText());
        o.put("game_logo", abs(g.get("logo").asText()));
        o.put("game_theme", g.get("theme").asText());
        o.put("type", type);
        boolean hasGift = false;
        for (JsonNode gift : list("gifts")) {
            hasGift |= gift.get("game").asText().equals(id)
                    && (gift.get("long").asBoolean() || gift.get("end").asText().compareTo(now()) > 0);
        }
        o.put("hasGift", hasGift);
        o.put("gameDetailUrl", abs("game/detail/" + id));
        o.put("gamePlayerUrl", playUrl(id));
        o.put("gamecate_name", find("game_types", g.get("cate").asText()).get("name").asText());
        o.put("short_description", g.get("short").asText());
        return o;
    }

    boolean taskDone(Account a, JsonNode task) {
        String day = a.tasks.get(task.get("id").asText());
        return day != null && (!task.get("daily").asBoolean() || day.equals(today()));
    }

    /**
     * Completes the account's open tasks of this kind (for a game, those that name it or no game),
     * hidden ones included, and adds their integral to the account; returns the tasks completed.
     */
    List<JsonNode> award(Account a, String kind, String gameId) {
        List<JsonNode> done = new ArrayList<>();
        for (JsonNode task : list("tasks")) {
            JsonNode games = task.get("games");
            boolean forGame = games == null;
            for (int i = 0; games != null && i < games.size(); i++) {
                forGame |= games.get(i).asText().equals(gameId);
            }
            if (task.get("kind").asText().equals(kind) && forGame && !taskDone(a, task)) {
                a.tasks.put(task.get("id").asText(), today());
                a.bonus += task.get("award").asInt();
                integral(a, task.get("award").asInt(), task.get("name").asText());
                done.add(task);
            }
        }
        return done;
    }

    /** Gives the account a voucher that is good for this many days from now. */
    ObjectNode voucher(Account a, String name, int value, int days) {
        int id = nextId("vouchers");
        return list("vouchers").addObject().put("id", id).put("user", a.userId)
                .put("name", name).put("value", value).put("from", now())
                .put("to", new SimpleDateFormat("yyyy-MM-dd 23:59:59").format(new Date(System.currentTimeMillis() + days * 86400000L)))
                .put("used", false);
    }

    /** Adds (or, below 0, takes) integral and logs the change under this title. */
    void integral(Account a, int delta, String title) {
        if (delta == 0) {
            return;
        }
        a.integral += delta;
        Map<String, String> entry = new LinkedHashMap<>();
        entry.put("title", title);
        entry.put("integral", (delta > 0 ? "+" : "") + delta);
        entry.put("add_time", now());
        a.integralLog.add(entry);
    }

    /** A voucher's coupon_status_comment: 2 usable, 1 ends within 7 days, 3 used, 4 expired. */
    static int voucherStatus(JsonNode v) {
        String to = v.get("to").asText();
        String week = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + 7 * 86400000L));
        return v.get("used").asBoolean() ? 3 : to.compareTo(now()) < 0 ? 4 : to.compareTo(week) < 0 ? 1 : 2;
    }

    /** Who a reply is for: the user it is at, else the post's author. */
    int recipient(JsonNode post, JsonNode reply) {
        return reply.has("at") ? reply.get("at").asInt() : post.get("user").asInt();
    }

    /**
     * The account's messages, as the app's MsgListModel reads them, the latest first: the seed's
     * system messages to it or to all (type 0), and the replies addressed to it by others (type
     * 1, commentId = the post); deleted ones are left out.
     */
    List<ObjectNode> messages(Account a) {
        List<ObjectNode> out = new ArrayList<>();
        JsonNode sender = seed.get("message_sender");
        for (JsonNode m : list("messages")) {
            if ((m.get("user").asInt() == 0 || m.get("user").asInt() == a.userId) && !a.deletedMsgs.contains("m" + m.get("id").asText())) {
                out.add(message("m", m.get("id").asText(), 0, null, sender.get("nickname").asText(),
                        abs(sender.get("avatar").asText()), m.get("title").asText(), m.get("time").asText(), a));
            }
        }
        for (JsonNode p : list("posts")) {
            for (JsonNode reply : p.get("replies")) {
                Account from = byId(reply.get("user").asInt());
                if (from != a && recipient(p, reply) == a.userId && !a.deletedMsgs.contains("r" + reply.get("id").asText())) {
                    ObjectNode o = message("r", reply.get("id").asText(), 1, from, nickname(from),
                            from == null ? null : abs(from.avatar), reply.get("content").asText(), reply.get("time").asText(), a);
                    out.add(o.put("commentId", p.get("id").asText()));
                }
            }
        }
        out.sort((x, y) -> y.get("createTime").asText().compareTo(x.get("createTime").asText()));
        return out;
    }

    private ObjectNode message(String kind, String id, int type, Account from, String nickname, String avatar,
                               String content, String time, Account to) {
        ObjectNode o = JSON.createObjectNode();
        o.put("msgId", id);
        o.put("type", type);
        o.put("userId", from == null ? "" : String.valueOf(from.userId));
        o.put("nickname", nickname);
        o.put("avatar", avatar);
        o.put("content", content);
        o.put("createTime", time);
        o.put("isNew", to.readMsgs.contains(kind + id) ? 0 : 1);
        return o;
    }

    boolean unread(Account a) {
        for (ObjectNode m : messages(a)) {
            if (m.get("isNew").asInt() == 1) {
                return true;
            }
        }
        return false;
    }
}
