/*
 * Submits a repair request for the current user with a type, one time value, a reason and approver
 * ids, wrapped into a Body and posted through RestRepository.repair. The uid is read when the
 * observable is built.
 */
package mvp.usecase.domain.attend;

import com.google.gson.annotations.SerializedName;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

public class KQRepairU extends UseCase {

    String type;
    long time;
    String reason;
    /**
     * Kept by reference, so later edits to the caller's array reach the request.
     */
    String[] approver;

    public KQRepairU(String type,long time,String reason,String[] approver){
        this.type = type;
        this.time = time;
        this.reason = reason;
        this.approver = approver;
    }


    @Override
    protected Observable buildUseCaseObservable() {
        return RestRepository.getInstance().repair(new Body(UserInfo.getUserInfo().getUid(),type,time,reason,approver));
    }

    public static class Body{
        @SerializedName("uid")
        String uid;
        @SerializedName("type")
        String type;
        /**
         * The time field is sent under the JSON key date, not time.
         */
        @SerializedName("date")
        long time;
        @SerializedName("reason")
        String reason;
        @SerializedName("approver")
        String[] approver;

        public Body(String uid,String type,long time,String reason,String[] approver){
            this.uid = uid;
            this.type = type;
            this.time = time;
            this.reason = reason;
            this.approver = approver;
        }
    }
}
