/*
 * Robolectric tests that drive the match detail screens against the stub server, opening each
 * activity from an intent built as the app's own lists build it. The private helpers share one
 * pattern: open a screen, move its pager or tap a view, then poll with Ui.await until the data
 * loaded from the server shows up in the view tree. Accounts switch mid-test through Ui.logIn, so
 * each step acts as whoever signed in last, and points are read back from the server through
 * Ui.personal. Results passed between activities are handed over by hand with receiveResult, and
 * the live room's socket is reached by a second WebSocket client.
 */
package com.lorlaza.footballmatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.arch.lifecycle.LiveData;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.anbetter.danmuku.DanMuView;
import com.anbetter.danmuku.model.DanMuModel;
import com.lorlaza.footballmatch.activity.GameActivity;
import com.lorlaza.footballmatch.activity.OpinionActivity;
import com.lorlaza.footballmatch.activity.OutsActivity;
import com.lorlaza.footballmatch.activity.WagerActivity;
import com.lorlaza.footballmatch.activity.WebViewActivity;
import com.lorlaza.footballmatch.api.ApiRepository;
import com.lorlaza.footballmatch.bean.UserBean;
import com.lorlaza.footballmatch.presenter.EventDetailViewModel;
import com.lorlaza.footballmatch.view.X5WebView;
import com.tordarel.seed.util.Md5Util;

import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import stubserver.StubServer;

