// Stand-in for the app's REST API (see the Retrofit interfaces in
// com.evroren.recradio.data.source.implementation.retrofit.retrofit.api): accounts, sessions by
// X-Device-Code, profile, social links, favorites with sync dates, push ids, payment checks, and
// the catalogue (stations, tags, meta, station info, podcasts, tickets, cities, ad settings).
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubs.server.StationServer.Request;
import stubs.server.StationServer.Response;

/**
 * Serves the app's API from one JSON data set held in memory. The constructor fills in media URLs
 * under base where items lack them, and replaces each station's genre tag ids with the tag
 * objects. handle splits the path on slashes and answers catalogue, sign-in and push-id requests
 * for anyone; all other requests need an account found by its device code, and session issues a
 * fresh 32-character code at each sign-in. nextSeq stamps each favorite change with a strictly
 * rising millisecond count, so sync can return only the changes after date_sync. Package-level
 * helpers read and seed accounts, and every entry point locks on the instance.
 */
final class Api {

    static final Gson GSON = new Gson();

    private static final String[] KINDS = {"stations", "tracks", "podcast_tracks", "podcasts"};

    private final SecureRandom random = new SecureRandom();
    private final String base;
    private final JsonObject data;
    private final Map<Long, JsonObject> tracks = new LinkedHashMap<>();
    private final Map<Long, JsonObject> podcastTracks = new LinkedHashMap<>();
    private final Map<Long, JsonObject> stations = new LinkedHashMap<>();
    private final Map<Long, JsonObject> podcasts = new LinkedHashMap<>();
    private final Map<Long, JsonObject> cities = new LinkedHashMap<>();
    private final long trackMillis;

    private final List<Account> accounts = new ArrayList<>();
    private final Map<String, Account> sessions = new HashMap<>();
    private final Map<String, Account> purchaseTokens = new HashMap<>();
    private final Map<String, String> mails = new HashMap<>();
    private final Map<String, String> pushPlayers = new HashMap<>();
    private long lastSeq;

    Api(String base, JsonObject data) {
        this.base = base;
        this.data = data;
        trackMillis = data.get("track_seconds").getAsLong() * 1000;
        for (JsonElement e : data.getAsJsonArray("tracks")) {
            JsonObject track = e.getAsJsonObject();
            long id = track.get("id").getAsLong();
            putIfAbsent(track, "image100", base + "/media/track-" + id + "-100.png");
            putIfAbsent(track, "image600", base + "/media/track-" + id + "-600.png");
            putIfAbsent(track, "listenUrl", base + "/media/track-" + id + ".wav");
            putIfAbsent(track, "noFav", false);
            tracks.put(id, track);
        }
        for (JsonElement e : data.getAsJsonArray("podcasts")) {
            JsonObject podcast = e.getAsJsonObject();
            long podcastId = podcast.get("id").getAsLong();
            putIfAbsent(podcast, "cover_horizontal", base + "/media/podcast-" + podcastId + "-horizontal.png");
            putIfAbsent(podcast, "cover_vertical", base + "/media/podcast-" + podcastId + "-vertical.png");
            podcasts.put(podcastId, podcast);
            for (JsonElement t : podcast.getAsJsonArray("tracks")) {
                JsonObject track = t.getAsJsonObject();
                long id = track.get("id").getAsLong();
                track.addProperty("podcastId", podcastId);
                putIfAbsent(track, "image100", base + "/media/podcast-track-" + id + "-100.png");
                putIfAbsent(track, "image600", base + "/media/podcast-track-" + id + "-600.png");
                putIfAbsent(track, "link", base + "/media/podcast-track-" + id + ".wav");
                putIfAbsent(track, "noFav", false);
                podcastTracks.put(id, track);
            }
        }
        Map<Long, JsonObject> tags = new HashMap<>();
        for (JsonElement e : data.getAsJsonArray("tags")) {
            tags.put(e.getAsJsonObject().get("id").getAsLong(), e.getAsJsonObject());
        }
        for (JsonElement e : data.getAsJsonArray("stations")) {
            JsonObject station = e.getAsJsonObject();
            long id = station.get("id").getAsLong();
            for (String icon : new String[]{"gray", "fill_colored", "fill_white"}) {
                putIfAbsent(station, "icon_" + icon, base + "/media/station-" + id + "-" + icon + ".png");
            }
            for (String bitrate : new String[]{"64", "128", "320"}) {
                putIfAbsent(station, "stream_" + bitrate, base + "/media/station-" + id + "-" + bitrate + ".wav");
            }
            JsonArray genre = new JsonArray();
            for (JsonElement tagId : station.getAsJsonArray("genre")) {
                genre.add(tags.get(tagId.getAsLong()));
            }
            station.add("genre", genre);
            stations.put(id, station);
        }
        for (JsonElement e : data.getAsJsonArray("cities")) {
            cities.put(e.getAsJsonObject().get("id").getAsLong(), e.getAsJsonObject());
        }
        for (JsonElement e : data.getAsJsonArray("tickets")) {
            JsonObject ticket = e.getAsJsonObject();
            long id = ticket.get("id").getAsLong();
            putIfAbsent(ticket, "image", base + "/media/ticket-" + id + ".png");
            putIfAbsent(ticket, "link", base + "/media/ticket-" + id + ".html");
            putIfAbsent(ticket, "button_link", base + "/media/ticket-" + id + ".html");
        }
    }

