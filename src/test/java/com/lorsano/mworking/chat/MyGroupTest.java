package com.lorsano.mworking.chat;

import android.app.Activity;

import com.lorsano.mworking.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyGroupTest {

    /** My group chats lay out over the whole screen; with no group, the screen says so. */
    @Test
    public void noGroupSaysSo() {
        Activity groups = Robolectric.buildActivity(MyGroup.class).setup().get();
        assertTrue(Screen.lines(groups).toString().contains("No group chats"));
    }
}
