package mvp.model.bean.performance;

import java.util.List;

/**
 * How far a performance record has come: the self assessment (self 1 when done), the assessors and
 * result checkers with their status, and the history.
 */
public class PerfProgressEntity {

    private int self;
    private List<ParticipationStates> valuer;
    private List<ParticipationStates> result_checker;
    private List<TimeLineEntity> timeline;

    public int getSelf() {
        return self;
    }

    public void setSelf(int self) {
        this.self = self;
    }

    public List<ParticipationStates> getValuer() {
        return valuer;
    }

    public void setValuer(List<ParticipationStates> valuer) {
        this.valuer = valuer;
    }

    public List<ParticipationStates> getResult_checker() {
        return result_checker;
    }

    public void setResult_checker(List<ParticipationStates> result_checker) {
        this.result_checker = result_checker;
    }

    public List<TimeLineEntity> getTimeline() {
        return timeline;
    }

    public void setTimeline(List<TimeLineEntity> timeline) {
        this.timeline = timeline;
    }

    /**
     * One participant of a step: name, and status 1 once done, 0 not yet.
     */
    public static class ParticipationStates {

        private String name;
        private int status;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }

    /**
     * One entry of the history: what happened (msg) and when (ts, in seconds).
     */
    public static class TimeLineEntity {

        private String msg;
        private long ts;

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public long getTs() {
            return ts;
        }

        public void setTs(long ts) {
            this.ts = ts;
        }
    }
}
