/*
 * Part of the stand-in backend (see StubServer): the match chat room. A client connects to
 * /matchSocket/{matchId}::{matchTime}::{userId}::{b64 name}::{b64 avatar}::{level}::{matchStatus},
 * gets an "allmsg" snapshot (chat history and the match's live events), and every "chatmsg" or
 * paid "barmsg" it sends is relayed to everyone in the same match as a ChatBean.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

class ChatRoom extends WebSocketServer {
    private static final int HISTORY = 100;

    private final StubServer server;
    /** Chat history per match (ChatInfo, names and avatars decoded, as the client shows a snapshot). */
    private final Map<String, List<JsonObject>> history = new HashMap<>();

    /** One connection's identity, from its path. */
    private static class Member {
        String matchId;
        String startTime;
        String userId;
        String name;
        String pic;
        int level;
        String base;
    }

    ChatRoom(StubServer server, int port) {
        super(new InetSocketAddress(port));
        this.server = server;
        setReuseAddr(true);
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        String path = handshake.getResourceDescriptor();
        if (path.contains("?")) {
            path = path.substring(0, path.indexOf('?'));
        }
        String[] parts = path.substring(path.lastIndexOf('/') + 1).split("::", -1);
        if (!path.contains("/matchSocket/") || parts.length < 7) {
            conn.close(1008, "expected /matchSocket/{matchId}::{matchTime}::{userId}::{name}::{pic}::{level}::{matchStatus}");
            return;
        }
        Member m = new Member();
        m.matchId = parts[0];
        m.startTime = parts[1];
        m.userId = parts[2];
        m.name = parts[3];
        m.pic = parts[4];
        try {
            m.level = Integer.parseInt(parts[5]);
        } catch (NumberFormatException e) {
            m.level = 0;
        }
        // static files (event icons) are on the HTTP port of the same host
        String host = handshake.hasFieldValue("Host") ? handshake.getFieldValue("Host") : "127.0.0.1";
        m.base = "http://" + (host.contains(":") ? host.substring(0, host.lastIndexOf(':')) : host) + ":" + server.port() + "/";
        conn.setAttachment(m);
        JsonArray chat;
        synchronized (history) {
            chat = Json.arr(history.getOrDefault(m.matchId, new ArrayList<JsonObject>()));
        }
        JsonObject model = Json.obj("chatInfoList", chat, "matchInfoList", server.matches.liveEvents(m.matchId));
        conn.send(StubServer.absolute(bean("allmsg", m, model), m.base).toString());
    }

    private JsonObject bean(String type, Member m, JsonObject model) {
        return Json.obj("msgType", type, "matchId", m.matchId, "userId", m.userId, "startTime", m.startTime,
                "onlineCount", online(m.matchId), "messageModel", model);
    }

    private int online(String matchId) {
        int n = 0;
        for (WebSocket c : getConnections()) {
            Member m = c.getAttachment();
            if (m != null && m.matchId.equals(matchId)) {
                n++;
            }
        }
        return n;
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
    }

    /** {"msgType":"chatmsg"|"barmsg","chatMsg":"…"}; a "barmsg" needs a bullet comment paid through HTTP first. */
    @Override
    public void onMessage(WebSocket conn, String message) {
        Member m = conn.getAttachment();
        JsonObject in;
        try {
            in = new JsonParser().parse(message).getAsJsonObject();
        } catch (RuntimeException e) {
            return;
        }
        String type = Json.str(in, "msgType");
        String text = Json.str(in, "chatMsg");
        if (m == null || text.trim().isEmpty() || !("chatmsg".equals(type) || "barmsg".equals(type))) {
            return;
        }
        int userId;
        try {
            userId = Integer.parseInt(m.userId);
        } catch (NumberFormatException e) {
            userId = 0;
        }
        if ("barmsg".equals(type) && !server.matches.takeBulletCredit(userId)) {
            return;
        }
        JsonObject info = Json.obj("userId", m.userId, "username", m.name, "headerPic", m.pic, "level", m.level, "chatMsg", text);
        if ("chatmsg".equals(type)) {
            JsonObject shown = Json.obj("userId", m.userId, "username", decode(m.name), "headerPic", decode(m.pic),
                    "level", m.level, "chatMsg", text);
            synchronized (history) {
                List<JsonObject> list = history.computeIfAbsent(m.matchId, k -> new ArrayList<>());
                list.add(shown);
                if (list.size() > HISTORY) {
                    list.remove(0);
                }
            }
        }
        String out = bean(type, m, Json.obj("chatInfo", info)).toString();
        for (WebSocket c : getConnections()) {
            Member other = c.getAttachment();
            if (other != null && other.matchId.equals(m.matchId) && c.isOpen()) {
                c.send(out);
            }
        }
    }

    /** The client sends names and avatars URL-safe Base64 encoded. */
    private static String decode(String b64) {
        try {
            return new String(Base64.getUrlDecoder().decode(b64.replaceAll("\\s", "")), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return b64;
        }
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        System.out.println("[stub-server] chat room: " + ex);
    }

    @Override
    public void onStart() {
    }
}
