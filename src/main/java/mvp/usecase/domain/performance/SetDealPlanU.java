/*
 * Submits a deal record. The constructor takes the main fields, setDid can add a did, and
 * buildUseCaseObservable packs everything with the uid from UserInfo into a Body sent through
 * RestRepository's setDealPlan. Response models a reply carrying a did field, which its getter
 * returns.
 */
package mvp.usecase.domain.performance;

import com.google.gson.annotations.SerializedName;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

public class SetDealPlanU extends UseCase {
    /**
     * Kept as a String and passed through unchanged, so no number parsing or formatting happens in
     * this class.
     */
    private String amount;
    private long begin;
    private int category;
    private String client;
    private String comment = "";
    /**
     * The dealts, begin and end values are longs passed straight through; their unit is whatever
     * the caller supplies.
     */
    private long dealts;
    private long end;
    private String serial;   // 业务编号
    private String title; //标题
    /**
     * The constructor does not set this, so it stays null unless setDid runs before the request is
     * built.
     */
    private String did;


    public void setDid(String did) {
        this.did = did;
    }

    /**
     * The parameter order (client, amount, category, comment, title, serial, dealts, begin, end)
     * differs from the field order. A comment passed here replaces the "" default, even when it is
     * null.
     */
    public SetDealPlanU(String client, String amount, int category,
                        String comment, String title, String serial,
                        long dealts, long begin, long end
                        ) {
        this.amount = amount;
        this.begin = begin;
        this.category = category;
        this.client = client;
        this.comment = comment;
        this.dealts = dealts;
        this.end = end;
        this.serial = serial;
        this.title = title;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return RestRepository.getInstance().setDealPlan(
                new Body(UserInfo.getUserInfo().getUid(), client, amount, category
                        , comment, title, serial
                        , dealts, begin, end, did));
    }


    /**
     * Takes uid first and did last, matching the call in buildUseCaseObservable. Every field is
     * serialized under the key of the same name.
     */
    public static class Body {
        public Body(String uid, String client, String amount, int category, String comment, String title,
                    String serial, long dealts, long begin, long end, String did) {
            this.amount = amount;
            this.begin = begin;
            this.category = category;
            this.client = client;
            this.comment = comment;
            this.dealts = dealts;
            this.end = end;
            this.serial = serial;
            this.title = title;
            this.did = did;
            this.uid = uid;
        }

        @SerializedName("amount")
        String amount;
        @SerializedName("begin")
        long begin;
        @SerializedName("category")
        int category;
        @SerializedName("client")
        String client;
        @SerializedName("comment")
        String comment;
        @SerializedName("dealts")
        long dealts;
        @SerializedName("end")
        long end;
        @SerializedName("serial")
        String serial;   // 业务编号
        @SerializedName("title")
        String title; //标题
        @SerializedName("did")
        String did;
        @SerializedName("uid")
        String uid;
    }

    /**
     * Reply model. Gson fills did from the key "did", and getPpid returns that value.
     */
    public static class Response {
        @SerializedName("did")
        String did;

        public String getPpid() {
            return did;
        }
    }
}
