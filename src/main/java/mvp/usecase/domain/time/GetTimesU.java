/*
 * Fetches the current user's time entries for one day, sending the day string with the uid through
 * RestRepository.getTimes.
 */
package mvp.usecase.domain.time;

import com.google.gson.annotations.SerializedName;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

public class GetTimesU extends UseCase {

    String day;

    public GetTimesU(String day) {
        this.day = day;
    }

    /**
     * The day is sent exactly as given under the key "day", with no parsing or format check here.
     */
    @Override
    protected Observable buildUseCaseObservable() {
        return RestRepository.getInstance().getTimes(
                new Body(UserInfo.getUserInfo().getUid(), day));
    }


    public static class Body {
        @SerializedName("uid")
        String uid;
        @SerializedName("day")
        String day;

        public Body(String uid, String day) {
            this.uid = uid;
            this.day = day;
        }
    }
}
