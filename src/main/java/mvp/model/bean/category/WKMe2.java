package mvp.model.bean.category;

/**
 * A message about one of my micro classes: who (user) did what (type 2 praised, 3 rewarded,
 * 5 shared) to which class, and when.
 */
public class WKMe2 {

    private String mcid;
    private String subject;
    private int type;
    private String user;
    private long publish_ts;

    public String getMcid() {
        return mcid;
    }

    public String getSubject() {
        return subject;
    }

    public int getType() {
        return type;
    }

    public String getUser() {
        return user;
    }

    /**
     * publish_ts is stored in seconds and returned in milliseconds.
     */
    public long getPublish_ts() {
        return publish_ts * 1000;
    }
}
