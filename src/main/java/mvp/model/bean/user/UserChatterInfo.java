package mvp.model.bean.user;

import java.io.Serializable;

/**
 * The user whose colleague-circle posts are listed: uid plus what the list needs from the
 * user's UserDetail. level is the user's rank among active circle users (UserDetail's
 * daren_rank).
 */
public class UserChatterInfo implements Serializable {

    private String uid;
    private String eid;
    private int gender;
    private String headUrl;
    private String level;

    public UserChatterInfo(String uid, UserDetail userDetail) {
        this.uid = uid;
        this.eid = userDetail.getEid();
        this.gender = userDetail.getGender();
        this.headUrl = userDetail.getHeadimg();
        this.level = userDetail.getDaren_rank();
    }

    public String getUid() {
        return uid;
    }

    public String getEid() {
        return eid;
    }

    public int getGender() {
        return gender;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getLevel() {
        return level;
    }
}
