package mvp.model.bean.category;

import com.google.gson.annotations.SerializedName;

/**
 * An exam in the exam list (category 2), with the user's result.
 */
public class Exam extends Category {

    /**
     * Where the user stands with an exam: not taken, handed in and waiting for marking, marked,
     * or closed before the user took it.
     */
    public enum ExamState {
        EUnDone, EAnswered, EFinish, EOffline
    }

    /**
     * 0 not taken, 1 handed in and not marked yet, 2 marked.
     */
    @SerializedName("status")
    int status;
    /**
     * 1 when the exam is closed.
     */
    @SerializedName("offline")
    int offline;
    @SerializedName("score")
    double score;
    @SerializedName("pass")
    int passScore;
    @SerializedName("total")
    int totalScore;

    @Override
    public int getCategoryType() {
        return 2;
    }

    /**
     * A marked or handed-in exam keeps that state after it closes; only an exam never taken shows
     * as closed.
     */
    public ExamState getExamState() {
        if (status == 2) {
            return ExamState.EFinish;
        } else if (status == 1) {
            return ExamState.EAnswered;
        } else if (offline == 1) {
            return ExamState.EOffline;
        } else {
            return ExamState.EUnDone;
        }
    }

    public double getScore() {
        return score;
    }

    public int getPassScore() {
        return passScore;
    }

    public int getTotalScore() {
        return totalScore;
    }
}
