package mvp.model.bean.category;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

import mvp.model.R;

/**
 * One item of a category list (notice, training, exam, check-in task, plan, survey, live...).
 * Each subclass reports its category code through getCategoryType:
 * 0 notice, 1 training, 2 exam, 3 check-in task, 4 bookshelf, 6 plan, 7 survey, 8 live.
 */
public abstract class Category extends CategoryBase {

    @SerializedName("ts")
    long time;
    /**
     * 1 when the item is pinned to the top.
     */
    @SerializedName("top")
    int top;
    /**
     * 1 when the current user has read the item.
     */
    @SerializedName("read")
    int read;
    @SerializedName("url")
    String url;

    /**
     * The category code of this item.
     */
    public abstract int getCategoryType();

    /**
     * Refreshes list fields from the detail loaded for this item. Nothing to refresh by default.
     */
    public void updateData(CategoryDetail categoryDetail) {
    }

    /**
     * ts is stored in seconds and returned in milliseconds.
     */
    public long getTime() {
        return time * 1000;
    }

    public boolean isTop() {
        return top == 1;
    }

    public boolean isUnread() {
        return read != 1;
    }

    public String getUrl() {
        return url;
    }

    /**
     * The display name of a category code, for example "Notices" for 0. An unknown code gives an
     * empty string.
     */
    public static String getCategoryName(Context context, int type) {
        int resId = getNameRes(type);
        return resId == 0 ? "" : context.getString(resId);
    }

    /**
     * The name shown on a home feed entry that points to a category resource of this type.
     */
    public static String getNewName(Context context, int type) {
        return getCategoryName(context, type);
    }

    /**
     * The icon of a home feed entry that points to a category resource of this type. An unknown
     * code gives 0, which is no image.
     */
    public static int getNewIcon(int type) {
        switch (type) {
            case 0:
                return R.drawable.apps_notice;
            case 1:
                return R.drawable.apps_training;
            case 2:
                return R.drawable.apps_exam;
            case 3:
                return R.drawable.apps_task;
            case 4:
                return R.drawable.apps_shelf;
            case 6:
                return R.drawable.apps_plan;
            case 7:
                return R.drawable.apps_survey;
            case 8:
                return R.drawable.apps_live;
            default:
                return 0;
        }
    }

    private static int getNameRes(int type) {
        switch (type) {
            case 0:
                return R.string.module_default_title_notice;
            case 1:
                return R.string.module_default_title_training;
            case 2:
                return R.string.module_default_title_exam;
            case 3:
                return R.string.module_default_title_task;
            case 4:
                return R.string.module_default_title_shelf;
            case 6:
                return R.string.module_default_title_plan;
            case 7:
                return R.string.module_default_title_survey;
            case 8:
                return R.string.module_default_title_live;
            default:
                return 0;
        }
    }
}
