// Stand-in for the app's API server, run on this machine: the community's posts, replies and likes,
// post images, banners, activities, user pages and new-item counts (/post, /post/detail,
// /post/slide, /post/like, /post/add, /post/add_comment, /post/upload_post_image,
// /post/new_post_number, /activity, /activity/detail, /user/data, /news/new_publish_number).
package stubserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.TreeMap;

class CommunityApi {

    /** Post types, as the app's Comment.Type names them: "-1" asks for every post. */
    static final String ALL = "-1", NORMAL = "1", GAME = "2";
    /** Key of the activity list in the "seen" maps, beside the news types. */
    static final String ACTIVITY = "activity";
    /** The in-game panel's source, and the key of the game whose panel was opened last in the "seen" maps. */
    static final String FLOATBOX = "floatbox";

    final Store store;

    CommunityApi(Store store) {
        this.store = store;
    }

    /**
     * Paged, the latest first, by type and refid (the game, activity or news it is under). The
     * in-game panel (source floatbox) sends no refid: its game is the one whose panel was opened.
     */
    ObjectNode posts(Req r) {
        String type = r.get("type");
        String refid = r.get("source").equals(FLOATBOX) ? store.seen(r.user).getOrDefault(FLOATBOX, "0") : r.get("refid");
        boolean all = type.isEmpty() || type.equals(ALL);
        List<JsonNode> posts = new ArrayList<>();
        for (JsonNode p : store.list("posts")) {
            if ((all || (p.get("type").asText().equals(type)
                    && (refid.isEmpty() || p.get("refid").asText().equals(refid))))
                    && (r.getInt("key_has_photo", 0) != 1 || p.get("photos").size() > 0)) {
                posts.add(p);
            }
        }
        posts.sort(Comparator.comparing((JsonNode p) -> p.get("time").asText())
                .thenComparingInt(p -> p.get("id").asInt()).reversed());
        if (!all && !refid.isEmpty()) {
            store.seen(r.user).put("post:" + type + ":" + refid, Store.now());
        }
        List<JsonNode> out = new ArrayList<>();
        for (JsonNode p : posts) {
            out.add(post(p, r.user));
        }
        return Req.ok("", r.page(out));
    }

    ObjectNode like(Req r) {
        ObjectNode p = store.find("posts", r.get("post_id"));
        if (p == null) {
            return Req.fail(-1, "帖子不存在");
        }
        ArrayNode by = p.withArray("liked_by");
        for (JsonNode id : by) {
            if (id.asInt() == r.user.userId) {
                return Req.fail(-1, "您已经赞过了");
            }
        }
        by.add(r.user.userId);
        p.put("likes", p.get("likes").asInt() + 1);
        return Req.award(Req.ok("点赞成功", null), store.award(r.user, "like", null));
    }

    /** A new post; type -1 (the community board) posts a plain one. Post tasks complete. */
    ObjectNode add(Req r) {
        if (r.get("content").isEmpty()) {
            return Req.fail(-1, "请输入内容");
        }
        boolean board = r.get("type").equals(ALL);
        ObjectNode p = Store.JSON.createObjectNode();
        p.put("id", store.nextId("posts"));
        p.put("user", r.user.userId);
        p.put("type", board ? Integer.parseInt(NORMAL) : r.getInt("type", 1));
        p.put("refid", board || r.get("refid").isEmpty() ? "0" : r.get("refid"));
        p.put("content", r.get("content"));
        ArrayNode photos = p.putArray("photos");
        for (String image : r.get("images").split(",")) {
            if (!image.trim().isEmpty()) {
                photos.add(image.trim());
            }
        }
        p.put("likes", 0);
        p.put("time", Store.now());
        p.put("gem", 0);
        p.putArray("replies");
        store.list("posts").add(p);
        return Req.award(Req.ok("发表成功", null), store.award(r.user, "post", null));
    }

    /**
     * A post's replies, the oldest first; the page is 0-based here. With is_at_me=1 (1-based) the
     * talk between this user and from_user_id under the post instead, which counts as read.
     */
    ObjectNode detail(Req r) {
        ObjectNode p = store.find("posts", r.get("post_id"));
        if (p == null) {
            return Req.fail(-1, "帖子不存在");
        }
        boolean atMe = r.getInt("is_at_me", 0) == 1;
        if (atMe && r.user == null) {
            return Req.fail(-105, "请先登录");
        }
        List<JsonNode> out = new ArrayList<>();
        for (JsonNode reply : p.get("replies")) {
            int from = reply.get("user").asInt();
            int to = store.recipient(p, reply);
            String other = r.get("from_user_id");
            if (!atMe) {
                out.add(reply(reply));
            } else if ((from == r.user.userId && String.valueOf(to).equals(other))
                    || (to == r.user.userId && String.valueOf(from).equals(other))) {
                ObjectNode o = reply(reply);
                o.remove(Arrays.asList("at_user_id", "at_user_nickname", "at_user_avatar"));
                out.add(o);
                if (to == r.user.userId) {
                    r.user.readMsgs.add("r" + reply.get("id").asText());
                }
            }
        }
        return Req.ok("", atMe ? r.page(out) : Req.page(out, r.getInt("page", 0) + 1, r.getInt("pagesize", 20)));
    }

