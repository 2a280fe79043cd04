package com.lorlaza.footballmatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;

import com.lorlaza.footballmatch.bean.BaseEntity;
import com.lorlaza.footballmatch.bean.BaseListEntity;
import com.lorlaza.footballmatch.bean.UpdataBean;
import com.lorlaza.footballmatch.bean.news_2.NewsTag;
import com.lorlaza.footballmatch.callback.EntityCallback;
import com.lorlaza.footballmatch.presenter.PersonInfoPresenter;
import com.lorlaza.footballmatch.presenter.UpdateCheckPresenter;
import com.lorlaza.footballmatch.presenter2.NewsTagsViewModel;
import com.lorlaza.footballmatch.utils.PreferenceUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The rules the screens rest on, through the presenters, against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class PresenterTest {

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    /** Runs the main looper until the condition holds (answers arrive from Retrofit's io thread). */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("answer arrived", done.getAsBoolean());
    }

    private static Map<String, Object> updateParams(Object appcode) {
        Map<String, Object> param = new TreeMap<>();
        param.put("appcode", appcode);
        param.put("platform", "1");
        return param;
    }

    @Test
    public void aSessionRefusedWith1005LogsOut() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PreferenceUtils.putPreference(activity, "token", "stale-token");
        PreferenceUtils.putPreference(activity, "username", "球友");
        List<BaseEntity<?>> delivered = new ArrayList<>();
        new PersonInfoPresenter().loadPersonInfo(activity, "stale-token", "1001", "1528300000", "sig",
                delivered::add, e -> { throw new AssertionError(e); });
        await(() -> !delivered.isEmpty());

        assertEquals("1005", delivered.get(0).getCode());
        assertEquals("", PreferenceUtils.getPreference(activity, "token", "x"));
        assertEquals("", PreferenceUtils.getPreference(activity, "username", "x"));
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.lorlaza.footballmatch.activity.LoginActivity", next.getComponent().getClassName());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theUpdateCheckAnswersZeroOnlyWhenANewerVersionExists() throws Exception {
        List<BaseEntity<UpdataBean>> answers = new ArrayList<>();
        EntityCallback<UpdataBean> view = answers::add;
        new UpdateCheckPresenter().checkUpdate(updateParams(String.valueOf(BuildConfig.VERSION_CODE)), e -> { throw new AssertionError(e); }, view);
        await(() -> answers.size() == 1);
        assertEquals("0", answers.get(0).getCode());
        assertTrue(answers.get(0).getData().getAppCode() > BuildConfig.VERSION_CODE);
        assertTrue(answers.get(0).getData().getDownUrl().startsWith("http://127.0.0.1:"));

        new UpdateCheckPresenter().checkUpdate(updateParams(String.valueOf(answers.get(0).getData().getAppCode())), e -> { throw new AssertionError(e); }, view);
        await(() -> answers.size() == 2);
        assertTrue(!"0".equals(answers.get(1).getCode()));
    }

    @Test
    public void aLiveDataPresenterDeliversTheListOnTheMainLooper() throws Exception {
        NewsTagsViewModel model = new NewsTagsViewModel();
        List<BaseListEntity<NewsTag>> seen = new ArrayList<>();
        List<Thread> threads = new ArrayList<>();
        model.getNewsTagsData().observeForever(value -> {
            threads.add(Thread.currentThread());
            if (value != null) {
                seen.add(value);
            }
        });
        model.loadNewsTags(new TreeMap<String, Object>());
        await(() -> !seen.isEmpty());
        assertEquals("推荐", seen.get(0).getData().get(0).getTagName());
        for (Thread t : threads) {
            assertSame(Looper.getMainLooper().getThread(), t);
        }
    }

    @Test
    public void aFailedRequestReachesTheErrorCallback() throws Exception {
        List<Throwable> errors = new ArrayList<>();
        // a null field value can't be sent: the request fails before it leaves the app
        new UpdateCheckPresenter().checkUpdate(updateParams(null), errors::add, e -> { throw new AssertionError("no answer expected"); });
        await(() -> !errors.isEmpty());
        assertNotNull(errors.get(0).getMessage());
    }
}
