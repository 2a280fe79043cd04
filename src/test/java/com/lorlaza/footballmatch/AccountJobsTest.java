/*
 * Drives the app's account screens under Robolectric against the backend named by the api.host
 * property. Each test opens screens through screen(), which records their controllers so tearDown
 * can pause, stop and destroy them. Tests fill fields with setText and click views. They answer
 * the READ_PHONE_STATE request through answerPermission and check toasts, dialogs, started intents
 * and the values stored through PreferenceUtils. WeChat sign-in is played by fetching a code from
 * the backend and handing a SendAuth.Resp to Ui.weChatAnswers. SMS codes come from the StubServer
 * that TestBackend.start returns, and server answer codes are checked directly through logInCode.
 */
package com.lorlaza.footballmatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.design.widget.BottomNavigationView;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.lorlaza.footballmatch.activity.BandAccountActivity;
import com.lorlaza.footballmatch.activity.BindPhoneActivity;
import com.lorlaza.footballmatch.activity.LoginActivity;
import com.lorlaza.footballmatch.activity.LoginZhucheActivity;
import com.lorlaza.footballmatch.activity.MainActivity;
import com.lorlaza.footballmatch.activity.PersonActivity;
import com.lorlaza.footballmatch.activity.SettingActivity;
import com.lorlaza.footballmatch.activity.WebViewActivity;
import com.lorlaza.footballmatch.api.ApiRepository;
import com.lorlaza.footballmatch.utils.PreferenceUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tordarel.seed.util.Md5Util;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The account jobs: phone login, register, reset password, agreement, WeChat login and binding, phone change, logout, expired session. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AccountJobsTest {
    /**
     * Static because JUnit makes a new instance for each test, so the count keeps rising across
     * the whole run and nicknames do not repeat.
     */
    private static int weChatUsers;
    /**
     * In opening order; tests that close a screen early remove it here first, so tearDown does not
     * destroy it twice.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        Ui.device();
    }

    @After
    public void tearDown() {
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy(); // finished screens are destroyed, as the system does
        }
    }

    @Test
    public void logInWithPhoneAndPasswordShowsMine() throws Exception {
        // This phone and the password secret1 are used for the refused and the accepted login
        // attempts below.
        String phone = Ui.register("secret1");
        MainActivity main = screen(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        ((BottomNavigationView) main.findViewById(R.id.bottom_nav)).setSelectedItemId(R.id.rb_min);
        // The assignment on the next line casts to LoginActivity, so the test fails with
        // ClassCastException if the Mine tab started any other screen.
        Intent toLogin = Ui.started(main);
        LoginActivity login = screen(toLogin);

        // Empty fields are refused in order, phone before password, each with its own toast.
        Ui.click(login.findViewById(R.id.login_bt));
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(login, R.id.login_phone, phone);
        Ui.click(login.findViewById(R.id.login_bt));
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        assertNull("refused before the device-id question and any request", shadowOf(login).getLastRequestedPermission());

        type(login, R.id.login_password, "wrong1");
        Ui.click(login.findViewById(R.id.login_bt));
        answerPermission(login, PackageManager.PERMISSION_DENIED); // denied: the login goes on without a device id
        // 1004 is the answer code that logInCode gets for a wrong password in
        // forgottenPasswordIsReset.
        assertTrue("1004", Ui.await(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast())));
        // A refused password leaves the login screen open for another try.
        assertFalse(login.isFinishing());

        type(login, R.id.login_password, "secret1");
        Ui.click(login.findViewById(R.id.login_bt));
        answerPermission(login, PackageManager.PERMISSION_GRANTED);
        assertTrue("session saved", Ui.await(() -> !"".equals(PreferenceUtils.getPreference(login, "token", ""))));
        assertEquals(phone, PreferenceUtils.getPreference(login, "telephone", ""));
        // Defaults of 0 and -1 make a missing Userid or level fail these checks.
        assertTrue((int) PreferenceUtils.getPreference(login, "Userid", 0) > 0);
        assertTrue((int) PreferenceUtils.getPreference(login, "level", -1) >= 0);
        assertNotNull("device id made and stored", login.getSharedPreferences("device_id", 0).getString("device_id", null));
        assertTrue(login.isFinishing());

        // Robolectric does not deliver a finished screen's result on its own, so login's result
        // code is handed to main with no data.
        shadowOf(main).receiveResult(toLogin, shadowOf(login).getResultCode(), null);
        String name = (String) PreferenceUtils.getPreference(login, "username", "");
        // Searched from the root view because the name may be shown outside mine_name itself.
        assertNotNull("Mine shows the user", Ui.await(() -> Ui.text(main.findViewById(R.id.mine_name).getRootView(), name)));
    }

    @Test
    public void passwordCheckShowsAndHidesThePassword() throws Exception {
        LoginActivity login = screen(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        TextView password = login.findViewById(R.id.login_password);
        type(login, R.id.login_password, "secret1");
        // The first click shows the typed text and the second hides it again.
        Ui.click(login.findViewById(R.id.login_check));
        assertTrue(password.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        Ui.click(login.findViewById(R.id.login_check));
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    @Test
    public void registerRefusesBadInputThenRegistersAndLogsIn() throws Exception {
        LoginActivity login = screen(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        Ui.click(login.findViewById(R.id.login_register));
        LoginZhucheActivity reg = screen(Ui.started(login));
        assertEquals("注册", ((TextView) reg.findViewById(R.id.tooblar_title)).getText().toString());

        // Both refusals come from local checks on the phone field, made before any code is sent.
        Ui.click(reg.findViewById(R.id.third_time));
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(reg, R.id.third_phone, "1234");
        Ui.click(reg.findViewById(R.id.third_time));
        assertEquals("请正确的手机号", ShadowToast.getTextOfLatestToast());
        String phone = newPhone();
        type(reg, R.id.third_phone, phone);
        Ui.click(reg.findViewById(R.id.third_time));
        // The send button's text ends in 秒 once the countdown has started.
        assertTrue("counting down", Ui.await(() -> ((TextView) reg.findViewById(R.id.third_time)).getText().toString().endsWith("秒")));
        String code = smsCode(phone);

        // The leading 0 makes a wrong code. The password, confirmation and agreement checks below
        // all reject locally before the code reaches the server.
        type(reg, R.id.third_code, "0" + code);
        type(reg, R.id.third_password, "123456");
        Ui.click(reg.findViewById(R.id.third_next));
        assertEquals("密码必须包含字母和数字", ShadowToast.getTextOfLatestToast());
        type(reg, R.id.third_password, "abcdef");
        Ui.click(reg.findViewById(R.id.third_next));
        assertEquals("letters alone", "密码必须包含字母和数字", ShadowToast.getTextOfLatestToast());
        type(reg, R.id.third_password, "abc123");
        type(reg, R.id.third_passwordtwo, "abc124");
        Ui.click(reg.findViewById(R.id.third_next));
        assertEquals("两个密码输入不一致", ShadowToast.getTextOfLatestToast());
        type(reg, R.id.third_passwordtwo, "abc123");
        // The agreement box starts ticked, so this click unticks it and the click after the toast
        // ticks it again.
        Ui.click(reg.findViewById(R.id.zhuche_cb));
        Ui.click(reg.findViewById(R.id.third_next));
        assertEquals("请勾选协议", ShadowToast.getTextOfLatestToast());
        Ui.click(reg.findViewById(R.id.zhuche_cb));
        Ui.click(reg.findViewById(R.id.third_next));
        // With every local check passing, the wrong code is refused by the server.
        assertTrue("wrong code", Ui.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast())));

        type(reg, R.id.third_code, code);
        Ui.click(reg.findViewById(R.id.third_next));
        answerPermission(reg, PackageManager.PERMISSION_GRANTED);
        assertTrue("registered and logged in", Ui.await(() -> phone.equals(PreferenceUtils.getPreference(reg, "telephone", ""))));
        assertTrue(Ui.await(reg::isFinishing));

        // Built directly with the title extra, so a second register screen opens without going
        // through login again.
        LoginZhucheActivity again = screen(new Intent(login, LoginZhucheActivity.class).putExtra("title", "注册"));
        type(again, R.id.third_phone, phone);
        type(again, R.id.third_code, code);
        type(again, R.id.third_password, "abc123");
        type(again, R.id.third_passwordtwo, "abc123");
        Ui.click(again.findViewById(R.id.third_next));
        // A phone that is already registered gets the server's 1006 answer, shown as a dialog
        // rather than a toast.
        assertNotNull("1006 dialog", Ui.await(() -> dialogText("该手机号已经注册过账户")));
    }

    @Test
    public void registerScreenWithTheBackendDownAsksToCheckTheNetwork() throws Exception {
        // Saved so that finally hands the previous value back and later tests reach the backend
        // again.
        String host = System.getProperty("api.host");
        // Nothing listens on port 1 of the loopback address, so every request fails to connect.
        Ui.pointAt("http://127.0.0.1:1/");
        try {
            // Opening the register screen alone makes a request, its agreement text as
            // agreementLinkOpensTheWebPage shows, and that request fails here.
            screen(new Intent(RuntimeEnvironment.getApplication(), LoginZhucheActivity.class).putExtra("title", "注册"));
            assertNotNull("the network toast", Ui.await(() -> "请检查网络".equals(ShadowToast.getTextOfLatestToast())));
        } finally {
            Ui.pointAt(host);
        }
    }

    @Test
    public void forgottenPasswordIsReset() throws Exception {
        String phone = Ui.register("secret1");
        LoginActivity login = screen(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        Ui.click(login.findViewById(R.id.login_findpassword));
        LoginZhucheActivity reset = screen(Ui.started(login));
        assertEquals("忘记密码", ((TextView) reset.findViewById(R.id.tooblar_title)).getText().toString());

        // A fresh phone can receive a code, but the reset is refused because it has no account.
        String stranger = newPhone();
        type(reset, R.id.third_phone, stranger);
        Ui.click(reset.findViewById(R.id.third_time));
        type(reset, R.id.third_code, smsCode(stranger));
        type(reset, R.id.third_password, "new2pass");
        type(reset, R.id.third_passwordtwo, "new2pass");
        Ui.click(reset.findViewById(R.id.third_next));
        assertTrue("unregistered phone", Ui.await(() -> "该手机号尚未注册".equals(ShadowToast.getTextOfLatestToast())));

        // The password fields still hold new2pass from the refused attempt, so the reset sets that
        // password.
        sendCodeAndSubmit(reset, R.id.third_phone, phone, R.id.third_time, R.id.third_code, R.id.third_next);
        assertTrue(Ui.await(reset::isFinishing));

        // Asked of the server directly: the new password works and the old one now gets 1004.
        assertEquals("0", logInCode(phone, "new2pass"));
        assertEquals("1004", logInCode(phone, "secret1"));
    }

    @Test
    public void agreementLinkOpensTheWebPage() throws Exception {
        LoginZhucheActivity reg = screen(new Intent(RuntimeEnvironment.getApplication(), LoginZhucheActivity.class)
                .putExtra("title", "注册"));
        TextView agreement = reg.findViewById(R.id.zhuche_text);
        // Waits for the served title to replace the layout text before clicking, since the click
        // is only checked on the served version.
        assertNotNull("the served agreement has come: its title replaces the layout's 《用户注册协议》",
                Ui.await(() -> Ui.text(agreement, "《xxxxz注册协议》")));
        Ui.click(agreement);
        Intent page = Ui.started(reg);
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("URL").endsWith("protocol.html"));
        WebViewActivity web = screen(page);
        assertEquals("用户协议", ((TextView) web.findViewById(R.id.tooblar_title)).getText().toString());
    }

    @Test
    public void weChatLoginBindsANewUserOnceAndLetsThemBackIn() throws Exception {
        LoginActivity login = screen(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        Ui.click(login.findViewById(R.id.login_weixin));
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
        Ui.weChatInstalled();
        Ui.click(login.findViewById(R.id.login_weixin));
        // getNextStartedActivity takes this intent off the queue, so the started intent checked at
        // the bind step is the one that follows it.
        assertEquals("the sign-in request goes to WeChat", "com.tencent.mm", shadowOf(login).getNextStartedActivity().getComponent().getPackageName());
        String nickname = weChatUserAgrees();

        Intent toBind = Ui.started(login);
        assertEquals("a new WeChat user binds a phone", BindPhoneActivity.class.getName(), toBind.getComponent().getClassName());
        BindPhoneActivity bind = screen(toBind);
        // A phone that already has an account is refused when the code is requested, with the
        // server's 1023 dialog.
        type(bind, R.id.band_phone, Ui.register("secret1"));
        Ui.click(bind.findViewById(R.id.band_sendcode));
        assertNotNull("1023 dialog", Ui.await(() -> dialogText("该手机号已经注册过账户")));
        ShadowDialog.getLatestDialog().dismiss();
        String phone = newPhone();
        type(bind, R.id.band_phone, phone);
        Ui.click(bind.findViewById(R.id.band_sendcode));
        type(bind, R.id.band_code, smsCode(phone));
        Ui.click(bind.findViewById(R.id.band_up));
        answerPermission(bind, PackageManager.PERMISSION_GRANTED);
        assertTrue("logged in", Ui.await(() -> !"".equals(PreferenceUtils.getPreference(bind, "token", ""))));
        assertEquals("the WeChat nickname", nickname, PreferenceUtils.getPreference(bind, "username", ""));
        // 女 matches the sex=2 that weChatUserAgrees sends.
        assertEquals("the WeChat sex", "女", PreferenceUtils.getPreference(bind, "sex", ""));
        assertTrue("the WeChat avatar", ((String) PreferenceUtils.getPreference(bind, "headerPic", "")).endsWith("/static/avatar_2.png"));
        // The login screen closes along with the bind screen.
        assertTrue(login.isFinishing());
        int userId = (int) PreferenceUtils.getPreference(bind, "Userid", 0);

        // Cleared so the equality check further down shows that the second WeChat login restored
        // this user id.
        PreferenceUtils.putPreference(bind, "Userid", 0);
        LoginActivity back = screen(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        Ui.click(back.findViewById(R.id.login_weixin));
        // The same nickname is sent again, and the test expects it to log straight into the
        // account bound above.
        weChatUserAgrees(nickname);
        assertTrue("a returning WeChat user is logged in straight away", Ui.await(back::isFinishing));
        assertEquals(userId, PreferenceUtils.getPreference(back, "Userid", 0));
        // Drains every intent the returning login started; none of them may be the bind screen.
        for (Intent next; (next = shadowOf(back).getNextStartedActivity()) != null; ) {
            assertNotEquals("no bind screen", new ComponentName(back, BindPhoneActivity.class), next.getComponent());
        }
    }

    @Test
    public void changeTheBoundPhone() throws Exception {
        String old = Ui.logIn();
        PersonActivity person = screen(new Intent(RuntimeEnvironment.getApplication(), PersonActivity.class));
        Ui.click(person.findViewById(R.id.person_phonell));
        BandAccountActivity account = screen(Ui.started(person));
        assertEquals(old, ((TextView) account.findViewById(R.id.account_phonenum)).getText().toString());
        Ui.click(account.findViewById(R.id.account_phone));
        // Changing the phone first asks for confirmation in a dialog, and 确定 confirms it.
        Ui.click(dialogButton("确定"));
        BindPhoneActivity bind = screen(Ui.started(account));

        type(bind, R.id.band_phone, Ui.register("secret1"));
        Ui.click(bind.findViewById(R.id.band_sendcode));
        // This refusal's text differs from the one on the WeChat bind path.
        assertNotNull("a registered phone is refused", Ui.await(() -> dialogText("该手机号已经被注册")));
        ShadowDialog.getLatestDialog().dismiss();
        String phone = newPhone();
        sendCodeAndSubmit(bind, R.id.band_phone, phone, R.id.band_sendcode, R.id.band_code, R.id.band_up);
        // The account screen, still open below the bind screen, shows the new phone.
        assertTrue("the new phone shows", Ui.await(() -> phone.equals(((TextView) account.findViewById(R.id.account_phonenum)).getText().toString())));
        assertTrue(bind.isFinishing());
        // The account now logs in with the new phone and the password secret1.
        assertEquals("0", logInCode(phone, "secret1"));
    }

    @Test
    public void bindWeChatToTheAccount() throws Exception {
        String phone = Ui.logIn();
        Ui.weChatInstalled();
        BandAccountActivity account = screen(new Intent(RuntimeEnvironment.getApplication(), BandAccountActivity.class));
        Ui.click(account.findViewById(R.id.account_weixin));
        String nickname = weChatUserAgrees();
        assertNotNull("bound", Ui.await(() -> Ui.text(account.findViewById(R.id.weixin_bind), "已经绑定")));
        // The binding is also stored as isBindingWechat = 1.
        assertEquals(1, PreferenceUtils.getPreference(account, "isBindingWechat", 0));
        // Destroyed now rather than in tearDown, and removed from screens so tearDown does not
        // destroy it again.
        screens.remove(screens.size() - 1).pause().stop().destroy();

        // A second login, whose account then tries to bind the WeChat user already bound to the
        // first account.
        Ui.logIn();
        BandAccountActivity other = screen(new Intent(RuntimeEnvironment.getApplication(), BandAccountActivity.class));
        Ui.click(other.findViewById(R.id.account_weixin));
        weChatUserAgrees(nickname);
        assertTrue("bound elsewhere", Ui.await(() -> "该微信已绑定其他账号".equals(ShadowToast.getTextOfLatestToast())));
        assertNull(Ui.text(other.findViewById(R.id.weixin_bind), "已经绑定"));
        screens.remove(screens.size() - 1).pause().stop().destroy();

        LoginActivity login = screen(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        Ui.click(login.findViewById(R.id.login_weixin));
        weChatUserAgrees(nickname);
        // The WeChat login ends in the first account, shown by its phone in the stored telephone.
        assertTrue("a WeChat login with it logs into this account", Ui.await(() -> phone.equals(PreferenceUtils.getPreference(login, "telephone", ""))));
    }

    @Test
    public void logOutClearsTheSession() throws Exception {
        Ui.logIn();
        String name = (String) PreferenceUtils.getPreference(RuntimeEnvironment.getApplication(), "username", "");
        MainActivity main = screen(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        ((BottomNavigationView) main.findViewById(R.id.bottom_nav)).setSelectedItemId(R.id.rb_min);
        TextView header = main.findViewById(R.id.mine_name);
        assertEquals(name, header.getText().toString());
        Ui.click(main.findViewById(R.id.mine_setting_ll));
        SettingActivity settings = screen(Ui.started(main));
        Ui.click(settings.findViewById(R.id.setting_tuichu));
        // The default x shows that token was set to an empty string rather than removed.
        assertEquals("", PreferenceUtils.getPreference(main, "token", "x"));
        assertEquals("请登录", header.getText().toString());
        // With no session, a tap on collect leads to LoginActivity.
        Ui.click(main.findViewById(R.id.mine_collect_ll));
        assertEquals(LoginActivity.class.getName(), Ui.started(main).getComponent().getClassName());
    }

    @Test
    public void anExpiredSessionSendsTheUserToLogIn() throws Exception {
        Ui.logIn();
        PreferenceUtils.putPreference(RuntimeEnvironment.getApplication(), "token", "expired0token"); // the server no longer knows it
        MainActivity main = screen(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        ((BottomNavigationView) main.findViewById(R.id.bottom_nav)).setSelectedItemId(R.id.rb_min);
        // The server's 1005 answer to the expired token shows this toast, clears the token and
        // starts the login screen.
        assertTrue("1005", Ui.await(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("", PreferenceUtils.getPreference(main, "token", "x"));
        assertEquals(LoginActivity.class.getName(), Ui.started(main).getComponent().getClassName());
    }

    @SuppressWarnings("unchecked")
    private <A extends Activity> A screen(Intent intent) throws Exception {
        // The intent must name its component, or getComponent() is null. setup() runs the screen
        // through create, start and resume before it is returned.
        ActivityController<A> screen = Robolectric.buildActivity((Class<A>) Class.forName(intent.getComponent().getClassName()), intent).setup();
        screens.add(screen);
        return screen.get();
    }

    /**
     * Sets the text directly, with no key events; text watchers on the field still fire.
     */
    private static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /** Answers the device-id question the screen asked, as the user does. */
    private static void answerPermission(Activity screen, int answer) throws InterruptedException {
        ShadowActivity.PermissionsRequest asked = Ui.await(() -> shadowOf(screen).getLastRequestedPermission());
        // Only the device-id permission is expected to be asked for.
        assertEquals(Manifest.permission.READ_PHONE_STATE, asked.requestedPermissions[0]);
        // Only a grant changes the app's permission state; a denial just passes the denied code
        // below.
        if (answer == PackageManager.PERMISSION_GRANTED) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        }
        // Robolectric shows no system permission dialog, so the screen's callback is called with
        // the answer directly.
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {answer});
        Ui.idle(300);
    }

    /** The view showing text in the dialog on top, or null. */
    private static TextView dialogText(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Null when no dialog was shown or the latest one is no longer showing; earlier dialogs
        // are not searched.
        return dialog == null || !dialog.isShowing() ? null : Ui.text(dialog.getWindow().getDecorView(), text);
    }

    private static View dialogButton(String text) {
        // Looks only at touchable views of the latest dialog for an exact text match, and returns
        // null when none matches.
        for (View button : ShadowDialog.getLatestDialog().getWindow().getDecorView().getTouchables()) {
            if (button instanceof TextView && ((TextView) button).getText().toString().equals(text)) {
                return button;
            }
        }
        return null;
    }

    /** A new WeChat user agrees to sign in; answers the nickname. */
    private static String weChatUserAgrees() throws Exception {
        // For example, the third new user in a run with nanoTime ending in 417 gets 球迷3号417. The
        // counter keeps names unique within a run and the suffix varies between runs.
        return weChatUserAgrees("球迷" + (++weChatUsers) + "号" + System.nanoTime() % 1000);
    }

    /** The WeChat user (a woman, avatar_2) agrees in the WeChat app: it gets a code from WeChat's sign-in service and answers the app with it. */
    private static String weChatUserAgrees(String nickname) throws Exception {
        SendAuth.Resp agreed = new SendAuth.Resp();
        // Asks the backend for a code for a woman (sex=2) with avatar_2, with the nickname
        // URL-encoded. The code field of the JSON answer becomes the response's code.
        try (InputStream in = new URL(System.getProperty("api.host") + "sns/standin/code?sex=2&headimgurl=/static/avatar_2.png&nickname="
                + URLEncoder.encode(nickname, "UTF-8")).openStream()) {
            agreed.code = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().get("code").getAsString();
        }
        Ui.weChatAnswers(agreed);
        return nickname;
    }

    /** A phone no account has. */
    private static String newPhone() {
        // 138 followed by nanoTime modulo 10^8 padded to 8 digits gives 11 digits; for example, a
        // remainder of 12345 gives 13800012345.
        return "138" + String.format("%08d", (int) (System.nanoTime() % 100000000));
    }

    /** Types the phone and asks for its code, submits a wrong code (refused), then the right one. */
    private static void sendCodeAndSubmit(Activity screen, int phoneField, String phone, int send, int codeField, int submit)
            throws Exception {
        type(screen, phoneField, phone);
        Ui.click(screen.findViewById(send));
        String code = smsCode(phone);
        // The leading 0 makes the code wrong, so the server refuses it before the real code is
        // sent.
        type(screen, codeField, "0" + code);
        Ui.click(screen.findViewById(submit));
        assertTrue("wrong code", Ui.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast())));
        type(screen, codeField, code);
        Ui.click(screen.findViewById(submit));
    }

    /** The SMS code the server sent to the phone, as its user reads it. */
    private static String smsCode(String phone) throws Exception {
        StubServer server = TestBackend.start();
        // Read from the server's record for that phone rather than from a real SMS.
        return Ui.await(() -> server.lastCode(phone));
    }

    /** The code the server answers a phone login with. */
    private static String logInCode(String phone, String password) {
        // TreeMap keeps the form keys sorted. The password goes as its MD5 and the time in
        // seconds.
        Map<String, Object> form = new TreeMap<>();
        form.put("telephone", phone);
        form.put("password", Md5Util.md5(password));
        form.put("time", String.valueOf(System.currentTimeMillis() / 1000));
        form.put("sign", "sig");
        // blockingFirst waits for the answer, and its code is returned: "0" on success and "1004"
        // for a wrong password, as the tests use them.
        return ApiRepository.getInstance().getUserByMap(form).blockingFirst().getCode();
    }
}