/** The match detail jobs: GameActivity's header and tabs, opinions (list, post, detail, unlock, support) and the live room. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MatchDetailJobsTest {
    /** A seeded account with points and level 4 (stubs/server/seed.json users). */
    private static final String RICH_PHONE = "13800000001";
    /**
     * Used together with RICH_PHONE wherever a step needs enough points and level to unlock,
     * support or send a danmaku.
     */
    private static final String RICH_PASSWORD = "123456";

    /**
     * Set anew before every test, so each test starts from the device and server state that
     * Ui.device() sets up.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // Runs before each test, so no test depends on accounts or opinions created by another.
        server = Ui.device();
    }

    /** GameActivity as the lists open it; num 3 opens the opinion tab (as the opinion hall does). */
    private static GameActivity game(int matchId, int num) throws Exception {
        // Only the match id and the opening tab index are passed, which is what the screen reads
        // to load the header and pick the tab.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameActivity.class);
        intent.putExtra("matchId", matchId);
        intent.putExtra("num", num);
        GameActivity game = Ui.open(intent);
        View root = game.getWindow().getDecorView();
        // Waiting for a tab label means the tabs have been laid out, so callers can look up pager
        // pages right away.
        assertNotNull("the tabs", Ui.await(() -> Ui.text(root, "观点")));
        return game;
    }

    /** The pager page of GameActivity or OutsActivity, selected as a tab tap does. */
    private static View page(Activity screen, int pagerId, int index) throws Exception {
        // The pager id differs between GameActivity and OutsActivity, so the caller passes it.
        ViewPager pager = screen.findViewById(pagerId);
        pager.setCurrentItem(index);
        // Gives the switched page time to attach and start any load its tab triggers, since some
        // pages load only once selected.
        Ui.idle(300);
        // This is only useful if the adapter's getItem returns the fragment the pager already
        // attached; a newly built fragment would have no view yet.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    /** The latest dialog shows the title; its confirm button is tapped. */
    private static void confirm(String title, String button) throws Exception {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Robolectric records the most recently shown dialog, so the confirmation must be the last
        // dialog opened before this call.
        assertNotNull("a dialog", dialog);
        View root = dialog.getWindow().getDecorView();
        assertNotNull(title, Ui.text(root, title));
        // The button is found by its visible text, so a dialog whose label changes breaks the
        // lookup here.
        Ui.click(Ui.text(root, button));
    }

    /** The signed-in user's points as the server holds them. */
    private static int points() throws Exception {
        // Comes from the server rather than the screen, so spending can be checked even when no
        // view shows the balance.
        return Ui.personal().getRestScore();
    }

    /** The user with this phone (password secret1) posts a 胜平负 opinion on the match over the API, as the posting screen sends it; answers its id. */
    private static int postOpinion(int matchId, String phone, String reason) throws Exception {
        ApiRepository api = ApiRepository.getInstance();
        Map<String, Object> login = new TreeMap<>();
        login.put("telephone", phone);
        // The login map carries the MD5 of the password, as the app sends it, not the plain text.
        login.put("password", Md5Util.md5("secret1"));
        // blockingFirst waits for the first emission, so the login finishes before its user id and
        // token are used to post.
        UserBean.DataBean user = api.getUserByMap(login).blockingFirst().getData();
        Map<String, Object> post = new TreeMap<>();
        post.put("userId", user.getUserId());
        post.put("token", user.getToken());
        post.put("matchId", matchId);
        // The type and the eventView string are sent exactly as the posting screen sends them for
        // this kind of opinion.
        post.put("type", 2);
        post.put("eventView", "1|0|0|");
        post.put("viewReason", reason);
        post.put("popTitle", "看好主队");
        post.put("betScore", 5);
        // A code of "0" is the success answer the tests expect; anything else fails here before
        // the id lookup.
        assertEquals("0", api.submitEventViewAction(post).blockingFirst().getCode());
        Map<String, Object> views = new TreeMap<>();
        views.put("userId", user.getUserId());
        views.put("matchId", matchId);
        // Takes the first of the user's own views, which assumes the opinion just posted is the
        // first of them.
        return api.getEventViews(views).blockingFirst().getData().myViews.get(0).id;
    }

    /** OpinionActivity as GameOpinionFragment opens it. */
    private static OpinionActivity opinion(int eventViewId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OpinionActivity.class);
        intent.putExtra("eventViewId", eventViewId);
        // The count extra is passed because GameOpinionFragment passes it too.
        intent.putExtra("count", 1);
        OpinionActivity screen = Ui.open(intent);
        // Waiting for the read-count label means the detail request has answered before the caller
        // taps anything.
        assertNotNull("the detail", Ui.await(() -> Ui.text(screen.getWindow().getDecorView(), "阅读")));
        return screen;
    }

    /** The row of a list that shows the text. */
    private static View row(View list, String part) {
        RecyclerView rows = (RecyclerView) list;
        // Only rows currently attached to the RecyclerView are searched, so a row that is not laid
        // out is reported as absent and the method returns null.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (Ui.text(rows.getChildAt(i), part) != null) {
                return rows.getChildAt(i);
            }
        }
        return null;
    }

    /** Taps the view and opens the screen it starts, which must be of the class. */
    private static <A extends Activity> A opens(Activity from, View view, Class<A> cls) throws Exception {
        Ui.click(view);
        // Ui.started reads the intent the tap started; the check below makes a tap that opens a
        // different screen fail at once.
        Intent next = Ui.started(from);
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return Ui.open(next);
    }

    /** OutsActivity, opened from the live match's animation button as GameActivity passes it. */
    private static OutsActivity outs() throws Exception {
        GameActivity game = game(1001, 0);
        // The animation button only counts once it is shown, so the test waits for the header to
        // finish loading before tapping.
        assertTrue(Ui.await(() -> game.findViewById(R.id.tv_game_animation0).isShown()));
        OutsActivity outs = opens(game, game.findViewById(R.id.tv_game_animation0), OutsActivity.class);
        View events = page(outs, R.id.vp_game_outs, 0);
        // The event row appears only after the live room's socket has delivered the match events,
        // so returning here means the socket is connected.
        assertNotNull("the socket's match events", Ui.await(() -> Ui.text(events.findViewById(R.id.rv_events), "21'")));
        return outs;
    }

    /** The chat page, selected as a tab tap does (it asks a logged-out user to log in). */
    private static View chat(OutsActivity outs) throws Exception {
        ((TabLayout) outs.findViewById(R.id.game_outs_tabs)).getTabAt(2).select();
        // Selecting the tab first runs the tab's own selection handling, which moving the pager
        // alone might skip.
        return page(outs, R.id.vp_game_outs, 2);
    }

    /** The text of every danmaku the view has been given (waiting for a lane or on screen). */
    private static String danmaku(DanMuView view) {
        StringBuilder all = new StringBuilder();
        // The view's pending list is read by reflection from its private field, since the view
        // exposes no getter for it.
        for (DanMuModel m : ReflectionHelpers.<List<DanMuModel>>getField(view, "waiting")) {
            all.append(m.text).append('\n');
        }
        for (Object item : ReflectionHelpers.<List<Object>>getField(view, "showing")) {
            // Each on-screen item wraps its model in a private field, so the text is read through
            // that field.
            all.append(ReflectionHelpers.<DanMuModel>getField(item, "model").text).append('\n');
        }
        return all.toString();
    }

    @Test
    public void job1_headerAndTabsOfAMatch() throws Exception {
        GameActivity game = game(1001, 0);
        View root = game.getWindow().getDecorView();
        assertNotNull(Ui.await(() -> Ui.text(root, "曼联")));
        // The guest name, host score and league name are read straight from their views once the
        // home name has loaded.
        assertEquals("利物浦", ((TextView) game.findViewById(R.id.tv_guest0_name)).getText().toString());
        assertEquals("1", ((TextView) game.findViewById(R.id.tv_host0_score)).getText().toString());
        assertEquals("英超", ((TextView) game.findViewById(R.id.tv_game_name)).getText().toString());
        // Each of the four tab labels must be found inside the tab strip itself, not just anywhere
        // on screen.
        for (String tab : new String[]{"基本面", "情报", "阵容", "观点"}) {
            assertNotNull(tab, Ui.text(game.findViewById(R.id.game_tabs), tab));
        }
    }

    @Test
    public void job2_fundamentalsShowRankingsHeadToHeadAndForm() throws Exception {
        View page = page(game(1001, 0), R.id.vp_game, 0);
        // The head-to-head summary is awaited first; once it shows, the form and ranking lines are
        // expected from the same response, so they are checked without waiting.
        assertNotNull("head-to-head", Ui.await(() -> Ui.text(page, "0胜 0平 1负")));
        assertNotNull("home form", Ui.text(page, "2胜 0平 1负"));
        assertNotNull("a ranking row", Ui.text(page, "阿森纳"));
    }

    @Test
    public void job3_intelligenceLoadsWhenItsTabIsSelectedAndAnEmptyGroupSaysSo() throws Exception {
        GameActivity game = game(1002, 0);
        View page = page(game, R.id.vp_game, 1);
        assertNotNull(Ui.await(() -> Ui.text(page, "切尔西主场对阵阿森纳近4场3胜1平。")));
        assertNotNull("the away side's bad item", Ui.await(() -> Ui.text(page, "阿森纳客场防守不稳，场均失球1.8个。")));
        // Each of the four groups shows either its items or its own empty text, so an empty group
        // is checked by its placeholder being shown.
        assertFalse(page.findViewById(R.id.tv_home_good_nothing).isShown());
        assertFalse(page.findViewById(R.id.tv_away_bad_nothing).isShown());
        assertTrue("no bad item at home", page.findViewById(R.id.tv_home_bad_nothing).isShown());
        assertTrue("no good item away", page.findViewById(R.id.tv_away_good_nothing).isShown());
    }

    @Test
    public void job4_lineUpsAndInjuriesLoadWhenTheirTabIsSelected() throws Exception {
        View page = page(game(1001, 0), R.id.vp_game, 2);
        assertNotNull("a player", Ui.await(() -> Ui.text(page, "德赫亚")));
        assertNotNull("an injury", Ui.text(page, "拜利"));
    }

    @Test
    public void job5_opinionsListEmptyOwnAndLockedRows_anUnlockComesBackToTheRow() throws Exception {
        // Match 1001 has no opinions here, so the opinion page shows its empty block.
        View empty = page(game(1001, 3), R.id.vp_game, 3);
        assertTrue("the empty text", Ui.await(() -> empty.findViewById(R.id.ll_opinion_null).isShown()));

        String reason = "主队近期状态火热，客队伤兵满营，这场主胜没有悬念。";
        // Posting on match 1002 as the signed-in user puts the opinion under that user's own list
        // when the page is reopened.
        postOpinion(1002, Ui.logIn(), reason);
        View own = page(game(1002, 3), R.id.vp_game, 3);
        assertNotNull("the author's own row", Ui.await(() -> Ui.text(own.findViewById(R.id.rv_game_mycomments), reason)));

        // From here on a different account views the same match, so the earlier opinion shows in
        // the others' list as a locked row.
        Ui.logIn(RICH_PHONE, RICH_PASSWORD);
        GameActivity game = game(1002, 3);
        View list = page(game, R.id.vp_game, 3).findViewById(R.id.rv_game_comments);
        View locked = Ui.await(() -> row(list, "请解锁查看观点"));
        assertNotNull("another user's row is locked", locked);
        OpinionActivity screen = opens(game, locked, OpinionActivity.class);
        assertNotNull(Ui.await(() -> Ui.text(screen.getWindow().getDecorView(), "阅读")));
        Ui.click(screen.findViewById(R.id.rl_opinion_lock));
        // Confirming spends the points; the reason then loads into the detail's content view.
        confirm("需要花费10积分解锁", "确定");
        assertNotNull(Ui.await(() -> Ui.text(screen.findViewById(R.id.tv_comment_content), reason)));
        Ui.click(screen.findViewById(R.id.iv_game_back));
        // Going back sets this result code, which the tests expect the game screen to act on.
        assertEquals(107, shadowOf(screen).getResultCode());
        // Robolectric does not pass a result between separately built activities, so the test
        // delivers it to the game screen itself.
        shadowOf(game).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        Ui.idle(300);
        // The same list view is searched again, so the row must have been refreshed in place with
        // the unlocked reason.
        assertNotNull("the row shows the unlocked reason", row(list, reason));
    }

    @Test
    public void job6_postAnOpinion_noPickIsRefused() throws Exception {
        Ui.logIn();
        GameActivity game = game(2003, 3);
        View tab = page(game, R.id.vp_game, 3);
        assertTrue(Ui.await(() -> tab.findViewById(R.id.ll_opinion_null).isShown()));
        WagerActivity wager = opens(game, tab.findViewById(R.id.iv_send_opinion), WagerActivity.class);
        View page = page(wager, R.id.wager_viewpager, 1);
        assertNotNull("odds", Ui.await(() -> Ui.text(page, "3.1")));
        // With no pick made, publishing is refused with a toast and the form stays open.
        Ui.click(page.findViewById(R.id.victory_publish_btn));
        assertEquals("请选择观点", ShadowToast.getTextOfLatestToast());
        Ui.click(page.findViewById(R.id.tv_0_host_win));
        String reason = "东道主主场作战，球迷助威，状态出色，看好拿下开门红。";
        ((TextView) page.findViewById(R.id.et_reason)).setText(reason);
        ((TextView) page.findViewById(R.id.et_title)).setText("开门红");
        Ui.click(page.findViewById(R.id.victory_publish_btn));
        assertTrue("published", Ui.await(wager::isFinishing));
        // Only the result code is handed back; the opinion list reloads from the server, not from
        // the result intent.
        shadowOf(game).receiveResult(wager.getIntent(), shadowOf(wager).getResultCode(), null);
        View mine = tab.findViewById(R.id.rv_game_mycomments);
        assertNotNull("the list reloads with it", Ui.await(() -> Ui.text(mine, reason)));
        OpinionActivity own = opens(game, row(mine, reason), OpinionActivity.class);
        assertNotNull("with the odds it was posted at", Ui.await(() -> Ui.text(own.getWindow().getDecorView(), "主胜  3.1")));

        // Ui.logIn() with no arguments signs in as another account, so the first user's opinion
        // appears under the others' list.
        Ui.logIn(); // another user, with a blend opinion on the same match
        GameActivity other = game(2003, 3);
        View otherTab = page(other, R.id.vp_game, 3);
        // The check polls until the list has any row, which shows that the first user's opinion
        // has loaded.
        assertNotNull("the first user's opinion", Ui.await(() -> ((RecyclerView) otherTab.findViewById(R.id.rv_game_comments)).getChildCount() > 0));
        WagerActivity blend = opens(other, otherTab.findViewById(R.id.iv_send_opinion), WagerActivity.class);
        View form = page(blend, R.id.wager_viewpager, 0);
        assertNotNull("odds", Ui.await(() -> Ui.text(form, "6.0")));
        // This form is the first pager page, with its own pick and publish button; no title is
        // filled in on it.
        Ui.click(form.findViewById(R.id.tv_1_host_win));
        ((TextView) form.findViewById(R.id.et_reason)).setText(reason);
        Ui.click(form.findViewById(R.id.blend_publish_btn));
        assertTrue("published", Ui.await(blend::isFinishing));
        shadowOf(other).receiveResult(blend.getIntent(), shadowOf(blend).getResultCode(), null);
        View mineThere = otherTab.findViewById(R.id.rv_game_mycomments);
        OpinionActivity blended = opens(other, Ui.await(() -> row(mineThere, reason)), OpinionActivity.class);
        assertNotNull("both rows' odds", Ui.await(() -> Ui.text(blended.getWindow().getDecorView(), "主胜  6.0")));
    }

    @Test
    public void job7_opinionOnAFinishedMatchShowsTheScoreAndPointsWon() throws Exception {
        Ui.logIn();
        GameActivity game = game(1005, 3);
        View list = page(game, R.id.vp_game, 3).findViewById(R.id.rv_game_comments);
        // Only rows already laid out are searched, so the wanted opinion must be among the rows on
        // screen.
        OpinionActivity screen = opens(game, Ui.await(() -> row(list, "曼联主场近五场不败")), OpinionActivity.class);
        View root = screen.getWindow().getDecorView();
        assertNotNull("author", Ui.await(() -> Ui.text(root, "小熊看球")));
        // Every text must be present on the screen, covering the author's title, both teams, the
        // odds, the final score and both point lines.
        for (String shown : new String[]{"曼联主场稳胜", "曼联", "切尔西", "主胜  2.3", "2 : 1", "初始积分：10", "斩获积分：23"}) {
            assertNotNull(shown, Ui.text(root, shown));
        }
        assertTrue("support offered", screen.findViewById(R.id.iv_comment_support).isShown());
        assertFalse("not locked", screen.findViewById(R.id.rl_opinion_lock).isShown());
    }

    @Test
    public void job8_unlockSpendsPointsAndShowsTheReason_tooFewPointsStayLocked() throws Exception {
        String reason = "客队三名主力停赛，主队在主场拿分的把握很大，看好主胜。";
        int id = postOpinion(1003, Ui.register("secret1"), reason);
        Ui.logIn();
        int few = points();
        OpinionActivity poor = opinion(id);
        // The screen's view model is reached by reflection before the tap, so the refusal code can
        // be read from its LiveData even though no view changes.
        LiveData<Object> answer = ReflectionHelpers.<EventDetailViewModel>getField(poor, "viewModel").getLiveData();
        Ui.click(poor.findViewById(R.id.rl_opinion_lock));
        confirm("需要花费10积分解锁", "确定");
        assertNotNull("the server's refusal (1010) reaches the screen", Ui.await(() -> "1010".equals(answer.getValue())));
        assertTrue("still locked", poor.findViewById(R.id.rl_opinion_lock).isShown());
        assertNull(Ui.text(poor.getWindow().getDecorView(), reason));
        // A refused unlock must leave the balance unchanged; for example, 5 points before means 5
        // points after.
        assertEquals("no points spent", few, points());

        Ui.logIn(RICH_PHONE, RICH_PASSWORD);
        int before = points();
        OpinionActivity rich = opinion(id);
        Ui.click(rich.findViewById(R.id.rl_opinion_lock));
        confirm("需要花费10积分解锁", "确定");
        assertNotNull(Ui.await(() -> Ui.text(rich.findViewById(R.id.tv_comment_content), reason)));
        // A paid unlock costs 10 points, so a balance of 120 before should read 110 afterwards.
        assertEquals(before - 10, points());
    }

    @Test
    public void job9_supportSpendsPointsAndCounts_aRefusalShowsTheServersMessage() throws Exception {
        int id = postOpinion(2004, Ui.register("secret1"), "主队阵容齐整，客队长途奔袭体能堪忧，这场主队不败。");
        Ui.logIn();
        OpinionActivity poor = opinion(id);
        Ui.click(poor.findViewById(R.id.iv_comment_support));
        confirm("您将花费5积分支持该观点", "确定");
        // The supplier returns the text only once the latest toast matches and null otherwise, so
        // the wait lasts until the refusal toast appears.
        assertEquals("积分不足", Ui.await(() -> "积分不足".equals(ShadowToast.getTextOfLatestToast()) ? "积分不足" : null));

        Ui.logIn(RICH_PHONE, RICH_PASSWORD);
        int before = points();
        OpinionActivity rich = opinion(id);
        Ui.click(rich.findViewById(R.id.iv_comment_support));
        confirm("您将花费5积分支持该观点", "确定");
        // No view is awaited here, so a fixed pause lets the support request reach the server
        // before the balance is read.
        Ui.idle(1000);
        // Support costs 5 points, so a balance of 120 before should read 115.
        assertEquals(before - 5, points());
        // A fresh detail screen is opened so the supporter heads are loaded again from the server.
        RecyclerView heads = opinion(id).findViewById(R.id.rv_support_heads);
        assertEquals("one supporter", 1, heads.getAdapter().getItemCount());
    }

    @Test
    public void job10_liveRoomAnimationAdvertEventsAndGoalTable() throws Exception {
        OutsActivity outs = outs();
        X5WebView web = outs.findViewById(R.id.game_outs_webview);
        // String.valueOf turns a null URL into text, so the check just keeps waiting while the web
        // view has not loaded yet.
        assertTrue("the animation page", Ui.await(() -> String.valueOf(web.getUrl()).endsWith("animation.html?id=1001")));
        assertTrue(Ui.await(() -> outs.findViewById(R.id.ll_ad).isShown()));
        Ui.click(outs.findViewById(R.id.iv_ad));
        // Tapping the advert only starts a web screen, which is checked by its class and its URL
        // extra without being opened.
        Intent ad = Ui.started(outs);
        assertEquals(WebViewActivity.class.getName(), ad.getComponent().getClassName());
        assertTrue(ad.getStringExtra("URL").endsWith("ad_live.html"));
        Ui.click(outs.findViewById(R.id.iv_ad_close));
        assertFalse("the advert hides", outs.findViewById(R.id.ll_ad).isShown());

        View events = page(outs, R.id.vp_game_outs, 0);
        assertNotNull("the icon legend", Ui.await(() -> Ui.text(events, "黄牌")));
        View goals = page(outs, R.id.vp_game_outs, 1);
        // Each goal table cell holds the count and the rate on two lines, separated by a newline.
        assertNotNull("goals and rate of the first quarter hour", Ui.await(() -> Ui.text(goals.findViewById(R.id.table_host_goals), "3\n12%")));
        assertNotNull(Ui.text(goals.findViewById(R.id.table_guest_goals), "2\n8%"));
    }

    @Test
    public void job11_chatReachesTheRoomMaskedAndShowsOthersWithNameAndLevel() throws Exception {
        Ui.logIn();
        OutsActivity outs = outs();
        List<String> heard = new CopyOnWriteArrayList<>();
        // The name is Base64 URL-encoded from UTF-8 so it fits into the socket path as one
        // segment.
        String name = Base64.getUrlEncoder().encodeToString("对面球迷".getBytes(StandardCharsets.UTF_8));
        // The socket server listens on the port after the HTTP stub's port, and the path segments
        // joined by double colons identify the match and this client.
        WebSocketClient other = new WebSocketClient(new URI("ws://127.0.0.1:" + (server.port() + 1)
                + "/matchSocket/1001::0::9999::" + name + "::::3::2")) {
            @Override public void onOpen(ServerHandshake handshake) {
            }

            @Override public void onMessage(String message) {
                heard.add(message);
            }

            @Override public void onClose(int code, String reason, boolean remote) {
            }

            @Override public void onError(Exception ex) {
            }
        };
        // Connecting before the chat message is sent makes sure this client is in the room to hear
        // it.
        assertTrue(other.connectBlocking());
        View chat = chat(outs);
        Ui.click(chat.findViewById(R.id.btn_game_chat_send));
        // The empty-input toast is checked before any text is typed.
        assertEquals("an empty message is refused", "请输入内容", ShadowToast.getTextOfLatestToast());
        ((TextView) chat.findViewById(R.id.et_game_chat_send)).setText("这里不谈赌博只谈球");
        Ui.click(chat.findViewById(R.id.btn_game_chat_send));
        // Both the sender's chat list and the other client's messages must carry the masked text.
        assertNotNull("the sender sees it masked", Ui.await(() -> Ui.text(chat, "这里不谈**只谈球")));
        assertTrue("the room hears it", Ui.await(() -> heard.stream().anyMatch(m -> m.contains("这里不谈**只谈球"))));
        // The JSON carries no name or level, so the name and level shown below come from this
        // client's connection path.
        other.send("{\"msgType\":\"chatmsg\",\"chatMsg\":\"客队今天必胜\"}");
        View line = Ui.await(() -> row(chat.findViewById(R.id.rc_game_chat), "客队今天必胜"));
        assertNotNull("another client's message", line);
        assertNotNull(Ui.text(line, "对面球迷"));
        assertNotNull(Ui.text(line, "lv3"));
        // Closing waits for the socket to shut before the test ends.
        other.closeBlocking();
    }

    @Test
    public void job12_danmakuCostsPointsAndIsDrawnWithTheSendersName_lowLevelIsRefused() throws Exception {
        Ui.logIn();
        // A freshly signed-in account is below the level needed, so the danmaku button only shows
        // a toast.
        Ui.click(chat(outs()).findViewById(R.id.btn_game_chat_danmusend));
        assertEquals("LV2以上用户可以发弹幕", ShadowToast.getTextOfLatestToast());

        Ui.logIn(RICH_PHONE, RICH_PASSWORD);
        int before = points();
        OutsActivity outs = outs();
        View chat = chat(outs);
        // Pressing the danmaku button first makes the next send a danmaku, which the cost dialog
        // then confirms.
        Ui.click(chat.findViewById(R.id.btn_game_chat_danmusend));
        ((TextView) chat.findViewById(R.id.et_game_chat_send)).setText("曼联加油");
        Ui.click(chat.findViewById(R.id.btn_game_chat_send));
        confirm("发送一条弹幕需要消耗2积分", "是");
        DanMuView view = outs.findViewById(R.id.danmaku_container_broadcast);
        assertTrue("drawn with the sender's name", Ui.await(() -> danmaku(view).contains("绿茵老炮：曼联加油")));
        // A danmaku costs 2 points, so a balance of 120 before should read 118.
        assertEquals(before - 2, points());
    }
}
