/*
 * Pairs one PowerMax with one PowerMe; both stay null until set, and no logic links them.
 */
package mvp.model.bean.user;

public class Power {
    private PowerMax max;
    private PowerMe me;

    public PowerMax getMax() {
        return max;
    }

    public void setMax(PowerMax max) {
        this.max = max;
    }

    public PowerMe getMe() {
        return me;
    }

    public void setMe(PowerMe me) {
        this.me = me;
    }
}
