/*
 * Part of the stand-in backend (see StubServer): the circle (forum) — channels, a few posts and the
 * fame hall from the seed; new posts with their pictures, comments, replies, likes, views, shares
 * and rewards in memory.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class ForumApi {
    private static final Pattern LOCAL_IMG = Pattern.compile("src=\"file://[^\"]*\"");

    private final StubServer server;
    private final Store store;
    final NewsApi.Comments comments;
    private final List<Post> posts = new ArrayList<>();
    private final Map<Integer, Integer> rewardCounts = new HashMap<>();
    private final Set<String> shared = new HashSet<>();
    private int nextPostId = 1;

    ForumApi(StubServer server) {
        this.server = server;
        this.store = server.store;
        this.comments = new NewsApi.Comments(store);
        for (JsonElement e : store.seedList("posts")) {
            JsonObject s = e.getAsJsonObject();
            List<String> imgs = new ArrayList<>();
            if (s.has("forumImgs")) {
                for (JsonElement img : s.getAsJsonArray("forumImgs")) {
                    imgs.add(Json.str(img.getAsJsonObject(), "imgUrl"));
                }
            }
            Post p = new Post(Json.num(s, "newsId"), Json.num(s, "userId"), Json.num(s, "channelId"), Json.str(s, "title"),
                    Json.str(s, "content"), Json.str(s, "subContent"), Json.str(s, "createTime"), Json.num(s, "formatFlg"),
                    s.has("articleType") ? Json.num(s, "articleType") : 1, Json.num(s, "isTop"), Json.str(s, "comeFrom"), imgs);
            p.username = Json.str(s, "username");
            p.headerPic = Json.str(s, "headerPic");
            p.view = Json.num(s, "view");
            posts.add(p);
            nextPostId = Math.max(nextPostId, p.newsId + 1);
        }
    }

    void register() {
        server.route("api/news/channelList", this::channelList);
        server.route("api/news/saveForumHtml", this::saveForumHtml);
        server.route("api/news/squareList", this::squareList);
        server.route("api/news/channelForumList", this::channelForumList);
        server.route("api/news/channelDetail", this::channelDetail);
        server.route("api/news/attentionList", this::attentionList);
        server.route("api/news/forumDetail", this::forumDetail);
        server.route("api/news/forumOwnerComment", this::forumOwnerComment);
        server.route("api/news/postForumCom", this::postComment);
        server.route("api/news/postForumUserCom", this::postReply);
        server.route("api/news/hitComment", comments::hit);
        server.route("api/news/shareNews", this::shareNews);
        server.route("api/news/rewardInfo", this::rewardInfo);
        server.route("api/news/rewardUser", this::rewardUser);
        server.route("api/news/fameHall", this::fameHall);
        server.route("api/news/squareUser", this::squareUser);
        server.route("api/news/personalForumList", this::personalForumList);
        server.route("api/user/myPost", this::myPost);
        server.route("api/user/myComment", this::myComment);
    }

    static final class Post {
        final int newsId;
        final int userId;
        final int channelId;
        final String title;
        /** Plain text (formatFlg 0) or HTML (formatFlg 1, our images as "/static/..." srcs). */
        final String content;
        final String subContent;
        final String createTime;
        final int formatFlg;
        /** 1 forum post, 0 official article (the app's fromWhere). */
        final int articleType;
        final int isTop;
        final String comeFrom;
        final List<String> imgs;
        /** Author shown when userId is no account (seed posts of the editors). */
        String username = "";
        String headerPic = "";
        int view;

        Post(int newsId, int userId, int channelId, String title, String content, String subContent, String createTime,
             int formatFlg, int articleType, int isTop, String comeFrom, List<String> imgs) {
            this.newsId = newsId;
            this.userId = userId;
            this.channelId = channelId;
            this.title = title;
            this.content = content;
            this.subContent = subContent;
            this.createTime = createTime;
            this.formatFlg = formatFlg;
            this.articleType = articleType;
            this.isTop = isTop;
            this.comeFrom = comeFrom;
            this.imgs = imgs;
        }
    }

    synchronized Post post(int newsId) {
        for (Post p : posts) {
            if (p.newsId == newsId) {
                return p;
            }
        }
        return null;
    }

    Post needPost(int newsId) {
        Post p = post(newsId);
        if (p == null) {
            throw new Refusal("1008", "帖子不存在");
        }
        return p;
    }

    /** All posts, newest first. */
    private synchronized List<Post> allPosts() {
        List<Post> list = new ArrayList<>(posts);
        list.sort((a, b) -> a.createTime.equals(b.createTime) ? b.newsId - a.newsId : b.createTime.compareTo(a.createTime));
        return list;
    }

    /** The user's posts, newest first. */
    List<Post> postsOf(int userId) {
        List<Post> list = new ArrayList<>();
        for (Post p : allPosts()) {
            if (p.userId == userId) {
                list.add(p);
            }
        }
        return list;
    }

    private List<Post> postsIn(int channelId) {
        List<Post> list = new ArrayList<>();
        for (Post p : allPosts()) {
            if (p.channelId == channelId) {
                list.add(p);
            }
        }
        return list;
    }

    private JsonObject channel(int channelId) {
        for (JsonElement e : store.seedList("channels")) {
            if (Json.num(e.getAsJsonObject(), "channelId") == channelId) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** ChannelBean with the channel's post count. */
    private JsonObject channelBean(JsonObject channel) {
        JsonObject o = Json.copy(channel);
        o.addProperty("totalNum", postsIn(Json.num(channel, "channelId")).size());
        return o;
    }

    private JsonArray pics(Post p) {
        JsonArray a = new JsonArray();
        for (String url : p.imgs) {
            a.add(Json.obj("imgUrl", url, "pictureCount", p.imgs.size()));
        }
        return a;
    }

    private synchronized int views(Post p) {
        return p.view;
    }

    /** Fields the NewBean post row and ForumBean share. */
    private JsonObject base(Post p, User viewer) {
        User author = store.user(p.userId);
        JsonObject channel = channel(p.channelId);
        return Json.obj("newsId", p.newsId, "userId", p.userId,
                "username", author == null ? p.username : author.username,
                "headerPic", author == null ? p.headerPic : author.headerPic,
                "level", author == null ? 1 : store.level(author),
                "title", p.title, "subContent", p.subContent, "createTime", p.createTime,
                "channelName", channel == null ? "" : Json.str(channel, "channelName"), "comeFrom", p.comeFrom,
                "comments", comments.count(p.newsId), "view", views(p), "hit", comments.hits(p.newsId),
                "collects", server.collect.count(CollectApi.POST, p.newsId),
                "isCollect", viewer != null && server.collect.has(viewer.userId, CollectApi.POST, p.newsId) ? 1 : 0,
                "isAttention", server.collect.attention(viewer, p.userId), "articleType", p.articleType,
                "forumImgs", pics(p));
    }

    /** NewBean as a post row of the lists. */
    JsonObject row(Post p, User viewer) {
        JsonObject o = base(p, viewer);
        o.addProperty("imgUrl", p.imgs.isEmpty() ? "" : p.imgs.get(0));
        o.addProperty("newsStyle", p.imgs.isEmpty() ? 2 : 1);
        return o;
    }

    private JsonArray rows(List<Post> list, User viewer) {
        JsonArray a = new JsonArray();
        for (Post p : list) {
            a.add(row(p, viewer));
        }
        return a;
    }

    private JsonElement channelList(Request req) {
        JsonArray a = new JsonArray();
        for (JsonElement e : store.seedList("channels")) {
            a.add(channelBean(e.getAsJsonObject()));
        }
        return Json.ok(a);
    }

    /** A new post from the rich editor; its local images arrive as file parts, in the order of the HTML. */
    private JsonElement saveForumHtml(Request req) throws IOException {
        User u = req.user();
        int channelId = req.num("channelId", 0);
        if (channel(channelId) == null) {
            throw new Refusal("1008", "频道不存在");
        }
        String title = req.need("title");
        String html = req.need("content");
        int newsId;
        synchronized (this) {
            newsId = nextPostId++;
        }
        List<String> urls = new ArrayList<>();
        for (Request.Upload f : req.files) {
            if (f.data.length > 0) {
                urls.add(server.account.saveUpload(f, "forum_" + newsId + "_" + urls.size()));
            }
        }
        Matcher m = LOCAL_IMG.matcher(html);
        StringBuffer sb = new StringBuffer();
        int i = 0;
        while (m.find()) {
            String src = i < urls.size() ? "src=\"" + urls.get(i) + "\"" : m.group();
            m.appendReplacement(sb, Matcher.quoteReplacement(src));
            i++;
        }
        m.appendTail(sb);
        String text = html.replaceAll("<[^>]*>", " ").replace("&nbsp;", " ").replaceAll("\\s+", " ").trim();
        Post p = new Post(newsId, u.userId, channelId, title, sb.toString(),
                text.length() > 60 ? text.substring(0, 60) : text, Store.now(), 1, 1, 0, "", urls);
        synchronized (this) {
            posts.add(p);
        }
        return Json.ok("发布成功", Json.obj("newsId", newsId));
    }

    private JsonElement squareList(Request req) {
        int limit = req.num("limit", 10);
        List<Post> page = Store.page(allPosts(), req.num("page", 1), limit);
        JsonArray news = rows(page, req.viewer());
        JsonArray ads = new JsonArray();
        for (JsonElement e : store.seedList("squareAds")) {
            // the app inserts the first ad at its showIndex within this page
            if (ads.size() == 0 && news.size() > 0 && Json.num(e.getAsJsonObject(), "showIndex") <= news.size()) {
                ads.add(e.deepCopy());
            }
        }
        JsonArray channels = new JsonArray();
        for (JsonElement e : store.seedList("channels")) {
            channels.add(channelBean(e.getAsJsonObject()));
        }
        return Json.ok(Json.obj("adverts", ads, "newsList", news, "channelList", channels));
    }

    /** CircleData: opid 1 all posts, 2 latest hot (most commented, then most read), 3 posts ever put on top. */
    private JsonElement channelForumList(Request req) {
        int channelId = req.num("channelId", 0);
        JsonObject channel = channel(channelId);
        if (channel == null) {
            throw new Refusal("1008", "频道不存在");
        }
        List<Post> all = postsIn(channelId);
        List<Post> top = new ArrayList<>();
        for (Post p : all) {
            if (p.isTop == 1) {
                top.add(p);
            }
        }
        List<Post> list;
        int opid = req.num("opid", 1);
        if (opid == 2) {
            list = new ArrayList<>(all);
            list.sort((a, b) -> comments.count(a.newsId) != comments.count(b.newsId)
                    ? comments.count(b.newsId) - comments.count(a.newsId) : views(b) - views(a));
        } else if (opid == 3) {
            list = top;
        } else {
            list = all;
        }
        JsonArray topRows = new JsonArray();
        for (Post p : top) {
            topRows.add(Json.obj("newsId", p.newsId, "title", p.title, "createTime", p.createTime, "isTop", p.isTop,
                    "articleType", p.articleType));
        }
        JsonObject info = Json.obj("channelName", Json.str(channel, "channelName"), "imgUrl", Json.str(channel, "imgUrl"),
                "title", Json.str(channel, "title"), "forumCount", all.size());
        return Json.ok(Json.obj("channelInfo", info, "topForumList", topRows,
                "channelForumList", rows(Store.page(list, req.num("page", 1), req.num("limit", 10)), req.viewer())));
    }

    private JsonElement channelDetail(Request req) {
        int channelId = req.num("channelId", 0);
        JsonObject channel = channel(channelId);
        if (channel == null) {
            throw new Refusal("1008", "频道不存在");
        }
        return Json.ok(Json.obj("channelInfo", channelBean(channel), "forumCount", postsIn(channelId).size()));
    }

    /** Posts of the users I follow. */
    private JsonElement attentionList(Request req) {
        User u = req.user();
        List<Integer> following = store.following(u.userId);
        List<Post> list = new ArrayList<>();
        for (Post p : allPosts()) {
            if (following.contains(p.userId)) {
                list.add(p);
            }
        }
        return Json.ok(rows(Store.page(list, req.num("page", 1), req.num("limit", 10)), u));
    }

    private JsonElement forumDetail(Request req) {
        Post p = needPost(req.num("newsId", 0));
        int page = req.num("page", 1);
        if (page == 1) {
            synchronized (this) {
                p.view++;
            }
        }
        User viewer = req.viewer();
        JsonObject detail = base(p, viewer);
        User author = store.user(p.userId);
        detail.addProperty("fansNum", author == null ? 0 : store.fans(author.userId).size());
        detail.addProperty("articleNum", author == null ? 0 : postsOf(author.userId).size());
        detail.addProperty("formatFlg", p.formatFlg);
        // the app renders the HTML with no base URL: StubServer.absolute makes our image srcs absolute
        detail.addProperty("content", p.content);
        JsonArray ads = new JsonArray();
        for (JsonElement e : store.seedList("forumAds")) {
            ads.add(e.deepCopy());
        }
        return Json.ok(Json.obj("forumDetail", detail,
                "commentsList", Json.arr(comments.page(p.newsId, viewer, page, req.num("limit", 10))),
                "hotCommentList", page == 1 ? Json.arr(comments.hot(p.newsId, viewer)) : new JsonArray(),
                "adverts", ads));
    }

    /** Only the comments the post's owner wrote under it. */
    private JsonElement forumOwnerComment(Request req) {
        Post p = needPost(req.num("newsId", 0));
        int ownerId = req.num("ownerId", p.userId);
        List<NewsApi.Comment> mine = new ArrayList<>();
        for (NewsApi.Comment c : comments.of(p.newsId)) {
            if (c.userId == ownerId) {
                mine.add(c);
            }
        }
        JsonArray rows = new JsonArray();
        for (NewsApi.Comment c : Store.page(mine, req.num("page", 1), req.num("limit", 10))) {
            rows.add(comments.full(c, null));
        }
        return Json.ok(rows);
    }

    private JsonElement postComment(Request req) {
        User u = req.user();
        Post p = needPost(req.num("newsId", 0));
        return Json.ok("评论成功", comments.bean(comments.add(p.newsId, u, req.need("content"))));
    }

    private JsonElement postReply(Request req) {
        User u = req.user();
        NewsApi.Comment c = comments.get(req.num("commentId", 0));
        JsonObject reply = comments.reply(c, u, req.num("parentId", 0), req.need("content"));
        int ownerId = Json.num(reply, "ownerId");
        if (ownerId != u.userId) {
            server.account.notify(ownerId, "评论回复", 4, u.username + "回复了你的评论", Json.str(reply, "content"), c.targetId);
        }
        return Json.ok("回复成功", reply);
    }

    /** Points for sharing, once per post and user (the app sends userId without token here). */
    private JsonElement shareNews(Request req) {
        User u = req.viewer();
        if (u == null) {
            throw new Refusal("1005", "请先登录");
        }
        Post p = needPost(req.num("newsId", 0));
        synchronized (shared) {
            if (!shared.add(u.userId + ">" + p.newsId)) {
                throw new Refusal("1012", "该帖子已分享过");
            }
        }
        store.addScore(u, store.configNum("shareScore", 5), "分享帖子");
        return Json.ok("分享成功", Json.obj("level", store.level(u), "totalScore", u.totalScore));
    }

    private JsonElement rewardInfo(Request req) {
        Post p = needPost(req.num("newsId", 0));
        JsonArray options = new JsonArray();
        for (JsonElement score : store.seedList("rewardOptions")) {
            options.add(Json.obj("score", score.getAsInt()));
        }
        int count;
        synchronized (this) {
            count = rewardCounts.getOrDefault(p.newsId, 0);
        }
        return Json.ok(Json.obj("rewardCount", count, "rewardList", options));
    }

    /** Moves points from the giver to the post's owner; "1010" when the giver is short. */
    private JsonElement rewardUser(Request req) {
        User u = req.user();
        Post p = needPost(req.num("newsId", 0));
        int score = req.num("score", 0);
        if (score <= 0) {
            throw new Refusal("1001", "打赏积分无效");
        }
        User owner = store.user(p.userId);
        if (owner == null) {
            throw new Refusal("1008", "该帖子无法打赏");
        }
        synchronized (store) {
            store.addScore(u, -score, "打赏帖子");
            store.addScore(owner, score, "帖子获得打赏");
        }
        synchronized (this) {
            rewardCounts.merge(p.newsId, 1, Integer::sum);
        }
        server.account.notify(owner.userId, "打赏", 5, u.username + "打赏了你的帖子",
                u.username + "打赏了你的帖子《" + p.title + "》" + score + "积分", p.newsId);
        return Json.ok("打赏成功", new JsonObject());
    }

    private JsonElement fameHall(Request req) {
        JsonObject o = Json.copy(store.seedObject("fameHall"));
        for (String k : new String[] {"hitTable", "illustrates"}) {
            if (!o.has(k)) {
                o.add(k, new JsonArray());
            }
        }
        return Json.ok(o);
    }

    /** PersonalForumData of another user. */
    private JsonElement squareUser(Request req) {
        User owner = store.user(req.num("ownerId", 0));
        if (owner == null) {
            throw new Refusal("1008", "用户不存在");
        }
        return Json.ok(Json.obj("headerPic", owner.headerPic, "username", owner.username, "userSign", owner.userSign,
                "isAttention", server.collect.attention(req.viewer(), owner.userId), "level", store.level(owner),
                "forumCount", postsOf(owner.userId).size()));
    }

    /** opid 1: the user's match opinions (MatchApi); opid 2: their posts (as the user page's two tabs ask). */
    private JsonElement personalForumList(Request req) {
        int ownerId = req.num("ownerId", 0);
        int page = req.num("page", 1);
        int limit = req.num("limit", 10);
        if (req.num("opid", 1) == 1) {
            return Json.ok(Json.arr(Store.page(server.matches.opinionsOf(ownerId), page, limit)));
        }
        return Json.ok(rows(Store.page(postsOf(ownerId), page, limit), req.viewer()));
    }

    private JsonElement myPost(Request req) {
        User u = req.user();
        JsonArray rows = new JsonArray();
        for (Post p : Store.page(postsOf(u.userId), req.num("page", 1), req.num("limit", 10))) {
            rows.add(Json.obj("newsId", p.newsId, "title", p.title, "subContent", p.subContent, "createTime", p.createTime,
                    "forumImgs", pics(p), "view", views(p), "comments", comments.count(p.newsId), "articleType", p.articleType));
        }
        return Json.ok(rows);
    }

    /** The posts I commented on, latest comment first (newsId and view as strings). */
    private JsonElement myComment(Request req) {
        User u = req.user();
        Set<Integer> ids = new LinkedHashSet<>();
        for (NewsApi.Comment c : comments.byUser(u.userId)) {
            ids.add(c.targetId);
        }
        List<Post> list = new ArrayList<>();
        for (int id : ids) {
            Post p = post(id);
            if (p != null) {
                list.add(p);
            }
        }
        JsonArray rows = new JsonArray();
        for (Post p : Store.page(list, req.num("page", 1), req.num("limit", 10))) {
            rows.add(Json.obj("newsId", String.valueOf(p.newsId), "title", p.title, "subContent", p.subContent,
                    "createTime", p.createTime, "forumImgs", pics(p), "view", String.valueOf(views(p)),
                    "articleType", p.articleType));
        }
        return Json.ok(rows);
    }
}
