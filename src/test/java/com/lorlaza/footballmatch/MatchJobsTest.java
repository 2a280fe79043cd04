/*
 * Drives the matches tab of the main screen under Robolectric at a fixed 360×640dp xhdpi
 * configuration, and checks what each list shows and which screen each tap starts. The page helper
 * builds MainActivity on its first call, switches the bottom navigation to the match tab and
 * selects a MatchFragment tab by its visible text. Later calls reuse the same activity and
 * fragment, so a test's steps share one screen and one queue of started intents. row and texts
 * read list rows, and game unwraps a GameActivity intent. fromInstantList and reloadedWithout
 * cover the screens that hand a result back to the instant list.
 */
package com.lorlaza.footballmatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lorlaza.footballmatch.activity.Circle_SubjectActivity;
import com.lorlaza.footballmatch.activity.CollectActivity;
import com.lorlaza.footballmatch.activity.GameActivity;
import com.lorlaza.footballmatch.activity.LoginActivity;
import com.lorlaza.footballmatch.activity.MainActivity;
import com.lorlaza.footballmatch.activity.OddsActivity;
import com.lorlaza.footballmatch.activity.ScheduleActivity;
import com.lorlaza.footballmatch.activity.SelectTeamActivity;
import com.lorlaza.footballmatch.activity.WebViewActivity;
import com.lorlaza.footballmatch.adapter.TabAdapter;
import com.lorlaza.footballmatch.fragment.EndMatchFragment;
import com.lorlaza.footballmatch.fragment.ImmMatchFragment;
import com.lorlaza.footballmatch.fragment.MatchFragment;
import com.lorlaza.footballmatch.fragment.OtherMatchFragment;
import com.lorlaza.footballmatch.fragment.WCmatchFragment;
import com.lorlaza.footballmatch.utils.PreferenceUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The matches tab's jobs, from the main screen's 比赛 tab on. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MatchJobsTest {
    /**
     * Set on the first page call and kept for the rest of the test; JUnit builds a fresh instance
     * for each test method, so every test starts with its own activity.
     */
    private MainActivity main;
    /**
     * The MatchFragment found inside main; fromInstantList taps icons on its own view, above the
     * pager's pages.
     */
    private MatchFragment matches;

    @Before
    public void device() throws Exception {
        // Runs before every test, ahead of any activity being built.
        Ui.device();
    }

    /** Opens the main screen's match tab (once) and selects the named tab of the match page; answers its page. */
    private Fragment page(String name) throws Exception {
        // The activity is built only on the first call, so later calls switch tabs on the same
        // screen instead of starting another main screen.
        if (main == null) {
            main = Robolectric.buildActivity(MainActivity.class).setup().get();
            ((BottomNavigationView) main.findViewById(R.id.bottom_nav)).setSelectedItemId(R.id.rb_two);
            // The first MatchFragment among the manager's fragments; get() throws if the
            // bottom-tab switch has not added one.
            matches = (MatchFragment) main.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof MatchFragment).findFirst().get();
        }
        TabLayout tabs = matches.getView().findViewById(R.id.match_tabs);
        ViewPager pager = matches.getView().findViewById(R.id.match_viewpager);
        // The lookup by visible text runs inside Ui.await; a null answer means no tab with that
        // text, which the assert below reports by name.
        TabLayout.Tab tab = Ui.await(() -> {
            for (int i = 0; i < tabs.getTabCount(); i++) {
                if (name.equals(String.valueOf(tabs.getTabAt(i).getText()))) {
                    return tabs.getTabAt(i);
                }
            }
            return null;
        });
        assertNotNull("tab " + name, tab);
        tab.select();
        Ui.idle(300);
        // The page is read from the pager's adapter at its current position, so the select and the
        // idle before it must already have moved the pager to the chosen tab.
        return ((TabAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
    }

    /** The list row (a RecyclerView's child) showing the text, once it shows. */
    private static View row(View root, String text) throws InterruptedException {
        // Finds the text view, then climbs until its parent is the RecyclerView, so the answer is
        // the whole row and clicks or findViewById on it reach the row's own views; a null from
        // Ui.text skips the loop and gives null.
        return Ui.await(() -> {
            View v = Ui.text(root, text);
            while (v != null && !(v.getParent() instanceof RecyclerView)) {
                v = (View) v.getParent();
            }
            return v;
        });
    }

    @Test
    public void matchTabsOpenTheirPages() throws Exception {
        // The 收藏 tab and a league tab such as 英超 both map to OtherMatchFragment.
        assertTrue(page("即时") instanceof ImmMatchFragment);
        assertTrue(page("完场") instanceof EndMatchFragment);
        assertTrue(page("世界杯") instanceof WCmatchFragment);
        assertTrue(page("收藏") instanceof OtherMatchFragment);
        assertTrue(page("英超") instanceof OtherMatchFragment);
    }

    @Test
    public void instantListShowsLiveRowsAndTheAdvertAndOpensAMatch() throws Exception {
        View list = page("即时").getView();
        View live = row(list, "曼联");
        // texts joins the five views, so one string checks the league, the score, the away team
        // and the live flag together.
        assertEquals("英超 1:0 利物浦 文字、动画直播中", texts(live, R.id.tv_event_name, R.id.tv_host_score, R.id.tv_away_score,
                R.id.tv_away_name, R.id.tv_flash_flag));
        // The advert opens a WebViewActivity whose URL extra must end in the stub server's
        // live-advert page.
        Ui.click(list.findViewById(R.id.iv_ad));
        Intent web = Ui.started(main);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("URL").endsWith("/static/ad_live.html"));

        // The row count before the refresh, compared after it to show that a reload replaces rows
        // rather than appending them.
        RecyclerView rows = list.findViewById(R.id.rv_imm_results);
        int shown = rows.getAdapter().getItemCount();
        SmartRefreshLayout pull = list.findViewById(R.id.refreshLayout);
        // The seed is edited so the first match's homeScore becomes 2; pointAtSeed hands back the
        // previous host, which the finally block restores for the later steps.
        String host = Ui.pointAtSeed(seed -> seed.getAsJsonArray("matches").get(0).getAsJsonObject().addProperty("homeScore", 2));
        try {
            // autoRefresh must report that it started; the wait below then holds until the layout
            // stops refreshing, so the row is read only after the reload.
            assertTrue(pull.autoRefresh());
            Ui.idle(300);
            assertTrue("the answer ends the refresh", Ui.await(() -> !pull.isRefreshing()));
            assertEquals("the server is asked again: its new score shows", "英超 2:0 利物浦 文字、动画直播中",
                    texts(row(list, "曼联"), R.id.tv_event_name, R.id.tv_host_score, R.id.tv_away_score, R.id.tv_away_name, R.id.tv_flash_flag));
        } finally {
            Ui.pointAt(host);
        }
        assertEquals("a refresh replaces the rows", shown, rows.getAdapter().getItemCount());
        Ui.click(row(list, "曼联"));
        // The row opens GameActivity with matchId 1001.
        assertEquals(1001, game(Ui.started(main)));
    }

    @Test
    public void finishedListShowsFinalScoresAndOpensAMatch() throws Exception {
        View list = page("完场").getView();
        View done = row(list, "切尔西");
        assertEquals("曼联 2:1 切尔西", texts(done, R.id.tv_host_name, R.id.tv_host_score, R.id.tv_away_score, R.id.tv_away_name));
        // A finished match hides the live flag entirely (GONE, not merely blank).
        assertEquals(View.GONE, done.findViewById(R.id.tv_flash_flag).getVisibility());
        // 广州恒大 appears in the instant list, so its absence here shows that live matches are kept
        // out of the finished list.
        assertNull("no live match", Ui.text(list, "广州恒大"));
        Ui.click(done);
        assertEquals(1005, game(Ui.started(main)));
    }

    @Test
    public void leagueTabGroupsItsLeaguesMatchesByDayAndOpensOne() throws Exception {
        View league = page("英超").getView();
        View first = row(league, "切尔西");
        assertNull("only the tab's league", Ui.text(league, "巴塞罗那"));
        TextView day = league.findViewById(R.id.time_tag_tv);
        // The day header must match yyyy-MM-dd, a space, 周 and one more character; the actual text
        // goes into the failure message.
        assertTrue(day.getText().toString(), day.getText().toString().matches("\\d{4}-\\d\\d-\\d\\d 周."));
        Ui.click(first);
        assertEquals(1005, game(Ui.started(main)));
    }

    @Test
    public void theStarCollectsForLoggedInUsersOnlyAndASecondTapRemoves() throws Exception {
        View live = page("即时").getView();
        Ui.click(row(live, "广州恒大").findViewById(R.id.iv_match_follow));
        // Before login the star starts LoginActivity instead of collecting.
        assertEquals(LoginActivity.class.getName(), Ui.started(main).getComponent().getClassName());

        Ui.logIn();
        Ui.click(row(live, "广州恒大").findViewById(R.id.iv_match_follow));
        View finished = page("完场").getView();
        // A star on the finished list collects too, so the 收藏 tab should gather matches from both
        // lists.
        Ui.click(row(finished, "沙特阿拉伯").findViewById(R.id.iv_match_follow));
        View mine = page("收藏").getView();
        assertNotNull("the instant star's match", row(mine, "广州恒大"));
        assertNotNull("the finished star's match", row(mine, "沙特阿拉伯"));

        ((BottomNavigationView) main.findViewById(R.id.bottom_nav)).setSelectedItemId(R.id.rb_min);
        // The Mine tab's layout may not exist right after the switch, so its collections entry is
        // looked up inside Ui.await.
        Ui.click(Ui.await(() -> main.findViewById(R.id.mine_collect_ll)));
        CollectActivity collections = Ui.open(Ui.started(main));
        ((RadioButton) collections.findViewById(R.id.collet_match_rb)).setChecked(true);
        // Checking the match radio button shows the matches page inside fragment_viewpager, where
        // the starred match must be listed.
        assertNotNull("in Mine's collections", row(collections.findViewById(R.id.fragment_viewpager), "广州恒大"));

        ((BottomNavigationView) main.findViewById(R.id.bottom_nav)).setSelectedItemId(R.id.rb_two);
        // Back on the match tab, a second tap on the same star removes the collection.
        Ui.click(row(page("即时").getView(), "广州恒大").findViewById(R.id.iv_match_follow));
        View again = page("收藏").getView();
        ((SmartRefreshLayout) again.findViewById(R.id.refreshLayout)).autoRefresh();
        // The 收藏 page may still hold its old rows, so a refresh is forced before waiting for the
        // removed match to leave while the other stays.
        assertTrue("removed", Ui.await(() -> Ui.text(again, "广州恒大") == null));
        assertNotNull(row(again, "沙特阿拉伯"));
    }

    @Test
    public void anOddsCompanyIsSavedAndTheInstantListReloadsWithIt() throws Exception {
        Intent request = fromInstantList(R.id.iv_match_odds);
        // Drains the rest of the queue; any further intent must have no component, so the icon
        // starts no second explicit screen.
        for (Intent more = shadowOf(main).getNextStartedActivity(); more != null; more = shadowOf(main).getNextStartedActivity()) {
            assertNull("one odds screen", more.getComponent());
        }
        OddsActivity odds = Ui.open(request);
        Ui.click(row(odds.getWindow().getDecorView(), "Bet 365"));
        // Choosing a company row finishes the odds screen and saves its id as a string under
        // companyId.
        assertTrue(odds.isFinishing());
        assertEquals("2", PreferenceUtils.getPreference(odds, "companyId", ""));

        reloadedWithout(request, "皇家马德里", "曼联"); // the matches the company does not price leave
    }

    @Test
    public void theLeagueAndHandicapFilterNarrowsTheList() throws Exception {
        Intent request = fromInstantList(R.id.iv_match_setting);
        // The filter screen is opened with optType 0; a missing extra would read -1 and fail.
        assertEquals(0, request.getIntExtra("optType", -1));
        SelectTeamActivity select = Ui.open(request);
        View screen = select.getWindow().getDecorView();
        assertNotNull("the A-Z page", Ui.await(() -> Ui.text(screen, "中超")));
        // Confirming before any league is chosen shows a toast and keeps the screen open.
        Ui.click(select.findViewById(R.id.tv_select_confirm));
        assertEquals("请选择联赛", ShadowToast.getTextOfLatestToast());
        assertFalse(select.isFinishing());

        TabLayout pages = select.findViewById(R.id.tl_total_selector);
        // On the second selector page, select all followed by cancel all leaves nothing chosen, so
        // confirm is refused again.
        pages.getTabAt(1).select();
        Ui.idle(500);
        Ui.click(select.findViewById(R.id.btn_total_select_all));
        Ui.click(select.findViewById(R.id.btn_total_cancel_all));
        Ui.click(select.findViewById(R.id.tv_select_confirm));
        assertFalse("none chosen", select.isFinishing());
        Ui.click(select.findViewById(R.id.btn_total_five_matches));

        Ui.click(Ui.text(screen, "亚盘筛选"));
        Ui.click(row(select.findViewById(R.id.rv_asian_index), "半球")); // all start chosen: this one leaves
        Ui.click(select.findViewById(R.id.tv_select_confirm));
        assertTrue(select.isFinishing());
        // Both preferences hold '#'-joined values: the chosen league ids, and the handicaps left
        // after 半球 was removed.
        assertEquals("1#2", PreferenceUtils.getPreference(select, "eventIdStrjs", ""));
        assertEquals("0#0.25", PreferenceUtils.getPreference(select, "dishStrjs", ""));

        reloadedWithout(request, "曼联", "切尔西"); // only the chosen leagues and handicaps
    }

    @Test
    public void theWorldCupPageOpensItsTilesAndItsPoster() throws Exception {
        View cup = page("世界杯").getView();
        View poster = cup.findViewById(R.id.big_ad_iv);
        // The poster is visible only after its data loads, hence the wait before the click, which
        // opens match 2003.
        assertTrue("the poster shows", Ui.await(() -> poster.isShown()));
        Ui.click(poster);
        assertEquals(2003, game(Ui.started(main)));

        View tiles = cup.findViewById(R.id.rv_wc_results);
        // The tiles are waited for by their 竞猜 text before any of them is clicked.
        assertNotNull(Ui.await(() -> Ui.text(tiles, "竞猜")));
        Ui.click(tiles.findViewById(R.id.one_rel));
        // The schedule tile opens ScheduleActivity; a row there opens the same match 2003, started
        // from the schedule rather than from main.
        ScheduleActivity schedule = Ui.open(Ui.started(main));
        Ui.click(row(schedule.findViewById(R.id.rv_wc_results), "葡萄牙"));
        assertEquals(2003, game(Ui.started(schedule)));

        Ui.click(tiles.findViewById(R.id.two_rel));
        Intent rank = Ui.started(main);
        // The standings tile passes a title and a URL ending at the stub's rank page.
        assertEquals("积分榜", rank.getStringExtra("title"));
        assertTrue(rank.getStringExtra("URL").endsWith("/static/wc_rank.html"));
        Ui.click(tiles.findViewById(R.id.three_rel));
        Intent guess = Ui.started(main);
        assertEquals(WebViewActivity.class.getName(), guess.getComponent().getClassName());
        // The guess tile opens a WebViewActivity with interactFlg 1, and the circle tile opens
        // Circle_SubjectActivity with channelId 3; both extras default to 0 here, so a missing
        // extra fails.
        assertEquals(1, guess.getIntExtra("interactFlg", 0));
        Ui.click(tiles.findViewById(R.id.four_rel));
        Intent circle = Ui.started(main);
        assertEquals(Circle_SubjectActivity.class.getName(), circle.getComponent().getClassName());
        assertEquals(3, circle.getIntExtra("channelId", 0));
    }

    /** Taps an icon of the match page over the instant list (it shows 广州恒大's match); answers the screen it starts. */
    private Intent fromInstantList(int icon) throws Exception {
        // Waits for the instant list to show 广州恒大 so it is loaded before the icon is tapped;
        // reloadedWithout later uses that match's absence as the sign of the reload.
        assertNotNull(row(page("即时").getView(), "广州恒大"));
        Ui.click(matches.getView().findViewById(icon));
        return Ui.started(main);
    }

    /** Hands back the finished screen's result as the system does; the instant list reloads without 广州恒大 and gone. */
    private void reloadedWithout(Intent request, String gone, String kept) throws Exception {
        View live = page("即时").getView();
        // Hands back RESULT_CANCELED with no data, so the reload is expected on the return itself,
        // not on any result extras.
        shadowOf(main).receiveResult(request, Activity.RESULT_CANCELED, null);
        // Only after 广州恒大 leaves are gone and kept checked, so a list that has not reloaded cannot
        // pass those checks.
        assertTrue("reloaded", Ui.await(() -> Ui.text(live, "广州恒大") == null));
        assertNull(Ui.text(live, gone));
        assertNotNull(row(live, kept));
    }

    /** The match id a started intent opens GameActivity with. */
    private static int game(Intent intent) {
        // Fails unless the intent targets GameActivity; a missing matchId reads 0.
        assertEquals(GameActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getIntExtra("matchId", 0);
    }

    /** The texts of the row's views, joined by " " (a host and an away score by ":"). */
    private static String texts(View row, int... ids) {
        StringBuilder out = new StringBuilder();
        for (int id : ids) {
            // The separator is ':' before the away score and otherwise a space, except before the
            // first text; e.g. event 英超, scores 1 and 0, away 利物浦 and the flag text give 英超 1:0
            // 利物浦 followed by the flag. An away score placed first would still begin with ':'.
            out.append(id == R.id.tv_away_score ? ":" : out.length() > 0 ? " " : "").append(((TextView) row.findViewById(id)).getText());
        }
        return out.toString();
    }
}
