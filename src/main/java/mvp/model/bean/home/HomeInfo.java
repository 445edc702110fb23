/*
 * Abstract base for mixed home-list items. It stores a title and requires each subclass to report
 * a view type and an id.
 */
package mvp.model.bean.home;

public abstract class HomeInfo {

    /**
     * Distinct codes let a list tell row kinds apart; a new subclass should return one of these
     * from getViewType.
     */
    public static final int VIEW_TYPE_CATEGORY = 1;
    public static final int VIEW_TYPE_CHAT = 2;
    public static final int VIEW_TYPE_DIV_HEAD = 3;
    public static final int VIEW_TYPE_JIFEN = 4;

    public abstract int getViewType();

    private String mTitle;

    public void setmTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    public HomeInfo(String title) {
        mTitle = title;
    }

    /**
     * Leaves the title null until setmTitle is called.
     */
    public HomeInfo() {
    }

    public String getTitle(){
        return mTitle;
    }

    public abstract String getId();

}
