/*
 * Plain holder for one analysis row, filled and read through setters and getters with no logic of
 * its own.
 */
package mvp.model.bean.performance;

/**
 * One finished performance record in the analysis list. part 1 department, 2 person; category 1
 * month, 2 quarter, 3 year.
 */
public class PerfUsrEntity {

    /**
     * ppid and eid are kept as strings exactly as given; nothing here checks or parses them.
     */
    private String ppid;
    private String eid;
    private String title;
    private String period;
    private int part;
    private int category;
    /**
     * score, part and category are ints, so a field never set reads as 0. That is none of the
     * listed part or category codes, and it cannot be told apart from a real score of 0.
     */
    private int score;

    public String getPpid() {
        return ppid;
    }

    public void setPpid(String ppid) {
        this.ppid = ppid;
    }

    public String getEid() {
        return eid;
    }

    public void setEid(String eid) {
        this.eid = eid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public int getPart() {
        return part;
    }

    public void setPart(int part) {
        this.part = part;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }
}
