// Stand-in backend, the music engines' endpoints (MusicApi): the play auth of sounds (newborn/music/play, with
// their file URLs and secrets; a mix's ids come joined by "_"), the usable qualities of a sound, the AI voices that
// read a sound (ai; a voice's version is the sound in the voice's tone), and the sound files (each answering "?stat"). The catalogue is
// data/music.json; each sound is a short 8 kHz mono 16-bit WAV tone made on request, served encrypted as the
// engines read it: AES/CTR with the key of music_secret and a zero counter block (music_new, libcomusic) and
// AES-128/CBC with the key and IV of secret (music_url, the lazy-mode player). Keys: Signer.contentKey/contentIv.
// The play auth of a launch image (func_type 39) is ModelsPart's, of a scene (38, 42) ScenesPart's.
// A paid sound's audition (audition/info) is its music_url file, served again under files/audition, where "?stat"
// answers the storage's file info (size, Qiniu's hash) that the audition downloader checks a download by.
package stubs.server.parts;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import stubs.server.Signer;
import stubs.server.StubServer;

public final class MusicPart implements StubServer.Part {

    /** CacheGetter reads any API error here as "no permission" (1000001) and falls back to the default version. */
    static final int NO_PERMISSION = 1000001;
    private static final int SAMPLE_RATE = 8000;

    @Override
    public void register(StubServer.Registry registry) {
        registry.add("/app/newborn/music/play", call -> {
            if ("39".equals(call.param("func_type"))) {
                return ModelsPart.launchImageAuth(call);
            }
            if ("38".equals(call.param("func_type")) || "42".equals(call.param("func_type"))) {
                return ScenesPart.sceneAuth(call);
            }
            // a mix's sounds come in one call, their ids joined by "_" (AudioAuthHelper): a meta for each one
            // that may play; have_auth only when all may
            List<Object> metas = new ArrayList<>();
            StubServer.ApiError refused = null;
            String ids = call.param("func_id");
            for (String id : ids == null ? new String[]{null} : ids.split("_")) {
                try {
                    metas.add(meta(call, track(call.param("func_type"), id)));
                } catch (StubServer.ApiError e) {
                    refused = refused == null ? e : refused;
                }
            }
            if (metas.isEmpty()) {
                throw refused;
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("have_auth", refused == null ? 1 : 0);
            answer.put("play_music_meta", metas);
            return answer;
        });
        registry.add("/app/audition/info", call -> {
            List<Object> answer = new ArrayList<>();
            for (String id : call.param("func_ids").split("_")) {
                JsonObject track = track(call.param("func_type"), id);
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("func_type", track.get("func_type").getAsInt());
                item.put("func_id", track.get("func_id").getAsInt());
                item.put("music_final", StubServer.baseUrl() + "files/audition/" + key(track) + ".cbc");
                item.put("music_secret", track.get("secret").getAsString());
                answer.add(item);
            }
            return answer;
        });
        // the AI voices that read a sound (SelectSoundVoiceDialog), pages of 20 from page 0
        registry.add("/app/ai", call -> {
            String key = call.param("func_type") + "_" + call.param("func_id");
            int page = Integer.parseInt(call.param("page"));
            List<Object> answer = new ArrayList<>();
            for (JsonElement e : voices()) {
                JsonObject voice = e.getAsJsonObject();
                if (voice.getAsJsonArray("tracks").contains(new JsonPrimitive(key))) {
                    JsonObject item = voice.deepCopy();
                    item.remove("tracks");
                    item.remove("tone_hz");
                    answer.add(item);
                }
            }
            return answer.subList(Math.min(answer.size(), page * 20), Math.min(answer.size(), page * 20 + 20));
        });
        registry.add("/app/qualities/usable", call -> {
            JsonObject track = track(call.param("func_type"), call.param("func_id"));
            List<Object> answer = new ArrayList<>();
            for (JsonElement q : track.getAsJsonArray("qualities")) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("quality_type", q.getAsInt());
                answer.add(item);
            }
            return answer;
        });
        List<JsonObject> files = new ArrayList<>();
        for (JsonElement e : StubServer.data("music").getAsJsonObject().getAsJsonArray("tracks")) {
            files.add(e.getAsJsonObject());
            for (JsonElement v : voices()) {
                if (v.getAsJsonObject().getAsJsonArray("tracks").contains(new JsonPrimitive(key(e.getAsJsonObject())))) {
                    files.add(voiced(e.getAsJsonObject(), v.getAsJsonObject()));
                }
            }
        }
        for (JsonObject track : files) {
            String path = "/files/music/" + key(track);
            registry.addOpen(path + ".ctr", call -> file(call,
                    crypt("AES/CTR/NoPadding", Signer.contentKey(track.get("music_secret").getAsString()),
                            new byte[16], wav(track))));
            registry.addOpen(path + ".cbc", call -> file(call, cbc(track)));
            registry.addOpen("/files/audition/" + key(track) + ".cbc", call -> file(call, cbc(track)));
        }
    }

