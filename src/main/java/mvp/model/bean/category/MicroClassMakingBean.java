package mvp.model.bean.category;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A micro class being made on the phone: the local image paths, the recorded audio file, the
 * description and the captions. Passed between the making, preview and submit screens in an
 * Intent.
 */
public class MicroClassMakingBean implements Serializable {

    private ArrayList<String> images;
    private String mp3Path;
    private String mp3Desc;
    private MicroClassContentInfoBean info;

    public ArrayList<String> getImages() {
        return images;
    }

    public void setImages(ArrayList<String> images) {
        this.images = images;
    }

    public String getMp3Path() {
        return mp3Path;
    }

    public void setMp3Path(String mp3Path) {
        this.mp3Path = mp3Path;
    }

    public String getMp3Desc() {
        return mp3Desc;
    }

    public void setMp3Desc(String mp3Desc) {
        this.mp3Desc = mp3Desc;
    }

    public MicroClassContentInfoBean getInfo() {
        return info;
    }

    public void setInfo(MicroClassContentInfoBean info) {
        this.info = info;
    }
}
