package com.lorsano.mworking.model.performance;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lorsano.mworking.Backend;
import com.lorsano.mworking.R;
import com.lorsano.mworking.Started;
import com.lorsano.mworking.Taps;
import com.lorsano.mworking.model.main.MainTabs;
import com.lorsano.mworking.model.performance.mubiao.PerformanceM;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import mvp.model.database.SPHelper;

import static org.robolectric.Shadows.shadowOf;

/**
 * The performance home as a person opens it: the main screen, once its Me tab has loaded the
 * user's profile, then the apps tab and its Performance cell.
 */
public final class FromApps {

    private FromApps() {
    }

    public static PerformanceM performance() {
        MainTabs tabs = Robolectric.buildActivity(MainTabs.class, MainTabs.getIntent(RuntimeEnvironment.getApplication())).setup().get();
        Backend.await(() -> SPHelper.getUserDetail() != null);
        Taps.tap(tabs.findViewById(R.id.radiobutton_main_apps));
        RecyclerView grid = tabs.findViewById(R.id.apps_grid);
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            View cell = Started.item(grid, i);
            if ("Performance".equals(((TextView) cell.findViewById(R.id.apps_name)).getText().toString())) {
                Taps.tap(cell);
                return Robolectric.buildActivity(PerformanceM.class, shadowOf(tabs).getNextStartedActivity()).setup().get();
            }
        }
        throw new AssertionError("no Performance app");
    }
}
