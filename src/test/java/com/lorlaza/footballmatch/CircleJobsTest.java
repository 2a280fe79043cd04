/*
 * Exercises the circle tab end to end under Robolectric: each test logs users in or sets up state
 * over ApiRepository, drives the screens through clicks, drags and permission answers, and then
 * checks both what the screens show and what the server holds. The step helpers split this work.
 * account, me, comment, post, held and restScore talk to the API with blocking calls, while
 * circleTab, near, comments, drag and answer reach into the view tree. startedTo and next check
 * which activity a screen launches and can open it. Gallery serves two pictures as the media store
 * under authority "media", and ScriptWebView records every script the rich editor is handed.
 */
package com.lorlaza.footballmatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.lorlaza.footballmatch.activity.Circle_Issue_Activity;
import com.lorlaza.footballmatch.activity.Circle_SubjectActivity;
import com.lorlaza.footballmatch.activity.CircleDetailsActivity;
import com.lorlaza.footballmatch.activity.CollectActivity;
import com.lorlaza.footballmatch.activity.FansActivity;
import com.lorlaza.footballmatch.activity.HallofFameActivity;
import com.lorlaza.footballmatch.activity.LoginActivity;
import com.lorlaza.footballmatch.activity.MainActivity;
import com.lorlaza.footballmatch.activity.PictureShowListActivity;
import com.lorlaza.footballmatch.activity.PostedDetailsActivity;
import com.lorlaza.footballmatch.activity.RewardActivity;
import com.lorlaza.footballmatch.activity.TalentShowDetailsActivity;
import com.lorlaza.footballmatch.activity.WebViewActivity;
import com.lorlaza.footballmatch.api.ApiRepository;
import com.lorlaza.footballmatch.bean.CommentsBean;
import com.lorlaza.footballmatch.bean.ForumDetailsData;
import com.lorlaza.footballmatch.bean.UserBean;
import com.lorlaza.footballmatch.fragment.PostedCommentFragment;
import com.lorlaza.footballmatch.utils.PreferenceUtils;
import com.tordarel.seed.util.Md5Util;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.zhihu.matisse.ui.MatisseActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import jp.wasabeef.richeditor.RichEditor;

