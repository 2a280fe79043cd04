/*
 * Part of the stand-in backend (see StubServer): feedback, about-us, the user protocol, the update
 * check and the ads of the splash screen and the live match page.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class AppInfoApi {
    private final StubServer server;
    private final Store store;
    private final List<JsonObject> suggestions = new ArrayList<>();

    AppInfoApi(StubServer server) {
        this.server = server;
        this.store = server.store;
    }

    void register() {
        server.route("appInfo/saveSuggest", this::saveSuggest);
        server.route("api/appInfo/aboutus", r -> Json.ok(Json.obj("content", configStr("aboutUs"))));
        server.route("api/user/protocol", r -> Json.ok(store.config.has("protocol")
                ? store.config.get("protocol").deepCopy() : Json.obj("targetUrl", "", "description", "")));
        server.route("appInfo/update", this::update);
        server.route("api/ad/findAds", this::findAds);
    }

    synchronized JsonArray received() {
        return Json.arr(suggestions).deepCopy();
    }

    private String configStr(String key) {
        return store.config.has(key) ? store.config.get(key).getAsString() : "";
    }

    /** Kept with the sender when the token is theirs; anonymous otherwise. */
    private JsonElement saveSuggest(Request r) {
        String suggest = r.need("suggest");
        User u = store.byToken(r.str("token"));
        JsonObject row = Json.obj("userId", u == null ? 0 : u.userId, "contact", r.str("contact"), "suggest", suggest,
                "platform", r.str("platform"), "version", r.str("version"), "createTime", Store.now());
        synchronized (this) {
            suggestions.add(row);
        }
        System.out.println("[stub-server] feedback: " + row);
        return Json.ok("提交成功，感谢您的反馈", new JsonObject());
    }

    /** "0" (with the UpdataBean) only when the seed's appCode is newer than the caller's appcode. */
    private JsonElement update(Request r) {
        JsonObject latest = store.config.has("update") ? store.config.getAsJsonObject("update") : new JsonObject();
        if (Json.num(latest, "appCode") <= r.num("appcode", Integer.MAX_VALUE)) {
            return Json.reply("1", "已是最新版本", new JsonObject());
        }
        return Json.ok("发现新版本", Json.obj("appCode", Json.num(latest, "appCode"), "downUrl", Json.str(latest, "downUrl"),
                "mustUp", Json.num(latest, "mustUp"), "state", 1, "updateLog", Json.str(latest, "updateLog")));
    }

    /** AdBean, read without a wrapper class: {code, msg, data:{imgUrl, adverts}} per locationId. */
    private JsonElement findAds(Request r) {
        JsonElement ads = store.seedObject("ads").get(r.str("locationId"));
        JsonObject data = ads != null && ads.isJsonObject() ? ads.getAsJsonObject().deepCopy() : new JsonObject();
        if (!data.has("imgUrl")) {
            data.addProperty("imgUrl", "");
        }
        if (!data.has("adverts")) {
            data.add("adverts", new JsonArray());
        }
        return Json.ok(data);
    }
}
