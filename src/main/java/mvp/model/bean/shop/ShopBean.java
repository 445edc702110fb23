/*
 * Holds the shop home page as received. It has the user's credit, a list of banners, a list of
 * categories, and four lists of goods (draw, hot, rcmd, tlimit) that share the RcmdBean type. The
 * lists are never initialized here, so a list that is not filled in stays null rather than empty.
 */
package mvp.model.bean.shop;

import java.util.List;

/**
 * Shop home page: the user's credit, the banner, the categories and the draw, hot, recommended and
 * time-limited goods.
 */
public class ShopBean {

    private int credit;
    private List<BannerBean> banner;
    private List<CateBean> cate;
    private List<RcmdBean> draw;
    private List<RcmdBean> hot;
    private List<RcmdBean> rcmd;
    private List<RcmdBean> tlimit;

    public int getCredit() {
        return credit;
    }

    public List<BannerBean> getBanner() {
        return banner;
    }

    public List<CateBean> getCate() {
        return cate;
    }

    public List<RcmdBean> getDraw() {
        return draw;
    }

    public List<RcmdBean> getHot() {
        return hot;
    }

    public List<RcmdBean> getRcmd() {
        return rcmd;
    }

    public List<RcmdBean> getTlimit() {
        return tlimit;
    }

    /**
     * Banner image; gid is the goods it opens.
     */
    public static class BannerBean {
        /**
         * gid has a getter but no setter, so only img can be changed on an existing banner.
         */
        private String gid;
        private String img;

        public String getGid() {
            return gid;
        }

        public String getImg() {
            return img;
        }

        /**
         * Replaces the banner image while keeping the same gid.
         */
        public void setImg(String img) {
            this.img = img;
        }
    }

    /**
     * Goods category with its icon.
     */
    public static class CateBean {
        /**
         * Category id kept as a string, like the goods id in BannerBean.
         */
        private String id;
        private String name;
        private String img;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImg() {
            return img;
        }
    }
}
