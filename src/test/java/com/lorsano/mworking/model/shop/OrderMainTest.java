/*
 * Drives the shop's ordering flow end to end against a server started fresh before each test. A
 * good or a draw is picked from the shop's second category, and the order screen loads the
 * account's default address. Submitting the order opens My credit, and the test checks that
 * screen's exchange-records tab. Each test ends by reading the account's credit straight from the
 * server's store, so each expected total is the starting credit minus what the order or the draws
 * took. Sign-in is left to each test because they use different accounts, and every load is
 * awaited because requests finish asynchronously.
 */
package com.lorsano.mworking.model.shop;

import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.lorsano.mworking.AppsTab;
import com.lorsano.mworking.Backend;
import com.lorsano.mworking.Dialogs;
import com.lorsano.mworking.R;
import com.lorsano.mworking.SignIn;
import com.lorsano.mworking.Started;
import com.lorsano.mworking.Taps;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import mvp.model.bean.shop.DuiH;
import stubs.server.StubServer;

import static com.lorsano.mworking.Rows.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Ordering goods that are posted: to the user's default address, and claiming a prize won in a draw. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OrderMainTest {

    /**
     * The default delivery address the server holds for the first account. An order screen's
     * address field showing exactly this text means its address request has completed.
     */
    private static final String HOME = "Lane 5, 300 Huaihai Road, Shanghai";

    private final Application app = RuntimeEnvironment.getApplication();
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        // A new server per test, so credit and records spent in one test don't carry into the
        // next.
        server = Backend.start();
        SignIn.onDevice();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** A good to post goes to the default address; the order shows it in the exchange records. */
    @Test
    public void goodIsPostedToTheDefaultAddress() {
        SignIn.as("chenlin", "chen2016");
        GoodsT lamp = good(openShop(), 2);
        // The state button only leads to an order once the good's details have loaded and it reads
        // shop_lijiqiangdui, so the tap waits for that.
        Backend.await(() -> app.getString(R.string.shop_lijiqiangdui).equals(lamp.state.getText().toString()));
        Taps.tap(lamp.state);
        // Under Robolectric the tap only records the started intent, so the order activity is
        // built from it by hand.
        OrderMain order = Robolectric.buildActivity(OrderMain.class, shadowOf(lamp).getNextStartedActivity()).setup().get();
        Backend.await(() -> HOME.equals(order.address2.getText().toString()));
        assertEquals("Chen Lin", order.name2.getText().toString());

        Taps.tap(order.tijiao);
        // peek waits for the submit's asynchronous result without consuming the intent, which
        // getNextStartedActivity then takes.
        Backend.await(() -> shadowOf(order).peekNextStartedActivity() != null);
        FragmentDuiHuanList records = exchanges(shadowOf(order).getNextStartedActivity());
        Backend.await(() -> records.duiHuanAdapter.getItemCount() == 1);
        DuiH placed = records.duiHuanAdapter.getItem(0);
        assertEquals("Desk lamp", placed.getName());
        assertEquals(HOME, placed.getAddress_info().getAddress());
        // The shop header shows 320 for this account in ShopMainTest, so posting this good took
        // 80.
        assertEquals(240, server.store.userByAccount("chenlin").profile.get("credit").getAsInt());
    }

    /** Every second draw wins: the first loses, the second's prize is claimed to the default address. */
    @Test
    public void wonPrizeIsClaimedToAnAddress() {
        SignIn.as("chenlin", "chen2016");
        GoodsT draw = good(openShop(), 1);
        // After this, the second draw's winning dialog is confirmed and the good screen has
        // started the claim order.
        winSecondDraw(draw);

        OrderMain claim = Robolectric.buildActivity(OrderMain.class, shadowOf(draw).getNextStartedActivity()).setup().get();
        Backend.await(() -> HOME.equals(claim.address2.getText().toString()));
        Taps.tap(claim.tijiao);
        Backend.await(() -> shadowOf(claim).peekNextStartedActivity() != null);
        FragmentDuiHuanList records = exchanges(shadowOf(claim).getNextStartedActivity());
        // Two records: the claimed prize at row 0 and the lost draw at row 1, newest first as the
        // assertions read them.
        Backend.await(() -> records.duiHuanAdapter.getItemCount() == 2);
        assertEquals(app.getString(R.string.shop_chulizhong),
                ((TextView) row(records.contentListView, 0).findViewById(R.id.state)).getText().toString());
        assertEquals(HOME, records.duiHuanAdapter.getItem(0).getAddress_info().getAddress());
        assertEquals(app.getString(R.string.shop_weizhongjiang),
                ((TextView) row(records.contentListView, 1).findViewById(R.id.state)).getText().toString());
        // 320 − 260 = 60 went on the two draws; claiming the prize takes nothing further.
        assertEquals(260, server.store.userByAccount("chenlin").profile.get("credit").getAsInt());
    }

    /** A won prize claimed from its record: the record's detail then shows it being handled. */
    @Test
    public void prizeClaimedFromItsRecordShowsHandled() {
        SignIn.as("chenlin", "chen2016");
        ShopMain shop = openShop();
        GoodsT draw = good(shop, 1);
        winSecondDraw(draw);

        // Here the records come from the shop's my_credit entry rather than from a submit, so
        // exchanges gets the shop's started intent.
        Taps.tap(shop.findViewById(R.id.my_credit));
        FragmentDuiHuanList records = exchanges(shadowOf(shop).getNextStartedActivity());
        Backend.await(() -> records.duiHuanAdapter.getItemCount() == 2);
        Taps.tap(row(records.contentListView, 0));
        // The row tap starts the detail for a result; Started.forResult builds it from the
        // records' host activity.
        DuiHuanDetail detail = Started.forResult(records.getActivity(), DuiHuanDetail.class);
        assertEquals(app.getString(R.string.shop_qulingjiang), detail.state.getText().toString());
        Taps.tap(detail.state);
        OrderMain claim = Started.forResult(detail, OrderMain.class);
        Backend.await(() -> HOME.equals(claim.address2.getText().toString()));
        Taps.tap(claim.tijiao);
        // Passes the claim's result back into the detail screen, which then shows the prize as
        // being handled.
        Started.finishInto(claim, detail);
        Backend.await(() -> app.getString(R.string.shop_chulizhong).equals(detail.state.getText().toString()));
    }

    /** Without a delivery address a good to post can't be ordered. */
    @Test
    public void goodToPostNeedsAnAddress() {
        // This account has no default address; its credit stays at 150 below because nothing is
        // ordered.
        SignIn.as("wangfei", "wang2016");
        GoodsT lamp = good(openShop(), 2);
        Backend.await(() -> app.getString(R.string.shop_lijiqiangdui).equals(lamp.state.getText().toString()));
        Taps.tap(lamp.state);
        OrderMain order = Robolectric.buildActivity(OrderMain.class, shadowOf(lamp).getNextStartedActivity()).setup().get();
        Backend.await(() -> order.noAdd.getVisibility() == View.VISIBLE);
        // With noAdd shown the submit button stays disabled, so no order request can be made.
        assertFalse(order.tijiao.isEnabled());
        assertEquals(150, server.store.userByAccount("wangfei").profile.get("credit").getAsInt());
    }

    /** Draws twice on the good: the first draw loses, the second wins. */
    private void winSecondDraw(GoodsT draw) {
        // Each dialog is confirmed before the next tap, so the next awaited message comes from a
        // fresh dialog.
        Backend.await(() -> app.getString(R.string.shop_lijichoujiang).equals(draw.state.getText().toString()));
        Taps.tap(draw.state);
        Backend.await(() -> shown(app.getString(R.string.shop_meizhongjiang)));
        Dialogs.confirm();
        Taps.tap(draw.state);
        Backend.await(() -> shown(app.getString(R.string.shop_zhongjiang)));
        Dialogs.confirm();
    }

    private ShopMain openShop() {
        ShopMain shop = AppsTab.open("Shop", ShopMain.class);
        Backend.await(() -> shop.fenleiA.getItemCount() == 3);
        return shop;
    }

    /** The good at position of the shop's second category (Office goods: notebook, headphones, lamp). */
    private GoodsT good(ShopMain shop, int position) {
        // Row 1 is the second category. The test waits for its three goods before tapping the row
        // at position.
        Taps.tap(row(shop.category, 1));
        FenleiList category = Robolectric.buildActivity(FenleiList.class, shadowOf(shop).getNextStartedActivity()).setup().get();
        Backend.await(() -> category.shopAdapter.getItemCount() == 3);
        Taps.tap(row(category.contentListView, position));
        return Robolectric.buildActivity(GoodsT.class, shadowOf(category).getNextStartedActivity()).setup().get();
    }

    /**
     * True only when a dialog has been shown, is still showing, and its android.R.id.message text
     * equals message; false before any dialog exists.
     */
    private static boolean shown(String message) {
        return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && message.equals(((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
    }

    /** The exchange records tab of My credit, as the order screen opens it. */
    private static FragmentDuiHuanList exchanges(Intent myCredit) {
        // Fails at once if the screen started something other than My credit.
        assertEquals(MyCredit.class.getName(), myCredit.getComponent().getClassName());
        MyCredit credit = Robolectric.buildActivity(MyCredit.class, myCredit).setup().get();
        for (Fragment f : credit.getSupportFragmentManager().getFragments()) {
            if (f instanceof FragmentDuiHuanList) {
                return (FragmentDuiHuanList) f;
            }
        }
        // Reached when MyCredit holds no FragmentDuiHuanList among its fragments.
        throw new AssertionError("no exchange records");
    }
}
