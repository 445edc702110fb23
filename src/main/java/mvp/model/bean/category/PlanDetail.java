/*
 * Holds a study plan's details from JSON: enrollment counts, current position, time counters and a
 * nested configuration with stages and dates. The position arrives as a string "stage:resource"
 * (1-based) or "done"; getNow parses it into a 0-based PlanIndex and caches it. setNow writes the
 * string back and clears the cache, so the next getNow parses again. Stage lookup and the static
 * readable and finished checks work on those 0-based indexes.
 */
package mvp.model.bean.category;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PlanDetail implements Serializable {
    @SerializedName("maxusr")
    int maxusr;
    @SerializedName("nowusr")
    int nowusr;
    @SerializedName("enroll")
    int enroll;
    @SerializedName("now")
    String now;
    @SerializedName("tm_upnow")
    int currentPlanPeriod;
    @SerializedName("tm_now")
    int currentCoursePeriod;
    @SerializedName("config")
    PlanConfiguration config;

    /**
     * Cache for the parsed position; transient, so it is rebuilt after deserialization.
     */
    transient PlanIndex planIndex;

    /**
     * Depends only on maxusr: 5 gives true, 0 gives false, whatever enroll holds.
     */
    public boolean hasEnroll() {
        return maxusr > 0;
    }

    public int getMaxusr() {
        return maxusr;
    }

    public int getNowusr() {
        return nowusr;
    }

    public int getEnroll() {
        return enroll;
    }

    /**
     * incrementEnroll and decrementEnroll move nowusr by one and leave enroll unchanged.
     */
    public void incrementEnroll() {
        ++nowusr;
    }

    public void decrementEnroll() {
        --nowusr;
    }

    public void setEnroll(int enroll) {
        this.enroll = enroll;
    }

    /**
     * Parses once and reuses the result until setNow clears it; now must be non-null, or equals
     * throws.
     */
    public PlanIndex getNow() {
        if (planIndex == null) {
            // "done" maps to one past the last stage: four stages give PlanIndex(4, 0).
            if (now.equals("done")) {
                planIndex = new PlanIndex(config.stages.size(), 0);
            } else {
                // "2:3" splits into "2" and "3" and becomes PlanIndex(1, 2); a string without ':'
                // or with non-numbers throws.
                String[] stageIndexString = now.split(":");
                planIndex = new PlanIndex(Integer.parseInt(stageIndexString[0]) - 1,
                        Integer.parseInt(stageIndexString[1]) - 1);

            }
        }
        return planIndex;
    }

    public int getCurrentPlanPeriod() {
        return currentPlanPeriod;
    }

    public int getCurrentCoursePeriod() {
        return currentCoursePeriod;
    }

    public static class PlanConfiguration implements Serializable {
        @SerializedName("stages")
        List<PlanStage> stages;
        @SerializedName("offline")
        int offline;
        @SerializedName("subject")
        String subject;
        @SerializedName("desc")
        String description;
        @SerializedName("startline")
        long startline;
        @SerializedName("deadline")
        long deadline;
    }

    /**
     * Stores 1-based text, so setNow(1, 2) writes "2:3"; clearing planIndex makes getNow parse the
     * new value.
     */
    public void setNow(int stageIndex, int resourceIndex) {
        now = (stageIndex + 1) + ":" + (resourceIndex + 1);
        planIndex = null;
    }

    public int getOffline() {
        return config.offline;
    }

    public long getDeadline() {
        return config.deadline;
    }

    public long getStartline() {
        return config.startline;
    }

    public String getSubject() {
        return config.subject;
    }

    public String getDescription() {
        return config.description;
    }

    public List<PlanStage> getStages() {
        return config.stages;
    }

    public PlanStage getCurrentStage() {
        return getStage(getNow().getStageIndex());
    }

    /**
     * An index past the end falls back to the first stage: with three stages, index 3 returns
     * stage 0; with none it returns null. A negative index throws.
     */
    public PlanStage getStage(int index) {
        return index < config.stages.size() ? config.stages.get(index)
                : config.stages.size() > 0 ? config.stages.get(0) : null;
    }

    /**
     * 课程是否可看
     */
    public static boolean isReadable(PlanIndex currentIndex, int stageIndex, int resourceIndex) {
        // Earlier stages are readable; in the current stage, resources up to and including the
        // current one are. With position (1, 2): (0, 9) and (1, 2) give true, and (1, 3) and (2,
        // 0) give false.
        if (stageIndex < currentIndex.getStageIndex()) {
            return true;
        } else {
            if (stageIndex == currentIndex.getStageIndex()) {
                return resourceIndex <= currentIndex.getResourceIndex();
            } else {
                return false;
            }
        }
    }

    /**
     * 课程是否完成
     */
    public static boolean isFinish(PlanIndex currentIndex, int stageIndex, int resourceIndex) {
        // Like isReadable but excludes the current resource: with position (1, 2), (1, 1) is
        // finished and (1, 2) is not.
        if (stageIndex < currentIndex.getStageIndex()) {
            return true;
        } else {
            if (stageIndex == currentIndex.getStageIndex()) {
                return resourceIndex < currentIndex.getResourceIndex();
            } else {
                return false;
            }
        }
    }
}
