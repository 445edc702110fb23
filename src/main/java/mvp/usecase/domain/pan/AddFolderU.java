/*
 * Sends a create-folder request for the logged-in user. The caller supplies the parent directory
 * id and the new name, and may change dtype through setDtype. buildUseCaseObservable then wraps
 * these, together with the uid read from UserInfo at that moment, into a Body for
 * RestRepository.addFolder.
 */
package mvp.usecase.domain.pan;

import com.google.gson.annotations.SerializedName;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

/**
 * 创建文件夹
 */
public class AddFolderU extends UseCase {
    String dir_pid;
    String name;
    /**
     * Defaults to 1; setDtype only affects requests whose observable is built after the call.
     */
    int dtype = 1;

    public void setDtype(int dtype) {
        this.dtype = dtype;
    }

    public AddFolderU(String dir_pid, String name) {
        this.dir_pid = dir_pid;//父目录id
        this.name = name;//新建文件夹名字
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return RestRepository.getInstance()
                .addFolder(new Body(UserInfo.getUserInfo().getUid(),
                        dir_pid, name,dtype));
    }

    public static class Body {
        @SerializedName("uid")
        String uid = "";
        @SerializedName("dir_pid")
        String dir_pid = "";
        @SerializedName("name")
        String name = "未命名";
        @SerializedName("dtype")
        int dtype;

        public Body(String uid,
                    String dir_pid,
                    String name,int dtype) {
            this.uid = uid;
            this.dir_pid = dir_pid;
            this.name = name;
            this.dtype = dtype;
        }
    }
}
