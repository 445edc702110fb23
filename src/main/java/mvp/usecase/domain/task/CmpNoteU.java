/*
 * Sends a comment for one nid. The constructor keeps nid and comment. buildUseCaseObservable adds
 * the current user's uid and posts the resulting Body to RestRepository.cmpNote.
 */
package mvp.usecase.domain.task;

import com.google.gson.annotations.SerializedName;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

public class CmpNoteU extends UseCase {


    String nid;
    String comment;


    public CmpNoteU(String nid,String comment) {
        this.nid = nid;
        this.comment = comment;
    }


    @Override
    protected Observable buildUseCaseObservable() {
                return RestRepository.getInstance().cmpNote(
                        new Body(UserInfo.getUserInfo().getUid(), nid,comment));
    }




    /**
     * Gson writes the keys uid, nid and comment; comment is passed through without any length or
     * empty check.
     */
    public static class Body {
        public Body(String uid,String nid,String comment) {
            this.uid    = uid;
            this.nid  = nid;
            this.comment  = comment;
        }

        @SerializedName("uid")
        String uid;

        @SerializedName("nid")
        String nid;

        @SerializedName("comment")
        String comment;
    }


}
