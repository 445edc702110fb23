/*
 * Sends one request that deletes several directories and files for the logged-in user. Both id
 * arrays come from the constructor and dtype from setDtype, and buildUseCaseObservable wraps them
 * with the current uid for RestRepository.deleteMult.
 */
package mvp.usecase.domain.pan;

import com.google.gson.annotations.SerializedName;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

/**
 * 批量删除目录和文件
 */
public class DeleteMultU extends UseCase {
    String[] dirId;
    String[] fileId;
    int dtype = 1;

    public void setDtype(int dtype) {
        this.dtype = dtype;
    }

    public DeleteMultU(String[] dirId, String[] fileId) {
        this.dirId = dirId;//需要删除的文件夹id
        this.fileId = fileId;//需要删除的文件id
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return RestRepository.getInstance()
                .deleteMult(new Body(UserInfo.getUserInfo().getUid(),
                        dirId, fileId,dtype));
    }

    public static class Body {
        @SerializedName("uid")
        String uid = "";
        /**
         * Serialized under the key dir, and file_id below under file, not under their field names;
         * the JSON keys are what the request carries.
         */
        @SerializedName("dir")
        String[] dir_id;
        @SerializedName("file")
        String[] file_id;
        @SerializedName("dtype")
        int dtype;

        public Body(String uid, String[] dir_id, String[] file_id ,int dtype) {
            this.uid = uid;
            this.dir_id = dir_id;
            this.file_id = file_id;
            this.dtype = dtype;
        }
    }
}
