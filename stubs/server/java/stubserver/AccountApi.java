/*
 * Part of the stand-in backend (see StubServer): accounts (phone/password and WeChat logins, SMS
 * codes, profile changes, avatar upload) and the message centre.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

class AccountApi {
    private final StubServer server;
    private final Store store;

    AccountApi(StubServer server) {
        this.server = server;
        this.store = server.store;
        // Seed accounts get the ids Store hands out in order (1001, 1002, ...); their "userId" must say so.
        for (JsonElement e : store.seedList("users")) {
            JsonObject s = e.getAsJsonObject();
            User u = store.newUser();
            if (s.has("userId") && Json.num(s, "userId") != u.userId) {
                throw new IllegalStateException("seed users: expected userId " + u.userId + " for " + s);
            }
            u.telephone = Json.str(s, "telephone");
            u.password = Json.str(s, "password");
            u.username = s.has("username") ? Json.str(s, "username") : u.username;
            u.headerPic = Json.str(s, "headerPic");
            u.userSign = Json.str(s, "userSign");
            u.sex = s.has("sex") ? Json.str(s, "sex") : u.sex;
            u.totalScore = Json.num(s, "totalScore");
            u.restScore = Json.num(s, "restScore");
        }
    }

    void register() {
        server.route("api/user/login", this::login);
        server.route("api/user/reg", this::reg);
        server.route("api/user/sendCode", this::sendCode);
        server.route("api/user/checkTelBind", this::checkTelBind);
        server.route("api/user/forgetPwd", this::forgetPwd);
        server.route("api/user/thirdPartyLogin", this::thirdPartyLogin);
        server.route("api/user/bindTel", this::bindTel);
        server.route("api/user/bindSocial", this::bindSocial);
        server.route("api/user/modifyTel", this::modifyTel);
        server.route("api/user/personal", this::personal);
        server.route("api/user/modifyUName", this::modifyUName);
        server.route("api/user/modifyUSex", this::modifyUSex);
        server.route("api/user/modifyUSign", this::modifyUSign);
        server.route("api/user/modifyUHeader", this::modifyUHeader);
        server.route("api/user/messageCenter", this::messageCenter);
    }

    /** Leaves a MessageCenterBean-shaped message for the user (newsId > 0 opens that post). */
    void notify(int userId, String msgType, int msgTypeId, String title, String content, int newsId) {
        store.message(userId, Json.obj("title", title, "content", content, "msgType", msgType,
                "msgTypeId", msgTypeId, "newsId", newsId, "matchId", 0, "targetUrl", "", "interactFlg", 0));
    }

    private JsonElement login(Request req) {
        User u = store.byPhone(req.need("telephone"));
        if (u == null || u.password.isEmpty() || !u.password.equalsIgnoreCase(req.str("password"))) {
            throw new Refusal("1004", "手机号或密码错误");
        }
        return Json.ok("登录成功", store.userInfo(u, store.issueToken(u)));
    }

    private JsonElement reg(Request req) {
        String telephone = req.need("telephone");
        String password = req.need("password");
        if (store.byPhone(telephone) != null) {
            throw new Refusal("1006", "该手机号已经注册过账户");
        }
        store.checkCode(telephone, req.str("code"));
        User u;
        synchronized (store) {
            if (store.byPhone(telephone) != null) {
                throw new Refusal("1006", "该手机号已经注册过账户");
            }
            u = store.newUser();
            u.telephone = telephone;
        }
        u.password = password;
        return Json.ok("注册成功", store.userInfo(u, store.issueToken(u)));
    }

    private JsonElement sendCode(Request req) {
        store.sendCode(req.need("telephone"));
        return Json.ok("验证码已发送", new JsonObject());
    }

    private JsonElement checkTelBind(Request req) {
        if (store.byPhone(req.need("telephone")) != null) {
            throw new Refusal("1023", "该手机号已经注册过账户");
        }
        return Json.ok("该手机号可以使用", new JsonObject());
    }

    private JsonElement forgetPwd(Request req) {
        String telephone = req.need("telephone");
        String password = req.need("newPassword");
        User u = store.byPhone(telephone);
        if (u == null) {
            throw new Refusal("1004", "该手机号尚未注册");
        }
        store.checkCode(telephone, req.str("code"));
        u.password = password;
        return Json.ok("密码修改成功", new JsonObject());
    }

    private JsonElement thirdPartyLogin(Request req) {
        User u = store.byOpenid(req.need("openid"));
        if (u == null) {
            throw new Refusal("1003", "请先绑定手机号");
        }
        return Json.ok("登录成功", store.userInfo(u, store.issueToken(u)));
    }

    /** WeChat user without an account: links the openid to the phone's account, or opens one. */
    private JsonElement bindTel(Request req) {
        String telephone = req.need("telephone");
        String openid = req.need("openid");
        User u;
        synchronized (store) {
            u = store.byPhone(telephone);
            User other = store.byOpenid(openid);
            if (other != null && other != u) {
                throw new Refusal("1004", "该微信已绑定其他账号");
            }
            store.checkCode(telephone, req.str("code"));
            if (u == null) {
                u = store.newUser();
                u.telephone = telephone;
                u.username = req.str("username").isEmpty() ? u.username : req.str("username");
                u.headerPic = req.str("headerPic");
                u.sex = req.str("sex").isEmpty() ? u.sex : req.str("sex");
            }
            u.openid = openid;
            u.isBindingWechat = 1;
        }
        return Json.ok("绑定成功", store.userInfo(u, store.issueToken(u)));
    }

    private JsonElement bindSocial(Request req) {
        User u = req.user();
        String openid = req.need("openid");
        synchronized (store) {
            User other = store.byOpenid(openid);
            if (other != null && other != u) {
                throw new Refusal("1004", "该微信已绑定其他账号");
            }
            u.openid = openid;
            u.isBindingWechat = 1;
        }
        return Json.ok("绑定成功", store.userInfo(u, req.str("token")));
    }

    private JsonElement modifyTel(Request req) {
        User u = req.user();
        String telephone = req.need("telephone");
        User other = store.byPhone(telephone);
        if (other != null && other != u) {
            throw new Refusal("1023", "该手机号已被其他账号绑定");
        }
        store.checkCode(telephone, req.str("code"));
        u.telephone = telephone;
        return Json.ok("手机号绑定成功", store.userInfo(u, req.str("token")));
    }

    private JsonElement personal(Request req) {
        User u;
        try {
            u = req.user();
        } catch (Refusal r) {
            // the Mine tab switches to its logged-out look only when data is present
            return Json.reply(r.code, r.getMessage(), new JsonObject());
        }
        return Json.ok(Json.obj("attentionNum", store.following(u.userId).size(),
                "fansNum", store.fans(u.userId).size(), "articleNum", server.forum.postsOf(u.userId).size(),
                "restScore", u.restScore, "totalScore", u.totalScore, "nextMinScore", store.nextLevelScore(u),
                "level", store.level(u), "signIn", server.integral.signedToday(u) ? 1 : 0));
    }

    private JsonElement modifyUName(Request req) {
        User u = req.user();
        u.username = req.need("nickname");
        return Json.ok("修改成功", Json.obj("newUsername", u.username));
    }

    private JsonElement modifyUSex(Request req) {
        User u = req.user();
        u.sex = req.need("sex");
        return Json.ok("修改成功", Json.obj("sex", u.sex));
    }

    private JsonElement modifyUSign(Request req) {
        User u = req.user();
        u.userSign = req.str("userSign");
        return Json.ok("修改成功", Json.obj("userSign", u.userSign));
    }

    private JsonElement modifyUHeader(Request req) throws IOException {
        User u = req.user();
        Request.Upload image = null;
        for (Request.Upload f : req.files) {
            if (f.data.length > 0) {
                image = f;
                break;
            }
        }
        if (image == null) {
            throw new Refusal("1001", "请选择头像图片");
        }
        u.headerPic = saveUpload(image, "header_" + u.userId + "_" + store.nextId());
        return Json.ok("头像修改成功", Json.obj("headerPic", u.headerPic));
    }

    /** Stores an uploaded file under static/upload/ and returns its "/static/..." URL. */
    String saveUpload(Request.Upload upload, String baseName) throws IOException {
        String name = upload.fileName == null ? "" : upload.fileName.toLowerCase();
        String ext = name.matches(".*\\.(png|jpg|jpeg|gif)$") ? name.substring(name.lastIndexOf('.')) : ".jpg";
        File dir = new File(server.staticDir, "upload");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        Files.write(new File(dir, baseName + ext).toPath(), upload.data);
        return "/static/upload/" + baseName + ext;
    }

    private JsonElement messageCenter(Request req) {
        User u = req.user();
        return Json.ok(Json.arr(Store.page(store.messages(u.userId), req.num("page", 1), req.num("limit", 10))));
    }
}
