/*
 * Bundles two single DepartmentInfo values with a list of DepartmentInfo and a list of
 * DepartmentInfoSearch, all exposed through plain getters and setters with no checks.
 */
package mvp.model.bean.user;

import java.util.List;

public class DepartmentFamilyInfo{
    /**
     * The fields are package-private, and the setters keep the passed reference, so a caller and
     * this object share any list it passes in.
     */
    DepartmentInfo dptme;
    DepartmentInfo dptup;
    List<DepartmentInfo> dptson;
    List<DepartmentInfoSearch> dptlst;

    public DepartmentInfo getDptme() {
        return dptme;
    }

    public void setDptme(DepartmentInfo dptme) {
        this.dptme = dptme;
    }

    public DepartmentInfo getDptup() {
        return dptup;
    }

    public void setDptup(DepartmentInfo dptup) {
        this.dptup = dptup;
    }

    public List<DepartmentInfo> getDptson() {
        return dptson;
    }

    public void setDptson(List<DepartmentInfo> dptson) {
        this.dptson = dptson;
    }

    public List<DepartmentInfoSearch> getDptlst() {
        return dptlst;
    }

    public void setDptlst(List<DepartmentInfoSearch> dptlst) {
        this.dptlst = dptlst;
    }
}
