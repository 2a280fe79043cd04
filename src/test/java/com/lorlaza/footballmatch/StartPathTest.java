package com.lorlaza.footballmatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorlaza.footballmatch.activity.AdActivity;
import com.lorlaza.footballmatch.activity.LoginActivity;
import com.lorlaza.footballmatch.activity.MainActivity;
import com.lorlaza.footballmatch.utils.PreferenceUtils;

import java.time.Duration;
import java.util.function.Supplier;

import org.junit.BeforeClass;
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

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    /** Lets the main looper's clock and the network run until the condition holds (or about 10 s pass). */
    private static <T> T await(Supplier<T> found) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            T value = found.get();
            if (value != null && !Boolean.FALSE.equals(value)) {
                return value;
            }
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return found.get();
    }

    /** The first laid-out, visible TextView under root showing text containing part. */
    private static TextView text(View root, String part) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(part)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = text(((ViewGroup) root).getChildAt(i), part);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /** The next activity the given one started by class (permission requests and other implicit intents skipped). */
    private static Intent started(Activity activity) throws InterruptedException {
        return await(() -> {
            Intent next = shadowOf(activity).getNextStartedActivity();
            while (next != null && next.getComponent() == null) {
                next = shadowOf(activity).getNextStartedActivity();
            }
            return next;
        });
    }

    @Test
    public void theSplashLeadsToMainWhoseTabsShowTheServedData() throws Exception {
        PreferenceUtils.putPreference(RuntimeEnvironment.getApplication(), "firstOpen", false);
        Activity splash = Robolectric.buildActivity(AdActivity.class).setup().get();
        Intent next = started(splash);
        assertNotNull("the splash moves on", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        View root = main.getWindow().getDecorView();
        // news: the channel tabs and the list of the first channel
        assertNotNull("news channel tab", await(() -> text(root, "世界杯")));
        assertNotNull("news list row", await(() -> text(root, "德甲冬歇期各队伤病情况汇总")));

        BottomNavigationView nav = main.findViewById(R.id.bottom_nav);
        nav.setSelectedItemId(R.id.rb_two);
        assertNotNull("match tabs", await(() -> text(root, "完场")));
        assertNotNull("match row", await(() -> text(root, "利物浦")));

        nav.setSelectedItemId(R.id.rb_three);
        assertNotNull("circle square post", await(() -> text(root, "利物浦这个赛季能拿冠军吗")));

        nav.setSelectedItemId(R.id.rb_min);
        Intent login = started(main);
        assertEquals("a logged-out user is sent to log in", LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(main.findViewById(R.id.bottom_nav).isShown());
    }
}
