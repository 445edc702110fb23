/*
 * Fetches one page of a directory's contents for the logged-in user. The caller sets the directory
 * id in the constructor, then calls setPage and optionally setDtype. buildUseCaseObservable sends
 * these with the current uid and a fixed page size to RestRepository.getMultData2.
 */
package mvp.usecase.domain.pan;

import com.google.gson.annotations.SerializedName;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

/**
 * 分页获取目录下的数据，每页10条
 */
public class GetMultDataU2 extends UseCase {
    String dirId;
    /**
     * Stays 0 until setPage is called, so a request built before that asks for page 0.
     */
    int page;
    int dtype = 0;

    public void setDtype(int dtype) {
        this.dtype = dtype;
    }

    public GetMultDataU2(String dirId) {
        this.dirId = dirId;
    }

    public void setPage(int page) {
        this.page = page;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return RestRepository.getInstance()
                .getMultData2(new Body(UserInfo.getUserInfo().getUid(), dirId,page,10,dtype));
    }

    public static class Body {
        @SerializedName("uid")
        String uid = "";
        @SerializedName("dir_id")
        String dir_id = "";
        @SerializedName("page")
        int page;
        @SerializedName("page_num")
        int page_num;
        @SerializedName("dtype")
        int dtype;

        public Body(String uid, String dir_id,int page,int page_num ,int dtype) {
            this.uid = uid;
            this.dir_id = dir_id;
            this.page = page;
            this.page_num = page_num;
            this.dtype = dtype;
        }
    }
}
