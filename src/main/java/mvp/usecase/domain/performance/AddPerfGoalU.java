/*
 * Submits a performance goal for the logged-in user. The constructor sets the core fields, and the
 * setters fill in value, dpt, person and team. buildUseCaseObservable copies all of them, plus the
 * uid from UserInfo, into a Body for RestRepository.addPerfGoal. The setters must run before the
 * observable is built; any that are not called leave value, person and team null and dpt 0.
 * Response exposes the returned pgid through getPdid.
 */
package mvp.usecase.domain.performance;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import mvp.model.bean.performance.PersonMubiao;
import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

/**
 * 提交目标
 */

public class AddPerfGoalU extends UseCase{

    private int part;
    private String title;
    private long begin;
    private long end;
    private int category;
    private int status;
    private String value;
    /**
     * The empty default is replaced by whatever the constructor receives, including null.
     */
    private String desc = "";
    private int dpt;
    /**
     * Both lists are stored by reference and reach the Body as the same objects, so edits made to
     * them before the request is built are sent.
     */
    List<PersonMubiao> person;
    List<PersonMubiao> team;




    /**
     *
     * @param part 对应的part值
     * @param title 标题
     * @param begin 开始时间
     * @param end 结束时间
     * @param category 分类
     * @param desc 描述
     * @param status 状态
     */

    public AddPerfGoalU(int part, String title, long begin, long end,
                        int category, String desc, int status) {
        this.part = part;
        this.title = title;
        this.begin = begin;
        this.end = end;
        this.category = category;
        this.desc = desc;
        this.status = status;

    }

    /**
     * value is kept as a String and sent exactly as given.
     */
    public void setValue(String value) {
        this.value = value;
    }

    public void setDpt(int dpt) {
        this.dpt = dpt;
    }

    public void setPerson(List<PersonMubiao> person) {
        this.person = person;
    }

    public void setTeam(List<PersonMubiao> team) {
        this.team = team;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // The argument order here must match the Body constructor: desc comes after category, and
        // value, dpt, person and team come last.
        return RestRepository.getInstance().addPerfGoal(new Body(
                UserInfo.getUserInfo().getUid(),part,title,begin,end,category,desc,
                status,value,dpt,person,team
        ));
    }

    public static class Response{
        @SerializedName("pgid")
        String pgid;
        public String getPdid(){
            return pgid;
        }
    }
    public static class Body {
        /**
         * As with the outer field, this empty default never survives, because the constructor
         * always assigns desc.
         */
        @SerializedName("desc")
        String desc = "";
        @SerializedName("uid")
        String uid;
        @SerializedName("part")
        int part;
        @SerializedName("title")
        String title;
        @SerializedName("begin")
        long begin;
        @SerializedName("end")
        long end;
        @SerializedName("category")
        int category;
        @SerializedName("status")
        int status;
        @SerializedName("value")
        String value;
        @SerializedName("dpt")
        int dpt;

        @SerializedName("person")
        List<PersonMubiao> person;
        @SerializedName("team")
        List<PersonMubiao> team;

        public Body(String uid, int part, String title, long begin, long end,
                    int category, String desc, int status,
                    String value, int dpt,
                    List<PersonMubiao> person,
                    List<PersonMubiao> team)
        {
            this.uid = uid;
            this.part = part;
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
        }
    }
}
