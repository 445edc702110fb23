/*
 * Sets the collection status of one room through RestRepository.setCollection, sending the stored
 * uid together with the rid and status given to the constructor.
 */
package mvp.usecase.domain.live;

import com.google.gson.annotations.SerializedName;

import mvp.model.database.SPHelper;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

public class SetLiveCollectionStatusU extends UseCase {

    String rid;
    /**
     * Sent to the server as given, with no check or mapping of the value here.
     */
    int status;

    public SetLiveCollectionStatusU(String rid, int status) {
        this.rid = rid;
        this.status = status;


    }

    @Override
    protected Observable buildUseCaseObservable() {
        return RestRepository.getInstance().setCollection(new Body(SPHelper.getUserInfo().getUid(), rid, status));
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
