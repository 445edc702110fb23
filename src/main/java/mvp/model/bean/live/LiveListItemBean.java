/*
 * Holds one row of a live-room list as plain mutable fields, each with a getter and setter and no
 * checks or derived values, so a caller reads back exactly what was last set or filled in.
 */
package mvp.model.bean.live;

/**
 * One live room in a list. status 2 means the live has ended and can be replayed.
 */
public class LiveListItemBean {

    private String rid;
    private String title;
    private String img;
    private String actor_name;
    /**
     * Stored as is, and setStatus accepts any int, so a list screen must handle values other than
     * 2 itself.
     */
    private int status;

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getActor_name() {
        return actor_name;
    }

    public void setActor_name(String actor_name) {
        this.actor_name = actor_name;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
