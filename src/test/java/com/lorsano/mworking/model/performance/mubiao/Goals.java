package com.lorsano.mworking.model.performance.mubiao;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.lorsano.mworking.AppsTab;
import com.lorsano.mworking.Backend;
import com.lorsano.mworking.Dialogs;
import com.lorsano.mworking.R;
import com.lorsano.mworking.Rows;
import com.lorsano.mworking.Taps;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Reaching the goal screens as the app does, and reading and working them as a person does. */
final class Goals {

    private Goals() {
    }

    /** Opens the performance screen and taps its Goals tab. */
    static GoalsListActivity open() {
        PerformanceM home = AppsTab.app(AppsTab.tabs(), "Performance", PerformanceM.class);
        Taps.tap(home.tab1);
        Intent next = shadowOf(home).getNextStartedActivity();
        return Robolectric.buildActivity(GoalsListActivity.class, next).setup().visible().get();
    }

    /** Shows tab n (0 team goals, 1 personal goals) and lets its list load; the list. */
    static RecyclerView page(GoalsListActivity goals, int n) {
        ((ViewPager) goals.findViewById(R.id.view_pager)).setCurrentItem(n);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        return n == 0 ? goals.fragmentTeam.recyclerView : goals.fragmentPersonal.recyclerView;
    }

    /** The shown row of the item at position (the list's rows carry no position tags). */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        ShadowLooper.idleMainLooper();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAdapterPosition(list.getChildAt(i)) == position) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("row " + position + " is not shown");
    }

    /** The text view (or field, button) id of the screen. */
    static TextView view(Activity screen, int id) {
        return (TextView) screen.findViewById(id);
    }

    static String text(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    static String title(RecyclerView list, int position) {
        return text(list, position, R.id.tv_goal_name);
    }

    /** The titles the list holds, in order. */
    static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            titles.add(title(list, i));
        }
        return titles;
    }

    /** The screen the activity started last (for a result), started. */
    static <T extends Activity> T start(Activity from, Class<T> type) {
        // earlier starts (the screens opened before) are passed over
        Backend.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            ShadowActivity.IntentForResult peek = shadowOf(from).peekNextStartedActivityForResult();
            if (peek != null && !type.getName().equals(peek.intent.getComponent().getClassName())) {
                shadowOf(from).getNextStartedActivityForResult();
                return false;
            }
            return peek != null;
        });
        ShadowActivity.IntentForResult next = shadowOf(from).getNextStartedActivityForResult();
        return Robolectric.buildActivity(type, next.intent).setup().visible().get();
    }

    /** Waits until the screen finishes and hands its result to the screen that started it. */
    static void finishInto(Activity done, Activity caller) {
        Backend.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return done.isFinishing();
        });
        ShadowActivity shadow = shadowOf(done);
        shadowOf(caller).receiveResult(done.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
    }

    /** Picks a day in the date picker that the row opens. */
    static void pickDay(Activity screen, int rowId, int year, int month, int day) {
        Taps.tap(screen.findViewById(rowId));
        List<NumberPicker> columns = new ArrayList<>();
        collect(Dialogs.latest().findViewById(android.R.id.content), columns);
        columns.get(0).setValue(year);
        columns.get(1).setValue(month);
        columns.get(2).setValue(day);
        Dialogs.confirm();
    }

    /** Opens the title bar's menu of a goal shown in detail; the menu's entries. */
    static ListView menu(Activity detail) {
        Taps.tap(((ViewGroup) detail.findViewById(R.id.base_title_right)).getChildAt(0));
        ViewGroup content = detail.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof com.lorsano.mworking.widget.FeedContextMenu2) {
                return (ListView) content.getChildAt(i);
            }
        }
        throw new AssertionError("no menu");
    }

    /** Chooses the menu entry labelled name. */
    static void choose(ListView menu, String name) {
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            View item = menu.getAdapter().getView(i, null, menu);
            if (contains(item, name)) {
                Rows.tap(menu, i);
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        throw new AssertionError("no entry " + name);
    }

    private static boolean contains(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (contains(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void collect(View view, List<NumberPicker> found) {
        if (view instanceof NumberPicker) {
            found.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }
}
