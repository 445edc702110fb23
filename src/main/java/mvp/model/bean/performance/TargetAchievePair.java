package mvp.model.bean.performance;

/**
 * One point of a chart: the target and what was achieved.
 */
public class TargetAchievePair {

    private int target;
    private int achieve;

    public TargetAchievePair(int target, int achieve) {
        this.target = target;
        this.achieve = achieve;
    }

    public int getTarget() {
        return target;
    }

    public int getAchieve() {
        return achieve;
    }
}
