/*
 * Keeps the page number and filter values used for RestRepository.getDeal, and these can be
 * adjusted through the setters at any time. The current values and the user's uid are copied into
 * a fresh Body whenever the observable is built, so a setter call changes only requests built
 * after it. reset() puts the filters back to their defaults and the page to 1, leaving eid as it
 * was.
 */
package mvp.usecase.domain.performance;

import com.google.gson.annotations.SerializedName;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

public class GetDealU extends UseCase {

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    /**
     * This starts at 0, while reset sets it to 1, so a request built before setPage or reset sends
     * page 0.
     */
    private int page;

    /**
     * The string filters start as empty strings rather than null, so each one is present in the
     * Body unless a setter is passed null.
     */
    private String eid = "";

    public String getEid() {
        return eid;
    }

    public void setEid(String eid) {
        this.eid = eid;
    }

    public String getClient() {
        return client;
    }

    public void setClient(String client) {
        this.client = client;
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

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public int getMin() {
        return min;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    private String client = "";
    private String day1 = "";
    private String day2 = "";


    private int category;

    /**
     * Both bounds start at 0, and reset puts them back to 0.
     */
    private int min = 0;
    private int max = 0;


    /**
     * Restores the client, day, category, min and max filters and moves to page 1. eid is left
     * unchanged, so a selected eid stays in effect after a reset.
     */
    public void reset() {
        page = 1;
        client = "";
        day1 = "";
        day2 = "";

        category = 0;

        min = 0;
        max = 0;

    }

    @Override
    protected Observable buildUseCaseObservable() {
        return RestRepository.getInstance().getDeal(new Body(UserInfo.getUserInfo().getUid(), page,
                eid, client, day1, day2, min, max, category));
    }

    public static class Body {
        @SerializedName("uid")
        String uid;
        @SerializedName("page")
        int page;
        @SerializedName("eid")
        String eid;
        @SerializedName("client")
        String client;
        @SerializedName("day1")
        String day1;
        @SerializedName("day2")
        String day2;
        @SerializedName("min")
        int min;
        @SerializedName("max")
        int max;
        @SerializedName("category")
        int category;


        public Body(String uid, int page, String eid, String client, String day1, String day2, int min, int max, int category) {
            this.uid = uid;
            this.page = page;
            this.eid = eid;
            this.client = client;
            this.day1 = day1;
            this.day2 = day2;
            this.min = min;
            this.max = max;
            this.category = category;
        }
    }

}
