package com.lorsano.mworking;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.lorsano.mworking.model.main.MainTabs;

import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

/**
 * Opening an app from the apps tab of the main screen, as a person taps its icon.
 */
public final class Apps {

    private Apps() {
    }

    /** Taps the apps tab, then the icon named name; returns the screen the icon started. */
    public static Intent open(MainTabs tabs, String name) {
        Taps.tap(tabs.findViewById(R.id.radiobutton_main_apps));
        ShadowLooper.idleMainLooper();
        RecyclerView grid = tabs.findViewById(R.id.apps_grid);
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            android.view.View cell = Started.item(grid, i);
            if (name.equals(((TextView) cell.findViewById(R.id.apps_name)).getText().toString())) {
                Taps.tap(cell);
                return shadowOf(tabs).getNextStartedActivityForResult().intent;
            }
        }
        throw new AssertionError("no app " + name);
    }
}
