/*
 * Gson model for a ranking response. ttl maps to totalCount, self maps to the caller's own entry,
 * and list maps to a list of ChatterHot. Self nests a Content object with four counters keyed by
 * single-letter JSON names. There are only getters, so values come from deserialization alone.
 */
package mvp.model.bean.chatter;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChatterHotWrapper {
    @SerializedName("ttl")
    int totalCount;
    @SerializedName("self")
    Self self;

    public Self getSelf() {
        return self;
    }

    public List<ChatterHot> getHotList() {
        return hotList;
    }

    @SerializedName("list")
    List<ChatterHot> hotList;

    public class Self{

        /**
         * The rank is kept as a string, exactly as it arrives in the JSON.
         */
        @SerializedName("rank")
       String rank;
        @SerializedName("imgurl")
        String imgurl;
        @SerializedName("detail")
        Content detail;
        /**
         * Level value read from circle_lv; it is 0 when the key is absent.
         */
        @SerializedName("circle_lv")
        int circle_lv;
        public int getCircle_lv() {
            return circle_lv;
        }
        public Content getDetail() {
            return detail;
        }
        public String getImgurl() {
            return imgurl;
        }
        public String getRank() {
            return rank;
        }
        public class Content{
            /**
             * When a key is missing from the JSON, its counter stays at 0.
             */
            @SerializedName("p")int topicNumber=0;//发表
            @SerializedName("c")int praiseNumber=0;//赞
            @SerializedName("r")int commentNumber=0;//评论
            @SerializedName("t")int total=0;//总计
            public int getTopicNumber() {
                return topicNumber;
            }
            public int getCommentNumber() {
                return commentNumber;
            }
            public int getPraiseNumber() {
                return praiseNumber;
            }
            public int getTotal() {
                return total;
            }
        }
    }
}
