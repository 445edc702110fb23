/*
 * Calls RestRepository.getNote with the current user's uid and two day bounds, day1 and day2,
 * passed through as strings.
 */
package mvp.usecase.domain.task;

import com.google.gson.annotations.SerializedName;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

public class GetNoteU extends UseCase {

    String day1;
    String day2;

    /**
     * Neither value is parsed, validated or ordered here; whatever strings are given, including a
     * day1 later than day2, reach the request unchanged.
     */
    public GetNoteU(String day1,String day2) {
        this.day1 = day1;
        this.day2 = day2;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return RestRepository.getInstance().getNote(
                new Body(UserInfo.getUserInfo().getUid(), day1, day2));
    }

    public static class Body {
        public Body(String uid,String day1,String day2) {
            this.uid    = uid;
            this.day1  = day1;
            this.day2 = day2;
        }

        @SerializedName("uid")
        String uid;

        @SerializedName("day1")
        String day1;

        @SerializedName("day2")
        String day2;
    }

}
