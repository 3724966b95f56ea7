// Stand-in for the recorded-lesson playback server (play info, play url, expressions, signal and
// chat files), which cannot be reached from this build. It serves the lessons shipped in
// playbackserver/data on this machine: start(port) / stop(), in process. In served JSON files
// "{host}" is replaced by this server's address.
package playbackserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class PlaybackServer {
    private static final String DATA = "/playbackserver/data/";
    private static HttpServer server;
    private static String host;
    private static final Gson gson = new Gson();

    /** Starts serving on localhost:port (0 = any free port); returns the base url. */
    public static synchronized String start(int port) throws IOException {
        stop();
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        host = "http://localhost:" + server.getAddress().getPort();
        server.createContext("/appapi/playback/getPlayInfo", PlaybackServer::playInfo);
        server.createContext("/appapi/playback/getExpressionInfo", PlaybackServer::expressions);
        server.createContext("/vod/video/getPlayUrl", PlaybackServer::playUrl);
        server.createContext("/files/", PlaybackServer::file);
        server.start();
        return host;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private static JsonObject lesson(String roomId) throws IOException {
        JsonArray lessons = JsonParser.parseString(new String(read("lessons.json"), StandardCharsets.UTF_8)).getAsJsonArray();
        for (int i = 0; i < lessons.size(); i++) {
            JsonObject lesson = lessons.get(i).getAsJsonObject();
            if (lesson.get("room_id").getAsString().equals(roomId)) return lesson;
        }
        return null;
    }

    private static void playInfo(HttpExchange exchange) throws IOException {
        Map<String, String> form = form(exchange);
        JsonObject lesson = lesson(String.valueOf(form.get("class_id")));
        JsonObject result = new JsonObject();
        if (lesson == null) {
            result.addProperty("code", 1001);
            result.addProperty("msg", "回放不存在");
        } else if (!lesson.get("token").getAsString().equals(form.get("token"))) {
            result.addProperty("code", 1002);
            result.addProperty("msg", "token无效");
        } else {
            JsonObject signal = new JsonObject();
            signal.add("all", fileUrl(lesson.get("signal").getAsString()));
            JsonArray chat = new JsonArray();
            for (int i = 0; lesson.has("chat") && i < lesson.getAsJsonArray("chat").size(); i++) {
                chat.add(fileUrl(lesson.getAsJsonArray("chat").get(i).getAsString()));
            }
            signal.add("chat", chat);
            JsonObject data = new JsonObject();
            data.add("signal", signal);
            data.add("video_info", videoInfo(lesson));
            data.add("partner_config", new JsonObject());
            result.addProperty("code", 0);
            result.add("data", data);
        }
        send(exchange, 200, gson.toJson(result).getBytes(StandardCharsets.UTF_8));
    }

    private static JsonObject videoInfo(JsonObject lesson) {
        JsonObject cdn = new JsonObject();
        cdn.addProperty("url", host + "/files/" + lesson.get("video").getAsString());
        JsonArray cdnList = new JsonArray();
        cdnList.add(cdn);
        JsonObject high = new JsonObject();
        high.add("cdn_list", cdnList);
        JsonObject playInfo = new JsonObject();
        playInfo.add("high", high);
        JsonObject video = new JsonObject();
        video.addProperty("duration", lesson.get("duration").getAsInt());
        video.add("play_info", playInfo);
        return video;
    }

    private static void playUrl(HttpExchange exchange) throws IOException {
        Map<String, String> form = form(exchange);
        JsonObject result = new JsonObject();
        JsonObject lesson = lesson(String.valueOf(form.get("vid")));
        if (lesson == null || !lesson.get("token").getAsString().equals(form.get("token"))) {
            result.addProperty("code", 1002);
            result.addProperty("msg", "token无效");
        } else {
            result.addProperty("code", 0);
            result.add("data", videoInfo(lesson));
        }
        send(exchange, 200, gson.toJson(result).getBytes(StandardCharsets.UTF_8));
    }

    private static void expressions(HttpExchange exchange) throws IOException {
        form(exchange);
        send(exchange, 200, served("expressions.json"));
    }

    private static void file(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/files/".length());
        if (name.contains("/") || name.contains("..")) {
            send(exchange, 404, new byte[0]);
            return;
        }
        byte[] body;
        try {
            body = name.endsWith(".json") ? served(name) : read(name);
        } catch (IOException e) {
            send(exchange, 404, new byte[0]);
            return;
        }
        send(exchange, 200, body);
    }

    private static JsonObject fileUrl(String name) {
        JsonObject file = new JsonObject();
        file.addProperty("name", name);
        file.addProperty("url", host + "/files/" + name);
        return file;
    }

    private static byte[] served(String name) throws IOException {
        return new String(read(name), StandardCharsets.UTF_8).replace("{host}", host).getBytes(StandardCharsets.UTF_8);
    }

    private static byte[] read(String name) throws IOException {
        try (InputStream in = PlaybackServer.class.getResourceAsStream(DATA + name)) {
            if (in == null) throw new IOException("no such file: " + name);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) out.write(buffer, 0, n);
            return out.toByteArray();
        }
    }

    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }

    private static void send(HttpExchange exchange, int code, byte[] body) throws IOException {
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
