/*
 * Extends Category for a study plan, adding enrollment counts, a stage label, the stage count and
 * time progress. getPercent derives a progress percentage from the two time fields, and updateData
 * refreshes the stage label from a CategoryDetail's plan.
 */
package mvp.model.bean.category;

import com.google.gson.annotations.SerializedName;

public class Plan extends Category {
    @SerializedName("enroll")
    int enroll;
    @SerializedName("maxusr")
    int maxusr;
    @SerializedName("nowusr")
    int nowusr;
    @SerializedName("stage")
    String stage;
    @SerializedName("stage_num")
    int stageNumber;
    @SerializedName("tm_plan")
    int totalTime;
    @SerializedName("tm_upnow")
    int currentTime;

    public int getEnroll() {
        return enroll;
    }

    public int getMaxusr() {
        return maxusr;
    }

    public int getNowusr() {
        return nowusr;
    }

    public String getStage() {
        return stage;
    }

    /**
     * Divides in float, then truncates: currentTime 30, totalTime 120 gives 25, and 1 of 3 gives
     * 33. With totalTime 0 and positive currentTime the float result is Infinity, which the cast
     * turns into Integer.MAX_VALUE.
     */
    public int getPercent() {
        return (int) (((float) currentTime) / totalTime * 100);
    }

    public int getTotalTime() {
        return totalTime;
    }

    public int getStageNumber() {
        return stageNumber;
    }

    /**
     * Returns the fixed type code 6 for this subclass.
     */
    @Override
    public int getCategoryType() {
        return 6;
    }

    /**
     * Reads the plan's current stage index and replaces stage with that stage's subject, or with a
     * fixed completion label.
     */
    @Override
    public void updateData(CategoryDetail categoryDetail) {
        int stageIndex = categoryDetail.getPlan().getNow().getStageIndex();
        // An index at or past the stage count means the plan is done: getNow returns the count
        // itself for "done", e.g. 4 for four stages.
        if (stageIndex >= categoryDetail.getPlan().getStages().size()) {
            stage = "全部完成";
        } else {
            stage = categoryDetail.getPlan().getStage(stageIndex).getSubject();
        }
    }
}
