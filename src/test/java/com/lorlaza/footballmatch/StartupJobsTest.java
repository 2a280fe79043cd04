/*
 * Drives the app's screens under Robolectric against a stub server to check start-up and everyday
 * paths: the first-start guide, the splash advert and its skip count, update offers, settings
 * pages, a web page with its JavaScript bridge and downloads, push broadcasts, launch extras and
 * analytics events. setUp gives each test the server and the application. Tests that change the
 * server's seed restore the previous host in a finally block, so later tests see the usual data.
 * Helpers read the server's recorded events, clear static caches through reflection, and check
 * that a downloaded APK reached the installer.
 */
package com.lorlaza.footballmatch;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.lorlaza.footballmatch.activity.AdActivity;
import com.lorlaza.footballmatch.activity.FeedbackActivity;
import com.lorlaza.footballmatch.activity.GameActivity;
import com.lorlaza.footballmatch.activity.GuideActivity;
import com.lorlaza.footballmatch.activity.LoginActivity;
import com.lorlaza.footballmatch.activity.MainActivity;
import com.lorlaza.footballmatch.activity.PictureShowListActivity;
import com.lorlaza.footballmatch.activity.PostedDetailsActivity;
import com.lorlaza.footballmatch.activity.RegardsActivity;
import com.lorlaza.footballmatch.activity.ServiceActivity;
import com.lorlaza.footballmatch.activity.SettingActivity;
import com.lorlaza.footballmatch.activity.WebViewActivity;
import com.lorlaza.footballmatch.receiver.MessageReceiver;
import com.lorlaza.footballmatch.utils.ActivityStack;
import com.lorlaza.footballmatch.utils.PreferenceUtils;
import com.lorlaza.footballmatch.view.X5WebView;
import com.tordarel.ubt.Analytics;
import com.tordarel.ubt.RequestQueue;
import com.tordarel.ubt.TokenManager;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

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
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import stubserver.StubServer;

