/*
 * Drives the Mine tab and the screens it opens under Robolectric, checking each step both on
 * screen and against the backend through ApiRepository and RetrofitClient calls. Each test logs in
 * through Ui and may prepare server state with the API helpers (account, follow, newFan, mine). It
 * then builds a fresh MainActivity with mineTab and follows taps with openFrom, which clicks a
 * view and opens the activity that click started. myId and myToken read the logged-in user's id
 * and token from preferences, so they are meaningful only after a login. Ui.pointAt and
 * pointAtSeed swap the backend, and both tests that do so restore the host in a finally block.
 */
package com.lorlaza.footballmatch;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.app.usage.UsageStatsManager;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Process;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.content.FileProvider;
import android.support.design.widget.BottomNavigationView;
import android.view.MotionEvent;
import android.view.View;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.google.gson.JsonArray;
import com.lorlaza.footballmatch.activity.BandAccountActivity;
import com.lorlaza.footballmatch.activity.CollectActivity;
import com.lorlaza.footballmatch.activity.FansActivity;
import com.lorlaza.footballmatch.activity.GameActivity;
import com.lorlaza.footballmatch.activity.IntegralActivity;
import com.lorlaza.footballmatch.activity.IntegralWallActivity;
import com.lorlaza.footballmatch.activity.MainActivity;
import com.lorlaza.footballmatch.activity.MessageActivity;
import com.lorlaza.footballmatch.activity.new_2.NewsDetailsActivity;
import com.lorlaza.footballmatch.activity.OpinionActivity;
import com.lorlaza.footballmatch.activity.PersonActivity;
import com.lorlaza.footballmatch.activity.PostedActivity;
import com.lorlaza.footballmatch.activity.PostedDetailsActivity;
import com.lorlaza.footballmatch.activity.SignInHomeActivity;
import com.lorlaza.footballmatch.activity.TalentShowDetailsActivity;
import com.lorlaza.footballmatch.activity.WebViewActivity;
import com.lorlaza.footballmatch.api.ApiRepository;
import com.lorlaza.footballmatch.api2.RetrofitClient;
import com.lorlaza.footballmatch.bean.MyAttentionBean;
import com.lorlaza.footballmatch.bean.UserBean;
import com.lorlaza.footballmatch.customview.ActivityPop;
import com.lorlaza.footballmatch.customview.IntegralPop;
import com.lorlaza.footballmatch.fragment.IntegralDetailsFragment;
import com.lorlaza.footballmatch.fragment.SignInDetailsFragment;
import com.lorlaza.footballmatch.utils.PreferenceUtils;
import com.tordarel.seed.util.Md5Util;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowUsageStatsManager;
import org.robolectric.util.ReflectionHelpers;


