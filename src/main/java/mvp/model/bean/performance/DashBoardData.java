/*
 * Groups a PeriodEntity with two TargetAchievePair lists, deal_year and dealpay_year. It has no
 * Parcelable support, and each field stays null until its setter runs.
 */
package mvp.model.bean.performance;

import java.util.List;

public class DashBoardData {
    PeriodEntity period;
    List<TargetAchievePair> deal_year;
    List<TargetAchievePair> dealpay_year;

    public PeriodEntity getPeriod() {
        return period;
    }

    public void setPeriod(PeriodEntity period) {
        this.period = period;
    }

    public List<TargetAchievePair> getDeal_year() {
        return deal_year;
    }

    public void setDeal_year(List<TargetAchievePair> deal_year) {
        this.deal_year = deal_year;
    }

    public List<TargetAchievePair> getDealpay_year() {
        return dealpay_year;
    }

    public void setDealpay_year(List<TargetAchievePair> dealpay_year) {
        this.dealpay_year = dealpay_year;
    }
}
