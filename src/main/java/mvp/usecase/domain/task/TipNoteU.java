/*
 * Requests notes for the current user between two days. day1, day2 and the uid are packed into a
 * Body for RestRepository.tipNote.
 */
package mvp.usecase.domain.task;

import com.google.gson.annotations.SerializedName;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

public class TipNoteU extends UseCase {

    String day1, day2;

    public TipNoteU(String day1, String day2) {
        this.day1 = day1;
        this.day2 = day2;
    }

    /**
     * The day strings are passed through unchanged, so their format is whatever the caller
     * supplied to the constructor.
     */
    @Override
    protected Observable buildUseCaseObservable() {
        return RestRepository.getInstance().tipNote(
                new Body(UserInfo.getUserInfo().getUid(), day1, day2)
        );
    }

    /**
     * Response declares no fields, so it carries no data from a reply.
     */
    public static class Response {
    }

    public static class Body {
        @SerializedName("uid")
        String uid;
        @SerializedName("day1")
        String day1;
        @SerializedName("day2")
        String day2;

        public Body(String uid, String day1, String day2) {
            this.uid = uid;
            this.day1 = day1;
            this.day2 = day2;
        }
    }
}
