package mvp.model.bean.category;

/**
 * A position in a plan: the 0-based stage and the 0-based resource inside that stage.
 */
public class PlanIndex {

    private int stageIndex;
    private int resourceIndex;

    public PlanIndex(int stageIndex, int resourceIndex) {
        this.stageIndex = stageIndex;
        this.resourceIndex = resourceIndex;
    }

    public int getStageIndex() {
        return stageIndex;
    }

    public int getResourceIndex() {
        return resourceIndex;
    }
}
