/*
 * Holds the same five int counters as PowerMax, each behind a plain getter and setter with no
 * validation.
 */
package mvp.model.bean.user;

public class PowerMe {
    /**
     * Unset counters read 0 because int fields default to zero, and any int, negative included, is
     * stored as given.
     */
    private int help;
    private int study;
    private int friend;
    private int join;
    private int hot;

    public int getHelp() {
        return help;
    }

    public void setHelp(int help) {
        this.help = help;
    }

    public int getStudy() {
        return study;
    }

    public void setStudy(int study) {
        this.study = study;
    }

    public int getFriend() {
        return friend;
    }

    public void setFriend(int friend) {
        this.friend = friend;
    }

    public int getJoin() {
        return join;
    }

    public void setJoin(int join) {
        this.join = join;
    }

    public int getHot() {
        return hot;
    }

    public void setHot(int hot) {
        this.hot = hot;
    }
}