    synchronized Response handle(Request request, String path) {
        String[] parts = path.split("/");
        String get = request.method.equals("GET") ? path : null;
        String post = request.method.equals("POST") ? path : null;
        Account account = request.deviceCode == null ? null : sessions.get(request.deviceCode);

        // Catalogue, open to everybody
        if ("stations".equals(get)) {
            JsonObject result = new JsonObject();
            result.add("stations", publicCopy(stations.values(), "playlist", "popular"));
            result.add("genre", data.getAsJsonArray("tags"));
            return ok(result);
        } else if (get != null && parts.length == 3 && parts[0].equals("stations") && parts[2].equals("info")) {
            JsonObject station = stations.get(parseId(parts[1]));
            if (station == null) {
                return Response.json(404, error("No such station"));
            }
            JsonObject result = new JsonObject();
            JsonArray history = new JsonArray();
            long now = System.currentTimeMillis();
            for (int back = 0; back < 5; back++) {
                history.add(playing(station, now - back * trackMillis));
            }
            JsonArray popular = new JsonArray();
            for (JsonElement id : station.getAsJsonArray("popular")) {
                popular.add(tracks.get(id.getAsLong()));
            }
            result.add("history", history);
            result.add("popular", popular);
            return ok(result);
        } else if ("meta".equals(get)) {
            JsonArray result = new JsonArray();
            long now = System.currentTimeMillis();
            for (JsonObject station : stations.values()) {
                JsonObject meta = new JsonObject();
                meta.addProperty("id", station.get("id").getAsLong());
                meta.add("track", playing(station, now));
                result.add(meta);
            }
            return ok(result);
        } else if ("podcasts".equals(get)) {
            return ok(publicCopy(podcasts.values(), "tracks"));
        } else if (get != null && parts.length == 2 && parts[0].equals("podcasts")) {
            JsonObject podcast = podcasts.get(parseId(parts[1]));
            if (podcast == null) {
                return Response.json(404, error("No such podcast"));
            }
            JsonObject result = new JsonObject();
            result.add("tracks", podcast.getAsJsonArray("tracks"));
            return ok(result);
        } else if ("tickets".equals(get)) {
            return ok(data.getAsJsonArray("tickets"));
        } else if ("cities".equals(get)) {
            return ok(data.getAsJsonArray("cities"));
        } else if ("advertisement".equals(get)) {
            return ok(data.getAsJsonObject("advertisement"));
        }

        // Signing in and up
        if ("auth".equals(post)) {
            return auth(request);
        } else if ("auth/register".equals(post)) {
            return register(request);
        } else if ("auth/forgot_password".equals(post)) {
            Account known = byEmail(request.param("email"));
            if (known == null || known.passwordHash == null) {
                return Response.json(422, error("No account with this e-mail"));
            }
            String password = newCode(8);
            known.passwordHash = hash(password);
            mails.put(known.email, "Your new password: " + password);
            System.out.println("station server: mail to " + known.email + ": new password " + password);
            return message("A new password was sent to " + known.email);
        }

        // Push ids come from devices with or without a session
        if ("push/register".equals(post)) {
            if (empty(request.param("player_id"))) {
                return Response.json(422, error("Missing player id"));
            }
            pushPlayers.put(value(request.deviceId), request.param("player_id"));
            if (account != null) {
                account.playerIds.add(request.param("player_id"));
            }
            return message("");
        }

        // Everything below needs a session
        if (account == null) {
            return Response.json(401, error("Not signed in"));
        }
        if ("auth".equals(path) && request.method.equals("DELETE")) {
            sessions.remove(request.deviceCode);
            return Response.empty(200);
        } else if ("profile".equals(get)) {
            return ok(user(account));
        } else if ("profile".equals(post)) {
            return updateProfile(request, account);
        } else if ("social/connect".equals(post)) {
            String type = request.param("type");
            String userId = request.param("user_id");
            if (!isSocial(type) || empty(userId) || empty(request.param("token"))) {
                return Response.json(422, error("Missing social account data"));
            }
            Account owner = bySocial(type, userId);
            if (owner != null && owner != account) {
                return Response.json(422, error("This social account is connected to another user"));
            }
            account.social.put(type, userId);
            return message("");
        } else if ("social/disconnect".equals(post)) {
            if (account.social.remove(request.param("type")) == null) {
                return Response.json(422, error("Not connected"));
            }
            return message("");
        } else if ("payment/validate".equals(post)) {
            return validatePayment(request, account);
        } else if ("favorites/sync".equals(get)) {
            return sync(request, account);
        } else if (post != null && parts.length == 3 && parts[0].equals("favorites") && parts[1].equals("migrate")) {
            JsonArray favorites;
            try {
                favorites = JsonParser.parseString(request.text()).getAsJsonObject().getAsJsonArray("favorites");
            } catch (RuntimeException e) {
                favorites = null;
            }
            if (favorites == null) {
                return Response.json(422, error("Expected a list of favorites"));
            }
            account.migrated.computeIfAbsent(parts[2], k -> new JsonArray()).addAll(favorites);
            return message("");
        } else if (post != null && parts.length == 3 && parts[0].equals("favorites")) {
            return changeFavorites(request, account, parts[1], parts[2]);
        }
        return Response.json(404, error("Not found"));
    }

