package mvp.model.bean.task;

public class TaskMain {
    private int cnt_todo = 0;
    private int cnt_doing = 0;
    private int cnt_done = 0;
    private int cnt_delay = 0;
    private int cnt_cancel = 0;
    private int cnt_caller_total = 0;
    private int cnt_viewer_total = 0;
    private int cnt_callee_total = 0;
    private int cnt_today_pend = 0;//今天需要完成的任务数
    private int dayrpt_pend = 0;//需要提交的日报数
    private int weekrpt_pend = 0;//需要提交的周报数
    private int monthrpt_pend = 0;//需要提交的月报数

    public int getCnt_todo() {
        return cnt_todo;
    }

    public int getCnt_doing() {
        return cnt_doing;
    }

    public int getCnt_done() {
        return cnt_done;
    }

    public int getCnt_delay() {
        return cnt_delay;
    }

    public int getCnt_cancel() {
        return cnt_cancel;
    }

    /**
     * The caller, viewer and callee getters named with pend return the fields named with total, so
     * a getter's name differs from the field it reads.
     */
    public int getCnt_caller_pend() {
        return cnt_caller_total;
    }

    public int getCnt_viewer_pend() {
        return cnt_viewer_total;
    }

    public int getCnt_callee_pend() {
        return cnt_callee_total;
    }

    public int getCnt_today_pend() {
        return cnt_today_pend;
    }

    public int getDayrpt_pend() {
        return dayrpt_pend;
    }

    public int getWeekrpt_pend() {
        return weekrpt_pend;
    }

    public int getMonthrpt_pend() {
        return monthrpt_pend;
    }
}
