/*
 * Builds the request for a paged, filtered list from RestRepository's lstPerfPlan. Callers set the
 * filters through the setters or clear them with reset. buildUseCaseObservable then copies the
 * current values, together with the uid from UserInfo, into a Body that Gson serializes. Because
 * the Body is built only at that moment, a filter changed after one request still applies to the
 * next one.
 */
package mvp.usecase.domain.performance;

import com.google.gson.annotations.SerializedName;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

public class LstPerfPlanU extends UseCase {
    /**
     * Only the constructor sets this, and reset leaves it alone, so one instance always queries
     * the same range.
     */
    private int         src;//计划范围
    private int         part;
    private String      day1 = "";
    private String      day2 = "";
    private int         category;//计划类型
    private String      keyword = "";//文字搜索
    private int         page;
    /**
     * Starts at -1 rather than Java's default 0, so a request without setStatus still sends the
     * unfiltered value.
     */
    private int status = -1;//-1=全部

    public LstPerfPlanU(int src) {
        this.src = src;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setDay1(String day1) {
        this.day1 = day1;
    }

    public void setDay2(String day2) {
        this.day2 = day2;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPart() {
        return part;
    }

    public void setPart(int part) {
        this.part = part;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Restores every filter except src to its starting value. page becomes 1 here, while a fresh
     * instance holds 0 until setPage or reset is called.
     */
    public void reset() {
        page = 1;
        part = 0;
        day1 = ""; //时间1
        day2 = ""; //时间2
        category = 0;
        keyword = ""; //标题
        status = -1;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return RestRepository.getInstance().lstPerfPlan(
                new Body(UserInfo.getUserInfo().getUid(), src, part, page, day1, day2, category, keyword,status));
    }


    /**
     * Wire payload. Each field goes out under the key in its SerializedName, and uid is read from
     * UserInfo when the request is built, not through a setter.
     */
    public static class Body {
        public Body(String uid, int src, int part, int page, String day1, String day2, int category, String keyword, int status) {
            this.uid = uid;
            this.src = src;
            this.part = part;
            this.page = page;
            this.day1 = day1;
            this.day2 = day2;
            this.category = category;
            this.keyword = keyword;
            this.status = status;
        }

        @SerializedName("uid")
        String uid;
        @SerializedName("src")
        int    src;
        @SerializedName("part")
        int    part;
        @SerializedName("page")
        int    page;
        @SerializedName("day1")
        String day1;
        @SerializedName("day2")
        String day2;
        @SerializedName("category")
        int    category;
        @SerializedName("keyword")
        String keyword;
        @SerializedName("status")
        int status;
    }

}
