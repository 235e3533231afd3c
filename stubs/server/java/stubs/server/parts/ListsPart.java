// Stand-in backend, the content lists and their two detail pages (sleeplist, idolsleep, goodnightradio):
// tabs and pages of idols, star-light ranking, daily dreams, sleep guides, meditation topics, good-night radio,
// thematic compilations, immersive scenes, breathing exercises, white-noise tags and noises, preset noise mixes; the guide or lesson page and a meditation
// series with its lessons; the idol page (detail, fans wall, lighting a star, comments, fan likes) and the radio
// episode (detail, comments). Seeded from data/lists.json; pages are
// zero-based (p) of c items (20 unless given). What is posted (comments, likes, stars) shows in the next answers.
package stubs.server.parts;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

import stubs.server.StubServer;

/**
 * Routes reread the seed through seed() and array(), narrow it with withTag (a scalar or any list
 * entry must equal the tag; a null or empty tag keeps all) and slice it with page, so p=1, c=20
 * gives items 20 to 39 and a page past the end is empty. Writes change the objects that array()
 * and find() return; detail and the meditation series pad deep copies instead, leaving the seed as
 * it was. find throws the not-found ApiError instead of returning null. Lit stars sit under their
 * own data key, which userStars reads and lighten holds to STARS_A_DAY.
 */
public final class ListsPart implements StubServer.Part {

    /** Stars a user may light a day. */
    static final int STARS_A_DAY = 3;

