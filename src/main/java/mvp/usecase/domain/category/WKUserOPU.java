/*
 * Performs a user operation on a category item. The constructor requires mcid and state, while
 * t_eid, content, praise_type, credit and level are set through setters. buildUseCaseObservable
 * gathers all of them with the stored user's uid into a Body for RestRepository's user_op, so the
 * setters must run before that call to take effect.
 */
package mvp.usecase.domain.category;

import com.google.gson.annotations.SerializedName;

import mvp.model.database.SPHelper;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

public class WKUserOPU extends UseCase {
    String mcid;
    int state;
    /**
     * A field whose setter is never called keeps its Java default, null for the strings and zero
     * for the ints, and the Body receives that default.
     */
    String t_eid;
    String content;
    int praise_type;
    int credit;
    int level;

    public void setT_eid(String t_eid) {
        this.t_eid = t_eid;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCredit(int credit) {
        this.credit = credit;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setPraise_type(int praise_type) {
        this.praise_type = praise_type;
    }

    public WKUserOPU(String mcid,int state)
    {
        this.mcid = mcid;
        this.state = state;
    }
    @Override
    protected Observable buildUseCaseObservable() {
        return RestRepository.getInstance().user_op(new Body(SPHelper.getUserInfo().getUid(),mcid,state,t_eid,content,praise_type,credit,level));
    }

    public static class Body
    {
        @SerializedName("mcid")
        String mcid;
        @SerializedName("state")
        int state;
        @SerializedName("uid")
        String uid;
        @SerializedName("t_eid")
        String t_eid;
        @SerializedName("content")
        String content;
        @SerializedName("praise_type")
        int praise_type;
        @SerializedName("credit")
        int credit;
        @SerializedName("level")
        int level;

        public Body(String uid,String mcid,int state,String t_eid,String content,int praise_type,int credit,int level)
        {
            this.mcid = mcid;
            this.state = state;
            this.uid = uid;
            this.t_eid = t_eid;
            this.content = content;
            this.praise_type = praise_type;
            this.credit = credit;
            this.level = level;
        }
    }
}
