package mvp.model.bean.user;

import mvp.model.bean.chatter.Chatter;

/**
 * An item in the user's favourites. sid is the id of the stored item and type its kind: 5 is a
 * question, 7 a colleague-circle post (chatter holds the post), 1 to 4 and 9 to 13 are category
 * items (see getCategoryTypeFromStore). title is what the list shows for it and ts when it was
 * stored.
 */
public class Store {

    private String sid;
    private int type;
    private Chatter chatter;
    private String title;
    private long ts;

    public String getSid() {
        return sid;
    }

    public int getType() {
        return type;
    }

    public Chatter getChatter() {
        return chatter;
    }

    public String getTitle() {
        return title;
    }

    /**
     * ts is stored in seconds and returned in milliseconds.
     */
    public long getTime() {
        return ts * 1000;
    }

    /**
     * Maps a favourite's type to the category type of the category screens (0 notice, 1 training,
     * 2 exam, 3 task, 4 shelf, 5 entry, 6 plan, 7 survey, 8 live). Types 1 to 4 are the category
     * types themselves; 9 to 13 are notice, entry, plan, survey and live. Any other type gives -1.
     */
    public static int getCategoryTypeFromStore(int storeType) {
        switch (storeType) {
            case 1:
            case 2:
            case 3:
            case 4:
                return storeType;
            case 9:
                return 0;
            case 10:
                return 5;
            case 11:
                return 6;
            case 12:
                return 7;
            case 13:
                return 8;
            default:
                return -1;
        }
    }
}
