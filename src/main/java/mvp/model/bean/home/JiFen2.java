package mvp.model.bean.home;

/**
 * One daily task of the activity game, built locally. progress counts towards max; state 1 means
 * finished, 0 not yet. huoyue is the activity score the task gives.
 */
public class JiFen2 {

    /**
     * Which icon the list shows for the task.
     */
    private int ic;
    private String title;
    private int max;
    private int huoyue;
    /**
     * How many times the task has to be done.
     */
    private int times;
    /**
     * Which task this is; decides where a tap on it leads.
     */
    private int por;
    private int progress;
    private int state;

    public JiFen2(int ic, String title, int max, int huoyue, int times, int por) {
        this.ic = ic;
        this.title = title;
        this.max = max;
        this.huoyue = huoyue;
        this.times = times;
        this.por = por;
    }

    public int getIc() {
        return ic;
    }

    public String getTitle() {
        return title;
    }

    public int getMax() {
        return max;
    }

    public int getHuoyue() {
        return huoyue;
    }

    public int getPor() {
        return por;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
