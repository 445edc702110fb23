package mvp.model.bean.user;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A user's profile and counters, for the signed-in user (cached by SPHelper) or a colleague.
 * gender is 0 for a woman and 1 for a man; birthday is "yyyyMMdd". swt_gag 1 forbids posting to
 * the colleague circle and swt_anonymous 1 forbids anonymous posts. new_label 1 means there are
 * impression tags not seen yet.
 */
public class UserDetail implements Serializable {

    @SerializedName("employee_id")
    String eid;
    @SerializedName("name")
    String name;
    @SerializedName("headimg")
    String headimg;
    @SerializedName("gender")
    int gender;
    @SerializedName("birthday")
    String birthday;
    @SerializedName("phone")
    String phone;
    @SerializedName("email")
    String email;
    @SerializedName("sign")
    String sign;
    @SerializedName("dpt")
    String dpt;
    @SerializedName("dpt_en")
    String dpt_en;
    @SerializedName("role")
    String role;
    @SerializedName("honor")
    String honor;
    @SerializedName("score")
    String score;
    @SerializedName("credit")
    int credit;
    @SerializedName("ask")
    int ask;
    @SerializedName("store")
    int store;
    @SerializedName("study_total")
    int studyTotal;
    @SerializedName("training_total")
    int trainingTotal;
    @SerializedName("new_label")
    int new_label;
    @SerializedName("swt_gag")
    int swt_gag;
    @SerializedName("swt_anonymous")
    int swt_anonymous;
    @SerializedName("daren_rank")
    String daren_rank;
    @SerializedName("daren_detail")
    DarenDetail darenDetail;

    public String getEid() {
        return eid;
    }

    public String getName() {
        return name;
    }

    public String getHeadimg() {
        return headimg;
    }

    public int getGender() {
        return gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public String getSign() {
        return sign;
    }

    public String getDpt() {
        return dpt;
    }

    public String getDpt_en() {
        return dpt_en;
    }

    public String getRole() {
        return role;
    }

    /**
     * Number of honors, as text.
     */
    public String getHonor() {
        return honor;
    }

    /**
     * Average exam score, as text.
     */
    public String getScore() {
        return score;
    }

    public int getCredit2() {
        return credit;
    }

    public int getAsk() {
        return ask;
    }

    public int getStore() {
        return store;
    }

    /**
     * Trainings finished; getTrainingTotal is the number assigned.
     */
    public int getStudyTotal() {
        return studyTotal;
    }

    public int getTrainingTotal() {
        return trainingTotal;
    }

    public int getNew_label() {
        return new_label;
    }

    public int getSwt_gag() {
        return swt_gag;
    }

    public int getSwt_anonymous() {
        return swt_anonymous;
    }

    /**
     * Rank among the most active colleague-circle users ("1" is first), empty when not ranked.
     */
    public String getDaren_rank() {
        return daren_rank;
    }

    public DarenDetail getDarenDetail() {
        return darenDetail;
    }

    /**
     * Colleague-circle counters: posts, favourites and comments, as text.
     */
    public static class DarenDetail implements Serializable {
        @SerializedName("p")
        String p;
        @SerializedName("c")
        String c;
        @SerializedName("r")
        String r;

        public String getP() {
            return p;
        }

        public String getC() {
            return c;
        }

        public String getR() {
            return r;
        }
    }
}
