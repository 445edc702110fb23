package mvp.model.bean.category;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An answer in the Q&amp;A module: who wrote it, its text and optional image, its praise count
 * and whether the current user praised it (mycredit 1), and the credit it got when the asker
 * adopted it (above 0 once adopted). Serializable so it can be returned in an Intent.
 */
public class Ask implements Serializable {

    @SerializedName("aid")
    String aid;
    @SerializedName("subject")
    String subject;
    @SerializedName("content")
    String content;
    @SerializedName("imgurl")
    String contentImageUrl;
    @SerializedName("employee_id")
    String whom;
    @SerializedName("name")
    String userName;
    @SerializedName("img")
    String userHeadUrl;
    @SerializedName("ts")
    long createTime;
    @SerializedName("count")
    int count;
    @SerializedName("credit")
    int credit;
    @SerializedName("mycredit")
    int mycredit;
    /**
     * 1 when the current user may delete the answer.
     */
    @SerializedName("delop")
    int delop;

    public String getAid() {
        return aid;
    }

    public String getSubject() {
        return subject;
    }

    public String getContent() {
        return content;
    }

    public String getContentImageUrl() {
        return contentImageUrl;
    }

    public String getWhom() {
        return whom;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserHeadUrl() {
        return userHeadUrl;
    }

    /**
     * ts is stored in seconds and returned in milliseconds.
     */
    public long getCreateTime() {
        return createTime * 1000;
    }

    public int getCount() {
        return count;
    }

    public void increaseCount() {
        count++;
    }

    public void decreaseCount() {
        count--;
    }

    public int getCredit() {
        return credit;
    }

    public void setCredit(int credit) {
        this.credit = credit;
    }

    public int getMycredit() {
        return mycredit;
    }

    public void setMycredit(int mycredit) {
        this.mycredit = mycredit;
    }

    public boolean isDeletable() {
        return delop == 1;
    }
}
