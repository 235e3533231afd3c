// Stand-in for the app's backend (not reachable): a small HTTP server on 127.0.0.1 with its state in memory,
// seeded from stubs/server/data/*.json. Each part adds its endpoints in a class of package stubs.server.parts
// that implements StubServer.Part. Answers use the envelope the app's converters read:
// {"status": 1, "msg": "...", "data": ...}; status other than 1 is an error. Requests are checked against
// the signature that the libbase stand-in makes (see Signer).
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.JarEntry;

public final class StubServer {

    /** One part's endpoints; parts live in package stubs.server.parts and have a no-argument constructor. */
    public interface Part {
        void register(Registry registry);
    }

    /** Answers one request: the returned object is the envelope's data (null for none). */
    public interface Endpoint {
        Object handle(Call call) throws Exception;
    }

    /** An error answer: {"status": status, "msg": msg}. */
    public static class ApiError extends RuntimeException {
        final int status;

        public ApiError(int status, String msg) {
            super(msg);
            this.status = status;
        }
    }

    /** An answer sent as it is, without the envelope: files that the app downloads (HTTP status 200 unless given). */
    public static final class RawBody {
        final byte[] bytes;
        final String contentType;
        int status = 200;

        public RawBody(String text, String contentType) {
            this.bytes = text.getBytes(StandardCharsets.UTF_8);
            this.contentType = contentType;
        }

        public RawBody(byte[] bytes, String contentType) {
            this.bytes = bytes;
            this.contentType = contentType;
        }

        public RawBody(int status, String text, String contentType) {
            this(text, contentType);
            this.status = status;
        }
    }

    /** The request as an endpoint sees it: params from the query and a form body, decoded. */
    public static final class Call {
        public final String method;
        public final String path;
        public final Map<String, String> params;
        public final byte[] body;
        private final HttpExchange exchange;

        Call(HttpExchange exchange, Map<String, String> params, byte[] body) {
            this.exchange = exchange;
            this.method = exchange.getRequestMethod();
            this.path = exchange.getRequestURI().getPath();
            this.params = params;
            this.body = body;
        }

        public String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        public String param(String name) {
            return params.get(name);
        }

        public String bodyText() {
            return new String(body, StandardCharsets.UTF_8);
        }
    }

    /** Path → endpoint. add: the request must carry a valid sig; addOpen: no signature (files, pages). */
    public static final class Registry {
        private final Map<String, Endpoint> signed = new HashMap<>();
        private final Map<String, Endpoint> open = new HashMap<>();

        public void add(String path, Endpoint endpoint) {
            signed.put(path, endpoint);
        }

        public void addOpen(String path, Endpoint endpoint) {
            open.put(path, endpoint);
        }
    }

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static final Map<String, JsonElement> DATA = new HashMap<>();
    private static HttpServer server;
    private static Registry registry;

    private StubServer() {
    }

