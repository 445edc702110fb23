/*
 * Checks the first start after a new version. With the version flag set, the splash screen starts
 * the guide once the main looper's clock moves 1.5 seconds. The guide's start button is invisible
 * until the pager reaches its last page; tapping it starts the login screen and clears the flag,
 * so the guide is not shown again.
 */
package com.lorsano.mworking.model.login;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.lorsano.mworking.Backend;
import com.lorsano.mworking.R;
import com.lorsano.mworking.Taps;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import mvp.model.database.SPHelper;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GuidesTest {

    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = Backend.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void firstRunOfANewVersionShowsTheGuideThenLogin() {
        // Set before the splash is built, since the splash chooses the guide or the next screen
        // from this flag.
        SPHelper.setIsFirstNewVersion(true);
        Activity splash = Robolectric.buildActivity(Splashs.class).setup().get();
        // The splash navigates after a delay; the test relies on that delay fitting within the
        // 1500 ms the clock is advanced here.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        Intent toGuide = shadowOf(splash).getNextStartedActivity();
        assertEquals(Guides.class.getName(), toGuide.getComponent().getClassName());

        Guides guides = Robolectric.buildActivity(Guides.class, toGuide).setup().get();
        View start = guides.findViewById(R.id.guide_start);
        assertEquals(View.INVISIBLE, start.getVisibility());
        ViewPager pager = guides.findViewById(R.id.guide_pager);
        // Jumping straight to the last index (count − 1) is what makes the start button visible.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        assertEquals(View.VISIBLE, start.getVisibility());
        Taps.tap(start);
        assertEquals(Logins.class.getName(), shadowOf(guides).getNextStartedActivity().getComponent().getClassName());
        // the guide shows only once
        assertFalse(SPHelper.isFirstNewVersion());
    }
}
