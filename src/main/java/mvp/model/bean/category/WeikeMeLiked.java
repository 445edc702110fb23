/*
 * Serializable wrapper that holds a WeikeMeLikedResult and an int ttlcnt through plain accessors.
 */
package mvp.model.bean.category;

import java.io.Serializable;

public class WeikeMeLiked implements Serializable {
    /**
     * A fixed ID keeps previously serialized instances readable after compatible field changes.
     */
    private static final long serialVersionUID = -5490581067799155848L;

    private WeikeMeLikedResult result;
    private int ttlcnt;

    public WeikeMeLikedResult getResult() {
        return result;
    }

    public void setResult(WeikeMeLikedResult result) {
        this.result = result;
    }

    public int getTtlcnt() {
        return ttlcnt;
    }

    public void setTtlcnt(int ttlcnt) {
        this.ttlcnt = ttlcnt;
    }


}