    /** Starts the server once (a free port on 127.0.0.1) with fresh seed data; returns baseUrl(). */
    public static synchronized String start() throws IOException {
        if (server == null) {
            reset();
            registry = new Registry();
            for (Part part : parts()) {
                part.register(registry);
            }
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", StubServer::serve);
            server.start();
        }
        return baseUrl();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** "http://127.0.0.1:port/"; the app's API roots are paths under it (e.g. "app/"). */
    public static synchronized String baseUrl() {
        if (server == null) {
            throw new IllegalStateException("stand-in server not started");
        }
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Reloads the seed data: every stubs/server/data/NAME.json becomes data("NAME"). */
    public static synchronized void reset() throws IOException {
        DATA.clear();
        File[] files = new File(System.getProperty("stubs.data", "stubs/server/data")).listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            if (f.getName().endsWith(".json")) {
                try (Reader r = new InputStreamReader(Files.newInputStream(f.toPath()), StandardCharsets.UTF_8)) {
                    DATA.put(f.getName().substring(0, f.getName().length() - 5), JsonParser.parseReader(r));
                }
            }
        }
    }

    /** The live state seeded from NAME.json (null if there is none); endpoints change it in place. */
    public static synchronized JsonElement data(String name) {
        return DATA.get(name);
    }

    public static synchronized void putData(String name, JsonElement value) {
        DATA.put(name, value);
    }

    public static void main(String[] args) throws IOException {
        System.out.println("stand-in server at " + start());
    }

    private static void serve(HttpExchange exchange) throws IOException {
        int code = 200;
        JsonObject envelope = new JsonObject();
        try {
            byte[] body = readAll(exchange.getRequestBody());
            Map<String, String> params = new LinkedHashMap<>();
            parse(exchange.getRequestURI().getRawQuery(), params);
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parse(new String(body, StandardCharsets.UTF_8), params);
            }
            Call call = new Call(exchange, params, body);
            Object data;
            synchronized (StubServer.class) {
                Endpoint endpoint = registry.open.get(call.path);
                if (endpoint == null) {
                    endpoint = registry.signed.get(call.path);
                    if (endpoint == null) {
                        code = 404;
                        throw new ApiError(-1, "no endpoint " + call.path);
                    }
                    String ver = call.header("ver");
                    if (!Signer.verify(params, ver == null ? "1" : ver)) {
                        throw new ApiError(-1, "invalid sig");
                    }
                }
                data = endpoint.handle(call);
            }
            if (data instanceof RawBody) {
                RawBody raw = (RawBody) data;
                exchange.getResponseHeaders().set("Content-Type", raw.contentType);
                exchange.sendResponseHeaders(raw.status, raw.bytes.length);
                try (OutputStream os = exchange.getResponseBody()) {
                    os.write(raw.bytes);
                }
                return;
            }
            envelope.addProperty("status", 1);
            envelope.addProperty("msg", "ok");
            envelope.add("data", data == null ? JsonNull.INSTANCE : GSON.toJsonTree(data));
        } catch (ApiError e) {
            envelope.addProperty("status", e.status);
            envelope.addProperty("msg", e.getMessage());
            envelope.add("data", JsonNull.INSTANCE);
        } catch (Exception e) {
            code = 500;
            envelope.addProperty("status", -1);
            envelope.addProperty("msg", String.valueOf(e));
            envelope.add("data", JsonNull.INSTANCE);
        }
        byte[] out = GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    /** "a=1&b=x+y" → params, decoded; a name repeated keeps its last value, as the app signs it. */
    private static void parse(String raw, Map<String, String> params) throws UnsupportedEncodingException {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** The classes of package stubs.server.parts on the class path (directories or jars). */
    private static List<Part> parts() throws IOException {
        List<Part> parts = new ArrayList<>();
        String pkg = "stubs/server/parts";
        ClassLoader loader = StubServer.class.getClassLoader();
        List<String> names = new ArrayList<>();
        for (Enumeration<URL> urls = loader.getResources(pkg); urls.hasMoreElements(); ) {
            URL url = urls.nextElement();
            if (url.getProtocol().equals("jar")) {
                Enumeration<JarEntry> entries = ((JarURLConnection) url.openConnection()).getJarFile().entries();
                while (entries.hasMoreElements()) {
                    String n = entries.nextElement().getName();
                    if (n.startsWith(pkg + "/") && n.indexOf('/', pkg.length() + 1) < 0) {
                        names.add(n.substring(pkg.length() + 1));
                    }
                }
            } else {
                String[] files = new File(URLDecoder.decode(url.getPath(), "UTF-8")).list();
                for (int i = 0; files != null && i < files.length; i++) {
                    names.add(files[i]);
                }
            }
        }
        for (String n : names) {
            if (n.endsWith(".class") && n.indexOf('$') < 0) {
                try {
                    Class<?> c = Class.forName("stubs.server.parts." + n.substring(0, n.length() - 6), true, loader);
                    if (Part.class.isAssignableFrom(c) && !c.isInterface()) {
                        parts.add((Part) c.getDeclaredConstructor().newInstance());
                    }
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("stand-in server part " + n, e);
                }
            }
        }
        return parts;
    }
}
