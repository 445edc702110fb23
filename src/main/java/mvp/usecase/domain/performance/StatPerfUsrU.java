package mvp.usecase.domain.performance;

import com.google.gson.annotations.SerializedName;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

/**
 * Sends an eid and a category, set through setters, with the uid from UserInfo through
 * RestRepository's statPerfUsr. eid stays null and category 0 until set.
 */
public class StatPerfUsrU extends UseCase {
    private String      eid;
    private int         category;

    /**
     * Has an empty body; the fields keep their current values.
     */
    public void reset() {
    }


    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }


    public String getEid() {
        return eid;
    }

    public void setEid(String eid) {
        this.eid = eid;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return RestRepository.getInstance().statPerfUsr(
                new Body(UserInfo.getUserInfo().getUid(), eid, category)
        );
    }


    /**
     * Payload with the keys uid, eid and category, in the order of the call in
     * buildUseCaseObservable.
     */
    public static class Body {
        public Body(String uid, String eid, int category) {
            this.uid = uid;
            this.eid = eid;
            this.category = category;
        }

        @SerializedName("uid")
        String uid;
        @SerializedName("eid")
        String eid;
        @SerializedName("category")
        int category;//统计范围
    }

}
