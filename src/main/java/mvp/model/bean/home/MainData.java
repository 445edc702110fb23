package mvp.model.bean.home;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

/**
 * What the start-up check returns: the version check, the apps of the apps tab (shuffle) with the
 * user's access bits, the home banners and the credit each action gives.
 */
public class MainData {

    @SerializedName("version")
    NewVersion newVersion;

    @SerializedName("shuffle")
    Shuffle shuffle;

    /**
     * Bit mask of restricted apps the user may open, see Shuffle.ACCESS_*.
     */
    @SerializedName("access")
    int access;

    @SerializedName("banner")
    List<MainBanner> banner;

    /**
     * Credit points per action name.
     */
    @SerializedName("action")
    Map<String, Integer> action;

    public NewVersion getNewVersion() {
        return newVersion;
    }

    public Shuffle getShuffle() {
        return shuffle;
    }

    public int getAccess() {
        return access;
    }

    public List<MainBanner> getBanner() {
        return banner;
    }

    public Map<String, Integer> getAction() {
        return action;
    }
}
