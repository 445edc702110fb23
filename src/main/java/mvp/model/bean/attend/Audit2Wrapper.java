/*
 * Pairs a total count with a list of Audit2 results, exposed read-only.
 */
package mvp.model.bean.attend;

import java.util.List;

public class Audit2Wrapper {

    int ttlcnt;
    List<Audit2> result;

    public int getTtlcnt() {
        return ttlcnt;
    }

    public List<Audit2> getResult() {
        return result;
    }
}
