/*
 * Requests the current user's task list for a date range. The constructor stores the two dates,
 * and buildUseCaseObservable wraps them with the user's uid in a Body and passes it to the shared
 * RestRepository instance.
 */
package mvp.usecase.domain.task;

import com.google.gson.annotations.SerializedName;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

public class TaskListDateU extends UseCase {

    private String beginDate;
    private String endDate;

    public TaskListDateU(String beginDate, String endDate) {
        this.beginDate = beginDate;
        this.endDate = endDate;
    }

    /**
     * The uid is read from UserInfo each time this runs, not when the use case is constructed.
     * Each build therefore sends whatever uid UserInfo holds at that moment.
     */
    @Override
    protected Observable buildUseCaseObservable() {
        return RestRepository.getInstance().taskListDate(
                new Body(UserInfo.getUserInfo().getUid(), beginDate, endDate));
    }

    /**
     * Gson writes beginDate and endDate under the JSON keys "day1" and "day2", so the Java names
     * differ from the names sent in the request.
     */
    public static class Body {
        @SerializedName("uid")
        String uid;
        @SerializedName("day1")
        String beginDate;
        @SerializedName("day2")
        String endDate;


        public Body(String uid, String beginDate, String endDate) {
            this.uid = uid;
            this.beginDate = beginDate;
            this.endDate = endDate;
        }
    }
}
