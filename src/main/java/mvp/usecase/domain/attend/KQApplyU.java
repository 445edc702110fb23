/*
 * Sends an apply request for the current user. The constructor captures type, start and end,
 * reason and approver ids, and buildUseCaseObservable wraps them with the uid in a Body that
 * RestRepository.applys posts.
 */
package mvp.usecase.domain.attend;

import com.google.gson.annotations.SerializedName;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

public class KQApplyU extends UseCase {

    String type;
    long start;
    long end;
    String reason;
    /**
     * Stored as the caller's array reference, not a copy, so changes to that array before the
     * build show up in the request.
     */
    String approver[];

    public KQApplyU(String type,long start,long end,String reason,String approver[]) {
        this.type = type;
        this.start = start;
        this.end = end;
        this.reason = reason;
        this.approver = approver;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // The uid is read here, so it belongs to whoever is logged in at build time.
        return RestRepository.getInstance().applys(new Body(UserInfo.getUserInfo().getUid(),type,start,end,reason,approver));
    }

    public static class Body{
        @SerializedName("uid")
        String uid;
        @SerializedName("type")
        String type;
        @SerializedName("start")
        long start;
        @SerializedName("end")
        long end;
        @SerializedName("reason")
        String reason;
        @SerializedName("approver")
        String [] approver;

        public Body(String uid,String type,long start,long end,String reason,String approver[]) {
            this.uid = uid;
            this.type = type;
            this.start = start;
            this.end = end;
            this.reason = reason;
            this.approver = approver;
        }
    }
}
