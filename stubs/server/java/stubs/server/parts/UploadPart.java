// Stand-in backend, file upload: the upload token (CommonApi user/uploadToken), the Qiniu storage service that the
// served Qiniu SDK uploads to (its region query /qiniu/v2/query and its form upload /qiniu/up, on this server
// instead of Qiniu's hosts), and the recorded-audio registration (CommonApi audio/create). Tokens are Qiniu-style
// "ak:sign:policy" signed with this stand-in's own key; the upload checks them and answers the policy's returnBody;
// what was uploaded is kept in memory as "uploads" (key -> bucket, size, md5), which audio/create checks.
package stubs.server.parts;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import stubs.server.StubServer;

public final class UploadPart implements StubServer.Part {

    static final String ACCESS_KEY = "stand-in-ak";
    private static final byte[] SECRET_KEY = "stand-in-upload-secret".getBytes(StandardCharsets.UTF_8);
    static final String BUCKET = "stand-in-audio";
    private static final String JSON = "application/json";
    private static int count;

    @Override
    public void register(StubServer.Registry registry) {
        registry.add("/app/user/uploadToken", call -> {
            String type = call.param("type");
            if (type == null || type.isEmpty()) {
                throw new StubServer.ApiError(0, "参数错误");
            }
            String key = type + "/" + System.currentTimeMillis() + "_" + (++count) + ".mp3";
            JsonObject policy = new JsonObject();
            policy.addProperty("scope", BUCKET + ":" + key);
            policy.addProperty("deadline", System.currentTimeMillis() / 1000 + 3600);
            policy.addProperty("returnBody", "{\"key\":$(key),\"bucket\":$(bucket),\"filesize\":$(fsize),\"hash\":$(etag)}");
            String encoded = base64(policy.toString().getBytes(StandardCharsets.UTF_8));
            JsonObject data = new JsonObject();
            data.addProperty("filename", key);
            data.addProperty("upToken", ACCESS_KEY + ":" + sign(encoded) + ":" + encoded);
            return data;
        });

        // the region query of the SDK's AutoZone: every host of the region is this server's upload path
        registry.addOpen("/qiniu/v2/query", call -> {
            if (!ACCESS_KEY.equals(call.param("ak")) || !BUCKET.equals(call.param("bucket"))) {
                return error(612, "no such bucket");
            }
            String host = StubServer.baseUrl().substring("http://".length()) + "qiniu/up";
            JsonObject hosts = new JsonObject();
            JsonArray main = new JsonArray();
            main.add(host);
            hosts.add("main", main);
            hosts.add("backup", new JsonArray());
            JsonObject up = new JsonObject();
            for (String name : new String[]{"acc", "src", "old_acc", "old_src"}) {
                up.add(name, hosts);
            }
            JsonObject zone = new JsonObject();
            zone.addProperty("ttl", 86400);
            zone.add("up", up);
            return new StubServer.RawBody(zone.toString(), JSON);
        });

        // the form upload: multipart fields token, key and file
        registry.addOpen("/qiniu/up", call -> {
            Map<String, byte[]> form = multipart(call);
            String token = form.containsKey("token") ? new String(form.get("token"), StandardCharsets.UTF_8) : "";
            String[] parts = token.split(":");
            if (parts.length != 3 || !ACCESS_KEY.equals(parts[0]) || !sign(parts[2]).equals(parts[1])) {
                return error(401, "bad token");
            }
            JsonObject policy = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(parts[2]),
                    StandardCharsets.UTF_8)).getAsJsonObject();
            if (policy.get("deadline").getAsLong() < System.currentTimeMillis() / 1000) {
                return error(401, "token out of date");
            }
            String scope = policy.get("scope").getAsString();
            String bucket = scope.split(":", 2)[0];
            String key = form.containsKey("key") ? new String(form.get("key"), StandardCharsets.UTF_8) : null;
            // A form without a key field is refused here with 403, whereas Qiniu's form upload
            // accepts it and, when the scope names only the bucket, stores the file under its
            // etag.
            if (key == null || (scope.contains(":") && !scope.equals(bucket + ":" + key))) {
                return error(403, "key doesn't match with scope");
            }
            byte[] file = form.get("file");
            if (file == null) {
                return error(400, "file is empty");
            }
            JsonObject stored = new JsonObject();
            stored.addProperty("bucket", bucket);
            stored.addProperty("size", file.length);
            stored.addProperty("md5", hex(MessageDigest.getInstance("MD5").digest(file)));
            // Only the bucket, size and md5 of the upload are kept; the bytes themselves are
            // dropped, so unlike Qiniu's storage nothing uploaded here can be downloaded again.
            uploads().add(key, stored);
            // Only the four magic variables $(key), $(bucket), $(fsize) and $(etag) are filled in.
            // Qiniu also fills others, such as $(mimeType) and custom x: variables, so a
            // returnBody that uses them would get them back literally here.
            String body = policy.get("returnBody").getAsString()
                    .replace("$(key)", quote(key))
                    .replace("$(bucket)", quote(bucket))
                    .replace("$(fsize)", String.valueOf(file.length))
                    .replace("$(etag)", quote(etag(file)));
            return new StubServer.RawBody(body, JSON);
        });

        // registers an uploaded recording: the file must be there, with that size and md5
        registry.add("/app/audio/create", call -> {
            JsonElement stored = uploads().get(String.valueOf(call.param("key")));
            if (stored == null || !stored.getAsJsonObject().get("bucket").getAsString().equals(call.param("bucket"))) {
                throw new StubServer.ApiError(0, "音频文件不存在");
            }
            JsonObject file = stored.getAsJsonObject();
            if (!file.get("md5").getAsString().equalsIgnoreCase(String.valueOf(call.param("md5")))
                    || !String.valueOf(file.get("size").getAsInt()).equals(call.param("filesize"))) {
                throw new StubServer.ApiError(0, "音频文件校验失败");
            }
            JsonArray audios = StubServer.data("audios") == null ? new JsonArray() : StubServer.data("audios").getAsJsonArray();
            StubServer.putData("audios", audios);
            JsonObject audio = new JsonObject();
            audio.addProperty("func_type", Integer.parseInt(call.param("type")));
            audio.addProperty("func_id", 7000 + audios.size() + 1);
            audio.addProperty("key", call.param("key"));
            audio.addProperty("duration", Long.parseLong(call.param("duration")));
            audios.add(audio);
            return audio;
        });
    }

    private static JsonObject uploads() {
        JsonElement uploads = StubServer.data("uploads");
        if (uploads == null) {
            uploads = new JsonObject();
            StubServer.putData("uploads", uploads);
        }
        return uploads.getAsJsonObject();
    }

    private static StubServer.RawBody error(int status, String msg) {
        JsonObject error = new JsonObject();
        error.addProperty("error", msg);
        return new StubServer.RawBody(status, error.toString(), JSON);
    }

    private static String quote(String s) {
        return new com.google.gson.JsonPrimitive(s).toString();
    }

    private static String base64(byte[] bytes) {
        return Base64.getUrlEncoder().encodeToString(bytes);
    }

    private static String sign(String encodedPolicy) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(SECRET_KEY, "HmacSHA1"));
        return base64(mac.doFinal(encodedPolicy.getBytes(StandardCharsets.UTF_8)));
    }

    /** Qiniu's etag: SHA-1 of the data (one 4 MB block) or of the blocks' SHA-1s, after a one-byte marker. */
    private static String etag(byte[] data) throws Exception {
        int block = 4 * 1024 * 1024;
        MessageDigest sha1 = MessageDigest.getInstance("SHA-1");
        byte[] digest;
        byte marker;
        if (data.length <= block) {
            digest = sha1.digest(data);
            marker = 0x16;
        } else {
            MessageDigest all = MessageDigest.getInstance("SHA-1");
            for (int off = 0; off < data.length; off += block) {
                sha1.reset();
                sha1.update(data, off, Math.min(block, data.length - off));
                all.update(sha1.digest());
            }
            digest = all.digest();
            marker = (byte) 0x96;
        }
        byte[] out = new byte[digest.length + 1];
        out[0] = marker;
        System.arraycopy(digest, 0, out, 1, digest.length);
        return base64(out);
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    /** The fields of a multipart/form-data body (name -> content). */
    private static Map<String, byte[]> multipart(StubServer.Call call) {
        Map<String, byte[]> fields = new HashMap<>();
        String type = call.header("Content-Type");
        int b = type == null ? -1 : type.indexOf("boundary=");
        if (b < 0) {
            return fields;
        }
        String boundary = "--" + type.substring(b + "boundary=".length()).replace("\"", "").trim();
        // ISO-8859-1 keeps one char per byte, so string positions are byte positions
        String body = new String(call.body, StandardCharsets.ISO_8859_1);
        int pos = body.indexOf(boundary);
        while (pos >= 0) {
            int start = pos + boundary.length();
            if (body.startsWith("--", start)) {
                break;
            }
            int headersEnd = body.indexOf("\r\n\r\n", start);
            int next = body.indexOf("\r\n" + boundary, headersEnd);
            if (headersEnd < 0 || next < 0) {
                break;
            }
            String headers = body.substring(start, headersEnd);
            int n = headers.indexOf("name=\"");
            if (n >= 0) {
                String name = headers.substring(n + 6, headers.indexOf('"', n + 6));
                fields.put(name, body.substring(headersEnd + 4, next).getBytes(StandardCharsets.ISO_8859_1));
            }
            pos = next + 2;
        }
        return fields;
    }
}
