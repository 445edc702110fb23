/*
 * Holds the full content of one micro class: author, counters, publish time, media links, tags and
 * its comment list. Some accessor names differ from the fields they touch, so the field name is
 * what any name-based mapping must match. Arrays and the comment list are stored and returned as
 * the same references.
 */
package mvp.model.bean.category;

import java.io.Serializable;
import java.util.List;

/**
 * 微课详细内容
 */

public class MicroClassDetailsBean implements Serializable {

    /**
     * Fixed serialVersionUID so serialized instances stay readable after compatible class changes.
     */
    private static final long serialVersionUID = 8799682478682842433L;

    private String eid;
    /**
     * Author uses the same user type as each comment's user.
     */
    private MicroClassUserBean author;
    private int praised;
    private String mcid;
    private String subject;
    private ContentBean content;
    private int views;
    private int praise;
    private long publish_ts;
    private int credit;
    private int share;
    private int comment_num;
    private String url_mp3;
    private String v_text;
    /**
     * tags and url_photos are plain arrays.
     */
    private String[] tags;
    private String[] url_photos;
    /**
     * Comments kept in the order given.
     */
    private List<MicroClassCommentBean> comm_list;

    public String getV_text() {
        return v_text;
    }

    public void setV_text(String v_text) {
        this.v_text = v_text;
    }

    public String getEid() {
        return eid;
    }

    public void setEid(String eid) {
        this.eid = eid;
    }

    public int getPraised() {
        return praised;
    }

    public void setPraised(int praised) {
        this.praised = praised;
    }

    public MicroClassUserBean getAuthor() {
        return author;
    }

    public void setAuthor(MicroClassUserBean author) {
        this.author = author;
    }

    public String getMcid() {
        return mcid;
    }

    public void setMcid(String mcid) {
        this.mcid = mcid;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public int getViews() {
        return views;
    }

    public void setViews(int views) {
        this.views = views;
    }

    public int getPraise() {
        return praise;
    }

    public void setPraise(int praise) {
        this.praise = praise;
    }

    public long getPublish_ts() {
        return publish_ts;
    }

    public void setPublish_ts(long publish_ts) {
        this.publish_ts = publish_ts;
    }

    /**
     * Returns the stored array itself, so edits to the returned array change this object.
     */
    public String[] getTags() {
        return tags;
    }

    public void setTags(String[] tags) {
        this.tags = tags;
    }

    /**
     * Backed by url_mp3; the accessor name differs from the field name.
     */
    public String getMp3url() {
        return url_mp3;
    }

    public void setMp3url(String url_mp3) {
        this.url_mp3 = url_mp3;
    }

    /**
     * Backed by url_photos and returns the whole array, not a single URL.
     */
    public String[] getImgurl() {
        return url_photos;
    }

    public void setImgurl(String[] url_photos) {
        this.url_photos = url_photos;
    }

    public int getCredit() {
        return credit;
    }

    public void setCredit(int credit) {
        this.credit = credit;
    }

    public int getShare() {
        return share;
    }

    public void setShare(int share) {
        this.share = share;
    }

    /**
     * getComment and setComment read and write comment_num, the comment count, not comment text.
     */
    public int getComment() {
        return comment_num;
    }

    public void setComment(int comment) {
        this.comment_num = comment;
    }
    public List<MicroClassCommentBean> getComm_list() {
        return comm_list;
    }

    public void setComm_list(List<MicroClassCommentBean> comm_list) {
        this.comm_list = comm_list;
    }
}
