// Stand-in for the app's API server, run on this machine: coins (萝卜币) and vouchers: recharge
// orders, the recharge, consume and balance logs, and the user's vouchers (/recharge/pay,
// /rechargelog/*, /user/coin, /usercenter/voucher). An order answers with the parameters its
// payment SDK takes; no payment service can be reached here, so new orders stay unpaid and no coin
// is added.
package stubserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

class WalletApi {

    /** paytype -> the name the recharge log shows. */
    static final Map<String, String> PAY_NAMES = new LinkedHashMap<>();
    static {
        PAY_NAMES.put("ALIPAY", "支付宝");
        PAY_NAMES.put("SFTSDK", "银行卡");
        PAY_NAMES.put("Weixinxqt", "微信");
    }
    static final Comparator<JsonNode> LATEST =
            Comparator.comparing((JsonNode n) -> n.get("time").asText()).reversed();

    final Store store;

    WalletApi(Store store) {
        this.store = store;
    }

    /** A new unpaid order of amount coins, priced with the user's recharge discount. */
    ObjectNode pay(Req r) {
        String type = r.get("paytype");
        long amount;
        try {
            amount = Long.parseLong(r.get("amount"));
        } catch (NumberFormatException e) {
            amount = 0;
        }
        if (!PAY_NAMES.containsKey(type)) {
            return Req.fail(-1, "不支持的支付方式");
        }
        if (amount <= 0 || amount >= 1000000000L) {
            return Req.fail(-1, "充值金额不正确");
        }
        String time = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        String no = "R" + time + store.randomText("0123456789", 4);
        String money = String.format(Locale.ROOT, "%.2f", amount * store.user(r.user).get("recharge_discount").asDouble());
        ObjectNode order = store.list("orders").addObject();
        order.put("id", no).put("user", r.user.userId).put("paytype", type).put("amount", amount)
                .put("money", money).put("ip", r.get("ip")).put("status", 0).put("time", Store.now());
        ObjectNode p = Store.JSON.createObjectNode();
        String product = amount + "萝卜币";
        if (type.equals("SFTSDK")) {
            p.put("serviceCode", "100005").put("version", "1.0").put("charset", "UTF-8")
                    .put("merchantOrderNo", no).put("requestTime", time).put("merchantNo", "800000001")
                    .put("amount", money).put("currency", "156").put("userIP", r.get("ip"))
                    .put("signType", "MD5").put("signFromClient", false).put("productName", product)
                    .put("outMemberId", String.valueOf(r.user.userId)).put("outMemberRegistTime",
                            r.user.registerTime == null ? "" : r.user.registerTime.replaceAll("\\D", ""))
                    .put("outMemberMobile", r.user.mobile == null ? "" : r.user.mobile);
        } else if (type.equals("ALIPAY")) {
            p.put("out_trade_no", no).put("subject", product).put("total_amount", money);
        } else {
            p.put("orderNo", no).put("productName", product).put("amount", money);
        }
        return Req.ok("下单成功", p);
    }

    ObjectNode recharges(Req r) {
        List<JsonNode> out = new ArrayList<>();
        for (JsonNode o : mine("orders", r)) {
            ObjectNode row = Store.JSON.createObjectNode();
            row.put("account", o.get("amount").asText()).put("bank", PAY_NAMES.get(o.get("paytype").asText()))
                    .put("money", o.get("money").asText()).put("status", o.get("status").asInt() == 1 ? "已到账" : "未支付")
                    .put("time", o.get("time").asText());
            out.add(row);
        }
        return Req.ok("", r.page(out));
    }

    ObjectNode consumes(Req r) {
        List<JsonNode> out = new ArrayList<>();
        for (JsonNode c : mine("consumes", r)) {
            out.add(Store.JSON.createObjectNode().put("coin", c.get("coin").asText())
                    .put("name", c.get("name").asText()).put("time", c.get("time").asText()));
        }
        return Req.ok("", r.page(out));
    }

    /** Every change of the coins: paid orders add, consumption takes. */
    ObjectNode balance(Req r) {
        List<JsonNode> out = new ArrayList<>();
        for (JsonNode o : mine("orders", r)) {
            if (o.get("status").asInt() == 1) {
                out.add(Store.JSON.createObjectNode().put("coin", "+" + o.get("amount").asText())
                        .put("name", "充值").put("time", o.get("time").asText()));
            }
        }
        for (JsonNode c : mine("consumes", r)) {
            out.add(Store.JSON.createObjectNode().put("coin", "-" + c.get("coin").asText())
                    .put("name", c.get("name").asText()).put("time", c.get("time").asText()));
        }
        out.sort(LATEST);
        return Req.ok("", r.page(out));
    }

    /** The usable first, then by end date; with the page of the rules. */
    ObjectNode vouchers(Req r) {
        List<JsonNode> mine = mine("vouchers", r);
        mine.sort(Comparator.comparingInt((JsonNode v) -> Store.voucherStatus(v) <= 2 ? 0 : 1)
                .thenComparing(v -> v.get("to").asText()));
        List<JsonNode> out = new ArrayList<>();
        for (JsonNode v : mine) {
            String to = v.get("to").asText();
            out.add(Store.JSON.createObjectNode().put("order_id", v.get("id").asText())
                    .put("coupon_id", v.get("id").asText()).put("order_state", v.get("used").asBoolean() ? "1" : "0")
                    .put("order_used", v.get("used").asBoolean() ? "1" : "0").put("coupon_name", v.get("name").asText())
                    .put("coupon_date_from", v.get("from").asText()).put("coupon_date_to", to)
                    .put("coupon_mianzhi", v.get("value").asText()).put("coupon_status_comment", Store.voucherStatus(v))
                    .put("coupon_date_to_text", to.substring(0, Math.min(10, to.length())) + " 到期"));
        }
        return Req.ok("", r.page(out).put("faq_url", store.abs("voucher/faq")));
    }

    /** This user's rows of a seed list, the latest first. */
    private List<JsonNode> mine(String list, Req r) {
        List<JsonNode> out = new ArrayList<>();
        for (JsonNode n : store.list(list)) {
            if (n.get("user").asInt() == r.user.userId) {
                out.add(0, n);
            }
        }
        if (out.isEmpty() || out.get(0).has("time")) {
            out.sort(LATEST);
        }
        return out;
    }
}
