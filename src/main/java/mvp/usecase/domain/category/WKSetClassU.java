/*
 * Updates the category item identified by mcid with a new subject, tag array and rawdata. These
 * values are fixed at construction. buildUseCaseObservable adds the current uid from SPHelper and
 * sends the Body through RestRepository's set_mclass.
 */
package mvp.usecase.domain.category;

import com.google.gson.annotations.SerializedName;

import mvp.model.database.SPHelper;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

public class WKSetClassU extends UseCase {
    String mcid;
    String subject;
    String rawdata;
    /**
     * The array reference is stored and passed to the Body without a copy, so changing the array
     * after construction changes what a later build sends.
     */
    int[]  tag;

    public WKSetClassU(String mcid,String subject,int[] tag,String rawdata)
    {
        this.mcid = mcid;
        this.subject = subject;
        this.tag = tag;
        this.rawdata = rawdata;
    }
    @Override
    protected Observable buildUseCaseObservable() {
        return RestRepository.getInstance().set_mclass(new Body(SPHelper.getUserInfo().getUid(),mcid,subject,tag,rawdata));
    }

    public static class Body
    {
        @SerializedName("uid")
        String uid;
        @SerializedName("mcid")
        String mcid;
        @SerializedName("subject")
        String  subject;
        @SerializedName("rawdata")
        String rawdata;
        @SerializedName("tag")
        int[] tag;

        public Body(String uid, String mcid, String subject, int[] tag, String rawdata)
        {
            this.uid = uid;
            this.mcid = mcid;
            this.subject  =subject;
            this.rawdata = rawdata;
            this.tag = tag;
        }
    }
}
