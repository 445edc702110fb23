/*
 * Requests a task summary that ends at a given day and covers a period. Both values go out with
 * the current user's uid through RestRepository.taskListSum.
 */
package mvp.usecase.domain.task;

import com.google.gson.annotations.SerializedName;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

public class TaskListSumU extends UseCase {

    private String endDate;
    private int period;

    public TaskListSumU(String endDate, int period) {
        this.endDate = endDate;
        this.period = period;
    }

    /**
     * The Body is rebuilt from the stored fields on every call, and the uid is looked up in
     * UserInfo at that point rather than at construction.
     */
    @Override
    protected Observable buildUseCaseObservable() {
        return RestRepository.getInstance().taskListSum(
                new Body(UserInfo.getUserInfo().getUid(), endDate, period));
    }

    public static class Body {
        @SerializedName("uid")
        String uid;
        /**
         * endDate is sent under the key "day". period is sent as a plain int, with no range check
         * here.
         */
        @SerializedName("day")
        String endDate;
        @SerializedName("period")
        int period;


        public Body(String uid, String endDate, int period) {
            this.uid = uid;
            this.endDate = endDate;
            this.period = period;
        }
    }
}