/** Start-up, settings, web pages, push and analytics, driven through the screens as a user does. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartupJobsTest {
    /**
     * Read for the analytics events and feedback the server has recorded.
     */
    private StubServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = Ui.device();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void theFirstStartShowsTheGuideWhoseLastPageEntersMain() throws Exception {
        // No firstOpen flag has been stored in this test, so the splash takes the first-start path
        // and starts the guide.
        Intent guide = Ui.started(Robolectric.buildActivity(AdActivity.class).setup().get());
        assertEquals(GuideActivity.class.getName(), guide.getComponent().getClassName());
        GuideActivity screen = Ui.open(guide);
        View enter = screen.findViewById(R.id.guide_enter);
        assertFalse("the enter button waits for the last page", enter.isShown());
        ((ViewPager) screen.findViewById(R.id.guide_pager)).setCurrentItem(2);
        assertTrue(enter.isShown());
        Ui.click(enter);
        // Entering stores firstOpen as false, so the default true passed here would only come back
        // if nothing had been written.
        assertEquals(false, PreferenceUtils.getPreference(app, "firstOpen", true));
        assertEquals(MainActivity.class.getName(), Ui.started(screen).getComponent().getClassName());
    }

    @Test
    public void withPhoneStateTheAdvertIsDrawnAndSkipShowsAtTickThree() throws Exception {
        PreferenceUtils.putPreference(app, "firstOpen", false);
        // Granting phone state up front means the splash asks for no permission, unlike the next
        // test where it must ask.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AdActivity splash = Robolectric.buildActivity(AdActivity.class).setup().get();
        ImageView picture = splash.findViewById(R.id.iv_advertising);
        View skip = splash.findViewById(R.id.layout_skip);
        // Ticks fall every 1000 ms, so 2500 ms passes two of them and 1000 ms more reaches the
        // third at 3000 ms, well short of tick 6.
        Ui.idle(2500); // ticks 1 and 2
        assertFalse("skip waits for tick 3", skip.isShown());
        Ui.idle(1000); // tick 3
        assertTrue("skip shows at tick 3", skip.isShown());
        Ui.click(skip);
        Intent next = shadowOf(splash).getNextStartedActivity(); // the clock is short of tick 6, where the count goes on by itself
        assertNotNull("skip goes on", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Checked after the skip because the picture comes from the network and may arrive later;
        // advertDrawn compares the drawable with the default background.
        assertTrue("the advert picture is drawn", Ui.await(() -> advertDrawn(picture)));

        // with no advert, the splash goes straight on, before the count shows skip
        String host = Ui.pointAtSeed(seed -> seed.getAsJsonObject("ads").remove("1"));
        try {
            AdActivity bare = Robolectric.buildActivity(AdActivity.class).setup().get();
            assertEquals(MainActivity.class.getName(), Ui.started(bare).getComponent().getClassName());
            // Skip never appears because the splash left before tick 3.
            assertFalse(bare.findViewById(R.id.layout_skip).isShown());
        } finally {
            Ui.pointAt(host);
        }
    }

    @Test
    public void aDeniedPhoneStateStillAsksForTheAdvertWhoseTapOpensThePage() throws Exception {
        PreferenceUtils.putPreference(app, "firstOpen", false);
        // Only storage is granted, so the splash requests phone state alone, as the array check
        // below expects.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Taking the count first lets event() pass over events recorded before this splash.
        int events = server.analyticsEvents().size();
        AdActivity splash = Robolectric.buildActivity(AdActivity.class).setup().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(splash).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.READ_PHONE_STATE}, asked.requestedPermissions);
        // The denial is fed back by hand because Robolectric does not answer a permission request
        // itself.
        splash.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        ImageView picture = splash.findViewById(R.id.iv_advertising);
        assertTrue("the advert is asked for anyway", Ui.await(() -> advertDrawn(picture)));

        Ui.click(picture);
        Intent page = Ui.started(splash);
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // The advert's page and id travel as the URL and advertId extras.
        assertTrue(page.getStringExtra("URL").endsWith("/static/ad_splash.html"));
        assertEquals(101, page.getIntExtra("advertId", 0));
        // Clearing first means the null check below sees only what starts in the next 7000 ms,
        // past tick 6 where the count would go on by itself.
        shadowOf(app).clearNextStartedActivities();
        Ui.idle(7000);
        assertNull("the count stopped", shadowOf(splash).getNextStartedActivity());
        // Completing the page load in the opened screen comes before the advert event is looked
        // for.
        web(Ui.open(page)).performSuccessfulPageLoadClientCallbacks();
        assertNotNull("the advert event reaches the server", Ui.await(() -> event(events, "ad", "101")));
        // Coming back from the page with a cancel result sends the splash on to main.
        shadowOf(splash).receiveResult(page, Activity.RESULT_CANCELED, null);
        assertEquals(MainActivity.class.getName(), Ui.started(splash).getComponent().getClassName());
    }

    @Test
    public void anUpdateIsOfferedAtStartAndDownloadedWhileTheCurrentVersionHearsItIsLatest() throws Exception {
        // Sets up the Download folder and the provider's roots before any APK is saved.
        downloads();
        // Version 5 hears it is latest: no dialog at start, and a toast from settings; version 4
        // below gets the offer.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 5;
        Robolectric.buildActivity(MainActivity.class).setup();
        // 2000 ms gives the update check time to answer before the absence of a dialog is
        // asserted.
        Ui.idle(2000);
        assertNull("the current version is offered nothing", ShadowDialog.getLatestDialog());
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Ui.click(settings.findViewById(R.id.setting_up_ll));
        assertEquals("已是最新版本", Ui.await(ShadowToast::getTextOfLatestToast));

        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 4;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AlertDialog offer = (AlertDialog) Ui.await(ShadowDialog::getLatestDialog);
        assertNotNull("a newer version is offered", offer);
        // An optional update keeps a cancel button; the must-take case below hides it.
        assertNotNull(offer.getButton(DialogInterface.BUTTON_NEGATIVE));
        Ui.click(offer.getButton(DialogInterface.BUTTON_POSITIVE));
        // Accepting downloads cpApp.apk and hands it to the installer.
        assertInstalled(main, "cpApp.apk");

        // a version that must be taken can't be cancelled
        String host = Ui.pointAtSeed(seed -> seed.getAsJsonObject("config").getAsJsonObject("update").addProperty("mustUp", 1));
        try {
            Robolectric.buildActivity(MainActivity.class).setup();
            // The lambda returns null while the latest dialog is still the earlier offer, so await
            // waits for the new one.
            AlertDialog must = (AlertDialog) Ui.await(() -> ShadowDialog.getLatestDialog() == offer ? null : ShadowDialog.getLatestDialog());
            assertNotNull(must);
            assertFalse(shadowOf(must).isCancelable());
            assertFalse(must.getButton(DialogInterface.BUTTON_NEGATIVE).isShown());
        } finally {
            Ui.pointAt(host);
        }
    }

    @Test
    public void settingsKeepTheSwitchAndOpenAboutServiceAndFeedback() throws Exception {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Tapping the message row turns messageType from its default true to false.
        Ui.click(settings.findViewById(R.id.setting_message_ll));
        assertEquals(false, PreferenceUtils.getPreference(app, "messageType", true));
        // A fresh settings screen has to read the stored state, since nothing is carried over from
        // the first one.
        SettingActivity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertTrue("the switch shows the saved state", again.findViewById(R.id.iv_switch_open).isShown());

        Ui.click(again.findViewById(R.id.setting_regards_ll));
        RegardsActivity about = Ui.open(Ui.started(again));
        WebView aboutText = about.findViewById(R.id.regards_webview);
        // The about text is loaded as data with a base URL once the server answers, so await polls
        // for it.
        assertNotNull(Ui.await(() -> shadowOf(aboutText).getLastLoadDataWithBaseURL()));
        assertTrue(shadowOf(aboutText).getLastLoadDataWithBaseURL().data.contains("service@example.com"));

        Ui.click(again.findViewById(R.id.setting_service_ll));
        ServiceActivity service = Ui.open(Ui.started(again));
        Ui.click(service.findViewById(R.id.service_phone));
        // Dialing uses ACTION_DIAL, which opens the dialer with the number and needs no call
        // permission.
        Intent dial = shadowOf(service).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());

        Ui.click(again.findViewById(R.id.setting_opinion));
        FeedbackActivity feedback = Ui.open(Ui.started(again));
        TextView text = feedback.findViewById(R.id.feed_opinion);
        // Checks run in order: an empty opinion is refused first, then a missing contact, each
        // with its own toast.
        Ui.click(feedback.findViewById(R.id.feed_bt));
        assertEquals("请填写意见反馈", ShadowToast.getTextOfLatestToast());
        text.setText("比分刷新慢了");
        Ui.click(feedback.findViewById(R.id.feed_bt));
        assertEquals("请填写手机号码或邮箱", ShadowToast.getTextOfLatestToast());
        ((TextView) feedback.findViewById(R.id.feed_phone)).setText("fan@example.com");
        Ui.click(feedback.findViewById(R.id.feed_bt));
        // The screen finishes only after the send, so await polls isFinishing.
        assertTrue("the sent feedback closes the screen", Ui.await(feedback::isFinishing));
        // The match relies on the recorded JSON holding contact right before suggest.
        assertTrue(server.feedback().toString().contains("\"contact\":\"fan@example.com\",\"suggest\":\"比分刷新慢了\""));
    }

    @Test
    @Config(shadows = PostingWebView.class)
    public void aWebPageLoadsPostsAsTheUserAfterLoginOpensImagesAndInstallsDownloads() throws Exception {
        // api.host ends in a slash, since static/ is appended directly.
        String url = System.getProperty("api.host") + "static/notice.html";
        ShadowWebView page = web(Ui.open(new Intent(app, WebViewActivity.class).putExtra("URL", url)));
        // Without interactFlg the page is loaded by URL with a plateform query appended.
        assertTrue(page.getLastLoadedUrl().startsWith(url + "?plateform="));

        // interactFlg 1 makes the screen post the user's id and token instead, which
        // PostingWebView records.
        WebViewActivity screen = Ui.open(new Intent(app, WebViewActivity.class).putExtra("URL", url).putExtra("interactFlg", 1));
        PostingWebView posting = (PostingWebView) web(screen);
        assertEquals(url, posting.posted);
        // Logged out, the body carries userId 0 and the default token.
        assertEquals("userId=0&token=YOUR_DEFAULT_TOKEN", new String(posting.body));
        // userlistner is the name the bridge object is registered under in the web view.
        Object bridge = posting.getJavascriptInterface("userlistner");
        call(bridge, "goLogin");
        Intent login = Ui.started(screen);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Registers and logs in with the same password, leaving the login screen's result to pass
        // back.
        LoginActivity loginScreen = Ui.logIn(login, Ui.register("secret1"), "secret1");
        // Robolectric does not pass results between activities, so the login result is delivered
        // here by hand, and the screen posts again with the new id and token.
        shadowOf(screen).receiveResult(login, shadowOf(loginScreen).getResultCode(), shadowOf(loginScreen).getResultIntent());
        assertEquals("userId=" + PreferenceUtils.getPreference(app, "Userid", 0) + "&token="
                + PreferenceUtils.getPreference(app, "token", ""), new String(posting.body));

        // openImage starts the picture list for the given image URL.
        call(bridge, "openImage", "http://127.0.0.1/pic.png");
        Intent pictures = Ui.started(screen);
        assertEquals(PictureShowListActivity.class.getName(), pictures.getComponent().getClassName());

        downloads();
        DownloadListener download = web(screen).getDownloadListener();
        // An APK mime type takes the install path, which first asks for both storage permissions.
        download.onDownloadStart(System.getProperty("api.host") + "static/app.apk", "", "", "application/vnd.android.package-archive", 0);
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, asked.requestedPermissions);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The grant goes to the app before the callback, so the download that follows can write to
        // the Download folder.
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertInstalled(screen, "gameApp.apk");
        Ui.idle(2000);
        // Another 2000 ms with nothing started shows the one grant led to a single download.
        assertNull("one grant, one download", shadowOf(screen).getNextStartedActivity());
        // Counts shown dialogs that hold the progress message view; exactly one means the loading
        // dialog was shown once.
        long dialogs = ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(R.id.progress_message) != null).count();
        assertEquals(1, dialogs);
        posting.performSuccessfulPageLoadClientCallbacks(); // the page loads: the loading dialog goes
    }

    @Test
    public void pushBroadcastsOpenTheirScreensThroughMainOrStraight() throws Exception {
        // The receiver chooses between main and the target screen by whether any screen is open,
        // so the static list is emptied first.
        clearOpenScreens();
        MessageReceiver receiver = new MessageReceiver();
        // Registration, message and notification-received broadcasts carry only an id or an alert;
        // none of them may start a screen.
        for (String action : new String[]{"REGISTRATION", "MESSAGE_RECEIVED", "NOTIFICATION_RECEIVED"}) {
            receiver.onReceive(app, new Intent("cn.jpush.android.intent." + action).putExtra("cn.jpush.android.REGISTRATION_ID", "r1")
                    .putExtra("cn.jpush.android.ALERT", "进球了"));
        }
        // Malformed JSON in the opened extra must also start nothing rather than throw.
        opened(receiver, "{oops");
        assertNull("nothing opens for those or a malformed extra", shadowOf(app).getNextStartedActivity());

        // With no screen open, a tapped notification goes through MainActivity with action and id
        // as string extras.
        opened(receiver, "{\"action\":\"2\",\"id\":\"1001\"}");
        Intent main = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("2", main.getStringExtra("action"));
        assertEquals("1001", main.getStringExtra("id"));

        // Once MainActivity is open, tapped notifications start their target screen directly.
        Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(app).clearNextStartedActivities();
        opened(receiver, "{\"action\":\"1\",\"id\":\"2\"}");
        Intent post = shadowOf(app).getNextStartedActivity();
        assertEquals(PostedDetailsActivity.class.getName(), post.getComponent().getClassName());
        // The id arrives as the string "2" and is passed on as the int newsId 2.
        assertEquals(2, post.getIntExtra("newsId", 0));
        // Action 3 given as a number rather than a string still opens the web page with its title
        // and interactFlg.
        opened(receiver, "{\"action\":3,\"targetUrl\":\"http://127.0.0.1/n.html\",\"title\":\"公告\",\"interactFlg\":1}");
        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("公告", web.getStringExtra("title"));
        assertEquals(1, web.getIntExtra("interactFlg", 0));
    }

    @Test
    public void launchExtrasOpenThePostTheMatchOrTheWebPage() throws Exception {
        // Each row gives the action value, the expected screen, the extra to check and its
        // expected value as a string.
        String[][] targets = {{"1", PostedDetailsActivity.class.getName(), "newsId", "2"},
                {"2", GameActivity.class.getName(), "matchId", "2"}, {"3", WebViewActivity.class.getName(), "title", "公告"}};
        for (String[] target : targets) {
            // Every launch carries all the extras, so each action has to pick the ones it needs.
            Intent launch = new Intent(app, MainActivity.class).putExtra("action", target[0]).putExtra("id", "2")
                    .putExtra("interactFlg", 0).putExtra("URL", "http://127.0.0.1/n.html").putExtra("title", "公告");
            Intent opened = Ui.started(Robolectric.buildActivity(MainActivity.class, launch).setup().get());
            assertEquals(target[1], opened.getComponent().getClassName());
            // String.valueOf lets int and string extras compare alike, e.g. an int newsId 2
            // becomes "2".
            assertEquals(target[3], String.valueOf(opened.getExtras().get(target[2])));
        }
    }

    @Test
    public void eventsAfterALoginReachTheServerAndARefusedRequestLetsTheQueueGoOn() throws Exception {
        // Set by the init callback once the sync is done, which await polls for.
        AtomicBoolean synced = new AtomicBoolean();
        Analytics.init(app, () -> synced.set(true)); // as the app's start does, against the stand-in
        assertNotNull(Ui.await(synced::get));
        String clientId = TokenManager.getClientId();
        assertFalse("the sync answered a client id", clientId.isEmpty());
        int events = server.analyticsEvents().size();
        // A parameter name with a space is queued before the login; the login event must still
        // arrive, showing a refused request does not hold up the queue.
        RequestQueue.getInstance().add(Analytics.getHost() + "/logger", null, Collections.singletonMap("bad name", "x"));
        // Ui.logIn returns the phone number it used, which the login event's content contains.
        String phone = Ui.logIn();
        assertNotNull("the login's own event, in Chinese", Ui.await(() -> event(events, "userInfo", phone)));
        assertTrue(event(events, "userInfo", phone).contains("球友"));
        assertTrue("with the client's id", event(events, "userInfo", phone).contains("\"clientid\":\"" + clientId + "\""));
        // Pausing and stopping the settings screen records its residence time as a page event.
        Robolectric.buildActivity(SettingActivity.class).setup().pause().stop();
        assertNotNull("page events after it", Ui.await(() -> event(events, "residenceTimeOut", "SettingActivity")));
    }

    /** The first event of the key since the given count whose content contains part, as JSON. */
    private String event(int since, String key, String part) {
        JsonArray all = server.analyticsEvents();
        for (JsonElement e : all) {
            // since counts down once per element, so the first since elements are skipped: with
            // since 3, values 3, 2 and 1 skip elements 0 to 2, and element 3 is checked at 0.
            if (since-- <= 0 && key.equals(e.getAsJsonObject().get("key").getAsString())
                    && e.getAsJsonObject().get("content").getAsString().contains(part)) {
                return e.toString();
            }
        }
        // null lets Ui.await keep polling until the event arrives.
        return null;
    }

    /** The advert picture has replaced the splash background. */
    private static boolean advertDrawn(ImageView picture) {
        Drawable drawn = picture.getDrawable();
        // The drawable still comes from R.drawable.bg until the advert replaces it; no drawable at
        // all also counts as not drawn.
        return drawn != null && shadowOf(drawn).getCreatedFromResId() != R.drawable.bg;
    }

    private void opened(MessageReceiver receiver, String extra) {
        // A tapped notification arrives as NOTIFICATION_OPENED carrying the JSON extra.
        receiver.onReceive(app, new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").putExtra("cn.jpush.android.EXTRA", extra));
    }

    /** No screen is open, as in a new process (the list is static). */
    @SuppressWarnings("unchecked")
    private static void clearOpenScreens() throws Exception {
        // The field is private and static, so reflection with setAccessible reads it, and
        // get(null) takes the static value.
        Field open = ActivityStack.class.getDeclaredField("activities");
        open.setAccessible(true);
        ((List<Activity>) open.get(null)).clear();
    }

    /** Lays out the public Download folder under external storage, as a device does, with FileProvider's roots read afresh. */
    @SuppressWarnings("unchecked")
    private static void downloads() throws Exception {
        // Points the public directories at external storage, so DIRECTORY_DOWNLOADS resolves under
        // the provider's external root.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        // FileProvider caches its roots in a static map; clearing it makes the next lookup resolve
        // paths against the directory just set.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<String, ?>) cache.get(null)).clear();
    }

    /** The installer was handed the downloaded copy of the server's APK through the app's provider. */
    private void assertInstalled(Activity from, String name) throws Exception {
        // Only an ACTION_VIEW intent counts; any other started activity is taken off the queue and
        // await keeps polling.
        Intent install = Ui.await(() -> {
            Intent next = shadowOf(from).getNextStartedActivity();
            return next != null && Intent.ACTION_VIEW.equals(next.getAction()) ? next : null;
        });
        assertNotNull("the installer is opened", install);
        // The URI is built from the provider authority and its external path, so the installer
        // gets a content URI rather than a file path.
        assertEquals("content://com.lorlaza.footballmatch.provider/external/Download/" + name, install.getDataString());
        File apk = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), name);
        // Comparing bytes with the served file shows the saved copy is complete.
        assertArrayEquals(Files.readAllBytes(new File("stubs/server/static/app.apk").toPath()), Files.readAllBytes(apk.toPath()));
    }

    private static ShadowWebView web(WebViewActivity screen) {
        X5WebView x5 = screen.findViewById(R.id.web_view_x5);
        // getView yields the system WebView in use, whose shadow holds loaded URLs and listeners.
        return Shadow.extract(x5.getView());
    }

    private static void call(Object bridge, String name, Object... args) throws Exception {
        // Takes the first public method with the name, ignoring overloads; the args must fit its
        // parameters or invoke throws.
        for (Method m : bridge.getClass().getMethods()) {
            if (m.getName().equals(name)) {
                // setAccessible lets invoke reach a public method even when the bridge class
                // itself is not public.
                m.setAccessible(true);
                m.invoke(bridge, args);
                return;
            }
        }
        // An unknown name fails the test rather than doing nothing.
        throw new AssertionError("no bridge method " + name);
    }

    /** The system web view, which also keeps what was posted (Robolectric keeps only loaded URLs). */
    @Implements(WebView.class)
    public static class PostingWebView extends ShadowWebView {
        /**
         * URL and body of the last postUrl call; each post overwrites them.
         */
        String posted;
        byte[] body;

        @Implementation
        protected void postUrl(String url, byte[] postData) {
            posted = url;
            body = postData;
        }
    }
}
