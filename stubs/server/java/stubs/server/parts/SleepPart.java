// Stand-in backend, the main app's sleep pages (playsleep): the sleep challenge record of the signed-in user
// (data("sleep_challenge"): challenge_id 0 = not signed up; history.id 0 or history.status 1 = no bed chosen) and
// its wake-up report, which stores the time it came in (seconds) as history.wake_time and answers the entry; and the
// upload of sleep spans (form field data: JSON array of {st, et} in seconds, st before et), kept in data("sleep_records");
// the bedtime ritual's steps (sleep/prepare: {prepare_list} page p of PREPARE_PAGE from data/sleep_prepare.json, in
// prepare_index order, an empty page ends the list), each with its icon on this server (files/prepare/ID.png) and, for a
// breathing step (prepare_type 1), the guide of its exercise (ScenesPart.addBreathGuide: cadence and breaths, the cadence
// sounds served here with their "?stat" hash); the preset naps' music (music/quick: data/nap_quick.json, each tone
// served as files/quick/ID.wav with its Qiniu hash as etag); the
// sleep report's template (sleep/record/sleep/type, fetched by the splash for the report library's LoadRecommendData):
// the recommendations of data/sleep_config.json and, as routine to try, the first three free ritual steps of
// prepare_minutes each; the noise test's masking sound (dnr/music?scene&db): of data/noise_masking.json the scene's
// sound with the highest from_db the room's average reaches, at a volume rising from 0.1 at quiet_db to 1 at loud_db,
// its file on this server (files/dnr/ID.wav, a second of noise that the player loops).
package stubs.server.parts;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.util.HashSet;
import java.util.Random;

import stubs.server.StubServer;

public final class SleepPart implements StubServer.Part {

    /** Ritual steps a page. */
    static final int PREPARE_PAGE = 20;