    synchronized List<Long> favorites(String vkUserId, String kind) {
        Account account = bySocial("vk", vkUserId);
        return account == null ? new ArrayList<>() : new ArrayList<>(account.favorites.get(kind).added.keySet());
    }

    synchronized void addFavorites(String vkUserId, String kind, long... ids) {
        Account account = bySocial("vk", vkUserId);
        if (account == null) {
            account = newAccount();
            account.social.put("vk", vkUserId);
        }
        for (long id : ids) {
            account.favorites.get(kind).added.put(id, nextSeq());
        }
    }

    synchronized List<String> migrated(String vkUserId, String kind) {
        Account account = bySocial("vk", vkUserId);
        List<String> songs = new ArrayList<>();
        if (account != null && account.migrated.containsKey(kind)) {
            for (JsonElement e : account.migrated.get(kind)) {
                songs.add(e.getAsJsonObject().has("song") ? e.getAsJsonObject().get("song").getAsString() : null);
            }
        }
        return songs;
    }

    synchronized String lastMail(String email) {
        return mails.get(email);
    }

    synchronized List<String> pushPlayerIds(String email) {
        Account account = byEmail(email);
        return account == null ? new ArrayList<>() : new ArrayList<>(account.playerIds);
    }

    synchronized String socialUserId(String email, String type) {
        Account account = byEmail(email);
        return account == null ? null : account.social.get(type);
    }

