// Stand-in backend, the scene modules' endpoints (seeded from data/scenes.json):
// - lazy mode: the scene dial (newborn/music/lazy/categories) and each scene's sound (newborn/music/lazy?scene); the
//   sounds are tracks of data/music.json, so the music part's play auth serves them;
// - zen mode: immersive scenes by page (newborn/zen/scenes, an empty page ends the list);
// - baby zone: animations (list by page, first, detail), music by category and tag with the categories on page 0,
//   evaluations;
// - compilations: detail by id and the sounds of its blocks (func_list); their comments (a page of the recent ones, the
//   good ones, 3+ likes, with the first page; posting one or a reply needs a signed-in caller and counts on the
//   compilation), and a like that toggles;
// - sleep aid: the categories of the sleep-aid grid (newborn/sleeps/complex), each with its jump code;
// - discover: the assessments (getEvaluate), page `start` of `count` items; an empty page ends the list;
// - scene play auth (newborn/music/play with func_type 38, a zen scene, or 42, a baby animation; MusicPart hands
//   them here): an unknown scene is an error; a VIP-only scene (zen `vip_only`, baby `needcoin`) is locked
//   (have_auth 0) unless the caller's token is a VIP member's of data/members.json; else the scene package's
//   address, secret and Qiniu etag. The package (files/scenes/TYPE_ID.zip) is a zip of one folder holding the
//   scene's config (its size, sounds and layers from the seed) and each sound's picture and WAV file, AES-128/CBC
//   encrypted with the secret's key and IV;
// - the floating join-VIP button of a page (ad/float?index, 12: a locked zen scene): its text and link (a page
//   index of the VIP screens); a page without one is an error, which keeps the page's own button;
// - breathing: one exercise's detail (sleep/prepare/detail): its entry of the breathing list (data/lists.json) with
//   its guide (steps and cadence sounds, as JSON text) from breath_guides; the sounds' addresses are on this server.
package stubs.server.parts;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import stubs.server.Signer;
import stubs.server.StubServer;

public final class ScenesPart implements StubServer.Part {

    private static final int PAGE_SIZE = 20;

