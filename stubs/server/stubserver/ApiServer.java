// Stand-in for the app's REST API server (its real server can't be had): a small working server on
// the JDK's HttpServer with Gson, state in memory. Every answer is {"code","msg","data"}; code 200
// is success. Operator data comes from the seed files in stubs/server/seed/. It also takes Qiniu
// form uploads (POST / with token, key and file) and answers {"key","hash"} as Qiniu does.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class ApiServer {

    /** Answers the call with this code and message instead of 200. */
    public static class Fail extends RuntimeException {
        final int code;

        public Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }

        public Fail(String msg) {
            this(500, msg);
        }
    }

    /** A success answer with its own message (otherwise the message is "success"). */
    public static class Ok {
        final String msg;
        final Object data;

        public Ok(String msg, Object data) {
            this.msg = msg;
            this.data = data;
        }
    }

    public interface Handler {
        Object handle(Call call) throws Exception;
    }

    /** One request: its query parameters and the user its AppToken names (null when none). */
    public static class Call {
        public final Map<String, String> query;
        public final Db.User user;

        Call(Map<String, String> query, Db.User user) {
            this.query = query;
            this.user = user;
        }

        public String q(String name) {
            return query.get(name);
        }

        /** A required parameter: missing or empty fails the call. */
        public String need(String name) {
            String value = query.get(name);
            if (value == null || value.isEmpty()) throw new Fail("缺少参数" + name);
            return value;
        }

        public int intQ(String name, int fallback) {
            String value = query.get(name);
            return value == null || value.isEmpty() ? fallback : Integer.parseInt(value);
        }

        /** The logged-in user, or HTTP 401 as the app's interceptor expects. */
        public Db.User me() {
            if (user == null) throw new Fail(401, "请先登录");
            return user;
        }
    }

    public final Db db = new Db();
    public final JsonObject seed = new JsonObject();
    public final Gson gson = new GsonBuilder().serializeNulls().create();
    private final Map<String, Handler> routes = new HashMap<>();
    private HttpServer http;
    /** Requests being served and requests answered so far, for callers that wait until the app is done. */
    private final AtomicInteger serving = new AtomicInteger(), answered = new AtomicInteger();

    /** Starts on a free port of 127.0.0.1. */
    public static ApiServer start() throws IOException {
        ApiServer server = new ApiServer();
        server.loadSeed(new File("stubs/server/seed"));
        UserApi.register(server);
        HomeApi.register(server);
        DynamicApi.register(server);
        MineApi.register(server);
        PayApi.register(server);
        server.http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.http.createContext("/", exchange -> {
            server.serving.incrementAndGet();
            try {
                server.serve(exchange);
            } finally {
                server.serving.decrementAndGet();
                server.answered.incrementAndGet();
            }
        });
        server.http.setExecutor(Executors.newFixedThreadPool(4));
        server.http.start();
        return server;
    }

    /** The setting the app reads (ijintui.server): http://127.0.0.1:PORT/ */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public boolean serving() {
        return serving.get() > 0;
    }

    public int answered() {
        return answered.get();
    }

    public void stop() {
        http.stop(0);
    }

    /** path is relative to api/, e.g. "user/login"; GET and POST are both taken. Answers the handler it replaces. */
    public Handler route(String path, Handler handler) {
        return routes.put("/api/" + path, handler);
    }

    public <T> T seed(String key, Class<T> type) {
        return gson.fromJson(seed.get(key), type);
    }

    private void loadSeed(File dir) throws IOException {
        File[] files = dir.listFiles((d, name) -> name.endsWith(".json"));
        if (files == null) return;
        for (File file : files) {
            try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
                for (Map.Entry<String, JsonElement> e : JsonParser.parseReader(reader).getAsJsonObject().entrySet()) {
                    seed.add(e.getKey(), e.getValue());
                }
            }
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body = readAll(exchange.getRequestBody());
        String json;
        int status = 200;
        Map<String, Object> answer = new LinkedHashMap<>();
        try {
            if ("/".equals(path) && "POST".equals(exchange.getRequestMethod())) {
                json = gson.toJson(upload(exchange.getRequestHeaders().getFirst("Content-Type"), body));
            } else {
                Handler handler = routes.get(path);
                if (handler == null) throw new Fail(404, "no such call: " + path);
                Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
                String type = exchange.getRequestHeaders().getFirst("Content-Type");
                if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                    query.putAll(parseQuery(new String(body, StandardCharsets.UTF_8)));
                }
                Object data;
                synchronized (db) {
                    data = handler.handle(new Call(query, db.userByToken(exchange.getRequestHeaders().getFirst("AppToken"))));
                }
                answer.put("code", 200);
                answer.put("msg", data instanceof Ok ? ((Ok) data).msg : "success");
                answer.put("data", data instanceof Ok ? ((Ok) data).data : data);
                json = gson.toJson(answer);
            }
        } catch (Fail fail) {
            if (fail.code == 401 || fail.code == 404) status = fail.code;
            answer.put("code", fail.code);
            answer.put("msg", fail.getMessage());
            answer.put("data", null);
            json = gson.toJson(answer);
        } catch (Exception e) {
            answer.put("code", 500);
            answer.put("msg", String.valueOf(e));
            answer.put("data", null);
            json = gson.toJson(answer);
        }
        byte[] out = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.getResponseHeaders().set("X-Reqid", Long.toHexString(System.nanoTime()));
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    /** A Qiniu form upload: multipart with token, key and file; answers {"key","hash"}. */
    private Map<String, String> upload(String contentType, byte[] body) throws Exception {
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "");
        String text = new String(body, StandardCharsets.ISO_8859_1);
        Map<String, String> fields = new HashMap<>();
        byte[] file = null;
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            String value = part.substring(split + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            String name = head.replaceAll("(?s).*name=\"([^\"]*)\".*", "$1");
            if (head.contains("filename=")) {
                file = value.getBytes(StandardCharsets.ISO_8859_1);
            } else {
                fields.put(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
        synchronized (db) {
            if (!db.uploadTokens.contains(fields.get("token"))) throw new Fail(401, "bad token");
            if (file == null) throw new Fail(400, "no file");
            // Qiniu uses the file's hash as the key when the form gives none; this stub falls back
            // to Db.hex of the SHA-1 digest instead, which is not the hash value it answers below.
            String key = fields.get("key") != null ? fields.get("key") : Db.hex(MessageDigest.getInstance("SHA-1").digest(file));
            db.uploads.put(key, file);
            Map<String, String> answer = new HashMap<>();
            answer.put("key", key);
            // Qiniu's hash for a file of up to 4 MB is the URL-safe Base64 of one 0x16 byte
            // followed by the file's SHA-1; this stub encodes the bare SHA-1, so its hash is one
            // byte shorter than Qiniu's for the same file.
            answer.put("hash", Base64.getUrlEncoder().encodeToString(MessageDigest.getInstance("SHA-1").digest(file)));
            return answer;
        }
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw == null || raw.isEmpty()) return query;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                query.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return query;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }
}
