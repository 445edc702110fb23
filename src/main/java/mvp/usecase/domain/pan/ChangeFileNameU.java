/*
 * Sends a file rename request for the logged-in user: the file id and new name come from the
 * constructor and dtype from setDtype. The uid is read from UserInfo when buildUseCaseObservable
 * builds the Body for RestRepository.changeFileName.
 */
package mvp.usecase.domain.pan;

import com.google.gson.annotations.SerializedName;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

/**
 * 修改文件名
 */
public class ChangeFileNameU extends UseCase {
    String fileId;
    String name;
    /**
     * Starts at 0, unlike the directory use cases in this package, which start at 1.
     */
    int dtype = 0;

    public void setDtype(int dtype) {
        this.dtype = dtype;
    }

    public ChangeFileNameU(String fileId, String name) {
        this.fileId = fileId;//文件id
        this.name = name;//新文件名称
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return RestRepository.getInstance()
                .changeFileName(new Body(UserInfo.getUserInfo().getUid(),
                        fileId, name,dtype));
    }

    public static class Body {
        @SerializedName("uid")
        String uid = "";
        /**
         * The fileId passed to the use case is sent under the JSON key file_id.
         */
        @SerializedName("file_id")
        String file_id = "";
        @SerializedName("name")
        String name = "未命名";
        @SerializedName("dtype")
        int dtype;

        public Body(String uid,
                    String file_id,
                    String name,int dtype) {
            this.uid = uid;
            this.file_id = file_id;
            this.name = name;
            this.dtype = dtype;
        }
    }
}
