package com.lorsano.mworking;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The screens one screen starts, as the app starts them: the next one started for a result, its
 * result handed back when it finishes, and a list's rows to tap.
 */
public final class Started {

    private Started() {
    }

    /** The screen the activity (or one of its fragments) started last for a result, started. */
    public static <T extends Activity> T forResult(Activity from, Class<T> type) {
        ShadowActivity.IntentForResult next = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(type.getName(), next.intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, next.intent).setup().get();
    }

    /** Waits until the screen finishes and hands its result to the screen that started it. */
    public static void finishInto(Activity done, Activity caller) {
        awaitFinish(done);
        ShadowActivity shadow = shadowOf(done);
        shadowOf(caller).receiveResult(done.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Waits until the screen finishes, letting the screen's delayed work run. */
    public static void awaitFinish(Activity screen) {
        Backend.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return screen.isFinishing();
        });
    }

    /** The shown row of the item at position of a list whose rows take the tap themselves. */
    public static View item(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            throw new AssertionError("row " + position + " is not shown");
        }
        return holder.itemView;
    }
}
