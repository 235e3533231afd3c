// Stand-in backend, the community module (com.gallarex.community: CommunityApi, MedalAchieveApi): posts, comments,
// likes, collects, follows, reports, shares, topics, messages and medals, kept in memory in data("community")
// (seeded from data/community.json). The caller is the signed-in user "me" of the seed. What a call posts, the next
// list shows: a published post heads posts/latests, a comment heads its post's comments, a follow joins the lists.
package stubs.server.parts;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import stubs.server.StubServer;

public final class CommunityPart implements StubServer.Part {

    private static final int PAGE_SIZE = 10;

    @Override
    public void register(StubServer.Registry r) {
        // posts: lists, detail, publish, like, collect, delete, ranks
        r.add("/app/communities/posts/latests", call -> page(call, posts(p -> true)));
        r.add("/app/communities/posts/recommends", call -> page(call, posts(p -> true)));
        r.add("/app/communities/posts/publishes", call -> {
            if ("POST".equals(call.method)) {
                return publish(call);
            }
            long publisher = num(call, "publisher", me());
            return page(call, posts(p -> p.get("author").getAsLong() == publisher));
        });
        r.add("/app/communities/posts/followers", call -> page(call,
                posts(p -> follows(me(), p.get("author").getAsLong()))));
        r.add("/app/communities/posts/details", call -> {
            JsonObject post = post(num(call, "func_id", 0));
            post.addProperty("view_count", (post.has("view_count") ? post.get("view_count").getAsInt() : 0) + 1);
            JsonObject detail = new JsonObject();
            detail.add("article", postView(post));
            return detail;
        });
        r.add("/app/communities/posts/praises", call -> {
            if ("POST".equals(call.method)) {
                toggle(post(num(call, "func_id", 0)), "praisers", call);
                return null;
            }
            long user = num(call, "user_id", me());
            return page(call, posts(p -> has(p, "praisers", user)));
        });
        r.add("/app/communities/posts/collects", call -> {
            if ("POST".equals(call.method)) {
                toggle(post(num(call, "func_id", 0)), "collectors", call);
                return null;
            }
            long user = num(call, "user_id", me());
            return page(call, posts(p -> has(p, "collectors", user)));
        });
        r.add("/app/communities/posts/delete", call -> {
            JsonObject post = post(num(call, "func_id", 0));
            if (post.get("author").getAsLong() != me()) {
                throw new StubServer.ApiError(0, "只能删除自己的帖子");
            }
            post.addProperty("is_deleted", true);
            return null;
        });
        // category 1: by praises, 2: by comments, 3: by views (opened details); flat rows as RankPostInfo reads them
        r.add("/app/communities/posts/ranks", call -> {
            int category = (int) num(call, "category", 1);
            String counter = category == 2 ? "comment_count" : category == 3 ? "view_count" : "praise_count";
            List<JsonObject> hot = new ArrayList<>();
            for (JsonObject p : posts(p -> true)) {
                JsonObject v = postView(p);
                JsonObject rank = new JsonObject();
                rank.addProperty("category", category);
                rank.add("func_id", v.get("func_id"));
                rank.add("func_type", v.get("func_type"));
                rank.add("title", v.get("content"));
                rank.add("subtitle", v.getAsJsonObject("author").get("name"));
                rank.add("cover", v.getAsJsonObject("author").get("avatar"));
                rank.add("praise_count", v.get("praise_count"));
                rank.add("comment_count", v.get("comment_count"));
                rank.addProperty("view_count", p.has("view_count") ? p.get("view_count").getAsInt() : 0);
                hot.add(rank);
            }
            hot.sort((a, b) -> Integer.compare(b.get(counter).getAsInt(), a.get(counter).getAsInt()));
            JsonArray ranks = new JsonArray();
            hot.forEach(ranks::add);
            return list(ranks, ranks.size());
        });
        r.add("/app/communities/posts/ranks/recommends", call -> new JsonArray());
        r.add("/app/communities/topic/posts/new", call -> page(call,
                posts(p -> p.get("topic_id").getAsLong() == num(call, "topic_id", 0))));
        r.add("/app/communities/topic/posts/hot", call -> {
            List<JsonObject> in = posts(p -> p.get("topic_id").getAsLong() == num(call, "topic_id", 0));
            in.sort((a, b) -> Integer.compare(score(b), score(a)));
            return page(call, in);
        });

        // comments and replies
        r.add("/app/communities/comments/latests", call -> page(call,
                commentsOf(num(call, "article_id", 0), 0)));
        r.add("/app/communities/comments/recommends", call -> page(call,
                commentsOf(num(call, "article_id", 0), 0)));
        r.add("/app/communities/comments/replys", call -> {
            JsonArray replys = new JsonArray();
            for (JsonObject c : comments(c -> c.has("reply_to") && c.get("reply_to").getAsLong() == num(call, "comment_id", 0))) {
                replys.add(replyView(c));
            }
            return pageOf(call, replys);
        });
        r.add("/app/communities/comments/details", call -> replyView(comment(num(call, "comment_id", 0))));
        r.add("/app/communities/comments/details2", call -> commentResponed(comment(num(call, "comment_id", 0))));
        r.add("/app/communities/comments/publishes", call -> {
            JsonObject post = post(num(call, "article_id", 0));
            JsonObject c = newComment(post.get("func_id").getAsLong(), call);
            post.addProperty("comment_count", post.get("comment_count").getAsInt() + 1);
            return replyView(c);
        });
        r.add("/app/communities/comments/replys/publishes", call -> {
            JsonObject parent = comment(num(call, "comment_id", 0));
            JsonObject c = newComment(parent.get("article_id").getAsLong(), call);
            c.addProperty("reply_to", parent.get("comment_id").getAsLong());
            return replyView(c);
        });
        r.add("/app/communities/comments/praises", call -> {
            toggle(comment(num(call, "comment_id", 0)), "praisers", call);
            return null;
        });
        r.add("/app/communities/comments/delete", call -> {
            JsonObject c = comment(num(call, "comment_id", 0));
            if (c.get("author").getAsLong() != me()) {
                throw new StubServer.ApiError(0, "只能删除自己的评论");
            }
            c.addProperty("is_deleted", true);
            JsonObject post = post(c.get("article_id").getAsLong());
            if (!c.has("reply_to")) {
                post.addProperty("comment_count", Math.max(0, post.get("comment_count").getAsInt() - 1));
            }
            return null;
        });

        // users: info, detail, follow, lists, report, share, background
        r.add("/app/communities/users/info", call -> user(me()));
        r.add("/app/communities/users/details", call -> {
            JsonObject d = new JsonObject();
            long id = num(call, "user_id", me());
            d.add("user", user(id));
            JsonObject extra = new JsonObject();
            extra.addProperty("publisher_count", posts(p -> p.get("author").getAsLong() == id).size());
            extra.addProperty("follower_count", followsOf(id, true).size());
            extra.addProperty("fans_count", followsOf(id, false).size());
            // the mask over the page's background picture
            JsonObject u = rawUser(id);
            extra.addProperty("bg_img_color", u.has("bg_img_color") ? u.get("bg_img_color").getAsString() : "#66000000");
            d.add("user_extra", extra);
            return d;
        });
        r.add("/app/communities/users/followers", call -> {
            if ("POST".equals(call.method)) {
                long other = num(call, "follower", 0);
                user(other);
                if (other == me()) {
                    throw new StubServer.ApiError(0, "不能关注自己");
                }
                JsonArray follows = state().getAsJsonArray("follows");
                for (int i = follows.size() - 1; i >= 0; i--) {
                    JsonArray f = follows.get(i).getAsJsonArray();
                    if (f.get(0).getAsLong() == me() && f.get(1).getAsLong() == other) {
                        follows.remove(i);
                    }
                }
                if (num(call, "state", 1) == 1) {
                    JsonArray f = new JsonArray();
                    f.add(me());
                    f.add(other);
                    follows.add(f);
                }
                return null;
            }
            return followList(call, followsOf(me(), true));
        });
        r.add("/app/communities/users/fans", call -> followList(call, followsOf(me(), false)));
        r.add("/app/communities/users/followers/others", call -> followList(call, followsOf(num(call, "user_id", 0), true)));
        r.add("/app/communities/users/fans/others", call -> followList(call, followsOf(num(call, "user_id", 0), false)));
        r.add("/app/communities/users/followers/search", call -> {
            String q = call.param("q") == null ? "" : call.param("q");
            JsonArray out = new JsonArray();
            for (long id : followsOf(me(), true)) {
                JsonObject u = follower(id);
                if (u.get("name").getAsString().contains(q)) {
                    out.add(u);
                }
            }
            return out;
        });
        r.add("/app/communities/users/report", call -> {
            int type = (int) num(call, "object_type", 0);
            String key = type == 1 ? "article_id" : type == 2 ? "comment_id" : type == 3 ? "user_id" : null;
            if (key == null || call.param(key) == null) {
                throw new StubServer.ApiError(0, "参数错误");
            }
            JsonObject report = new JsonObject();
            report.addProperty("object_type", type);
            report.addProperty("object_id", Long.parseLong(call.param(key)));
            report.addProperty("content_type", call.param("content_type"));
            report.addProperty("content", call.param("content"));
            report.addProperty("reporter", me());
            array("reports").add(report);
            return null;
        });
        r.add("/app/communities/users/share", call -> {
            JsonObject share = new JsonObject();
            if (call.param("article_id") != null) {
                JsonObject post = post(num(call, "article_id", 0));
                share.addProperty("title", user(post.get("author").getAsLong()).get("name").getAsString() + "的帖子");
                share.addProperty("desc", post.get("content").getAsString());
                share.addProperty("sharer_url", StubServer.baseUrl() + "share/posts/" + post.get("func_id").getAsLong());
            } else {
                JsonObject u = user(num(call, "user_id", 0));
                share.addProperty("title", u.get("name").getAsString() + "的主页");
                share.addProperty("desc", u.get("intro").getAsString());
                share.addProperty("sharer_url", StubServer.baseUrl() + "share/users/" + u.get("id").getAsLong());
            }
            share.addProperty("cover", "");
            return share;
        });
        r.add("/app/communities/users/bg", call -> {
            JsonObject u = rawUser(me());
            u.addProperty("bg_img_id", num(call, "func_id", 0));
            return null;
        });

        // topics, groups, recommendations, ads
        r.add("/app/communities/topic/rank", call -> state().getAsJsonArray("topics"));
        r.add("/app/communities/topic/good", call -> state().getAsJsonArray("topics"));
        r.add("/app/communities/topic/details", call -> {
            JsonObject t = topic(num(call, "topic_id", 0));
            JsonObject d = t.deepCopy();
            d.addProperty("posts_count", posts(p -> p.get("topic_id").getAsLong() == t.get("topic_id").getAsLong()).size());
            return d;
        });
        r.add("/app/communities/post-groups", call -> new JsonArray());
        r.add("/app/communities/post-groups/posts", call -> new JsonArray());
        r.add("/app/communities/recommends/featured", call -> new JsonObject());
        r.add("/app/communities/recommends/module", call -> new JsonArray());
        r.add("/app/communities/recommends/playlists", call -> pageOf(call, new JsonArray()));
        r.add("/app/communities/recommends/listen", call -> new JsonArray());
        r.add("/app/communities/recommends/creator", call -> {
            JsonArray out = new JsonArray();
            for (JsonElement u : state().getAsJsonArray("users")) {
                long id = u.getAsJsonObject().get("id").getAsLong();
                if (id != me() && !follows(me(), id)) {
                    out.add(follower(id));
                }
            }
            return out;
        });
        // no ad fill
        r.add("/app/newborn/ad/community2", call -> new JsonArray());

        // messages: comments and likes on my posts, counted per category
        r.add("/app/messages", call -> {
            JsonArray msgs = messages((int) num(call, "category", 0));
            return pageOf(call, msgs);
        });
        r.add("/app/messages/statics", call -> {
            // update_category: the category the caller has just read (0: none)
            int update = (int) num(call, "update_category", 0);
            if (update > 0) {
                array("read_categories").add(update);
            }
            JsonArray cats = new JsonArray();
            for (int c = 1; c <= 4; c++) {
                JsonObject cat = new JsonObject();
                cat.addProperty("category", c);
                cat.addProperty("readtime", 0);
                boolean read = false;
                for (JsonElement e : array("read_categories")) {
                    read |= e.getAsInt() == c;
                }
                cat.addProperty("unread", read ? 0 : messages(c).size());
                cats.add(cat);
            }
            JsonObject d = new JsonObject();
            d.add("categorys", cats);
            return d;
        });

        // medals
        r.add("/app/medals", call -> {
            JsonArray tabs = new JsonArray();
            for (JsonElement m : state().getAsJsonArray("medals")) {
                JsonObject tab = new JsonObject();
                tab.addProperty("id", m.getAsJsonObject().get("id").getAsInt());
                tab.addProperty("name", m.getAsJsonObject().get("name").getAsString());
                JsonArray levels = new JsonArray();
                levels.add(levelView(m.getAsJsonObject(), m.getAsJsonObject().getAsJsonArray("levels").get(0).getAsJsonObject()));
                tab.add("medals", levels);
                tabs.add(tab);
            }
            return tabs;
        });
        r.add("/app/medals/detail", call -> {
            JsonArray out = new JsonArray();
            for (JsonElement m : state().getAsJsonArray("medals")) {
                if (m.getAsJsonObject().get("id").getAsLong() == num(call, "medal_id", 0)) {
                    for (JsonElement l : m.getAsJsonObject().getAsJsonArray("levels")) {
                        out.add(levelView(m.getAsJsonObject(), l.getAsJsonObject()));
                    }
                }
            }
            return out;
        });
        r.add("/app/medals/levels", call -> {
            JsonObject d = new JsonObject();
            JsonArray mine = held();
            d.addProperty("medal_count", mine.size());
            d.add("medals", mine);
            return d;
        });
        r.add("/app/medals/levels/detail", call -> levelById(num(call, "medal_level_id", 0)));
        // claims a reached level's award (award_status 0 -> 1)
        r.add("/app/medals/levels/receive", call -> {
            JsonObject level = rawLevel(num(call, "medal_level_id", 0));
            if (!reached(level)) {
                throw new StubServer.ApiError(0, "还未达成");
            }
            if (!level.has("award_text")) {
                throw new StubServer.ApiError(0, "该等级没有奖励");
            }
            if (level.has("award_status")) {
                throw new StubServer.ApiError(0, "已经领取过了");
            }
            level.addProperty("award_status", 1);
            level.addProperty("award_time", System.currentTimeMillis() / 1000);
            return null;
        });
        r.add("/app/medals/wear", call -> {
            if (call.param("medal_level_id") == null) {
                state().remove("worn");
                return null;
            }
            JsonObject level = rawLevel(num(call, "medal_level_id", 0));
            if (!reached(level)) {
                throw new StubServer.ApiError(0, "还未获得该勋章");
            }
            state().addProperty("worn", level.get("id").getAsLong());
            return null;
        });
        r.add("/app/medals/selected", call -> {
            JsonObject d = new JsonObject();
            d.add("current", state().has("worn") ? levelById(state().get("worn").getAsLong()) : null);
            d.add("medals", held());
            return d;
        });
        r.add("/app/medals/recent", call -> held());
        r.add("/app/medals/share", call -> {
            JsonObject share = new JsonObject();
            share.addProperty("title", user(num(call, "user_id", me())).get("name").getAsString() + "的勋章");
            share.addProperty("desc", "");
            share.addProperty("cover", "");
            share.addProperty("sharer_url", StubServer.baseUrl() + "share/medals/" + num(call, "user_id", me()));
            return share;
        });
    }

