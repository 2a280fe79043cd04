/*
 * Maps the old home page payload as five lists: banners, quick-access entries, scrolling news, top
 * matches and tags. Most nested types extend a shared base bean such as BannerItem, RollNews or
 * CollectMatchBean and only add getters over inherited fields, so their data actually lives in
 * those parents.
 */
package com.lorlaza.footballmatch.bean;

import java.util.List;

/**
 * 首页数据 (旧首页)
 */
public class HomeIndex {
    private List<BannerListBean> bannerList;
    private List<AccessListBean> accessList;
    private List<RollNewsListBean> rollNewsList;
    private List<TopMatchsListBean> topMatchsList;
    /**
     * Tags reuse TabBean, so each entry is a tagId and tagName pair.
     */
    private List<TabBean> tagNmList;

    public List<BannerListBean> getBannerList() {
        return bannerList;
    }

    public List<AccessListBean> getAccessList() {
        return accessList;
    }

    public List<RollNewsListBean> getRollNewsList() {
        return rollNewsList;
    }

    public List<TopMatchsListBean> getTopMatchsList() {
        return topMatchsList;
    }

    public List<TabBean> getTagNmList() {
        return tagNmList;
    }

    /**
     * 轮播图, targetType 1 打开 targetUrl, 2 打开帖子 targetOpid
     */
    public static class BannerListBean extends BannerItem {
        public int targetType;
        public int targetOpid;
        /**
         * interactFlg and advertId are public fields that also have getters, so both access paths
         * read the same value.
         */
        public int interactFlg;
        public int advertId;

        /**
         * bannerPic, targetUrl and title are inherited from BannerItem; these getters only expose
         * them.
         */
        public String getBannerPic() {
            return bannerPic;
        }

        public String getTargetUrl() {
            return targetUrl;
        }

        public String getTitle() {
            return title;
        }

        public int getInteractFlg() {
            return interactFlg;
        }

        public int getAdvertId() {
            return advertId;
        }
    }

    /**
     * A quick-access entry whose fields are read-only, with lockNum carried through unchanged.
     */
    public static class AccessListBean {
        private String nameZh;
        private String imgUrl;
        private int lockNum;
        private String targetUrl;
        private int interactFlg;

        public String getNameZh() {
            return nameZh;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public int getLockNum() {
            return lockNum;
        }

        public String getTargetUrl() {
            return targetUrl;
        }

        public int getInteractFlg() {
            return interactFlg;
        }
    }

    /**
     * Adds only a getter over RollNews's own title field.
     */
    public static class RollNewsListBean extends RollNews {
        public String getTitle() {
            return title;
        }
    }

    /**
     * Inherits all of CollectMatchBean's fields unchanged.
     */
    public static class TopMatchsListBean extends CollectMatchBean {
    }

    /**
     * Follows the same pattern as RollNewsListBean, adding getters over TopNews's title and
     * imgUrl.
     */
    public static class TopNewsListBean extends TopNews {
        public String getTitle() {
            return title;
        }

        public String getImgUrl() {
            return imgUrl;
        }
    }
}
