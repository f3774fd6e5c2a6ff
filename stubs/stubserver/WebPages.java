// Stand-in for the web pages the app opens on its server's host (game play and detail pages, news
// and activity pages, message details, the prize wheel, welfare, game topics, the points mall, the
// user agreement, live, logout, download and voucher rules): each a small plain HTML page made from
// the stored state, so that the app's WebViews load a page.
package stubserver;

import com.fasterxml.jackson.databind.JsonNode;

class WebPages {

    final Store store;

    WebPages(Store store) {
        this.store = store;
    }

    /** The page at this path (no leading or trailing "/"), or null when there is none. */
    String page(String path, Req r) {
        String[] part = path.split("/");
        String id = part.length == 3 ? part[2] : "";
        StringBuilder body = new StringBuilder();
        if (path.startsWith("game/start/") || path.startsWith("game/detail/")) {
            JsonNode g = store.find("games", id);
            if (g == null) {
                return null;
            }
            p(body, g.get("short").asText(), g.get("desc").asText(), "标签：" + g.get("tags").asText());
            if (part[1].equals("detail")) {
                body.append("<p><a href=\"").append(store.playUrl(id)).append("\">开始玩</a></p>");
            }
            return html(g.get("name").asText(), body);
        } else if (path.startsWith("news/page/")) {
            JsonNode n = store.find("news", id);
            return n == null ? null : html(n.get("title").asText(), p(body, n.get("date").asText(), n.get("desc").asText()));
        } else if (path.startsWith("activity/page/")) {
            JsonNode a = store.find("activities", id);
            return a == null ? null : html(a.get("name").asText(),
                    p(body, "活动时间：" + a.get("start").asText() + " 至 " + a.get("end").asText()));
        } else if (path.equals("message/detail")) {
            Store.Account a = r.user != null ? r.user : store.byId(r.getInt("user_id", 0));
            JsonNode m = store.find("messages", r.get("id"));
            if (a == null || m == null || (m.get("user").asInt() != 0 && m.get("user").asInt() != a.userId)) {
                return html("消息详情", p(body, "消息不存在"));
            }
            a.readMsgs.add("m" + m.get("id").asText());
            return html(m.get("title").asText(), p(body, m.get("time").asText(), m.get("content").asText()));
        } else if (path.equals("turntable") || path.startsWith("turntable/")) {
            JsonNode t = store.seed.get("turntable");
            p(body, t.get("content").asText());
            for (JsonNode award : t.get("awards")) {
                p(body, "奖品：" + award.get("name").asText());
            }
            for (JsonNode log : t.get("log")) {
                p(body, log.get("user_name").asText() + " 抽中了 " + log.get("award_name").asText());
            }
            return html("每日抽奖", body);
        } else if (path.equals("welfare")) {
            for (JsonNode a : store.list("activities")) {
                link(body, "activity/page/" + a.get("id").asText(), a.get("name").asText());
            }
            for (JsonNode s : store.list("servers")) {
                p(body, store.find("games", s.get("game").asText()).get("name").asText() + " " + s.get("name").asText()
                        + " " + s.get("open").asText() + " 开服");
            }
            return html("福利", body);
        } else if (path.equals("index/special")) {
            for (JsonNode g : store.list("games")) {
                if (g.get("feature").asBoolean()) {
                    link(body, "game/detail/" + g.get("id").asText(), g.get("name").asText() + "：" + g.get("short").asText());
                }
            }
            return html("游戏专题", body);
        } else if (path.equals("mall/index")) {
            Store.Account a = r.user != null ? r.user : store.byId(r.getInt("uid", 0));
            return html("积分商城", p(body, a == null ? "登录后可用积分兑换好礼。" : store.nickname(a) + "，您有 " + a.integral + " 积分。"));
        }
        JsonNode page = store.seed.get("pages").get(path);
        return page == null ? null : html(page.get("title").asText(), p(body, page.get("text").asText()));
    }

    private static StringBuilder p(StringBuilder body, String... texts) {
        for (String text : texts) {
            body.append("<p>").append(escape(text)).append("</p>");
        }
        return body;
    }

    private void link(StringBuilder body, String path, String text) {
        body.append("<p><a href=\"").append(store.abs(path)).append("\">").append(escape(text)).append("</a></p>");
    }

    static String html(String title, CharSequence body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + escape(title) + "</title></head><body><h1>" + escape(title) + "</h1>" + body + "</body></html>";
    }

    static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
