/*
 * Requests the metrics with nothing but the uid of the user logged in when the observable is
 * built, sent as a Body to RestRepository.getPerfMetric; the use case holds no fields.
 */
package mvp.usecase.domain.performance;

import com.google.gson.annotations.SerializedName;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

/**
 * Requests the performance metrics (indexes) of the current user's company.
 */
public class GetPerfMetricU extends UseCase {

    @Override
    protected Observable buildUseCaseObservable() {
        return RestRepository.getInstance().getPerfMetric(
                new Body(UserInfo.getUserInfo().getUid()));
    }

    /**
     * Serialized with the single key uid.
     */
    public static class Body {
        @SerializedName("uid")
        String uid;

        public Body(String uid) {
            this.uid = uid;
        }
    }
}
