/*
 * Fetches the contents of one directory for the logged-in user in a single request.
 * buildUseCaseObservable combines the directory id, the dtype (0 unless setDtype changed it) and
 * the current uid into a Body for RestRepository.getMultData.
 */
package mvp.usecase.domain.pan;

import com.google.gson.annotations.SerializedName;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

/**
 * 获取目录下的数据
 */
public class GetMultDataU extends UseCase {
    String dirId;
    int dtype = 0;

    public void setDtype(int dtype) {
        this.dtype = dtype;
    }

    public GetMultDataU(String dirId) {
        this.dirId = dirId;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return RestRepository.getInstance()
                .getMultData(new Body(UserInfo.getUserInfo().getUid(), dirId,dtype));
    }

    public static class Body {
        @SerializedName("uid")
        String uid = "";
        @SerializedName("dir_id")
        String dir_id = "";
        @SerializedName("dtype")
        int dtype;

        /**
         * Assigns every field, so the empty-string defaults above never survive construction.
         */
        public Body(String uid, String dir_id,int dtype) {
            this.uid = uid;
            this.dir_id = dir_id;
            this.dtype = dtype;
        }
    }
}
