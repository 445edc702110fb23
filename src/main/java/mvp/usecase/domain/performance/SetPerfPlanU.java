/*
 * Sends a plan with its checker lists and schema items through RestRepository's setPerfPlan. The
 * constructor sets the core fields. ppid, visible, both checker lists and the schema are optional
 * and must be set before buildUseCaseObservable builds the Body with the uid from UserInfo.
 * setKaoHeDataSchema converts KaoHeDataSchema items into KaoHeDataSchemaUsecase items, reducing
 * each item's person entries to their eid strings.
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

public class SetPerfPlanU extends UseCase {
    private String         title;
    private long           begin;// 计划开始时间
    private long           end;// 计划结束时间
    private int            self;// 目标类型
    private int            category;// 操作类别
    private int            part;// 绩效类型
    private String         period;// 考核周期
    private int            status ;
    /**
     * Defaults to -1 rather than 0, so a request built without setVisible sends -1.
     */
    private int            visible = -1;
    private String         ppid;// 绩效计划id
    /**
     * Both checker lists stay null unless setPlanChecker or setResultChecker runs; they are sent
     * as given.
     */
    List<String> plan_checker;
    List<String> result_checker;
    /**
     * Starts as an empty list. The "schema" key therefore carries an empty array when
     * setKaoHeDataSchema is never called or is only called with an empty list.
     */
    List<KaoHeDataSchemaUsecase>kaoHeDataSchema = new ArrayList<>();
    /**
     * Copies localId, indexs, team and valuer one to one, in order. Example: two items, the first
     * with persons whose eids are "a" and "b" and the second with none, give two converted items.
     * The first has person ["a","b"]; the second has person never set. kds must not be null,
     * because size() is called on it. An empty kds leaves the previous list in place.
     */
    public void setKaoHeDataSchema(List<KaoHeDataSchema> kds) {
        List<KaoHeDataSchemaUsecase>kdsus = new ArrayList<>();
        if (kds.size() >0) {
            for (int i = 0; i < kds.size(); i++) {
                KaoHeDataSchema k = kds.get(i);
                KaoHeDataSchemaUsecase kus = new KaoHeDataSchemaUsecase();

                 kus.setLocalId(k.getLocalId());
                kus.setIndexs(k.getIndexs());
                kus.setTeam(k.getTeam());
                kus.setValuer(k.getValuer());
                // A null or empty person list leaves the converted item's person unset, rather
                // than setting an empty list.
                if (k.getPerson() !=null && k.getPerson().size() >0){
                    List<String>mlist = new ArrayList<>();
                    for (int a = 0;a< k.getPerson().size();a++) {
                        KaoHeDataChecker kdc = k.getPerson().get(a);
                        mlist.add(kdc.getEid());

                    }
                    kus.setPerson(mlist);
                }

                     kdsus.add(kus);
                }

                // Replaces the whole list, so a second call discards the earlier conversion
                // instead of appending to it.
                this.kaoHeDataSchema
                        = kdsus;
            }
        }


    public void setVisible(int visible) {
        this.visible = visible;
    }

    public void setPpid(String ppid) {
        this.ppid = ppid;
    }



    public void setPlanChecker(List<String> plan_checker) {
        this.plan_checker = plan_checker;
    }

    public void setResultChecker(List<String> result_checker) {
        this.result_checker = result_checker;
    }

    /**
     * The argument order differs from the field order: part comes first, status and self come
     * last.
     */
    public SetPerfPlanU(int part, String title,  long begin, long end, int category, String period,
                        int status ,int self) {
        this.part = part;
        this.title = title;
        this.begin = begin;
        this.end = end;
        this.category = category;
        this.period = period;
        this.status = status;
        this.self = self;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return RestRepository.getInstance().setPerfPlan(
                new Body(UserInfo.getUserInfo().getUid(), part, title,  begin, end, category
                        , period, status, visible, self, plan_checker,result_checker, kaoHeDataSchema, ppid));
    }


    public static class Body {
        /**
         * The parameters named person and team fill plan_checker and result_checker.
         * buildUseCaseObservable passes the plan and result checker lists in those two positions.
         */
        public Body(String uid, int part, String title, long begin, long end, int category,
                    String period, int status, int visible, int self, List<String> person, List<String> team, List<KaoHeDataSchemaUsecase> kaoHeDataSchema, String ppid) {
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
          this.plan_checker=person;
            this.result_checker=team;
            this.kaoHeDataSchema =kaoHeDataSchema;
            this.ppid = ppid;
        }

        @SerializedName("uid")
        String uid;

        @SerializedName("part")
        int part;

        @SerializedName("title")

        String title; //标题

        @SerializedName("begin")

        long   begin;//    开始时间

        @SerializedName("end")

        long   end;//结束时间
        @SerializedName("category")

        int    category;//分类
        @SerializedName("period")

        String period;// 考核周期
        @SerializedName("status")

        int    status;
        @SerializedName("self")
        int self;

        @SerializedName("visible")
        int    visible;

        @SerializedName("plan_checker")
        List<String> plan_checker;

        @SerializedName("result_checker")
        List<String> result_checker;

        /**
         * The converted list is sent under the key "schema", not under the field name.
         */
        @SerializedName("schema")
        List<KaoHeDataSchemaUsecase>kaoHeDataSchema;

        @SerializedName("ppid")
        String ppid;
    }

}
