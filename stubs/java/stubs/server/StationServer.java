// Stand-in for the app's own server: REST API (under /api/ and at the root), chat HTTP API under
// /stationapi/, chat socket.io under /socket.io/, media under /media/, all on ONE port of 127.0.0.1,
// served by netty-socketio (netty's HTTP for the plain routes). Content comes from data.json beside
// this file; what the app sends (accounts, tokens, profile, favorites, chat messages, uploaded
// files) is kept in memory for the life of the server.
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * For a server started on port P: REST base {@code http://127.0.0.1:P/api/} (the same routes also
 * answer without /api), chat HTTP base {@code http://127.0.0.1:P/stationapi/}, chat socket.io
 * {@code http://127.0.0.1:P}.
 */
public final class StationServer {

    private static StationServer running;

    private final ChatSocket socket;
    final String base;
    final Api api;
    final Chat chat;

    private StationServer(int port) throws IOException {
        int bound = port == 0 ? freePort() : port;
        base = "http://127.0.0.1:" + bound;
        JsonElement data = JsonParser.parseString(readData().replace("{server}", base));
        api = new Api(base, data.getAsJsonObject());
        chat = new Chat(base, data.getAsJsonObject().getAsJsonObject("chat_operator"));
        socket = new ChatSocket(chat, bound, this::handle);
        socket.start();
    }

    /** Starts the server on 127.0.0.1 (port 0 = a free port) and returns the bound port. */
    public static synchronized int start(int port) throws IOException {
        stop();
        running = new StationServer(port);
        return running.socket.port;
    }

    public static synchronized void stop() {
        if (running != null) {
            running.socket.stop();
            running = null;
        }
    }

    /** Base address of the running server with a trailing slash, e.g. http://127.0.0.1:8080/ */
    public static String baseUrl() {
        return server().base + "/";
    }

    /** The last text "sent" by SMS to a phone (the confirmation code), or null. */
    public static String lastSms(String phone) {
        return server().chat.lastSms(phone);
    }

    /** The last mail "sent" to an address (password reset), or null. */
    public static String lastMail(String email) {
        return server().api.lastMail(email);
    }

    /** Test hook: the push player ids registered while signed in to the account of this e-mail. */
    public static java.util.List<String> pushPlayerIds(String email) {
        return server().api.pushPlayerIds(email);
    }

    /** Test hook: the social user id (type vk or fb) connected to the account of this e-mail, or null. */
    public static String socialUserId(String email, String type) {
        return server().api.socialUserId(email, type);
    }

    /** Sends a chat message from the station's operator to the user with this phone. */
    public static void sendChatMessage(String phone, String text) {
        StationServer server = server();
        Map<String, Object> message = server.chat.operatorMessage(phone, text);
        if (message != null) {
            server.socket.deliver(Chat.digits(phone), message);
        }
    }

    /** Test hook: the favorite ids of a kind (stations, tracks, podcast_tracks, podcasts) that the
     * account of this VK user id holds on the server, oldest first; empty without such an account. */
    public static java.util.List<Long> favorites(String vkUserId, String kind) {
        return server().api.favorites(vkUserId, kind);
    }

    /** Test hook: favorites that the account of this VK user id holds (as if added on another
     * device); the account is made when missing, as a first VK sign-in would. */
    public static void addFavorites(String vkUserId, String kind, long... ids) {
        server().api.addFavorites(vkUserId, kind, ids);
    }

    /** Test hook: the songs of the old favorites of a kind (tracks, podcast_tracks) migrated to the
     * account of this VK user id. */
    public static java.util.List<String> migrated(String vkUserId, String kind) {
        return server().api.migrated(vkUserId, kind);
    }

    private static synchronized StationServer server() {
        if (running == null) {
            throw new IllegalStateException("station server not started");
        }
        return running;
    }

    /** java stubs.server.StationServer [port] (default 8080); runs until killed. */
    public static void main(String[] args) throws Exception {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("station server: " + baseUrl());
        Thread.currentThread().join();
    }

    private static String readData() throws IOException {
        InputStream in = StationServer.class.getResourceAsStream("data.json");
        if (in != null) {
            try (InputStream stream = in) {
                return new String(stream.readAllBytes(), StandardCharsets.UTF_8);
            }
        }
        File file = new File(System.getProperty("station.server.data", "stubs/java/stubs/server/data.json"));
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    private static int freePort() throws IOException {
        try (ServerSocket socket = new ServerSocket(0, 0, InetAddress.getLoopbackAddress())) {
            return socket.getLocalPort();
        }
    }

    private Response handle(Request request) {
        try {
            String path = request.path;
            if (path.startsWith("/stationapi/")) {
                return chat.handle(request, path.substring("/stationapi/".length()));
            } else if (path.startsWith("/media/")) {
                Object[] media = Media.get(path.substring("/media/".length()));
                return media == null ? Response.json(404, Api.error("Not found"))
                        : new Response(200, (String) media[0], (byte[]) media[1]);
            }
            return api.handle(request, path.startsWith("/api/") ? path.substring(5) : path.substring(1));
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            return Response.json(500, Api.error("Server error"));
        }
    }

    /** One HTTP request: method, path, query and form fields, raw body. */
    static final class Request {
        final String method;
        final String path;
        final Map<String, String> params = new LinkedHashMap<>();
        final byte[] body;
        final String contentType;
        final String deviceCode;
        final String deviceId;

        Request(String method, String path, String rawQuery, String contentType, String deviceCode, String deviceId,
                byte[] body) {
            this.method = method;
            this.path = path;
            this.contentType = contentType == null ? "" : contentType;
            this.deviceCode = deviceCode;
            this.deviceId = deviceId;
            this.body = body;
            parse(rawQuery, params);
            if (this.contentType.startsWith("application/x-www-form-urlencoded")) {
                parse(new String(body, StandardCharsets.UTF_8), params);
            }
        }

        String param(String name) {
            return params.get(name);
        }

        String text() {
            return new String(body, StandardCharsets.UTF_8);
        }

        private static void parse(String raw, Map<String, String> into) {
            if (raw == null || raw.isEmpty()) {
                return;
            }
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
    }

    static final class Response {
        final int status;
        final String contentType;
        final byte[] body;

        Response(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        static Response json(int status, Object json) {
            return new Response(status, "application/json; charset=utf-8",
                    Api.GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
        }

        static Response empty(int status) {
            return new Response(status, "text/plain", new byte[0]);
        }
    }
}
