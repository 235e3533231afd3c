// Stand-in backend, the main app's data layer: the play-count upload (PlayCountStaticsDao). The counts it receives
// are added up per func_type and music id in data("play_counts") ({"<func_type>_<music_id>": count}).
// The help list (newborn/help, pages of HELP_PAGE from data("help")). The message centre: data("messages") holds
// the messages per message_category ("1" system, "2" community, "4" personal); message_new 1 = unread until message/read or
// message/read/all. The points centre: data("points") holds the sign-in streak and the day's tasks of the signed-in
// member (pritezalib_goods' member, known by its token); a sign-in adds SIGN_POINTS (a full week: WEEK_POINTS) to
// the member's points; a task done (point/task/complete2) waits until its points are taken (complete/award); the
// history lists sign-ins, tasks' points taken and exchanges. The dress-up page's launcher icons: newborn/logos lists data("logos"); its launch images:
// newborn/launch/img lists data("launch_images") in pages of LAUNCH_PAGE, a picked one is authorised through
// newborn/music/play (func_type 39, launchImageAuth: members-only ones for a VIP member only) and its picture, a plain
// PNG of the listed size, is served at files/launch/<id>.png.
package stubs.server.parts;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import stubs.server.StubServer;

/**
 * Routes share stored data entries, not fields, reading and editing the JSON that StubServer.data
 * returns; member() guards the points routes by matching the token header to the one stored
 * member. A task moves from task_complete 0 to 1 through complete2, then its complete_task_status
 * from 0 to 1 through award, whose created_at puts it in the history beside sign-ins and
 * exchanges, newest first. Sign-ins give SIGN_POINTS until the record holds six, then WEEK_POINTS
 * for each later one. Picture routes are registered for the launch images present when register
 * runs. Pages run from p*size to (p+1)*size; a negative page is empty.
 */
public final class ModelsPart implements StubServer.Part {

    private static final int HELP_PAGE = 10;
    private static final int SIGN_POINTS = 5;
    private static final int WEEK_POINTS = 50;
    private static final int LAUNCH_PAGE = 20;

