/*
 * Builds a paged, filterable report-list query as a mutable map that is passed whole to
 * RestRepository.getReportList. The constructor fixes uid, period and role. setPage and setFilter
 * then add or replace keys, and must be called before the observable is built to take effect.
 * Unlike the Body-based use cases, the uid here is read once at construction.
 */
package mvp.usecase.domain.task;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import library.util.TimeUtil;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

public class ReportListU extends UseCase {

    private Map<String, Object> body = new HashMap<>();


    public ReportListU(int period, boolean isCaller) {
        body.put("uid", UserInfo.getUserInfo().getUid());
        body.put("period", period);
        // A true isCaller sends role caller; false sends viewer.
        body.put("role", isCaller ? "caller": "viewer");
    }

    public void setPage(int page) {
        // Replaces any earlier page value, so the same instance can be reused for the next page.
        body.put("page", page);
    }

    /**
     * day1 and day2 are always put. fmt is removed when format is zero or negative, so the default
     * 0 means no format key. whom is removed when it is null or empty, so a value from an earlier
     * filter cannot linger.
     */
    public void setFilter(Filter filter) {
        body.put("day1", filter.getBeginDate());
        body.put("day2",  filter.getEndDate());
        if (filter.getFormat() <= 0) {
            body.remove("fmt");
        } else {
            body.put("fmt", filter.getFormat());
        }
        if (TextUtils.isEmpty(filter.getWhom())) {
            body.remove("whom");
        } else {
            body.put("whom", filter.getWhom());
        }
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return RestRepository.getInstance().getReportList(body
        );
    }

    /**
     * Defaults cover the past seven days up to today, with format 0 and whom null, which setFilter
     * turns into no fmt or whom key.
     */
    public static class Filter implements Serializable {
        String beginDate;
        String endDate;
        int format;
        String whom;

        public Filter() {
            // The start is seven days before now: 7 × 24 × 3600 × 1000 = 604800000 ms subtracted
            // from the current time, then formatted as a day.
            setBeginDate(TimeUtil.yyyyMMdd(System.currentTimeMillis() - 7L * 24 * 3600 * 1000));
            setEndDate(TimeUtil.getCurTime("yyyy-MM-dd"));
            format = 0;
        }

        public String getBeginDate() {
            return beginDate;
        }

        public void setBeginDate(String beginDate) {
            this.beginDate = beginDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public int getFormat() {
            return format;
        }

        public void setFormat(int format) {
            this.format = format;
        }

        public String getWhom() {
            return whom;
        }

        public void setWhom(String whom) {
            this.whom = whom;
        }
    }

}
