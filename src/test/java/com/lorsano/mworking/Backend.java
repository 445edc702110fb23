package com.lorsano.mworking;

import android.Manifest;

import com.nineoldandroids.animation.ValueAnimator;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import mvp.model.database.SPHelper;
import mvp.usecase.net.Net;
import stubs.server.StubServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app on this machine: stubs/server on a free localhost port, with the app's private-cloud
 * setting pointed at it, as a user who entered the company code would have it.
 */
public final class Backend {

    private Backend() {
    }

    public static StubServer start() throws IOException {
        Taps.enable();
        // nineoldandroids keeps its running animators in lists of the main thread, which outlive a
        // test while Robolectric drops the frame messages queued for them: with a list left full
        // (a screen closed mid-animation), it would take a frame loop as running and give later
        // animators no frames
        ValueAnimator.clearAllAnimations();
        StubServer server = StubServer.start(0);
        direct();
        SPHelper.setIsCloud(true);
        SPHelper.setCloudHost(server.host());
        Net.changeCloud(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return server;
    }

    /**
     * The app on this machine as a user who entered no company code has it: it calls its default
     * host (Net's portal.example), which the JVM's HTTP proxy settings point at stubs/server; the
     * server answers a proxy's requests as its own. stop() takes the settings back.
     */
    public static StubServer startPublic() throws IOException {
        StubServer server = start();
        SPHelper.setIsCloud(false);
        SPHelper.removeCloudHost();
        Net.changeCloud(false);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        return server;
    }

    /** Stops the server and the proxy settings of startPublic, which no later test may inherit. */
    public static void stop(StubServer server) {
        server.stop();
        direct();
    }

    private static void direct() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    /**
     * Runs the main looper until the condition holds, as the app's background calls come back. The
     * looper's clock moves on with the wait, as a phone's does: a header that closes or an animation
     * that runs after an answer comes back ends while the test waits.
     */
    public static void await(BooleanSupplier condition) {
        // generous: the first test to touch a class waits for Robolectric to instrument it
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * Counts, from now on, the calls to path the server has handled (counted once its handler has
     * run), for a call whose answer the app does not show.
     */
    @SuppressWarnings("unchecked")
    public static AtomicInteger handled(StubServer server, String path) {
        StubServer.Handler handler;
        try {
            Field handlers = StubServer.class.getDeclaredField("handlers");
            handlers.setAccessible(true);
            handler = ((Map<String, StubServer.Handler>) handlers.get(server)).get(path);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        if (handler == null) {
            throw new IllegalArgumentException("no handler for " + path);
        }
        AtomicInteger count = new AtomicInteger();
        server.on(path, request -> {
            try {
                return handler.handle(request);
            } finally {
                count.incrementAndGet();
            }
        });
        return count;
    }
}
