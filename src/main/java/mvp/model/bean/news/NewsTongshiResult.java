/*
 * Holds one colleague's profile and reading figures as plain fields with getters and setters.
 * Nothing is summed or converted here, so each total is exactly the value that was set.
 */
package mvp.model.bean.news;

/**
 * A colleague's reading: how many articles read and kept, and the total reading time.
 */
public class NewsTongshiResult {

    private String employee_id;
    private String name;
    private String avator;
    private String dpt;
    private String role;
    /**
     * Counts of articles read and kept; the setters accept any int, negative values included.
     */
    private int read_total;
    private int favorite_total;
    /**
     * Kept as a long, unlike the two int counts, and returned without scaling, whereas other beans
     * here multiply stored seconds by 1000 in their getters.
     */
    private long read_time_total;

    public String getEmployee_id() {
        return employee_id;
    }

    public void setEmployee_id(String employee_id) {
        this.employee_id = employee_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvator() {
        return avator;
    }

    public void setAvator(String avator) {
        this.avator = avator;
    }

    public String getDpt() {
        return dpt;
    }

    public void setDpt(String dpt) {
        this.dpt = dpt;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public int getRead_total() {
        return read_total;
    }

    public void setRead_total(int read_total) {
        this.read_total = read_total;
    }

    public int getFavorite_total() {
        return favorite_total;
    }

    public void setFavorite_total(int favorite_total) {
        this.favorite_total = favorite_total;
    }

    public long getRead_time_total() {
        return read_time_total;
    }

    public void setRead_time_total(long read_time_total) {
        this.read_time_total = read_time_total;
    }
}
