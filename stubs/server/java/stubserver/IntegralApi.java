/*
 * Part of the stand-in backend (see StubServer): daily sign-in, the points ledger, point rules and
 * level permissions, and the task wall (download an app, use it a while, earn its points).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

class IntegralApi {
    private final StubServer server;
    private final Store store;
    /** Days ("yyyy-MM-dd") each user signed in. */
    private final Map<Integer, Set<String>> signIns = new HashMap<>();
    /** "userId>taskId" → {hasReceived (1 running, 2 done), receiveTime}. */
    private final Map<String, String[]> tasks = new HashMap<>();
    /** Completed tasks per task id (what is left of a task's allScore). */
    private final Map<Integer, Integer> completions = new HashMap<>();
    private final String loadTime = Store.now();

    IntegralApi(StubServer server) {
        this.server = server;
        this.store = server.store;
    }

    void register() {
        server.route("api/user/signIn", this::signIn);
        server.route("api/user/signInTime", this::signInTime);
        server.route("api/user/scoreDetail", this::scoreDetail);
        server.route("api/user/findTaskAndLevel", this::findTaskAndLevel);
        server.route("api/user/findPermission", this::findPermission);
        server.route("api/taskwall/list", this::taskList);
        server.route("api/taskwall/receivetask", this::receiveTask);
        server.route("api/taskwall/exchange", this::exchange);
    }

    private static String day(Date d) {
        return new SimpleDateFormat("yyyy-MM-dd").format(d);
    }

    synchronized boolean signedToday(User user) {
        Set<String> days = signIns.get(user.userId);
        return days != null && days.contains(day(new Date()));
    }

    /** SignInBean for the month of monthDay ("yyyy-MM..."): the days signed then and the current streak. */
    private synchronized JsonObject signInBean(User u, String monthDay, String token) {
        Set<String> days = signIns.containsKey(u.userId) ? signIns.get(u.userId) : new TreeSet<String>();
        String month = monthDay.length() >= 7 ? monthDay.substring(0, 7) : day(new Date()).substring(0, 7);
        JsonArray signDays = new JsonArray();
        for (String d : days) {
            if (d.startsWith(month)) {
                signDays.add(Integer.parseInt(d.substring(8, 10)));
            }
        }
        int streak = 0;
        Calendar c = Calendar.getInstance();
        if (!days.contains(day(c.getTime()))) {
            c.add(Calendar.DAY_OF_MONTH, -1);
        }
        while (days.contains(day(c.getTime()))) {
            streak++;
            c.add(Calendar.DAY_OF_MONTH, -1);
        }
        return Json.obj("isSign", signedToday(u) ? 1 : 0, "signDone", streak,
                "signRule", store.config.has("signRule") ? store.config.get("signRule").getAsString() : "",
                "signDays", signDays, "restScore", u.restScore, "totalScore", u.totalScore,
                "scoreUrl", store.config.has("scoreUrl") ? store.config.get("scoreUrl").getAsString() : "",
                "username", u.username, "headerPic", u.headerPic, "userId", u.userId, "token", token,
                "time", String.valueOf(System.currentTimeMillis() / 1000), "sign", "");
    }

    /** Once a day: the first call earns config signInScore points; later calls the same day earn nothing. */
    private JsonElement signIn(Request r) {
        User u = r.user();
        String today = day(new Date());
        boolean first;
        synchronized (this) {
            first = signIns.computeIfAbsent(u.userId, k -> new TreeSet<>()).add(today);
        }
        if (first) {
            store.addScore(u, store.configNum("signInScore", 15), "每日签到");
        }
        return Json.ok(first ? "签到成功" : "今日已签到", signInBean(u, today, r.str("token")));
    }

    private JsonElement signInTime(Request r) {
        User u = r.user();
        return Json.ok(signInBean(u, r.str("nowDate"), r.str("token")));
    }

    private JsonElement scoreDetail(Request r) {
        User u = r.user();
        return Json.ok(Json.arr(Store.page(store.scoreLog(u), r.num("page", 1), r.num("limit", 10))));
    }

    /** Point rules; a rule is finished for today when today's ledger rows with its remarks reach its cap. */
    private JsonElement findTaskAndLevel(Request r) {
        User u = r.user();
        String today = day(new Date());
        JsonArray out = new JsonArray();
        for (JsonElement e : store.seedList("scoreRules")) {
            JsonObject rule = e.getAsJsonObject().deepCopy();
            int earned = 0;
            for (JsonObject row : store.scoreLog(u)) {
                if (Json.str(row, "createTime").startsWith(today) && Json.num(row, "scoreStatus") == 1
                        && Json.str(row, "remarks").equals(Json.str(rule, "remarks"))) {
                    earned += Json.num(row, "scoreValue");
                }
            }
            boolean done = Json.num(rule, "isSetUpper") == 1 ? earned >= Json.num(rule, "scoreUpperValue") : earned > 0;
            rule.addProperty("isFinished", done ? 1 : 0);
            rule.remove("remarks");
            out.add(rule);
        }
        return Json.ok(out);
    }

    private JsonElement findPermission(Request r) {
        User u = r.user();
        JsonArray out = new JsonArray();
        for (JsonElement e : store.seedList("permissions")) {
            JsonObject p = e.getAsJsonObject().deepCopy();
            p.addProperty("hasPermission", store.level(u) >= Json.num(p, "minLevel") ? 1 : 0);
            p.remove("minLevel");
            out.add(p);
        }
        return Json.ok(out);
    }

    private JsonObject task(int id) {
        for (JsonElement e : store.seedList("taskWall")) {
            if (Json.num(e.getAsJsonObject(), "id") == id) {
                return e.getAsJsonObject();
            }
        }
        throw new Refusal("1", "任务不存在");
    }

    /** Sent with userId only, to show the user's progress (hasReceived 0 new, 1 running, 2 done). */
    private JsonElement taskList(Request r) {
        User viewer = r.viewer();
        List<JsonObject> rows = new ArrayList<>();
        synchronized (this) {
            for (JsonElement e : store.seedList("taskWall")) {
                JsonObject t = e.getAsJsonObject().deepCopy();
                int id = Json.num(t, "id");
                String[] state = viewer == null ? null : tasks.get(viewer.userId + ">" + id);
                int received = state == null ? 0 : Integer.parseInt(state[0]);
                int rest = Json.num(t, "allScore") - Json.num(t, "taskScore") * completions.getOrDefault(id, 0);
                t.addProperty("hasReceived", received);
                t.addProperty("taskState", received == 1 ? 1 : 0);
                t.addProperty("receiveTime", state == null ? "" : state[1]);
                t.addProperty("restScore", Math.max(0, rest));
                if (!t.has("createTime")) {
                    t.addProperty("createTime", loadTime);
                }
                rows.add(t);
            }
        }
        return Json.ok(Json.arr(Store.page(rows, r.num("page", 1), r.num("limit", 10))));
    }

    private JsonElement receiveTask(Request r) {
        User u = r.user();
        int id = Json.num(task(r.num("taskId", 0)), "id");
        synchronized (this) {
            String[] state = tasks.get(u.userId + ">" + id);
            if (state != null && "2".equals(state[0])) {
                throw new Refusal("1", "您已领取并完成该任务");
            }
            if (state == null) {
                tasks.put(u.userId + ">" + id, new String[]{"1", Store.now()});
            }
        }
        return Json.ok("领取成功", Json.obj("hasReceived", 1));
    }

    /** Credits the task's points once, when the app was used at least taskTime minutes. */
    private JsonElement exchange(Request r) {
        User u = r.user();
        JsonObject t = task(r.num("taskId", 0));
        int id = Json.num(t, "id");
        synchronized (this) {
            String[] state = tasks.get(u.userId + ">" + id);
            if (state == null) {
                throw new Refusal("1", "请先领取任务");
            }
            if ("2".equals(state[0])) {
                throw new Refusal("1", "奖励已领取");
            }
            if (r.num("durationTime", 0) < Json.num(t, "taskTime")) {
                throw new Refusal("1", "体验时间不足" + Json.num(t, "taskTime") + "分钟");
            }
            state[0] = "2";
            completions.merge(id, 1, Integer::sum);
        }
        store.addScore(u, Json.num(t, "taskScore"), "完成任务");
        return Json.ok("领取成功", new JsonObject());
    }
}
