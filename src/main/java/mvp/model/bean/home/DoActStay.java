/*
 * Mutable holder of an int named open and a map from string keys to integer values; each can be
 * read and replaced through its accessors.
 */
package mvp.model.bean.home;

import java.util.Map;

public class DoActStay {

    private int open;
    private Map<String, Integer> stay;

    public Map<String, Integer> getStay() {
        return stay;
    }

    public void setStay(Map<String, Integer> stay) {
        this.stay = stay;
    }

    public int getOpen() {
        return open;
    }

    public void setOpen(int open) {
        this.open = open;
    }
}