    private Response auth(Request request) {
        String type = request.param("type");
        Account account;
        if ("email".equals(type)) {
            account = byEmail(request.param("email"));
            if (account == null || account.passwordHash == null
                    || !account.passwordHash.equals(hash(String.valueOf(request.param("password"))))) {
                return Response.json(422, error("Wrong e-mail or password"));
            }
        } else if (isSocial(type)) {
            // Social sign-in: the user id comes as email, the access token as captcha.
            String userId = request.param("email");
            if (empty(userId) || empty(request.param("captcha"))) {
                return Response.json(422, error("Missing social account data"));
            }
            account = bySocial(type, userId);
            if (account == null) {
                account = newAccount();
                account.social.put(type, userId);
            }
        } else {
            return Response.json(422, error("Unknown sign-in type"));
        }
        return session(account);
    }

    private Response register(Request request) {
        String email = request.param("email");
        String password = request.param("password");
        if (empty(email) || !email.contains("@")) {
            return Response.json(422, error("Wrong e-mail"));
        } else if (byEmail(email) != null) {
            return Response.json(422, error("This e-mail is already registered"));
        } else if (empty(password)) {
            return Response.json(422, error("Empty password"));
        } else if (!cities.containsKey(parseId(request.param("city_id")))) {
            return Response.json(422, error("No such city"));
        }
        Account account = newAccount();
        account.email = email;
        account.passwordHash = hash(password);
        account.firstname = value(request.param("firstname"));
        account.lastname = value(request.param("lastname"));
        account.cityId = parseId(request.param("city_id"));
        account.pushPromo = Boolean.parseBoolean(request.param("push_promo"));
        account.pushMusic = Boolean.parseBoolean(request.param("push_music"));
        return session(account);
    }

    private Response updateProfile(Request request, Account account) {
        String email = request.param("email");
        if (email != null) {
            Account other = byEmail(email);
            if (!email.contains("@")) {
                return Response.json(422, error("Wrong e-mail"));
            } else if (other != null && other != account) {
                return Response.json(422, error("This e-mail is already registered"));
            }
        }
        String cityId = request.param("city_id");
        if (cityId != null && !cities.containsKey(parseId(cityId))) {
            return Response.json(422, error("No such city"));
        }
        if (request.param("firstname") != null) {
            account.firstname = request.param("firstname");
        }
        if (request.param("lastname") != null) {
            account.lastname = request.param("lastname");
        }
        if (email != null) {
            account.email = email;
        }
        if (cityId != null) {
            account.cityId = parseId(cityId);
        }
        if (request.param("push_promo") != null) {
            account.pushPromo = Boolean.parseBoolean(request.param("push_promo"));
        }
        if (request.param("push_music") != null) {
            account.pushMusic = Boolean.parseBoolean(request.param("push_music"));
        }
        JsonObject result = new JsonObject();
        result.add("user", user(account));
        return ok(result);
    }

    /** A purchase counts when it names a known SKU and carries a token no other account has used. */
    private Response validatePayment(Request request, Account account) {
        boolean valid = false;
        String token = "";
        try {
            JsonObject purchase = JsonParser.parseString(String.valueOf(request.param("purchase"))).getAsJsonObject();
            token = purchase.has("purchaseToken") ? purchase.get("purchaseToken").getAsString() : "";
            String sku = purchase.has("productId") ? purchase.get("productId").getAsString() : "";
            boolean knownSku = false;
            for (JsonElement e : data.getAsJsonArray("skus")) {
                knownSku |= e.getAsJsonObject().get("sku").getAsString().equals(sku);
            }
            Account owner = purchaseTokens.get(token);
            valid = knownSku && !token.isEmpty() && (owner == null || owner == account);
        } catch (RuntimeException e) {
            // not a purchase: not valid
        }
        if (valid) {
            purchaseTokens.put(token, account);
            account.premium = true;
            account.premiumType = "google";
        }
        JsonObject result = new JsonObject();
        result.addProperty("premium", valid);
        return ok(result);
    }