    @Override
    public void register(StubServer.Registry registry) {
        // tabs
        registry.add("/app/sleep/star/categories", call -> seed().get("idol_tags"));
        registry.add("/app/sleep/star/light/categories", call -> seed().get("light_tags"));
        registry.add("/app/music/dream/categories", call -> seed().get("dream_categories"));
        registry.add("/app/music/voice/categories", call -> seed().get("guide_categories"));
        registry.add("/app/broadcast/tags", call -> seed().get("broadcast_tags"));
        registry.add("/app/music/tag", call -> seed().get("noise_tags"));
        registry.add("/app/music/recommend/category", call -> seed().get("recommend_tags"));
        registry.add("/app/newborn/compilation/tags", call -> seed().get("compilation_tags"));
        registry.add("/app/newborn/zen/categories", call -> seed().get("immerse_tags"));
        // banners: none
        for (String banner : new String[]{"/app/sleep/star/banner", "/app/music/voice/banner", "/app/broadcast/banner"}) {
            registry.add(banner, call -> new JsonArray());
        }
        // pages of one tab
        registry.add("/app/sleep/star/tag", call -> page(withTag(array("idols"), "tag_ids", call.param("tag_id")), call));
        registry.add("/app/sleep/star/light", call -> page(byScore(array("idols")), call));
        registry.add("/app/music/dream", call -> page(withTag(array("dreams"), "category_id", call.param("tag_id")), call));
        registry.add("/app/music/voice/category",
                call -> page(withTag(array("guides"), "category_id", call.param("category_id")), call));
        registry.add("/app/newborn/meditations", call -> page(array("meditations"), call));
        registry.add("/app/broadcast", call -> page(withTag(array("broadcasts"), "tag_id", call.param("tag_id")), call));
        registry.add("/app/sleep/breath", call -> array("breaths"));
        // tag 0: the app's "all" tab
        registry.add("/app/music/tag/detail", call -> page(withTag(array("noises"), "tag_id",
                "0".equals(call.param("tag_id")) ? null : call.param("tag_id")), call));
        registry.add("/app/music/recommend", call -> page(withTag(array("recommends"), "tag_id", call.param("tag_id")), call));
        registry.add("/app/music/recommend/detail", call -> find(array("recommends"), "recommend_id", call.param("recommend_id")));
        registry.add("/app/newborn/compilation", call -> page(withTag(array("compilations"), "tag_id", call.param("tag_id")), call));
        registry.add("/app/newborn/zen", call -> page(withTag(array("immerse"), "tag_id", call.param("tag_id")), call));

        // the idol page
        registry.add("/app/sleep/star/detail", call -> {
            JsonObject answer = new JsonObject();
            answer.addProperty("star_total_count", array("idols").size());
            answer.add("star_info", find(array("idols"), "star_id", call.param("star_id")));
            return answer;
        });
        registry.add("/app/sleep/star/fans", call -> {
            JsonObject answer = userStars();
            answer.add("fans_list", page(withTag(array("fans"), "star_id", call.param("star_id")), call));
            // the link that a fan's share card carries (its QR code)
            answer.addProperty("share_link", StubServer.baseUrl() + "s/star/" + call.param("star_id"));
            return answer;
        });
        registry.add("/app/sleep/star/lighten", call -> {
            JsonObject star = find(array("idols"), "star_id", call.param("star_id"));
            JsonObject user = userStars();
            if (user.get("lighten_have_count").getAsInt() >= STARS_A_DAY) {
                throw new StubServer.ApiError(0, "今天的星光已用完");
            }
            StubServer.putData("lists_lit", new JsonPrimitive(user.get("lighten_have_count").getAsInt() + 1));
            String score = String.valueOf(Integer.parseInt(star.get("week_score").getAsString()) + 1);
            star.addProperty("week_score", score);
            star.addProperty("star_score", score);
            JsonObject answer = new JsonObject();
            answer.add("user_fans", userStars());
            answer.add("star_info", star);
            return answer;
        });
        comments(registry, "/app/sleep/star/comment", "star_comments", "star_id");
        registry.add("/app/sleep/star/fans/praise", call -> {
            JsonObject fan = find(array("fans"), "fans_id", call.param("fans_id"));
            int count = fan.has("fans_praise_count") ? fan.get("fans_praise_count").getAsInt() : 0;
            int praised = fan.has("fans_praised") ? fan.get("fans_praised").getAsInt() : 0;
            if ("POST".equals(call.method) && praised == 0) {
                fan.addProperty("fans_praised", praised = 1);
                fan.addProperty("fans_praise_count", ++count);
            }
            JsonObject info = new JsonObject();
            info.addProperty("fans_praise_count", count);
            info.addProperty("fans_week_score", fan.has("fans_week_score") ? fan.get("fans_week_score").getAsString() : "0");
            JsonObject answer = new JsonObject();
            answer.addProperty("fans_praised", praised);
            answer.addProperty("fans_praise_count", count);
            answer.add("fans_info", info);
            return answer;
        });

        // the guide or lesson page, and a meditation series with its lessons (the guides of its category)
        registry.add("/app/music/voice/detail", call -> detail(find(array("guides"), "id", call.param("voice_id"))));
        registry.add("/app/newborn/meditations/detail", call -> {
            JsonObject series = find(array("meditations"), "category_id", call.param("category_id")).deepCopy();
            JsonArray lessons = new JsonArray();
            for (JsonElement lesson : withTag(array("guides"), "category_id", call.param("category_id"))) {
                lessons.add(detail(lesson.getAsJsonObject()));
            }
            series.add("item_list", lessons);
            series.addProperty("category_item_count", lessons.size());
            for (String list : new String[]{"advice", "vote", "tech", "keywords", "online_tag"}) {
                if (!series.has(list)) {
                    series.add(list, new JsonArray());
                }
            }
            if (!series.has("match_meta")) {
                series.add("match_meta", new JsonObject());
            }
            return series;
        });

        // the cover and colour of one item of the catalogue (the favourites grid asks for those its entry lacks)
        registry.add("/app/play/resource", call -> {
            JsonArray answer = new JsonArray();
            for (java.util.Map.Entry<String, JsonElement> list : seed().entrySet()) {
                for (JsonElement e : list.getValue().isJsonArray() ? list.getValue().getAsJsonArray() : new JsonArray()) {
                    JsonObject item = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
                    if (item.has("func_type") && item.has("func_id") && item.get("func_type").getAsString().equals(call.param("func_type"))
                            && item.get("func_id").getAsString().equals(call.param("func_id"))) {
                        JsonObject resource = new JsonObject();
                        resource.add("func_type", item.get("func_type"));
                        resource.addProperty("func_id", item.get("func_id").getAsString());
                        for (String cover : new String[]{"cover", "broadcast_cover", "cover_bigcard", "resurl"}) {
                            if (!resource.has("cover") && item.has(cover) && !item.get(cover).getAsString().isEmpty()) {
                                resource.add("cover", item.get(cover));
                            }
                        }
                        if (item.has("color_music_plus")) {
                            resource.add("color", item.get("color_music_plus"));
                        }
                        answer.add(resource);
                    }
                }
            }
            return answer;
        });

        // the radio episode
        registry.add("/app/broadcast/detail", call -> find(array("broadcasts"), "broadcast_id", call.param("broadcast_id")));
        comments(registry, "/app/broadcast/comment", "broadcast_comments", "broadcast_id");
    }

