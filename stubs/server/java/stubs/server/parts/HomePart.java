// Stand-in backend, the home tab: the big cards of the home carousel (newborn/bigcard). A card
// names the content it opens (a good-night radio episode, an idol, or a link); the content itself comes from the
// lists' data (data/lists.json), so a card whose content is gone is left out. Seeded from data/home.json.
// The start's settings (startup: the splash, the hot start and the mine tab read them): the online parameters and
// the sleep template version of data/home.json "startup", its launch screen of the moment (the first of
// launch_screens whose [start, end) in epoch seconds holds the present; none: an empty one), and the count of
// unread messages (message_new 1 in data("messages"), the message centre's).
// The home menu's sections (the app's asset HomeMenuItem0.json names their paths newborn/home/menu/KIND):
// a card for each idol (star) or radio episode (broadcast) of the lists' data.
package stubs.server.parts;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import stubs.server.StubServer;

public final class HomePart implements StubServer.Part {

    @Override
    public void register(StubServer.Registry registry) {
        registry.add("/app/newborn/bigcard", call -> bigCards());
        registry.add("/app/startup", call -> startup());
        registry.add("/app/newborn/home/menu/star", call -> menuCards("idols", "star", "star_name", "star_avatar"));
        registry.add("/app/newborn/home/menu/broadcast", call -> menuCards("broadcasts", "broadcast", "broadcast_title", "broadcast_cover"));
    }

    /** A card for each entry of the list, carrying the entry under its kind, with its title and cover. */
    private static JsonArray menuCards(String list, String kind, String title, String cover) {
        JsonArray out = new JsonArray();
        for (JsonElement e : StubServer.data("lists").getAsJsonObject().getAsJsonArray(list)) {
            JsonObject card = new JsonObject();
            card.add("title", e.getAsJsonObject().get(title));
            card.add("cover", e.getAsJsonObject().get(cover));
            card.add(kind, e);
            out.add(card);
        }
        return out;
    }

    /** The cards in their order, each with the content it names filled in. */
    private static JsonArray bigCards() {
        List<JsonObject> cards = new ArrayList<>();
        for (JsonElement e : StubServer.data("home").getAsJsonObject().getAsJsonArray("bigcards")) {
            JsonObject card = e.getAsJsonObject().deepCopy();
            if (card.has("broadcast_id")) {
                JsonObject radio = find("broadcasts", "broadcast_id", card.remove("broadcast_id").getAsInt());
                if (radio == null) {
                    continue;
                }
                card.add("broadcast", radio);
            }
            if (card.has("star_id")) {
                JsonObject star = find("idols", "star_id", card.remove("star_id").getAsInt());
                if (star == null) {
                    continue;
                }
                card.add("star", star);
            }
            cards.add(card);
        }
        cards.sort(Comparator.comparingInt(c -> c.get("sort").getAsInt()));
        JsonArray out = new JsonArray();
        cards.forEach(out::add);
        return out;
    }

    private static JsonObject startup() {
        JsonObject seed = StubServer.data("home").getAsJsonObject().getAsJsonObject("startup");
        JsonObject out = new JsonObject();
        for (String key : seed.keySet()) {
            if (!key.equals("launch_screens")) {
                out.add(key, seed.get(key).deepCopy());
            }
        }
        long now = System.currentTimeMillis() / 1000;
        JsonObject screen = new JsonObject();
        for (JsonElement e : seed.getAsJsonArray("launch_screens")) {
            JsonObject s = e.getAsJsonObject();
            if (s.get("start").getAsLong() <= now && now < s.get("end").getAsLong()) {
                screen = s.deepCopy();
                screen.remove("start");
                screen.remove("end");
                break;
            }
        }
        out.add("launch_screen", screen);
        int unread = 0;
        JsonElement messages = StubServer.data("messages");
        for (String category : messages.getAsJsonObject().keySet()) {
            unread += ModelsPart.unread(messages.getAsJsonObject().getAsJsonArray(category));
        }
        out.addProperty("message_new_count", unread);
        return out;
    }

    private static JsonObject find(String list, String key, int id) {
        for (JsonElement e : StubServer.data("lists").getAsJsonObject().getAsJsonArray(list)) {
            if (e.getAsJsonObject().get(key).getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }
}