    /** A reply under a post, at a user or else to the post's author, who finds it in their messages. */
    ObjectNode addComment(Req r) {
        ObjectNode p = store.find("posts", r.get("post_id"));
        if (p == null) {
            return Req.fail(-1, "帖子不存在");
        }
        if (r.get("content").isEmpty()) {
            return Req.fail(-1, "请输入回复内容");
        }
        Store.Account at = r.get("at_user_id").isEmpty() ? null : store.byId(r.getInt("at_user_id", 0));
        if (!r.get("at_user_id").isEmpty() && at == null) {
            return Req.fail(-1, "回复的用户不存在");
        }
        int id = 0;
        for (JsonNode post : store.list("posts")) {
            for (JsonNode reply : post.get("replies")) {
                id = Math.max(id, reply.get("id").asInt());
            }
        }
        ObjectNode reply = ((ArrayNode) p.get("replies")).addObject();
        reply.put("id", id + 1);
        reply.put("user", r.user.userId);
        if (at != null) {
            reply.put("at", at.userId);
        }
        reply.put("content", r.get("content"));
        reply.put("time", Store.now());
        return Req.ok("回复成功", null);
    }

    /** Posts of this type and refid since their list was last looked at. */
    ObjectNode newPostNumber(Req r) {
        ObjectNode o = Store.JSON.createObjectNode();
        o.put("new_post_number", newPosts(r, r.get("type"), r.get("refid")));
        return Req.ok("", o);
    }

    int newPosts(Req r, String type, String refid) {
        String seen = store.seen(r.user).getOrDefault("post:" + type + ":" + refid, "");
        int count = 0;
        for (JsonNode p : store.list("posts")) {
            count += p.get("type").asText().equals(type) && p.get("refid").asText().equals(refid)
                    && p.get("time").asText().compareTo(seen) > 0 ? 1 : 0;
        }
        return count;
    }

    /** The activity with its page (relative to the server) and its game. */
    ObjectNode activityDetail(Req r) {
        ObjectNode a = store.find("activities", r.get("id"));
        if (a == null) {
            return Req.fail(-1, "活动不存在");
        }
        ObjectNode o = Store.JSON.createObjectNode();
        o.put("activity_id", a.get("id").asText());
        o.put("activity_name", a.get("name").asText());
        o.put("activity_desc_url", "activity/page/" + a.get("id").asText());
        o.put("activity_image_src", store.abs(a.get("image").asText()));
        o.put("is_hot", a.get("hot").asBoolean() ? 1 : 0);
        ArrayNode games = o.putArray("game_info");
        if (a.has("game")) {
            games.add(store.game(store.find("games", a.get("game").asText()), 0).without("type"));
        }
        return Req.ok("", o);
    }

    /** A user's card and a page of the games they played (user_id, else the one logged in). */
    ObjectNode userData(Req r) {
        Store.Account a = r.get("user_id").isEmpty() ? r.user : store.byId(r.getInt("user_id", 0));
        if (a == null) {
            return r.get("user_id").isEmpty() ? Req.fail(-105, "请先登录") : Req.fail(-1, "用户不存在");
        }
        ObjectNode o = Store.JSON.createObjectNode();
        o.putObject("user_info").put("avatar", store.abs(a.avatar)).put("nickname", store.nickname(a))
                .put("user_rank", String.valueOf(store.vipLevel(a))).put("user_leiji_bonus", a.bonus)
                .put("next_level_bonus", store.nextLevelBonus(a));
        List<JsonNode> games = new ArrayList<>();
        for (Integer id : a.played) {
            ObjectNode g = store.game(store.find("games", id.toString()), 0);
            games.add(g.without(Arrays.asList("game_theme", "type", "hasGift")));
        }
        ObjectNode page = r.page(games);
        o.set("play_game_list", page.get("list"));
        o.put("totalRows", games.size());
        return Req.ok("", o);
    }

    /** Keeps each part image0..n; the paths it answers are what /post/add takes as images. */
    ObjectNode upload(Req r) {
        ObjectNode data = Store.JSON.createObjectNode();
        ArrayNode images = data.putArray("images");
        for (String part : new TreeMap<>(r.files).keySet()) {
            String name = "upload/" + store.uploads.size() + "-" + r.fileNames.get(part).replaceAll("[^\\w.-]", "_");
            store.uploads.put(name, r.files.get(part));
            images.add(name);
        }
        return images.size() == 0 ? Req.fail(-1, "请选择图片") : Req.ok("上传成功", data);
    }

    /** Banners over the community: news and activities marked for it. */
    ObjectNode slides(Req r) {
        ArrayNode list = Store.JSON.createArrayNode();
        for (String kind : new String[]{"news", "activities"}) {
            for (JsonNode n : store.list(kind)) {
                if (n.path("post_slide").asBoolean()) {
                    ObjectNode o = list.addObject();
                    o.put("imageUrl", store.abs(n.path("thumb").asText(n.path("image").asText())));
                    o.put("sliderId", n.get("id").asText());
                    o.put("type", n.path("type").asInt(Integer.parseInt(NewsApi.GAME_ACTIVITY)));
                }
            }
        }
        return Req.ok("", list);
    }

