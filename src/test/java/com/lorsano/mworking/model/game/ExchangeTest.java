package com.lorsano.mworking.model.game;

import android.app.Application;
import android.app.Dialog;
import android.content.pm.PackageInfo;
import android.widget.TextView;

import com.lorsano.mworking.AppsTab;
import com.lorsano.mworking.Backend;
import com.lorsano.mworking.R;
import com.lorsano.mworking.SignIn;
import com.lorsano.mworking.Taps;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import mvp.model.database.SPHelper;
import stubs.server.StubServer;

import static com.lorsano.mworking.Rows.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The game's prizes bought with fragments: the exchange screen, a prize's details and sharing the day's rewards. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExchangeTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private StubServer server;

    @Before
    public void signIn() throws Exception {
        server = Backend.start();
        SignIn.onDevice();
        SignIn.as("chenlin", "chen2016");
        SPHelper.setGameFirstToday();
        SPHelper.setGameHot(30);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The exchange screen lists the prizes with the fragments held of each, and the past exchanges. */
    @Test
    public void exchangeListsPrizesAndHistory() {
        Exchange exchange = openExchange(openGames());
        assertEquals("Umbrella", exchange.goodAdapter.getItem(0).getName());
        assertEquals(app.getString(R.string.game_suipian_zongshu) + 25 + app.getString(R.string.ci_zhang),
                ((TextView) row(exchange.goods, 0).findViewById(R.id.other)).getText().toString());
        assertEquals(100, exchange.goodAdapter.getItem(1).getChip_num());
        assertEquals("Umbrella for 20" + app.getString(R.string.suipian), ((TextView) row(exchange.history, 0).findViewById(R.id.title)).getText().toString());
    }

    /** Exchanging a prize with the bound phone takes its fragments; the exchange screen shows it. */
    @Test
    public void prizeIsExchangedForFragments() {
        Exchange exchange = openExchange(openGames());
        Taps.tap(row(exchange.goods, 0));
        ShadowActivity.IntentForResult opened = shadowOf(exchange).getNextStartedActivityForResult();
        GoodsDetails details = Robolectric.buildActivity(GoodsDetails.class, opened.intent).setup().get();
        Backend.await(() -> "Umbrella".equals(details.name.getText().toString()));
        assertEquals(app.getString(R.string.title_duihuan), details.state.getText().toString());
        exchangeWithBoundPhone(details);
        Backend.await(details::isFinishing);

        shadowOf(exchange).receiveResult(opened.intent, shadowOf(details).getResultCode(), null);
        Backend.await(() -> exchange.exHistoryAdapter.getItemCount() == 2);
        assertEquals("Umbrella for 20", exchange.exHistoryAdapter.getItem(0).getName());
        assertEquals(5, exchange.goodAdapter.getItem(0).getNum());
    }

    /** A prize needs the fragments it costs: too few held offers no exchange; fragments spent meanwhile are refused. */
    @Test
    public void prizeNeedsEnoughFragments() {
        Exchange exchange = openExchange(openGames());
        GoodsDetails powerBank = details(exchange, 1);
        Backend.await(() -> app.getString(R.string.shop_suipian_not_enough).equals(powerBank.state.getText().toString()));

        GoodsDetails first = details(exchange, 0);
        GoodsDetails second = details(exchange, 0);
        exchangeWithBoundPhone(first);
        Backend.await(first::isFinishing);
        ShadowToast.reset();
        exchangeWithBoundPhone(second);
        Backend.await(() -> ShadowToast.getLatestToast() != null);
        assertFalse(second.isFinishing());

        Exchange again = openExchange(openGames());
        assertEquals(2, again.exHistoryAdapter.getItemCount());
        assertEquals(5, again.goodAdapter.getItem(0).getNum());
    }

    /** Sharing shows the rewards of the boxes claimed: one box and its credit. */
    @Test
    public void shareShowsClaimedRewards() {
        // a post and a training studied today give the activity the first box needs
        GamesTest.postToday();
        GamesTest.studyToday(openGames());
        Games games = openGames();
        Taps.tap(games.boxList.get(0));
        Backend.await(() -> games.list.get(0).getStatus() == 1);
        Taps.tap(ShadowDialog.getLatestDialog().findViewById(R.id.confirm));
        Backend.await(() -> games.list.get(0).getStatus() == 2);

        // the share entry of the game's tasks
        Taps.tap(GamesTest.task(games, 6));
        GameShare share = Robolectric.buildActivity(GameShare.class, shadowOf(games).getNextStartedActivity()).setup().get();
        Backend.await(() -> share.layout1.getVisibility() == android.view.View.VISIBLE);
        assertEquals("Treasure box X1", ((TextView) share.layout1.findViewById(R.id.title11)).getText().toString());
        assertEquals("Credit X5", ((TextView) share.layout1.findViewById(R.id.title12)).getText().toString());

        // with WeChat on the phone the card is saved as an image and shared
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(app.getPackageManager()).installPackage(weChat);
        Taps.tap(share.findViewById(R.id.share));
        Backend.await(share::isFinishing);
        assertTrue(new File(share.path).length() > 0);
        assertEquals(app.getString(R.string.share_success), ShadowToast.getTextOfLatestToast());
    }

    /** The details of the prize at position, opened from the exchange screen. */
    private GoodsDetails details(Exchange exchange, int position) {
        Taps.tap(row(exchange.goods, position));
        GoodsDetails details = Robolectric.buildActivity(GoodsDetails.class,
                shadowOf(exchange).getNextStartedActivityForResult().intent).setup().get();
        Backend.await(() -> details.name.getText().length() > 0);
        return details;
    }

    /** Taps exchange, confirms the fragments it takes, then the bound phone it goes to. */
    private static void exchangeWithBoundPhone(GoodsDetails details) {
        Backend.await(() -> details.phone != null);
        Taps.tap(details.state);
        Taps.tap(ShadowDialog.getLatestDialog().findViewById(R.id.confirm));
        Dialog phone = ShadowDialog.getLatestDialog();
        assertEquals("138-0000-0001", ((TextView) phone.findViewById(R.id.phone)).getText().toString());
        Taps.tap(phone.findViewById(R.id.confirm));
    }

    private Games openGames() {
        Games games = AppsTab.open("Games", Games.class);
        Backend.await(() -> games.list.size() == 5);
        return games;
    }

    /** The exchange screen from the game's rules entry, once it shows the prizes. */
    private Exchange openExchange(Games games) {
        Taps.tap(games.findViewById(R.id.rules));
        Exchange exchange = Robolectric.buildActivity(Exchange.class, shadowOf(games).getNextStartedActivity()).setup().get();
        Backend.await(() -> exchange.goodAdapter.getItemCount() == 2 && exchange.exHistoryAdapter.getItemCount() > 0);
        return exchange;
    }
}
