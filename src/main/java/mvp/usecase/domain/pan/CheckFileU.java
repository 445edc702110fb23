/*
 * Asks the server whether a file already exists, identified by directory id, MD5, name and size,
 * for the logged-in user. Optional dtype and sign are set through setters before
 * buildUseCaseObservable turns everything into a Body for RestRepository.checkFile.
 */
package mvp.usecase.domain.pan;

import com.google.gson.annotations.SerializedName;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

/**
 * 检测文件是否存在
 */
public class CheckFileU extends UseCase {
    String dirId;
    String fileMd5;
    String name;
    String size;
    int dtype = 0;
    /**
     * Sent as an int when the Body is built: true becomes 1 and false becomes 0.
     */
    boolean sign = false;

    public void setSign(boolean sign) {
        this.sign = sign;
    }

    public CheckFileU(String dirId, String fileMd5, String name, String size) {
        this.dirId = dirId;//目录id
        this.fileMd5 = fileMd5;//文件md5值
        this.name = name;//文件名称
        this.size = size;//文件大小
    }

    public void setDtype(int dtype) {
        this.dtype = dtype;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return RestRepository.getInstance()
                .checkFile(new Body(UserInfo.getUserInfo().getUid(),
                        dirId, name, fileMd5,size,dtype,sign?1:0));
    }

    public static class Body {
        @SerializedName("uid")
        String uid = "";
        @SerializedName("dir_id")
        String dir_id = "";
        @SerializedName("name")
        String name = "";
        @SerializedName("file_md5")
        String file_md5 = "";
        @SerializedName("size")
        String size = "";
        @SerializedName("dtype")
        int dtype;
        @SerializedName("sign")
        int sign;

        public Body(String uid,
                    String dir_id,
                    String name, String file_md5, String size,int dtype,int sign) {
            this.uid = uid;
            this.dir_id = dir_id;
            this.name = name;
            this.file_md5 = file_md5;
            this.size = size;
            this.dtype = dtype;
            this.sign = sign;
        }
    }
}
