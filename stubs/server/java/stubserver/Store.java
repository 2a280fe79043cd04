/*
 * Part of the stand-in backend (see StubServer): the state every part shares for the run —
 * accounts, tokens, SMS codes, points, follows and messages.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

class Store {
    final JsonObject seed;
    final JsonObject config;
    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Set<String> follows = new HashSet<>();
    private final Map<Integer, List<JsonObject>> scoreLog = new HashMap<>();
    private final Map<Integer, List<JsonObject>> messages = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int nextUserId = 1001;
    private int nextId = 1;

    Store(JsonObject seed) {
        this.seed = seed;
        this.config = seed.has("config") ? seed.getAsJsonObject("config") : new JsonObject();
    }

    /** Seed data under key, or an empty array. */
    JsonArray seedList(String key) {
        JsonElement e = seed.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    /** Seed data under key, or an empty object. */
    JsonObject seedObject(String key) {
        JsonElement e = seed.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    int configNum(String key, int fallback) {
        return config.has(key) ? config.get(key).getAsInt() : fallback;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    synchronized int nextId() {
        return nextId++;
    }

    // ---- accounts and tokens -------------------------------------------------------------------

    synchronized User user(int userId) {
        return users.get(userId);
    }

    synchronized User byPhone(String telephone) {
        for (User u : users.values()) {
            if (!telephone.isEmpty() && telephone.equals(u.telephone)) {
                return u;
            }
        }
        return null;
    }

    synchronized User byOpenid(String openid) {
        for (User u : users.values()) {
            if (!openid.isEmpty() && openid.equals(u.openid)) {
                return u;
            }
        }
        return null;
    }

    synchronized User newUser() {
        User u = new User();
        u.userId = nextUserId++;
        u.username = "球友" + u.userId;
        users.put(u.userId, u);
        return u;
    }

    /** A fresh token for the user; earlier ones stay valid. */
    synchronized String issueToken(User u) {
        String token = token();
        tokens.put(token, u.userId);
        return token;
    }

    /** A random 32-hex-digit token. */
    static String token() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    synchronized User byToken(String token) {
        Integer id = tokens.get(token);
        return id == null ? null : users.get(id);
    }

    // ---- SMS codes -----------------------------------------------------------------------------

    /** Makes a random code for the phone and prints it, as an SMS gateway would send it. */
    synchronized String sendCode(String telephone) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(telephone, code);
        System.out.println("[stub-server] SMS code for " + telephone + ": " + code);
        return code;
    }

    /** The code last sent to the phone (tests read it as the user reads the SMS). */
    synchronized String lastCode(String telephone) {
        return smsCodes.get(telephone);
    }

    /** Checks and uses up the code sent to the phone; "1002" when it doesn't match. */
    synchronized void checkCode(String telephone, String code) {
        if (code.isEmpty() || !code.equals(smsCodes.get(telephone))) {
            throw new Refusal("1002", "验证码错误");
        }
        smsCodes.remove(telephone);
    }

    // ---- points --------------------------------------------------------------------------------

    /** Level 1.. from total points and the seed's thresholds (config.levels). */
    int level(User u) {
        JsonArray levels = config.has("levels") ? config.getAsJsonArray("levels") : new JsonArray();
        int level = 0;
        for (JsonElement threshold : levels) {
            if (u.totalScore >= threshold.getAsInt()) {
                level++;
            }
        }
        return Math.max(level, 1);
    }

    /** Points needed for the next level, or the top threshold when at the top. */
    int nextLevelScore(User u) {
        JsonArray levels = config.has("levels") ? config.getAsJsonArray("levels") : new JsonArray();
        int top = 0;
        for (JsonElement threshold : levels) {
            top = threshold.getAsInt();
            if (top > u.totalScore) {
                return top;
            }
        }
        return top;
    }

    /** Earns (delta > 0) or spends (delta < 0) points, with a ledger row; "1010" when short. */
    synchronized void addScore(User u, int delta, String remarks) {
        if (u.restScore + delta < 0) {
            throw new Refusal("1010", "积分不足");
        }
        u.restScore += delta;
        if (delta > 0) {
            u.totalScore += delta;
        }
        JsonObject row = Json.obj("remarks", remarks, "scoreValue", Math.abs(delta),
                "scoreStatus", delta >= 0 ? 1 : 0, "restScore", u.restScore, "createTime", now());
        scoreLog.computeIfAbsent(u.userId, k -> new ArrayList<>()).add(0, row);
    }

    synchronized List<JsonObject> scoreLog(User u) {
        return new ArrayList<>(scoreLog.getOrDefault(u.userId, new ArrayList<>()));
    }

    // ---- follows -------------------------------------------------------------------------------

    synchronized void follow(int userId, int ownerId, boolean on) {
        if (on) {
            follows.add(userId + ">" + ownerId);
        } else {
            follows.remove(userId + ">" + ownerId);
        }
    }

    synchronized boolean follows(int userId, int ownerId) {
        return follows.contains(userId + ">" + ownerId);
    }

    /** Ids this user follows. */
    synchronized List<Integer> following(int userId) {
        List<Integer> ids = new ArrayList<>();
        for (String f : follows) {
            if (f.startsWith(userId + ">")) {
                ids.add(Integer.parseInt(f.substring(f.indexOf('>') + 1)));
            }
        }
        return ids;
    }

    /** Ids following this user. */
    synchronized List<Integer> fans(int userId) {
        List<Integer> ids = new ArrayList<>();
        for (String f : follows) {
            if (f.endsWith(">" + userId)) {
                ids.add(Integer.parseInt(f.substring(0, f.indexOf('>'))));
            }
        }
        return ids;
    }

    // ---- messages ------------------------------------------------------------------------------

    /** Leaves a message (MessageCenterBean shape) for the user, newest first. */
    synchronized void message(int userId, JsonObject message) {
        message.addProperty("createTime", now());
        messages.computeIfAbsent(userId, k -> new ArrayList<>()).add(0, message);
    }

    /** The user's own messages, then the seed's system messages. */
    synchronized List<JsonObject> messages(int userId) {
        List<JsonObject> all = new ArrayList<>(messages.getOrDefault(userId, new ArrayList<>()));
        for (JsonElement e : seedList("messages")) {
            all.add(e.getAsJsonObject().deepCopy());
        }
        return all;
    }

    // ---- shapes the app reads ------------------------------------------------------------------

    /** UserBean.data: the account as the app stores it after a login. */
    JsonObject userInfo(User u, String token) {
        return Json.obj("userId", u.userId, "token", token, "username", u.username, "headerPic", u.headerPic,
                "userSign", u.userSign, "sex", u.sex, "level", level(u), "telephone", u.telephone,
                "isBindingWechat", u.isBindingWechat);
    }

    /** One page (1-based) of a list. */
    static <T> List<T> page(List<T> all, int page, int limit) {
        int from = Math.max(0, (Math.max(page, 1) - 1) * limit);
        if (limit <= 0 || from >= all.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + limit)));
    }
}