/** The Mine tab's jobs, driven through the screens as a logged-in user takes them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MineJobsTest {

    @Before
    public void setUp() throws Exception {
        Ui.device();
    }

    private static int myId() {
        // The id is stored as an int under Userid; with no login the default 0 comes back.
        return (int) PreferenceUtils.getPreference(RuntimeEnvironment.getApplication(), "Userid", 0);
    }

    private static String myToken() {
        // The login token kept by the app; empty when no one is logged in.
        return (String) PreferenceUtils.getPreference(RuntimeEnvironment.getApplication(), "token", "");
    }

    /** Another account, logged in over the API. */
    private static UserBean.DataBean account(String phone) {
        // Logs in over the API with the MD5 of secret1, the password every registration in these
        // tests uses, and blocks for the first answer; each call is a fresh login.
        Map<String, Object> login = new HashMap<>();
        login.put("telephone", phone);
        login.put("password", Md5Util.md5("secret1"));
        return ApiRepository.getInstance().getUserByMap(login).blockingFirst().getData();
    }

    /** follower follows (on) or unfollows ownerId over the API. */
    private static void follow(UserBean.DataBean follower, int ownerId, boolean on) {
        // The first argument is 1 to follow and 0 to unfollow; any answer code other than 0 fails
        // the test.
        assertEquals("0", ApiRepository.getInstance().addOrCancelAttention(on ? "1" : "0", "" + ownerId, "sig", "1",
                follower.getToken(), "" + follower.getUserId()).blockingFirst().getCode());
    }

    /** A new account that follows the logged-in user. */
    private static UserBean.DataBean newFan() throws Exception {
        // Registers a new phone number, logs that account in over the API and makes it follow the
        // logged-in user, so the test knows the fan's name and id.
        UserBean.DataBean fan = account(Ui.register("secret1"));
        follow(fan, myId(), true);
        return fan;
    }

    /** The main screen on its Mine tab; answers the tab's view once the profile has loaded. */
    private static View mineTab() throws Exception {
        // A new MainActivity is built on every call; the Mine fragment is found by its tag, and
        // its view is waited for because the fragment is added only after the bottom-tab switch.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.bottom_nav)).setSelectedItemId(R.id.rb_min);
        View mine = Ui.await(() -> main.getSupportFragmentManager().findFragmentByTag("MineFragment") == null ? null
                : main.getSupportFragmentManager().findFragmentByTag("MineFragment").getView());
        // lv0 is taken as the header before the profile answer; waiting for it to change means the
        // name and counts are read from the server's profile.
        assertNotNull("the profile loaded", Ui.await(() -> !"lv0".equals(shown(mine, R.id.mine_vip))));
        return mine;
    }

    private static String shown(View root, int id) {
        // Reads a TextView's text; a view with that id of another type throws ClassCastException.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** A finger drags the view down and lets go, as a pull to refresh. */
    private static void pull(View view) throws InterruptedException {
        // Every event shares the down time t; the moves go from y 150 to 900 in steps of 50 (16
        // events, each timed at its y in milliseconds), the up lands at y 900 after 950 ms, and
        // the 300 ms idle lets the refresh start.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        for (int y = 150; y <= 900; y += 50) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 950, MotionEvent.ACTION_UP, 100, 900, 0));
        Ui.idle(300);
    }

    @Test
    public void mineHeaderShowsTheProfileAndAPullShowsANewFan() throws Exception {
        // other is a second account; account(Ui.logIn()) logs the app's user in over the API too,
        // so it can follow other, giving 1 following and 0 fans.
        UserBean.DataBean other = account(Ui.register("secret1"));
        follow(account(Ui.logIn()), other.getUserId(), true);
        View mine = mineTab();
        // The default name is 球友 followed by the user's id.
        assertEquals("球友" + myId(), shown(mine, R.id.mine_name));
        assertEquals("lv1", shown(mine, R.id.mine_vip));
        assertEquals("0", shown(mine, R.id.mine_post));
        assertEquals("1", shown(mine, R.id.mine_attention));
        assertEquals("0", shown(mine, R.id.mine_fans));

        // other now follows back; the fan count changes on screen only after the pull asks the
        // server again.
        follow(other, myId(), true);
        pull(mine.findViewById(R.id.refreshLayout));
        assertNotNull("the new fan counted", Ui.await(() -> "1".equals(shown(mine, R.id.mine_fans))));
    }

    @Test
    public void checkInOnceADayEarnsPointsAndASecondTapOnlySaysSo() throws Exception {
        Ui.logIn();
        View mine = mineTab();
        assertEquals("0", shown(mine, R.id.mine_post));
        // The check-in popup must show 15 points, and the points figure in the header (the
        // mine_post view) rises from 0 to 15, matching the server's rest score.
        Ui.click(mine.findViewById(R.id.mine_qiandao));
        Dialog pop = Ui.await(() -> ShadowDialog.getLatestDialog() instanceof ActivityPop ? ShadowDialog.getLatestDialog() : null);
        assertNotNull("the check-in popup", pop);
        assertEquals("15", shown(pop.getWindow().getDecorView(), R.id.activity_jifen));
        assertNotNull("points rise", Ui.await(() -> "15".equals(shown(mine, R.id.mine_post))));
        assertEquals(15, Ui.personal().getRestScore());

        // A second check-in on the same day only shows the toast; after idling, neither the header
        // nor the server score has changed.
        Ui.click(mine.findViewById(R.id.mine_qiandao));
        assertEquals("您今天已经签到过啦", ShadowToast.getTextOfLatestToast());
        Ui.idle(500);
        assertEquals("15", shown(mine, R.id.mine_post));
        assertEquals(15, Ui.personal().getRestScore());
    }

    @Test
    public void pointsWallRowOpensTheWallAndHidesWhenNoTagIsServed() throws Exception {
        Ui.logIn();
        View mine = mineTab();
        View row = mine.findViewById(R.id.mine_jifen_wall);
        // The row shows once the platform tags load, and tapping it starts IntegralWallActivity.
        assertNotNull("row shown", Ui.await(row::isShown));
        Ui.click(row);
        assertEquals(IntegralWallActivity.class.getName(), Ui.started((Activity) mine.getContext()).getComponent().getClassName());

        // a backend whose seed serves no tag at the wall's location
        String host = Ui.pointAtSeed(seed -> seed.getAsJsonObject("platformTags").add("4", new JsonArray()));
        try {
            // The pull reloads the tags from the edited seed; with the empty array the row turns
            // GONE, and the finally block restores the host.
            pull(mine.findViewById(R.id.refreshLayout));
            assertNotNull("row hidden", Ui.await(() -> row.getVisibility() == View.GONE));
        } finally {
            Ui.pointAt(host);
        }
    }

    /** Picks the row of the choice dialog now showing, as a tap on it. */
    private static void choose(int row) throws InterruptedException {
        // Both the position and the id passed to performItemClick are row, with no view, so a
        // listener reading either gets the same index.
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_list);
        list.performItemClick(null, row, row);
        Ui.idle(300);
    }

    /** The screen that the tap on the view (in activity) opens. */
    private static <A extends Activity> A openFrom(Activity activity, View view) throws Exception {
        // The result is cast to whatever the caller assigns; a screen of another type shows up as
        // a ClassCastException at the call.
        Ui.click(view);
        return Ui.open(Ui.started(activity));
    }

    @Test
    public void avatarFromTheGalleryOrTheCameraIsUploaded() throws Exception {
        String phone = Ui.logIn();
        View mine = mineTab();
        PersonActivity person = openFrom((Activity) mine.getContext(), mine.findViewById(R.id.head));
        // A new account has no avatar, which avatar() must read as an empty model.
        assertEquals("no avatar yet", "", avatar(person.findViewById(R.id.head)));

        Ui.click(person.findViewById(R.id.person_headll));
        // Row 0 of the choice dialog is the gallery and row 1 the camera, as the intent checks
        // that follow show.
        choose(0);
        ShadowActivity.IntentForResult gallery = shadowOf(person).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.getAction());
        // The gallery's answer is a file URI to a stub PNG, resolved against the working
        // directory.
        shadowOf(person).receiveResult(gallery.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(new File("stubs/server/static/avatar_2.png").getAbsoluteFile())));
        // account(phone) logs in again on each poll so the server's headerPic is read fresh; the
        // wait ends once it is non-empty.
        String picked = Ui.await(() -> account(phone).getHeaderPic().isEmpty() ? null : account(phone).getHeaderPic());
        assertNotNull("the picked file uploaded", picked);
        assertNotNull("and stored", Ui.await(() -> picked.equals(PreferenceUtils.getPreference(person, "headerPic", ""))));

        Ui.click(person.findViewById(R.id.person_headll));
        choose(1);
        ShadowActivity.IntentForResult camera = shadowOf(person).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The camera's answer carries a 40×40 bitmap in the data extra, the form
        // ACTION_IMAGE_CAPTURE uses for a thumbnail when no output URI is given.
        shadowOf(person).receiveResult(camera.intent, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888)));
        // The second upload must give a picture different from the first, and it must match the
        // headerPic preference.
        assertNotNull("the photo uploaded and stored", Ui.await(() -> !picked.equals(account(phone).getHeaderPic())
                && account(phone).getHeaderPic().equals(PreferenceUtils.getPreference(person, "headerPic", ""))));
        // Both the person screen and the Mine header must end up showing the server's current
        // picture.
        for (View head : new View[] {person.findViewById(R.id.head), mine.findViewById(R.id.head)}) {
            assertNotNull("the avatar shown", Ui.await(() -> account(phone).getHeaderPic().equals(avatar(head))));
        }
    }

    /** The picture an image view was last asked to show (the model of Glide's full-size request on it). */
    private static Object avatar(View view) {
        // Reads the request Glide keeps on the view, then two private fields in turn, full and
        // then model; if either field is missing the test fails with an AssertionError instead of
        // getting a value.
        try {
            Object request = new DrawableImageViewTarget((ImageView) view).getRequest();
            for (String name : new String[] {"full", "model"}) {
                Field f = request.getClass().getDeclaredField(name);
                f.setAccessible(true);
                request = f.get(request);
            }
            return request;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void nicknameSexAndSignatureChangesShowEverywhereAndBadInputIsRefused() throws Exception {
        String phone = Ui.logIn();
        View mine = mineTab();
        PersonActivity person = openFrom((Activity) mine.getContext(), mine.findViewById(R.id.head));

        // The nickname screen refuses empty input and has a limit of 6; the saved name comes back
        // with its first two characters masked as **, on the server, on the person screen and in
        // the Mine header.
        enter(openFrom(person, person.findViewById(R.id.person_nickll)), "请填写名字", 6, "赌博小王");
        assertEquals("**小王", account(phone).getUsername());
        assertEquals("**小王", shown(person.getWindow().getDecorView(), R.id.person_name));
        assertNotNull("the Mine header at once", Ui.await(() -> "**小王".equals(shown(mine, R.id.mine_name))));

        // Row 1 of the sex dialog sets 女, which shows at once and is saved on the server.
        Ui.click(person.findViewById(R.id.person_sexll));
        choose(1);
        assertEquals("女", shown(person.getWindow().getDecorView(), R.id.my_sex));
        assertNotNull("sex saved", Ui.await(() -> "女".equals(account(phone).getSex())));

        // The signature screen has a limit of 32 and masks a word the same way; the masked text
        // shows on the server and on both screens.
        enter(openFrom(person, person.findViewById(R.id.person_sigenll)), "请输入签名内容", 32, "不聊色情只聊球");
        assertEquals("不聊**只聊球", account(phone).getUserSign());
        assertEquals("不聊**只聊球", shown(person.getWindow().getDecorView(), R.id.my_userSign));
        assertNotNull("the Mine header", Ui.await(() -> "不聊**只聊球".equals(shown(mine, R.id.mine_signature))));

        // The phone row opens BandAccountActivity.
        Ui.click(person.findViewById(R.id.person_phonell));
        assertEquals(BandAccountActivity.class.getName(), Ui.started(person).getComponent().getClassName());
    }

    @Test
    public void aNameLongerThanTheLimitOpensCutOnTheNicknameScreen() throws Exception {
        String phone = Ui.register("secret1");
        UserBean.DataBean user = account(phone); // the name set elsewhere, as a WeChat nickname is
        // The eight-character name is set over the API, past the screen's limit; the rename screen
        // must then open with only its first six characters, 我是一个足球.
        assertEquals("0", RetrofitClient.getService().modifyUserName("我是一个足球迷啊", "sig", "0", user.getToken(),
                "" + user.getUserId()).blockingFirst().getCode());
        // Logs the app in as this account so the Mine tab shows it.
        Ui.logIn(phone, "secret1");
        View mine = mineTab();
        PersonActivity person = openFrom((Activity) mine.getContext(), mine.findViewById(R.id.head));
        Activity rename = openFrom(person, person.findViewById(R.id.person_nickll));
        assertEquals("我是一个足球", ((EditText) rename.findViewById(R.id.etContent)).getText().toString());
    }

    /**
     * On a text screen (nickname, signature): an empty text is refused with the message, a text
     * past the limit is cut back to it, and the text is then saved.
     */
    private static void enter(Activity screen, String refusal, int limit, String text) throws InterruptedException {
        EditText edit = screen.findViewById(R.id.etContent);
        // An empty text followed by the save button must give the refusal toast.
        edit.setText("");
        Ui.click(screen.findViewById(R.id.toolbar_right));
        assertEquals(refusal, ShadowToast.getTextOfLatestToast());
        // Appends limit + 1 copies of 球 (7 when the limit is 6); the screen must warn with 字数不能超过
        // and the limit, and cut the field back to exactly limit characters.
        edit.append(new String(new char[limit + 1]).replace("\0", "球"));
        assertEquals("字数不能超过" + limit, ShadowToast.getTextOfLatestToast());
        assertEquals(limit, edit.length());
        // The field is cleared again so the cut text from above does not prefix the real one.
        edit.setText("");
        edit.append(text);
        Ui.click(screen.findViewById(R.id.toolbar_right));
        // A successful save finishes the screen.
        assertNotNull("saved", Ui.await(screen::isFinishing));
    }

    /** The row at position of a list once it is laid out. */
    private static View row(View list, int position) throws InterruptedException {
        // The list has no holder for a position until it lays that position out, so the lookup
        // runs inside Ui.await; the view passed in must be a RecyclerView.
        return Ui.await(() -> {
            RecyclerView.ViewHolder holder = ((RecyclerView) list).findViewHolderForAdapterPosition(position);
            return holder == null ? null : holder.itemView;
        });
    }

    private static int drawn(View icon) {
        // The resource id the icon's drawable was created from, as recorded by Robolectric's
        // shadow, which tells the follow icons apart.
        return shadowOf(((ImageView) icon).getDrawable()).getCreatedFromResId();
    }

    /** Taps the part of a row that answers taps, around the view. */
    private static void tap(View view) throws InterruptedException {
        // Climbs from the view to the first ancestor with a click listener, as a finger on the
        // text would reach the clickable row.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        Ui.click(view);
    }

    /** My follow state towards ownerId as the server holds it (0 when not followed). */
    private static int attention(int ownerId) {
        // Asks the server for the first page of 10 attentions; an owner not on that page reads 0,
        // the same as not followed.
        for (MyAttentionBean b : ApiRepository.getInstance().getAttentions("10", "1", "sig", "1", myToken(), "" + myId())
                .blockingFirst().getData()) {
            // getOwnerId is a string, so the int id is compared as text.
            if (b.getOwnerId().equals("" + ownerId)) {
                return b.getIsAttention();
            }
        }
        return 0;
    }

    @Test
    public void messageCentreListsMessagesAndASystemMessageOpensItsPage() throws Exception {
        Ui.logIn();
        UserBean.DataBean fan = newFan();
        View mine = mineTab();
        MessageActivity messages = openFrom((Activity) mine.getContext(), mine.findViewById(R.id.message_ig));
        View list = messages.findViewById(R.id.recycle);
        // The fan's follow must appear as a message naming the fan.
        assertNotNull(Ui.await(() -> Ui.text(list, fan.getUsername() + "关注了你")));
        // Position 1 holds the system welcome message; tapping its message_rl starts a
        // WebViewActivity on the stub notice page.
        View system = row(list, 1);
        assertNotNull(Ui.text(system, "欢迎来到球友圈"));
        Ui.click(system.findViewById(R.id.message_rl));
        Intent page = Ui.started(messages);
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("URL").endsWith("/static/notice.html"));
    }

    @Test
    public void fansAndFollowingListsToggleTheFollowAsTheServerDoes() throws Exception {
        Ui.logIn();
        UserBean.DataBean fan = newFan();
        View mine = mineTab();
        Activity main = (Activity) mine.getContext();

        FansActivity fans = openFrom(main, mine.findViewById(R.id.mine_fans_ll));
        View fanRow = row(fans.findViewById(R.id.recyclerview), 0);
        assertNotNull(Ui.text(fanRow, fan.getUsername()));
        View icon = fanRow.findViewById(R.id.fans_attention);
        // fans_gz marks a fan not yet followed back; tapping it shows huguan and makes the follow
        // mutual, which the server reports as 2.
        assertEquals(R.drawable.fans_gz, drawn(icon));
        Ui.click(icon);
        assertNotNull("mutual", Ui.await(() -> drawn(icon) == R.drawable.huguan));
        assertEquals(2, attention(fan.getUserId()));
        // Tapping the row itself opens the fan's page with the fan's id as ownerid.
        Ui.click(fanRow);
        Intent page = Ui.started(fans);
        assertEquals(TalentShowDetailsActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(fan.getUserId(), page.getIntExtra("ownerid", 0));

        // Once the fan unfollows, only my follow remains: the following list shows fans_gz_close,
        // and each tap toggles the icon while the server reports 0 after unfollowing and 1 after
        // following again.
        follow(fan, myId(), false);
        FansActivity following = openFrom(main, mine.findViewById(R.id.mine_attentionll));
        View followed = row(following.findViewById(R.id.recyclerview), 0).findViewById(R.id.fans_attention);
        assertEquals(R.drawable.fans_gz_close, drawn(followed));
        Ui.click(followed);
        assertNotNull("not followed", Ui.await(() -> drawn(followed) == R.drawable.fans_gz));
        assertEquals(0, attention(fan.getUserId()));
        Ui.click(followed);
        assertNotNull("followed", Ui.await(() -> drawn(followed) == R.drawable.fans_gz_close));
        assertEquals(1, attention(fan.getUserId()));
    }

    @Test
    public void postedTabsListMyPostsCommentsAndOpinions() throws Exception {
        Ui.logIn();
        // what the user wrote elsewhere: a post, a comment on another's post, an opinion on an open match
        Map<String, RequestBody> post = new HashMap<>();
        // Each post field is sent as a text/plain part, and uploadFiles is given an empty file
        // list.
        for (String[] f : new String[][] {{"channelId", "1"}, {"title", "我的第一帖"}, {"content", "<p>主场必胜</p>"},
                {"token", myToken()}, {"userId", "" + myId()}}) {
            post.put(f[0], RequestBody.create(MediaType.parse("text/plain"), f[1]));
        }
        assertEquals("0", ApiRepository.getInstance().uploadFiles(post, new ArrayList<>()).blockingFirst().getCode());
        // Comments 能 on post 2, which the comments tab then lists by that post's title.
        assertEquals("0", ApiRepository.getInstance().getCommentPost("能", "2", "sig", "1", myToken(), "" + myId())
                .blockingFirst().getCode());
        // An opinion on match 1002, which the opinions tab shows as 切尔西   VS   阿森纳.
        Map<String, Object> opinion = new HashMap<>();
        opinion.put("matchId", 1002);
        opinion.put("eventView", "1");
        opinion.put("type", 1);
        opinion.put("viewReason", "切尔西主场状态正佳，阿森纳客场防守漏洞太多。");
        opinion.put("token", myToken());
        opinion.put("userId", myId());
        assertEquals("0", ApiRepository.getInstance().submitEventViewAction(opinion).blockingFirst().getCode());

        View mine = mineTab();
        PostedActivity posted = openFrom((Activity) mine.getContext(), mine.findViewById(R.id.mine_postedlltwo));
        ViewPager pager = posted.findViewById(R.id.normalviewpager);
        // The fragments are taken in the manager's order, and the test relies on indexes 0 to 3
        // matching the pager's pages: posts, comments, an empty page, opinions.
        List<Fragment> tabs = posted.getSupportFragmentManager().getFragments();
        TextView mine0 = Ui.await(() -> Ui.text(tabs.get(0).getView(), "我的第一帖"));
        // Tapping the post opens PostedDetailsActivity.
        tap(mine0);
        assertEquals(PostedDetailsActivity.class.getName(), Ui.started(posted).getComponent().getClassName());

        pager.setCurrentItem(1);
        assertNotNull("the post I commented on", Ui.await(() -> Ui.text(tabs.get(1).getView(), "利物浦这个赛季能拿冠军吗")));

        pager.setCurrentItem(2);
        assertNotNull("nothing supported yet", Ui.await(() -> Ui.text(tabs.get(2).getView(), "暂无数据")));
        pager.setCurrentItem(3);
        TextView view = Ui.await(() -> Ui.text(tabs.get(3).getView(), "切尔西   VS   阿森纳"));
        tap(view);
        Intent opened = Ui.started(posted);
        assertEquals(OpinionActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void collectionsOpenTheirItemsAndEditModeDeletesThemHereAndOnTheServer() throws Exception {
        Ui.logIn();
        ApiRepository api = ApiRepository.getInstance();
        // Collects news 1, post 2 and, through submitForumAction with optType 1, match 1002; each
        // call must answer code 0.
        assertEquals("0", api.collectOrCancel(mine("informationId", 1)).blockingFirst().getCode());
        assertEquals("0", api.collectOrCancelByPost("2", "sig", "1", myToken(), "" + myId()).blockingFirst().getCode());
        Map<String, Object> match = mine("matchId", 1002);
        match.put("optType", 1);
        assertEquals("0", api.submitForumAction(match).blockingFirst().getCode());

        View mine = mineTab();
        CollectActivity collect = openFrom((Activity) mine.getContext(), mine.findViewById(R.id.mine_collect_ll));
        // Page 0 lists collected news and posts together, and page 1 lists collected matches.
        List<Fragment> pages = collect.getSupportFragmentManager().getFragments();
        View news = pages.get(0).getView();
        tap(Ui.await(() -> Ui.text(news, "英超新赛季前瞻")));
        assertEquals(NewsDetailsActivity.class.getName(), Ui.started(collect).getComponent().getClassName());
        tap(Ui.text(news, "利物浦这个赛季能拿冠军吗"));
        assertEquals(PostedDetailsActivity.class.getName(), Ui.started(collect).getComponent().getClassName());

        // toolbar_right turns on edit mode, in which a tapped row is selected instead of opened,
        // so the count goes to 1 and select all takes it to 2.
        Ui.click(collect.findViewById(R.id.toolbar_right));
        tap(Ui.text(news, "英超新赛季前瞻"));
        assertEquals("1", shown(news, R.id.tv_select_num));
        Ui.click(news.findViewById(R.id.select_all));
        assertEquals("2", shown(news, R.id.tv_select_num));
        Ui.click(news.findViewById(R.id.btn_delete));
        // The delete must be confirmed in a dialog; afterwards the page shows 暂无收藏 and the
        // server's first page of collected news is empty.
        Ui.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure));
        assertNotNull("rows gone", Ui.await(() -> Ui.text(news, "暂无收藏")));
        assertNotNull("collections gone", Ui.await(() -> api.getCollectedNews(mine("page", 1)).blockingFirst().getData().isEmpty()));

        // The match radio button shows the match page; its row opens GameActivity with matchId
        // 1002 and is then deleted the same way.
        Ui.click(collect.findViewById(R.id.collet_match_rb));
        View matches = pages.get(1).getView();
        tap(Ui.await(() -> Ui.text(matches, "切尔西")));
        Intent game = Ui.started(collect);
        assertEquals(GameActivity.class.getName(), game.getComponent().getClassName());
        assertEquals(1002, game.getIntExtra("matchId", 0));
        Ui.click(collect.findViewById(R.id.toolbar_right));
        Ui.click(matches.findViewById(R.id.select_all));
        Ui.click(matches.findViewById(R.id.btn_delete));
        Ui.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure));
        assertNotNull("match row gone", Ui.await(() -> Ui.text(matches, "切尔西") == null));
        assertNotNull("match collection gone", Ui.await(() -> api.getCollectMatches(mine("page", 1)).blockingFirst().getData().isEmpty()));
    }

    /** The view of the screen's page of the given type. */
    private static View page(FragmentActivity screen, Class<?> type) {
        // The first fragment of that type, or null if none is attached yet; callers wrap it in
        // Ui.await when the page may not exist yet.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        return null;
    }

    /** Signed request fields of the logged-in user, with one more. */
    private static Map<String, Object> mine(String key, Object value) {
        // A mutable map, so callers can add fields, as the match collection adds optType.
        Map<String, Object> fields = new HashMap<>();
        fields.put("userId", myId());
        fields.put("token", myToken());
        fields.put(key, value);
        return fields;
    }

    /** Checks in over the API, then opens the points screen from the Mine tab. */
    private static IntegralActivity pointsScreen() throws Exception {
        Ui.logIn();
        // A direct API check-in gives the account 15 points before the screen opens, so the level
        // line has a known total.
        assertEquals("0", ApiRepository.getInstance().signIn(myId(), myToken(), "1", "sig").blockingFirst().getCode());
        View mine = mineTab();
        return openFrom((Activity) mine.getContext(), mine.findViewById(R.id.mine_integral));
    }

    @Test
    public void pointsScreenShowsTheLevelThePrivilegesAndTheTasks() throws Exception {
        IntegralActivity points = pointsScreen();
        assertEquals("LV1", shown(points.getWindow().getDecorView(), R.id.lv_image));
        // 15 points now, with 35 more needed, shown as one line.
        assertEquals("总积分15，还需要35积分升级", shown(points.getWindow().getDecorView(), R.id.textView));

        List<Fragment> tabs = points.getSupportFragmentManager().getFragments();
        // On the privileges tab, 发送弹幕 opens an IntegralPop stating the LV2 requirement.
        tap(Ui.await(() -> Ui.text(tabs.get(0).getView(), "发送弹幕")));
        Dialog pop = ShadowDialog.getLatestDialog();
        assertTrue(pop instanceof IntegralPop);
        assertNotNull(Ui.text(pop.getWindow().getDecorView(), "LV2及以上可发送弹幕"));

        ((ViewPager) points.findViewById(R.id.normalviewpager)).setCurrentItem(1);
        // On the tasks tab, the wall task only toasts, while the daily check-in, already done over
        // the API, shows an ActivityPop with 15.
        tap(Ui.await(() -> Ui.text(tabs.get(1).getView(), "完成积分墙任务")));
        assertEquals("快去完成任务吧", ShadowToast.getTextOfLatestToast());
        tap(Ui.text(tabs.get(1).getView(), "每日签到"));
        Dialog done = ShadowDialog.getLatestDialog();
        assertTrue(done instanceof ActivityPop);
        assertEquals("15", shown(done.getWindow().getDecorView(), R.id.activity_jifen));
    }

    @Test
    public void pointsScreenWithTheBackendDownSaysSoOncePerList() throws Exception {
        Ui.logIn();
        View mine = mineTab();
        // Keeps the api.host system property so the finally block can restore it.
        String host = System.getProperty("api.host");
        // Port 1 on the local host, where the requests are expected to fail.
        Ui.pointAt("http://127.0.0.1:1/");
        try {
            int before = ShadowToast.shownToastCount();
            IntegralActivity points = openFrom((Activity) mine.getContext(), mine.findViewById(R.id.mine_integral));
            // The first list's failure must raise the toast count; the second page, after a 1000
            // ms idle, adds exactly one more, before + 2 in all.
            assertNotNull(Ui.await(() -> ShadowToast.shownToastCount() > before));
            ((ViewPager) points.findViewById(R.id.normalviewpager)).setCurrentItem(1);
            Ui.idle(1000);
            assertEquals("请检查网络", ShadowToast.getTextOfLatestToast());
            assertEquals("one for each list", before + 2, ShadowToast.shownToastCount());
        } finally {
            Ui.pointAt(host);
        }
    }

    @Test
    public void signInHomeShowsTheDaysSignedAndEachChangeOfPoints() throws Exception {
        IntegralActivity points = pointsScreen();
        SignInHomeActivity home = openFrom(points, points.findViewById(R.id.toolbar_right));
        View calendar = page(home, SignInDetailsFragment.class);
        // The calendar page counts 1 day signed this month after the API check-in.
        assertNotNull(Ui.await(() -> Ui.text(calendar, "本月已签到1天")));
        GridView days = calendar.findViewById(R.id.sign_calendar_gv);
        // Today's day of the month from the local calendar; its cell must have a solid #43A047
        // background.
        String today = "" + Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        TextView cell = Ui.await(() -> Ui.text(days, today));
        assertEquals(Color.parseColor("#43A047"), ((ColorDrawable) cell.getBackground()).getColor());

        ((ViewPager) home.findViewById(R.id.signviewpager)).setCurrentItem(0);
        View detail = Ui.await(() -> page(home, IntegralDetailsFragment.class));
        assertNotNull(Ui.await(() -> Ui.text(detail, "每日签到")));
        assertNotNull(Ui.text(detail, "+15"));
    }

    @Test
    public void taskWallTaskIsReceivedDownloadedAndRewardedOnceUsedLongEnough() throws Exception {
        Ui.logIn();
        View mine = mineTab();
        IntegralWallActivity wall = openFrom((Activity) mine.getContext(), mine.findViewById(R.id.mine_jifen_wall));
        View task = row(wall.findViewById(R.id.rv_integral_list_all), 0);
        assertNotNull(Ui.text(task, "球迷助手"));
        // Usage access starts at MODE_DEFAULT, so tapping the task must first send the user to the
        // usage access settings.
        usageAccess(wall, AppOpsManager.MODE_DEFAULT); // as a device starts
        Dialog before = ShadowDialog.getLatestDialog();
        Ui.click(task);
        Intent settings = started(wall, Settings.ACTION_USAGE_ACCESS_SETTINGS);
        assertNotNull("usage access asked for", settings);
        shadowOf(wall).receiveResult(settings, Activity.RESULT_CANCELED, null); // back without granting it
        assertEquals("请先打开查看使用情况权限", ShadowToast.getTextOfLatestToast());
        // Coming back without the grant shows a toast and opens no dialog: the latest dialog is
        // still the one saved before the tap.
        assertSame("no task dialog yet", before, ShadowDialog.getLatestDialog());
        Ui.click(task);
        settings = started(wall, Settings.ACTION_USAGE_ACCESS_SETTINGS);
        // This time access is allowed before returning, so the task dialog opens with 领取任务.
        usageAccess(wall, AppOpsManager.MODE_ALLOWED); // the user grants it in the settings
        shadowOf(wall).receiveResult(settings, Activity.RESULT_CANCELED, null);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        TextView button = dialog.findViewById(R.id.tv_task_state);
        assertEquals("领取任务", button.getText().toString());

        Ui.click(button);
        // Receiving the task turns the button to 下载APP.
        assertNotNull("received", Ui.await(() -> "下载APP".equals(button.getText().toString())));
        // The storage permissions let the download write to external storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // sCache keeps path roots per authority; clearing it makes the content URI resolve against
        // this test's external storage.
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear(); // roots of an earlier test's storage
        Ui.click(button);
        // The download ends in an ACTION_VIEW intent for an APK, served by the app's .provider
        // authority at external/qiuyoule/apptask.apk, whose bytes must equal the stub server's
        // task1.apk.
        Intent install = started(wall, Intent.ACTION_VIEW);
        assertNotNull("handed to the installer", install);
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(wall.getPackageName() + ".provider", install.getData().getAuthority());
        assertEquals("/external/qiuyoule/apptask.apk", install.getData().getPath());
        assertArrayEquals(Files.readAllBytes(new File("stubs/server/static/task1.apk").toPath()),
                Files.readAllBytes(new File(Environment.getExternalStorageDirectory(), "qiuyoule/apptask.apk").toPath()));

        // the user installs the app and uses it for four minutes; the task needs three
        PackageInfo app = new PackageInfo();
        app.packageName = "com.example.fanhelper";
        app.applicationInfo = new ApplicationInfo();
        app.applicationInfo.packageName = app.packageName;
        app.applicationInfo.nonLocalizedLabel = "球迷助手";
        // The installed app's label matches the task's name 球迷助手.
        shadowOf(wall.getPackageManager()).installPackage(app);
        long now = System.currentTimeMillis();
        // Daily usage from 30 minutes ago to 1 minute ago, with 240000 ms (four minutes) in the
        // foreground.
        shadowOf(wall.getSystemService(UsageStatsManager.class)).addUsageStats(UsageStatsManager.INTERVAL_DAILY,
                ShadowUsageStatsManager.UsageStatsBuilder.newBuilder().setPackageName(app.packageName)
                        .setFirstTimeStamp(now - 1800000).setLastTimeStamp(now - 60000).setTotalTimeInForeground(240000).build());
        Ui.click(dialog.findViewById(R.id.iv_dialog_close));
        // After the dialog is closed, opening the task from the in-progress list brings back the
        // same button, now reading 领取奖励.
        Ui.click(row(wall.findViewById(R.id.rv_integral_list_ing), 0));
        assertEquals("领取奖励", button.getText().toString());
        Ui.click(button);
        // Claiming the reward shows a dialog whose tv_got_score reads 50, and the server's rest
        // score becomes 50.
        View finished = Ui.await(() -> Ui.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "50"));
        assertEquals(R.id.tv_got_score, finished.getId());
        assertEquals(50, Ui.personal().getRestScore());
    }

    private static void usageAccess(Activity activity, int mode) {
        // Sets the GET_USAGE_STATS app op for this process's uid and the activity's package.
        shadowOf(activity.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS,
                Process.myUid(), activity.getPackageName(), mode);
    }

    /** The next intent with the action that the activity started (others skipped). */
    private static Intent started(Activity activity, String action) throws InterruptedException {
        // Consumes started intents until one has the action; the skipped ones are removed from the
        // queue, and if none match the lookup answers null.
        return Ui.await(() -> {
            Intent next = shadowOf(activity).getNextStartedActivity();
            while (next != null && !action.equals(next.getAction())) {
                next = shadowOf(activity).getNextStartedActivity();
            }
            return next;
        });
    }
}
