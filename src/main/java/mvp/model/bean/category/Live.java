package mvp.model.bean.category;

import com.google.gson.annotations.SerializedName;

/**
 * A live course (category 8) with its cover image and its begin and end times.
 */
public class Live extends Category {

    @SerializedName("img")
    String img;
    @SerializedName("live_b")
    long live_b;
    @SerializedName("live_e")
    long live_e;

    @Override
    public int getCategoryType() {
        return 8;
    }

    public String getImg() {
        return img;
    }

    /**
     * The begin time in seconds, not scaled: callers compare it with the current time in seconds.
     */
    public long getLive_b() {
        return live_b;
    }

    /**
     * The end time in seconds, like getLive_b.
     */
    public long getLive_e() {
        return live_e;
    }
}
