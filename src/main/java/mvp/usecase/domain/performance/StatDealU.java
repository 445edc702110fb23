/*
 * Builds a statistics request from period, deal_year, dealpay_year and dpt, all set through
 * setters. It sends them with the uid from UserInfo through RestRepository's statDeal. Unset
 * fields go out as their defaults: period null and the ints 0.
 */
package mvp.usecase.domain.performance;

import com.google.gson.annotations.SerializedName;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

public class StatDealU extends UseCase {
    private int dealpay_year;
    private int deal_year;
    private String period;
    private int dpt;


    /**
     * Has an empty body, so calling it leaves every field as it was.
     */
    public void reset() {
    }


    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public int getDeal_year() {
        return deal_year;
    }

    public void setDeal_year(int deal_year) {
        this.deal_year = deal_year;
    }

    public int getDealpay_year() {
        return dealpay_year;
    }

    public void setDealpay_year(int dealpay_year) {
        this.dealpay_year = dealpay_year;
    }

    public int getDpt() {
        return dpt;
    }

    public void setDpt(int dpt) {
        this.dpt = dpt;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return RestRepository.getInstance().statDeal(
                new Body(UserInfo.getUserInfo().getUid(), period, deal_year, dealpay_year, dpt));
    }

    /**
     * Takes deal_year before dealpay_year, the reverse of the field order in the outer class; the
     * call passes them in this same order. dpt is an int here, while StatPerfDptU sends it as a
     * String.
     */
    public static class Body {
        public Body(String uid, String period, int deal_year, int dealpay_year, int dpt) {
            this.uid = uid;
            this.period = period;
            this.deal_year = deal_year;
            this.dealpay_year = dealpay_year;
            this.dpt = dpt;
        }

        @SerializedName("uid")
        String uid;
        @SerializedName("period")
        String period; //统计周期
        @SerializedName("deal_year")
        int deal_year;//成交业绩 年初
        @SerializedName("dealpay_year")
        int dealpay_year;//回款目标 年初
        @SerializedName("dpt")
        int    dpt;//部门id
    }

}
