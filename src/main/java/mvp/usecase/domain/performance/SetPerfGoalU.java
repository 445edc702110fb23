/*
 * Sends a goal record through RestRepository's setPerfGoal. The constructor fixes pgid, title,
 * begin, end, category, desc and status. value, dpt, person, team and rmv are optional and stay
 * null unless their setters run before buildUseCaseObservable. That method builds the Body with
 * the uid from UserInfo, reading every field at call time.
 */
package mvp.usecase.domain.performance;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import mvp.model.bean.performance.PersonMubiao;
import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

public class SetPerfGoalU extends UseCase {
    private long begin;
    private int category;
    private String desc = "";
    private long end;
    private String pgid;
    private int status;
    private String title; //标题

    /**
     * Package-private like person and team, so code in this package can assign these lists
     * directly instead of through the setters.
     */
    List<String> rmv;
    private String value;
    private String dpt;
    /**
     * person and team share the element type but are sent as separate arrays, under "person" and
     * "team".
     */
    List<PersonMubiao> person;
    List<PersonMubiao>team;

    public void setRmv(List<String> rmv) {
        this.rmv = rmv;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setDpt(String dpt) {
        this.dpt = dpt;
    }

    public void setPerson(List<PersonMubiao> person) {
        this.person = person;
    }

    public void setTeam(List<PersonMubiao> team) {
        this.team = team;
    }

    public SetPerfGoalU(String pgid, String title,long begin, long end, int category, String desc,  int status) {
        this.pgid = pgid;
        this.title = title;
        this.begin = begin;
        this.end = end;
        this.category = category;
        // Concatenating with "" makes desc a non-null String: a null argument becomes the text
        // "null", and any other string passes through unchanged.
        this.desc = desc+"";
        this.status= status;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return RestRepository.getInstance().setPerfGoal(
                new Body(UserInfo.getUserInfo().getUid(), pgid,  title,begin, end, category
                        , desc,  status, value, dpt, person, team, rmv));
    }


    /**
     * The argument order (uid, pgid, title, begin, end, category, desc, status, value, dpt,
     * person, team, rmv) must match the call. value and dpt are adjacent Strings, so swapping them
     * would still compile.
     */
    public static class Body {
        public Body(String uid, String pgid, String title, long begin, long end,
                    int category, String desc, int status, String value, String dpt, List<PersonMubiao> person, List<PersonMubiao> team, List<String> rmv) {
            this.uid = uid;
            this.pgid = pgid;
            this.title = title;
            this.begin = begin;
            this.end = end;
            this.category = category;
            this.desc = desc;
            this.status = status;
            this.value = value;
            this.dpt = dpt;
            this.person = person;
            this.team = team;
            this.rmv = rmv;
        }

        @SerializedName("uid")
        String uid;
        @SerializedName("pgid")
        String pgid; //绩效目标id
        @SerializedName("title")

        String title; //标题
        @SerializedName("begin")

        long   begin;//    开始时间
        @SerializedName("end")

        long   end;//结束时间
        @SerializedName("category")

        int    category;//分类
        @SerializedName("desc")

        String desc = "";//     描述
        @SerializedName("status")

        int    status;//目标状态
        @SerializedName("value")
        String value;//目标预期值
        @SerializedName("dpt")
        String dpt;
        @SerializedName("person")
        List<PersonMubiao> person;
        @SerializedName("team")
        List<PersonMubiao> team;

        @SerializedName("rmv")
        List<String> rmv; //删除的索引
    }

}
