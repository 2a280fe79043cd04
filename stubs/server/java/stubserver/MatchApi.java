/*
 * Part of the stand-in backend (see StubServer): match lists and filters, the match pages
 * (panel, standings, head-to-head, intelligence, line-ups, goal distribution, World Cup schedule),
 * opinions (post, unlock, support), bullet comments and collected matches.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

class MatchApi {
    private static final String[] STATUS = {"异常", "未开赛", "上半场", "中场", "下半场", "加时", "加时", "点球", "完场",
            "推迟", "中断", "腰斩", "取消", "待定"};
    private static final String[] WEEKDAYS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    private final StubServer server;
    private final Store store;
    /** Seed matches by start time, each with "startTime" (unix seconds) worked out at load. */
    private final List<JsonObject> matches = new ArrayList<>();
    private final Map<Integer, JsonObject> leagues = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> teams = new HashMap<>();
    private final List<Opinion> opinions = new ArrayList<>();
    /** collectId → {userId, matchId}, oldest first. */
    private final Map<Integer, int[]> collected = new LinkedHashMap<>();
    /** Paid bullet comments (api/event/bulletComment) not yet sent as "barmsg", per user. */
    private final Map<Integer, Integer> bulletCredits = new HashMap<>();

    MatchApi(StubServer server) {
        this.server = server;
        this.store = server.store;
        long now = System.currentTimeMillis() / 1000;
        for (JsonElement e : store.seedList("matches")) {
            JsonObject m = e.getAsJsonObject().deepCopy();
            if (!m.has("startTime")) {
                m.addProperty("startTime", now + m.get("startOffset").getAsLong());
            }
            matches.add(m);
        }
        matches.sort(Comparator.comparingLong(MatchApi::start));
        for (JsonElement e : store.seedList("leagues")) {
            leagues.put(Json.num(e.getAsJsonObject(), "eventId"), e.getAsJsonObject());
        }
        for (JsonElement e : store.seedList("teams")) {
            teams.put(Json.num(e.getAsJsonObject(), "teamId"), e.getAsJsonObject());
        }
        for (JsonElement e : store.seedList("opinions")) {
            Opinion op = Json.GSON.fromJson(e, Opinion.class);
            op.id = store.nextId();
            opinions.add(op);
        }
    }

    void register() {
        server.route("api/common/listPlatformTag", this::listPlatformTag);
        server.route("api/common/instant2", this::instant);
        server.route("api/common/eventList2", this::eventList);
        server.route("api/common/oddList2", this::oddList);
        server.route("api/common/dynUrl", r -> Json.ok(store.config.has("dynUrl") ? store.config.get("dynUrl").deepCopy() : new JsonObject()));
        server.route("api/event/matchInfo", r -> Json.ok(header(match(r))));
        server.route("api/event/basicPanel", this::basicPanel);
        server.route("api/event/intelligence", this::intelligence);
        server.route("api/event/getSquad", this::squad);
        server.route("api/event/scoreDistribution", this::scoreDistribution);
        server.route("api/event/eventLiveLogoIlt", r -> Json.ok(store.seedList("eventLogos").deepCopy()));
        server.route("api/event/findAllLottCpy", this::companies);
        server.route("api/event/findWorldCup", this::worldCup);
        server.route("api/event/matchViews", this::matchViews);
        server.route("api/event/postViewAbility", this::postViewAbility);
        server.route("api/event/eventView", this::eventView);
        server.route("api/event/postView", this::postView);
        server.route("api/event/geteventViewDetail", this::viewDetail);
        server.route("api/event/unlockOperation", this::unlock);
        server.route("api/event/suportOperation", this::support);
        server.route("api/event/bulletComment", this::bulletComment);
        server.route("api/user/myEventViews", this::myEventViews);
        server.route("api/event/CollectMatche", this::collectMatch);
        server.route("api/event/findCollectMatches", this::findCollectMatches);
        server.route("api/user/deleteCollMatchesById", this::deleteCollectMatches);
    }

    // ---- match data ----------------------------------------------------------------------------

    private static long start(JsonObject m) {
        return m.get("startTime").getAsLong();
    }

    private static int status(JsonObject m) {
        return Json.num(m, "matchStatus");
    }

    /** 完场, 腰斩 and 取消 are over; everything else is listed as "即时". */
    private static boolean finished(JsonObject m) {
        int s = status(m);
        return s == 8 || s == 11 || s == 12;
    }

    private boolean worldCup(JsonObject m) {
        return Json.num(m, "eventId") == Json.num(store.seedObject("worldCup"), "eventId");
    }

    private JsonObject league(JsonObject m) {
        JsonObject l = leagues.get(Json.num(m, "eventId"));
        return l != null ? l : new JsonObject();
    }

    private String teamName(int teamId) {
        JsonObject t = teams.get(teamId);
        return t == null ? "" : Json.str(t, "name");
    }

    private String teamLogo(int teamId) {
        JsonObject t = teams.get(teamId);
        return t == null ? "" : Json.str(t, "logo");
    }

    private JsonObject match(int matchId) {
        for (JsonObject m : matches) {
            if (Json.num(m, "matchId") == matchId) {
                return m;
            }
        }
        throw new Refusal("1", "比赛不存在");
    }

    private JsonObject match(Request r) {
        return match(r.num("matchId", 0));
    }

    private static String time(long seconds, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(seconds * 1000));
    }

    /** MatchItemBean: one row of a match list. */
    private JsonObject item(JsonObject m, User viewer) {
        int homeId = Json.num(m, "homeId");
        int awayId = Json.num(m, "awayId");
        return Json.obj("matchId", Json.num(m, "matchId"), "eventId", Json.num(m, "eventId"),
                "eventName", Json.str(league(m), "eventName"), "eventShortName", Json.str(league(m), "eventShortName"),
                "statusName", STATUS[status(m)], "matchStatus", status(m),
                "homeTeamName", teamName(homeId), "homeTeamLogo", teamLogo(homeId), "homeTeamScore", Json.num(m, "homeScore"),
                "visitTeamName", teamName(awayId), "visitTeamLogo", teamLogo(awayId), "visitTeamScore", Json.num(m, "awayScore"),
                "startGameTime", String.valueOf(start(m)), "startBallTime", String.valueOf(start(m)),
                "flashFlg", Json.num(m, "flashFlg"),
                "isCollect", viewer != null && collectId(viewer.userId, Json.num(m, "matchId")) != 0 ? 1 : 0);
    }

    /** BasicPanel's header, also read as Squad.MatchInfo. */
    private JsonObject header(JsonObject m) {
        int homeId = Json.num(m, "homeId");
        int awayId = Json.num(m, "awayId");
        return Json.obj("matchId", Json.num(m, "matchId"), "eventId", Json.num(m, "eventId"),
                "eventNm", Json.str(league(m), "eventShortName"), "season", Json.str(m, "season"),
                "matchStartTime", String.valueOf(start(m)), "matchStatus", status(m),
                "homeId", homeId, "homeNm", teamName(homeId), "homeScore", Json.num(m, "homeScore"), "homeLogo", teamLogo(homeId),
                "awayId", awayId, "awayNm", teamName(awayId), "awayScore", Json.num(m, "awayScore"), "awayLogo", teamLogo(awayId),
                "flashFlg", Json.num(m, "flashFlg"), "chatMinLv", store.configNum("chatMinLv", 1),
                "bulletMinLv", store.configNum("bulletMinLv", 1), "bulletCsmScore", store.configNum("bulletCost", 2));
    }

    /** The matches of a list tab: opid 0 即时, 1 完场, 2 世界杯, 3 收藏 (the viewer's, or all without one). */
    private List<JsonObject> tab(int opid, User viewer) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject m : matches) {
            boolean in = opid == 1 ? finished(m) : opid == 2 ? worldCup(m)
                    : opid == 3 ? viewer == null || collectId(viewer.userId, Json.num(m, "matchId")) != 0 : !finished(m);
            if (in) {
                list.add(m);
            }
        }
        if (opid == 1) {
            list.sort(Comparator.comparingLong(MatchApi::start).reversed());
        }
        return list;
    }

    private static Set<String> split(String joined) {
        Set<String> set = new HashSet<>();
        for (String s : joined.split("[#,]")) {
            if (!s.trim().isEmpty()) {
                set.add(s.trim());
            }
        }
        return set;
    }

    /** eventIdStr / dishStr / comid filters of the match lists. */
    private static List<JsonObject> filter(List<JsonObject> list, String eventIds, String dishes, String comid) {
        Set<String> events = split(eventIds);
        Set<String> odds = split(dishes);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : list) {
            if (!events.isEmpty() && !events.contains(String.valueOf(Json.num(m, "eventId")))) {
                continue;
            }
            if (!odds.isEmpty() && !odds.contains(Json.str(m, "handicap"))) {
                continue;
            }
            if (!comid.isEmpty() && m.has("companyIds") && !contains(m, "companyIds", comid)) {
                continue;
            }
            out.add(m);
        }
        return out;
    }

    /** Whether the array o[key] holds value (compared as text). */
    private static boolean contains(JsonObject o, String key, String value) {
        if (o.has(key)) {
            for (JsonElement e : o.getAsJsonArray(key)) {
                if (e.getAsString().equals(value)) {
                    return true;
                }
            }
        }
        return false;
    }

    private JsonArray platformTags(int locationId) {
        JsonElement tags = store.seedObject("platformTags").get(String.valueOf(locationId));
        return tags != null && tags.isJsonArray() ? tags.getAsJsonArray().deepCopy() : new JsonArray();
    }

    // ---- lists and filters ---------------------------------------------------------------------

    private JsonElement listPlatformTag(Request r) {
        return Json.ok(platformTags(r.num("locationId", 0)));
    }

    private JsonElement instant(Request r) {
        User viewer = r.viewer();
        int opid = r.num("opid", 0);
        JsonObject data = Json.obj("channelId", 0, "links", new JsonArray(), "posters", new JsonArray(),
                "adverts", new JsonArray(), "matches", new JsonArray());
        JsonArray rows = data.getAsJsonArray("matches");
        if (opid <= 2) {
            List<JsonObject> list = filter(tab(opid, viewer), r.str("eventIdStr"), r.str("dishStr"), r.str("comid"));
            for (JsonObject m : Store.page(list, r.num("page", 1), r.num("limit", 10))) {
                rows.add(item(m, viewer));
            }
            if (r.num("page", 1) == 1) {
                data.add("adverts", store.seedList("matchListAds").deepCopy());
            }
            if (opid == 2) {
                JsonObject wc = store.seedObject("worldCup");
                data.addProperty("channelId", Json.num(wc, "channelId"));
                data.add("links", wc.has("links") ? wc.get("links").deepCopy() : new JsonArray());
                data.add("posters", wc.has("posters") ? wc.get("posters").deepCopy() : new JsonArray());
            }
            return Json.ok(data);
        }
        // another tab of the match page (opid = its tagId): matches grouped by day, paged by offset
        JsonObject tag = new JsonObject();
        for (JsonElement e : platformTags(3)) {
            if (Json.num(e.getAsJsonObject(), "tagId") == opid) {
                tag = e.getAsJsonObject();
            }
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject m : matches) {
            if ("收藏".equals(Json.str(tag, "tagName"))) {
                if (viewer != null && collectId(viewer.userId, Json.num(m, "matchId")) != 0) {
                    list.add(m);
                }
            } else if (!tag.has("eventId") || Json.num(tag, "eventId") == Json.num(m, "eventId")) {
                list.add(m);
            }
        }
        int offset = Math.max(0, r.num("offset", 0));
        int limit = r.num("limit", 10);
        JsonObject group = null;
        for (JsonObject m : list.subList(Math.min(offset, list.size()), Math.min(list.size(), offset + limit))) {
            String day = time(start(m), "yyyy-MM-dd") + " " + WEEKDAYS[weekday(start(m))];
            if (group == null || !day.equals(Json.str(group, "groupType"))) {
                group = Json.obj("groupType", day, "match", new JsonArray());
                rows.add(group);
            }
            group.getAsJsonArray("match").add(item(m, viewer));
        }
        if (offset == 0) {
            data.add("adverts", store.seedList("matchListAds").deepCopy());
        }
        return Json.ok(data);
    }

    private static int weekday(long seconds) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(seconds * 1000);
        return c.get(Calendar.DAY_OF_WEEK) - 1;
    }

    /** Leagues of a tab with their match counts: operationType 1 grouped by letter, 2 竞彩 / 4 足彩 flat. */
    private JsonElement eventList(Request r) {
        int operationType = r.num("operationType", 1);
        Map<Integer, Integer> counts = new HashMap<>();
        for (JsonObject m : tab(r.num("opid", 0), null)) {
            counts.merge(Json.num(m, "eventId"), 1, Integer::sum);
        }
        Map<String, JsonObject> groups = new TreeMap<>();
        JsonArray flat = new JsonArray();
        for (JsonObject l : leagues.values()) {
            int eventId = Json.num(l, "eventId");
            boolean sold = operationType == 1 || contains(l, "lottery", String.valueOf(operationType));
            if (!counts.containsKey(eventId) || !sold) {
                continue;
            }
            JsonObject event = Json.obj("eventId", eventId, "eventShortName", Json.str(l, "eventShortName"),
                    "eventNum", counts.get(eventId));
            if (operationType == 1) {
                String letter = Json.str(l, "letter");
                JsonObject g = groups.get(letter);
                if (g == null) {
                    g = Json.obj("letter", letter, "eventId", 0, "eventShortName", letter, "eventNum", 0, "events", new JsonArray());
                    groups.put(letter, g);
                }
                g.getAsJsonArray("events").add(event);
                g.addProperty("eventNum", Json.num(g, "eventNum") + counts.get(eventId));
            } else {
                event.addProperty("letter", Json.str(l, "letter"));
                event.add("events", new JsonArray());
                flat.add(event);
            }
        }
        return Json.ok(operationType == 1 ? Json.arr(groups.values()) : flat);
    }

    /** Handicaps found among a tab's matches (optionally of some leagues), with counts. */
    private JsonElement oddList(Request r) {
        List<JsonObject> list = filter(tab(r.num("opid", 0), null), r.str("eventStr"), "", "");
        JsonArray out = new JsonArray();
        for (JsonElement e : store.seedList("handicaps")) {
            JsonObject h = e.getAsJsonObject();
            int count = 0;
            for (JsonObject m : list) {
                if (Json.str(m, "handicap").equals(Json.str(h, "odd"))) {
                    count++;
                }
            }
            if (count > 0) {
                out.add(Json.obj("odd", Json.str(h, "odd"), "fract", Json.str(h, "fract"), "countNum", count));
            }
        }
        return Json.ok(out);
    }

    private JsonElement companies(Request r) {
        JsonArray out = new JsonArray();
        for (JsonElement e : store.seedList("oddsCompanies")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            if (!c.has("isDelete")) {
                c.addProperty("isDelete", 0);
            }
            out.add(c);
        }
        return Json.ok(out);
    }

    private JsonElement worldCup(Request r) {
        Map<String, JsonObject> groups = new TreeMap<>();
        for (JsonObject m : tab(2, null)) {
            String group = Json.str(m, "worldCupGroup");
            JsonObject g = groups.get(group);
            if (g == null) {
                g = Json.obj("groupType", group, "match", new JsonArray());
                groups.put(group, g);
            }
            int homeId = Json.num(m, "homeId");
            int awayId = Json.num(m, "awayId");
            g.getAsJsonArray("match").add(Json.obj("matchId", Json.num(m, "matchId"),
                    "matchTime", time(start(m), "yyyy-MM-dd HH:mm"), "matchStatus", status(m),
                    "homeTeam", teamName(homeId), "awayTeam", teamName(awayId), "homeScore", Json.num(m, "homeScore"),
                    "awayScore", Json.num(m, "awayScore"), "homeId", homeId, "awayId", awayId,
                    "homeLogo", teamLogo(homeId), "awayLogo", teamLogo(awayId), "groupType", group));
        }
        return Json.ok(Json.obj("matches", Json.arr(groups.values())));
    }

    // ---- match pages ---------------------------------------------------------------------------

    private JsonElement basicPanel(Request r) {
        JsonObject m = match(r);
        int homeId = Json.num(m, "homeId");
        int awayId = Json.num(m, "awayId");
        JsonObject panel = header(m);
        panel.add("score", standings(m));
        panel.add("homeVs", record(m, homeId, 0));
        panel.add("awayVs", record(m, awayId, 0));
        panel.add("vs", record(m, homeId, awayId));
        JsonElement extra = store.seedObject("panels").get(String.valueOf(Json.num(m, "matchId")));
        if (extra != null && extra.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : extra.getAsJsonObject().entrySet()) {
                panel.add(e.getKey(), e.getValue().deepCopy());
            }
        }
        return Json.ok(panel);
    }

    /** The league table from the league's finished matches. */
    private JsonArray standings(JsonObject match) {
        Map<Integer, int[]> table = new LinkedHashMap<>(); // teamId → {pts, goals, against, won, drawn, lost}
        table.put(Json.num(match, "homeId"), new int[6]);
        table.put(Json.num(match, "awayId"), new int[6]);
        for (JsonObject m : matches) {
            if (Json.num(m, "eventId") != Json.num(match, "eventId") || status(m) != 8) {
                continue;
            }
            int hs = Json.num(m, "homeScore");
            int as = Json.num(m, "awayScore");
            tally(table.computeIfAbsent(Json.num(m, "homeId"), k -> new int[6]), hs, as);
            tally(table.computeIfAbsent(Json.num(m, "awayId"), k -> new int[6]), as, hs);
        }
        List<Map.Entry<Integer, int[]>> rows = new ArrayList<>(table.entrySet());
        rows.sort((a, b) -> a.getValue()[0] != b.getValue()[0] ? b.getValue()[0] - a.getValue()[0]
                : (b.getValue()[1] - b.getValue()[2]) - (a.getValue()[1] - a.getValue()[2]));
        JsonArray out = new JsonArray();
        for (Map.Entry<Integer, int[]> row : rows) {
            int[] v = row.getValue();
            out.add(Json.obj("teamId", row.getKey(), "teamNm", teamName(row.getKey()), "pts", v[0], "goals", v[1],
                    "against", v[2], "won", v[3], "drawn", v[4], "lost", v[5], "rank", out.size() + 1));
        }
        return out;
    }

    private static void tally(int[] row, int scored, int conceded) {
        row[0] += scored > conceded ? 3 : scored == conceded ? 1 : 0;
        row[1] += scored;
        row[2] += conceded;
        row[scored > conceded ? 3 : scored == conceded ? 4 : 5]++;
    }

    /** Finished earlier matches of a team (against one opponent when opponentId != 0), as the team saw them. */
    private JsonObject record(JsonObject match, int teamId, int opponentId) {
        JsonArray battles = new JsonArray();
        int won = 0;
        int drawn = 0;
        int lost = 0;
        for (int i = matches.size() - 1; i >= 0 && battles.size() < 10; i--) {
            JsonObject m = matches.get(i);
            int homeId = Json.num(m, "homeId");
            int awayId = Json.num(m, "awayId");
            boolean plays = homeId == teamId || awayId == teamId;
            boolean meets = opponentId == 0 || homeId == opponentId || awayId == opponentId;
            if (status(m) != 8 || !plays || !meets || Json.num(m, "matchId") == Json.num(match, "matchId")) {
                continue;
            }
            int own = homeId == teamId ? Json.num(m, "homeScore") : Json.num(m, "awayScore");
            int other = homeId == teamId ? Json.num(m, "awayScore") : Json.num(m, "homeScore");
            int rst = Integer.signum(own - other);
            won += rst == 1 ? 1 : 0;
            drawn += rst == 0 ? 1 : 0;
            lost += rst == -1 ? 1 : 0;
            battles.add(Json.obj("matchId", Json.num(m, "matchId"), "eventId", Json.num(m, "eventId"),
                    "eventNm", Json.str(league(m), "eventShortName"), "matchStartTime", String.valueOf(start(m)),
                    "homeId", homeId, "homeNm", teamName(homeId), "homeScore", Json.num(m, "homeScore"),
                    "awayId", awayId, "awayNm", teamName(awayId), "awayScore", Json.num(m, "awayScore"), "matchRst", rst));
        }
        return Json.obj("matchId", Json.num(match, "matchId"), "battle", battles, "tolWon", won, "tolDrawn", drawn, "tolLost", lost);
    }

    private JsonObject perMatch(String key, JsonObject m) {
        JsonElement e = store.seedObject(key).get(String.valueOf(Json.num(m, "matchId")));
        return e != null && e.isJsonObject() ? e.getAsJsonObject().deepCopy() : new JsonObject();
    }

    private JsonElement intelligence(Request r) {
        JsonObject m = match(r);
        JsonObject data = perMatch("intelligence", m);
        for (String side : new String[]{"home", "away"}) {
            JsonObject team = data.has(side) ? data.getAsJsonObject(side) : Json.obj("infoList", new JsonArray());
            int teamId = Json.num(m, side + "Id");
            team.addProperty("teamId", teamId);
            team.addProperty("teamNm", teamName(teamId));
            data.add(side, team);
        }
        return Json.ok(data);
    }

    private JsonElement squad(Request r) {
        JsonObject m = match(r);
        JsonObject data = perMatch("squads", m);
        for (String list : new String[]{"homeList", "awayList", "homeInjuryList", "awayInjuryList"}) {
            if (!data.has(list)) {
                data.add(list, new JsonArray());
            }
        }
        data.add("matchInfo", header(m));
        return Json.ok(data);
    }

    private JsonElement scoreDistribution(Request r) {
        JsonObject data = perMatch("scoreDistribution", match(r));
        for (String list : new String[]{"homelist", "awaylist", "seasonInfo"}) {
            if (!data.has(list)) {
                data.add(list, new JsonArray());
            }
        }
        return Json.ok(data);
    }

    // ---- opinions ------------------------------------------------------------------------------

    private static class Opinion {
        int id;
        int matchId;
        int userId;
        int type;
        int betScore;
        int consumeScore;
        int view;
        String title;
        String eventView;
        String reason;
        String oddsData;
        String createTime;
        final Set<Integer> unlockedBy = new LinkedHashSet<>();
        final Set<Integer> supporters = new LinkedHashSet<>();
    }

    private synchronized Opinion opinion(int id) {
        for (Opinion op : opinions) {
            if (op.id == id) {
                return op;
            }
        }
        throw new Refusal("1", "观点不存在");
    }

    /** The author, whoever unlocked it, and everyone once the match is over can read the reason. */
    private boolean open(Opinion op, User viewer) {
        return viewer != null && (viewer.userId == op.userId || op.unlockedBy.contains(viewer.userId))
                || finished(match(op.matchId));
    }

    /** 1 hit, 0 missed, 2 not settled yet. Blend picks are read against the handicap of their row. */
    private int hit(Opinion op) {
        JsonObject m = match(op.matchId);
        if (status(m) != 8) {
            return 2;
        }
        String[] picks = op.eventView.split("\\|", -1);
        String[] odds = op.oddsData.split("\\|", -1);
        int goals = Json.num(m, "homeScore") - Json.num(m, "awayScore");
        for (int i = 0; i < picks.length; i++) {
            if (!"1".equals(picks[i])) {
                continue;
            }
            int row = op.type == 1 && i > 3 ? 1 : 0;
            int ball = op.type == 1 ? (int) Math.round(Double.parseDouble(odds[row == 0 ? 3 : 8])) : 0;
            int diff = goals + ball;
            int result = diff > 0 ? 0 : diff == 0 ? 1 : 2;
            if ((row == 0 ? i : i - 4) == result) {
                return 1;
            }
        }
        return 0;
    }

    /** Share (0..1) of the user's settled opinions that hit. */
    private synchronized double hitRate(int userId) {
        int settled = 0;
        int hits = 0;
        for (Opinion op : opinions) {
            if (op.userId == userId) {
                int h = hit(op);
                settled += h == 2 ? 0 : 1;
                hits += h == 1 ? 1 : 0;
            }
        }
        return settled == 0 ? 0 : (double) hits / settled;
    }

    /** Points won by the opinion's bet: the stake times the odds of the pick that hit. */
    private int award(Opinion op) {
        if (hit(op) != 1) {
            return 0;
        }
        JsonObject m = match(op.matchId);
        String[] picks = op.eventView.split("\\|", -1);
        String[] odds = op.oddsData.split("\\|", -1);
        int goals = Json.num(m, "homeScore") - Json.num(m, "awayScore");
        double best = 0;
        for (int i = 0; i < picks.length; i++) {
            if ("1".equals(picks[i])) {
                int row = op.type == 1 && i > 3 ? 1 : 0;
                int ball = op.type == 1 ? (int) Math.round(Double.parseDouble(odds[row == 0 ? 3 : 8])) : 0;
                int diff = goals + ball;
                if ((row == 0 ? i : i - 4) == (diff > 0 ? 0 : diff == 0 ? 1 : 2)) {
                    best = Math.max(best, Double.parseDouble(odds[row == 0 ? i : i + 1]));
                }
            }
        }
        return (int) Math.round(op.betScore * best);
    }

    private String userName(int userId) {
        User u = store.user(userId);
        return u == null ? "" : u.username;
    }

    private String userPic(int userId) {
        User u = store.user(userId);
        return u == null ? "" : u.headerPic;
    }

    /** EventViews.EventView */
    private JsonObject eventViewRow(Opinion op, User viewer) {
        JsonObject m = match(op.matchId);
        boolean open = open(op, viewer);
        return Json.obj("id", op.id, "matchId", op.matchId, "eventNm", Json.str(league(m), "eventShortName"),
                "homeNm", teamName(Json.num(m, "homeId")), "awayNm", teamName(Json.num(m, "awayId")),
                "title", op.title, "reason", op.reason, "createTime", op.createTime,
                "userId", String.valueOf(op.userId), "username", userName(op.userId), "headerPic", userPic(op.userId),
                "hit", hit(op), "hitRate", hitRate(op.userId), "suportCount", op.supporters.size(),
                "isClose", finished(m) ? 1 : 0, "isNotLock", open ? 1 : 0, "accountStatus", status(m) == 8 ? 1 : 0);
    }

    /** Why the user can't post on this match now, or null when they can. */
    private synchronized String cannotPost(User u, JsonObject m) {
        if (status(m) != 1) {
            return "比赛已开始，不能发布观点";
        }
        if (!store.seedObject("opinionOdds").has(String.valueOf(Json.num(m, "matchId")))) {
            return "该场比赛暂未开放观点";
        }
        for (Opinion op : opinions) {
            if (u != null && op.userId == u.userId && op.matchId == Json.num(m, "matchId")) {
                return "您已发布过该场比赛的观点";
            }
        }
        return null;
    }

    private JsonElement matchViews(Request r) {
        User viewer = r.viewer();
        JsonObject m = match(r);
        List<Opinion> mine = new ArrayList<>();
        List<Opinion> others = new ArrayList<>();
        synchronized (this) {
            for (int i = opinions.size() - 1; i >= 0; i--) {
                Opinion op = opinions.get(i);
                if (op.matchId == Json.num(m, "matchId")) {
                    (viewer != null && op.userId == viewer.userId ? mine : others).add(op);
                }
            }
            int locked = 0;
            for (Opinion op : others) {
                locked += open(op, viewer) ? 0 : 1;
            }
            JsonArray myViews = new JsonArray();
            for (Opinion op : mine) {
                myViews.add(eventViewRow(op, viewer));
            }
            JsonArray otherViews = new JsonArray();
            for (Opinion op : Store.page(others, r.num("page", 1), r.num("limit", 10))) {
                otherViews.add(eventViewRow(op, viewer));
            }
            return Json.ok(Json.obj("count", locked, "canPost", cannotPost(viewer, m) == null ? 1 : 0,
                    "myViews", myViews, "otherViews", otherViews));
        }
    }

    private JsonElement postViewAbility(Request r) {
        User u = r.user();
        JsonObject m = match(r);
        String why = cannotPost(u, m);
        if (why != null) {
            return Json.ok(why, Json.obj("canPost", 0, "tabs", new JsonArray()));
        }
        JsonArray tabs = new JsonArray();
        JsonObject odds = perMatch("opinionOdds", m);
        for (JsonElement type : odds.has("types") ? odds.getAsJsonArray("types") : Json.arr(Arrays.asList(1, 2))) {
            tabs.add(Json.obj("typeId", type.getAsInt()));
        }
        return Json.ok("可以发布观点", Json.obj("canPost", 1, "tabs", tabs));
    }

    private JsonObject odds(JsonObject m) {
        JsonObject odds = perMatch("opinionOdds", m);
        if (odds.size() == 0) {
            throw new Refusal("1", "该场比赛暂未开放观点");
        }
        return odds;
    }

    private JsonElement eventView(Request r) {
        r.user();
        JsonObject m = match(r);
        JsonObject data = odds(m);
        JsonObject h = header(m);
        data.addProperty("eventId", Json.num(m, "eventId"));
        data.addProperty("eventNm", Json.str(h, "eventNm"));
        data.addProperty("startTime", String.valueOf(start(m)));
        for (String k : new String[]{"homeId", "homeNm", "awayId", "awayNm"}) {
            data.add(k, h.get(k));
        }
        if (!data.has("lottery")) {
            // the client shows it from the tenth character on: "yyyyMMdd" + "1" + weekday + number
            data.addProperty("lottery", time(start(m), "yyyyMMdd") + "1" + WEEKDAYS[weekday(start(m))]
                    + String.format("%03d", Json.num(m, "matchId") % 1000));
        }
        for (String k : new String[]{"euHadpIsClose", "loHadpIsClose"}) {
            if (!data.has(k)) {
                data.addProperty(k, 0);
            }
        }
        for (String k : new String[]{"bets", "csmScore"}) {
            if (!data.has(k)) {
                data.add(k, new JsonArray());
            }
        }
        data.remove("types");
        return Json.ok(data);
    }

    private JsonElement postView(Request r) {
        User u = r.user();
        JsonObject m = match(r);
        String eventView = r.need("eventView");
        String reason = r.need("viewReason");
        if (reason.length() < 20) {
            throw new Refusal("1", "推荐理由不得少于20字");
        }
        if (!eventView.contains("1")) {
            throw new Refusal("1", "请选择观点");
        }
        JsonObject odds = odds(m);
        Opinion op = new Opinion();
        op.matchId = Json.num(m, "matchId");
        op.userId = u.userId;
        op.type = r.num("type", 1);
        op.betScore = Math.max(0, r.num("betScore", 0));
        JsonArray csm = odds.has("csmScore") ? odds.getAsJsonArray("csmScore") : new JsonArray();
        op.consumeScore = r.num("consumeScore", csm.size() > 0 ? csm.get(0).getAsInt() : store.configNum("unlockScore", 10));
        op.title = r.str("popTitle");
        op.eventView = eventView;
        op.reason = reason;
        op.oddsData = r.str("oddsData"); // the odds the user saw when publishing
        op.createTime = Store.now();
        synchronized (this) {
            String why = cannotPost(u, m);
            if (why != null) {
                throw new Refusal("1", why);
            }
            op.id = store.nextId();
            opinions.add(op);
        }
        return Json.ok("发布成功", new JsonObject());
    }

    private JsonElement viewDetail(Request r) {
        User u = r.user();
        synchronized (this) {
            Opinion op = opinion(r.num("eventViewId", 0));
            op.view++;
            JsonObject m = match(op.matchId);
            boolean own = op.userId == u.userId;
            // the reason always goes out: the opinion screen keeps it hidden until it is unlocked
            JsonObject view = Json.obj("id", op.id, "type", op.type, "title", op.title, "eventView", op.eventView,
                    "reason", op.reason, "oddsData", op.oddsData, "matchId", op.matchId,
                    "eventNm", Json.str(league(m), "eventShortName"), "homeNm", teamName(Json.num(m, "homeId")),
                    "awayNm", teamName(Json.num(m, "awayId")), "userId", String.valueOf(op.userId),
                    "username", userName(op.userId), "headerPic", userPic(op.userId),
                    "isSupport", own ? 2 : op.supporters.contains(u.userId) ? 1 : 0, "isUnlock", open(op, u) ? 1 : 0,
                    "supportScore", op.betScore, "consumeScore", op.consumeScore, "freeCnt", 0, "betScore", op.betScore,
                    "accountStatus", status(m) == 8 ? 1 : 0, "view", op.view, "hit", hit(op), "createTime", op.createTime,
                    "awardScore", award(op), "awardBetScore", award(op));
            JsonArray supporters = new JsonArray();
            for (int id : op.supporters) {
                supporters.add(Json.obj("userId", id, "headerPic", userPic(id)));
            }
            return Json.ok(Json.obj("evnetView", view, "matchInfo", header(m),
                    "supoter", Json.obj("totalSize", op.supporters.size(), "user", supporters)));
        }
    }

    private JsonElement unlock(Request r) {
        User u = r.user();
        synchronized (this) {
            Opinion op = opinion(r.num("eventViewId", 0));
            if (open(op, u)) {
                return Json.ok("已解锁", new JsonObject());
            }
            store.addScore(u, -op.consumeScore, "解锁观点");
            op.unlockedBy.add(u.userId);
        }
        return Json.ok("解锁成功", new JsonObject());
    }

    private JsonElement support(Request r) {
        User u = r.user();
        synchronized (this) {
            Opinion op = opinion(r.num("eventViewId", 0));
            if (op.userId == u.userId) {
                throw new Refusal("1", "不能支持自己的观点");
            }
            if (op.supporters.contains(u.userId)) {
                throw new Refusal("1", "您已支持过该观点");
            }
            store.addScore(u, -op.betScore, "支持观点");
            op.supporters.add(u.userId);
        }
        return Json.ok("支持成功", new JsonObject());
    }

    private JsonElement bulletComment(Request r) {
        User u = r.user();
        store.addScore(u, -store.configNum("bulletCost", 2), "发送弹幕");
        synchronized (this) {
            bulletCredits.merge(u.userId, 1, Integer::sum);
        }
        return Json.ok("发送成功", new JsonObject());
    }

    /** Uses up one paid bullet comment of the user (the chat room relays a "barmsg" only then). */
    synchronized boolean takeBulletCredit(int userId) {
        Integer n = bulletCredits.get(userId);
        if (n == null || n == 0) {
            return false;
        }
        bulletCredits.put(userId, n - 1);
        return true;
    }

    /** optType "post" = mine, "supot" = ones I unlocked or supported; accntType 0 = unsettled, 1 = settled. */
    private JsonElement myEventViews(Request r) {
        User u = r.user();
        boolean posted = "post".equals(r.str("optType"));
        boolean settled = r.num("accntType", 0) == 1;
        List<JsonObject> rows = new ArrayList<>();
        synchronized (this) {
            for (int i = opinions.size() - 1; i >= 0; i--) {
                Opinion op = opinions.get(i);
                boolean mine = posted ? op.userId == u.userId
                        : op.unlockedBy.contains(u.userId) || op.supporters.contains(u.userId);
                JsonObject m = match(op.matchId);
                if (!mine || (status(m) == 8) != settled) {
                    continue;
                }
                rows.add(Json.obj("viewId", op.id, "userId", op.userId, "username", userName(op.userId),
                        "headerPic", userPic(op.userId), "homeNm", teamName(Json.num(m, "homeId")),
                        "awayNm", teamName(Json.num(m, "awayId")), "reason", open(op, u) ? op.reason : "",
                        "hit", hit(op), "hitRate", hitRate(op.userId), "isUnlock", open(op, u) ? 1 : 0,
                        "support", op.supporters.size()));
            }
        }
        return Json.ok(Json.arr(Store.page(rows, r.num("page", 1), r.num("limit", 10))));
    }

    /** The user's posted opinions as NewBean rows (api/news/personalForumList opid=1), newest first. */
    synchronized List<JsonObject> opinionsOf(int userId) {
        List<JsonObject> rows = new ArrayList<>();
        for (int i = opinions.size() - 1; i >= 0; i--) {
            Opinion op = opinions.get(i);
            if (op.userId != userId) {
                continue;
            }
            JsonObject m = match(op.matchId);
            boolean open = open(op, null);
            rows.add(Json.obj("id", op.id, "userId", op.userId, "username", userName(op.userId),
                    "headerPic", userPic(op.userId), "homeNm", teamName(Json.num(m, "homeId")),
                    "awayNm", teamName(Json.num(m, "awayId")), "reason", open ? op.reason : "", "hit", hit(op),
                    "hitRate", hitRate(userId), "isNotLock", open ? 1 : 0, "suportCount", op.supporters.size()));
        }
        return rows;
    }

    // ---- collected matches ---------------------------------------------------------------------

    private synchronized int collectId(int userId, int matchId) {
        for (Map.Entry<Integer, int[]> e : collected.entrySet()) {
            if (e.getValue()[0] == userId && e.getValue()[1] == matchId) {
                return e.getKey();
            }
        }
        return 0;
    }

    /** Sent without a token: the userId is trusted. */
    private JsonElement collectMatch(Request r) {
        User u = r.viewer();
        if (u == null) {
            throw new Refusal("1005", "请先登录");
        }
        int matchId = Json.num(match(r), "matchId");
        synchronized (this) {
            int id = collectId(u.userId, matchId);
            if (r.num("optType", 1) == 1) {
                if (id == 0) {
                    collected.put(store.nextId(), new int[]{u.userId, matchId});
                }
                return Json.ok("收藏成功", new JsonObject());
            }
            collected.remove(id);
            return Json.ok("已取消收藏", new JsonObject());
        }
    }

    private JsonElement findCollectMatches(Request r) {
        User u = r.user();
        List<JsonObject> rows = new ArrayList<>();
        synchronized (this) {
            List<Map.Entry<Integer, int[]>> entries = new ArrayList<>(collected.entrySet());
            for (int i = entries.size() - 1; i >= 0; i--) {
                if (entries.get(i).getValue()[0] != u.userId) {
                    continue;
                }
                JsonObject m = match(entries.get(i).getValue()[1]);
                JsonObject row = header(m);
                for (String k : new String[]{"flashFlg", "chatMinLv", "bulletMinLv", "bulletCsmScore"}) {
                    row.remove(k);
                }
                row.addProperty("collectId", entries.get(i).getKey());
                row.addProperty("isCollect", 1);
                rows.add(row);
            }
        }
        return Json.ok(Json.arr(Store.page(rows, r.num("page", 1), r.num("limit", 10))));
    }

    private JsonElement deleteCollectMatches(Request r) {
        User u = r.user();
        Set<String> ids = split(r.need("collectId"));
        synchronized (this) {
            collected.entrySet().removeIf(e -> e.getValue()[0] == u.userId && ids.contains(String.valueOf(e.getKey())));
        }
        return Json.ok("删除成功", new JsonObject());
    }

    /** The seed's live events of a match (ChatBean MatchInfo shape), for the chat room snapshot. */
    JsonArray liveEvents(String matchId) {
        JsonElement e = store.seedObject("liveEvents").get(matchId);
        return e != null && e.isJsonArray() ? e.getAsJsonArray().deepCopy() : new JsonArray();
    }
}
