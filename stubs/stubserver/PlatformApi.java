// Stand-in for the platform app's servers (com.obvora.*), run on this machine beside the app's API
// server, on its own seed data (platform.json): accounts, logins and tokens, image captchas, SMS and
// e-mail codes, sign-up by phone, password reset, bind mobile, profile updates, feedback, other users'
// profiles (online while the IM stand-in, ImServer, has them logged in), and the update JSON. Its
// replies are the platform's: {"code": 0, "msg": "...", "data": ...}, another code with msg for a
// refusal. Passwords arrive as MD5(login name + password), as the platform's screens
// send them, and are kept so: each login name (mobile, e-mail) holds the digest it was set with. It
// can send no SMS or e-mail, so it prints each code it "sends", and each image captcha's code, to its
// log.
package stubserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

class PlatformApi {

    static class Account {
        String userId;
        String mobile;
        String email;
        String nickName;
        int sex;
        String personal = "";
        int gold;
        String image = "";
        String token;
        /** connected to the IM server stand-in (ImServer) */
        boolean online;
        /** login name -> MD5(login name + password) */
        final Map<String, String> passwords = new HashMap<>();
    }

    static final String REGISTER = "CAPTCHA_REGISTER", BIND = "CAPTCHA_BIND", PWD = "CAPTCHA_PWD";

    /** The lit segments (a-g: top, top right, bottom right, bottom, bottom left, top left, middle) of each digit. */
    private static final String[] SEGMENTS = {"abcdef", "bc", "abdeg", "abcdg", "bcfg", "acdfg", "acdefg", "abc",
            "abcdefg", "abcdfg"};

    final Store store;
    final JsonNode seed;
    final List<Account> accounts = new ArrayList<>();
    /** image captcha session key -> code */
    final Map<String, String> captchas = new HashMap<>();
    final List<ObjectNode> feedback = new ArrayList<>();
    int nextUserId = 20001;

    PlatformApi(Store store) throws IOException {
        this.store = store;
        try (InputStream in = PlatformApi.class.getResourceAsStream("platform.json")) {
            seed = Store.JSON.readTree(in);
        }
        for (JsonNode n : seed.get("accounts")) {
            Account a = new Account();
            a.userId = n.get("userId").asText();
            a.mobile = n.hasNonNull("mobile") ? n.get("mobile").asText() : null;
            a.email = n.hasNonNull("email") ? n.get("email").asText() : null;
            a.nickName = n.get("nickName").asText();
            a.sex = n.path("sex").asInt();
            a.personal = n.path("personal").asText();
            a.gold = n.path("gold").asInt();
            a.image = n.path("image").asText();
            for (String name : new String[] {a.mobile, a.email}) {
                if (name != null) {
                    a.passwords.put(name, md5(name + n.get("password").asText()));
                }
            }
            accounts.add(a);
            nextUserId = Math.max(nextUserId, Integer.parseInt(a.userId) + 1);
        }
    }

    /** POST userName, password. */
    ObjectNode login(Req r) {
        String name = r.get("userName");
        Account a = byLogin(name);
        if (a == null || !r.get("password").equals(a.passwords.get(name))) {
            return fail(1, "账号或密码错误");
        }
        a.token = store.randomText("0123456789abcdef", 32);
        ObjectNode user = Store.JSON.createObjectNode();
        user.put("userId", a.userId);
        user.put("id", a.userId);
        user.put("token", a.token);
        user.put("nickName", a.nickName);
        user.put("sex", a.sex);
        user.put("personal", a.personal);
        user.put("gold", a.gold);
        user.put("image", a.image.isEmpty() ? "" : store.abs(a.image));
        user.put("canBind", a.mobile == null);
        user.put("openId", "");
        return ok("登录成功", user);
    }

    /** GET: a new image captcha, {sessionKey, image: PNG in base64}. */
    ObjectNode captchaImage(Req r) throws IOException {
        String key = store.randomText("0123456789abcdef", 16);
        String code = store.randomText("0123456789", 4);
        captchas.put(key, code);
        store.lastCodes.put(key, code);
        System.out.println("image captcha " + key + ": " + code);
        ObjectNode data = Store.JSON.createObjectNode();
        data.put("sessionKey", key);
        data.put("image", Base64.getEncoder().encodeToString(png(code)));
        return ok("", data);
    }

