/*
 * Holds one follower's id, name and picture address as plain fields with getters and setters, with
 * no checks and nothing derived.
 */
package mvp.model.bean.news;

/**
 * A colleague who follows a news feed.
 */
public class NewsFeedFollowUser_list {

    private String employee_id;
    private String name;
    private String avator;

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
}
