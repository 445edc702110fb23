/*
 * Checks the ability radar screen, LeiDa, for the signed-in user and for a colleague, against a
 * stub server restarted for each test. The own radar is opened from the Me tab. The colleague's
 * radar is opened from his profile, and a third is built by hand for an id no profile offers.
 * scores joins the five score views so that one string comparison covers them all, and title reads
 * the shared title bar.
 */
package com.lorsano.mworking.model.user;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.lorsano.mworking.Backend;
import com.lorsano.mworking.R;
import com.lorsano.mworking.Screen;
import com.lorsano.mworking.SignIn;
import com.lorsano.mworking.Taps;
import com.lorsano.mworking.model.chatter.ChatterUserInfo;
import com.lorsano.mworking.model.chatter.ChatterUserInfoTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LeiDaTest {

    private StubServer server;

    @Before
    public void signIn() throws Exception {
        server = Backend.start();
        SignIn.as("chenlin", "chen2016");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** My radar shows my five scores; its tips button opens the radar rules page. */
    @Test
    public void myRadar() throws Exception {
        LeiDa radar = FragmentUserCenterTest.fromMeTab(R.id.my_web, LeiDa.class);
        // The test waits on the fifth score view only; the assertions that follow then read all
        // five.
        Backend.await(() -> radar.tv5.getText().length() > 0);
        // The title resource tells the two cases apart: my_power for my own radar, his_power for a
        // colleague's.
        assertEquals(radar.getString(R.string.my_power), title(radar));
        // Scores are compared in tv1 to tv5 order, joined by single spaces.
        assertEquals("12 30 8 15 20", scores(radar));
        Screen.show(radar, "radar");

        // The tips action is the first child of the title bar's right container.
        Taps.tap(((ViewGroup) radar.findViewById(R.id.base_title_right)).getChildAt(0));
        Intent tips = shadowOf(radar).getNextStartedActivity();
        WebActivity page = Robolectric.buildActivity(WebActivity.class, tips).setup().get();
        assertEquals(radar.getString(R.string.power_tips), title(page));
        WebView web = page.findViewById(R.id.web_view);
        // The rules page URL carries the uid of the signed-in account.
        assertEquals("http://app.example/portal/webpc/webview/point/view/radar_rule.html?uid=u1001",
                shadowOf(web).getLastLoadedUrl());
    }

    /** A colleague's radar (eid, as his profile opens it) shows his scores; an unknown colleague's is refused. */
    @Test
    public void colleaguesRadar() throws Exception {
        ChatterUserInfo profile = ChatterUserInfoTest.open("liuyang");
        Taps.tap(profile.findViewById(R.id.power_layout));
        // The profile's power row starts LeiDa with the colleague's id in its intent.
        LeiDa radar = Robolectric.buildActivity(LeiDa.class, shadowOf(profile).getNextStartedActivity()).setup().get();
        Backend.await(() -> radar.tv5.getText().length() > 0);
        assertEquals(radar.getString(R.string.his_power), title(radar));
        assertEquals("6 18 20 10 12", scores(radar));

        // an unknown id, which no profile offers
        LeiDa nobody = Robolectric.buildActivity(LeiDa.class,
                new Intent(RuntimeEnvironment.getApplication(), LeiDa.class).putExtra("eid", "nobody")).setup().get();
        // The server's refusal reaches the user as the toast for error code 40004.
        Backend.await(() -> ShadowToast.showedToast(nobody.getString(R.string.error_code_40004)));
        // Five empty views joined by scores give four spaces, so trimming leaves the empty string
        // when no score was shown.
        assertEquals("", scores(nobody).trim());
    }

    /**
     * Package-visible so that other tests can read the title bar text.
     */
    static String title(android.app.Activity activity) {
        return ((TextView) activity.findViewById(R.id.base_title_text)).getText().toString();
    }

    private static String scores(LeiDa radar) {
        return radar.tv1.getText() + " " + radar.tv2.getText() + " " + radar.tv3.getText() + " "
                + radar.tv4.getText() + " " + radar.tv5.getText();
    }
}