/** The circle tab's jobs, driven through the screens as the app joins them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CircleJobsTest {
    /** Seed accounts (password "123456"): 1002 is at level 3, the lowest that may follow. */
    private static final String LEVEL3_PHONE = "13800000002";
    /**
     * Ids of the seeded posts as the tests rely on them: 1 is channel 1's pinned rules post, 2
     * carries one picture and is shown on the square, and 3 carries two pictures.
     */
    private static final int RULES_POST = 1;
    private static final int LIVERPOOL_POST = 2;
    private static final int FORECAST_POST = 3;

    /**
     * Runs before each test, so every test starts from whatever device setup Ui.device applies.
     */
    @Before
    public void setUp() throws Exception {
        Ui.device();
    }

    // ---- steps --------------------------------------------------------------------------------

    /** A user's session: id and token. */
    private static final class Account {
        /**
         * Server-side user id, sent as a string in most API calls.
         */
        final int id;
        /**
         * Session token that the API calls pass alongside the id.
         */
        final String token;

        Account(int id, String token) {
            this.id = id;
            this.token = token;
        }
    }

    /** An account logged in over the API (another user of the service). */
    private static Account account(String phone, String password) {
        Map<String, Object> login = new HashMap<>();
        login.put("telephone", phone);
        login.put("password", Md5Util.md5(password));
        // blockingFirst waits for the first emission, so the login finishes on the test thread
        // before the id and token are read; the password goes out as its MD5 hash, not as plain
        // text.
        UserBean.DataBean data = ApiRepository.getInstance().getUserByMap(login).blockingFirst().getData();
        return new Account(data.getUserId(), data.getToken());
    }

    /** The account logged in on this device. */
    private static Account me() {
        // Reads the session the app saved under "Userid" and "token". It is meaningful only after
        // Ui.logIn, because otherwise the defaults are returned.
        return new Account((int) PreferenceUtils.getPreference(RuntimeEnvironment.getApplication(), "Userid", 0),
                (String) PreferenceUtils.getPreference(RuntimeEnvironment.getApplication(), "token", ""));
    }

    /** A comment the user writes under a post over the API; answers its id. */
    private static int comment(Account user, int newsId, String text) {
        // The news id is sent as a string and "sig" and "1" are passed as given. The result is the
        // new comment's server id, which a test can then use, for example, to like that comment.
        return ApiRepository.getInstance().getCommentPost(text, "" + newsId, "sig", "1", user.token, "" + user.id)
                .blockingFirst().getData().getCommentId();
    }

    /** The post as the server now holds it, seen by the user. */
    private static ForumDetailsData post(int newsId, Account viewer) {
        // Asks for page 1 with up to 50 comments, so held can only find a comment among those 50.
        Map<String, Object> map = new HashMap<>();
        map.put("newsId", newsId);
        map.put("page", 1);
        map.put("limit", 50);
        map.put("userId", viewer.id);
        return ApiRepository.getInstance().getForumDetails(map).blockingFirst().getData();
    }

    /**
     * Returns the first comment on the post whose content equals text, or null if none matches.
     * Tests add a System.nanoTime() % 100000 suffix (for example "版规收到" plus "12345") so the match
     * is the comment this run wrote.
     */
    private static CommentsBean held(int newsId, String text, Account viewer) {
        for (CommentsBean c : post(newsId, viewer).getCommentsList()) {
            if (text.equals(c.getContent())) {
                return c;
            }
        }
        return null;
    }

    /**
     * Reads the user's remaining points from the profile call; the reward and share tests compare
     * it before and after.
     */
    private static int restScore(Account user) {
        return ApiRepository.getInstance().getPersion(user.token, "" + user.id, "1", "sig").blockingFirst()
                .getData().getRestScore();
    }

    /** The main screen on its circle tab; answers the tab's view once the square has loaded. */
    private static View circleTab(MainActivity main) throws Exception {
        ((BottomNavigationView) main.findViewById(R.id.bottom_nav)).setSelectedItemId(R.id.rb_three);
        // Waits until the fragment tagged "CircleFragment" exists, has a view, and that view shows
        // the channel label "英超". The square has only loaded at that point, and tests that look up
        // rows earlier would find nothing.
        return Ui.await(() -> {
            Fragment circle = main.getSupportFragmentManager().findFragmentByTag("CircleFragment");
            return circle == null || circle.getView() == null || Ui.text(circle.getView(), "英超") == null ? null : circle.getView();
        });
    }

    /** The view with the given id in the nearest ancestor of v that holds one (a row's other parts). */
    private static View near(View v, int id) {
        // Walks from v up through its parents and runs findViewById on each in turn, so the
        // closest ancestor whose subtree holds the id wins. From a post's title this reaches the
        // same row's comment count rather than another row's. The walk stops with null when a
        // parent is not a View.
        for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
            View found = p.findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Casts the view straight to TextView, so an id that is missing or is not a TextView fails the
     * test with an exception rather than an assertion.
     */
    private static String shown(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The next screen the activity starts, which must be the expected one. */
    private static Intent startedTo(Activity from, Class<? extends Activity> expected) throws Exception {
        // Takes the next launch that Ui.started reports for this activity and compares its
        // component class name. A test that expects two launches in a row must check them in the
        // order they happen.
        Intent intent = Ui.started(from);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The next screen the activity starts, opened. */
    private static <A extends Activity> A next(Activity from, Class<A> expected) throws Exception {
        // Starts the activity that was just launched, using its own intent, so the extras reach
        // the screen as the app set them.
        return Ui.open(startedTo(from, expected));
    }

    /**
     * fromWhere 1 is the extra this test passes alongside the newsId.
     */
    private static PostedDetailsActivity openPost(int newsId) throws Exception {
        PostedDetailsActivity post = Ui.open(new Intent(RuntimeEnvironment.getApplication(), PostedDetailsActivity.class)
                .putExtra("newsId", newsId).putExtra("fromWhere", 1));
        // The headline starts empty and is filled once the details call returns, so waiting for
        // text means the post has loaded.
        assertNotNull("post shown", Ui.await(() -> shown(post, R.id.posted_headline).isEmpty() ? null : post));
        return post;
    }

    /** The post's comment page (listTag 1 all, 2 the owner's only), once shown. */
    private static View comments(PostedDetailsActivity post, int listTag) {
        ((ViewPager) post.findViewById(R.id.posted_vp)).setCurrentItem(listTag - 1);
        for (Fragment f : post.getSupportFragmentManager().getFragments()) {
            // The fragment is found by its listTag argument, not by its position, so the result
            // does not depend on the order in which the fragment manager lists fragments. The view
            // can still be null if that page has not been created yet.
            if (f instanceof PostedCommentFragment && f.getArguments().getInt("listTag") == listTag) {
                return f.getView();
            }
        }
        return null;
    }

    /** A finger drags the view by dy (down to refresh, up to load more) and lets go. */
    private static void drag(View view, int dy) throws InterruptedException {
        // All events share one downTime t, and each event's time moves forward so the gesture
        // reads as one continuous drag.
        long t = SystemClock.uptimeMillis();
        // A downward drag starts near the top (y 100) and an upward one near the bottom (y 1000),
        // which leaves room on screen for the full distance.
        int from = dy > 0 ? 100 : 1000;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, from, 0));
        for (int i = 1; i <= 16; i++) {
            // Sixteen moves 50 ms apart split dy evenly. For dy 800 they go 150, 200, … 900, and
            // for dy -800 they go 950, 900, … 200.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50, MotionEvent.ACTION_MOVE, 100, from + dy * i / 16, 0));
        }
        // Lifts at the final position 900 ms after the press; the idle then lets the refresh or
        // load-more callbacks run.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 900, MotionEvent.ACTION_UP, 100, from + dy, 0));
        Ui.idle(500);
    }

    /** The user answers the screen's permission request in the system's dialog, which hands the answer back as the system does. */
    private static void answer(Activity screen, int answer) {
        // Robolectric issues a permission request as an activity started for result with
        // ACTION_REQUEST_PERMISSIONS, and this assertion checks that it is the next pending start.
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, request.intent.getAction());
        String[] asked = shadowOf(screen).getLastRequestedPermission().requestedPermissions;
        int[] answers = new int[asked.length];
        // Every permission that was asked gets the same answer, so a partly granted outcome is
        // never produced here.
        Arrays.fill(answers, answer);
        // Grants only on approval, so a later checkSelfPermission agrees with the result the
        // activity receives.
        if (answer == PackageManager.PERMISSION_GRANTED) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        }
        // These two extras are what Activity reads to call onRequestPermissionsResult, so the
        // screen handles the answer through its normal path.
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", answers));
    }

    // ---- jobs ---------------------------------------------------------------------------------

    @Test
    public void squareListsChannelsAndPostsWithTheAdvertAndOpensEach() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View square = circleTab(main);
        TextView title = Ui.await(() -> Ui.text(square, "利物浦这个赛季能拿冠军吗"));
        assertNotNull("a post", title);
        assertNotNull("the channel grid", Ui.text(square.findViewById(R.id.circle_single_recy), "总帖数"));
        RecyclerView posts = square.findViewById(R.id.circle_rv);
        int rows = posts.getAdapter().getItemCount();
        // The row at adapter position 1 must use view type 1, the advert row.
        assertEquals("the advert at its showIndex", 1, posts.getAdapter().getItemViewType(1));

        // Both the advert and the channel tile open other screens, and each launch is checked
        // right after its click, in that order.
        Ui.click(posts.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_ad));
        assertTrue(startedTo(main, WebViewActivity.class).getStringExtra("URL").endsWith("/static/ad.html"));
        // The first tile in the channel strip must open channel 1.
        Ui.click(((RecyclerView) square.findViewById(R.id.circle_title_rv)).getChildAt(0)
                .findViewById(R.id.image_iv));
        assertEquals(1, startedTo(main, Circle_SubjectActivity.class).getIntExtra("channelId", 0));
        Ui.click(near(title, R.id.home_item_root_view));
        assertEquals(LIVERPOOL_POST, startedTo(main, PostedDetailsActivity.class).getIntExtra("newsId", 0));
        Ui.click(near(title, R.id.pic_news_iv));
        assertEquals(0, startedTo(main, PictureShowListActivity.class).getIntExtra("position", -1));

        // The count text is read before the new comment is made, so the expected value is one more
        // (for example "3" becomes "4").
        TextView count = (TextView) near(title, R.id.circle_commentnum_tv);
        String commented = String.valueOf(Integer.parseInt(count.getText().toString()) + 1);
        // A freshly registered user comments over the API. The square can only show the new count
        // after a refresh, which makes the count prove that the drag reloaded the list.
        comment(account(Ui.register("secret1"), "secret1"), LIVERPOOL_POST, "刷新看看");
        drag(square.findViewById(R.id.refreshLayout), 800);
        assertNotNull("refreshed", Ui.await(() -> commented.equals(((TextView) near(Ui.text(square, "利物浦这个赛季能拿冠军吗"),
                R.id.circle_commentnum_tv)).getText().toString())));
        // The same number of rows after a refresh means the first page replaced the list instead
        // of being appended to it.
        assertEquals("the page replaced", rows, posts.getAdapter().getItemCount());
        NestedScrollView scroll = square.findViewById(R.id.scrollView);
        // Scrolling to the bottom first lets the upward drag reach the load-more edge.
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        drag(square.findViewById(R.id.refreshLayout), -800);
        assertNotNull("no more", Ui.await(() -> "没有更多数据了。。。".equals(ShadowToast.getTextOfLatestToast())));
        // The no-more-data toast must leave the list as it was.
        assertEquals(rows, posts.getAdapter().getItemCount());
    }

    @Test
    public void followingFeedAsksALoggedOutUserToLogInAndShowsOnlyFollowedUsersPosts() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tab = circleTab(main);
        ((ViewPager) tab.findViewById(R.id.circle_vp)).setCurrentItem(1);
        startedTo(main, LoginActivity.class);

        Ui.logIn();
        // Follows user 1003 over the API, expecting code "0". A new MainActivity is built
        // afterwards so the feed loads with the session that now exists.
        assertEquals("0", ApiRepository.getInstance().addOrCancelAttention("1", "1003", "sig", "1", me().token,
                "" + me().id).blockingFirst().getCode());
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pages = circleTab(again).findViewById(R.id.circle_vp);
        pages.setCurrentItem(1);
        // instantiateItem returns the fragment the pager already holds for page 1, which gives the
        // feed's view.
        View feed = ((Fragment) pages.getAdapter().instantiateItem(pages, 1)).getView();
        assertNotNull("the followed user's post", Ui.await(() -> Ui.text(feed, "世界杯小组赛数据预测")));
        // The check for a post by a user not being followed runs only after the followed post has
        // appeared, so the feed is known to be loaded and the absence means something.
        assertNull("no one else's", Ui.text(feed, "利物浦这个赛季能拿冠军吗"));
    }

    @Test
    public void hallOfFameShowsTheRankingAndOpensUsersAndExplanations() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The banner on the circle tab opens the hall of fame.
        Ui.click(circleTab(main).findViewById(R.id.circle_bannr));
        HallofFameActivity fame = next(main, HallofFameActivity.class);
        View root = fame.getWindow().getDecorView();
        assertNotNull("first", Ui.await(() -> Ui.text(root, "绿茵老炮")));
        assertNotNull("second", Ui.text(root, "数据帝"));
        assertNotNull("third", Ui.text(root, "小熊看球"));
        assertNotNull("the list below", Ui.text(root, "球场观察员"));

        Ui.click(Ui.text(root, "排名说明"));
        assertEquals("达人等级说明", startedTo(fame, WebViewActivity.class).getStringExtra("title"));
        // The first-place block must open the profile of user 1001.
        Ui.click(fame.findViewById(R.id.rl_hallof_one));
        assertEquals(1001, startedTo(fame, TalentShowDetailsActivity.class).getIntExtra("ownerid", 0));
    }

    @Test
    public void hallOfFameShowsEachRateAsItsWholePercent() throws Exception {
        // Edits the seed before the screen loads, setting hitRate to 0.57 for the first entry and
        // the fourth. Index 0 appears in the top block and index 3 in the list below, so both
        // renderings are checked. The returned host is restored in finally so later tests see the
        // seed unchanged.
        String host = Ui.pointAtSeed(seed -> {
            JsonArray ranking = seed.getAsJsonObject("fameHall").getAsJsonArray("hitTable");
            ranking.get(0).getAsJsonObject().addProperty("hitRate", 0.57);
            ranking.get(3).getAsJsonObject().addProperty("hitRate", 0.57);
        });
        try {
            HallofFameActivity fame = Ui.open(new Intent(RuntimeEnvironment.getApplication(), HallofFameActivity.class));
            View root = fame.getWindow().getDecorView();
            assertNotNull("first", Ui.await(() -> Ui.text(root, "绿茵老炮")));
            // 0.57 must appear as "57%", with no decimals, in both places.
            assertNotNull("0.57 is 57%", Ui.text(root, "周命中率57%"));
            assertNotNull("in the list below too", Ui.text(fame.findViewById(R.id.fame_rv), "命中率57%"));
        } finally {
            Ui.pointAt(host);
        }
    }

    @Test
    public void channelPageShowsHeaderPinnedPostsAndTabsAndOpensTheDescription() throws Exception {
        Circle_SubjectActivity channel = Ui.open(new Intent(RuntimeEnvironment.getApplication(), Circle_SubjectActivity.class)
                .putExtra("channelId", 1));
        View root = channel.getWindow().getDecorView();
        assertNotNull("header", Ui.await(() -> Ui.text(root, "英超球迷聚集地")));
        assertEquals("英超", shown(channel, R.id.subject_title));
        TextView pinned = Ui.await(() -> Ui.text(channel.findViewById(R.id.subject_newrv), "英超圈版规"));
        assertNotNull("pinned post", pinned);
        assertNotNull("tab 全部 lists the channel's posts", Ui.await(() -> Ui.text(channel.findViewById(R.id.subject_viewpage),
                "利物浦这个赛季能拿冠军吗")));
        assertNotNull(Ui.text(root, "最新热帖"));
        assertNotNull(Ui.text(root, "历史置顶"));

        // The first pinned row must open the rules post.
        Ui.click(((RecyclerView) channel.findViewById(R.id.subject_newrv)).findViewHolderForAdapterPosition(0).itemView);
        assertEquals(RULES_POST, startedTo(channel, PostedDetailsActivity.class).getIntExtra("newsId", 0));
        // The header row opens the channel description screen, which must show the same text as
        // the header.
        Ui.click(channel.findViewById(R.id.subject_ll));
        CircleDetailsActivity details = next(channel, CircleDetailsActivity.class);
        assertNotNull("description", Ui.await(() -> Ui.text(details.getWindow().getDecorView(), "英超球迷聚集地")));
    }

    /**
     * The ScriptWebView shadow replaces the usual WebView shadow for this test only, so every
     * script the editor is handed can be read back afterwards.
     */
    @Test
    @Config(shadows = ScriptWebView.class)
    public void publishRefusesAnEmptyTitleTextOrDeniedPermissionsThenPostsTextAndTwoPicturesPickedInTheGallery() throws Exception {
        Ui.logIn();
        // Registers Gallery under authority "media", so the picker's media queries and file opens
        // are answered from the two copied pictures.
        Robolectric.buildContentProvider(Gallery.class).create("media");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Ui.click(circleTab(main).findViewById(R.id.circle_fab));
        Circle_Issue_Activity issue = next(main, Circle_Issue_Activity.class);
        GridView channels = issue.findViewById(R.id.issue_gv);
        assertNotNull("channels", Ui.await(() -> Ui.text(channels, "西甲")));
        // Selects the grid's second channel; the end of the test checks that the post appears
        // under channelId 2.
        channels.performItemClick(channels.getChildAt(1), 1, 1);

        // The empty-title check runs before the empty-content one, so each refusal is seen in
        // turn.
        Ui.click(issue.findViewById(R.id.tooblar_right));
        assertEquals("请填写标题", ShadowToast.getTextOfLatestToast());
        String title = "周末西甲前瞻" + System.nanoTime() % 100000;
        ((TextView) issue.findViewById(R.id.iss_title)).setText(title);
        Ui.click(issue.findViewById(R.id.tooblar_right));
        assertEquals("请填写内容", ShadowToast.getTextOfLatestToast());

        // Drops earlier launches so the next one found on the issue screen is the permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Ui.click(issue.findViewById(R.id.issue_choose));
        answer(issue, PackageManager.PERMISSION_DENIED);
        assertEquals("您拒绝了「图片选择」所需要的相关权限!", ShadowToast.getTextOfLatestToast());
        // After a denial the picker must not be launched at all.
        assertNull("no picker", shadowOf(issue).getNextStartedActivityForResult());
        Ui.click(issue.findViewById(R.id.issue_choose));
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true); // an undeclared screen throws, as on a device
        answer(issue, PackageManager.PERMISSION_GRANTED);
        // The grant's only launch is the Matisse picker, started for a result.
        ShadowActivity.IntentForResult picker = shadowOf(issue).getNextStartedActivityForResult();
        assertEquals(MatisseActivity.class.getName(), picker.intent.getComponent().getClassName());
        // Switched back off so later launches in this test are not checked against the manifest.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);

        // the gallery lists the phone's two pictures; both are ticked and applied
        MatisseActivity gallery = Robolectric.buildActivity(MatisseActivity.class, picker.intent).setup().get();
        // The grid fills asynchronously from Gallery.query, so the test waits until it holds at
        // least the two pictures.
        RecyclerView grid = Ui.await(() -> {
            RecyclerView g = gallery.findViewById(R.id.recyclerview);
            return g != null && g.getAdapter() != null && g.getAdapter().getItemCount() >= Gallery.pictures.size() ? g : null;
        });
        assertNotNull("the gallery's pictures", grid);
        // Only children that have a tick are pictures, and each thumbnail must have loaded through
        // Gallery.openFile before it is ticked.
        for (int i = 0; i < grid.getChildCount(); i++) {
            View tick = grid.getChildAt(i).findViewById(R.id.check_view);
            if (tick != null) {
                ImageView thumbnail = grid.getChildAt(i).findViewById(R.id.media_thumbnail);
                assertNotNull("its thumbnail is drawn", Ui.await(() -> thumbnail.getDrawable() instanceof BitmapDrawable));
                Ui.click(tick);
            }
        }
        Ui.click(gallery.findViewById(R.id.button_apply));
        assertTrue(gallery.isFinishing());
        // The picker's own result code and intent are handed back to the issue screen, as the
        // system would do when the picker finishes.
        shadowOf(issue).receiveResult(picker.intent, shadowOf(gallery).getResultCode(), shadowOf(gallery).getResultIntent());

        // the editor's page (JavaScript, which Robolectric doesn't run) is handed each picture, then reports its text with them
        RichEditor editor = issue.findViewById(R.id.iss_editor);
        // The page-finished callback is what makes the editor insert the pending pictures, so it
        // must run before the scripts are read.
        shadowOf(editor).getWebViewClient().onPageFinished(editor, shadowOf(editor).getLastLoadedUrl());
        Ui.idle(300);
        String scripts = String.join("\n", ((ScriptWebView) Shadow.extract(editor)).scripts);
        StringBuilder html = new StringBuilder("皇马主场迎战巴萨");
        for (File picture : Gallery.pictures) {
            assertTrue(picture.getName(), scripts.contains("RE.insertImage('file://" + picture.getAbsolutePath() + "'"));
            html.append("<img src=\"file://").append(picture.getAbsolutePath()).append("\" alt=\"\" style=\"width:100%\">");
        }
        shadowOf(editor).getWebViewClient().shouldOverrideUrlLoading(editor, "re-callback://" + Uri.encode(html.toString()));
        Ui.click(issue.findViewById(R.id.tooblar_right));
        // Success means both the toast and the issue screen finishing.
        assertNotNull("posted", Ui.await(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()) && issue.isFinishing()));

        Circle_SubjectActivity channel = Ui.open(new Intent(RuntimeEnvironment.getApplication(), Circle_SubjectActivity.class)
                .putExtra("channelId", 2));
        // The post must be listed in channel 2, the channel picked earlier, and it is found by its
        // unique title.
        assertNotNull("in its channel", Ui.await(() -> Ui.text(channel.findViewById(R.id.subject_viewpage), title)));
        MainActivity square = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tab = circleTab(square);
        TextView row = Ui.await(() -> Ui.text(tab, title));
        assertNotNull("in the square", row);
        Ui.click(near(row, R.id.pic_news_iv));
        // The square row's picture opens the viewer with both uploaded pictures.
        assertEquals("with its pictures", 2, startedTo(square, PictureShowListActivity.class).getParcelableArrayListExtra("list").size());
    }

    @Test
    public void postShowsTitleAuthorBodyPictureAdvertHotCommentsAndTheOwnersOnly() throws Exception {
        // A freshly registered reader and the level 3 seed user as author each comment on post 2,
        // and each comment gets a unique suffix.
        Account reader = account(Ui.register("secret1"), "secret1");
        Account owner = account(LEVEL3_PHONE, "123456");
        String mine = "红军加油" + System.nanoTime() % 100000;
        String owners = "楼主谢谢支持" + System.nanoTime() % 100000;
        comment(reader, LIVERPOOL_POST, mine);
        int liked = comment(owner, LIVERPOOL_POST, owners);
        // The reader likes the author's comment (opid 1), which is what makes it appear among the
        // hot comments.
        Map<String, Object> like = new HashMap<>();
        like.put("userId", reader.id);
        like.put("token", reader.token);
        like.put("commentId", liked);
        like.put("opid", 1);
        assertEquals("0", ApiRepository.getInstance().hitComment(like).blockingFirst().getCode());

        PostedDetailsActivity post = openPost(LIVERPOOL_POST);
        assertEquals("利物浦这个赛季能拿冠军吗？", shown(post, R.id.posted_headline));
        assertEquals("小熊看球", shown(post, R.id.posted_name));
        assertTrue(shown(post, R.id.couent_two).startsWith("萨拉赫状态火热"));
        // Post 2 carries one picture, so the picture list has exactly one item.
        assertEquals(1, ((RecyclerView) post.findViewById(R.id.couent_ig)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, post.findViewById(R.id.banner).getVisibility());
        assertNotNull("hot comment", Ui.await(() -> Ui.text(post.findViewById(R.id.rv_hot_comments), owners)));

        View all = comments(post, 1);
        assertNotNull("全部跟帖", Ui.await(() -> Ui.text(all, mine)));
        View ownerOnly = comments(post, 2);
        assertNotNull("只看楼主", Ui.await(() -> Ui.text(ownerOnly, owners)));
        // The author-only page must leave out the reader's comment, even though the full list
        // shows it.
        assertNull(Ui.text(ownerOnly, mine));
    }

    @Test
    public void aCommentsLikeCountRisesAndASecondTapTakesItBack() throws Exception {
        Account writer = account(Ui.register("secret1"), "secret1");
        String text = "版规收到" + System.nanoTime() % 100000;
        // Another user writes the comment, so the device's user likes someone else's comment,
        // starting from 0.
        comment(writer, RULES_POST, text);
        Ui.logIn();
        PostedDetailsActivity post = openPost(RULES_POST);
        assertNotNull(Ui.await(() -> Ui.text(comments(post, 1), text)));
        Supplier<String> likes = () -> ((TextView) near(Ui.text(comments(post, 1), text), R.id.tv_comment_support_num))
                .getText().toString();
        assertEquals("0", likes.get());

        Ui.click(near(Ui.text(comments(post, 1), text), R.id.ll_comment_support));
        assertNotNull("liked", Ui.await(() -> "1".equals(likes.get())));
        // After each tap the server's count is checked too, so a count that changed only on screen
        // would fail.
        assertEquals(1, held(RULES_POST, text, me()).getHitNum());
        Ui.click(near(Ui.text(comments(post, 1), text), R.id.ll_comment_support));
        assertNotNull("taken back", Ui.await(() -> "0".equals(likes.get())));
        assertEquals(0, held(RULES_POST, text, me()).getHitNum());
    }

    @Test
    public void commentAndReplyShowAndAreHeldWhileAnEmptyTextIsRefused() throws Exception {
        PostedDetailsActivity guest = openPost(FORECAST_POST);
        // A guest who sends a comment is sent to the login screen instead.
        Ui.click(guest.findViewById(R.id.comment_send));
        startedTo(guest, LoginActivity.class);

        Ui.logIn();
        PostedDetailsActivity post = openPost(FORECAST_POST);
        Ui.click(post.findViewById(R.id.comment_send));
        // Sending with an empty box must be refused with the empty-comment toast.
        assertEquals("请填写评论", ShadowToast.getTextOfLatestToast());
        String text = "预测很有参考价值" + System.nanoTime() % 100000;
        ((TextView) post.findViewById(R.id.comment_count)).setText(text);
        Ui.click(post.findViewById(R.id.comment_send));
        assertNotNull("comment shown", Ui.await(() -> Ui.text(comments(post, 1), text)));
        assertNotNull("comment held", held(FORECAST_POST, text, me()));

        // the list as a user sees it on coming back, then a reply to the comment
        PostedDetailsActivity again = openPost(FORECAST_POST);
        Ui.click(Ui.await(() -> Ui.text(comments(again, 1), text)));
        // Tapping a comment switches the input to reply mode, and its hint starts with the reply
        // prefix.
        assertTrue(((TextView) again.findViewById(R.id.comment_count)).getHint().toString().startsWith("回复：@"));
        String reply = "同意" + System.nanoTime() % 100000;
        ((TextView) again.findViewById(R.id.comment_count)).setText(reply);
        Ui.click(again.findViewById(R.id.comment_send));
        assertNotNull("reply shown", Ui.await(() -> Ui.text(comments(again, 1), reply)));
        // The reply must be stored as the first follow-up under the comment it answers.
        assertEquals(reply, held(FORECAST_POST, text, me()).getFollowCommentList().get(0).getContent());
    }

    @Test
    public void followNeedsLevelThreeThenTheAuthorIsInMyFollowingList() throws Exception {
        Ui.logIn();
        PostedDetailsActivity post = openPost(FORECAST_POST);
        // The default test login is below level 3, so the follow is refused with the level toast.
        Ui.click(post.findViewById(R.id.posted_attention));
        assertEquals("用户等级达到3级才可以关注", ShadowToast.getTextOfLatestToast());

        Ui.logIn(LEVEL3_PHONE, "123456");
        PostedDetailsActivity again = openPost(FORECAST_POST);
        Ui.click(again.findViewById(R.id.posted_attention));
        assertNotNull("followed", Ui.await(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast())));
        // FansActivity with title "0" is opened here as the user's following list.
        FansActivity following = Ui.open(new Intent(RuntimeEnvironment.getApplication(), FansActivity.class).putExtra("title", "0"));
        assertNotNull("in my following list", Ui.await(() -> Ui.text(following.getWindow().getDecorView(), "数据帝")));
    }

    @Test
    public void collectRaisesTheCountAndThePostIsInMyCollections() throws Exception {
        Account other = account(Ui.register("secret1"), "secret1"); // another user's collect: the count is not 0
        // Another user collects the post first (op "0") so the starting count is not 0.
        ApiRepository.getInstance().collectOrCancelByPost("" + LIVERPOOL_POST, "sig", "0", other.token, "" + other.id).blockingFirst();
        Ui.logIn();
        PostedDetailsActivity post = openPost(LIVERPOOL_POST);
        // The count is read from the screen before the tap, and both taps are checked against that
        // value.
        int before = Integer.parseInt(shown(post, R.id.posted_zhan));
        Ui.click(post.findViewById(R.id.posted_zhan));
        assertNotNull("count up", Ui.await(() -> String.valueOf(before + 1).equals(shown(post, R.id.posted_zhan))));
        CollectActivity collections = Ui.open(new Intent(RuntimeEnvironment.getApplication(), CollectActivity.class));
        // The collections screen is opened between the two taps, while the post is still
        // collected.
        assertNotNull("in my collections", Ui.await(() -> Ui.text(collections.getWindow().getDecorView(), "利物浦这个赛季能拿冠军吗")));
        Ui.click(post.findViewById(R.id.posted_zhan));
        assertNotNull("a second tap takes it back", Ui.await(() -> String.valueOf(before).equals(shown(post, R.id.posted_zhan))));
    }

    @Test
    public void shareToWeChatEarnsPointsOncePerPost() throws Exception {
        Ui.logIn();
        // Ui.weChatInstalled is called before the post opens, and the share request is then
        // expected to go to package "com.tencent.mm".
        Ui.weChatInstalled();
        PostedDetailsActivity post = openPost(RULES_POST);
        SendMessageToWX.Resp shared = new SendMessageToWX.Resp();
        shared.errCode = BaseResp.ErrCode.ERR_OK;
        // The same post is shared twice with a successful reply each time. Expecting 5 points
        // after both rounds shows that the second share added nothing.
        for (int time = 1; time <= 2; time++) {
            Ui.click(post.findViewById(R.id.tooblar_ig));
            // The share button opens a popup, and photo_phone is the item in its content view that
            // is clicked to share.
            Ui.click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                    .findViewById(R.id.photo_phone));
            assertEquals("the request goes to WeChat", "com.tencent.mm", Ui.started(post).getComponent().getPackageName());
            Ui.weChatAnswers(shared);
            Ui.idle(500);
            Ui.await(() -> restScore(me()) == 5);
            assertEquals("points once per post", 5, restScore(me()));
        }
        assertEquals("分享成功，获得积分", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rewardMovesPointsToTheAuthorAndMoreThanIHaveIsRefused() throws Exception {
        Ui.logIn();
        Account me = me();
        // Signing in over the API gives the user points to spend, which the comment below puts at
        // 15.
        assertEquals("0", ApiRepository.getInstance().signIn(me.id, me.token, "1", "sig").blockingFirst().getCode());
        Account author = account(LEVEL3_PHONE, "123456");
        // The author's points are read before the reward so the gain can be measured exactly.
        int authorBefore = restScore(author);
        PostedDetailsActivity post = openPost(LIVERPOOL_POST);
        Ui.click(post.findViewById(R.id.posted_jifen));
        RewardActivity reward = next(post, RewardActivity.class);
        GridView options = reward.findViewById(R.id.reward_rv);
        assertNotNull("options", Ui.await(() -> Ui.text(options, "20")));

        // Each tap opens a confirm dialog, and the choice only takes effect when its confirm
        // button is clicked.
        options.performItemClick(options.getChildAt(2), 2, 2); // 20 points, more than the 15 of a sign-in
        Ui.click(Ui.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认"));
        assertNotNull("refused", Ui.await(() -> "积分不足".equals(ShadowToast.getTextOfLatestToast())));
        options.performItemClick(options.getChildAt(1), 1, 1); // 10 points
        Ui.click(Ui.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认"));
        assertNotNull("rewarded", Ui.await(() -> "打赏成功".equals(ShadowToast.getTextOfLatestToast())));
        // 15 from the sign-in minus the 10 given leaves 5, and the refused 20 took nothing.
        assertEquals(5, restScore(me));
        assertEquals(authorBefore + 10, restScore(author));
    }

    @Test
    public void userPageShowsTheProfileAndPostsAndItsFollowButtonToggles() throws Exception {
        Ui.logIn(LEVEL3_PHONE, "123456");
        PostedDetailsActivity post = openPost(RULES_POST);
        Ui.click(post.findViewById(R.id.posted_head));
        TalentShowDetailsActivity user = next(post, TalentShowDetailsActivity.class);
        assertNotNull("name", Ui.await(() -> "绿茵老炮".equals(shown(user, R.id.talent_name))));
        // The seed profile of the rules post's author is shown, with its level and signature.
        assertEquals("lv4", shown(user, R.id.level_tv));
        assertEquals("看球二十年，只聊干货", shown(user, R.id.hint_tv));
        Ui.click(user.findViewById(R.id.talent_match_rb));
        assertNotNull("posts tab", Ui.await(() -> Ui.text(user.findViewById(R.id.fragment_viewpager), "英超圈版规")));

        // The follow button toggles, and each tap is confirmed by its own toast.
        Ui.click(user.findViewById(R.id.attention_button_iv));
        assertNotNull("followed", Ui.await(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast())));
        Ui.click(user.findViewById(R.id.attention_button_iv));
        assertNotNull("unfollowed", Ui.await(() -> "已取消关注".equals(ShadowToast.getTextOfLatestToast())));

        TalentShowDetailsActivity own = Ui.open(new Intent(RuntimeEnvironment.getApplication(), TalentShowDetailsActivity.class)
                .putExtra("ownerid", me().id));
        // On the user's own page the follow button is hidden.
        assertEquals(View.GONE, own.findViewById(R.id.attention_button_iv).getVisibility());
    }

    @Test
    public void pictureViewerOpensAtTheTappedPictureAndSavesItOnceStorageIsGranted() throws Exception {
        PostedDetailsActivity post = openPost(FORECAST_POST);
        RecyclerView grid = post.findViewById(R.id.couent_ig);
        // Post 3 has two pictures, and the grid is ready once both children exist.
        Ui.await(() -> grid.getChildCount() == 2);
        // Tapping the second picture must open the viewer at index 1.
        Ui.click(grid.getChildAt(1).findViewById(R.id.detail_ig));
        PictureShowListActivity viewer = next(post, PictureShowListActivity.class);
        assertEquals(1, ((ViewPager) viewer.findViewById(R.id.viewpage_picture)).getCurrentItem());

        Ui.click(viewer.findViewById(R.id.iv_download));
        assertTrue("asks for storage", Arrays.asList(shadowOf(viewer).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        // Here the permissions are granted and the result is delivered by calling
        // onRequestPermissionsResult directly, not through the answer helper.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        viewer.onRequestPermissionsResult(1, new String[] {Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[] {PackageManager.PERMISSION_GRANTED,
                PackageManager.PERMISSION_GRANTED});
        // The saved file is expected in a folder under Pictures, with a name built from the source
        // picture's name.
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "球友乐/qiuyoulepost_2.png");
        assertNotNull("saved", Ui.await(saved::isFile));
        // A file of zero bytes would not count as a saved picture.
        assertTrue(Files.readAllBytes(saved.toPath()).length > 0);
        assertNotNull("told", Ui.await(() -> "已保存至相册/球友乐".equals(ShadowToast.getTextOfLatestToast())));
    }

    /** The phone's gallery: the system's media store (authority "media") holding two pictures, answering Matisse's queries. */
    public static class Gallery extends ContentProvider {
        /**
         * Static, so the test reads the same files the provider serves. A file's index plus one is
         * its media id, so pictures.get(0) has id 1.
         */
        static final List<File> pictures = new ArrayList<>();

        @Override
        public boolean onCreate() {
            // Cleared first, so creating the provider again never lists the same picture twice.
            pictures.clear();
            File camera = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
            camera.mkdirs();
            for (String name : new String[] {"post_2.png", "ad_splash.png"}) {
                File picture = new File(camera, "IMG_" + name);
                try {
                    // Copies two images from the stub server's static folder into DCIM/Camera with
                    // an "IMG_" prefix. An IOException becomes an IllegalStateException, so
                    // creating the provider fails rather than leaving the gallery short.
                    Files.copy(new File("stubs/server/static", name).toPath(), picture.toPath(), StandardCopyOption.REPLACE_EXISTING);
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
                pictures.add(picture);
            }
            return true;
        }

        /** All pictures for .../external/file, one for .../images/media/<id>; any column the caller names. */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The cursor's columns are exactly the caller's projection.
            MatrixCursor rows = new MatrixCursor(projection);
            for (int id = 1; id <= pictures.size(); id++) {
                // "/external/file" returns every picture, while "/external/images/media/2" returns
                // only the second; any other path returns an empty cursor.
                if (uri.getPath().equals("/external/file") || uri.getPath().equals("/external/images/media/" + id)) {
                    File picture = pictures.get(id - 1);
                    Map<String, Object> row = new HashMap<>();
                    row.put("_id", id);
                    row.put("_data", picture.getAbsolutePath());
                    row.put("_display_name", picture.getName());
                    row.put("mime_type", "image/png");
                    row.put("_size", picture.length());
                    row.put("bucket_id", 1);
                    row.put("bucket_display_name", "Camera");
                    // Each column is filled from the row map, so a column the map lacks reads as
                    // null.
                    Object[] values = new Object[projection.length];
                    for (int c = 0; c < projection.length; c++) {
                        values[c] = row.get(projection[c]);
                    }
                    rows.addRow(values);
                }
            }
            return rows;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // The id at the end of the uri selects the file (id 1 is pictures.get(0)). The file is
            // always opened read-only, whatever mode is asked for, and an id outside 1 to 2
            // throws.
            return ParcelFileDescriptor.open(pictures.get((int) ContentUris.parseId(uri) - 1), ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public String getType(Uri uri) {
            // Every uri reports PNG, matching the mime_type the query returns.
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Nothing is written to the gallery, and each write call returns null or 0.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** The system web view, which also keeps every script a page is handed (Robolectric keeps only the last). */
    @Implements(WebView.class)
    public static class ScriptWebView extends ShadowWebView {
        /**
         * One list per shadowed WebView, in the order the scripts were sent.
         */
        final List<String> scripts = new ArrayList<>();

        @Implementation
        protected void evaluateJavascript(String script, ValueCallback<String> callback) {
            // The script is only recorded: nothing runs and the callback is never called.
            scripts.add(script);
        }
    }
}
