/*
 * Signs in through the login screen against a public stub backend and opens liuyang's profile. It
 * sends a text from the chat screen that the profile opens. It then logs the IM client in as
 * liuyang to read the message from the other side. Setup clears the static UserInfo.userInfo and
 * calls SignIn.onDevice instead of signing in, so the login screen does the sign-in itself;
 * teardown goes through Backend.stop.
 */
package com.lorsano.mworking.model.chatter;

import android.app.Application;
import android.widget.EditText;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.lorsano.mworking.Backend;
import com.lorsano.mworking.R;
import com.lorsano.mworking.SignIn;
import com.lorsano.mworking.Taps;
import com.lorsano.mworking.chat.ChatSubmit;
import com.lorsano.mworking.chat.IMAdapterImpl;
import com.lorsano.mworking.model.login.Logins;
import com.lorsano.mworking.model.main.MainTabs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

import mvp.model.bean.user.UserInfo;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SendMessageTest {

    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = Backend.startPublic();
        UserInfo.userInfo = null;
        SignIn.onDevice();
    }

    @After
    public void stopServer() {
        Backend.stop(server);
    }

    /**
     * Signed in without a company code, a colleague's profile offers Send message, and the text
     * sent there reaches the colleague's conversation with me.
     */
    @Test
    public void textReachesTheColleague() {
        Application app = RuntimeEnvironment.getApplication();
        Logins login = Robolectric.buildActivity(Logins.class, Logins.getIntent(app)).setup().get();
        SignIn.type(login, "chenlin", "chen2016");
        // peek leaves the intent in place, so the next line can still take it and check that it
        // names MainTabs.
        Backend.await(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(MainTabs.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());

        ChatterUserInfo info = ChatterUserInfoTest.open("liuyang");
        // Send message is tapped only after the IM client reports chenlin as its current user.
        Backend.await(() -> "chenlin".equals(EMChatManager.getInstance().getCurrentUser()));
        Taps.tap(info.findViewById(R.id.send_message));
        ChatSubmit chat = Robolectric.buildActivity(ChatSubmit.class, shadowOf(info).getNextStartedActivity()).setup().get();
        ((EditText) chat.findViewById(R.id.chat_edit)).setText("Lunch at noon?");
        Taps.tap(chat.findViewById(R.id.chat_send));
        // The conversation is keyed by the other party, liuyang. The last message in it is the one
        // just sent, and SUCCESS on its status marks it as delivered.
        List<EMMessage> sent = EMChatManager.getInstance().getConversation("liuyang").getAllMessages();
        Backend.await(() -> sent.get(sent.size() - 1).status == EMMessage.Status.SUCCESS);

        // Liu Yang's phone
        new IMAdapterImpl().login(app, "liuyang", "im");
        List<EMMessage> received = EMChatManager.getInstance().getConversation("chenlin").getAllMessages();
        EMMessage last = received.get(received.size() - 1);
        assertEquals(EMMessage.Direct.RECEIVE, last.direct);
        assertEquals("Lunch at noon?", ((TextMessageBody) last.getBody()).getMessage());
    }
}
