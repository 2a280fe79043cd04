package com.lorlaza.footballmatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorlaza.footballmatch.activity.LoginActivity;
import com.lorlaza.footballmatch.api.ApiRepository;
import com.lorlaza.footballmatch.api2.RetrofitClient;
import com.lorlaza.footballmatch.bean.PersionBean;
import com.lorlaza.footballmatch.customview.LoadingDialog;
import com.lorlaza.footballmatch.network.SessionManager;
import com.lorlaza.footballmatch.utils.DevicesUtil;
import com.lorlaza.footballmatch.utils.PreferenceUtils;
import com.lorlaza.footballmatch.utils.ToastUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tordarel.seed.util.Md5Util;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;
import java.util.function.Supplier;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import stubserver.StubServer;

/** Steps the tests share for driving the app's screens under Robolectric as a user does. */
public final class Ui {
    private static final AtomicInteger phones = new AtomicInteger(new Random().nextInt(50000000));

    private Ui() {
    }

    /**
     * The stand-in backend, and a device as a new process finds it: the device id every device has (Robolectric
     * gives none), and the app's singletons empty (they outlive a test's Application in this JVM).
     */
    public static StubServer device() throws Exception {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "5f1d2c3b4a596877");
        ReflectionHelpers.setStaticField(SessionManager.class, "instance", null);
        ReflectionHelpers.setStaticField(ToastUtils.class, "toast", null);
        ReflectionHelpers.setStaticField(DevicesUtil.class, "deviceUuid", null);
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null); // no screen of an earlier test listens
        ReflectionHelpers.setField(ReflectionHelpers.getStaticField(LoadingDialog.class, "widget"), "dialog", null);
        return TestBackend.start();
    }

    /** Points the app's API client at another host, as a start with another api.host setting does. */
    public static void pointAt(String host) {
        System.setProperty("api.host", host);
        ReflectionHelpers.setStaticField(ApiRepository.class, "instance", null);
        ReflectionHelpers.setStaticField(RetrofitClient.class, "service", null);
    }

    /** Points the app at a second stand-in, whose seed is the usual one so changed; answers the usual host, to point back at. */
    public static String pointAtSeed(Consumer<JsonObject> change) throws Exception {
        JsonObject seed = new JsonParser().parse(new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
        change.accept(seed);
        File file = File.createTempFile("seed", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), seed.toString().getBytes(StandardCharsets.UTF_8));
        String host = System.getProperty("api.host");
        pointAt("http://127.0.0.1:" + new StubServer(file, new File("stubs/server/static")).start(0).port() + "/");
        return host;
    }

    /** Lets the main looper's clock and the network run until the condition holds (or about 10 s pass): its value, or null when it never held. */
    public static <T> T await(Supplier<T> found) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            T value = found.get();
            if (value != null && !Boolean.FALSE.equals(value)) {
                return value;
            }
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        T value = found.get();
        return Boolean.FALSE.equals(value) ? null : value;
    }

    /** Lets the main looper and the network run for about the given time. */
    public static void idle(long millis) throws InterruptedException {
        for (long ms = 0; ms < millis; ms += 100) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** The first laid-out, visible TextView under root showing text containing part. */
    public static TextView text(View root, String part) {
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
    public static Intent started(Activity activity) throws InterruptedException {
        return await(() -> {
            Intent next = shadowOf(activity).getNextStartedActivity();
            while (next != null && next.getComponent() == null) {
                next = shadowOf(activity).getNextStartedActivity();
            }
            return next;
        });
    }

    /** Opens the screen an intent names, as the system does. */
    @SuppressWarnings("unchecked")
    public static <A extends Activity> A open(Intent intent) throws Exception {
        Class<A> cls = (Class<A>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Taps a view, then lets the screen answer (ButterKnife ignores a second tap until the looper runs). */
    public static void click(View view) throws InterruptedException {
        assertNotNull("a view to tap", view);
        view.performClick();
        idle(300);
    }

    /** Registers a new account with the code the server sent to its phone; answers the phone. */
    public static String register(String password) throws Exception {
        String phone = "137" + String.format("%08d", phones.incrementAndGet());
        String time = String.valueOf(System.currentTimeMillis() / 1000);
        ApiRepository api = ApiRepository.getInstance();
        assertEquals("0", api.getPhoneCode(phone, time, "sig").blockingFirst().getCode());
        assertEquals("0", api.getUser(TestBackend.start().lastCode(phone), "1", "", phone, Md5Util.md5(password), time, "sig")
                .blockingFirst().getCode());
        return phone;
    }

    /** A new user, logged in through the login screen with the phone-state permission granted; answers the phone. */
    public static String logIn() throws Exception {
        return logIn(register("secret1"), "secret1");
    }

    /** The account with this phone and password, logged in through the login screen as logIn() does; answers the phone. */
    public static String logIn(String phone, String password) throws Exception {
        logIn(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class), phone, password);
        return phone;
    }

    /** Logs in on the login screen the intent opens (as logIn(phone, password) does); answers the finished screen, with its result. */
    public static LoginActivity logIn(Intent intent, String phone, String password) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        ActivityController<LoginActivity> screen = Robolectric.buildActivity(LoginActivity.class, intent).setup();
        LoginActivity login = screen.get();
        Object before = PreferenceUtils.getPreference(login, "token", ""); // a new login brings a new token
        ((TextView) login.findViewById(R.id.login_phone)).setText(phone);
        ((TextView) login.findViewById(R.id.login_password)).setText(password);
        click(login.findViewById(R.id.login_bt));
        assertNotNull("logged in", await(() -> !before.equals(PreferenceUtils.getPreference(login, "token", ""))));
        screen.pause().stop().destroy(); // a finished screen is destroyed, as the system does
        return login;
    }

    /** The logged-in user's account as the server holds it (api/user/personal). */
    public static PersionBean personal() {
        Context app = RuntimeEnvironment.getApplication();
        return ApiRepository.getInstance().getPersion((String) PreferenceUtils.getPreference(app, "token", ""),
                String.valueOf(PreferenceUtils.getPreference(app, "Userid", 0)), "1", "sig").blockingFirst().getData();
    }

    /** Stands in for the WeChat app: installs com.tencent.mm signed with the certificate the WeChat open SDK compares against. */
    public static void weChatInstalled() throws Exception {
        Field certificate = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        certificate.setAccessible(true);
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[] {new Signature((String) certificate.get(null))};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
    }

    /** The WeChat app answering the app's request (a SendAuth.Resp, a SendMessageToWX.Resp...): opens wxapi.WXEntryActivity with it as WeChat does. */
    public static Activity weChatAnswers(BaseResp answer) throws Exception {
        Intent[] sent = new Intent[1];
        Context weChat = new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }

            @Override
            public void startActivity(Intent intent) {
                sent[0] = intent;
            }
        };
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.content = "weixin://sendresp";
        args.launchMode = 0; // started straight (not through a PendingIntent), so the step gets the intent
        args.bundle = new Bundle();
        answer.toBundle(args.bundle);
        args.bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        MMessageActV2.send(weChat, args);
        return open(sent[0]);
    }

    /** The row of a list showing text containing part, scrolled into view; null if there is none. */
    public static View row(RecyclerView list, String part) {
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            if (row != null && text(row.itemView, part) != null) {
                return row.itemView;
            }
        }
        return null;
    }

    /** Drags a pull-to-refresh layout by dy pixels (down to refresh, up to load more) and lets go. */
    public static void pull(View layout, int dy) {
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        float y = layout.getHeight() / 2f;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x, y + dy * i / 10f, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x, y + dy, 0));
    }
}
