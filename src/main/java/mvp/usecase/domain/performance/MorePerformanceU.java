/*
 * Requests one page for a period code chosen at construction. The int type is turned into a
 * one-letter mqy value. buildUseCaseObservable sends that value with the page and the uid from
 * UserInfo through RestRepository's morePerformance.
 */
package mvp.usecase.domain.performance;

import com.google.gson.annotations.SerializedName;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

public class MorePerformanceU extends UseCase {
    private String mqy;
    private int page;

    public void setPage(int page) {
        this.page=page;
    }

    public MorePerformanceU(int type) {
        // A type of 1 gives "m", 2 gives "q" and 3 gives "y". Any other type matches no case and
        // leaves mqy null in the request.
        switch (type){
            case 1:
                mqy="m";
                break;
            case 2:
                mqy="q";
                break;
            case 3:
                mqy="y";
                break;
        }
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return RestRepository.getInstance().morePerformance(
                new Body(UserInfo.getUserInfo().getUid(), mqy, page));
    }


    public static class Body {
        public Body(String uid, String mqy, int page) {
            this.uid = uid;
            this.mqy = mqy;
            this.page=page;
        }
        @SerializedName("uid")
        String uid;
        @SerializedName("mqy")
        String mqy;
        @SerializedName("page")
        int page;
    }

}
