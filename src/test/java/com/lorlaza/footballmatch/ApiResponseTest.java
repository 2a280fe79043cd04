package com.lorlaza.footballmatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lorlaza.footballmatch.api.ApiRepository;
import com.lorlaza.footballmatch.bean.AboutusBean;
import com.lorlaza.footballmatch.bean.BaseEntity;
import com.lorlaza.footballmatch.bean.BaseListEntity;
import com.lorlaza.footballmatch.bean.FindMyPostingBean;
import com.lorlaza.footballmatch.bean.news_2.NewsTag;

import java.util.HashMap;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** How the app's Retrofit client reads the {code, msg, data} wrapper of BaseEntity and BaseListEntity. */
@RunWith(RobolectricTestRunner.class)
public class ApiResponseTest {

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    @Test
    public void readsABaseEntityWithItsTypedData() {
        BaseEntity<AboutusBean> entity = ApiRepository.getInstance().getAboutUs("sig", "1528300000").blockingFirst();
        assertEquals("0", entity.getCode());
        assertTrue(entity.getData().getContent(), entity.getData().getContent().contains("足球比分直播"));
    }

    @Test
    public void readsABaseListEntityAndAnErrorCode() {
        BaseListEntity<NewsTag> tags = ApiRepository.getInstance().getNewsTags(new HashMap<String, Object>()).blockingFirst();
        assertEquals("0", tags.getCode());
        assertEquals("推荐", tags.getData().get(0).getTagName());
        assertEquals("赛前", tags.getData().get(1).getSecondTagList().get(0).getTagName());

        BaseListEntity<FindMyPostingBean> refused = ApiRepository.getInstance()
                .getMyPostings("10", "1", "sig", "1528300000", "no-such-token", "1001").blockingFirst();
        assertEquals("1005", refused.getCode());
        assertNull(refused.getData());
    }
}
