// Stand-in backend, search (gallarex search SearchApi): the search page's config and hot ranks,
// suggestions while typing, results grouped by type with a paged list per type, the popup card of a
// keyword, and the scenario recommendations shown when nothing is found. A result is every item of
// the seed catalogue whose title holds the keyword. The main app's older search screen asks
// search/title (the matching titles) and search/detail (the matches grouped by type_id, a page p of
// one func_type when given).
package stubs.server.parts;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

import stubs.server.StubServer;

public final class SearchPart implements StubServer.Part {

    private static JsonObject seed() {
        return StubServer.data("search").getAsJsonObject();
    }

    @Override
    public void register(StubServer.Registry registry) {
        registry.add("/app/search/config", call -> seed().get("config"));
        registry.add("/app/newborn/search/ranks", call -> seed().get("ranks"));
        registry.add("/app/newborn/search/ranks/items", call -> {
            JsonElement items = seed().getAsJsonObject("rank_items").get(String.valueOf(call.param("rank_id")));
            if (items == null) {
                throw new StubServer.ApiError(0, "榜单不存在");
            }
            return items;
        });
        // suggestions: the titles that hold the keyword, as text tips (type 2)
        registry.add("/app/newborn/search/associational", call -> {
            JsonArray out = new JsonArray();
            for (JsonObject item : matches(keyword(call))) {
                JsonObject tip = new JsonObject();
                tip.addProperty("type", 2);
                tip.addProperty("title", item.get("title").getAsString());
                tip.addProperty("cover", item.get("cover").getAsString());
                tip.addProperty("link", item.get("link").getAsString());
                out.add(tip);
            }
            return out;
        });
        // results grouped by type, in the catalogue's order of first appearance
        registry.add("/app/newborn/search", call -> {
            Map<Integer, JsonArray> groups = new LinkedHashMap<>();
            for (JsonObject item : matches(keyword(call))) {
                groups.computeIfAbsent(item.get("type").getAsInt(), t -> new JsonArray()).add(item);
            }
            JsonArray out = new JsonArray();
            for (Map.Entry<Integer, JsonArray> g : groups.entrySet()) {
                JsonObject group = new JsonObject();
                group.addProperty("name", typeName(g.getKey()));
                group.addProperty("type", g.getKey());
                group.addProperty("version", 1);
                group.add("list", g.getValue());
                out.add(group);
            }
            return out;
        });
        // one type's results, page by page (page from 0, per_page items a page)
        registry.add("/app/newborn/search/type", call -> {
            int type = parseInt(call.param("type"), -1);
            int page = Math.max(0, parseInt(call.param("page"), 0));
            int perPage = Math.max(1, parseInt(call.param("per_page"), 10));
            JsonArray all = new JsonArray();
            for (JsonObject item : matches(keyword(call))) {
                if (item.get("type").getAsInt() == type) {
                    all.add(item);
                }
            }
            JsonArray list = new JsonArray();
            for (int i = page * perPage; i < Math.min(all.size(), (page + 1) * perPage); i++) {
                list.add(all.get(i));
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("name", typeName(type));
            answer.addProperty("count", all.size());
            answer.add("list", list);
            return answer;
        });
        registry.add("/app/newborn/popups/search", call -> {
            String keyword = call.param("k");
            JsonObject answer = new JsonObject();
            for (JsonElement p : seed().getAsJsonArray("popups")) {
                if (p.getAsJsonObject().get("keyword").getAsString().equals(keyword)) {
                    answer.add("popup", p.getAsJsonObject().get("popup"));
                }
            }
            return answer;
        });
        registry.add("/app/search/title", call -> {
            JsonArray out = new JsonArray();
            for (JsonObject item : matches(keyword(call))) {
                JsonObject title = new JsonObject();
                title.addProperty("title", item.get("title").getAsString());
                title.addProperty("func_type", item.get("func_type").getAsInt());
                title.addProperty("func_id", item.get("func_id").getAsInt());
                out.add(title);
            }
            return out;
        });
        registry.add("/app/search/detail", call -> {
            int funcType = parseInt(call.param("func_type"), -1);
            int page = Math.max(0, parseInt(call.param("p"), 0));
            Map<Integer, JsonArray> groups = new LinkedHashMap<>();
            for (JsonObject item : matches(keyword(call))) {
                int type = item.get("type").getAsInt();
                if (funcType >= 0 && type != funcType) {
                    continue;
                }
                JsonObject func = new JsonObject();
                func.addProperty("id", item.get("func_id").getAsInt());
                func.addProperty("title", item.get("title").getAsString());
                // meta: the item's own model as JSON text (the white-noise row reads musicdesc and resurl)
                JsonObject meta = new JsonObject();
                meta.addProperty("id", item.get("func_id").getAsInt());
                meta.addProperty("title", item.get("title").getAsString());
                meta.addProperty("musicdesc", item.get("title").getAsString());
                meta.addProperty("resurl", item.get("cover").getAsString());
                func.addProperty("meta", meta.toString());
                func.addProperty("func_type", item.get("func_type").getAsInt());
                func.addProperty("func_id", item.get("func_id").getAsInt());
                groups.computeIfAbsent(type, t -> new JsonArray()).add(func);
            }
            JsonArray out = new JsonArray();
            for (Map.Entry<Integer, JsonArray> g : groups.entrySet()) {
                JsonArray list = g.getValue();
                if (funcType >= 0) {
                    // one category comes 10 a page; the mixed answer is a single page
                    list = new JsonArray();
                    for (int i = page * 10; i < Math.min(g.getValue().size(), page * 10 + 10); i++) {
                        list.add(g.getValue().get(i));
                    }
                    if (list.size() == 0) {
                        continue;
                    }
                }
                JsonObject group = new JsonObject();
                group.addProperty("type_id", g.getKey());
                group.addProperty("type_name", typeName(g.getKey()));
                group.add("func_list", list);
                out.add(group);
            }
            return out;
        });
        registry.add("/app/newborn/scenarios/categories", call -> seed().get("scenarios"));
        registry.add("/app/newborn/scenarios/rec", call -> {
            JsonElement rec = seed().getAsJsonObject("scenario_rec").get(String.valueOf(call.param("scene_id")));
            if (rec == null) {
                throw new StubServer.ApiError(0, "场景不存在");
            }
            return rec;
        });
    }

    private static String keyword(StubServer.Call call) {
        String keyword = call.param("keyword");
        if (keyword == null || keyword.trim().isEmpty()) {
            throw new StubServer.ApiError(0, "请输入关键词");
        }
        return keyword.trim();
    }

    private static java.util.List<JsonObject> matches(String keyword) {
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonElement e : seed().getAsJsonArray("items")) {
            if (e.getAsJsonObject().get("title").getAsString().contains(keyword)) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    private static String typeName(int type) {
        JsonElement name = seed().getAsJsonObject("type_names").get(String.valueOf(type));
        return name == null ? "" : name.getAsString();
    }

    private static int parseInt(String s, int fallback) {
        try {
            return s == null ? fallback : Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
