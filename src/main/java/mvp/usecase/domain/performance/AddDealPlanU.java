/*
 * Creates a deal plan for the logged-in user. All plan data is fixed by the constructor, and
 * buildUseCaseObservable adds the uid read from UserInfo at build time before passing a Body to
 * RestRepository.addDealPlan. Response describes the reply, whose did field is read through
 * getPpid.
 */
package mvp.usecase.domain.performance;

import com.google.gson.annotations.SerializedName;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

/**
 * 新增业务计划
 */

public class AddDealPlanU extends UseCase{

    private String amount;
    private long begin;
    private int category;
    private String client;
    /**
     * The empty default is always overwritten by the constructor, so a null comment argument is
     * carried into the Body as null.
     */
    private String comment = "";
    private long dealts;
    private long end;
    private String serial;
    private String title;

    /**
     * Parameters arrive as client, amount, category, comment, title, serial, dealts, begin, end,
     * which is not the field order. The Body constructor expects this same order after uid, and
     * buildUseCaseObservable relies on that.
     */
    public AddDealPlanU(String client, String amount, int category,
                        String comment, String title,
                        String serial, long dealts, long begin, long end) {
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
        return RestRepository.getInstance().addDealPlan(new Body(
                UserInfo.getUserInfo().getUid(),client,amount,category,comment,
                title,serial,dealts,begin,end
        ));
    }

    public static class Response{
        /**
         * getPpid returns this id, which the reply carries under the key did.
         */
        @SerializedName("did")
        String did;
        public String getPpid(){
            return did;
        }
    }

    /**
     * Mirrors the use case's fields plus uid, with each JSON key taken from its SerializedName;
     * amount stays a String while the three times are longs.
     */
    public static class Body {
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
        String serial;
        @SerializedName("title")
        String title;
        @SerializedName("uid")
        String uid;

        /**
         *
         * @param uid 用户id
         * @param client 客户
         * @param amount 额度
         * @param category 分类
         * @param comment 备注
         * @param title  标题
         * @param serial 订单号
         * @param dealts  谈单时间
         * @param begin  开始时间
         * @param end  结束时间
         */
        public Body(String uid,String client, String amount, int category,
                    String comment, String title, String serial, long dealts,
                    long begin, long end) {
            this.amount = amount;
            this.begin = begin;
            this.category = category;
            this.client = client;
            this.comment = comment;
            this.dealts = dealts;
            this.end = end;
            this.serial = serial;
            this.title = title;
            this.uid = uid;
        }
    }
}
