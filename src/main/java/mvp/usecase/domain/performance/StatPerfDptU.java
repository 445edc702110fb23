/*
 * Sends dpt, category and period, all set through setters, with the uid from UserInfo through
 * RestRepository's statPerfDpt. Unset values go out as null for the two Strings and 0 for
 * category.
 */
package mvp.usecase.domain.performance;

import com.google.gson.annotations.SerializedName;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

public class StatPerfDptU extends UseCase {
    private int category;
    private String dpt;
    private String period;


    /**
     * Has an empty body, so it clears nothing; callers must reset values through the setters.
     */
    public void reset() {
    }


    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }


    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public String getDpt() {
        return dpt;
    }

    public void setDpt(String dpt) {
        this.dpt = dpt;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // Values are read at call time, so setters called before this point decide the request.
        return RestRepository.getInstance().statPerfDpt(
                new Body(UserInfo.getUserInfo().getUid(), dpt, category, period)
        );
    }


    public static class Body {
        /**
         * dpt comes before category and period, matching the call in buildUseCaseObservable rather
         * than the outer field order.
         */
        public Body(String uid, String dpt, int category, String period) {
            this.uid = uid;
            this.dpt = dpt;
            this.category = category;
            this.period = period;

        }

        @SerializedName("uid")
        String uid;
        @SerializedName("dpt")
        String dpt; //统计部门
        @SerializedName("category")
        int category;//统计范围
        @SerializedName("period")
        String period; //统计周期
    }

}
