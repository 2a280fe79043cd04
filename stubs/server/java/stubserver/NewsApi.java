/*
 * Part of the stand-in backend (see StubServer): the news ("information") tab — tags, articles and
 * list ads from the seed; comments, replies, likes, view counts and share points in memory.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

class NewsApi {
    private final StubServer server;
    private final Store store;
    final Comments comments;
    private final Map<Integer, Integer> views = new HashMap<>();
    private final Set<String> shared = new HashSet<>();

    NewsApi(StubServer server) {
        this.server = server;
        this.store = server.store;
        this.comments = new Comments(store);
    }

    void register() {
        server.route("api/information/tag", this::tag);
        server.route("api/information/list", this::list);
        server.route("api/information/detail", this::detail);
        server.route("api/information/commentList", this::commentList);
        server.route("api/information/postForumCom", this::postComment);
        server.route("api/information/postForumUserCom", this::postReply);
        server.route("api/information/hitComment", comments::hit);
        server.route("api/information/shareInfo", this::shareInfo);
        server.route("api/information/similarity", this::similarity);
    }

    /** The seed article, or null. */
    JsonObject article(int informationId) {
        for (JsonElement e : store.seedList("articles")) {
            if (Json.num(e.getAsJsonObject(), "informationId") == informationId) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject needArticle(Request req) {
        JsonObject a = article(req.num("informationId", 0));
        if (a == null) {
            throw new Refusal("1008", "资讯不存在");
        }
        return a;
    }

    /** NewsInfo as the app reads it: the seed article with counters and the viewer's isCollect. */
    JsonObject info(JsonObject article, User viewer, boolean withContent) {
        JsonObject o = Json.copy(article);
        int id = Json.num(article, "informationId");
        if (!withContent) {
            o.remove("content");
        }
        synchronized (views) {
            o.addProperty("viewNum", Json.num(article, "viewNum") + views.getOrDefault(id, 0));
        }
        o.addProperty("commentNum", comments.count(id));
        o.addProperty("collectNum", server.collect.count(CollectApi.INFO, id));
        o.addProperty("isCollect", viewer != null && server.collect.has(viewer.userId, CollectApi.INFO, id) ? 1 : 0);
        if (!o.has("imgList")) {
            o.add("imgList", new JsonArray());
        }
        return o;
    }

    /** Whether the article belongs to the tag or to one of its second-level tags. */
    private boolean inTag(JsonObject article, int tagId) {
        int own = Json.num(article, "tagId");
        if (own == tagId) {
            return true;
        }
        for (JsonElement t : store.seedList("newsTags")) {
            if (Json.num(t.getAsJsonObject(), "tagId") == tagId && t.getAsJsonObject().has("secondTagList")) {
                for (JsonElement s : t.getAsJsonObject().getAsJsonArray("secondTagList")) {
                    if (Json.num(s.getAsJsonObject(), "tagId") == own) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /** Articles of the tag, newest first. */
    private List<JsonObject> articlesOf(int tagId) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : store.seedList("articles")) {
            if (inTag(e.getAsJsonObject(), tagId)) {
                all.add(e.getAsJsonObject());
            }
        }
        all.sort((a, b) -> Json.str(b, "createTime").compareTo(Json.str(a, "createTime")));
        return all;
    }

    /** The tag's list ads (tagId 0 = every tag), in showIndex order. */
    private List<JsonObject> adsOf(int tagId) {
        List<JsonObject> ads = new ArrayList<>();
        for (JsonElement e : store.seedList("newsAds")) {
            int t = Json.num(e.getAsJsonObject(), "tagId");
            if (t == tagId || t == 0) {
                ads.add(Json.copy(e.getAsJsonObject()));
            }
        }
        ads.sort((a, b) -> Json.num(a, "showIndex") - Json.num(b, "showIndex"));
        return ads;
    }

    private JsonElement tag(Request req) {
        return Json.ok(store.seedList("newsTags").deepCopy());
    }

    private JsonElement list(Request req) {
        int tagId = req.num("tagId", 0);
        int page = req.num("page", 1);
        User viewer = req.viewer();
        JsonArray rows = new JsonArray();
        for (JsonObject a : Store.page(articlesOf(tagId), page, req.num("limit", 10))) {
            rows.add(info(a, viewer, false));
        }
        JsonArray ads = new JsonArray();
        if (page == 1) {
            // the app inserts each ad at its showIndex in turn, so each must fit the list grown so far
            for (JsonObject ad : adsOf(tagId)) {
                if (Json.num(ad, "showIndex") <= rows.size() + ads.size()) {
                    ads.add(ad);
                }
            }
        }
        return Json.ok(Json.obj("advertList", ads, "informationList", rows));
    }

    private JsonElement detail(Request req) {
        JsonObject a = needArticle(req);
        int id = Json.num(a, "informationId");
        synchronized (views) {
            views.merge(id, 1, Integer::sum);
        }
        User viewer = req.viewer();
        JsonObject info = info(a, viewer, true);
        return Json.ok(Json.obj("informationDetail", info,
                "advertList", Json.arr(adsOf(Json.num(a, "tagId"))), "hotCommentList", Json.arr(comments.hot(id, viewer))));
    }

    private JsonElement commentList(Request req) {
        int id = Json.num(needArticle(req), "informationId");
        return Json.ok(Json.arr(comments.page(id, req.viewer(), req.num("page", 1), req.num("limit", 10))));
    }

    private JsonElement postComment(Request req) {
        User u = req.user();
        int id = Json.num(needArticle(req), "informationId");
        Comment c = comments.add(id, u, req.need("content"));
        return Json.ok("评论成功", comments.bean(c));
    }

    private JsonElement postReply(Request req) {
        User u = req.user();
        Comment c = comments.get(req.num("commentId", 0));
        JsonObject reply = comments.reply(c, u, req.num("parentId", 0), req.need("content"));
        int ownerId = Json.num(reply, "ownerId");
        if (ownerId != u.userId) {
            server.account.notify(ownerId, "评论回复", 1, u.username + "回复了你的评论", Json.str(reply, "content"), 0);
        }
        return Json.ok("回复成功", reply);
    }

    /** Points for sharing, once per article and user (the app sends userId without token here). */
    private JsonElement shareInfo(Request req) {
        User u = req.viewer();
        if (u == null) {
            throw new Refusal("1005", "请先登录");
        }
        int id = Json.num(needArticle(req), "informationId");
        synchronized (shared) {
            if (!shared.add(u.userId + ">" + id)) {
                throw new Refusal("1012", "该资讯已分享过");
            }
        }
        store.addScore(u, store.configNum("shareScore", 5), "分享资讯");
        return Json.ok("分享成功，获得积分", new JsonObject());
    }

    /** Other videos (informationStyle 4) of the tag. */
    private JsonElement similarity(Request req) {
        int id = req.num("informationId", 0);
        int tagId = req.num("tagId", 0);
        User viewer = req.viewer();
        List<JsonObject> videos = new ArrayList<>();
        for (JsonObject a : articlesOf(tagId)) {
            if (Json.num(a, "informationStyle") == 4 && Json.num(a, "informationId") != id) {
                videos.add(info(a, viewer, false));
            }
        }
        return Json.ok(Json.obj("informationList", Json.arr(Store.page(videos, req.num("page", 1), req.num("limit", 10)))));
    }

    // ---- comments (also used by ForumApi for the comments of posts) ------------------------------

    static final class Comment {
        final int commentId;
        /** informationId of the article, or newsId of the post. */
        final int targetId;
        final int userId;
        final String content;
        final String createTime = Store.now();
        final Set<Integer> hits = new HashSet<>();
        final List<JsonObject> follows = new ArrayList<>();

        Comment(int commentId, int targetId, int userId, String content) {
            this.commentId = commentId;
            this.targetId = targetId;
            this.userId = userId;
            this.content = content;
        }
    }

    /** The comments on one kind of item, with their replies and likes. */
    static final class Comments {
        private final Store store;
        private final Map<Integer, Comment> byId = new LinkedHashMap<>();

        Comments(Store store) {
            this.store = store;
        }

        synchronized Comment add(int targetId, User u, String content) {
            Comment c = new Comment(store.nextId(), targetId, u.userId, content);
            byId.put(c.commentId, c);
            return c;
        }

        synchronized Comment get(int commentId) {
            Comment c = byId.get(commentId);
            if (c == null) {
                throw new Refusal("1008", "评论不存在");
            }
            return c;
        }

        /** A reply (CommentUserBean) by u to ownerId (the comment's author when not given). */
        synchronized JsonObject reply(Comment c, User u, int ownerId, String content) {
            User owner = store.user(ownerId);
            if (owner == null) {
                owner = store.user(c.userId);
            }
            JsonObject reply = Json.obj("followerId", u.userId, "followerName", u.username,
                    "ownerId", owner == null ? c.userId : owner.userId, "ownerName", owner == null ? "" : owner.username,
                    "content", content);
            c.follows.add(reply);
            return reply.deepCopy();
        }

        /** hitComment: opid 1 likes the comment, 0 takes the like back. */
        JsonElement hit(Request req) {
            User u = req.user();
            boolean on = req.num("opid", 1) == 1;
            Comment c = get(req.num("commentId", 0));
            synchronized (this) {
                if (on) {
                    c.hits.add(u.userId);
                } else {
                    c.hits.remove(u.userId);
                }
            }
            return Json.ok(on ? "点赞成功" : "已取消点赞", new JsonObject());
        }

        /** Comments on the item, newest first. */
        synchronized List<Comment> of(int targetId) {
            List<Comment> list = new ArrayList<>();
            for (Comment c : byId.values()) {
                if (c.targetId == targetId) {
                    list.add(0, c);
                }
            }
            return list;
        }

        /** Comments written by the user, newest first. */
        synchronized List<Comment> byUser(int userId) {
            List<Comment> list = new ArrayList<>();
            for (Comment c : byId.values()) {
                if (c.userId == userId) {
                    list.add(0, c);
                }
            }
            return list;
        }

        int count(int targetId) {
            return of(targetId).size();
        }

        /** Likes on all comments of the item. */
        synchronized int hits(int targetId) {
            int n = 0;
            for (Comment c : of(targetId)) {
                n += c.hits.size();
            }
            return n;
        }

        /** CommentBean: the answer to a new comment. */
        JsonObject bean(Comment c) {
            User author = store.user(c.userId);
            return Json.obj("commentId", c.commentId, "content", c.content, "createTime", c.createTime,
                    "username", author == null ? "" : author.username, "headerPic", author == null ? "" : author.headerPic,
                    "level", author == null ? 1 : store.level(author));
        }

        /** CommentsBean: a comment in a list, with its replies and the viewer's like. */
        synchronized JsonObject full(Comment c, User viewer) {
            JsonObject o = bean(c);
            o.addProperty("userId", c.userId);
            o.addProperty("hitNum", c.hits.size());
            o.addProperty("isHit", viewer != null && c.hits.contains(viewer.userId) ? 1 : 0);
            JsonArray follows = new JsonArray();
            for (JsonObject f : c.follows) {
                follows.add(f.deepCopy());
            }
            o.add("followCommentList", follows);
            return o;
        }

        List<JsonObject> page(int targetId, User viewer, int page, int limit) {
            List<JsonObject> rows = new ArrayList<>();
            for (Comment c : Store.page(of(targetId), page, limit)) {
                rows.add(full(c, viewer));
            }
            return rows;
        }

        /** Up to three liked comments, most liked first. */
        List<JsonObject> hot(int targetId, User viewer) {
            List<Comment> liked = new ArrayList<>();
            synchronized (this) {
                for (Comment c : of(targetId)) {
                    if (!c.hits.isEmpty()) {
                        liked.add(c);
                    }
                }
                liked.sort((a, b) -> b.hits.size() - a.hits.size());
            }
            List<JsonObject> rows = new ArrayList<>();
            for (Comment c : liked.subList(0, Math.min(3, liked.size()))) {
                rows.add(full(c, viewer));
            }
            return rows;
        }
    }
}
