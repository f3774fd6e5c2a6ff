// Stand-in for the platform server's WeChat prepay order (com.obvora.platform.pay.PayManager): it
// keeps each order a game asks for, for an account that it knows and a positive amount, and answers
// the order as WeChat takes it. No payment service stands behind it: WeChat (its stand-in) answers
// unpaid, so every order stays unpaid. Replies are the platform's: {"code": 0, "msg": "...", "data": ...}.
package stubserver;

import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.List;

class PlatformPayApi {

    private final Store store;
    private final PlatformApi platform;
    final List<ObjectNode> orders = new ArrayList<>();

    PlatformPayApi(Store store, PlatformApi platform) {
        this.store = store;
        this.platform = platform;
    }

    /** POST appId, attach, money (fen), productName, reqid, uid, sign: a new unpaid order. */
    ObjectNode prepay(Req r) {
        if (platform.byId(r.get("uid")) == null) {
            return PlatformApi.fail(1, "用户不存在");
        }
        if (!r.get("money").matches("[1-9][0-9]*")) {
            return PlatformApi.fail(2, "金额错误");
        }
        ObjectNode order = Store.JSON.createObjectNode();
        order.put("appId", r.get("appId"));
        order.put("partnerId", "1900000109");
        order.put("prepayId", "wx" + store.randomText("0123456789abcdef", 28));
        order.put("nonceStr", store.randomText("0123456789abcdef", 32));
        order.put("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
        order.put("package", "Sign=WXPay");
        order.put("sign", store.randomText("0123456789ABCDEF", 32));
        ObjectNode kept = order.deepCopy();
        kept.put("reqid", r.get("reqid"));
        kept.put("uid", r.get("uid"));
        kept.put("money", Integer.parseInt(r.get("money")));
        kept.put("paid", false);
        orders.add(kept);
        return PlatformApi.ok("", order);
    }
}