    /** GET: the good (3+ likes, first page only) and the recent comments of one item; POST: a new comment or reply. */
    private static void comments(StubServer.Registry registry, String path, String name, String key) {
        registry.add(path, call -> {
            JsonArray all = array(name);
            if ("POST".equals(call.method)) {
                String content = call.param("comment_content");
                if (content == null || content.trim().isEmpty()) {
                    throw new StubServer.ApiError(0, "评论内容不能为空");
                }
                JsonObject comment = new JsonObject();
                comment.addProperty(key, Long.parseLong(call.param(key)));
                comment.addProperty("comment_id", all.size() + 1);
                comment.addProperty("comment_content", content);
                comment.addProperty("comment_praise", "0");
                comment.addProperty("has_praised", 0);
                comment.addProperty("created_at", System.currentTimeMillis() / 1000);
                JsonObject user = new JsonObject();
                user.addProperty("name", "我");
                user.addProperty("avatar", "");
                user.addProperty("is_vip", 0);
                comment.add("comment_user", user);
                String parent = call.param("comment_parent_id");
                if (parent != null) {
                    comment.add("comment_parent", find(all, "comment_id", parent).deepCopy());
                }
                all.add(comment);
                JsonObject answer = new JsonObject();
                answer.addProperty("comment_id", String.valueOf(all.size()));
                answer.addProperty("comment_count", String.valueOf(withTag(all, key, call.param(key)).size()));
                return answer;
            }
            JsonArray mine = withTag(all, key, call.param(key));
            JsonArray recent = new JsonArray();
            JsonArray good = new JsonArray();
            for (int i = mine.size() - 1; i >= 0; i--) {
                recent.add(mine.get(i));
                if (Integer.parseInt(mine.get(i).getAsJsonObject().get("comment_praise").getAsString()) >= 3) {
                    good.add(mine.get(i));
                }
            }
            boolean first = intParam(call, "p", 0) == 0;
            JsonObject answer = new JsonObject();
            answer.addProperty("good_count", good.size());
            answer.addProperty("recent_count", recent.size());
            answer.add("comment_list_good", first ? good : new JsonArray());
            answer.add("comment_list_recent", page(recent, call));
            return answer;
        });
        // a like toggles
        registry.add(path + "/praise", call -> {
            JsonObject comment = find(array(name), "comment_id", call.param("comment_id"));
            int praised = comment.get("has_praised").getAsInt() == 1 ? 0 : 1;
            int count = Integer.parseInt(comment.get("comment_praise").getAsString()) + (praised == 1 ? 1 : -1);
            comment.addProperty("has_praised", praised);
            comment.addProperty("comment_praise", String.valueOf(count));
            JsonObject answer = new JsonObject();
            answer.addProperty("has_praised", praised);
            answer.addProperty("comment_praise", String.valueOf(count));
            return answer;
        });
    }

    /** A guide as its detail page reads it: the lists it has not are empty, no supporting-knowledge link. */
    private static JsonObject detail(JsonObject guide) {
        JsonObject out = guide.deepCopy();
        for (String list : new String[]{"advice", "keywords", "online_tag"}) {
            if (!out.has(list)) {
                out.add(list, new JsonArray());
            }
        }
        if (!out.has("match_meta")) {
            out.add("match_meta", new JsonObject());
        }
        return out;
    }

    private static JsonObject userStars() {
        JsonElement lit = StubServer.data("lists_lit");
        JsonObject counts = new JsonObject();
        counts.addProperty("lighten_total_count", STARS_A_DAY);
        counts.addProperty("lighten_have_count", lit == null ? 0 : lit.getAsInt());
        return counts;
    }

    private static JsonObject seed() {
        return StubServer.data("lists").getAsJsonObject();
    }

    private static JsonArray array(String name) {
        return seed().getAsJsonArray(name);
    }

    private static JsonObject find(JsonArray items, String key, String value) {
        for (JsonElement e : items) {
            if (e.getAsJsonObject().get(key).getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        throw new StubServer.ApiError(0, "内容不存在");
    }

    /** The items whose key (a number or a list of numbers) holds tag; all of them when no tag is asked. */
    private static JsonArray withTag(JsonArray items, String key, String tag) {
        if (tag == null || tag.isEmpty()) {
            return items;
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : items) {
            JsonElement v = e.getAsJsonObject().get(key);
            boolean match = false;
            if (v != null && v.isJsonArray()) {
                for (JsonElement t : v.getAsJsonArray()) {
                    match |= t.getAsString().equals(tag);
                }
            } else if (v != null) {
                match = v.getAsString().equals(tag);
            }
            if (match) {
                out.add(e);
            }
        }
        return out;
    }

    private static JsonArray byScore(JsonArray items) {
        List<JsonElement> list = new ArrayList<>();
        items.forEach(list::add);
        list.sort((a, b) -> Integer.compare(Integer.parseInt(b.getAsJsonObject().get("star_score").getAsString()),
                Integer.parseInt(a.getAsJsonObject().get("star_score").getAsString())));
        JsonArray out = new JsonArray();
        list.forEach(out::add);
        return out;
    }

    private static JsonArray page(JsonArray items, StubServer.Call call) {
        int p = intParam(call, "p", 0);
        int c = intParam(call, "c", 20);
        JsonArray out = new JsonArray();
        for (int i = p * c; i < Math.min(items.size(), (p + 1) * c); i++) {
            out.add(items.get(i));
        }
        return out;
    }

    private static int intParam(StubServer.Call call, String name, int fallback) {
        String v = call.param(name);
        if (v == null || v.isEmpty()) {
            return fallback;
        }
        try {
            return Math.max(0, Integer.parseInt(v));
        } catch (NumberFormatException e) {
            throw new StubServer.ApiError(0, "参数错误");
        }
    }
}
