// Stand-in for the station chat's socket.io server, built on netty-socketio (speaks to
// io.socket:socket.io-client 1.x); the same netty port also answers StationServer's plain HTTP
// routes (every path outside /socket.io/). The client names itself by the transport headers
// device_code and phone (it also sends device_id, player_id, os). Events it answers:
//   get_initial_data            -> get_initial_data {status: "ok"|"error", message}
//   get_messages {last_message_id} -> get_messages {messages: [...], unread_count}
//   post_message {text, audio, client_id} -> message_was_send_notification {client_id[, error]} to
//                                  the sender, and message_notification {message} to the user's sockets
//   messages_read_notification  -> messages_read_notification {unread_count: 0}
package stubs.server;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOChannelInitializer;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;

import io.netty.buffer.ByteBufUtil;
import io.netty.buffer.Unpooled;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;
import io.netty.channel.ChannelPipeline;
import io.netty.handler.codec.http.DefaultFullHttpResponse;
import io.netty.handler.codec.http.FullHttpRequest;
import io.netty.handler.codec.http.FullHttpResponse;
import io.netty.handler.codec.http.HttpHeaderNames;
import io.netty.handler.codec.http.HttpResponseStatus;
import io.netty.handler.codec.http.HttpUtil;
import io.netty.handler.codec.http.QueryStringDecoder;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

import stubs.server.StationServer.Request;
import stubs.server.StationServer.Response;

final class ChatSocket {

    final int port;
    private final Chat chat;
    private final SocketIOServer server;

    ChatSocket(Chat chat, int port, Function<Request, Response> http) {
        this.chat = chat;
        this.port = port;
        Configuration config = new Configuration();
        config.setHostname("127.0.0.1");
        config.setPort(port);
        config.setMaxHttpContentLength(32 * 1024 * 1024);
        config.getSocketConfig().setReuseAddress(true);
        server = new SocketIOServer(config);
        server.setPipelineFactory(new SocketIOChannelInitializer() {
            @Override
            protected void addSocketioHandlers(ChannelPipeline pipeline) {
                super.addSocketioHandlers(pipeline);
                pipeline.addAfter(HTTP_ENCODER, "stationHttp", new HttpRoutes(http));
            }
        });
        server.addConnectListener(client -> {
            String deviceCode = client.getHandshakeData().getHttpHeaders().get("device_code");
            String phone = client.getHandshakeData().getHttpHeaders().get("phone");
            Chat.User user = chat.user(deviceCode, phone);
            if (user != null) {
                client.set("user", user);
            }
        });
        server.addEventListener("get_initial_data", Object.class, (client, data, ack) -> {
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("status", user(client) != null ? "ok" : "error");
            answer.put("message", user(client) != null ? "" : "Phone is not confirmed");
            client.sendEvent("get_initial_data", answer);
        });
        server.addEventListener("get_messages", Map.class, (client, data, ack) -> {
            Chat.User user = user(client);
            if (user == null) {
                return;
            }
            Object last = data == null ? null : data.get("last_message_id");
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("messages", chat.messagesAfter(user, last instanceof Number ? ((Number) last).longValue() : 0));
            answer.put("unread_count", chat.unreadCount(user));
            client.sendEvent("get_messages", answer);
        });
        server.addEventListener("post_message", Map.class, (client, data, ack) -> {
            Chat.User user = user(client);
            String clientId = data == null || data.get("client_id") == null ? "" : String.valueOf(data.get("client_id"));
            String text = data == null || data.get("text") == null ? "" : String.valueOf(data.get("text"));
            String audio = data == null || data.get("audio") == null ? "" : String.valueOf(data.get("audio"));
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("client_id", clientId);
            if (user == null) {
                answer.put("error", "Phone is not confirmed");
            } else if (clientId.isEmpty() || (text.isEmpty() && audio.isEmpty())) {
                answer.put("error", "Empty message");
            } else {
                Map<String, Object> message = chat.post(user, clientId, text, audio);
                if (message != null) {
                    deliver(user.phone, message);
                }
            }
            client.sendEvent("message_was_send_notification", answer);
        });
        server.addEventListener("messages_read_notification", Object.class, (client, data, ack) -> {
            Chat.User user = user(client);
            if (user != null) {
                chat.markRead(user);
                Map<String, Object> answer = new LinkedHashMap<>();
                answer.put("unread_count", 0);
                client.sendEvent("messages_read_notification", answer);
            }
        });
    }

    void start() {
        server.start();
    }

    void stop() {
        server.stop();
    }

    /** Sends a stored message to every socket of the user with this phone. */
    void deliver(String phone, Map<String, Object> message) {
        for (SocketIOClient client : server.getAllClients()) {
            Chat.User user = user(client);
            if (user != null && user.phone.equals(phone)) {
                client.sendEvent("message_notification", message);
            }
        }
    }

    private static Chat.User user(SocketIOClient client) {
        return client.get("user");
    }

    /** Answers every HTTP request outside /socket.io/ through StationServer's routes. */
    static final class HttpRoutes extends ChannelInboundHandlerAdapter {
        private final Function<Request, Response> http;

        HttpRoutes(Function<Request, Response> http) {
            this.http = http;
        }

        @Override
        public void channelRead(ChannelHandlerContext ctx, Object msg) {
            if (!(msg instanceof FullHttpRequest)) {
                ctx.fireChannelRead(msg);
                return;
            }
            FullHttpRequest request = (FullHttpRequest) msg;
            QueryStringDecoder uri = new QueryStringDecoder(request.uri());
            if (uri.path().startsWith("/socket.io/")) {
                ctx.fireChannelRead(msg);
                return;
            }
            Response response;
            try {
                int query = request.uri().indexOf('?');
                response = http.apply(new Request(request.method().name(), uri.path(),
                        query < 0 ? null : request.uri().substring(query + 1),
                        request.headers().get(HttpHeaderNames.CONTENT_TYPE),
                        request.headers().get("X-Device-Code"),
                        request.headers().get("X-Device-Id"),
                        ByteBufUtil.getBytes(request.content())));
            } finally {
                request.release();
            }
            FullHttpResponse answer = new DefaultFullHttpResponse(request.protocolVersion(),
                    HttpResponseStatus.valueOf(response.status), Unpooled.wrappedBuffer(response.body));
            answer.headers().set(HttpHeaderNames.CONTENT_TYPE, response.contentType);
            HttpUtil.setContentLength(answer, response.body.length);
            boolean keepAlive = HttpUtil.isKeepAlive(request);
            HttpUtil.setKeepAlive(answer, keepAlive);
            if (keepAlive) {
                ctx.writeAndFlush(answer);
            } else {
                ctx.writeAndFlush(answer).addListener(ChannelFutureListener.CLOSE);
            }
        }
    }
}
