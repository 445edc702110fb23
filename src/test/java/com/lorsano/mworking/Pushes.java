package com.lorsano.mworking;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import cn.jpush.android.api.JPushInterface;
import stubs.server.MainApi;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The pushes stubs/server sends, handed to the app as JPush hands them on: received, or opened
 * from the notification bar.
 */
public final class Pushes {

    private Pushes() {
    }

    /** The newest push the server sent the account, of the type. */
    public static JsonObject last(StubServer server, String account, String type) {
        List<JsonObject> pushes = MainApi.of(server).pushedTo(account);
        for (int i = pushes.size() - 1; i >= 0; i--) {
            if (type.equals(pushes.get(i).get("type").getAsString())) {
                return pushes.get(i);
            }
        }
        throw new AssertionError("no " + type + " push to " + account);
    }

    /** Hands the push to the app as received. */
    public static void receive(JsonObject push) {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED)
                .addCategory("com.lorsano.mworking").putExtra(JPushInterface.EXTRA_MESSAGE, push.toString()));
        ShadowLooper.idleMainLooper();
    }

    /** The screen the push opens when its notice is tapped, started. */
    public static <T extends Activity> T open(JsonObject push, Class<T> type) {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).addCategory("com.lorsano.mworking")
                .putExtra(JPushInterface.EXTRA_EXTRA, push.toString()));
        ShadowLooper.idleMainLooper();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), opened.getComponent().getClassName());
        return Robolectric.buildActivity(type, opened).setup().get();
    }
}
