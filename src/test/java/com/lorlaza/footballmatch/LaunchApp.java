package com.lorlaza.footballmatch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app the way a launcher does (the manifest's MAIN/LAUNCHER activity) under Robolectric at
 * phone size, lets it run, follows the activities it starts, optionally clicks views by id name, and
 * writes a PNG of every screen plus its view tree to stdout. Not part of `mvn test` (the name doesn't
 * match surefire's includes). Run (with the stand-in backend started first, see the README):
 *   mvn -q test -Dtest=LaunchApp -Dapi.host=http://127.0.0.1:8080/
 * Options (-D...): launch.out=target/launch  launch.qualifiers=w360dp-h640dp-xhdpi
 *   launch.idleSeconds=8 (time each screen gets)  launch.follow=3 (started activities to follow)
 *   launch.clicks=rb_two,rb_min (view id names, clicked in order, screenshot after each)
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {
    private final File outDir = new File(System.getProperty("launch.out", "target/launch"));
    private final long idleSeconds = Long.getLong("launch.idleSeconds", 8);
    private int shot;

    @Test
    public void launch() throws Exception {
        RuntimeEnvironment.setQualifiers(System.getProperty("launch.qualifiers", "w360dp-h640dp-xhdpi"));
        // the device id every device has, and Robolectric doesn't give
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5f1d2c3b4a596877");
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
        if (intent == null) {
            throw new AssertionError("no MAIN/LAUNCHER activity in the manifest of " + pkg);
        }
        Activity activity = start(intent);
        for (int hop = 0; hop < Integer.getInteger("launch.follow", 3); hop++) {
            Activity next = follow(activity);
            if (next == null) {
                break;
            }
            activity = next;
        }
        for (String name : System.getProperty("launch.clicks", "").split(",")) {
            if (name.trim().isEmpty()) {
                continue;
            }
            int id = activity.getResources().getIdentifier(name.trim(), "id", pkg);
            View v = id == 0 ? null : activity.findViewById(id);
            if (v == null) {
                throw new AssertionError("no view with id '" + name + "' on " + activity);
            }
            System.out.println("[launch] click #" + name + ": " + v.performClick());
            idle();
            Activity next = follow(activity);
            if (next != null) {
                activity = next;
            } else {
                screenshot(activity, "after-" + name.trim());
            }
        }
    }

    /** The activity this one started (by class), started in turn; null when it started none. */
    private Activity follow(Activity activity) throws Exception {
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next == null || next.getComponent() == null) {
            return null; // none, or an implicit one (browser, dialer...)
        }
        return start(next);
    }

    private Activity start(Intent intent) throws Exception {
        String cls = intent.getComponent().getClassName();
        System.out.println("[launch] starting " + cls);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(cls);
        Activity activity = Robolectric.buildActivity(c, intent).setup().get();
        idle();
        screenshot(activity, c.getSimpleName());
        return activity;
    }

    /** Lets the main looper's clock and the network both run for idleSeconds. */
    private void idle() throws InterruptedException {
        for (long ms = 0; ms < idleSeconds * 1000; ms += 100) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private void screenshot(Activity activity, String name) throws IOException {
        View decor = activity.getWindow().getDecorView();
        File png = Screenshots.save(decor, new File(outDir, (++shot) + "-" + name + ".png"));
        System.out.println("[launch] screenshot " + png.getAbsolutePath());
        dump(decor, "  ");
    }

    private static void dump(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = "";
        if (v.getId() != View.NO_ID) {
            try {
                id = " #" + v.getResources().getResourceEntryName(v.getId());
            } catch (RuntimeException ignored) {
                // an id without a name
            }
        }
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        System.out.println("[view]" + indent + v.getClass().getSimpleName() + id + text
                + " " + v.getWidth() + "x" + v.getHeight() + (v.isClickable() ? " clickable" : ""));
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                dump(g.getChildAt(i), indent + "  ");
            }
        }
    }

    /** Also a plain program: java -Drobolectric.usePreinstrumentedJars=false -cp ... com.lorlaza.footballmatch.LaunchApp */
    public static void main(String[] args) {
        Result r = JUnitCore.runClasses(LaunchApp.class);
        r.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
