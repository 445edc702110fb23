package mvp.model.bean.attend;

/**
 * One row of the attendance ranking: who signed in, when, and whether the current user has
 * praised them (status 1 praised, 0 not).
 */
public class KQRank {

    private String eid;
    private String name;
    private String img;
    private long time;
    private int status;

    public String getEid() {
        return eid;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    /**
     * time is stored in seconds and returned in milliseconds.
     */
    public long getTime() {
        return time * 1000;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