    private Response changeFavorites(Request request, Account account, String kind, String action) {
        Map<Long, JsonObject> known = kind.equals("stations") ? stations : kind.equals("tracks") ? tracks
                : kind.equals("podcast_tracks") ? podcastTracks : kind.equals("podcasts") ? podcasts : null;
        if (known == null || !(action.equals("add") || action.equals("remove"))) {
            return Response.json(404, error("Not found"));
        }
        JsonArray ids;
        try {
            ids = JsonParser.parseString(request.text()).getAsJsonArray();
        } catch (RuntimeException e) {
            return Response.json(422, error("Expected a list of ids"));
        }
        for (JsonElement id : ids) {
            if (!known.containsKey(id.getAsLong())) {
                return Response.json(422, error("Unknown id " + id));
            }
        }
        Favorites favorites = account.favorites.get(kind);
        for (JsonElement e : ids) {
            long id = e.getAsLong();
            long seq = nextSeq();
            if (action.equals("add")) {
                favorites.removed.remove(id);
                favorites.added.remove(id);
                favorites.added.put(id, seq);
            } else if (favorites.added.remove(id) != null) {
                favorites.removed.put(id, seq);
            }
        }
        return message("");
    }

    /** Changes after date_sync; date_sync in the answer is the newest change sent, null when none. */
    private Response sync(Request request, Account account) {
        long since = empty(request.param("date_sync")) ? 0 : parseId(request.param("date_sync"));
        long newest = 0;
        JsonObject result = new JsonObject();
        for (String kind : KINDS) {
            Favorites favorites = account.favorites.get(kind);
            JsonArray add = new JsonArray();
            JsonArray remove = new JsonArray();
            for (Map.Entry<Long, Long> e : favorites.added.entrySet()) {
                if (e.getValue() > since) {
                    if (kind.equals("tracks")) {
                        add.add(tracks.get(e.getKey()));
                    } else if (kind.equals("podcast_tracks")) {
                        add.add(podcastTracks.get(e.getKey()));
                    } else {
                        add.add(e.getKey());
                    }
                    newest = Math.max(newest, e.getValue());
                }
            }
            for (Map.Entry<Long, Long> e : favorites.removed.entrySet()) {
                if (e.getValue() > since) {
                    remove.add(e.getKey());
                    newest = Math.max(newest, e.getValue());
                }
            }
            JsonObject changes = new JsonObject();
            changes.add("add", add);
            changes.add("remove", remove);
            result.add(kind, changes);
        }
        if (newest > 0) {
            result.addProperty("date_sync", newest);
        }
        return ok(result);
    }

    /** The track a station plays at the given time, with its start time (epoch seconds). */
    private JsonObject playing(JsonObject station, long at) {
        JsonArray playlist = station.getAsJsonArray("playlist");
        long slot = at / trackMillis;
        int index = (int) Math.floorMod(slot + station.get("id").getAsLong(), (long) playlist.size());
        JsonObject track = tracks.get(playlist.get(index).getAsLong()).deepCopy();
        track.addProperty("time", slot * trackMillis / 1000);
        return track;
    }

    private Response session(Account account) {
        String deviceCode = newCode(32);
        sessions.put(deviceCode, account);
        JsonObject response = new JsonObject();
        JsonObject result = new JsonObject();
        result.add("user", user(account));
        response.addProperty("device_code", deviceCode);
        response.add("result", result);
        return Response.json(200, response);
    }