    @Override
    public void register(StubServer.Registry registry) {
        // statics_data = [{"func_type":..,"music_id":..,"music_count":..}]
        registry.add("/app/statics", call -> {
            String data = call.param("statics_data");
            if (!"POST".equals(call.method) || data == null || data.isEmpty()) {
                throw new StubServer.ApiError(0, "参数错误");
            }
            JsonObject totals = StubServer.data("play_counts") == null
                    ? new JsonObject() : StubServer.data("play_counts").getAsJsonObject();
            for (JsonElement e : JsonParser.parseString(data).getAsJsonArray()) {
                JsonObject o = e.getAsJsonObject();
                String key = o.get("func_type").getAsInt() + "_" + o.get("music_id").getAsInt();
                int before = totals.has(key) ? totals.get(key).getAsInt() : 0;
                totals.addProperty(key, before + o.get("music_count").getAsInt());
            }
            StubServer.putData("play_counts", totals);
            return null;
        });

        // p = page number from 0
        registry.add("/app/newborn/help", call -> {
            int p = call.param("p") == null ? 0 : Integer.parseInt(call.param("p"));
            JsonArray all = StubServer.data("help").getAsJsonArray();
            JsonArray page = new JsonArray();
            for (int i = p * HELP_PAGE; i >= 0 && i < Math.min(all.size(), (p + 1) * HELP_PAGE); i++) {
                page.add(all.get(i));
            }
            return page;
        });
    
        // p, c = page from 0 and its size; message_category
        registry.add("/app/message", call -> {
            JsonArray all = messages(call);
            int p = Integer.parseInt(call.param("p") == null ? "0" : call.param("p"));
            int c = Integer.parseInt(call.param("c") == null ? "10" : call.param("c"));
            JsonArray list = new JsonArray();
            for (int i = p * c; i >= 0 && i < Math.min(all.size(), (p + 1) * c); i++) {
                list.add(all.get(i));
            }
            JsonObject d = new JsonObject();
            d.addProperty("unread_count", unread(all));
            d.add("message_list", list);
            return d;
        });
        registry.add("/app/message/read", call -> {
            if (call.param("message_id") == null) {
                throw new StubServer.ApiError(0, "参数错误");
            }
            int id = Integer.parseInt(call.param("message_id"));
            for (JsonElement e : messages(call)) {
                if (e.getAsJsonObject().get("message_id").getAsInt() == id) {
                    e.getAsJsonObject().addProperty("message_new", 0);
                    return null;
                }
            }
            throw new StubServer.ApiError(0, "消息不存在");
        });
        registry.add("/app/message/read/all", call -> {
            JsonArray all = messages(call);
            for (JsonElement e : all) {
                e.getAsJsonObject().addProperty("message_new", 0);
            }
            JsonObject d = new JsonObject();
            d.addProperty("message_user_unread_count", 0);
            return d;
        });

        registry.add("/app/point/center", call -> {
            member(call);
            JsonObject points = StubServer.data("points").getAsJsonObject();
            int total = 0;
            int got = 0;
            for (JsonElement e : points.getAsJsonArray("tasks")) {
                JsonObject t = e.getAsJsonObject();
                total += t.get("task_point").getAsInt();
                got += t.get("task_complete").getAsInt() == 1 ? t.get("task_point").getAsInt() : 0;
            }
            JsonObject task = new JsonObject();
            task.addProperty("task_point_get", got);
            task.addProperty("task_point_total", total);
            task.add("task_list", points.getAsJsonArray("tasks"));
            JsonObject d = new JsonObject();
            d.add("task", task);
            d.add("gift_list", new JsonArray());
            d.add("today_sign", points.get("today_sign"));
            d.add("sign_record", points.getAsJsonArray("sign_record"));
            return d;
        });
        registry.add("/app/user/sign", call -> {
            if (!"POST".equals(call.method)) {
                throw new StubServer.ApiError(0, "method not allowed");
            }
            JsonObject member = member(call);
            JsonObject points = StubServer.data("points").getAsJsonObject();
            if (points.get("today_sign").getAsInt() == 1) {
                throw new StubServer.ApiError(0, "今天已签到");
            }
            JsonArray record = points.getAsJsonArray("sign_record");
            JsonObject sign = new JsonObject();
            sign.addProperty("sign_id", record.size() + 1);
            sign.addProperty("created_at", System.currentTimeMillis() / 1000);
            sign.addProperty("point", record.size() + 1 >= 7 ? WEEK_POINTS : SIGN_POINTS);
            record.add(sign);
            points.addProperty("today_sign", 1);
            int point = (member.has("point") ? member.get("point").getAsInt() : 0) + sign.get("point").getAsInt();
            member.addProperty("point", point);
            JsonObject d = new JsonObject();
            d.addProperty("point", point);
            d.addProperty("point_expires", 0);
            d.addProperty("point_expires_time", 0);
            return d;
        });

        // a task done (complete_task_id: the task's id): its points wait to be taken (task_point; 0 when it was done before)
        registry.add("/app/point/task/complete2", call -> {
            member(call);
            JsonObject task = task(call);
            JsonObject d = new JsonObject();
            d.addProperty("task_point", task.get("task_complete").getAsInt() == 1 ? 0 : task.get("task_point").getAsInt());
            if (task.get("task_complete").getAsInt() == 0) {
                JsonObject detail = new JsonObject();
                detail.addProperty("complete_id", task.get("task_id").getAsInt() * 10 + 1);
                detail.addProperty("complete_task_status", 0);
                task.addProperty("task_complete", 1);
                task.add("task_complete_detail", detail);
            }
            return d;
        });
        // a done task's points taken: added to the member's points, kept in the history
        registry.add("/app/point/task/complete/award", call -> {
            JsonObject member = member(call);
            JsonObject task = task(call);
            JsonObject detail = task.getAsJsonObject("task_complete_detail");
            if (task.get("task_complete").getAsInt() != 1 || detail.get("complete_task_status").getAsInt() != 0) {
                throw new StubServer.ApiError(0, "没有可领取的积分");
            }
            detail.addProperty("complete_task_status", 1);
            detail.addProperty("created_at", System.currentTimeMillis() / 1000);
            int point = (member.has("point") ? member.get("point").getAsInt() : 0) + task.get("task_point").getAsInt();
            member.addProperty("point", point);
            JsonObject d = new JsonObject();
            d.addProperty("point", point);
            d.addProperty("point_expires", 0);
            d.addProperty("point_expires_time", 0);
            return d;
        });
        // the member's points history, newest first, 20 a page from p 0: sign-ins, tasks' points taken, exchanges
        registry.add("/app/point/history", call -> {
            member(call);
            JsonObject points = StubServer.data("points").getAsJsonObject();
            List<JsonObject> all = new ArrayList<>();
            for (JsonElement e : points.getAsJsonArray("sign_record")) {
                JsonObject r = new JsonObject();
                r.add("point_sign_id", e.getAsJsonObject().get("sign_id"));
                r.addProperty("point_sign_name", "签到");
                r.add("point_count", e.getAsJsonObject().get("point"));
                r.add("created_at", e.getAsJsonObject().get("created_at"));
                all.add(r);
            }
            for (JsonElement e : points.getAsJsonArray("tasks")) {
                JsonObject detail = e.getAsJsonObject().getAsJsonObject("task_complete_detail");
                if (detail.has("created_at")) {
                    JsonObject r = new JsonObject();
                    r.add("point_task_id", e.getAsJsonObject().get("task_id"));
                    r.add("point_task_info", e);
                    r.add("point_count", e.getAsJsonObject().get("task_point"));
                    r.add("created_at", detail.get("created_at"));
                    all.add(r);
                }
            }
            for (JsonElement e : points.getAsJsonArray("exchanges")) {
                JsonObject r = new JsonObject();
                r.add("point_gift_id", e.getAsJsonObject().get("gift_id"));
                for (JsonElement g : points.getAsJsonArray("gifts")) {
                    if (g.getAsJsonObject().get("gift_id").equals(e.getAsJsonObject().get("gift_id"))) {
                        r.add("point_gift_info", g);
                    }
                }
                r.add("point_count", e.getAsJsonObject().get("point"));
                r.add("created_at", e.getAsJsonObject().get("created_at"));
                all.add(r);
            }
            all.sort((a, b) -> Long.compare(b.get("created_at").getAsLong(), a.get("created_at").getAsLong()));
            int page = call.param("p") == null ? 0 : Integer.parseInt(call.param("p"));
            JsonArray out = new JsonArray();
            for (int i = page * 20; i >= 0 && i < Math.min(all.size(), page * 20 + 20); i++) {
                out.add(all.get(i));
            }
            return out;
        });

        registry.add("/app/newborn/logos", call -> {
            JsonObject d = new JsonObject();
            d.add("lists", StubServer.data("logos"));
            return d;
        });

        // page = page number from 0
        registry.add("/app/newborn/launch/img", call -> {
            int page = call.param("page") == null ? 0 : Integer.parseInt(call.param("page"));
            JsonArray all = StubServer.data("launch_images").getAsJsonArray();
            JsonArray list = new JsonArray();
            for (int i = page * LAUNCH_PAGE; i >= 0 && i < Math.min(all.size(), (page + 1) * LAUNCH_PAGE); i++) {
                list.add(all.get(i));
            }
            JsonObject d = new JsonObject();
            d.add("list", list);
            return d;
        });
        for (JsonElement e : StubServer.data("launch_images").getAsJsonArray()) {
            JsonObject image = e.getAsJsonObject();
            registry.addOpen("/files/launch/" + image.get("id").getAsInt() + ".png",
                    call -> new StubServer.RawBody(png(image.get("image_width").getAsInt(),
                            image.get("image_height").getAsInt()), "image/png"));
        }
    }

