package mvp.model.bean.category;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

/**
 * How the images of a micro class are presented. s is the mode: 0 narrated (audio over the
 * images), 1 captioned images. In audio mode t maps a second of playback ("12") to the 1-based
 * image number shown from then on ("3"); in caption mode c maps a 1-based image number ("1") to
 * its caption.
 */
public class MicroClassContentInfoBean implements Serializable {

    @SerializedName("s")
    int s;
    @SerializedName("t")
    Map<String, String> t;
    @SerializedName("c")
    Map<String, String> c;

    public int getS() {
        return s;
    }

    public void setS(int s) {
        this.s = s;
    }

    public Map<String, String> getT() {
        return t;
    }

    public void setT(Map<String, String> t) {
        this.t = t;
    }

    public Map<String, String> getC() {
        return c;
    }

    public void setC(Map<String, String> c) {
        this.c = c;
    }
}