    /** GET userName, captcha, sessionKey, type: the image captcha (used up either way), then the account. */
    ObjectNode captchaCheck(Req r) {
        String code = captchas.remove(r.get("sessionKey"));
        if (code == null || !code.equals(r.get("captcha"))) {
            return fail(4, "图片验证码错误");
        }
        ObjectNode refusal = refuse(r.get("userName"), r.get("type"));
        return refusal != null ? refusal : ok("验证通过", null);
    }

    /** POST account, type: an SMS or e-mail code. */
    ObjectNode sendCode(Req r) {
        String account = r.get("account");
        String type = r.get("type");
        ObjectNode refusal = refuse(account, type);
        if (refusal != null) {
            return refusal;
        }
        store.sendCode(account, type);
        return ok(account.contains("@") ? "验证码已发送到邮箱" : "验证码已发送", null);
    }

    /** POST mobile, nickName, password, captcha. */
    ObjectNode register(Req r) {
        String mobile = r.get("mobile");
        ObjectNode refusal = refuse(mobile, REGISTER);
        if (refusal != null) {
            return refusal;
        }
        if (r.get("password").isEmpty()) {
            return fail(1, "请输入密码");
        }
        if (!store.useCode(mobile, REGISTER, r.get("captcha"))) {
            return fail(5, "验证码错误或已失效");
        }
        Account a = new Account();
        a.userId = String.valueOf(nextUserId++);
        a.mobile = mobile;
        a.nickName = r.get("nickName").isEmpty() ? mobile : r.get("nickName");
        a.passwords.put(mobile, r.get("password"));
        accounts.add(a);
        return ok("注册成功", null);
    }

    /** POST mobile (a mobile or an e-mail), password, captcha; a login's token ends with the old password. */
    ObjectNode resetPassword(Req r) {
        String name = r.get("mobile");
        ObjectNode refusal = refuse(name, PWD);
        if (refusal != null) {
            return refusal;
        }
        if (r.get("password").isEmpty()) {
            return fail(1, "请输入密码");
        }
        if (!store.useCode(name, PWD, r.get("captcha"))) {
            return fail(5, "验证码错误或已失效");
        }
        Account a = byLogin(name);
        a.passwords.put(name, r.get("password"));
        a.token = null;
        return ok("密码已重置", null);
    }

    /** POST mobile, password, userId, token, captcha: the logged-in account gets the mobile as login name. */
    ObjectNode bindMobile(Req r) {
        Account a = byToken(r);
        if (a == null) {
            return fail(6, "请先登录");
        }
        if (a.mobile != null) {
            return fail(2, "已绑定手机");
        }
        String mobile = r.get("mobile");
        ObjectNode refusal = refuse(mobile, BIND);
        if (refusal != null) {
            return refusal;
        }
        if (!store.useCode(mobile, BIND, r.get("captcha"))) {
            return fail(5, "验证码错误或已失效");
        }
        a.mobile = mobile;
        a.passwords.put(mobile, r.get("password"));
        return ok("绑定成功", null);
    }

    /** GET userId, token and one of sex (0-2), nickName (1-16 characters), personal (up to 32). */
    ObjectNode updateUser(Req r) {
        Account a = byToken(r);
        if (a == null) {
            return fail(6, "请先登录");
        }
        if (r.params.containsKey("sex")) {
            int sex = r.getInt("sex", -1);
            if (sex < 0 || sex > 2) {
                return fail(1, "性别不正确");
            }
            a.sex = sex;
        } else if (r.params.containsKey("nickName")) {
            String name = r.get("nickName");
            if (name.isEmpty() || name.length() > 16) {
                return fail(1, "昵称为1-16个字");
            }
            a.nickName = name;
        } else if (r.params.containsKey("personal")) {
            if (r.get("personal").length() > 32) {
                return fail(1, "个性签名不能超过32个字");
            }
            a.personal = r.get("personal");
        } else {
            return fail(1, "没有要修改的资料");
        }
        return ok("修改成功", null);
    }

    /** POST contactInfo, token, userId, content (10-200 characters). */
    ObjectNode feedback(Req r) {
        Account a = byToken(r);
        if (a == null) {
            return fail(6, "请先登录");
        }
        int length = r.get("content").length();
        if (length < 10 || length > 200) {
            return fail(1, "请输入10-200字内容");
        }
        ObjectNode f = Store.JSON.createObjectNode();
        f.put("userId", a.userId);
        f.put("contactInfo", r.get("contactInfo"));
        f.put("content", r.get("content"));
        f.put("time", Store.now());
        feedback.add(f);
        return ok("提交成功", null);
    }

