// Stand-in for the station chat's HTTP API (/stationapi/: phone confirmation by SMS code, audio
// uploads) and the chat's store (users by phone, device codes, messages, read marks), which the
// socket.io side (ChatSocket) shares.
package stubs.server;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import stubs.server.StationServer.Request;
import stubs.server.StationServer.Response;

final class Chat {

    private final SecureRandom random = new SecureRandom();
    private final String base;
    private final JsonObject operator;
    private final Path files;
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, String> sms = new HashMap<>();
    private final Map<String, User> users = new HashMap<>();
    private final Map<String, User> deviceCodes = new HashMap<>();
    private long lastMessageId;

    Chat(String base, JsonObject operator) throws IOException {
        this.base = base;
        this.operator = operator;
        files = Files.createTempDirectory("station-chat-files");
        files.toFile().deleteOnExit();
    }

    synchronized Response handle(Request request, String path) throws IOException {
        String phone = digits(request.param("phone"));
        if (path.equals("confirm/phone/")) {
            if (phone.length() < 11) {
                return status("0", "Wrong phone number");
            }
            String code = String.format("%04d", random.nextInt(10000));
            codes.put(phone, code);
            sms.put(phone, code);
            // The confirmation code is only printed to standard output and kept in the sms map for
            // lastSms; no text message goes to the phone.
            System.out.println("station server: SMS to " + phone + ": code " + code);
            return status("1", "");
        } else if (path.equals("confirm/phone/code/") && request.method.equals("POST")) {
            String code = codes.get(phone);
            if (code == null || !code.equals(request.param("code"))) {
                return status("0", "Wrong code");
            }
            String name = request.param("name");
            if (name == null || name.trim().isEmpty()) {
                return status("0", "Empty name");
            }
            codes.remove(phone);
            User user = users.computeIfAbsent(phone, User::new);
            user.name = name;
            String deviceCode = UUID.randomUUID().toString().replace("-", "");
            deviceCodes.put(deviceCode, user);
            Map<String, Object> response = new LinkedHashMap<>();
            response.put("status", "1");
            response.put("device_code", deviceCode);
            return Response.json(200, response);
        } else if (path.equals("upload_file/") && request.method.equals("POST")) {
            if (user(request.param("device_code"), phone) == null) {
                return Response.json(403, message("Phone is not confirmed"));
            }
            byte[] file = MultipartFile.read(request, "file");
            if (file == null || file.length == 0) {
                return Response.json(422, message("No file"));
            }
            String name = UUID.randomUUID() + ".m4a";
            Files.write(files.resolve(name), file);
            files.resolve(name).toFile().deleteOnExit();
            Map<String, Object> response = new LinkedHashMap<>();
            response.put("url", base + "/stationapi/files/" + name);
            return Response.json(200, response);
        } else if (path.startsWith("files/") && request.method.equals("GET")) {
            Path file = files.resolve(path.substring("files/".length())).normalize();
            if (!file.getParent().equals(files) || !Files.isRegularFile(file)) {
                return Response.json(404, message("Not found"));
            }
            return new Response(200, "audio/mp4", Files.readAllBytes(file));
        }
        return Response.json(404, message("Not found"));
    }

    synchronized String lastSms(String phone) {
        return sms.get(digits(phone));
    }

    /** The user a device code was given to, when the phone matches too; null otherwise. */
    synchronized User user(String deviceCode, String phone) {
        User user = deviceCode == null ? null : deviceCodes.get(deviceCode);
        return user != null && user.phone.equals(digits(phone)) ? user : null;
    }

    /** Stores a message the user sent; a second post with the same client id changes nothing. */
    synchronized Map<String, Object> post(User user, String clientId, String text, String audio) {
        for (Map<String, Object> message : user.messages) {
            if (clientId.equals(message.get("client_id"))) {
                return null;
            }
        }
        return add(user, clientId, text, audio, "", "");
    }

    synchronized Map<String, Object> operatorMessage(String phone, String text) {
        User user = users.get(digits(phone));
        if (user == null) {
            return null;
        }
        return add(user, "", text, "", operator.get("name").getAsString(), operator.get("photo").getAsString());
    }

    synchronized List<Map<String, Object>> messagesAfter(User user, long lastMessageId) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> message : user.messages) {
            if ((Long) message.get("id") > lastMessageId) {
                list.add(message);
            }
        }
        return list;
    }

    synchronized int unreadCount(User user) {
        int count = 0;
        for (Map<String, Object> message : user.messages) {
            boolean income = !((Map<?, ?>) message.get("author")).get("name").equals("");
            if (income && (Long) message.get("id") > user.readUpTo) {
                count++;
            }
        }
        return count;
    }

    synchronized void markRead(User user) {
        user.readUpTo = lastMessageId;
    }

    private Map<String, Object> add(User user, String clientId, String text, String audio, String authorName, String photo) {
        Map<String, Object> author = new LinkedHashMap<>();
        author.put("name", authorName);
        author.put("photo", photo);
        Map<String, Object> message = new LinkedHashMap<>();
        message.put("id", ++lastMessageId);
        message.put("prev_id", user.messages.isEmpty() ? 0L : user.messages.get(user.messages.size() - 1).get("id"));
        message.put("client_id", clientId);
        message.put("text", text);
        message.put("audio", audio);
        message.put("author", author);
        message.put("created_at", System.currentTimeMillis() / 1000);
        user.messages.add(message);
        return message;
    }

    private static Response status(String status, String message) {
        Map<String, Object> response = new LinkedHashMap<>();
        response.put("status", status);
        response.put("message", message);
        return Response.json(200, response);
    }

    private static Map<String, Object> message(String message) {
        Map<String, Object> response = new LinkedHashMap<>();
        response.put("message", message);
        return response;
    }

    static String digits(String phone) {
        return phone == null ? "" : phone.replaceAll("[^0-9]", "");
    }

    static final class User {
        final String phone;
        String name;
        long readUpTo;
        final List<Map<String, Object>> messages = new ArrayList<>();

        User(String phone) {
            this.phone = phone;
        }
    }

    /** Reads one part of a multipart/form-data body. */
    static final class MultipartFile {
        static byte[] read(Request request, String field) {
            int at = request.contentType.indexOf("boundary=");
            if (at < 0) {
                return null;
            }
            String boundary = "--" + request.contentType.substring(at + 9).replace("\"", "").split(";")[0].trim();
            String body = new String(request.body, StandardCharsets.ISO_8859_1);
            for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
                int headersEnd = part.indexOf("\r\n\r\n");
                if (headersEnd < 0 || !part.substring(0, headersEnd).contains("name=\"" + field + "\"")) {
                    continue;
                }
                String content = part.substring(headersEnd + 4);
                if (content.endsWith("\r\n")) {
                    content = content.substring(0, content.length() - 2);
                }
                return content.getBytes(StandardCharsets.ISO_8859_1);
            }
            return null;
        }
    }
}
