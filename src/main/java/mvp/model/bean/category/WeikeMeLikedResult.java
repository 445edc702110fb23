/*
 * Serializable result that groups WeikeMeResultInfo counters, a MicroClassUserBean user and a list
 * of WeiKe items. It has the same three-part shape as WeikeMeResult but uses Java serialization
 * and holds WeiKe entries instead of WeikeMeResultData.
 */
package mvp.model.bean.category;

import java.io.Serializable;
import java.util.List;

public class WeikeMeLikedResult implements Serializable {
    /**
     * An explicit version ID keeps the serialized form matched across compatible edits.
     */
    private static final long serialVersionUID = -246836174228933246L;

    private WeikeMeResultInfo info;
    private MicroClassUserBean user;
    private List<WeiKe> data;

    public WeikeMeResultInfo getInfo() {
        return info;
    }

    public void setInfo(WeikeMeResultInfo info) {
        this.info = info;
    }

    public MicroClassUserBean getUser() {
        return user;
    }

    public void setUser(MicroClassUserBean user) {
        this.user = user;
    }

    public List<WeiKe> getData() {
        return data;
    }

    public void setData(List<WeiKe> data) {
        this.data = data;
    }

}
