/*
 * Part of the stand-in backend (see StubServer): following users, and collecting news articles and
 * forum posts (collected matches are MatchApi's).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

class CollectApi {
    /** infoType of a collected forum post / news article (CollectNews.infoType). */
    static final int POST = 1;
    static final int INFO = 2;

    private final StubServer server;
    private final Store store;
    /** The collections, oldest first. */
    private final List<Collect> collects = new ArrayList<>();

    CollectApi(StubServer server) {
        this.server = server;
        this.store = server.store;
    }

    void register() {
        server.route("api/user/addAndCancelAtten", this::follow);
        server.route("api/user/myAttention", this::myAttention);
        server.route("api/user/myFans", this::myFans);
        server.route("api/information/collectOrCancel", this::collectNews);
        server.route("api/user/myCollectForum/V2", this::myCollects);
        server.route("api/user/deleteCollectBatch", this::deleteBatch);
        server.route("api/news/collectAndCancelForum", this::collectPost);
    }

    private static final class Collect {
        final int optId;
        final int userId;
        final int infoType;
        final int infoId;

        Collect(int optId, int userId, int infoType, int infoId) {
            this.optId = optId;
            this.userId = userId;
            this.infoType = infoType;
            this.infoId = infoId;
        }
    }

    synchronized boolean has(int userId, int infoType, int infoId) {
        for (Collect c : collects) {
            if (c.userId == userId && c.infoType == infoType && c.infoId == infoId) {
                return true;
            }
        }
        return false;
    }

    synchronized int count(int infoType, int infoId) {
        int n = 0;
        for (Collect c : collects) {
            if (c.infoType == infoType && c.infoId == infoId) {
                n++;
            }
        }
        return n;
    }

    /** Collects or uncollects; returns the new state. */
    private synchronized boolean toggle(int userId, int infoType, int infoId) {
        for (Collect c : collects) {
            if (c.userId == userId && c.infoType == infoType && c.infoId == infoId) {
                collects.remove(c);
                return false;
            }
        }
        collects.add(new Collect(store.nextId(), userId, infoType, infoId));
        return true;
    }

    /** isAttention as the app reads it: 0 not followed, 1 followed, 2 following each other. */
    int attention(User viewer, int ownerId) {
        if (viewer == null || !store.follows(viewer.userId, ownerId)) {
            return 0;
        }
        return store.follows(ownerId, viewer.userId) ? 2 : 1;
    }

    private JsonElement follow(Request req) {
        User u = req.user();
        User owner = store.user(req.num("ownerId", 0));
        if (owner == null) {
            throw new Refusal("1008", "用户不存在");
        }
        if (owner == u) {
            throw new Refusal("1009", "不能关注自己");
        }
        boolean on = req.num("opid", 1) == 1;
        boolean was = store.follows(u.userId, owner.userId);
        store.follow(u.userId, owner.userId, on);
        if (on && !was) {
            server.account.notify(owner.userId, "新粉丝", 1, u.username + "关注了你", u.username + "关注了你", 0);
        }
        return Json.ok(on ? "关注成功" : "已取消关注", Json.obj("isAttention", attention(u, owner.userId)));
    }

    /** MyFansBean fields of another user, seen by u. */
    private JsonObject person(User u, User other) {
        return Json.obj("fansId", other.userId, "username", other.username, "headerPic", other.headerPic,
                "userSign", other.userSign, "levelName", "LV" + store.level(other),
                "isAttention", attention(u, other.userId), "isEach", store.follows(other.userId, u.userId)
                        && store.follows(u.userId, other.userId) ? 1 : 0);
    }

    private List<User> users(List<Integer> ids, Request req) {
        Collections.sort(ids);
        List<User> list = new ArrayList<>();
        for (Integer id : Store.page(ids, req.num("page", 1), req.num("limit", 10))) {
            User other = store.user(id);
            if (other != null) {
                list.add(other);
            }
        }
        return list;
    }

    private JsonElement myAttention(Request req) {
        User u = req.user();
        JsonArray rows = new JsonArray();
        for (User other : users(store.following(u.userId), req)) {
            JsonObject row = person(u, other);
            row.addProperty("ownerId", String.valueOf(other.userId));
            rows.add(row);
        }
        return Json.ok(rows);
    }

    private JsonElement myFans(Request req) {
        User u = req.user();
        JsonArray rows = new JsonArray();
        for (User other : users(store.fans(u.userId), req)) {
            rows.add(person(u, other));
        }
        return Json.ok(rows);
    }

    private JsonElement collectNews(Request req) {
        User u = req.user();
        JsonObject a = server.news.article(req.num("informationId", 0));
        if (a == null) {
            throw new Refusal("1008", "资讯不存在");
        }
        boolean on = toggle(u.userId, INFO, Json.num(a, "informationId"));
        return Json.ok(on ? "收藏成功" : "已取消收藏", Json.obj("isCollect", on ? 1 : 0, "level", store.level(u)));
    }

    private JsonElement collectPost(Request req) {
        User u = req.user();
        ForumApi.Post p = server.forum.needPost(req.num("newsId", 0));
        boolean on = toggle(u.userId, POST, p.newsId);
        return Json.ok(on ? "收藏成功" : "已取消收藏", Json.obj("isCollect", on ? 1 : 0, "level", store.level(u)));
    }

    /** CollectNews rows: the user's collected posts and articles, newest first. */
    private JsonElement myCollects(Request req) {
        User u = req.user();
        List<Collect> mine = new ArrayList<>();
        synchronized (this) {
            for (Collect c : collects) {
                if (c.userId == u.userId) {
                    mine.add(0, c);
                }
            }
        }
        JsonArray rows = new JsonArray();
        for (Collect c : Store.page(mine, req.num("page", 1), req.num("limit", 10))) {
            JsonObject row = Json.obj("optId", c.optId, "infoId", c.infoId, "infoType", c.infoType);
            if (c.infoType == INFO) {
                JsonObject a = server.news.article(c.infoId);
                if (a == null) {
                    continue;
                }
                for (String k : new String[] {"tagId", "title", "subContent", "createTime", "mainUrl", "poster", "size"}) {
                    row.add(k, a.has(k) ? a.get(k).deepCopy() : null);
                }
                row.addProperty("infoStyle", Json.num(a, "informationStyle"));
                row.add("imgList", a.has("imgList") ? a.get("imgList").deepCopy() : new JsonArray());
            } else {
                ForumApi.Post p = server.forum.post(c.infoId);
                if (p == null) {
                    continue;
                }
                // the app opens the post with fromWhere = infoStyle
                row.addProperty("infoStyle", p.articleType);
                row.addProperty("title", p.title);
                row.addProperty("subContent", p.subContent);
                row.addProperty("createTime", p.createTime);
                JsonArray imgs = new JsonArray();
                for (String url : p.imgs) {
                    imgs.add(Json.obj("imgUrl", url));
                }
                row.add("imgList", imgs);
            }
            rows.add(row);
        }
        return Json.ok(rows);
    }

    private JsonElement deleteBatch(Request req) {
        User u = req.user();
        Set<Integer> ids = new HashSet<>();
        for (String id : req.need("collectId").split(",")) {
            try {
                ids.add(Integer.parseInt(id.trim()));
            } catch (NumberFormatException ignored) {
                // not one of ours
            }
        }
        synchronized (this) {
            collects.removeIf(c -> c.userId == u.userId && ids.contains(c.optId));
        }
        return Json.ok("删除成功", new JsonObject());
    }
}
