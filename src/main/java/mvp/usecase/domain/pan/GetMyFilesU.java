/*
 * Fetches one page of the logged-in user's own files. setPage chooses the page, and
 * buildUseCaseObservable sends it with the current uid and a fixed page_num of 10 to
 * RestRepository.getMyFiles.
 */
package mvp.usecase.domain.pan;

import com.google.gson.annotations.SerializedName;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

/**
 * 分页获取我的文件，每页10条
 */
public class GetMyFilesU extends UseCase {
    /**
     * Left at 0 if setPage is never called before the request is built.
     */
    int page;

    public GetMyFilesU() {
    }

    public void setPage(int page) {
        this.page = page;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return RestRepository.getInstance()
                .getMyFiles(new Body(UserInfo.getUserInfo().getUid(), page,10));
    }

    public static class Body {
        @SerializedName("uid")
        String uid = "";
        @SerializedName("page")
        int page;
        @SerializedName("page_num")
        int page_num;

        public Body(String uid, int page,int page_num) {
            this.uid = uid;
            this.page = page;
            this.page_num = page_num;
        }
    }
}
