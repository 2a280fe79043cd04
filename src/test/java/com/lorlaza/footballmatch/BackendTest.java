package com.lorlaza.footballmatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lorlaza.footballmatch.api.ApiRepository;
import com.lorlaza.footballmatch.bean.BaseEntity;
import com.lorlaza.footballmatch.bean.BaseListEntity;
import com.lorlaza.footballmatch.bean.CommentsBean;
import com.lorlaza.footballmatch.bean.UserBean;
import com.lorlaza.footballmatch.utils.SignUtils;
import com.tordarel.seed.util.Md5Util;

import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** The stand-in backend driven through the app's own data layer (ApiRepository over Retrofit, api.host setting). */
@RunWith(RobolectricTestRunner.class)
public class BackendTest {
    private static final AtomicInteger phones = new AtomicInteger();
    private static StubServer server;
    private final ApiRepository api = ApiRepository.getInstance();

    @BeforeClass
    public static void backend() throws Exception {
        server = TestBackend.start();
    }

    private static String time() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    private static String newPhone() {
        return "1390000" + String.format("%04d", phones.incrementAndGet());
    }

    /** Asks for a code, registers with the code the server sent to the phone, as the register screen does. */
    private UserBean register(String phone, String password) {
        assertEquals("0", api.getPhoneCode(phone, time(), "sig").blockingFirst().getCode());
        return api.getUser(server.lastCode(phone), "1", "", phone, Md5Util.md5(password), time(), "sig").blockingFirst();
    }

    private UserBean login(String phone, String password) {
        Map<String, Object> params = new TreeMap<>();
        params.put("telephone", phone);
        params.put("password", Md5Util.md5(password));
        params.put("registrationId", "");
        params.put("platform", "1");
        params.put("time", time());
        params.put("sign", SignUtils.getSign(params));
        return api.getUserByMap(params).blockingFirst();
    }

    @Test
    public void registersWithTheIssuedCodeThenLogsIn() {
        String phone = newPhone();
        assertEquals("0", register(phone, "secret1").getCode());
        UserBean user = login(phone, "secret1");
        assertEquals("0", user.getCode());
        assertFalse(user.getData().getToken().isEmpty());
        assertEquals(phone, user.getData().getTelephone());
    }

    @Test
    public void aCommentOnAnArticleShowsInItsCommentList() {
        String phone = newPhone();
        register(phone, "secret2");
        UserBean.DataBean me = login(phone, "secret2").getData();

        Map<String, Object> comment = new TreeMap<>();
        comment.put("informationId", 2);
        comment.put("tagId", 1);
        comment.put("content", "前瞻写得不错");
        comment.put("userId", me.getUserId());
        comment.put("token", me.getToken());
        comment.put("time", time());
        comment.put("sign", SignUtils.getSign(comment));
        assertEquals("0", api.getComment(comment).blockingFirst().getCode());

        Map<String, Object> list = new TreeMap<>();
        list.put("informationId", 2);
        list.put("tagId", 1);
        list.put("userId", me.getUserId());
        list.put("page", 1);
        list.put("time", time());
        list.put("sign", SignUtils.getSign(list));
        BaseListEntity<CommentsBean> comments = api.getComments(list).blockingFirst();
        assertEquals("0", comments.getCode());
        boolean found = false;
        for (CommentsBean c : comments.getData()) {
            found |= "前瞻写得不错".equals(c.getContent()) && me.getUserId() == c.getUserId();
        }
        assertTrue("comment listed", found);
    }

    @Test
    public void answersTheErrorCodesTheClientActsOn() {
        String phone = newPhone();
        register(phone, "secret3");
        assertEquals("1004", login(phone, "wrong").getCode());
        assertEquals("1006", register(phone, "secret3").getCode());

        UserBean.DataBean me = login(phone, "secret3").getData();
        BaseEntity<?> refused = api.getPersion("bad-" + me.getToken(), String.valueOf(me.getUserId()), time(), "sig").blockingFirst();
        assertEquals("1005", refused.getCode());
        assertEquals("0", api.getPersion(me.getToken(), String.valueOf(me.getUserId()), time(), "sig").blockingFirst().getCode());
    }
}
