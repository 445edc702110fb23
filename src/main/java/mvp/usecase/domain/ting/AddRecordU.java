/*
 * Use case that sends one record request, combining a sort id and an op value with the current
 * user's uid in a Body serialized by Gson under the names given in its annotations, and passes it
 * to the shared RestRepository.
 */
package mvp.usecase.domain.ting;

import com.google.gson.annotations.SerializedName;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

public class AddRecordU extends UseCase {

    String sort_id;

    int op;

    public AddRecordU(String sort_id, int op) {
        this.sort_id = sort_id;
        this.op = op;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // The uid is read when the observable is built, not when the use case is constructed, so
        // it reflects whoever is logged in at that moment.
        return RestRepository.getInstance().addRecord(new Body(UserInfo.getUserInfo().getUid(), sort_id, op));
    }


    public static class Body {
        @SerializedName("uid")
        String uid;

        @SerializedName("sort_id")
        String sort_id;

        @SerializedName("op")
        int op;

        public Body(String uid, String sort_id, int op) {
            this.uid = uid;
            this.sort_id = sort_id;
            this.op = op;
        }
    }
}
