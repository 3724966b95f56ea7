/*
 * Stand-in for the one-tap sign-in SDK's config server, run in-process on this machine. It answers
 * POST /v1/config ({appKey, appSign, channels, sdkVer}) with the channel config the SDK parses:
 * for each channel asked, an app id and secret for number verification ("numVerify") and for
 * sign-in ("signOnce"), prelogin lifetimes and report switches. A request without an app key is
 * refused with {"code": 3001, "msg"}. The SDK finds it through the system property
 * "jverify.config.host" (default http://localhost:8701).
 */
package verifyconfigserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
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
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class VerifyConfigServer {
    public static final int DEFAULT_PORT = 8701;
    private static HttpServer server;

    /**
     * Starts the server on the loopback address; port 0 picks a free port. Returns the port.
     */
    public static synchronized int start(int port) throws IOException {
        stop();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/v1/config", VerifyConfigServer::handle);
        server.start();
        return server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private static void handle(HttpExchange exchange) throws IOException {
        try {
            if (!"POST".equals(exchange.getRequestMethod())) {
                send(exchange, 405, error(3003, "POST only"));
                return;
            }
            JsonObject request;
            try {
                request = JsonParser.parseString(read(exchange.getRequestBody())).getAsJsonObject();
            } catch (RuntimeException e) {
                send(exchange, 400, error(3003, "bad request body"));
                return;
            }
            String appKey = request.has("appKey") ? request.get("appKey").getAsString() : "";
            if (appKey.isEmpty()) {
                send(exchange, 401, error(3001, "appKey missing"));
                return;
            }
            JsonArray channels = request.has("channels") ? request.getAsJsonArray("channels") : new JsonArray();
            JsonObject config = new JsonObject();
            config.add("numVerify", channelConfig(appKey, channels));
            config.add("signOnce", channelConfig(appKey, channels));
            config.addProperty("changeWifiFlag", 1);
            JsonObject expire = new JsonObject();
            expire.addProperty("cm", 600000);
            expire.addProperty("ct", 600000);
            expire.addProperty("cu", 600000);
            config.add("preloginExp", expire);
            JsonObject report = new JsonObject();
            for (String key : new String[]{"configInfo", "verifyInfo", "loginInfo", "preloginInfo", "networkInfo"}) {
                report.addProperty(key, 1);
            }
            config.add("report", report);
            send(exchange, 200, config.toString());
        } finally {
            exchange.close();
        }
    }

    /**
     * Groups the channels by carrier ("CM..." under "cm", "CT..." under "ct", "CU..." under "cu"),
     * each with an app id and secret of this app, all at one level and weight.
     */
    private static JsonObject channelConfig(String appKey, JsonArray channels) {
        JsonObject byCarrier = new JsonObject();
        for (JsonElement element : channels) {
            String channel = element.getAsString();
            if (channel.length() < 2) {
                continue;
            }
            String carrier = channel.substring(0, 2).toLowerCase();
            if (!byCarrier.has(carrier)) {
                byCarrier.add(carrier, new JsonArray());
            }
            JsonObject entry = new JsonObject();
            entry.addProperty("channel", channel);
            entry.addProperty("appId", appKey + "-" + channel);
            entry.addProperty("secret", sha256(appKey + ":" + channel).substring(0, 32));
            entry.addProperty("level", 1);
            entry.addProperty("than", 1);
            byCarrier.getAsJsonArray(carrier).add(entry);
        }
        return byCarrier;
    }

    private static String error(int code, String msg) {
        JsonObject json = new JsonObject();
        json.addProperty("code", code);
        json.addProperty("msg", msg);
        return json.toString();
    }

    private static String sha256(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            bytes.write(buffer, 0, n);
        }
        return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }
}
