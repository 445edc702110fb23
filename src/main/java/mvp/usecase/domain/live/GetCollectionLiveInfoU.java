/*
 * Loads info for one room and picks the endpoint by status: status 2 goes to
 * getCollectionRecordInfo, and any other value goes to getCollectionLiveInfo. Both receive the
 * same Body of uid, rid and status, with the uid taken from SPHelper.
 */
package mvp.usecase.domain.live;

import com.google.gson.annotations.SerializedName;

import mvp.model.database.SPHelper;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

public class GetCollectionLiveInfoU extends UseCase {

    String rid;
    int status;

    public GetCollectionLiveInfoU(String rid, int status) {
        this.rid = rid;
        this.status = status;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // For example, a status of 0 or 1 takes this branch. The status itself is still sent
        // unchanged in the Body.
        if (status != 2)
            return RestRepository.getInstance().getCollectionLiveInfo(new Body(SPHelper.getUserInfo().getUid(), rid, status));
        else {
            return RestRepository.getInstance().getCollectionRecordInfo( new Body(SPHelper.getUserInfo().getUid(), rid, status));
        }
    }


    public static class Body {
        @SerializedName("uid")
        String uid;
        @SerializedName("rid")
        String rid;
        @SerializedName("status")
        int status;

        public Body(String uid, String rid, int status) {
            this.uid = uid;
            this.rid = rid;
            this.status = status;
        }
    }
}
