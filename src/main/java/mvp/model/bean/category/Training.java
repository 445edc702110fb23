package mvp.model.bean.category;

import com.google.gson.annotations.SerializedName;

/**
 * A training course (category 1) or a bookshelf item (category 4): a document, video or audio
 * with its cover image. count is how many colleagues have read it, shown in the hot list.
 */
public class Training extends Category {

    @SerializedName("type")
    int type;
    @SerializedName("img")
    String img;
    @SerializedName("count")
    int count;

    /**
     * 1 for training, 4 for the bookshelf.
     */
    @Override
    public int getCategoryType() {
        return type;
    }

    public String getImg() {
        return img;
    }

    public int getCount() {
        return count;
    }
}
