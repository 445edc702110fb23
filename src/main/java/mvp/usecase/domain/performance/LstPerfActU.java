/*
 * Keeps list filters for RestRepository.lstPerfAct, with a status that is fixed at construction
 * but can be changed by its setter, alongside paging and several filter values. Each build of the
 * observable copies the current values and the user's uid into a new Body, so setter calls affect
 * only requests built afterwards. reset() returns the filters to their defaults and the page to 1,
 * while leaving status unchanged.
 */
package mvp.usecase.domain.performance;

import com.google.gson.annotations.SerializedName;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

public class LstPerfActU extends UseCase {

    private int status;

    /**
     * The single argument becomes status, and the other int fields start at 0.
     */
    public LstPerfActU(int list) {
        this.status = list;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * This is 0 until setPage or reset runs, and reset makes it 1.
     */
    private int page;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }


    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPart() {
        return part;
    }

    public void setPart(int part) {
        this.part = part;
    }


    private int type;
    private int part;
    private int category;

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

    /**
     * These strings default to empty rather than null, and reset restores that state.
     */
    private String day1 = "";
    private String day2 = "";

    private String keyword = "";


    /**
     * status is not touched here, so the value chosen at construction survives a reset.
     */
    public void reset() {
        page = 1;
        type = 0;
        part = 0;

        category = 0;
        day1 = "";
        day2 = "";

        keyword = "";
    }


    @Override
    protected Observable buildUseCaseObservable() {
        // The positional arguments must stay in step with the Body constructor, because several
        // int parameters sit side by side and swapping them would still compile.
        return RestRepository.getInstance().lstPerfAct(new Body(UserInfo.getUserInfo().getUid(), status, page, type, part
                , category, day1, day2, keyword));
    }

    public static class Body {
        @SerializedName("uid")
        String uid;

        @SerializedName("status")
        int status;

        @SerializedName("page")
        int page;

        @SerializedName("type")
        int type;

        @SerializedName("part")
        int part;


        @SerializedName("category")
        int category;

        @SerializedName("day1")
        String day1;

        @SerializedName("day2")
        String day2;

        @SerializedName("keyword")
        String keyword;


        public Body(String uid, int status, int page, int type, int part, int category, String day1 , String day2, String keyword) {
            this.uid = uid;
            this.status = status;
            this.page = page;
            this.type = type;
            this.part = part;

            this.category = category;
            this.day1 = day1;
            this.day2 = day2;
            this.keyword = keyword;
        }
    }

}