    // ---- state

    private static JsonObject state() {
        JsonElement s = StubServer.data("community");
        if (s == null) {
            throw new StubServer.ApiError(-1, "no community data");
        }
        return s.getAsJsonObject();
    }

    private static JsonArray array(String name) {
        if (!state().has(name)) {
            state().add(name, new JsonArray());
        }
        return state().getAsJsonArray(name);
    }

    private static long me() {
        return state().get("me").getAsLong();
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

    private static long nextId(String counter, long start) {
        long id = state().has(counter) ? state().get(counter).getAsLong() : start;
        state().addProperty(counter, id + 1);
        return id;
    }

    // ---- posts

    private static List<JsonObject> posts(Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : state().getAsJsonArray("posts")) {
            JsonObject p = e.getAsJsonObject();
            fill(p);
            if (!p.get("is_deleted").getAsBoolean() && keep.test(p)) {
                out.add(p);
            }
        }
        // newest first
        out.sort((a, b) -> Long.compare(b.get("created_at").getAsLong(), a.get("created_at").getAsLong()));
        return out;
    }

    private static void fill(JsonObject p) {
        if (!p.has("is_deleted")) {
            if (!p.has("praisers")) {
                p.add("praisers", new JsonArray());
            }
            p.add("collectors", new JsonArray());
            p.addProperty("is_deleted", false);
            int comments = 0;
            for (JsonElement c : state().getAsJsonArray("comments")) {
                if (c.getAsJsonObject().get("article_id").getAsLong() == p.get("func_id").getAsLong()) {
                    comments++;
                }
            }
            p.addProperty("comment_count", comments);
        }
    }

