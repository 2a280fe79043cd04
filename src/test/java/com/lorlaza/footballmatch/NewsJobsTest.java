/*
 * Drives the app's news screens end to end under Robolectric against the API host held in the
 * api.host system property: channel tabs, article and video detail pages, comments, likes,
 * replies, collections, avatars and WeChat sharing. Each test opens real activities, waits on
 * views through lambdas that yield null until the expected state appears, and checks the server's
 * copy through ApiRepository calls that block on the first emission. The private helpers at the
 * bottom share no state of their own. They read the logged-in user from PreferenceUtils, so any
 * helper that builds a session must run after the test logs in.
 */
package com.lorlaza.footballmatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lorlaza.footballmatch.activity.CollectActivity;
import com.lorlaza.footballmatch.activity.LoginActivity;
import com.lorlaza.footballmatch.activity.MainActivity;
import com.lorlaza.footballmatch.activity.PictureShowListActivity;
import com.lorlaza.footballmatch.activity.TalentShowDetailsActivity;
import com.lorlaza.footballmatch.activity.WebViewActivity;
import com.lorlaza.footballmatch.activity.new_2.NewsDetailsActivity;
import com.lorlaza.footballmatch.activity.new_2.NewsVideoDetailActivity;
import com.lorlaza.footballmatch.activity.new_2.TabActivity;
import com.lorlaza.footballmatch.api.ApiRepository;
import com.lorlaza.footballmatch.bean.CommentsBean;
import com.lorlaza.footballmatch.fragment.new_2.HomeFragment_2;
import com.lorlaza.footballmatch.fragment.new_2.NewVideoListFragment;
import com.lorlaza.footballmatch.fragment.new_2.NewsCommentFragment;
import com.lorlaza.footballmatch.fragment.new_2.NewsVideoCommentFragment;
import com.lorlaza.footballmatch.fragment.new_2.NewsVideoFragment;
import com.lorlaza.footballmatch.utils.PreferenceUtils;
import com.lorlaza.footballmatch.view.SampleCoverVideo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/** The home tab's news jobs, from the channels to reading, commenting on, collecting and sharing an article. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class NewsJobsTest {

    /**
     * Runs before every test, so each case starts from the same device step before it opens any
     * screen.
     */
    @Before
    public void device() throws Exception {
        Ui.device();
    }

    @Test
    public void channelsShowAndTheRetryViewReloadsThemWhenTheServerWasDown() throws Exception {
        // The host is saved first so the finally block can restore it even when opening the main
        // screen or the wait throws. Later tests build their expected image and video URLs from
        // this same property.
        String host = System.getProperty("api.host");
        HomeFragment_2 home;
        View fail;
        try {
            // With the API pointed at this address, the home page's first load is expected to
            // fail, which the assertion on the retry view below confirms.
            Ui.pointAt("http://127.0.0.1:1/");
            home = home(openMain());
            // shown turns a hidden or absent retry view into null, so the lambda yields the view
            // only once it is visible.
            fail = Ui.await(() -> shown(home.getView().findViewById(R.id.rl_net_fail)));
        } finally {
            Ui.pointAt(host);
        }
        assertNotNull("the retry view shows", fail);
        // The click comes after the finally has restored the host, so the reload goes to the
        // working server.
        Ui.click(fail);
        assertNotNull("a tab per channel", Ui.await(() -> Ui.text(home.getView(), "视频")));
        assertNotNull(Ui.text(home.getView(), "世界杯"));
        // Once the channels have loaded, the retry view must be gone, not merely covered.
        assertEquals(View.GONE, fail.getVisibility());
        assertNotNull("the first channel's list", Ui.await(() -> Ui.text(home.getView(), "德甲冬歇期各队伤病情况汇总")));
    }

    @Test
    public void aChannelListsItsNewsWithTheAdvertAndLoadsMore() throws Exception {
        MainActivity main = openMain();
        // Channel ids here are tagIds, not tab positions. channel yields null until a child
        // fragment carrying tagId 1 has a view.
        Fragment news = channel(main, 1);
        RecyclerView list = news.getView().findViewById(R.id.official_rvcycler);
        assertNotNull(Ui.await(() -> Ui.row(list, "德甲冬歇期各队伤病情况汇总")));
        // the advert sits at its showIndex and opens its page
        list.scrollToPosition(2);
        // The scroll and idle let the row at position 2 be laid out.
        // findViewHolderForAdapterPosition returns null for rows that are not bound, and the click
        // would then throw.
        Ui.idle(100);
        Ui.click(list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.iv_ad));
        Intent web = Ui.started(main);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("URL").endsWith("/static/ad.html"));

        // ten articles and the advert on the first page; load more appends the eleventh
        assertEquals(11, list.getAdapter().getItemCount());
        View more = news.getView().findViewById(R.id.refreshLayout);
        // The list is moved to its last row, position 10, so the upward pull below, with a
        // negative distance, asks for the next page, taking the count from 11 to 12.
        list.scrollToPosition(10);
        Ui.idle(100);
        Ui.pull(more, -400);
        assertNotNull("the next page", Ui.await(() -> Ui.row(list, "助攻王之争")));
        assertEquals(12, list.getAdapter().getItemCount());
        // a refresh asks the page after and keeps the rows
        list.scrollToPosition(0);
        Ui.idle(100);
        // A positive pull from the top starts a refresh. The next line checks it is running before
        // waiting for it to end.
        Ui.pull(more, 400);
        assertTrue("a refresh", ((SmartRefreshLayout) more).isRefreshing());
        assertTrue("the refresh ends", Ui.await(() -> !((SmartRefreshLayout) more).isRefreshing()));
        assertEquals(12, list.getAdapter().getItemCount());
    }

    @Test
    public void aSecondLevelTagOpensItsOwnPageForEachSubTag() throws Exception {
        MainActivity main = openMain();
        // Tab index 1 holds the channel with tagId 2, one more than the index. The video test
        // relies on the same offset, with tab 2 holding tagId 3.
        Ui.await(() -> ((TabLayout) home(main).getView().findViewById(R.id.home_tabs)).getTabAt(1)).select();
        Fragment cup = channel(main, 2);
        RecyclerView list = cup.getView().findViewById(R.id.official_rvcycler);
        assertNotNull("the channel lists its sub-tags' news", Ui.await(() -> Ui.row(list, "揭幕战战报：俄罗斯5比0大胜沙特")));
        // The inner lookup picks the label view inside the found row, so the tap lands on the
        // sub-tag label rather than on the row's news item.
        Ui.click(Ui.text(Ui.await(() -> Ui.row(list, "战报")), "战报"));
        Intent tabs = Ui.started(main);
        assertEquals(TabActivity.class.getName(), tabs.getComponent().getClassName());

        TabActivity page = Ui.open(tabs);
        // The tab page shows sub-tag 22 after the tap. The assertNull checks that a sub-tag page
        // lists only its own news.
        Fragment reports = Ui.await(() -> subTag(page, 22));
        assertNotNull(Ui.await(() -> Ui.text(reports.getView(), "揭幕战战报：俄罗斯5比0大胜沙特")));
        assertNull(Ui.text(reports.getView(), "世界杯A组赛前分析"));
        ((ViewPager) page.findViewById(R.id.home_tab_viewpager)).setCurrentItem(0);
        // Pager position 0 holds sub-tag 21. Switching there lets that page load, and again only
        // its own news shows.
        Fragment before = Ui.await(() -> subTag(page, 21));
        assertNotNull(Ui.await(() -> Ui.text(before.getView(), "世界杯A组赛前分析：东道主能否出线")));
        assertNull(Ui.text(before.getView(), "揭幕战战报"));
    }

    @Test
    public void anArticleShowsItsBodyWhosePicturesOpenTheViewerAtTheTappedOne() throws Exception {
        MainActivity main = openMain();
        RecyclerView list = channel(main, 1).getView().findViewById(R.id.official_rvcycler);
        Ui.click(Ui.await(() -> Ui.row(list, "西甲转会窗口盘点")).findViewById(R.id.home_item_root_view));
        Intent open = Ui.started(main);
        // The tapped row carries newsId 2, so the intent is checked before the activity is built
        // from it.
        assertEquals(2, open.getIntExtra("newsId", 0));
        NewsDetailsActivity article = Ui.open(open);
        assertNotNull(Ui.await(() -> Ui.text(article.findViewById(R.id.posted_headline), "西甲转会窗口盘点")));
        String read = ((TextView) article.findViewById(R.id.posted_readnum)).getText().toString();
        // The label prefix is stripped before parsing. Opening the article counts a read, so the
        // count must exceed the seeded 156.
        assertTrue("read once more than the seed's 156: " + read, Integer.parseInt(read.replace("阅读数 ", "")) > 156);
        assertEquals("来自： 足球资讯", ((TextView) article.findViewById(R.id.posted_yc)).getText().toString());

        WebView body = article.findViewById(R.id.posted_webview);
        ShadowWebView.LoadDataWithBaseURL page = shadowOf(body).getLastLoadDataWithBaseURL();
        // The body is loaded with a null base URL, so each image source must be absolute; the loop
        // checks that each one starts with the host's static path.
        assertNull(page.baseUrl);
        assertTrue(page.data.contains("西甲豪门都在寻找新的核心球员"));
        // the page script reports each picture and hands over the tapped one, as the WebView runs it
        Object bridge = shadowOf(body).getJavascriptInterface("imagelistner");
        // The pattern captures each img src in document order. After the loop, third holds the
        // last one, which with three pictures is index 2.
        Matcher img = Pattern.compile("<img src=\"([^\"]+)\"").matcher(page.data);
        String third = null;
        while (img.find()) {
            assertTrue(img.group(1).startsWith(System.getProperty("api.host") + "static/"));
            // Each picture is registered through the JavaScript bridge by reflection, in the order
            // the page script would report them.
            call(bridge, "readImageUrl", img.group(1));
            third = img.group(1);
        }
        call(bridge, "openImage", third);
        Intent pictures = Ui.started(article);
        assertEquals(PictureShowListActivity.class.getName(), pictures.getComponent().getClassName());
        // Three registered pictures give a list of 3. Tapping the last one gives position 2,
        // counting 0, 1, 2.
        assertEquals(3, pictures.getParcelableArrayListExtra("list").size());
        assertEquals(2, pictures.getIntExtra("position", -1));
        PictureShowListActivity viewer = Ui.open(pictures);
        // The viewer's pager must open on the tapped picture, not the first.
        assertEquals(2, ((ViewPager) viewer.findViewById(R.id.viewpage_picture)).getCurrentItem());
    }

    @Test
    public void commentsComeTenAPageAndALikeTogglesItsCountAndMakesItHot() throws Exception {
        Ui.logIn();
        // Twelve comments are posted through the API so that the first page holds 10 and the next
        // page holds the remaining 2.
        for (int i = 1; i <= 12; i++) {
            comment(3, "第" + i + "楼");
        }
        NewsDetailsActivity article = openArticle(3, 1);
        Fragment comments = Ui.await(() -> find(article.getSupportFragmentManager(), NewsCommentFragment.class));
        RecyclerView rows = comments.getView().findViewById(R.id.recycle);
        // The count is awaited at exactly 10 before scrolling to the last row, position 9, and
        // pulling up for page two.
        assertTrue("the first page", Ui.await(() -> rows.getAdapter().getItemCount() == 10));
        rows.scrollToPosition(9);
        Ui.idle(100);
        Ui.pull(comments.getView().findViewById(R.id.refreshLayout), -400);
        assertTrue("the second page", Ui.await(() -> rows.getAdapter().getItemCount() == 12));

        // held returns comments newest first, so held(3).get(0) is this last-posted comment. Its
        // like count should go from 0 to 1.
        Ui.click(Ui.row(rows, "第12楼").findViewById(R.id.ll_comment_support));
        assertNotNull("liked", Ui.await(() -> Ui.text(Ui.row(rows, "第12楼").findViewById(R.id.tv_comment_support_num), "1")));
        assertEquals(1, held(3).get(0).getHitNum());
        // A fresh detail screen for the same article must now list the liked comment among the hot
        // comments.
        RecyclerView hot = openArticle(3, 1).findViewById(R.id.rv_hot_comments);
        assertNotNull("a hot comment", Ui.await(() -> Ui.row(hot, "第12楼")));

        // a second tap, on the hot comment, takes the like back
        Ui.click(Ui.row(hot, "第12楼").findViewById(R.id.ll_comment_support));
        // The same user tapping again, this time from the hot list, takes the count from 1 back to
        // 0 on the server and in the row.
        assertTrue("the like taken back", Ui.await(() -> held(3).get(0).getHitNum() == 0));
        assertEquals("0", ((TextView) Ui.row(hot, "第12楼").findViewById(R.id.tv_comment_support_num)).getText().toString());
    }

    @Test
    public void aCommentAndAReplyShowAndAreHeldOnceLoggedIn() throws Exception {
        // Nothing in this test has logged in yet, so the first send opens the login screen instead
        // of posting.
        NewsDetailsActivity article = openArticle(4, 21);
        View send = article.findViewById(R.id.comment_send);
        Ui.click(send);
        assertEquals("logged out", LoginActivity.class.getName(), Ui.started(article).getComponent().getClassName());
        Ui.logIn();
        TextView input = article.findViewById(R.id.comment_count);
        // Once logged in, sending with an empty input only shows the toast checked next.
        Ui.click(send);
        assertEquals("请填写评论", ShadowToast.getTextOfLatestToast());

        input.setText("东道主有戏");
        Ui.click(send);
        RecyclerView rows = find(article.getSupportFragmentManager(), NewsCommentFragment.class).getView().findViewById(R.id.recycle);
        View mine = Ui.await(() -> Ui.row(rows, "东道主有戏"));
        assertNotNull("the comment shows", mine);
        assertEquals("东道主有戏", held(4).get(0).getContent());

        // Tapping the comment's reply area turns the input into a reply, shown by the hint. The
        // next send then lands in that comment's follow list, not as a new comment.
        Ui.click(mine.findViewById(R.id.posted_comment_couent));
        assertTrue(input.getHint().toString().startsWith("回复：@"));
        input.setText("同意楼上");
        Ui.click(send);
        assertNotNull("the reply shows", Ui.await(() -> Ui.row(rows, "同意楼上")));
        assertEquals("同意楼上", held(4).get(0).getFollowCommentList().get(0).getContent());
    }

    @Test
    public void collectingAnArticlePutsItInMyCollectionsAndASecondTapTakesItOut() throws Exception {
        Ui.logIn();
        NewsDetailsActivity article = openArticle(5, 22);
        assertNotNull(Ui.await(() -> Ui.text(article.findViewById(R.id.posted_headline), "揭幕战战报")));
        TextView collect = article.findViewById(R.id.posted_zhan);
        // The collect view's text is the collect count. The first tap must raise it by one and the
        // second must bring it back to the starting value.
        int count = Integer.parseInt(collect.getText().toString());
        Ui.click(collect);
        assertTrue("collected", Ui.await(() -> String.valueOf(count + 1).equals(collect.getText().toString())));
        View mine = collections();
        assertNotNull("in my collections", Ui.await(() -> Ui.text(mine, "揭幕战战报：俄罗斯5比0大胜沙特")));

        Ui.click(collect);
        assertTrue("taken out", Ui.await(() -> String.valueOf(count).equals(collect.getText().toString())));
        // After the second tap, the server's collected list for this user must be empty.
        assertTrue("no longer held", ApiRepository.getInstance().getCollectedNews(session()).blockingFirst().getData().isEmpty());
    }

    @Test
    public void aCommentersAvatarOpensTheirPage() throws Exception {
        Ui.logIn();
        // The first account's id and name are read before the next log-in replaces them in the
        // preferences.
        Object commenter = PreferenceUtils.getPreference(RuntimeEnvironment.getApplication(), "Userid", 0);
        String name = (String) PreferenceUtils.getPreference(RuntimeEnvironment.getApplication(), "username", "");
        assertTrue(name.length() > 0);
        comment(1, "前排围观");
        Ui.logIn(); // another reader

        NewsDetailsActivity article = openArticle(1, 1);
        RecyclerView rows = Ui.await(() -> find(article.getSupportFragmentManager(), NewsCommentFragment.class)).getView().findViewById(R.id.recycle);
        Ui.click(Ui.await(() -> Ui.row(rows, "前排围观")).findViewById(R.id.posted_ig));
        Intent page = Ui.started(article);
        assertEquals(TalentShowDetailsActivity.class.getName(), page.getComponent().getClassName());
        // The stored id comes back as an Object, so the intent's int is boxed and compared with
        // equals.
        assertEquals(commenter, page.getIntExtra("ownerid", 0));
        TalentShowDetailsActivity user = Ui.open(page);
        assertNotNull(Ui.await(() -> Ui.text(user.findViewById(R.id.talent_name), name)));
    }

    @Test
    public void aVideoRowOpensThePlayerWhereCollectCommentLikeReplyAndRelatedVideosWork() throws Exception {
        MainActivity main = openMain();
        // Tab 2 is the channel with tagId 3, the channel the test then waits for.
        Ui.await(() -> ((TabLayout) home(main).getView().findViewById(R.id.home_tabs)).getTabAt(2)).select();
        RecyclerView list = channel(main, 3).getView().findViewById(R.id.official_rvcycler);
        Ui.click(Ui.await(() -> Ui.row(list, "经典任意球合集")).findViewById(R.id.ll_video));
        Intent watch = Ui.started(main);
        assertEquals(NewsVideoDetailActivity.class.getName(), watch.getComponent().getClassName());
        Ui.logIn(); // another account's comment, which it likes: the detail lists it as hot
        comment(7, "任意球绝了");
        // The like goes straight through the repository with the session fields plus the comment
        // id. Code "0" is the success answer every direct call in this file expects.
        Map<String, Object> like = session();
        like.put("commentId", held(7).get(0).getCommentId());
        like.put("opid", 1);
        assertEquals("0", ApiRepository.getInstance().getHitCommentResult(like).blockingFirst().getCode());
        // The test switches to yet another account, so the on-screen like adds a second like and
        // the count goes from 1 to 2.
        Ui.logIn();
        NewsVideoDetailActivity video = Ui.open(watch);
        RecyclerView hot = Ui.await(() -> find(video.getSupportFragmentManager(), NewsVideoFragment.class)).getView().findViewById(R.id.rv_hot_comments);
        Ui.click(Ui.await(() -> Ui.row(hot, "任意球绝了")).findViewById(R.id.ll_comment_support));
        assertNotNull("the hot comment liked", Ui.await(() -> Ui.text(Ui.row(hot, "任意球绝了").findViewById(R.id.tv_comment_support_num), "2")));
        assertEquals(2, held(7).get(0).getHitNum());
        View player = video.findViewById(R.id.list_player);
        String host = System.getProperty("api.host");
        // getDeclaredField only sees fields declared on the given class, so the class that
        // declares each field is passed rather than the player's runtime class.
        assertEquals(host + "static/video_1.mp4", field(GSYBaseVideoPlayer.class, player, "mUrl"));
        assertEquals(host + "static/video_1.png", field(SampleCoverVideo.class, player, "coverUrl"));

        TextView collected = video.findViewById(R.id.tv_video_collect_num);
        // The test waits until the text is all digits, since parseInt would throw on the text
        // shown before the count loads.
        assertTrue(Ui.await(() -> collected.getText().toString().matches("\\d+")));
        int count = Integer.parseInt(collected.getText().toString());
        Ui.click(video.findViewById(R.id.iv_video_collect));
        assertTrue("collected", Ui.await(() -> String.valueOf(count + 1).equals(collected.getText().toString())));

        TextView input = video.findViewById(R.id.comment_count);
        View send = video.findViewById(R.id.comment_send);
        input.setText("进球真漂亮");
        Ui.click(send);
        RecyclerView rows = find(video.getSupportFragmentManager(), NewsVideoCommentFragment.class).getView().findViewById(R.id.recycle);
        Ui.click(Ui.await(() -> Ui.row(rows, "进球真漂亮")).findViewById(R.id.ll_comment_support));
        assertNotNull("liked", Ui.await(() -> Ui.text(Ui.row(rows, "进球真漂亮").findViewById(R.id.tv_comment_support_num), "1")));
        Ui.click(Ui.row(rows, "进球真漂亮").findViewById(R.id.posted_comment_couent));
        input.setText("确实");
        Ui.click(send);
        assertNotNull("the reply shows", Ui.await(() -> Ui.row(rows, "确实")));
        // The user's own comment was posted after the other account's, so it is first in the
        // newest-first list.
        CommentsBean mine = held(7).get(0);
        assertEquals("进球真漂亮", mine.getContent());
        assertEquals(1, mine.getHitNum());
        assertEquals("确实", mine.getFollowCommentList().get(0).getContent());

        ((ViewPager) video.findViewById(R.id.vp_video)).setCurrentItem(1);
        // Pager page 1 holds the related videos. shown keeps the lambda returning null until that
        // list is visible.
        View related = Ui.await(() -> shown(find(video.getSupportFragmentManager(), NewVideoListFragment.class).getView().findViewById(R.id.rv_videolist)));
        View other = Ui.await(() -> Ui.row((RecyclerView) related, "十佳进球集锦"));
        // The related list must leave out the video being watched.
        assertNull(Ui.row((RecyclerView) related, "经典任意球合集"));
        Ui.click(other.findViewById(R.id.ll_video));
        Intent next = Ui.started(video);
        assertEquals(NewsVideoDetailActivity.class.getName(), next.getComponent().getClassName());
        // The tapped related row carries newsId 6.
        assertEquals(6, next.getIntExtra("newsId", 0));
    }

    @Test
    public void sharingToWeChatEarnsPointsOncePerArticle() throws Exception {
        Ui.logIn();
        Ui.weChatInstalled();
        NewsDetailsActivity article = openArticle(2, 1);
        assertNotNull(Ui.await(() -> Ui.text(article.findViewById(R.id.posted_headline), "西甲转会窗口盘点")));
        // The points total is read before sharing so the gain can be checked afterwards.
        int points = points();
        Ui.click(article.findViewById(R.id.tooblar_ig));
        // The share button opens a popup window, and the latest one is taken as the share menu.
        PopupWindow share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Ui.click(share.getContentView().findViewById(R.id.photo_phone));
        Intent toWeChat = Ui.started(article);
        assertEquals("the request goes to WeChat", "com.tencent.mm", toWeChat.getComponent().getPackageName());

        SendMessageToWX.Resp shared = new SendMessageToWX.Resp();
        shared.errCode = BaseResp.ErrCode.ERR_OK;
        // A response with ERR_OK is handed back as if WeChat had answered the share request.
        Ui.weChatAnswers(shared);
        assertNotNull(Ui.await(() -> "分享成功，获得积分".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue("points for sharing", points() > points);
        int after = points();
        // a second share of the same article earns nothing (the server refuses it with 1012)
        Ui.weChatAnswers(shared);
        // A refused second share changes nothing on screen, so a fixed wait stands in for a
        // condition before the total is compared.
        Ui.idle(1000);
        assertEquals(after, points());
    }

    // ---- steps of these tests ----

    private static MainActivity openMain() {
        // setup drives the activity through create, start and resume, so its fragments exist when
        // the method returns.
        return Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class))
                .setup().get();
    }

    private static NewsDetailsActivity openArticle(int newsId, int tagId) {
        // The detail screen reads both extras. Tests pass the article's channel or sub-tag as
        // tagId, such as 21 or 22 for the sub-tag pages.
        Intent read = new Intent(RuntimeEnvironment.getApplication(), NewsDetailsActivity.class)
                .putExtra("tagId", tagId).putExtra("newsId", newsId);
        return Robolectric.buildActivity(NewsDetailsActivity.class, read).setup().get();
    }

    /** My collections screen, as Mine opens it. */
    private static View collections() {
        // The whole decor view is returned so text can be searched across the screen.
        return Robolectric.buildActivity(CollectActivity.class).setup().get().getWindow().getDecorView();
    }

    /** The first fragment of the class, searched through the fragments' own children. */
    private static <F extends Fragment> F find(FragmentManager fragments, Class<F> cls) {
        // Searches depth first, each fragment before its children. A matching fragment without a
        // view is skipped, so the result is null until one has been created.
        for (Fragment f : fragments.getFragments()) {
            if (cls.isInstance(f) && f.getView() != null) {
                return cls.cast(f);
            }
            F child = find(f.getChildFragmentManager(), cls);
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /** The logged-in user's session, as the app signs a request. */
    private static Map<String, Object> session() {
        // A TreeMap keeps the keys sorted whatever order the callers add their own fields in.
        Map<String, Object> params = new TreeMap<>();
        params.put("userId", PreferenceUtils.getPreference(RuntimeEnvironment.getApplication(), "Userid", 0));
        params.put("token", PreferenceUtils.getPreference(RuntimeEnvironment.getApplication(), "token", ""));
        // The time is sent in whole seconds.
        params.put("time", String.valueOf(System.currentTimeMillis() / 1000));
        params.put("sign", "sig");
        return params;
    }

    /** Comments on an article by the logged-in user, written elsewhere. */
    private static void comment(int newsId, String text) {
        Map<String, Object> params = session();
        params.put("informationId", newsId);
        params.put("content", text);
        // Code "0" means the server accepted the comment. Any other code fails the calling test at
        // once.
        assertEquals("0", ApiRepository.getInstance().getComment(params).blockingFirst().getCode());
    }

    /** The article's first page of comments as the server holds them, newest first. */
    private static List<CommentsBean> held(int newsId) {
        Map<String, Object> params = session();
        params.put("informationId", newsId);
        params.put("page", 1);
        // Only page 1 is fetched, so the result holds at most the first page of comments.
        return ApiRepository.getInstance().getComments(params).blockingFirst().getData();
    }

    /** The logged-in user's points as the server holds them. */
    private static int points() {
        return Ui.personal().getTotalScore();
    }

    private static HomeFragment_2 home(MainActivity main) {
        // Only the activity's top-level fragments are searched. The result is null if the home
        // fragment is not among them.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment_2) {
                return (HomeFragment_2) f;
            }
        }
        return null;
    }

    /** The news page of a channel, once its list has loaded. */
    private static Fragment channel(MainActivity main, int tagId) throws InterruptedException {
        // withTag yields null until the channel fragment has a view, so the await covers both the
        // fragment's creation and its loading.
        return Ui.await(() -> withTag(home(main).getChildFragmentManager().getFragments(), tagId));
    }

    private static Fragment subTag(TabActivity page, int tagId) {
        return withTag(page.getSupportFragmentManager().getFragments(), tagId);
    }

    private static Fragment withTag(List<Fragment> fragments, int tagId) {
        for (Fragment f : fragments) {
            // getInt returns 0 when the key is absent, and every tagId these tests ask for is
            // nonzero, so a fragment without the key never matches.
            if (f.getArguments() != null && f.getArguments().getInt("tagId") == tagId && f.getView() != null) {
                return f;
            }
        }
        return null;
    }

    private static View shown(View view) {
        // Turns a hidden, gone or missing view into null so it can be used inside the await
        // lambdas.
        return view != null && view.getVisibility() == View.VISIBLE ? view : null;
    }

    private static Object call(Object target, String method, String arg) throws Exception {
        // getMethod finds only public methods, inherited ones included. The lookup is by a single
        // String parameter, matching the bridge's calls.
        Method m = target.getClass().getMethod(method, String.class);
        m.setAccessible(true);
        return m.invoke(target, arg);
    }

    private static Object field(Class<?> cls, Object target, String name) throws Exception {
        // The field is made accessible before reading because these fields are not read through
        // any public getter here.
        Field f = cls.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(target);
    }
}
