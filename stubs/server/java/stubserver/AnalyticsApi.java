/*
 * Part of the stand-in backend (see StubServer): the analytics host "<api host>/ubt" the
 * com.tordarel.ubt library talks to — server time, client ids and tokens, and the event log.
 * The library sends its fields as request headers (see com.tordarel.seed.util.HttpClient).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class AnalyticsApi {
    private static final String[] EVENT_FIELDS = {"type", "key", "content", "extend", "timestamp",
            "clientid", "apptoken", "usertoken", "devicetoken"};

    private final StubServer server;
    /** Device identity (identifyInfo, else deviceInfo) → its tokens. */
    private final Map<String, JsonObject> clients = new HashMap<>();
    private final List<JsonObject> events = new ArrayList<>();

    AnalyticsApi(StubServer server) {
        this.server = server;
    }

    void register() {
        server.route("ubt/timestamp", r -> new JsonPrimitive(String.valueOf(System.currentTimeMillis())));
        server.route("ubt/getClientID", this::clientId);
        server.route("ubt/logger", this::logger);
    }

    /** TokenManager reads the whole reply as the token object: {clientId, appToken, userToken, deviceToken}. */
    private synchronized JsonElement clientId(Request r) {
        String device = !r.str("identifyinfo").isEmpty() ? r.str("identifyinfo") : r.str("deviceinfo");
        JsonObject tokens = clients.get(device);
        if (tokens == null) {
            tokens = Json.obj("clientId", Store.token(), "appToken", Store.token(), "userToken", Store.token(), "deviceToken", Store.token());
            clients.put(device, tokens);
        }
        return tokens.deepCopy();
    }

    synchronized JsonArray received() {
        return Json.arr(events).deepCopy();
    }

    /** Records one event as EventLogger sends it (type, key, content, extend, timestamp). */
    private JsonElement logger(Request r) {
        JsonObject event = new JsonObject();
        for (String field : EVENT_FIELDS) {
            if (r.params.containsKey(field)) {
                event.addProperty(field, r.str(field));
            }
        }
        event.addProperty("receivedAt", Store.now());
        synchronized (this) {
            events.add(event);
        }
        return Json.ok(new JsonObject());
    }
}
