/*
 * Builds the paged, filtered query that RestRepository's lstPerfUsr sends. Filters are changed
 * through the setters and cleared through reset, and the getters let callers read the current
 * state back. buildUseCaseObservable copies the values at call time, with the uid from UserInfo,
 * into a Body. Gson serializes that Body under the keys given in its SerializedName annotations.
 */
package mvp.usecase.domain.performance;

import com.google.gson.annotations.SerializedName;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

public class LstPerfUsrU extends UseCase {
    /**
     * No constructor sets this, so it stays 0 until setPage or reset runs; reset makes it 1.
     */
    private int         page;
    /**
     * The String filters start as "" rather than null, so the Body carries a string for each of
     * them unless a setter passes null.
     */
    private String      dpt = "";
    private int         part;
    private int         category;
    private String      day1 = "";
    private String      day2 = "";
    private String      keyword = "";

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPart() {
        return part;
    }

    public void setPart(int part) {
        this.part = part;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public String getDay1() {
        return day1;
    }

    public void setDay1(String day1) {
        this.day1 = day1;
    }

    public String getDay2() {
        return day2;
    }

    public void setDay2(String day2) {
        this.day2 = day2;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getDpt() {
        return dpt;
    }

    public void setDpt(String dpt) {
        this.dpt = dpt;
    }

    /**
     * Clears every filter, including dpt, and sets page to 1. No field survives, because this
     * class takes no constructor arguments.
     */
    public void reset() {
        page = 1;
        dpt = "";
        part = 0;
        category = 0;
        day1 = "";
        day2 = "";
        keyword = "";
    }

    /**
     * The Body constructor takes category before part, the reverse of the field order above. The
     * call passes them in that same order, so keep both lists in step when adding a parameter.
     */
    @Override
    protected Observable buildUseCaseObservable() {
        return RestRepository.getInstance().lstPerfUsr(
                new Body(UserInfo.getUserInfo().getUid(), page, dpt, category, part, day1, day2, keyword));
    }


    /**
     * Payload sent to lstPerfUsr. Each field is written under the JSON key of the same name.
     */
    public static class Body {
        public Body(String uid, int page, String dpt, int category, int part, String day1, String day2, String keyword) {
            this.uid = uid;
            this.page = page;
            this.dpt = dpt;
            this.category = category;
            this.part = part;
            this.day1 = day1;
            this.day2 = day2;
            this.keyword = keyword;
        }

        @SerializedName("uid")
        String uid;
        @SerializedName("page")
        int    page;
        @SerializedName("dpt")
        String dpt;
        @SerializedName("category")
        int    category;
        @SerializedName("part")
        int    part;
        @SerializedName("day1")
        String day1;
        @SerializedName("day2")
        String day2;
        @SerializedName("keyword")
        String keyword;
    }

}
