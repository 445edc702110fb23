package mvp.model.bean.category;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Content of a micro class: how its images are presented (info) and the tag numbers it is filed
 * under.
 */
public class ContentBean implements Serializable {

    @SerializedName("info")
    MicroClassContentInfoBean info;
    @SerializedName("tag")
    int[] tag;

    public MicroClassContentInfoBean getInfo() {
        return info;
    }

    public void setInfo(MicroClassContentInfoBean info) {
        this.info = info;
    }

    public void setTag(int[] tag) {
        this.tag = tag;
    }
}
