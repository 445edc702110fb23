package mvp.model.bean.performance;

/**
 * The score given to one index, sent when an assessment is submitted.
 */
public class PostIndex {

    private String index;
    private String type;
    private String score;

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }
}
