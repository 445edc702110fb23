package mvp.model.bean.attend;

/**
 * Result of a sign-in or sign-out: the rank of the sign-in today, the sign time, the work time in
 * minutes (sign-out) and a sentence to show.
 */
public class KQSign {

    private int rank;
    private long time;
    private int worktime;
    private String word;

    public int getRank() {
        return rank;
    }

    /**
     * time is stored in seconds and returned in milliseconds.
     */
    public long getTime() {
        return time * 1000;
    }

    public int getWorktime() {
        return worktime;
    }

    public String getWord() {
        return word;
    }
}
