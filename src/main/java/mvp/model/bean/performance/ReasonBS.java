package mvp.model.bean.performance;

import java.util.List;

/**
 * One event of a performance record: reason "reject" (sent back, detail holds the indexes
 * concerned) or "argue" (an appeal, with its steps in argue_list and the outcome in argue_final).
 */
public class ReasonBS {

    private String reason;
    private String name;
    private String desc;
    /**
     * Seconds; getTs returns milliseconds.
     */
    private long ts;
    private List<Chengji2Indexs> detail;
    private Chengji2Argue_list argue_final;
    private List<Chengji2Argue_list> argue_list;

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public long getTs() {
        return ts * 1000;
    }

    public void setTs(long ts) {
        this.ts = ts;
    }

    public List<Chengji2Indexs> getDetail() {
        return detail;
    }

    public void setDetail(List<Chengji2Indexs> detail) {
        this.detail = detail;
    }

    public Chengji2Argue_list getArgue_final() {
        return argue_final;
    }

    public void setArgue_final(Chengji2Argue_list argue_final) {
        this.argue_final = argue_final;
    }

    public List<Chengji2Argue_list> getArgue_list() {
        return argue_list;
    }

    public void setArgue_list(List<Chengji2Argue_list> argue_list) {
        this.argue_list = argue_list;
    }
}
