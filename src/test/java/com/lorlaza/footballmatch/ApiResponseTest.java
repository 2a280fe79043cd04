package com.lorlaza.footballmatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lorlaza.footballmatch.api.ApiRepository;
import com.lorlaza.footballmatch.bean.AboutusBean;
import com.lorlaza.footballmatch.bean.BaseEntity;
import com.lorlaza.footballmatch.bean.BaseListEntity;
import com.lorlaza.footballmatch.bean.news_2.NewsTag;

import java.util.HashMap;
import java.util.Map;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** How the app's Retrofit client reads the {code, msg, data} wrapper of BaseEntity and BaseListEntity. */
@RunWith(RobolectricTestRunner.class)
public class ApiResponseTest {

    private static MockWebServer server;
    private static final Map<String, String> bodies = new HashMap<>();
    private static RecordedRequest last;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                last = request;
                String body = bodies.get(request.getPath());
                return body == null ? new MockResponse().setResponseCode(404) : new MockResponse().setBody(body);
            }
        });
        server.start();
        System.setProperty("api.host", server.url("/").toString());
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.shutdown();
    }

    @Test
    public void readsABaseEntityWithItsTypedData() {
        bodies.put("/api/appInfo/aboutus", "{\"code\":\"0\",\"msg\":\"ok\",\"data\":{\"content\":\"<p>about</p>\"}}");
        BaseEntity<AboutusBean> entity = ApiRepository.getInstance().getAboutUs("sig", "1528300000").blockingFirst();
        assertEquals("0", entity.getCode());
        assertEquals("ok", entity.getMsg());
        assertEquals("<p>about</p>", entity.getData().getContent());
        String form = last.getBody().readUtf8();
        assertTrue(form, form.contains("sign=sig") && form.contains("time=1528300000"));
    }

    @Test
    public void readsABaseListEntityAndAnErrorCode() {
        bodies.put("/api/information/tag", "{\"code\":\"0\",\"msg\":\"ok\",\"data\":[{\"tagId\":1,\"tagName\":\"推荐\"},{\"tagId\":2,\"tagName\":\"英超\"}]}");
        BaseListEntity<NewsTag> list = ApiRepository.getInstance().getNewsTags(new HashMap<String, Object>()).blockingFirst();
        assertEquals(2, list.getData().size());
        assertEquals("英超", list.getData().get(1).getTagName());

        bodies.put("/api/information/tag", "{\"code\":\"1005\",\"msg\":\"请先登录\",\"data\":null}");
        BaseListEntity<NewsTag> refused = ApiRepository.getInstance().getNewsTags(new HashMap<String, Object>()).blockingFirst();
        assertEquals("1005", refused.getCode());
        assertEquals("请先登录", refused.getMsg());
    }
}
