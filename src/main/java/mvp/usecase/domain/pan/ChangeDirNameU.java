/*
 * Sends a rename request for a directory on behalf of the logged-in user. The constructor fixes
 * the directory id and new name, and setDtype can replace the default dtype.
 * buildUseCaseObservable packs them with the current uid into a Body for
 * RestRepository.changeDirName.
 */
package mvp.usecase.domain.pan;

import com.google.gson.annotations.SerializedName;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

public class ChangeDirNameU extends UseCase {
    String dir_id;
    String name;
    int dtype = 1;

    public void setDtype(int dtype) {
        this.dtype = dtype;
    }

    public ChangeDirNameU(String dir_id, String name) {
        this.dir_id = dir_id;//目录id
        this.name = name;//名字
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return RestRepository.getInstance()
                .changeDirName(new Body(UserInfo.getUserInfo().getUid(),
                        dir_id, name,dtype));
    }

    public static class Body {
        @SerializedName("uid")
        String uid = "";
        @SerializedName("dir_id")
        String dir_id = "";
        @SerializedName("name")
        String name = "未命名";
        @SerializedName("dtype")
        int dtype;

        /**
         * The only constructor assigns every field, so the initial values, such as the placeholder
         * name, never reach the request.
         */
        public Body(String uid,
                    String dir_id,
                    String name,int dtype) {
            this.uid = uid;
            this.dir_id = dir_id;
            this.name = name;
            this.dtype = dtype;
        }
    }
}
