/*
 * Sends a delete request for one or more files of the logged-in user. It passes the array of file
 * ids and a dtype, which setDtype can change, before buildUseCaseObservable builds the Body for
 * RestRepository.deleteFile.
 */
package mvp.usecase.domain.pan;

import com.google.gson.annotations.SerializedName;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

/**
 * 删除文件
 */
public class DeleteFileU extends UseCase {
    String[] fileId;
    int dtype = 0;

    public void setDtype(int dtype) {
        this.dtype = dtype;
    }

    public DeleteFileU(String[] fileId) {
        // Only the array reference is kept, so changes to its elements made before the request is
        // built are sent as well.
        this.fileId = fileId;//文件id
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return RestRepository.getInstance()
                .deleteFile(new Body(UserInfo.getUserInfo().getUid(),fileId,dtype));
    }

    public static class Body {
        @SerializedName("uid")
        String uid = "";
        @SerializedName("file_id")
        String[] file_id;
        @SerializedName("dtype")
        int dtype;

        public Body(String uid, String[] file_id ,int dtype) {
            this.uid = uid;
            this.file_id = file_id;
            this.dtype = dtype;
        }
    }
}
