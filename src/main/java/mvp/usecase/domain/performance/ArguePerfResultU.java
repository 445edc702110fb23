/*
 * Submits an appeal against a performance result for the logged-in user. The plan id, description,
 * disputed indexes and handlers come from the constructor, and buildUseCaseObservable adds the
 * current uid and sends a Body through RestRepository.arguePerfResult.
 */
package mvp.usecase.domain.performance;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import mvp.model.bean.performance.TypeIndex;
import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

/**
 * 提交绩效结果申诉
 */

public class ArguePerfResultU extends UseCase{

    private String ppid;
    private String desc;
    /**
     * Both lists are kept by reference and passed into the Body unchanged.
     */
    List<TypeIndex> indexs;
    List<String> checker;

    /**
     * @param ppid 计划id
     * @param desc 描述
     * @param indexs 指标
     * @param checker 处理人
     */
    public ArguePerfResultU(String ppid,String desc, List<TypeIndex> indexs,List<String> checker) {
        this.ppid = ppid;
        this.desc = desc;
        this.indexs = indexs;
        this.checker = checker;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return RestRepository.getInstance()
                .arguePerfResult(new Body(UserInfo.getUserInfo().getUid(),ppid,desc,indexs,checker));
    }

    public static class Body {
        /**
         * The empty default is always replaced by the constructor argument.
         */
        @SerializedName("desc")
        String desc = "";
        @SerializedName("uid")
        String uid;
        @SerializedName("ppid")
        String ppid;
        @SerializedName("indexs")
        List<TypeIndex> indexs;
        @SerializedName("checker")
        List<String> checker;

        /**
         * The second parameter is named pgid but is stored as ppid and sent under that key;
         * buildUseCaseObservable passes the plan id in this slot.
         */
        public Body(String uid,String pgid,String desc, List<TypeIndex> indexs,List<String> checker) {
            this.uid = uid;
            this.ppid = pgid;
            this.desc = desc;
            this.indexs = indexs;
            this.checker = checker;
        }
    }
}