    /** newborn/music/play of a launch image (func_type 39, func_id its id): its picture's url and size. */
    static Object launchImageAuth(StubServer.Call call) {
        JsonObject image = null;
        for (JsonElement e : StubServer.data("launch_images").getAsJsonArray()) {
            if (String.valueOf(e.getAsJsonObject().get("id").getAsInt()).equals(call.param("func_id"))) {
                image = e.getAsJsonObject();
            }
        }
        if (image == null) {
            throw new StubServer.ApiError(MusicPart.NO_PERMISSION, "资源不存在");
        }
        JsonObject member = StubServer.data("pritezalib_goods").getAsJsonObject().getAsJsonObject("member");
        boolean vip = member.get("token").getAsString().equals(call.header("token"))
                && member.get("is_vip").getAsInt() == 1;
        Map<String, Object> answer = new LinkedHashMap<>();
        List<Object> metas = new ArrayList<>();
        if (image.get("vip_only").getAsInt() == 1 && !vip) {
            answer.put("have_auth", 0);
        } else {
            Map<String, Object> meta = new LinkedHashMap<>();
            meta.put("func_type", 39);
            meta.put("func_id", image.get("id").getAsInt());
            meta.put("image_url", StubServer.baseUrl() + "files/launch/" + image.get("id").getAsInt() + ".png");
            meta.put("image_width", image.get("image_width").getAsInt());
            meta.put("image_height", image.get("image_height").getAsInt());
            metas.add(meta);
            answer.put("have_auth", 1);
        }
        answer.put("play_music_meta", metas);
        return answer;
    }

    /** A plain grey PNG of this size. */
    static byte[] png(int width, int height) throws IOException {
        BufferedImage picture = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                picture.setRGB(x, y, 0x606060);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(picture, "png", out);
        return out.toByteArray();
    }

    /** The signed-in member (the request's token header), else status 3: the app signs out and asks for a login. */
    private static JsonObject member(StubServer.Call call) {
        JsonObject member = StubServer.data("pritezalib_goods").getAsJsonObject().getAsJsonObject("member");
        String token = call.header("token");
        if (token == null || !token.equals(member.get("token").getAsString())) {
            throw new StubServer.ApiError(3, "请先登录");
        }
        return member;
    }

    private static JsonObject task(StubServer.Call call) {
        for (JsonElement e : StubServer.data("points").getAsJsonObject().getAsJsonArray("tasks")) {
            if (e.getAsJsonObject().get("task_id").getAsString().equals(call.param("complete_task_id"))) {
                return e.getAsJsonObject();
            }
        }
        throw new StubServer.ApiError(0, "任务不存在");
    }

    private static JsonArray messages(StubServer.Call call) {
        JsonObject byCategory = StubServer.data("messages").getAsJsonObject();
        String category = call.param("message_category");
        if (category == null || !byCategory.has(category)) {
            throw new StubServer.ApiError(0, "参数错误");
        }
        return byCategory.getAsJsonArray(category);
    }

    /** The unread ones (message_new 1) among messages; the start's unread count (HomePart) adds them up too. */
    static int unread(JsonArray messages) {
        int n = 0;
        for (JsonElement e : messages) {
            n += e.getAsJsonObject().get("message_new").getAsInt() == 1 ? 1 : 0;
        }
        return n;
    }
}