    private JsonObject user(Account account) {
        JsonObject user = new JsonObject();
        user.addProperty("id", account.id);
        user.addProperty("email", account.email);
        user.addProperty("firstname", account.firstname);
        user.addProperty("lastname", account.lastname);
        user.addProperty("avatar", base + "/media/avatar-" + account.id + ".png");
        if (account.cityId != null) {
            user.add("city", cities.get(account.cityId));
        }
        user.addProperty("premium", account.premium);
        user.addProperty("premium_type", account.premiumType);
        user.addProperty("push_promo", account.pushPromo);
        user.addProperty("push_music", account.pushMusic);
        user.addProperty("connected_to_vk", account.social.containsKey("vk"));
        user.addProperty("connected_to_fb", account.social.containsKey("fb"));
        return user;
    }

    private Account newAccount() {
        Account account = new Account(accounts.size() + 1);
        accounts.add(account);
        return account;
    }

    private Account byEmail(String email) {
        for (Account account : accounts) {
            if (email != null && email.equalsIgnoreCase(account.email)) {
                return account;
            }
        }
        return null;
    }

    private Account bySocial(String type, String userId) {
        for (Account account : accounts) {
            if (userId.equals(account.social.get(type))) {
                return account;
            }
        }
        return null;
    }

    private long nextSeq() {
        lastSeq = Math.max(System.currentTimeMillis(), lastSeq + 1);
        return lastSeq;
    }

    private String newCode(int length) {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < length; i++) {
            code.append("abcdefghijkmnpqrstuvwxyz23456789".charAt(random.nextInt(32)));
        }
        return code.toString();
    }

    static String hash(String password) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static JsonObject error(String message) {
        JsonObject error = new JsonObject();
        error.addProperty("message", message);
        JsonObject response = new JsonObject();
        response.add("error", error);
        return response;
    }

    private static Response ok(JsonElement result) {
        JsonObject response = new JsonObject();
        response.add("result", result);
        return Response.json(200, response);
    }

    private static Response message(String message) {
        JsonObject response = new JsonObject();
        response.addProperty("message", message);
        return Response.json(200, response);
    }

    private static JsonArray publicCopy(Iterable<JsonObject> items, String... hidden) {
        JsonArray copy = new JsonArray();
        for (JsonObject item : items) {
            JsonObject shown = item.deepCopy();
            for (String name : hidden) {
                shown.remove(name);
            }
            copy.add(shown);
        }
        return copy;
    }

    private static void putIfAbsent(JsonObject object, String name, String value) {
        if (!object.has(name)) {
            object.addProperty(name, value);
        }
    }

    private static void putIfAbsent(JsonObject object, String name, boolean value) {
        if (!object.has(name)) {
            object.addProperty(name, value);
        }
    }

    private static boolean isSocial(String type) {
        return "vk".equals(type) || "fb".equals(type);
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static String value(String s) {
        return s == null ? "" : s;
    }

    private static long parseId(String s) {
        try {
            return Long.parseLong(s);
        } catch (RuntimeException e) {
            return -1;
        }
    }

    static final class Favorites {
        final Map<Long, Long> added = new LinkedHashMap<>();
        final Map<Long, Long> removed = new LinkedHashMap<>();
    }

    static final class Account {
        final long id;
        String email;
        String passwordHash;
        String firstname = "";
        String lastname = "";
        Long cityId;
        boolean pushPromo;
        boolean pushMusic;
        boolean premium;
        String premiumType;
        final Map<String, String> social = new HashMap<>();
        final List<String> playerIds = new ArrayList<>();
        final Map<String, Favorites> favorites = new HashMap<>();
        final Map<String, JsonArray> migrated = new HashMap<>();

        Account(long id) {
            this.id = id;
            for (String kind : KINDS) {
                favorites.put(kind, new Favorites());
            }
        }
    }
}
