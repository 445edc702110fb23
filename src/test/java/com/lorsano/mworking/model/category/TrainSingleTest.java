/*
 * Checks that a training category opened from the training grid keeps its own items when an
 * earlier list request made without a category is answered late. The stub server's category_list
 * handler is swapped, through reflection, for one that delays untagged requests by 500 ms and
 * counts them in started and answering. The test waits for the directory, taps the first category,
 * waits until a delayed request begun after the tap has been answered and the list has items, then
 * runs the main looper so any late delivery lands before the subjects are read.
 */
package com.lorsano.mworking.model.category;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.lorsano.mworking.AppsTab;
import com.lorsano.mworking.Backend;
import com.lorsano.mworking.SignIn;
import com.lorsano.mworking.Taps;
import com.lorsano.mworking.model.main.MainTabs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import mvp.model.database.SPHelper;
import stubs.server.StubServer;

import static com.lorsano.mworking.Rows.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A training category opened from the training grid lists only its own items. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TrainSingleTest {

    /**
     * Started in signIn and stopped in stopServer; slowUnfilteredList swaps a handler on this
     * instance.
     */
    private StubServer server;

    @Before
    public void signIn() throws Exception {
        server = Backend.start();
        SignIn.onDevice();
        SignIn.as("chenlin", "chen2016");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void productsShowNoSafetyItem() throws Exception {
        // the list's own first load (no category yet) answers late, after the category's
        slowUnfilteredList();
        MainTabs tabs = AppsTab.tabs();
        Backend.await(SPHelper::getTrainDir);
        SwitchBoth training = AppsTab.app(tabs, "Training", SwitchBoth.class);
        FragmentTrainDir dir = (FragmentTrainDir) training.fragmentAll;
        // The directory holds two categories with Products first; row 0 is tapped below.
        Backend.await(() -> dir.trainDirA.getItemCount() == 2);
        assertEquals("Products", dir.trainDirA.getItem(0).getName());
        // Waits until delayed requests from opening the app are answered, so that the snapshot
        // below counts only requests begun after the tap.
        Backend.await(() -> answering.get() == 0);
        int before = started.get();
        Taps.tap(row(dir.contentListView, 0));

        // Built without visible(), from the intent the directory's activity recorded.
        TrainSingle products = Robolectric.buildActivity(TrainSingle.class, shadowOf(training).getNextStartedActivity()).setup().get();
        Backend.await(() -> {
            // Each poll advances the main looper by 20 ms, so work posted while waiting runs.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            // The test passes on only after a delayed request newer than the snapshot has finished
            // and the category list already shows items.
            return started.get() > before && answering.get() == 0
                    && products.x.mCategoryAdapter != null && products.x.getDataCount() > 0;
        });
        // the late answer has been handled by the server; its delivery would come now
        for (int i = 0; i < 20; i++) {
            // Twenty rounds of idling with 10 ms sleeps give a delivery from a background thread
            // time to reach the main looper.
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < products.x.getDataCount(); i++) {
            shown.add(products.x.getItem(i).getSubject());
        }
        // Exactly these two subjects in this order; any row added from the unfiltered answer would
        // change the string.
        assertEquals("[Talking to new customers, Our product range]", shown.toString());
    }

    /** Unfiltered list requests the server started, and those it is still answering. */
    private final AtomicInteger started = new AtomicInteger();
    /**
     * Raised before started in the handler, so once started passes the snapshot, answering stays
     * above zero until that request ends.
     */
    private final AtomicInteger answering = new AtomicInteger();

    /** Delays the answer to a category list asked for without a category. */
    @SuppressWarnings("unchecked")
    private void slowUnfilteredList() throws ReflectiveOperationException {
        // The handler map is private, so it is read by reflection to keep the existing handler for
        // delegation.
        Field handlers = StubServer.class.getDeclaredField("handlers");
        handlers.setAccessible(true);
        // The unchecked cast of the map is what the SuppressWarnings covers.
        StubServer.Handler list = ((Map<String, StubServer.Handler>) handlers.get(server)).get("/category/category_list");
        // Registers the replacement under the same path, so every request to it reaches the
        // wrapper.
        server.on("/category/category_list", request -> {
            // Requests with a non-empty tag pass straight to the old handler without delay or
            // counting.
            if (request.str("tag") != null && !request.str("tag").isEmpty()) {
                return list.handle(request);
            }
            answering.incrementAndGet();
            started.incrementAndGet();
            try {
                // The request thread sleeps 500 ms and then answers through the old handler.
                Thread.sleep(500);
                return list.handle(request);
            } catch (InterruptedException e) {
                // An interrupted sleep is rethrown as an IllegalStateException.
                throw new IllegalStateException(e);
            } finally {
                // The finally block lowers answering even when the old handler throws, so waits
                // for zero cannot hang.
                answering.decrementAndGet();
            }
        });
    }
}