    /** The play meta of one sound (its file URLs and secrets), or the refusal of a members-only sound or an unusable version. */
    private static Map<String, Object> meta(StubServer.Call call, JsonObject track) {
        if (track.has("vip") && track.get("vip").getAsBoolean()) {
            throw new StubServer.ApiError(NO_PERMISSION, "开通会员后可播放");
        }
        String quality = call.param("quality_type");
        if (quality != null && !contains(track.getAsJsonArray("qualities"), Integer.parseInt(quality))) {
            throw new StubServer.ApiError(NO_PERMISSION, "该音质暂不可用");
        }
        String ai = call.param("ai_id");
        if (ai != null && Integer.parseInt(ai) > 0) {
            // a voice's version of the sound, if the voice reads it
            JsonObject voice = voice(Integer.parseInt(ai), key(track));
            if (voice == null) {
                throw new StubServer.ApiError(NO_PERMISSION, "该版本暂不可用");
            }
            track = voiced(track, voice);
        }
        String file = StubServer.baseUrl() + "files/music/" + key(track);
        Map<String, Object> musicNew = new LinkedHashMap<>();
        musicNew.put("music", file + ".ctr");
        musicNew.put("music_secret", track.get("music_secret").getAsString());
        Map<String, Object> meta = new LinkedHashMap<>();
        meta.put("func_type", track.get("func_type").getAsInt());
        meta.put("func_id", track.get("func_id").getAsInt());
        meta.put("curver", track.get("curver").getAsInt());
        meta.put("music_url", file + ".cbc");
        meta.put("secret", track.get("secret").getAsString());
        meta.put("music_new", musicNew);
        // a breathing exercise's meta carries its guide (scenes part)
        JsonObject guide = new JsonObject();
        ScenesPart.addBreathGuide(guide, track.get("func_type").getAsInt(), track.get("func_id").getAsInt());
        guide.entrySet().forEach(e -> meta.put(e.getKey(), e.getValue()));
        return meta;
    }

    /** A served file, or with "?stat" the storage's file info (size, Qiniu's hash) that the downloaders check it by. */
    private static StubServer.RawBody file(StubServer.Call call, byte[] file) {
        return call.params.containsKey("stat") ? new StubServer.RawBody("{\"hash\":\""
                + ScenesPart.qiniuEtag(file) + "\",\"fsize\":" + file.length + "}", "application/json")
                : new StubServer.RawBody(file, "application/octet-stream");
    }

    private static String key(JsonObject track) {
        return track.get("func_type").getAsInt() + "_" + track.get("func_id").getAsInt()
                + (track.has("ai_id") ? "_ai" + track.get("ai_id").getAsInt() : "");
    }

    private static JsonArray voices() {
        return StubServer.data("music").getAsJsonObject().getAsJsonArray("voices");
    }

    private static JsonObject voice(int id, String trackKey) {
        for (JsonElement e : voices()) {
            JsonObject voice = e.getAsJsonObject();
            if (voice.get("id").getAsInt() == id && voice.getAsJsonArray("tracks").contains(new JsonPrimitive(trackKey))) {
                return voice;
            }
        }
        return null;
    }

    /** A voice's reading of a sound: the sound in the voice's tone, filed under its own name. */
    private static JsonObject voiced(JsonObject track, JsonObject voice) {
        JsonObject voiced = track.deepCopy();
        voiced.addProperty("ai_id", voice.get("id").getAsInt());
        voiced.addProperty("tone_hz", voice.get("tone_hz").getAsDouble());
        return voiced;
    }

    private static JsonObject track(String type, String id) {
        if (type == null || id == null) {
            throw new StubServer.ApiError(0, "参数错误");
        }
        for (JsonElement e : StubServer.data("music").getAsJsonObject().getAsJsonArray("tracks")) {
            JsonObject track = e.getAsJsonObject();
            if (key(track).equals(type + "_" + id)) {
                return track;
            }
        }
        throw new StubServer.ApiError(NO_PERMISSION, "资源不存在");
    }

    private static boolean contains(JsonArray array, int value) {
        for (JsonElement e : array) {
            if (e.getAsInt() == value) {
                return true;
            }
        }
        return false;
    }

    /** A WAV file: the track's tone (tone_hz) for its seconds, 8 kHz mono PCM16 at a third of full scale. */
    static byte[] wav(JsonObject track) {
        int samples = SAMPLE_RATE * track.get("seconds").getAsInt();
        double hz = track.get("tone_hz").getAsDouble();
        ByteBuffer b = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + samples * 2).put("WAVE".getBytes());
        b.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(SAMPLE_RATE).putInt(SAMPLE_RATE * 2).putShort((short) 2).putShort((short) 16);
        b.put("data".getBytes()).putInt(samples * 2);
        for (int i = 0; i < samples; i++) {
            b.putShort((short) (Math.sin(2 * Math.PI * hz * i / SAMPLE_RATE) * 10000));
        }
        return b.array();
    }

    private static byte[] cbc(JsonObject track) {
        String secret = track.get("secret").getAsString();
        return crypt("AES/CBC/PKCS5Padding", Signer.contentKey(secret), Signer.contentIv(secret), wav(track));
    }

    private static byte[] crypt(String transformation, byte[] key, byte[] iv, byte[] plain) {
        try {
            Cipher cipher = Cipher.getInstance(transformation);
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
            return cipher.doFinal(plain);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
