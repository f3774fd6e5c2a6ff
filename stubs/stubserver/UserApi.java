// Stand-in for the app's API server, run on this machine: accounts, logins, verification codes,
// passwords and profiles (/user/*, /verifycode/*). Passwords are kept and compared as the app sends
// them (already encoded by its AuthCode tool).
package stubserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

class UserApi {

    /** send_mobile_verify_code types, as the app's screens send them. */
    static final int REGISTER = 1, BIND = 2, FIND = 3;

    final Store store;

    UserApi(Store store) {
        this.store = store;
    }

    ObjectNode login(Req r) {
        Store.Account a = store.byAccount(r.get("account"));
        if (a == null || a.password == null || !a.password.equals(r.params.get("password"))) {
            return Req.fail(-3, "账号或密码错误");
        }
        return loggedIn(r, a, "登录成功");
    }

    ObjectNode loginWith(Req r) {
        String id = r.get("unionid").isEmpty() ? r.get("code") : r.get("unionid");
        if (id.isEmpty()) {
            return Req.fail(-1, "授权信息不完整");
        }
        String key = r.getInt("type", 0) + ":" + id;
        Store.Account a = store.byThirdKey(key);
        if (a == null) {
            a = store.newAccount();
            a.thirdKey = key;
            a.thirdOrigin = String.valueOf(r.getInt("type", 0));
            a.userName = "u" + a.userId;
            a.nickname = r.get("nickname").isEmpty() ? "玩家" + a.userId : r.get("nickname");
            a.avatar = r.get("avatar_url");
            a.sex = String.valueOf(r.getInt("sex", 0));
            a.address = r.get("province") + r.get("city");
        }
        return loggedIn(r, a, "登录成功");
    }

    ObjectNode register(Req r) {
        String mobile = r.get("mobile");
        String password = r.params.get("password");
        String inviteCode = r.get("invite_code");
        if (store.byMobile(mobile) != null) {
            return Req.fail(-4, "手机号已被注册！");
        }
        if (password == null || password.isEmpty()) {
            return Req.fail(-1, "请输入密码");
        }
        Store.Account inviter = inviteCode.isEmpty() ? null : store.byInviteCode(inviteCode);
        if (!inviteCode.isEmpty() && inviter == null) {
            return Req.fail(-7, "邀请码不存在");
        }
        if (!store.useCode(mobile, REGISTER, r.get("verify_code"))) {
            return Req.fail(-2, "验证码错误或已失效");
        }
        Store.Account a = store.newAccount();
        a.mobile = mobile;
        a.userName = mobile;
        a.password = password;
        a.nickname = mobile.length() == 11 ? mobile.substring(0, 3) + "****" + mobile.substring(7) : mobile;
        if (inviter != null) {
            inviter.inviteNumber++;
            a.invitedBy = inviter.userId;
            if (inviter.cplPromote == 1) {
                inviter.cplWait += store.seed.get("cpl").get("invite_reward").asInt();
                inviter.cplCalamtTime = Store.now();
            } else {
                JsonNode v = store.seed.get("cpl").get("invite_voucher");
                store.voucher(inviter, v.get("name").asText(), v.get("value").asInt(), v.get("days").asInt()).put("invite", a.userId);
            }
        }
        return loggedIn(r, a, "注册成功");
    }

    ObjectNode sendCode(Req r) {
        String mobile = r.get("mobile");
        int type = r.getInt("type", 0);
        if (!mobile.matches("1\\d{10}")) {
            return Req.fail(-1, "手机号格式不正确");
        }
        boolean known = store.byMobile(mobile) != null;
        if (type == REGISTER && known) {
            return Req.fail(-4, "手机号已被注册！");
        } else if (type == BIND && known) {
            return Req.fail(-4, "手机号已被绑定！");
        } else if (type == FIND && !known) {
            return Req.fail(-5, "该手机号尚未注册");
        } else if (type != REGISTER && type != BIND && type != FIND) {
            return Req.fail(-1, "验证码类型错误");
        }
        store.sendCode(mobile, type);
        return Req.ok("验证码已发送", null);
    }