    /**
     * The latest first. With pagesize or a name (a search) the rows are the activity table's, with
     * the number taking part (joined before plus posts under it); else the plain list.
     */
    ObjectNode activities(Req r) {
        boolean table = r.params.containsKey("pagesize") || r.params.containsKey("name");
        List<JsonNode> activities = new ArrayList<>();
        for (JsonNode a : store.list("activities")) {
            if (a.get("name").asText().contains(r.get("name"))) {
                activities.add(a);
            }
        }
        activities.sort(NewsApi.NEWEST);
        if (!r.params.containsKey("name")) {
            store.seen(r.user).put(ACTIVITY, Store.now());
        }
        List<JsonNode> out = new ArrayList<>();
        for (JsonNode a : activities) {
            String id = a.get("id").asText();
            ObjectNode o = Store.JSON.createObjectNode();
            o.put("activity_id", id);
            o.put("activity_name", a.get("name").asText());
            o.put("activity_image_src", store.abs(a.get("image").asText()));
            o.put("activity_link", store.abs("activity/page/" + id));
            if (table) {
                int people = a.get("people").asInt();
                for (JsonNode p : store.list("posts")) {
                    people += p.get("type").asInt() == 0 && p.get("refid").asText().equals(id) ? 1 : 0;
                }
                o.put("activity_hot", people + "人参与");
                o.put("activity_time", a.get("start").asText() + " 至 " + a.get("end").asText());
                o.put("is_hot", a.get("hot").asBoolean() ? 1 : 0);
            }
            out.add(o);
        }
        return Req.ok("", r.page(out));
    }

    /** What each section has published since its list was last looked at. */
    ObjectNode publishNumber(Req r) {
        ObjectNode o = Store.JSON.createObjectNode();
        o.put("game_activity", newer(r, "news", NewsApi.GAME_ACTIVITY));
        o.put("platform_activity", newer(r, "activities", ACTIVITY));
        o.put("girl", newer(r, "news", "2"));
        o.put("joke", newer(r, "news", "5"));
        o.put("ymdq", newer(r, "news", "6"));
        return Req.ok("", o);
    }

    private int newer(Req r, String list, String section) {
        String seen = store.seen(r.user).getOrDefault(section, "");
        int count = 0;
        for (JsonNode n : store.list(list)) {
            if ((section.equals(ACTIVITY) || n.get("type").asText().equals(section))
                    && n.get("date").asText().compareTo(seen) > 0) {
                count++;
            }
        }
        return count;
    }

    /** The post as the app's Comment reads it; a game post carries its game. */
    private ObjectNode post(JsonNode p, Store.Account viewer) {
        Store.Account author = store.byId(p.get("user").asInt());
        ObjectNode o = Store.JSON.createObjectNode();
        o.put("id", p.get("id").asText());
        o.put("user_id", p.get("user").asText());
        o.put("user_nickname", store.nickname(author));
        o.put("user_avatar", author == null ? null : store.abs(author.avatar));
        o.put("content", p.get("content").asText());
        o.put("comments", p.get("replies").size());
        boolean liked = false;
        for (JsonNode id : p.path("liked_by")) {
            liked |= viewer != null && id.asInt() == viewer.userId;
        }
        o.put("is_like", liked ? 1 : 0);
        o.put("likes", p.get("likes").asInt());
        o.put("add_time", p.get("time").asText());
        o.put("is_gem", p.get("gem").asInt());
        ArrayNode replies = o.putArray("comment_list");
        for (JsonNode reply : p.get("replies")) {
            replies.add(reply(reply));
        }
        ArrayNode photos = o.putArray("photos");
        for (JsonNode photo : p.get("photos")) {
            photos.add(store.abs(photo.asText()));
        }
        ObjectNode game = p.get("type").asText().equals(GAME) ? store.find("games", p.get("refid").asText()) : null;
        if (game != null) {
            o.putArray("game_info").add(store.game(game, 0));
        }
        o.put("user_rank", author == null ? 0 : store.vipLevel(author));
        return o;
    }

    private ObjectNode reply(JsonNode reply) {
        Store.Account user = store.byId(reply.get("user").asInt());
        Store.Account at = reply.has("at") ? store.byId(reply.get("at").asInt()) : null;
        ObjectNode o = Store.JSON.createObjectNode();
        o.put("comment_id", reply.get("id").asText());
        o.put("user_id", reply.get("user").asText());
        o.put("user_nickname", store.nickname(user));
        o.put("user_avatar", user == null ? null : store.abs(user.avatar));
        if (at != null) {
            o.put("at_user_id", String.valueOf(at.userId));
            o.put("at_user_nickname", store.nickname(at));
            o.put("at_user_avatar", store.abs(at.avatar));
        }
        o.put("add_time", reply.get("time").asText());
        o.put("content", reply.get("content").asText());
        return o;
    }
}
