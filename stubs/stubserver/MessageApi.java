// Stand-in for the app's API server, run on this machine: the user's messages, system messages of
// the seed and replies addressed to the user, and their deletion (/message/my_message,
// /message/delete). A system message is read on its page (WebPages), a reply in its talk
// (/post/detail with is_at_me).
package stubserver;

import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.Arrays;
import java.util.List;

class MessageApi {

    final Store store;

    MessageApi(Store store) {
        this.store = store;
    }

    ObjectNode list(Req r) {
        return Req.ok("", r.page(store.messages(r.user)));
    }

    /**
     * ids: system messages (",1,2"); comment_ids: posts (",3"), whose replies to this user all go.
     */
    ObjectNode delete(Req r) {
        List<String> ids = Arrays.asList(r.get("ids").split(","));
        List<String> posts = Arrays.asList(r.get("comment_ids").split(","));
        int deleted = 0;
        for (ObjectNode m : store.messages(r.user)) {
            boolean reply = m.get("type").asInt() == 1;
            if (reply ? posts.contains(m.get("commentId").asText()) : ids.contains(m.get("msgId").asText())) {
                r.user.deletedMsgs.add((reply ? "r" : "m") + m.get("msgId").asText());
                deleted++;
            }
        }
        return deleted == 0 ? Req.fail(-1, "消息不存在或已删除") : Req.ok("删除成功", null);
    }
}
