/*
 * ApiServer: a small working replacement of the app's API server, written from the app's callers
 * (http/ApiInterface.Api, the beans the screens read and the presenters that call it), not from
 * the real server, which can't be had.
 *
 * - Every path is POST relative to the base URL (e.g. POST /login, /app/course/lists); bodies are
 *   x-www-form-urlencoded, multipart/form-data or JSON. Every answer is HTTP 200 with the JSON
 *   envelope {"code": int, "msg": string, "data": ...}; code 200 is success, 505 means "no token"
 *   (msg "未登录") and 401 "token not valid", other failures carry their own code and message.
 * - The token travels in the HTTP header "token" (a form or multipart field "token" works too).
 * - State lives in memory (Store); the catalogue comes from seed.json beside this file.
 * - "login/send" prints the sign-in code to stdout: it stands for the SMS gateway.
 * - Seeded test user: phone 13800000000, password 123456 (nickname "测试用户").
 * - Port: system property apiserver.port, or the first command-line argument; default 8090.
 *   It binds to loopback only. Start: java -cp <classes>:gson-2.8.9.jar apiserver.ApiServer [port]
 */
package apiserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ExecutorService;

public final class ApiServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** A handler answers the "data" of the envelope, or throws ApiError. */
    interface Handler {
        Object handle(Req r) throws ApiError;
    }

    /** A failed call: answered as {"code": code, "msg": msg, "data": null}. */
    static final class ApiError extends Exception {
        private static final long serialVersionUID = 1L;
        final int code;

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    final Store store;
    private final Map<String, Handler> routes = new HashMap<>();
    private final HttpServer http;
    private final ExecutorService pool;

    private ApiServer(int port) throws IOException {
        store = new Store();
        UserRoutes.register(this);
        StudyRoutes.register(this);
        ShopRoutes.register(this);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        pool = Executors.newFixedThreadPool(8);
        http.setExecutor(pool);
        http.start();
    }

    /** Starts a server on loopback; port 0 picks a free port. */
    public static ApiServer start(int port) throws IOException {
        return new ApiServer(port);
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        String p = args.length > 0 ? args[0] : System.getProperty("apiserver.port", "8090");
        ApiServer s = start(Integer.parseInt(p.trim()));
        System.out.println("[apiserver] listening on http://localhost:" + s.getPort() + "/");
    }

    void on(String path, Handler h) {
        routes.put(path, h);
    }

    Collection<String> paths() {
        return routes.keySet();
    }

    // ------------------------------------------------------------------ http

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            if ("GET".equals(ex.getRequestMethod()) && path.startsWith("uploads/")) {
                byte[] file = store.uploads.get(path.substring("uploads/".length()));
                if (file == null) {
                    send(ex, 404, "application/octet-stream", new byte[0]);
                } else {
                    send(ex, 200, "application/octet-stream", file);
                }
                return;
            }
            if ("GET".equals(ex.getRequestMethod()) && path.startsWith("docs/")) {
                try (InputStream in = ApiServer.class.getResourceAsStream("/apiserver/" + path)) {
                    send(ex, in == null ? 404 : 200, path.endsWith(".html") ? "text/html; charset=utf-8" : "application/octet-stream",
                            in == null ? new byte[0] : readAll(in));
                }
                return;
            }
            JsonObject env = new JsonObject();
            Handler h = routes.get(path);
            if (!"POST".equals(ex.getRequestMethod())) {
                env.addProperty("code", 405);
                env.addProperty("msg", "只支持POST");
                env.add("data", JsonNull.INSTANCE);
            } else if (h == null) {
                env.addProperty("code", 404);
                env.addProperty("msg", "接口不存在: " + path);
                env.add("data", JsonNull.INSTANCE);
            } else {
                try {
                    Req r = parse(ex);
                    Object data;
                    synchronized (store) {
                        data = h.handle(r);
                    }
                    env.addProperty("code", 200);
                    env.addProperty("msg", "ok");
                    env.add("data", j(data));
                } catch (ApiError e) {
                    env.addProperty("code", e.code);
                    env.addProperty("msg", e.getMessage());
                    env.add("data", JsonNull.INSTANCE);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    env.addProperty("code", 500);
                    env.addProperty("msg", "服务器错误: " + e);
                    env.add("data", JsonNull.INSTANCE);
                }
            }
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(env).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream o = ex.getResponseBody()) {
                o.write(body);
            }
        }
    }

    private Req parse(HttpExchange ex) throws IOException {
        Req r = new Req(store);
        byte[] body = readAll(ex.getRequestBody());
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase();
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) {
            form(query, r.params);
        }
        if (type.startsWith("application/x-www-form-urlencoded")) {
            form(new String(body, StandardCharsets.UTF_8), r.params);
        } else if (type.startsWith("multipart/form-data")) {
            multipart(body, type, r);
        } else if (type.startsWith("application/json") && body.length > 0) {
            JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (e.isJsonObject()) {
                r.body = e.getAsJsonObject();
            }
        }
        String t = ex.getRequestHeaders().getFirst("token");
        r.token = t != null && !t.isEmpty() ? t : r.s("token");
        r.base = "http://" + ex.getRequestHeaders().getFirst("Host") + "/";
        return r;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void form(String s, Map<String, List<String>> p) {
        for (String kv : s.split("&")) {
            if (kv.isEmpty()) {
                continue;
            }
            int i = kv.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8);
            String v = i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8);
            p.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
    }

    private static void multipart(byte[] body, String type, Req r) {
        int b = type.indexOf("boundary=");
        if (b < 0) {
            return;
        }
        String boundary = type.substring(b + 9).split(";")[0].replace("\"", "").trim();
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delim, start);
            if (headEnd < 0 || next < 0) {
                break;
            }
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            int dataEnd = next - 2; // strip CRLF before the delimiter
            byte[] data = java.util.Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, dataEnd));
            String name = attr(head, "name");
            String filename = attr(head, "filename");
            if (name != null) {
                if (filename != null) {
                    r.files.put(name, data);
                    r.fileNames.put(name, filename);
                } else {
                    r.params.computeIfAbsent(name, x -> new ArrayList<>()).add(new String(data, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static String attr(String head, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] a, byte[] t, int from) {
        outer:
        for (int i = Math.max(0, from); i <= a.length - t.length; i++) {
            for (int k = 0; k < t.length; k++) {
                if (a[i + k] != t[k]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    // ------------------------------------------------------------------ request

    /** One call's parameters (form, multipart or JSON body) and its caller. */
    static final class Req {
        final Store st;
        final Map<String, List<String>> params = new LinkedHashMap<>();
        final Map<String, byte[]> files = new LinkedHashMap<>();
        final Map<String, String> fileNames = new LinkedHashMap<>();
        JsonObject body;
        String token;
        /** This server's base URL as the caller reached it, e.g. http://localhost:8090/ */
        String base = "";

        Req(Store st) {
            this.st = st;
        }

        /** First value of a field, or null when absent or empty. */
        String s(String k) {
            List<String> v = params.get(k);
            if (v == null || v.isEmpty() || v.get(0) == null || v.get(0).isEmpty() || "null".equals(v.get(0))) {
                return null;
            }
            return v.get(0).trim();
        }

        String s(String k, String def) {
            String v = s(k);
            return v == null ? def : v;
        }

        int i(String k, int def) {
            String v = s(k);
            try {
                return v == null ? def : (int) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** A field that must be there. */
        String need(String k) throws ApiError {
            String v = s(k);
            if (v == null) {
                throw new ApiError(400, "缺少参数 " + k);
            }
            return v;
        }

        int needInt(String k) throws ApiError {
            String v = need(k);
            try {
                return (int) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                throw new ApiError(400, "参数 " + k + " 不是数字");
            }
        }

        /** All non-empty values of k and k[]. */
        List<String> all(String k) {
            List<String> out = new ArrayList<>();
            for (String key : new String[] {k, k + "[]"}) {
                for (String v : params.getOrDefault(key, List.of())) {
                    if (v != null && !v.trim().isEmpty()) {
                        out.add(v.trim());
                    }
                }
            }
            return out;
        }

        int page() {
            return Math.max(1, i("page", 1));
        }

        int size() {
            int n = i("pagesize", i("page_size", i("limit", 10)));
            return n <= 0 ? 10 : n;
        }

        Store.User userOrNull() {
            return st.byToken(token);
        }

        Store.User user() throws ApiError {
            Store.User u = userOrNull();
            if (u == null) {
                // no token at all: 505 (the presenters pass it over quietly); a token that is not known: 401
                throw token == null || token.isEmpty() ? new ApiError(505, "未登录") : new ApiError(401, "登录已失效");
            }
            return u;
        }
    }

    // ------------------------------------------------------------------ json helpers

    static JsonElement j(Object v) {
        if (v == null) {
            return JsonNull.INSTANCE;
        }
        if (v instanceof JsonElement) {
            return (JsonElement) v;
        }
        return GSON.toJsonTree(v);
    }

    /** An object from key, value pairs. */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            o.add((String) kv[i], j(kv[i + 1]));
        }
        return o;
    }

    static JsonArray arr(Collection<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    static List<JsonObject> objs(JsonElement a) {
        List<JsonObject> out = new ArrayList<>();
        if (a != null && a.isJsonArray()) {
            for (JsonElement e : a.getAsJsonArray()) {
                if (e.isJsonObject()) {
                    out.add(e.getAsJsonObject());
                }
            }
        }
        return out;
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int num(JsonObject o, String k) {
        return (int) dbl(o, k);
    }

    static double dbl(JsonObject o, String k) {
        String s = str(o, k);
        try {
            return s == null || s.isEmpty() ? 0 : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static boolean same(JsonObject o, String k, Object v) {
        return v != null && String.valueOf(v).equals(str(o, k));
    }

    static JsonObject find(List<JsonObject> list, String k, Object v) {
        for (JsonObject o : list) {
            if (same(o, k, v)) {
                return o;
            }
        }
        return null;
    }

    static JsonObject need(List<JsonObject> list, String k, Object v, String what) throws ApiError {
        JsonObject o = find(list, k, v);
        if (o == null) {
            throw new ApiError(404, what + "不存在");
        }
        return o;
    }

    static JsonObject copy(JsonObject o) {
        return o == null ? null : o.deepCopy();
    }

    /** The list's page as {"current_page","last_page","per_page","total","data"}. */
    static JsonObject page(List<? extends JsonElement> all, Req r) {
        int size = r.size();
        int page = r.page();
        int total = all.size();
        int last = Math.max(1, (total + size - 1) / size);
        int from = Math.min(total, (page - 1) * size);
        int to = Math.min(total, from + size);
        return o("current_page", page, "last_page", last, "per_page", size, "total", total,
                "data", arr(all.subList(from, to)));
    }

    static String money(double v) {
        return String.format("%.2f", v);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    static long secs() {
        return System.currentTimeMillis() / 1000;
    }

    /** "yyyy-MM-dd HH:mm:ss" (or a date) to epoch seconds; 0 when it can't be read. */
    static long time(String s) {
        if (s == null) {
            return 0;
        }
        try {
            if (s.matches("\\d{9,}")) {
                return Long.parseLong(s);
            }
            String f = s.length() <= 10 ? "yyyy-MM-dd" : "yyyy-MM-dd HH:mm:ss";
            return new SimpleDateFormat(f).parse(s).getTime() / 1000;
        } catch (Exception e) {
            return 0;
        }
    }
}
