// Stand-in for the platform app's old portal (http://portal.example/lbs/...) and the portal's game
// banner (csp/ad/game_head.json), on the seed data of platform.json ("portal"): games ranked by
// heat, by votes or kept to hall games, cartoons and pictures newest first, jokes of one category.
// Each list is one page of page and pageSize; {"code": 0, "msg": "", "data": [...]}.
package stubserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

class PlatformPortalApi {

    private final Store store;
    private final JsonNode portal;

    PlatformPortalApi(Store store, JsonNode seed) {
        this.store = store;
        this.portal = seed.get("portal");
    }

    /** GET page, pageSize: the games, hottest first. */
    ObjectNode hotGames(Req r) {
        return page(r, sorted("games", "hot", null));
    }

    /** GET page, pageSize: the ranking, most up votes first. */
    ObjectNode orderGames(Req r) {
        return page(r, sorted("games", "up", null));
    }

    /** GET page, pageSize: the games played in a hall, hottest first. */
    ObjectNode hallGames(Req r) {
        List<JsonNode> hall = new ArrayList<>();
        for (JsonNode game : sorted("games", "hot", null)) {
            if (game.path("hall").asBoolean()) {
                hall.add(game);
            }
        }
        return page(r, hall);
    }

    /** GET page, pageSize: the cartoons, newest first. */
    ObjectNode cartoons(Req r) {
        return page(r, sorted("cartoons", "date", null));
    }

    /** GET cid, page, pageSize: the jokes of category cid, newest first. */
    ObjectNode jokes(Req r) {
        return page(r, sorted("jokes", "time", r.get("cid")));
    }

    /** GET page, pageSize: the picture sets, newest first. */
    ObjectNode pictures(Req r) {
        return page(r, sorted("pictures", "date", null));
    }

    /** GET: the banners over the game lists. */
    ObjectNode banners(Req r) {
        return PlatformApi.banners(store, portal.get("banners"));
    }

    /** The seed list by key descending, kept to one joke category when type is given; pictures made absolute. */
    private List<JsonNode> sorted(String list, final String key, String type) {
        List<JsonNode> items = new ArrayList<>();
        for (JsonNode item : portal.get(list)) {
            if (type != null && !type.equals(item.path("type").asText())) {
                continue;
            }
            ObjectNode copy = item.deepCopy();
            if (item.has("pictures")) {
                ArrayNode pictures = copy.putArray("pictures");
                for (JsonNode picture : item.get("pictures")) {
                    pictures.add(store.abs(picture.asText()));
                }
            }
            items.add(copy);
        }
        items.sort(Comparator.comparingLong((JsonNode item) -> item.path(key).asLong()).reversed());
        return items;
    }

    private static ObjectNode page(Req r, List<JsonNode> all) {
        return PlatformApi.ok("", Store.JSON.createArrayNode().addAll(Req.slice(all, r.getInt("page", 1), r.getInt("pageSize", 20))));
    }
}
