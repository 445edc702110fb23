/*
 * Reports to the server that the logged-in user has read a file, sending the uid and file id
 * through RestRepository.readPoint.
 */
package mvp.usecase.domain.pan;

import com.google.gson.annotations.SerializedName;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

/**
 * 阅读上报
 */
public class ReadPointU extends UseCase {
    String fileid;

    public ReadPointU(String fileid) {
        this.fileid = fileid;//文件id
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return RestRepository.getInstance()
                .readPoint(new Body(UserInfo.getUserInfo().getUid(),fileid));
    }

    public static class Body {
        @SerializedName("uid")
        String uid = "";
        /**
         * The field is named fileid but goes out under the JSON key file_id.
         */
        @SerializedName("file_id")
        String fileid;

        public Body(String uid,String fileid) {
            this.uid = uid;
            this.fileid = fileid;
        }
    }
}
