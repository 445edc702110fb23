/*
 * Holds the details of one live room: the ints room_id, ts, collect and live_status, and the
 * strings uid, title, headimg, actor_name, dpt, dpt_en and role. Every getter returns its field as
 * stored, and every setter overwrites it without any validation.
 */
package mvp.model.bean.live;

public class LiveLivingDetailsBean {

    /**
     * Int fields stay 0 and String fields stay null until their setters run, so reading an unset
     * bean gives 0 or null and never throws.
     */
    private int room_id;
    private String uid;
    private String title;
    /**
     * ts is an int and getTs returns it unchanged, unlike the time getters of the performance
     * beans below, which multiply by 1000.
     */
    private int ts;
    private String headimg;
    private String actor_name;
    private String dpt;
    private String role;
    private int collect;
    private int live_status;
    private String dpt_en;

    public String getDpt_en() {
        return dpt_en;
    }

    public void setDpt_en(String dpt_en) {
        this.dpt_en = dpt_en;
    }

    public int getLive_status() {
        return live_status;
    }

    public void setLive_status(int live_status) {
        this.live_status = live_status;
    }

    public String getHeadimg() {
        return headimg;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public String getActor_name() {
        return actor_name;
    }

    public void setActor_name(String actor_name) {
        this.actor_name = actor_name;
    }

    public String getDpt() {
        return dpt;
    }

    public void setDpt(String dpt) {
        this.dpt = dpt;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public int getRoom_id() {
        return room_id;
    }

    public void setRoom_id(int room_id) {
        this.room_id = room_id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTs() {
        return ts;
    }

    public void setTs(int ts) {
        this.ts = ts;
    }

    public int getCollect() {
        return collect;
    }

    public void setCollect(int collect) {
        this.collect = collect;
    }
}
