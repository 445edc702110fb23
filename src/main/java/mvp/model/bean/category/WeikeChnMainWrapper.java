/*
 * Holds the micro class channel page: the result object carries the newest and hot micro class
 * lists and the tag list. Every type here is Serializable, so the page can go through Java
 * serialization as a whole.
 */
package mvp.model.bean.category;

import java.io.Serializable;
import java.util.List;

/**
 * The micro class channel page: newest classes, hot classes and the tag list.
 */
public class WeikeChnMainWrapper implements Serializable {

    /**
     * Stays null unless the response fills it, so callers should check it before reading the
     * lists.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean implements Serializable {

        /**
         * Each list stays null unless filled.
         */
        private List<WeiKe> new_list;
        private List<WeiKe> hot_list;
        private List<TagListBean> tag_list;

        public List<WeiKe> getNew_list() {
            return new_list;
        }

        public List<WeiKe> getHot_list() {
            return hot_list;
        }

        public List<TagListBean> getTag_list() {
            return tag_list;
        }

        /**
         * A micro class tag: its number and its name.
         */
        public static class TagListBean implements Serializable {

            /**
             * The tag number that goes with the display name.
             */
            private int tag;
            private String name;

            public int getTag() {
                return tag;
            }

            public void setTag(int tag) {
                this.tag = tag;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
