// Stand-in backend, the main app's sound community (forum/*: ArticleApi, the article screens' HttpUtils calls, an
// article's share card, a topic's page, the editor's picks; the
// unread count of "message" category 2 comes from ModelsPart's message centre): topics, articles each carrying a 3-sound mix, comments, likes, collects, kept in memory
// in data("forum") (seeded from data/forum.json). The caller is the user whose token the "token" header carries;
// writes without a known token answer status 3 (signed out). What a call posts, the next list shows.
package stubs.server.parts;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import stubs.server.StubServer;

public final class ForumPart implements StubServer.Part {

    @Override
    public void register(StubServer.Registry r) {
        r.add("/app/forum/topic", call -> state().getAsJsonArray("topics"));
        // newest first; id_bottom: the ones below the last listed; type (a sort order) answers the raw list
        r.add("/app/forum/article", call -> {
            long below = num(call, "id_bottom", Long.MAX_VALUE);
            List<JsonObject> list = articles(a -> a.get("article_id").getAsLong() < below);
            if (call.param("type") != null) {
                return page(call, list, 10);
            }
            JsonObject d = new JsonObject();
            d.addProperty("new_count", 0);
            d.add("article_list", call.param("id_bottom") != null ? first(list, count(call, 10)) : page(call, list, 10));
            return d;
        });
        r.add("/app/forum/article/create", call -> {
            long me = signedIn(call);
            String music = call.param("article_music");
            if (music == null || JsonParser.parseString(music).getAsJsonArray().size() != 3) {
                throw new StubServer.ApiError(0, "请选择声音");
            }
            if (topic(num(call, "article_topic_id", 0)) == null) {
                throw new StubServer.ApiError(0, "请选择话题");
            }
            JsonObject a = new JsonObject();
            a.addProperty("article_id", nextId("next_article", 100));
            a.addProperty("article_author", me);
            a.addProperty("article_title", call.param("article_title"));
            a.addProperty("article_content", call.param("article_content"));
            a.addProperty("article_music", music);
            a.addProperty("article_topic_id", num(call, "article_topic_id", 0));
            a.addProperty("created_at", System.currentTimeMillis() / 1000);
            state().getAsJsonArray("articles").add(a);
            return view(a, me);
        });
        // an article's share card: its title and text, a short link to its page and the sharer's name and avatar
        r.add("/app/forum/article/share", call -> {
            JsonObject a = article(num(call, "article_id", 0));
            JsonObject link = new JsonObject();
            link.addProperty("short_url", StubServer.baseUrl() + "s/article/" + a.get("article_id").getAsLong());
            JsonObject info = new JsonObject();
            info.addProperty("title", a.get("article_title").getAsString());
            info.addProperty("desc", a.get("article_content").getAsString());
            info.addProperty("link", link.toString());
            info.addProperty("imgUrl", "");
            JsonObject d = new JsonObject();
            d.add("share_info", info);
            long me = caller(call);
            if (me != 0) {
                JsonObject sharer = new JsonObject();
                sharer.add("name", user(me).get("name"));
                sharer.add("avatar", user(me).get("avatar"));
                d.add("share_user_info", sharer);
            }
            return d;
        });
        r.add("/app/forum/article/praise", call -> toggle(call, "praisers"));
        r.add("/app/forum/article/collect", call -> toggle(call, "collectors"));
        // comments of an article: GET lists them (newest first), POST adds one (comment_parent_id: a reply)
        r.add("/app/forum/article/comment", call -> {
            long articleId = num(call, "comment_article_id", 0);
            JsonObject article = article(articleId);
            if ("POST".equals(call.method)) {
                long me = signedIn(call);
                String text = call.param("comment_content");
                if (text == null || text.trim().isEmpty()) {
                    throw new StubServer.ApiError(0, "评论不能为空");
                }
                JsonObject c = new JsonObject();
                c.addProperty("comment_id", nextId("next_comment", 500));
                c.addProperty("comment_article_id", articleId);
                c.addProperty("comment_content", text);
                c.addProperty("comment_user_id", me);
                c.addProperty("comment_parent_id", num(call, "comment_parent_id", 0));
                c.addProperty("created_at", System.currentTimeMillis() / 1000);
                state().getAsJsonArray("comments").add(c);
                JsonObject d = commentView(c);
                d.addProperty("article_comment", view(article, me).get("article_comment").getAsString());
                return d;
            }
            List<JsonObject> all = new ArrayList<>();
            for (JsonElement e : state().getAsJsonArray("comments")) {
                if (e.getAsJsonObject().get("comment_article_id").getAsLong() == articleId) {
                    all.add(e.getAsJsonObject());
                }
            }
            all.sort((x, y) -> Long.compare(y.get("created_at").getAsLong(), x.get("created_at").getAsLong()));
            JsonArray recent = new JsonArray();
            for (JsonElement c : page(call, all, 20)) {
                recent.add(commentView(c.getAsJsonObject()));
            }
            JsonObject d = new JsonObject();
            d.add("article_info", view(article, caller(call)));
            d.addProperty("good_count", 0);
            d.addProperty("recent_count", all.size());
            d.add("comment_list_good", new JsonArray());
            d.add("comment_list_recent", recent);
            return d;
        });
        // the signed-in user's own articles, and the ones they collected
        r.add("/app/forum/user/article", call -> {
            long me = signedIn(call);
            return page(call, articles(a -> a.get("article_author").getAsLong() == me), 20);
        });
        r.add("/app/forum/user/collect", call -> {
            long me = signedIn(call);
            return page(call, articles(a -> has(a, "collectors", me)), 20);
        });
        // a topic's page: its articles newest first (id_bottom: the ones below the last listed), or by praises
        r.add("/app/forum/topic/article", call -> topicArticles(call, false));
        r.add("/app/forum/topic/article/hot", call -> topicArticles(call, true));
        // editor's picks: the choices, latest first; one choice with a page of its articles
        r.add("/app/forum/editor/choice", call -> {
            List<JsonObject> choices = new ArrayList<>();
            state().getAsJsonArray("choices").forEach(e -> choices.add(e.getAsJsonObject()));
            choices.sort((x, y) -> Long.compare(y.get("choice_start_time").getAsLong(), x.get("choice_start_time").getAsLong()));
            return page(call, choices, 10);
        });
        r.add("/app/forum/editor/choice/article", call -> {
            long id = num(call, "article_choice_id", 0);
            for (JsonElement e : state().getAsJsonArray("choices")) {
                JsonObject choice = e.getAsJsonObject();
                if (choice.get("choice_id").getAsLong() == id) {
                    JsonArray ids = choice.getAsJsonArray("article_ids");
                    JsonObject d = new JsonObject();
                    d.add("choice_info", choice);
                    d.add("article_list", page(call, articles(a -> ids.contains(a.get("article_id"))), 20));
                    return d;
                }
            }
            throw new StubServer.ApiError(0, "精选不存在");
        });
        r.add("/app/forum/user/timeline", call -> {
            signedIn(call);
            return new JsonArray();
        });
    }

