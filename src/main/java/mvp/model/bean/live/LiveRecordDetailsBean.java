/*
 * Carries the details of one recorded live as plain fields with getters and setters. Nothing is
 * computed or checked here, and the kept chat reuses ChatEntity, one object per line.
 */
package mvp.model.bean.live;

import java.util.List;

/**
 * A recorded live: the video url, the anchor, whether the user collected it (collect 1) and the
 * chat kept from the live.
 */
public class LiveRecordDetailsBean {

    private String title;
    private String url;
    private String headimg;
    private String actor_name;
    private String dpt;
    private String role;
    /**
     * An int rather than a boolean: getCollect returns the raw value, so callers compare it with 1
     * themselves, and a value never set reads as 0.
     */
    private int collect;
    /**
     * Held by reference: getMsg returns this same list object, so changes made through it show in
     * this bean. It stays null until it is set or filled.
     */
    private List<ChatEntity> msg;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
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

    public int getCollect() {
        return collect;
    }

    public void setCollect(int collect) {
        this.collect = collect;
    }

    public List<ChatEntity> getMsg() {
        return msg;
    }

    public void setMsg(List<ChatEntity> msg) {
        this.msg = msg;
    }
}