    ObjectNode retrievePassword(Req r) {
        String mobile = r.get("mobile");
        if (store.byMobile(mobile) == null) {
            return Req.fail(-5, "该手机号尚未注册");
        }
        if (!store.useCode(mobile, FIND, r.get("verify_code"))) {
            return Req.fail(-2, "验证码错误或已失效");
        }
        String reset = store.randomText("0123456789abcdef", 32);
        store.resetCodes.put(mobile, reset);
        ObjectNode data = Store.JSON.createObjectNode();
        data.put("reset_password_verify_code", reset);
        return Req.ok("验证成功", data);
    }

    ObjectNode resetPassword(Req r) {
        String mobile = r.get("mobile");
        String reset = r.get("reset_password_verify_code");
        String password = r.params.get("password");
        Store.Account a = store.byMobile(mobile);
        if (a == null || reset.isEmpty() || !reset.equals(store.resetCodes.get(mobile))) {
            return Req.fail(-2, "重置验证已失效，请重新获取验证码");
        }
        if (password == null || password.isEmpty()) {
            return Req.fail(-1, "请输入密码");
        }
        store.resetCodes.remove(mobile);
        a.password = password;
        return Req.ok("密码重置成功", null);
    }

    ObjectNode editPassword(Req r) {
        String password = r.params.get("password");
        if (r.user.password == null || !r.user.password.equals(r.params.get("old_password"))) {
            return Req.fail(-6, "原密码错误");
        }
        if (password == null || password.isEmpty()) {
            return Req.fail(-1, "请输入新密码");
        }
        r.user.password = password;
        return Req.ok("密码修改成功", null);
    }

    ObjectNode info(Req r) {
        return Req.ok("", store.user(r.user));
    }

    ObjectNode edit(Req r) {
        Store.Account a = r.user;
        if (!r.get("nickname").isEmpty()) {
            a.nickname = r.get("nickname");
        }
        if (r.params.containsKey("sex")) {
            a.sex = String.valueOf(r.getInt("sex", 0));
        }
        if (r.params.containsKey("address")) {
            a.address = r.get("address");
        }
        if (r.params.containsKey("qq")) {
            a.qq = r.get("qq");
        }
        if (r.params.containsKey("user_sign")) {
            a.userSign = r.get("user_sign");
        }
        return Req.ok("修改成功", store.user(a));
    }

    ObjectNode bindMobile(Req r) {
        String mobile = r.get("mobile");
        Store.Account owner = store.byMobile(mobile);
        if (owner != null && owner != r.user) {
            return Req.fail(-4, "手机号已被绑定！");
        }
        if (!store.useCode(mobile, BIND, r.get("verify_code"))) {
            return Req.fail(-2, "验证码错误或已失效");
        }
        r.user.mobile = mobile;
        if (!r.get("password").isEmpty()) {
            r.user.password = r.params.get("password");
        }
        return Req.ok("绑定成功", null);
    }

    ObjectNode uploadAvatar(Req r) {
        byte[] image = r.files.get("avatar");
        if (image == null || image.length == 0) {
            return Req.fail(-1, "请选择头像");
        }
        String name = "upload/" + store.uploads.size() + "-" + r.fileNames.get("avatar").replaceAll("[^\\w.-]", "_");
        store.uploads.put(name, image);
        r.user.avatar = store.abs(name);
        ObjectNode data = Store.JSON.createObjectNode();
        data.put("avatar", r.user.avatar);
        return Req.ok("上传成功", data);
    }

    ObjectNode logout(Req r) {
        store.logout(r.user);
        return Req.ok("已退出登录", null);
    }

    private ObjectNode loggedIn(Req r, Store.Account a, String message) {
        store.login(a);
        r.user = a;
        return Req.ok(message, store.user(a));
    }
}
