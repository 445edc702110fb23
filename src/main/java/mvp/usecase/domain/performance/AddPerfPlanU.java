/*
 * Creates a performance plan for the logged-in user. The constructor fixes the plan header, and
 * setVisible, setPlanChecker, setResultChecker and setKaoHeDataSchema fill in the optional parts.
 * buildUseCaseObservable passes everything, plus the uid from UserInfo, to
 * RestRepository.addPerfPlan as a Body. setKaoHeDataSchema converts KaoHeDataSchema entries into
 * KaoHeDataSchemaUsecase entries that carry only checker eids. All setters have to run before the
 * observable is built, and Response returns the ppid from the reply.
 */
package mvp.usecase.domain.performance;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import mvp.model.bean.performance.KaoHeDataChecker;
import mvp.model.bean.performance.KaoHeDataSchema;
import mvp.model.bean.performance.KaoHeDataSchemaUsecase;
import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

/**
 * 添加计划
 */

public class AddPerfPlanU extends UseCase{
    private int part;
    private String title;
    private long begin;
    private long end;
    private int category;
    private String period;
    private int status;
    private int self;
    /**
     * Sent as -1 unless setVisible is called.
     */
    private int visible = -1;
    /**
     * The three lists start empty rather than null, so a plan built without the setters still
     * sends them as empty JSON arrays; passing null to a setter replaces that.
     */
    List<String> plan_checker = new ArrayList<>();//计划执行候选人
    List<String> result_checker = new ArrayList<>();//结果执行候选人
    List<KaoHeDataSchemaUsecase> kaoHeDataSchema = new ArrayList<>();//指标以及考核执行人

    public AddPerfPlanU(int part, String title, long begin, long end, int category,
                        String period, int status, int self) {
        this.part = part;
        this.title = title; //标题
        this.begin = begin; //计划开始时间
        this.end = end;//计划结束时间
        this.category = category;
        this.period = period;//绩效计算周期
        this.status = status;
        this.self = self;
    }

    public void setVisible(int visible) {
        this.visible = visible;
    }
    /**
     * 转换为提交用的指标列表，考核人只保留其 eid；传入列表为空时保持原值
     */
    public void setKaoHeDataSchema(List<KaoHeDataSchema> kaoHeDataSchema) {
        // Each call builds a fresh list that replaces the old one, so entries are not appended
        // across calls.
        List<KaoHeDataSchemaUsecase> kaoHeDataSchema2 = new ArrayList<>();
        // An empty input leaves the current list untouched, while a null input throws a
        // NullPointerException here.
        if(kaoHeDataSchema.size() > 0){
            for(int i = 0;i < kaoHeDataSchema.size();i++){
                KaoHeDataSchema x = kaoHeDataSchema.get(i);
                KaoHeDataSchemaUsecase k = new KaoHeDataSchemaUsecase();
                k.setLocalId(x.getLocalId());
                k.setIndexs(x.getIndexs());
                k.setTeam(x.getTeam());
                k.setValuer(x.getValuer());
                // A schema without persons skips setPerson, so that entry's person list stays at
                // whatever KaoHeDataSchemaUsecase starts with.
                if(x.getPerson() != null && x.getPerson().size() > 0){
                    List<String> li = new ArrayList<>();
                    for(int j = 0;j < x.getPerson().size();j++){
                        // Each person is cast to KaoHeDataChecker and reduced to its eid; for
                        // example, two checkers with eids a and b become the list [a, b].
                        KaoHeDataChecker z = (KaoHeDataChecker) x.getPerson().get(j);
                        li.add(z.getEid());
                    }
                    k.setPerson(li);
                }
                kaoHeDataSchema2.add(k);
            }
            // Assigned only after the whole loop finishes, so a failure midway leaves the previous
            // list in place.
            this.kaoHeDataSchema = kaoHeDataSchema2;
        }
    }

    /**
     * Stores the caller's list itself, not a copy.
     */
    public void setPlanChecker(List<String> plan_checker) {
        this.plan_checker = plan_checker;
    }

    public void setResultChecker(List<String> result_checker) {
        this.result_checker = result_checker;
    }
    @Override
    protected Observable buildUseCaseObservable() {
        // The argument order follows the Body constructor, which takes visible before self;
        // because both are int, swapping them would not be caught by the compiler.
        return RestRepository.getInstance().addPerfPlan(new Body(
                UserInfo.getUserInfo().getUid(),part,title,begin,end,category,period,
                status,visible,self,plan_checker,result_checker,kaoHeDataSchema
        ));
    }

    public static class Response{
        @SerializedName("ppid")
        String ppid;
        public String getPpid(){
            return ppid;
        }
    }
    public static class Body {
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
        @SerializedName("period")
        String period;
        @SerializedName("status")
        int status;
        @SerializedName("self")
        int self;
        @SerializedName("visible")
        int visible;

        @SerializedName("plan_checker")
        List<String> plan_checker;//计划执行候选人
        @SerializedName("result_checker")
        List<String> result_checker;//结果执行候选人
        @SerializedName("schema")
        List<KaoHeDataSchemaUsecase> kaoHeDataSchema;//指标、考核人以及考核执行人

        /**
         *
         * @param uid
         * @param part
         * @param title
         * @param begin
         * @param end
         * @param category
         * @param period
         * @param status
         * @param person 计划执行候选人
         * @param team 结果执行候选人
         */
        public Body(String uid, int part, String title, long begin, long end,
                    int category, String period, int status,
                    int visible, int self,
                    List<String> person,
                    List<String> team,List<KaoHeDataSchemaUsecase> kaoHeDataSchema)
        {
            // The parameters named person and team feed plan_checker and result_checker.
            this.uid = uid;
            this.part = part;
            this.title = title;
            this.begin = begin;
            this.end = end;
            this.category = category;
            this.period = period;
            this.status = status;
            this.self = self;
            this.visible = visible;

            this.plan_checker = person;
            this.result_checker = team;
            this.kaoHeDataSchema = kaoHeDataSchema;
        }
    }
}
