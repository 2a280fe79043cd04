/*
 * Walks the app's start on a 360x640 dp screen. With the first-open flag cleared, the splash
 * starts the main screen, and the news, match and circle tabs are each checked for rows the server
 * serves. Selecting the last tab while logged out starts login, and the circle page stays on
 * screen.
 */
package com.lorlaza.footballmatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.view.View;

import com.lorlaza.footballmatch.activity.AdActivity;
import com.lorlaza.footballmatch.activity.LoginActivity;
import com.lorlaza.footballmatch.activity.MainActivity;
import com.lorlaza.footballmatch.utils.PreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The start path a user takes: the splash leads to the main screen, whose four tabs show what the backend serves. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartPathTest {

    @Before
    public void device() throws Exception {
        // Ui.device runs before each test to set up the device and server state; the server it
        // returns is not needed here.
        Ui.device();
    }

    @Test
    public void theSplashLeadsToMainWhoseTabsShowTheServedData() throws Exception {
        // Storing firstOpen as false makes the splash skip the guide that a first start shows.
        PreferenceUtils.putPreference(RuntimeEnvironment.getApplication(), "firstOpen", false);
        Activity splash = Robolectric.buildActivity(AdActivity.class).setup().get();
        Intent next = Ui.started(splash);
        assertNotNull("the splash moves on", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        View root = main.getWindow().getDecorView();
        // news: the channel tabs and the list of the first channel
        assertNotNull("news channel tab", Ui.await(() -> Ui.text(root, "世界杯")));
        assertNotNull("news list row", Ui.await(() -> Ui.text(root, "德甲冬歇期各队伤病情况汇总")));

        BottomNavigationView nav = main.findViewById(R.id.bottom_nav);
        nav.setSelectedItemId(R.id.rb_two);
        assertNotNull("match tabs", Ui.await(() -> Ui.text(root, "完场")));
        assertNotNull("match row", Ui.await(() -> Ui.text(root, "利物浦")));

        nav.setSelectedItemId(R.id.rb_three);
        assertNotNull("circle square post", Ui.await(() -> Ui.text(root, "利物浦这个赛季能拿冠军吗")));

        // The personal tab needs a login, so selecting it while logged out starts LoginActivity
        // rather than changing the shown page.
        nav.setSelectedItemId(R.id.rb_min);
        Intent login = Ui.started(main);
        assertEquals("a logged-out user is sent to log in", LoginActivity.class.getName(), login.getComponent().getClassName());
        assertNotNull("and the circle page stays in view", Ui.text(root, "利物浦这个赛季能拿冠军吗"));
    }
}
