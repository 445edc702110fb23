package mvp.model.bean.user;

/**
 * A department in the search list of the department picker. name1 is the text searched, name2 the
 * text shown.
 */
public class DepartmentInfoSearch {

    private int dptval;
    private String name1;
    private String name2;
    private int count;

    public int getDptval() {
        return dptval;
    }

    public String getName1() {
        return name1;
    }

    public String getName2() {
        return name2;
    }

    public int getCount() {
        return count;
    }
}
