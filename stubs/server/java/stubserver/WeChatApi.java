/*
 * Stand-in for WeChat's sign-in service (the OAuth2 host an app asks after the WeChat app has handed
 * it a one-time code): sns/oauth2/access_token exchanges the code (with the app's appid and secret)
 * for an access token and the user's openid, and sns/userinfo answers that user's profile. It is part
 * of the stand-in backend (see StubServer), reached through the api.host setting.
 * sns/standin/code is not of that service: it hands out a code for a named WeChat user, which is what
 * the WeChat app gets on a phone when its user agrees to sign in. A name keeps one openid for the run.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

class WeChatApi {
    private final StubServer server;
    /** Nickname → that WeChat user's profile {openid, nickname, sex, headimgurl}. */
    private final Map<String, JsonObject> users = new HashMap<>();
    /** One-time code → user; access token → user. */
    private final Map<String, JsonObject> codes = new HashMap<>();
    private final Map<String, JsonObject> tokens = new HashMap<>();

    WeChatApi(StubServer server) {
        this.server = server;
    }

    void register() {
        server.route("sns/standin/code", this::code);
        server.route("sns/oauth2/access_token", this::accessToken);
        server.route("sns/userinfo", this::userInfo);
    }

    /** A code for the WeChat user named nickname; the first one for a name makes the user with the sex and headimgurl sent. */
    private synchronized JsonElement code(Request r) {
        JsonObject user = users.computeIfAbsent(r.need("nickname"), name -> Json.obj("openid", "o" + Store.token(),
                "nickname", name, "sex", r.num("sex", 0), "headimgurl", r.str("headimgurl")));
        String code = Store.token();
        codes.put(code, user);
        return Json.obj("code", code);
    }

    private synchronized JsonElement accessToken(Request r) {
        JsonObject user = r.str("appid").isEmpty() || r.str("secret").isEmpty()
                || !"authorization_code".equals(r.str("grant_type")) ? null : codes.remove(r.str("code"));
        if (user == null) {
            return Json.obj("errcode", 40029, "errmsg", "invalid code");
        }
        String token = Store.token();
        tokens.put(token, user);
        return Json.obj("access_token", token, "expires_in", 7200, "refresh_token", Store.token(),
                "openid", user.get("openid"), "scope", "snsapi_userinfo");
    }

    private synchronized JsonElement userInfo(Request r) {
        JsonObject user = tokens.get(r.str("access_token"));
        if (user == null || !Json.str(user, "openid").equals(r.str("openid"))) {
            return Json.obj("errcode", 40003, "errmsg", "invalid openid");
        }
        return user.deepCopy();
    }
}