    private static JsonObject topicArticles(StubServer.Call call, boolean hot) {
        long topicId = num(call, "topic_id", 0);
        long below = num(call, "id_bottom", Long.MAX_VALUE);
        List<JsonObject> list = articles(a -> a.get("article_topic_id").getAsLong() == topicId
                && a.get("article_id").getAsLong() < below);
        if (hot) {
            list.sort((x, y) -> Integer.compare(y.has("praisers") ? y.getAsJsonArray("praisers").size() : 0,
                    x.has("praisers") ? x.getAsJsonArray("praisers").size() : 0));
        }
        JsonObject d = new JsonObject();
        d.addProperty("new_count", 0);
        d.add("topic_info", topic(topicId));
        d.add("article_list", page(call, list, 10));
        return d;
    }

    // ---- state

    private static JsonObject state() {
        JsonElement s = StubServer.data("forum");
        if (s == null) {
            throw new StubServer.ApiError(-1, "no forum data");
        }
        return s.getAsJsonObject();
    }

    private static long num(StubServer.Call call, String name, long otherwise) {
        String v = call.param(name);
        if (v == null || v.isEmpty()) {
            return otherwise;
        }
        try {
            return Long.parseLong(v);
        } catch (NumberFormatException e) {
            throw new StubServer.ApiError(0, "参数错误: " + name);
        }
    }

    private static int count(StubServer.Call call, int otherwise) {
        return (int) num(call, "c", otherwise);
    }

    private static long nextId(String counter, long start) {
        long id = state().has(counter) ? state().get(counter).getAsLong() : start;
        state().addProperty(counter, id + 1);
        return id;
    }

    /** The user whose token the request carries, 0 for none. */
    private static long caller(StubServer.Call call) {
        String token = call.header("token");
        if (token == null) {
            token = call.param("token");
        }
        for (JsonElement u : state().getAsJsonArray("users")) {
            if (u.getAsJsonObject().get("token").getAsString().equals(token)) {
                return u.getAsJsonObject().get("id").getAsLong();
            }
        }
        return 0;
    }

    private static long signedIn(StubServer.Call call) {
        long me = caller(call);
        if (me == 0) {
            throw new StubServer.ApiError(3, "请先登录");
        }
        return me;
    }

    private static JsonObject user(long id) {
        for (JsonElement u : state().getAsJsonArray("users")) {
            if (u.getAsJsonObject().get("id").getAsLong() == id) {
                return u.getAsJsonObject();
            }
        }
        throw new StubServer.ApiError(0, "用户不存在");
    }