    @Override
    public void register(StubServer.Registry registry) {
        registry.add("/app/getEvaluate", call -> {
            JsonArray all = seed().getAsJsonArray("evaluations");
            int count = Math.max(1, intParam(call, "count", 10));
            int from = Math.max(0, intParam(call, "start", 0)) * count;
            JsonArray page = new JsonArray();
            for (int i = from; i < Math.min(all.size(), from + count); i++) {
                page.add(all.get(i));
            }
            return page;
        });
        registry.add("/app/sleep/prepare/detail", call -> {
            JsonElement entry = byId(StubServer.data("lists").getAsJsonObject().getAsJsonArray("breaths"), "prepare_id",
                    call.param("prepare_id"));
            if (entry == null) {
                throw new StubServer.ApiError(0, "练习不存在");
            }
            JsonObject detail = entry.getAsJsonObject().deepCopy();
            addBreathGuide(detail, detail.get("func_type").getAsInt(), detail.get("func_id").getAsInt());
            return detail;
        });
        registry.add("/app/newborn/sleeps/complex", call -> seed().getAsJsonArray("sleep_aid"));
        registry.add("/app/newborn/music/lazy/categories", call -> seed().getAsJsonArray("lazy_categories"));
        registry.add("/app/newborn/music/lazy", call -> {
            String scene = call.param("scene");
            JsonElement music = seed().getAsJsonObject("lazy_music").get(scene == null ? "" : scene);
            if (music == null) {
                throw new StubServer.ApiError(0, "场景不存在");
            }
            return music;
        });
        registry.add("/app/newborn/zen/scenes", call -> page(seed().getAsJsonArray("zen_scenes"), intParam(call, "page", 0)));
        registry.add("/app/newborn/baby/animations", call -> {
            JsonObject answer = new JsonObject();
            answer.add("animations", page(seed().getAsJsonArray("baby_animations"), intParam(call, "page", 0)));
            return answer;
        });
        registry.add("/app/newborn/baby/animations/first", call -> seed().getAsJsonArray("baby_animations").get(0));
        registry.add("/app/newborn/baby/animations/detail", call -> {
            JsonElement animation = byId(seed().getAsJsonArray("baby_animations"), "id", call.param("animation_id"));
            if (animation == null) {
                throw new StubServer.ApiError(0, "动画不存在");
            }
            return animation;
        });
        registry.add("/app/newborn/baby/musics", call -> {
            JsonObject seed = seed();
            String category = call.param("category_id");
            String tag = call.param("tag_id");
            JsonArray matching = new JsonArray();
            for (JsonElement e : seed.getAsJsonArray("baby_musics")) {
                JsonObject music = e.getAsJsonObject();
                boolean inCategory = category == null || category.isEmpty()
                        || music.get("category_id").getAsString().equals(category);
                boolean withTag = tag == null || tag.isEmpty() || "0".equals(tag)
                        || music.get("tag_id").getAsString().equals(tag);
                if (inCategory && withTag) {
                    matching.add(music);
                }
            }
            int page = intParam(call, "page", 0);
            JsonObject answer = new JsonObject();
            if (page == 0) {
                answer.add("categories", seed.getAsJsonArray("baby_categories"));
            }
            answer.addProperty("music_count", matching.size());
            answer.add("musics", page(matching, page));
            return answer;
        });
        for (String list : new String[]{"zen_scenes", "baby_animations"}) {
            for (JsonElement e : seed().getAsJsonArray(list)) {
                String type = "zen_scenes".equals(list) ? "38" : "42";
                String id = e.getAsJsonObject().get("id").getAsString();
                registry.addOpen("/files/scenes/" + type + "_" + id + ".zip",
                        call -> new StubServer.RawBody(scenePackage(type, id), "application/octet-stream"));
            }
        }
        registry.add("/app/ad/float", call -> {
            JsonElement button = seed().getAsJsonObject("float_buttons").get(String.valueOf(intParam(call, "index", -1)));
            if (button == null) {
                throw new StubServer.ApiError(0, "暂无浮标");
            }
            return button;
        });
        registry.add("/app/newborn/baby/assessments", call -> seed().getAsJsonArray("baby_assessments"));
        registry.add("/app/newborn/compilation/detail", call -> {
            return compilation(call.param("id"));
        });
        // func_list: a JSON array of {func_id, func_type}; the answer lists the known ones
        registry.add("/app/newborn/compilation/music", call -> {
            String list = call.param("func_list");
            if (list == null || list.isEmpty()) {
                throw new StubServer.ApiError(0, "参数错误");
            }
            JsonArray answer = new JsonArray();
            for (JsonElement asked : JsonParser.parseString(list).getAsJsonArray()) {
                JsonObject a = asked.getAsJsonObject();
                for (JsonElement e : seed().getAsJsonArray("compilation_music")) {
                    JsonObject m = e.getAsJsonObject();
                    if (m.get("func_id").getAsInt() == a.get("func_id").getAsInt()
                            && m.get("func_type").getAsInt() == a.get("func_type").getAsInt()) {
                        answer.add(m);
                    }
                }
            }
            return answer;
        });
        registry.add("/app/newborn/compilation/comments", call -> {
            String id = call.param("comment_article_id");
            JsonObject compilation = compilation(id);
            JsonArray all = seed().getAsJsonArray("compilation_comments");
            if ("POST".equals(call.method)) {
                String token = call.header("token");
                if (token == null || token.isEmpty()) {
                    throw new StubServer.ApiError(3, "请先登录");
                }
                String content = call.param("comment_content");
                if (content == null || content.trim().isEmpty()) {
                    throw new StubServer.ApiError(0, "评论内容不能为空");
                }
                JsonObject comment = new JsonObject();
                comment.addProperty("comment_article_id", id);
                comment.addProperty("comment_id", String.valueOf(all.size() + 1));
                comment.addProperty("comment_content", content);
                comment.addProperty("comment_praise", "0");
                comment.addProperty("has_praised", 0);
                comment.addProperty("created_at", System.currentTimeMillis() / 1000);
                JsonObject user = new JsonObject();
                user.addProperty("name", "我");
                user.addProperty("avatar", "");
                comment.add("comment_user", user);
                String parent = call.param("comment_parent_id");
                if (parent != null && !parent.isEmpty()) {
                    JsonElement replied = byId(all, "comment_id", parent);
                    if (replied == null) {
                        throw new StubServer.ApiError(0, "评论不存在");
                    }
                    comment.add("comment_parent", replied.deepCopy());
                }
                all.add(comment);
                int count = compilation.get("comment_count").getAsInt() + 1;
                compilation.addProperty("comment_count", count);
                JsonObject answer = new JsonObject();
                answer.addProperty("comment_id", comment.get("comment_id").getAsString());
                answer.addProperty("comment_count", String.valueOf(count));
                return answer;
            }
            JsonArray recent = new JsonArray();
            JsonArray good = new JsonArray();
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject c = all.get(i).getAsJsonObject();
                if (c.get("comment_article_id").getAsString().equals(id)) {
                    recent.add(c);
                    if (Integer.parseInt(c.get("comment_praise").getAsString()) >= 3) {
                        good.add(c);
                    }
                }
            }
            int page = intParam(call, "page", 0);
            int count = Math.max(1, intParam(call, "c", PAGE_SIZE));
            JsonArray onPage = new JsonArray();
            for (int i = page * count; i < Math.min(recent.size(), (page + 1) * count); i++) {
                onPage.add(recent.get(i));
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("good_count", good.size());
            answer.addProperty("recent_count", recent.size());
            answer.add("comment_list_good", page == 0 ? good : new JsonArray());
            answer.add("comment_list_recent", onPage);
            return answer;
        });
        registry.add("/app/newborn/compilation/comments/praise", call -> {
            JsonElement found = byId(seed().getAsJsonArray("compilation_comments"), "comment_id", call.param("comment_id"));
            if (found == null) {
                throw new StubServer.ApiError(0, "评论不存在");
            }
            JsonObject comment = found.getAsJsonObject();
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

    /**
     * Adds a breathing exercise's guide (its steps and cadence sounds, as JSON text, the sounds' addresses on this
     * server) to an answer about it: its detail, and its play auth's music meta (which the exercise takes them from).
     */
    public static void addBreathGuide(JsonObject answer, int funcType, int funcId) {
        JsonObject guides = seed().getAsJsonObject("breath_guides");
        JsonObject guide = guides == null ? null : guides.getAsJsonObject(funcType + "_" + funcId);
        if (guide == null) {
            return;
        }
        for (String key : guide.keySet()) {
            JsonElement value = guide.get(key);
            if (value.isJsonArray()) {
                JsonArray text = value.getAsJsonArray().deepCopy();
                for (JsonElement item : text) {
                    JsonObject sound = item.getAsJsonObject();
                    if (sound.has("cadence_url")) {
                        sound.addProperty("cadence_url", StubServer.baseUrl() + sound.get("cadence_url").getAsString());
                    }
                }
                answer.addProperty(key, text.toString());
            } else {
                answer.add(key, value);
            }
        }
    }

    /** newborn/music/play of a zen scene (func_type 38) or a baby animation (42). */
    static Object sceneAuth(StubServer.Call call) {
        String type = call.param("func_type");
        JsonObject scene = scene(type, call.param("func_id"));
        boolean locked = "38".equals(type) ? scene.has("vip_only") && scene.get("vip_only").getAsInt() == 1
                : scene.get("needcoin").getAsInt() == 1;
        JsonObject answer = new JsonObject();
        JsonArray metas = new JsonArray();
        if (locked && !vipCaller(call)) {
            answer.addProperty("have_auth", 0);
        } else {
            String id = scene.get("id").getAsString();
            JsonObject meta = new JsonObject();
            meta.addProperty("func_type", Integer.parseInt(type));
            meta.addProperty("func_id", scene.get("id").getAsInt());
            meta.addProperty("zip_url", StubServer.baseUrl() + "files/scenes/" + type + "_" + id + ".zip");
            meta.addProperty("secret", secret(type, id));
            meta.addProperty("zip_etag", qiniuEtag(scenePackage(type, id)));
            metas.add(meta);
            answer.addProperty("have_auth", 1);
        }
        answer.add("play_music_meta", metas);
        return answer;
    }

    private static JsonObject scene(String type, String id) {
        String list = "38".equals(type) ? "zen_scenes" : "baby_animations";
        JsonElement scene = id == null ? null : byId(seed().getAsJsonArray(list), "id", id);
        if (scene == null) {
            throw new StubServer.ApiError(MusicPart.NO_PERMISSION, "资源不存在");
        }
        return scene.getAsJsonObject();
    }

    private static boolean vipCaller(StubServer.Call call) {
        String token = call.header("token");
        if (token == null || token.isEmpty()) {
            return false;
        }
        for (JsonElement e : StubServer.data("members").getAsJsonObject().getAsJsonArray("users")) {
            JsonObject user = e.getAsJsonObject();
            if (token.equals(user.get("token").getAsString())) {
                return user.get("is_vip").getAsInt() == 1;
            }
        }
        return false;
    }

    private static String secret(String type, String id) {
        return "scene" + type + "x" + id;
    }

    /** The encrypted package: folder scene_TYPE_ID with the file config and the sounds' pictures and files. */
    private static byte[] scenePackage(String type, String id) {
        JsonObject scene = scene(type, id);
        JsonObject config = new JsonObject();
        config.addProperty("scene_width", 750);
        config.addProperty("scene_height", 1334);
        config.addProperty("surprise_count", 0);
        config.add("scene_musics", scene.has("scene_musics") ? scene.get("scene_musics") : new JsonArray());
        config.add("layers", new JsonArray());
        try {
            ByteArrayOutputStream zipped = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(zipped)) {
                String folder = "scene_" + type + "_" + id + "/";
                zip.putNextEntry(new ZipEntry(folder));
                zip.closeEntry();
                zip.putNextEntry(new ZipEntry(folder + "config"));
                zip.write(config.toString().getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
                for (JsonElement e : config.getAsJsonArray("scene_musics")) {
                    JsonObject sound = e.getAsJsonObject();
                    zip.putNextEntry(new ZipEntry(folder + sound.get("img_name").getAsString()));
                    zip.write(ModelsPart.png(48, 48));
                    zip.putNextEntry(new ZipEntry(folder + sound.get("music_name").getAsString()));
                    zip.write(SleepPart.noise(sound.get("scene_musics_id").getAsInt()));
                    zip.closeEntry();
                }
            }
            String secret = secret(type, id);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Signer.contentKey(secret), "AES"),
                    new IvParameterSpec(Signer.contentIv(secret)));
            return cipher.doFinal(zipped.toByteArray());
        } catch (IOException | GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Qiniu's etag of a file up to 4 MB: URL-safe Base64 of 0x16 and the file's SHA-1. */
    static String qiniuEtag(byte[] file) {
        try {
            byte[] sha1 = MessageDigest.getInstance("SHA-1").digest(file);
            byte[] tagged = new byte[21];
            tagged[0] = 0x16;
            System.arraycopy(sha1, 0, tagged, 1, 20);
            return Base64.getUrlEncoder().encodeToString(tagged);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonObject compilation(String id) {
        JsonElement compilation = seed().getAsJsonObject("compilations").get(String.valueOf(id));
        if (compilation == null) {
            throw new StubServer.ApiError(0, "合辑不存在");
        }
        return compilation.getAsJsonObject();
    }

    private static JsonObject seed() {
        return StubServer.data("scenes").getAsJsonObject();
    }

    private static int intParam(StubServer.Call call, String name, int fallback) {
        String value = call.param(name);
        try {
            return value == null || value.isEmpty() ? fallback : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            throw new StubServer.ApiError(0, "参数错误");
        }
    }

    /** Zero-based pages of PAGE_SIZE items; past the end, an empty page. */
    private static JsonArray page(JsonArray all, int page) {
        JsonArray out = new JsonArray();
        for (int i = page * PAGE_SIZE; i < Math.min(all.size(), (page + 1) * PAGE_SIZE); i++) {
            out.add(all.get(i));
        }
        return out;
    }

    private static JsonElement byId(JsonArray all, String key, String id) {
        for (JsonElement e : all) {
            if (e.getAsJsonObject().get(key).getAsString().equals(id)) {
                return e;
            }
        }
        return null;
    }
}
