package mvp.model.bean.home;

import com.google.gson.annotations.SerializedName;

/**
 * Update check result: the server compares the version the app sent and sets update to 1 when a
 * newer package is at url. force 1 means the update can't be skipped.
 */
public class NewVersion {

    @SerializedName("update")
    int update;
    @SerializedName("desc")
    String description;
    @SerializedName("url")
    String url;
    @SerializedName("force")
    int force;

    public boolean hasNewVersion() {
        return update == 1;
    }

    public String getDescription() {
        return description;
    }

    public String getUrl() {
        return url;
    }

    public boolean isForce() {
        return force == 1;
    }
}
