package mvp.model.bean.home;

/**
 * One daily task of the activity game, built locally. progress counts the doings of today towards
 * max, the times the task has to be done (GameShare stops its share at 1); state 1 means finished,
 * 0 not yet. huoyue is the activity score the task gives; the score given before it (equal in every
 * task) is not kept.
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
     * Which task this is; decides where a tap on it leads.
     */
    private int por;
    private int progress;
    private int state;

    public JiFen2(int ic, String title, int score, int huoyue, int max, int por) {
        this.ic = ic;
        this.title = title;
        this.max = max;
        this.huoyue = huoyue;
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
