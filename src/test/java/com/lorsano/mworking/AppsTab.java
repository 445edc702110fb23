package com.lorsano.mworking;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lorsano.mworking.model.main.MainTabs;
import com.lorsano.mworking.model.performance.mubiao.PerformanceM;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import mvp.model.database.SPHelper;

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

    /** The main screen as the login opens it, started. */
    public static MainTabs tabs() {
        return main().get();
    }

    /**
     * Taps the apps tab, then, once shown, the icon named name; returns what the icon started
     * (started for a result where the app does so).
     */
    public static Intent tap(MainTabs tabs, String name) {
        Taps.tap(tabs.findViewById(R.id.radiobutton_main_apps));
        RecyclerView grid = tabs.findViewById(R.id.apps_grid);
        View[] cell = new View[1];
        Backend.await(() -> {
            for (int i = 0; grid.getAdapter() != null && i < grid.getAdapter().getItemCount(); i++) {
                View shown = Started.item(grid, i);
                if (name.equals(((TextView) shown.findViewById(R.id.apps_name)).getText().toString())) {
                    cell[0] = shown;
                    return true;
                }
            }
            return false;
        });
        Taps.tap(cell[0]);
        return shadowOf(tabs).getNextStartedActivity();
    }

    /** Taps the app of that name on the apps tab of the main screen; the screen it starts, started. */
    public static <T extends Activity> T app(MainTabs tabs, String name, Class<T> type) {
        Intent next = tap(tabs, name);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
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

    /** The performance home, opened once the main screen's Me tab has loaded the user's profile. */
    public static PerformanceM performance() {
        MainTabs tabs = tabs();
        Backend.await(() -> SPHelper.getUserDetail() != null);
        return app(tabs, "Performance", PerformanceM.class);
    }
}