    private static JsonObject topic(long id) {
        for (JsonElement t : state().getAsJsonArray("topics")) {
            if (t.getAsJsonObject().get("topic_id").getAsLong() == id) {
                return t.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject article(long id) {
        for (JsonElement e : state().getAsJsonArray("articles")) {
            if (e.getAsJsonObject().get("article_id").getAsLong() == id) {
                return e.getAsJsonObject();
            }
        }
        throw new StubServer.ApiError(0, "帖子不存在");
    }

    private static List<JsonObject> articles(Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : state().getAsJsonArray("articles")) {
            if (keep.test(e.getAsJsonObject())) {
                out.add(e.getAsJsonObject());
            }
        }
        out.sort((a, b) -> Long.compare(b.get("article_id").getAsLong(), a.get("article_id").getAsLong()));
        return out;
    }

    private static boolean has(JsonObject a, String list, long user) {
        if (!a.has(list)) {
            return false;
        }
        for (JsonElement e : a.getAsJsonArray(list)) {
            if (e.getAsLong() == user) {
                return true;
            }
        }
        return false;
    }

    /** Adds or takes back the caller in the article's list; answers the new count and state. */
    private static JsonObject toggle(StubServer.Call call, String list) {
        long me = signedIn(call);
        JsonObject a = article(num(call, "article_id", 0));
        if (!a.has(list)) {
            a.add(list, new JsonArray());
        }
        JsonArray users = a.getAsJsonArray(list);
        boolean on = !has(a, list, me);
        if (on) {
            users.add(me);
        } else {
            for (int i = 0; i < users.size(); i++) {
                if (users.get(i).getAsLong() == me) {
                    users.remove(i);
                    break;
                }
            }
        }
        JsonObject d = new JsonObject();
        String name = "praisers".equals(list) ? "praise" : "collect";
        d.addProperty("article_" + name, users.size());
        d.addProperty("status", on ? 1 : 0);
        return d;
    }

    /** A page (p from 0, c per page) of the list, each article as the app reads it. */
    private static JsonArray page(StubServer.Call call, List<JsonObject> list, int size) {
        int c = count(call, size);
        int from = (int) num(call, "p", 0) * c;
        JsonArray out = new JsonArray();
        for (int i = from; i < Math.min(list.size(), from + c); i++) {
            out.add(list.get(i).has("article_id") ? view(list.get(i), caller(call)) : list.get(i));
        }
        return out;
    }

    private static JsonArray first(List<JsonObject> list, int size) {
        JsonArray out = new JsonArray();
        for (int i = 0; i < Math.min(list.size(), size); i++) {
            out.add(view(list.get(i), 0));
        }
        return out;
    }

    private static JsonObject view(JsonObject a, long viewer) {
        JsonObject v = new JsonObject();
        for (String k : new String[]{"article_id", "article_author", "article_title", "article_content",
                "article_music", "article_topic_id", "created_at"}) {
            v.add(k, a.get(k));
        }
        v.addProperty("article_status", 1);
        JsonObject author = user(a.get("article_author").getAsLong());
        JsonObject info = new JsonObject();
        info.add("id", author.get("id"));
        info.add("name", author.get("name"));
        info.add("avatar", author.get("avatar"));
        v.add("article_author_info", info);
        JsonObject t = topic(a.get("article_topic_id").getAsLong());
        if (t != null) {
            v.add("article_topic_info", t);
        }
        v.addProperty("article_praise", String.valueOf(a.has("praisers") ? a.getAsJsonArray("praisers").size() : 0));
        v.addProperty("article_collect", String.valueOf(a.has("collectors") ? a.getAsJsonArray("collectors").size() : 0));
        v.addProperty("has_praised", has(a, "praisers", viewer) ? 1 : 0);
        v.addProperty("has_collected", has(a, "collectors", viewer) ? 1 : 0);
        int comments = 0;
        for (JsonElement c : state().getAsJsonArray("comments")) {
            if (c.getAsJsonObject().get("comment_article_id").getAsLong() == a.get("article_id").getAsLong()) {
                comments++;
            }
        }
        v.addProperty("article_comment", String.valueOf(comments));
        return v;
    }

    private static JsonObject commentView(JsonObject c) {
        JsonObject v = new JsonObject();
        for (String k : new String[]{"comment_id", "comment_content", "comment_user_id", "created_at"}) {
            v.add(k, c.get(k));
        }
        v.addProperty("comment_status", 1);
        v.addProperty("comment_praise", "0");
        JsonObject u = user(c.get("comment_user_id").getAsLong());
        JsonObject cu = new JsonObject();
        cu.add("id", u.get("id"));
        cu.add("name", u.get("name"));
        cu.add("avatar", u.get("avatar"));
        cu.addProperty("is_vip", 0);
        v.add("comment_user", cu);
        return v;
    }
}