    @Override
    public void register(StubServer.Registry registry) {
        registry.add("/app/newborn/sleep-challenge/history/status", call -> StubServer.data("sleep_challenge"));
        registry.add("/app/newborn/sleep-challenge/history/update", call -> {
            JsonObject record = StubServer.data("sleep_challenge").getAsJsonObject();
            JsonObject history = record.has("history") && record.get("history").isJsonObject()
                    ? record.getAsJsonObject("history") : null;
            String id = call.param("id");
            if (!"POST".equals(call.method) || history == null || id == null
                    || history.get("id").getAsLong() != Long.parseLong(id)) {
                throw new StubServer.ApiError(0, "记录不存在");
            }
            history.addProperty("wake_time", System.currentTimeMillis() / 1000);
            // the app's converter takes an empty answer for an error, so the updated entry comes back
            return history;
        });
        registry.add("/app/sleep/prepare", call -> {
            JsonArray all = StubServer.data("sleep_prepare").getAsJsonArray();
            int page;
            try {
                page = call.param("p") == null ? 0 : Integer.parseInt(call.param("p"));
            } catch (NumberFormatException e) {
                throw new StubServer.ApiError(0, "参数错误");
            }
            JsonArray steps = new JsonArray();
            for (int i = page * PREPARE_PAGE; i >= 0 && i < Math.min(all.size(), (page + 1) * PREPARE_PAGE); i++) {
                JsonObject step = all.get(i).getAsJsonObject().deepCopy();
                step.addProperty("prepare_icon", StubServer.baseUrl() + "files/prepare/" + step.get("prepare_id").getAsInt() + ".png");
                ScenesPart.addBreathGuide(step, step.get("func_type").getAsInt(), step.get("func_id").getAsInt());
                steps.add(step);
            }
            JsonObject answer = new JsonObject();
            answer.add("prepare_list", steps);
            return answer;
        });
        for (JsonElement e : StubServer.data("sleep_prepare").getAsJsonArray()) {
            registry.addOpen("/files/prepare/" + e.getAsJsonObject().get("prepare_id").getAsInt() + ".png",
                    call -> new StubServer.RawBody(ModelsPart.png(48, 48), "image/png"));
        }
        // the preset naps' music (music/quick): each of data/nap_quick.json with its tone on this server (files/quick/ID.wav)
        registry.add("/app/music/quick", call -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : StubServer.data("nap_quick").getAsJsonArray()) {
                JsonObject music = e.getAsJsonObject().deepCopy();
                music.addProperty("quick_music", StubServer.baseUrl() + "files/quick/" + music.get("quick_id").getAsInt() + ".wav");
                music.addProperty("quick_music_etag", ScenesPart.qiniuEtag(MusicPart.wav(e.getAsJsonObject())));
                music.remove("tone_hz");
                music.remove("seconds");
                list.add(music);
            }
            JsonObject answer = new JsonObject();
            answer.add("music_list", list);
            return answer;
        });
        for (JsonElement e : StubServer.data("nap_quick").getAsJsonArray()) {
            registry.addOpen("/files/quick/" + e.getAsJsonObject().get("quick_id").getAsInt() + ".wav",
                    call -> new StubServer.RawBody(MusicPart.wav(e.getAsJsonObject()), "audio/wav"));
        }
        // the breathing guides' cadence sounds (data/scenes.json breath_guides): a second of noise each, "?stat" its Qiniu hash
        JsonObject guides = StubServer.data("scenes").getAsJsonObject().getAsJsonObject("breath_guides");
        for (String guide : guides == null ? new HashSet<String>() : guides.keySet()) {
            for (String key : guides.getAsJsonObject(guide).keySet()) {
                JsonElement sounds = guides.getAsJsonObject(guide).get(key);
                for (int i = 0; sounds.isJsonArray() && i < sounds.getAsJsonArray().size(); i++) {
                    JsonObject sound = sounds.getAsJsonArray().get(i).getAsJsonObject();
                    if (sound.has("cadence_url")) {
                        byte[] file = noise(sound.get("cadence_url").getAsString().hashCode());
                        registry.addOpen("/" + sound.get("cadence_url").getAsString(), call -> call.params.containsKey("stat")
                                ? new StubServer.RawBody("{\"hash\":\"" + ScenesPart.qiniuEtag(file) + "\",\"fsize\":" + file.length + "}", "application/json")
                                : new StubServer.RawBody(file, "audio/wav"));
                    }
                }
            }
        }
        registry.add("/app/sleep/record/sleep/type", call -> {
            JsonObject config = StubServer.data("sleep_config").getAsJsonObject();
            JsonArray routine = new JsonArray();
            for (JsonElement e : StubServer.data("sleep_prepare").getAsJsonArray()) {
                JsonObject step = e.getAsJsonObject();
                if (routine.size() < 3 && step.get("needcoin").getAsInt() == 0) {
                    JsonObject tried = new JsonObject();
                    tried.addProperty("prepare_id", String.valueOf(step.get("prepare_id").getAsInt()));
                    tried.add("prepare_title", step.get("prepare_title"));
                    tried.addProperty("prepare_icon", StubServer.baseUrl() + "files/prepare/" + step.get("prepare_id").getAsInt() + ".png");
                    tried.add("duration", config.get("prepare_minutes"));
                    routine.add(tried);
                }
            }
            JsonObject answer = new JsonObject();
            answer.add("recommend", config.get("recommend"));
            answer.add("prepare", routine);
            return answer;
        });
        registry.add("/app/dnr/music", call -> {
            JsonObject masking = StubServer.data("noise_masking").getAsJsonObject();
            int scene;
            int db;
            try {
                scene = Integer.parseInt(call.param("scene"));
                db = Integer.parseInt(call.param("db"));
            } catch (NumberFormatException e) {
                throw new StubServer.ApiError(0, "参数错误");
            }
            JsonObject sound = null;
            for (JsonElement e : masking.getAsJsonArray("sounds")) {
                JsonObject candidate = e.getAsJsonObject();
                if (candidate.get("scene").getAsInt() == scene && candidate.get("from_db").getAsInt() <= db
                        && (sound == null || candidate.get("from_db").getAsInt() > sound.get("from_db").getAsInt())) {
                    sound = candidate;
                }
            }
            if (sound == null) {
                throw new StubServer.ApiError(0, "没有适合的声音");
            }
            int quiet = masking.get("quiet_db").getAsInt();
            int loud = masking.get("loud_db").getAsInt();
            double volume = Math.max(0.1, Math.min(1.0, (db - quiet) / (double) (loud - quiet)));
            JsonObject answer = new JsonObject();
            answer.add("id", sound.get("id"));
            answer.addProperty("musicurl", StubServer.baseUrl() + "files/dnr/" + sound.get("id").getAsInt() + ".wav");
            answer.addProperty("music_volume", Math.round(volume * 100) / 100.0);
            return answer;
        });
        for (JsonElement e : StubServer.data("noise_masking").getAsJsonObject().getAsJsonArray("sounds")) {
            int id = e.getAsJsonObject().get("id").getAsInt();
            registry.addOpen("/files/dnr/" + id + ".wav", call -> new StubServer.RawBody(noise(id), "audio/wav"));
        }
        registry.add("/app/user/sleep/record", call -> {
            JsonArray spans;
            try {
                spans = JsonParser.parseString(String.valueOf(call.param("data"))).getAsJsonArray();
                for (JsonElement span : spans) {
                    JsonObject o = span.getAsJsonObject();
                    if (o.get("st").getAsLong() >= o.get("et").getAsLong()) {
                        throw new IllegalArgumentException("span ends before it starts");
                    }
                }
            } catch (RuntimeException e) {
                throw new StubServer.ApiError(0, "参数错误");
            }
            if (!"POST".equals(call.method) || spans.size() == 0) {
                throw new StubServer.ApiError(0, "参数错误");
            }
            JsonElement stored = StubServer.data("sleep_records");
            if (stored == null) {
                stored = new JsonArray();
                StubServer.putData("sleep_records", stored);
            }
            stored.getAsJsonArray().addAll(spans);
            JsonObject answer = new JsonObject();
            answer.addProperty("count", spans.size());
            return answer;
        });
    }

    /** A second of 8 kHz 16-bit mono noise (the same for an id) as a WAV file. */
    static byte[] noise(int id) {
        int samples = 8000;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write('R'); out.write('I'); out.write('F'); out.write('F');
        le(out, 36 + samples * 2, 4);
        for (char c : "WAVEfmt ".toCharArray()) {
            out.write(c);
        }
        le(out, 16, 4);
        le(out, 1, 2);
        le(out, 1, 2);
        le(out, 8000, 4);
        le(out, 16000, 4);
        le(out, 2, 2);
        le(out, 16, 2);
        for (char c : "data".toCharArray()) {
            out.write(c);
        }
        le(out, samples * 2, 4);
        Random random = new Random(id);
        for (int i = 0; i < samples; i++) {
            le(out, (int) (random.nextGaussian() * 3000), 2);
        }
        return out.toByteArray();
    }

    private static void le(ByteArrayOutputStream out, int value, int bytes) {
        for (int i = 0; i < bytes; i++) {
            out.write((value >> (8 * i)) & 0xff);
        }
    }
}
