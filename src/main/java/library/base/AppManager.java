package library.base;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the open activities so the app can close them all at once. Activities register in
 * onCreate with {@link #addActivity(Activity)} and leave in onDestroy with
 * {@link #removeActivity(Activity)}.
 */
public class AppManager {
    private static AppManager sInstance;

    private final List<Activity> mActivities = new ArrayList<>();

    private AppManager() {
    }

    public static synchronized AppManager getAppManager() {
        if (sInstance == null) {
            sInstance = new AppManager();
        }
        return sInstance;
    }

    public void addActivity(Activity activity) {
        mActivities.add(activity);
    }

    public void removeActivity(Activity activity) {
        mActivities.remove(activity);
    }

    /**
     * Finishes every registered activity; unless isBackground, also ends the process.
     */
    public void AppExit(Context context, boolean isBackground) {
        for (Activity activity : new ArrayList<>(mActivities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        mActivities.clear();
        if (!isBackground) {
            System.exit(0);
        }
    }
}