    /** GET userId, token, targetUserId: the target's public profile and whether it is online. */
    ObjectNode userInfo(Req r) {
        Account target = byId(r.get("targetUserId"));
        if (byToken(r) == null) {
            return fail(6, "请先登录");
        } else if (target == null) {
            return fail(3, "用户不存在");
        }
        return ok("", profile(target));
    }

    /** An account's public profile, online while the IM stand-in has it logged in. */
    ObjectNode profile(Account a) {
        ObjectNode user = Store.JSON.createObjectNode();
        user.put("userId", a.userId);
        user.put("name", a.nickName);
        user.put("sex", a.sex);
        user.put("personal", a.personal);
        user.put("image", a.image.isEmpty() ? "" : store.abs(a.image));
        user.put("online", a.online);
        return user;
    }

    /** GET: the latest version, {versionCode, versionName, updateMessage, url}. */
    ObjectNode update(Req r) {
        ObjectNode update = seed.get("update").deepCopy();
        update.put("url", store.abs(update.get("url").asText()));
        return update;
    }

    /** Why a code of this type can't go to this account, or null. */
    private ObjectNode refuse(String account, String type) {
        boolean mobile = account.matches("1\\d{10}");
        Account a = byLogin(account);
        if (REGISTER.equals(type) || BIND.equals(type)) {
            if (!mobile) {
                return fail(1, "手机号格式不正确");
            }
            return a == null ? null : fail(2, REGISTER.equals(type) ? "手机号已被注册" : "手机号已被绑定");
        } else if (PWD.equals(type)) {
            if (!mobile && !account.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                return fail(1, "请输入手机号或邮箱");
            }
            return a != null ? null : fail(3, "账号不存在");
        }
        return fail(1, "验证码类型错误");
    }

    private Account byLogin(String name) {
        for (Account a : accounts) {
            if (a.passwords.containsKey(name)) {
                return a;
            }
        }
        return null;
    }

    /** The account logged in with this token, from the request's userId and token. */
    Account byToken(Req r) {
        return byToken(r.get("userId"), r.get("token"));
    }

    Account byToken(String userId, String token) {
        Account a = byId(userId);
        return a != null && a.token != null && a.token.equals(token) ? a : null;
    }

    Account byId(String userId) {
        for (Account a : accounts) {
            if (a.userId.equals(userId)) {
                return a;
            }
        }
        return null;
    }

    /** The code in seven-segment digits, dark on light. */
    private static byte[] png(String code) throws IOException {
        BufferedImage image = new BufferedImage(12 + 18 * code.length(), 32, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0xEEF3F8));
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.setColor(new Color(0x1F3A5F));
        for (int i = 0; i < code.length(); i++) {
            int x = 6 + 18 * i, y = 4;
            String lit = SEGMENTS[code.charAt(i) - '0'];
            int[][] rects = {{x + 2, y, 10, 3}, {x + 11, y + 1, 3, 11}, {x + 11, y + 12, 3, 11}, {x + 2, y + 21, 10, 3},
                    {x, y + 12, 3, 11}, {x, y + 1, 3, 11}, {x + 2, y + 10, 10, 3}};
            for (int s = 0; s < rects.length; s++) {
                if (lit.indexOf('a' + s) >= 0) {
                    g.fillRect(rects[s][0], rects[s][1], rects[s][2], rects[s][3]);
                }
            }
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** GET: the seed's banners, each imageUrl on this server. */
    static ObjectNode banners(Store store, JsonNode banners) {
        ArrayNode data = Store.JSON.createArrayNode();
        for (JsonNode banner : banners) {
            data.add(((ObjectNode) banner.deepCopy()).put("imageUrl", store.abs(banner.get("imageUrl").asText())));
        }
        return ok("", data);
    }

    static ObjectNode ok(String msg, Object data) {
        ObjectNode o = fail(0, msg);
        o.set("data", data instanceof JsonNode ? (JsonNode) data : Store.JSON.valueToTree(data));
        return o;
    }

    static ObjectNode fail(int code, String msg) {
        ObjectNode o = Store.JSON.createObjectNode();
        o.put("code", code);
        o.put("msg", msg);
        o.putNull("data");
        return o;
    }
}
