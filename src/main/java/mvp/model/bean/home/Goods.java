package mvp.model.bean.home;

import com.google.gson.annotations.SerializedName;

/**
 * A prize that can be exchanged for fragments: chip_num fragments are needed, num are held.
 */
public class Goods {

    /**
     * Goods id, sent as "gid" when the prize is exchanged.
     */
    @SerializedName("key")
    String key;

    @SerializedName("name")
    String name;

    @SerializedName("chip_num")
    int chip_num;

    @SerializedName("num")
    int num;

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public int getChip_num() {
        return chip_num;
    }

    public int getNum() {
        return num;
    }
}