    private static JsonObject post(long id) {
        for (JsonElement e : state().getAsJsonArray("posts")) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("func_id").getAsLong() == id) {
                fill(p);
                if (p.get("is_deleted").getAsBoolean()) {
                    throw new StubServer.ApiError(0, "帖子已删除");
                }
                return p;
            }
        }
        throw new StubServer.ApiError(0, "帖子不存在");
    }

    private static int score(JsonObject p) {
        return p.getAsJsonArray("praisers").size() * 2 + p.get("comment_count").getAsInt() * 3
                + p.getAsJsonArray("collectors").size();
    }

    private static boolean has(JsonObject o, String set, long user) {
        for (JsonElement e : o.getAsJsonArray(set)) {
            if (e.getAsLong() == user) {
                return true;
            }
        }
        return false;
    }

    /** state=1 adds me to the set, state=0 takes me out; the answer of a repeat is the same. */
    private static void toggle(JsonObject o, String set, StubServer.Call call) {
        if (!o.has(set)) {
            o.add(set, new JsonArray());
        }
        JsonArray a = o.getAsJsonArray(set);
        for (int i = a.size() - 1; i >= 0; i--) {
            if (a.get(i).getAsLong() == me()) {
                a.remove(i);
            }
        }
        if (num(call, "state", 1) == 1) {
            a.add(me());
        }
    }

    private static JsonObject publish(StubServer.Call call) {
        String content = call.param("content");
        if (content == null || content.trim().isEmpty()) {
            throw new StubServer.ApiError(0, "内容不能为空");
        }
        long topic = num(call, "topic_id", 0);
        if (topic != 0) {
            topic(topic);
        }
        JsonObject p = new JsonObject();
        p.addProperty("func_id", nextId("next_post", 600));
        p.addProperty("author", me());
        p.addProperty("topic_id", topic);
        p.addProperty("content", content);
        p.addProperty("music_type", num(call, "music_type", 0));
        if (call.param("music") != null && !call.param("music").isEmpty()) {
            p.add("music_json", JsonParser.parseString(call.param("music")));
        }
        if (call.param("friends") != null && !call.param("friends").isEmpty()) {
            p.add("friends_json", JsonParser.parseString(call.param("friends")));
        }
        p.addProperty("created_at", System.currentTimeMillis() / 1000);
        state().getAsJsonArray("posts").add(p);
        fill(p);
        JsonObject result = new JsonObject();
        result.add("article", postView(p));
        return result;
    }

    /** A post as the app reads it (HeartCommunityPostsInfo), for the caller. */
    private static JsonObject postView(JsonObject p) {
        JsonObject v = new JsonObject();
        v.addProperty("func_id", p.get("func_id").getAsLong());
        v.addProperty("func_type", 30);
        v.addProperty("music_type", p.get("music_type").getAsInt());
        v.addProperty("content", p.get("content").getAsString());
        v.addProperty("is_deleted", p.get("is_deleted").getAsBoolean());
        v.addProperty("is_praise", has(p, "praisers", me()));
        v.addProperty("is_collect", has(p, "collectors", me()));
        v.addProperty("praise_count", p.getAsJsonArray("praisers").size());
        v.addProperty("collect_count", p.getAsJsonArray("collectors").size());
        v.addProperty("comment_count", p.get("comment_count").getAsInt());
        v.addProperty("created_at", p.get("created_at").getAsLong());
        v.add("author", user(p.get("author").getAsLong()));
        long t = p.get("topic_id").getAsLong();
        if (t != 0) {
            JsonObject topic = new JsonObject();
            topic.addProperty("func_id", t);
            topic.addProperty("name", topic(t).get("topic_name").getAsString());
            v.add("topic", topic);
        }
        if (p.has("music_json") && p.get("music_json").isJsonObject()) {
            v.add(p.get("music_type").getAsInt() == 48 ? "noises" : "music", p.get("music_json"));
        }
        if (p.has("friends_json")) {
            v.add("friends", p.get("friends_json"));
        }
        return v;
    }

    // ---- comments

    private static List<JsonObject> comments(Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : state().getAsJsonArray("comments")) {
            JsonObject c = e.getAsJsonObject();
            if (!c.has("praisers")) {
                c.add("praisers", new JsonArray());
                c.addProperty("is_deleted", false);
            }
            if (!c.get("is_deleted").getAsBoolean() && keep.test(c)) {
                out.add(c);
            }
        }
        out.sort((a, b) -> Long.compare(b.get("created_at").getAsLong(), a.get("created_at").getAsLong()));
        return out;
    }

    private static List<JsonObject> commentsOf(long article, long unused) {
        post(article);
        return comments(c -> !c.has("reply_to") && c.get("article_id").getAsLong() == article);
    }

    private static JsonObject comment(long id) {
        for (JsonObject c : comments(c -> c.get("comment_id").getAsLong() == id)) {
            return c;
        }
        throw new StubServer.ApiError(0, "评论不存在");
    }

    private static JsonObject newComment(long article, StubServer.Call call) {
        String content = call.param("content");
        if (content == null || content.trim().isEmpty()) {
            throw new StubServer.ApiError(0, "内容不能为空");
        }
        JsonObject c = new JsonObject();
        c.addProperty("comment_id", nextId("next_comment", 9100));
        c.addProperty("article_id", article);
        c.addProperty("author", me());
        c.addProperty("content", content);
        c.addProperty("created_at", System.currentTimeMillis() / 1000);
        c.add("praisers", new JsonArray());
        c.addProperty("is_deleted", false);
        state().getAsJsonArray("comments").add(c);
        return c;
    }

    private static JsonObject commentView(JsonObject c) {
        JsonObject v = new JsonObject();
        v.addProperty("comment_id", c.get("comment_id").getAsLong());
        v.addProperty("content", c.get("content").getAsString());
        v.addProperty("praise_count", c.getAsJsonArray("praisers").size());
        v.addProperty("is_praise", has(c, "praisers", me()));
        v.addProperty("is_deleted", c.get("is_deleted").getAsBoolean());
        v.addProperty("created_at", c.get("created_at").getAsLong());
        v.addProperty("is_creator", c.get("author").getAsLong() == rawPostAuthor(c.get("article_id").getAsLong()));
        v.add("author", user(c.get("author").getAsLong()));
        return v;
    }

    private static long rawPostAuthor(long article) {
        for (JsonElement e : state().getAsJsonArray("posts")) {
            if (e.getAsJsonObject().get("func_id").getAsLong() == article) {
                return e.getAsJsonObject().get("author").getAsLong();
            }
        }
        return 0;
    }

    private static JsonObject replyView(JsonObject c) {
        JsonObject v = new JsonObject();
        v.add("comment", commentView(c));
        if (c.has("reply_to")) {
            for (JsonElement e : state().getAsJsonArray("comments")) {
                if (e.getAsJsonObject().get("comment_id").getAsLong() == c.get("reply_to").getAsLong()) {
                    v.add("quote", commentView(e.getAsJsonObject()));
                }
            }
        }
        return v;
    }

    private static JsonObject commentResponed(JsonObject c) {
        JsonObject v = new JsonObject();
        v.add("comment", commentView(c));
        JsonArray replys = new JsonArray();
        for (JsonObject r : comments(x -> x.has("reply_to") && x.get("reply_to").getAsLong() == c.get("comment_id").getAsLong())) {
            replys.add(replyView(r));
        }
        v.addProperty("reply_count", replys.size());
        v.add("replys", replys);
        return v;
    }

    // ---- users and follows

    private static JsonObject rawUser(long id) {
        for (JsonElement e : state().getAsJsonArray("users")) {
            if (e.getAsJsonObject().get("id").getAsLong() == id) {
                return e.getAsJsonObject();
            }
        }
        throw new StubServer.ApiError(0, "用户不存在");
    }

    private static JsonObject user(long id) {
        JsonObject v = rawUser(id).deepCopy();
        v.addProperty("is_follower", follows(me(), id));
        v.addProperty("follower_count", followsOf(id, false).size());
        if (id == me() && state().has("worn")) {
            v.add("medal", levelById(state().get("worn").getAsLong()));
        }
        return v;
    }

    private static boolean follows(long who, long whom) {
        for (JsonElement e : state().getAsJsonArray("follows")) {
            JsonArray f = e.getAsJsonArray();
            if (f.get(0).getAsLong() == who && f.get(1).getAsLong() == whom) {
                return true;
            }
        }
        return false;
    }

    /** following=true: whom id follows; false: who follows id (the fans). */
    private static List<Long> followsOf(long id, boolean following) {
        List<Long> out = new ArrayList<>();
        for (JsonElement e : state().getAsJsonArray("follows")) {
            JsonArray f = e.getAsJsonArray();
            if (f.get(following ? 0 : 1).getAsLong() == id) {
                out.add(f.get(following ? 1 : 0).getAsLong());
            }
        }
        return out;
    }

    private static JsonObject follower(long id) {
        JsonObject u = rawUser(id);
        JsonObject v = new JsonObject();
        v.addProperty("id", id);
        v.addProperty("name", u.get("name").getAsString());
        v.addProperty("avatar", u.get("avatar").getAsString());
        v.addProperty("intro", u.get("intro").getAsString());
        v.addProperty("is_follower", follows(me(), id));
        v.addProperty("is_mutual", follows(me(), id) && follows(id, me()));
        v.addProperty("is_deleted", false);
        v.addProperty("publisher_count", posts(p -> p.get("author").getAsLong() == id).size());
        v.addProperty("follower_count", followsOf(id, true).size());
        v.addProperty("fans_count", followsOf(id, false).size());
        v.addProperty("fansStr", "");
        return v;
    }

    private static JsonObject followList(StubServer.Call call, List<Long> ids) {
        JsonArray all = new JsonArray();
        for (long id : ids) {
            all.add(follower(id));
        }
        return pageOf(call, all);
    }

    // ---- topics, messages

    private static JsonObject topic(long id) {
        for (JsonElement e : state().getAsJsonArray("topics")) {
            if (e.getAsJsonObject().get("topic_id").getAsLong() == id) {
                return e.getAsJsonObject();
            }
        }
        throw new StubServer.ApiError(0, "话题不存在");
    }

    /**
     * Category 2: comments on my posts (message type 6, with the comment and the post); 3: likes of my posts (type 10,
     * with the post); 1 and 4: none here.
     */
    private static JsonArray messages(int category) {
        JsonArray out = new JsonArray();
        if (category == 2) {
            for (JsonObject c : comments(c -> c.get("author").getAsLong() != me()
                    && rawPostAuthor(c.get("article_id").getAsLong()) == me())) {
                JsonObject m = message(c.get("comment_id").getAsLong(), 6, c.get("author").getAsLong(),
                        c.get("content").getAsString(), c.get("created_at").getAsLong());
                JsonObject comment = new JsonObject();
                comment.addProperty("comment_id", c.get("comment_id").getAsLong());
                comment.addProperty("content", c.get("content").getAsString());
                comment.addProperty("is_deleted", false);
                comment.addProperty("is_praise", false);
                comment.addProperty("is_violation", false);
                m.add("comment", comment);
                m.add("article", messageArticle(post(c.get("article_id").getAsLong())));
                out.add(m);
            }
        } else if (category == 3) {
            for (JsonObject p : posts(p -> p.get("author").getAsLong() == me())) {
                for (JsonElement u : p.getAsJsonArray("praisers")) {
                    if (u.getAsLong() != me()) {
                        JsonObject m = message(p.get("func_id").getAsLong(), 10, u.getAsLong(), "赞了你的帖子",
                                p.get("created_at").getAsLong());
                        m.add("article", messageArticle(p));
                        out.add(m);
                    }
                }
            }
        }
        return out;
    }

    private static JsonObject messageArticle(JsonObject p) {
        JsonObject a = new JsonObject();
        a.addProperty("func_id", p.get("func_id").getAsLong());
        a.addProperty("content", p.get("content").getAsString());
        a.addProperty("music_type", p.get("music_type").getAsInt());
        a.addProperty("func_type", 30);
        a.addProperty("is_deleted", false);
        if (p.has("music_json") && p.get("music_json").isJsonObject()) {
            a.add("music", p.get("music_json"));
        }
        return a;
    }

    private static JsonObject message(long id, int type, long from, String content, long at) {
        JsonObject m = new JsonObject();
        m.addProperty("message_id", id);
        m.addProperty("message_type", type);
        m.addProperty("from_user", from);
        m.addProperty("message_title", rawUser(from).get("name").getAsString());
        m.addProperty("message_content", content);
        m.addProperty("message_cover", "");
        m.addProperty("message_icon", "");
        m.addProperty("created_at", at);
        return m;
    }

    // ---- medals

    private static JsonObject rawLevel(long id) {
        for (JsonElement m : state().getAsJsonArray("medals")) {
            for (JsonElement l : m.getAsJsonObject().getAsJsonArray("levels")) {
                if (l.getAsJsonObject().get("id").getAsLong() == id) {
                    return l.getAsJsonObject();
                }
            }
        }
        throw new StubServer.ApiError(0, "勋章不存在");
    }

    private static JsonObject levelById(long id) {
        JsonObject level = rawLevel(id);
        for (JsonElement m : state().getAsJsonArray("medals")) {
            if (m.getAsJsonObject().getAsJsonArray("levels").contains(level)) {
                return levelView(m.getAsJsonObject(), level);
            }
        }
        throw new StubServer.ApiError(0, "勋章不存在");
    }

    private static boolean reached(JsonObject level) {
        return level.get("user_score").getAsInt() >= level.get("level_score").getAsInt();
    }

    /**
     * A level as MedalLevelInfo: process_info.status 1 once reached (the medal is had: it can be worn), else 0;
     * award_info (award_status 0 not claimed, 1 claimed) only for a level with an award (award_text).
     */
    private static JsonObject levelView(JsonObject medal, JsonObject level) {
        JsonObject v = new JsonObject();
        v.addProperty("id", level.get("id").getAsInt());
        v.addProperty("level_score", level.get("level_score").getAsInt());
        v.addProperty("level_number", level.get("level_number").getAsInt());
        v.addProperty("cover_small", "");
        v.addProperty("cover_big", "");
        // the progress line; the app puts "user_score/level_score" in place of @progress (and reads it as never null)
        String line = medal.has("complete_text") ? medal.get("complete_text").getAsString() : "@progress";
        v.addProperty("complete_text", line);
        JsonObject info = new JsonObject();
        info.addProperty("id", medal.get("id").getAsInt());
        info.addProperty("name", medal.get("name").getAsString());
        v.add("medal_info", info);
        JsonObject process = new JsonObject();
        int score = level.get("user_score").getAsInt();
        process.addProperty("user_score", score);
        process.addProperty("status", reached(level) ? 1 : 0);
        process.addProperty("complete_time", level.has("complete_time") ? level.get("complete_time").getAsLong() : 0);
        v.add("process_info", process);
        if (level.has("award_text")) {
            v.add("award_text", level.get("award_text"));
            JsonObject award = new JsonObject();
            award.addProperty("award_status", level.has("award_status") ? level.get("award_status").getAsInt() : 0);
            award.addProperty("award_time", level.has("award_time") ? level.get("award_time").getAsLong() : 0);
            v.add("award_info", award);
        }
        v.addProperty("choose", state().has("worn") && state().get("worn").getAsLong() == level.get("id").getAsLong());
        return v;
    }

    private static JsonArray held() {
        JsonArray out = new JsonArray();
        for (JsonElement m : state().getAsJsonArray("medals")) {
            for (JsonElement l : m.getAsJsonObject().getAsJsonArray("levels")) {
                if (reached(l.getAsJsonObject())) {
                    out.add(levelView(m.getAsJsonObject(), l.getAsJsonObject()));
                }
            }
        }
        return out;
    }

    // ---- paging

    private static Object page(StubServer.Call call, List<JsonObject> posts) {
        JsonArray all = new JsonArray();
        for (JsonObject p : posts) {
            all.add(p.has("comment_id") ? commentResponed(p) : postView(p));
        }
        return pageOf(call, all);
    }

    /** ListRespone: {list, count}; pages start at 1 (0 is read as 1), size defaults to 10. */
    private static JsonObject pageOf(StubServer.Call call, JsonArray all) {
        int page = (int) Math.max(1, num(call, "page", 1));
        int size = (int) num(call, "size", num(call, "per_page", PAGE_SIZE));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            list.add(all.get(i));
        }
        return list(list, all.size());
    }

    private static JsonObject list(JsonArray list, int count) {
        JsonObject d = new JsonObject();
        d.add("list", list);
        d.addProperty("count", count);
        return d;
    }
}
