package com.lorsano.mworking;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.lorsano.mworking.model.main.MainTabs;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * An app opened as a person opens it after the login: the main screen, its apps tab, a tap on
 * the app's icon.
 */
public final class AppsTab {

    private AppsTab() {
    }

    /** The main screen as the login opens it. */
    public static ActivityController<MainTabs> main() {
        return Robolectric.buildActivity(MainTabs.class, MainTabs.getIntent(RuntimeEnvironment.getApplication())).setup();
    }

    /** Taps the apps tab, then the icon named name; returns what the icon started. */
    public static Intent tap(MainTabs tabs, String name) {
        Taps.tap(tabs.findViewById(R.id.radiobutton_main_apps));
        RecyclerView grid = tabs.findViewById(R.id.apps_grid);
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            grid.scrollToPosition(i);
            ShadowLooper.idleMainLooper();
            RecyclerView.ViewHolder cell = grid.findViewHolderForAdapterPosition(i);
            if (cell != null && name.equals(((TextView) cell.itemView.findViewById(R.id.apps_name)).getText().toString())) {
                Taps.tap(cell.itemView);
                return shadowOf(tabs).getNextStartedActivity();
            }
        }
        throw new AssertionError("no app " + name + " on the apps tab");
    }

    /**
     * Opens the app named name from a new main screen, which then goes to the background as it
     * does when the app's screen covers it; returns the app's screen.
     */
    public static <T extends Activity> T open(String name, Class<T> type) {
        ActivityController<MainTabs> main = main();
        Intent intent = tap(main.get(), name);
        main.pause().stop();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
