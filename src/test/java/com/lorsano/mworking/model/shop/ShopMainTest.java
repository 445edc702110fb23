/*
 * Browses and buys in the shop as the first account, against a server started fresh for each test.
 * It covers categories and goods, an exchange that lowers credit, and two refusals: too little
 * credit and no stock. Credit is checked both in the shop header and in the server's store,
 * starting from 320. Each screen is built by hand from the intent its predecessor started, and
 * each load is awaited.
 */
package com.lorsano.mworking.model.shop;

import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.lorsano.mworking.AppsTab;
import com.lorsano.mworking.Backend;
import com.lorsano.mworking.Dialogs;
import com.lorsano.mworking.R;
import com.lorsano.mworking.SignIn;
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

import stubs.server.StubServer;

import static com.lorsano.mworking.Rows.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShopMainTest {

    private final Application app = RuntimeEnvironment.getApplication();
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

    /** The shop shows the user's credit and the categories; a category lists its goods, a good opens its details. */
    @Test
    public void goodsByCategoryOpenTheirDetails() {
        ShopMain shop = openShop();
        // 320 is the credit before any exchange; the other shop tests work out costs from this
        // figure.
        assertEquals("320", shop.fenshu.getText().toString());
        assertEquals("Gift cards", shop.fenleiA.getItem(0).getName());

        // Row 0 is the first category, which lists two goods; row 0 there opens the coffee card.
        Taps.tap(row(shop.category, 0));
        FenleiList category = Robolectric.buildActivity(FenleiList.class, shadowOf(shop).getNextStartedActivity()).setup().get();
        Backend.await(() -> category.shopAdapter.getItemCount() == 2);
        assertEquals("Cinema ticket", category.shopAdapter.getItem(1).getName());

        Taps.tap(row(category.contentListView, 0));
        GoodsT good = Robolectric.buildActivity(GoodsT.class, shadowOf(category).getNextStartedActivity()).setup().get();
        Backend.await(() -> "Coffee card".equals(good.name2.getText().toString()));
        assertEquals("A 50 yuan card for the coffee corner.", good.des.getText().toString());
        assertEquals(app.getString(R.string.shop_lijiqiangdui), good.state.getText().toString());
    }

    /** Exchanging a good takes its price from the user's credit, and the order shows in the exchange records. */
    @Test
    public void exchangeLowersCreditAndShowsInRecords() {
        ShopMain shop = openShop();
        // The hot strip's first child opens the coffee card, the good the exchange records are
        // checked for below.
        Taps.tap(shop.hot.getChildAt(0));
        GoodsT good = Robolectric.buildActivity(GoodsT.class, shadowOf(shop).getNextStartedActivity()).setup().get();
        Backend.await(() -> app.getString(R.string.shop_lijiqiangdui).equals(good.state.getText().toString()));

        Taps.tap(good.state);
        OrderMain order = Robolectric.buildActivity(OrderMain.class, shadowOf(good).getNextStartedActivity()).setup().get();
        // The phone field filling in shows the order screen has loaded the account's data, so the
        // submit below isn't premature.
        Backend.await(() -> "13800000001".equals(order.phone.getText().toString()));
        Taps.tap(order.tijiao);
        Backend.await(() -> shadowOf(order).peekNextStartedActivity() != null);
        Intent records = shadowOf(order).getNextStartedActivity();
        assertEquals(MyCredit.class.getName(), records.getComponent().getClassName());
        // 320 − 220 = 100, the coffee card's price in credit.
        assertEquals(220, server.store.userByAccount("chenlin").profile.get("credit").getAsInt());

        MyCredit credit = Robolectric.buildActivity(MyCredit.class, records).setup().get();
        // Keeps the last FragmentDuiHuanList found. If there is none it stays null, and the await
        // below fails on it.
        FragmentDuiHuanList exchanges = null;
        for (Fragment f : credit.getSupportFragmentManager().getFragments()) {
            if (f instanceof FragmentDuiHuanList) {
                exchanges = (FragmentDuiHuanList) f;
            }
        }
        // Copied to an effectively final local so the lambda can read it.
        FragmentDuiHuanList list = exchanges;
        Backend.await(() -> list.duiHuanAdapter.getItemCount() == 1);
        assertEquals("Coffee card", list.duiHuanAdapter.getItem(0).getName());

        // A fresh shop screen reloads credit from the server, so its header should show 220.
        ShopMain again = openShop();
        Backend.await(() -> "220".equals(again.fenshu.getText().toString()));
    }

    /** A good dearer than the user's credit is refused by the server; a sold-out good can't be taken. */
    @Test
    public void tooLittleCreditOrStockRefuses() {
        ShopMain shop = openShop();
        Taps.tap(shop.tuijian.getChildAt(0));
        GoodsT dear = Robolectric.buildActivity(GoodsT.class, shadowOf(shop).getNextStartedActivity()).setup().get();
        // The details show shop_jifenbuzu for this good and do not lead to an order. The order is
        // then built straight from OrderMain.getIntent for good "g2", so the server's own refusal
        // is reached.
        Backend.await(() -> app.getString(R.string.shop_jifenbuzu).equals(dear.state.getText().toString()));

        OrderMain order = Robolectric.buildActivity(OrderMain.class, OrderMain.getIntent(app, null, false, "g2", true)).setup().get();
        Backend.await(() -> "13800000001".equals(order.phone.getText().toString()));
        Taps.tap(order.tijiao);
        // A ProgressDialog shows while the request runs, so it is skipped; only the later message
        // dialog carries the refusal text.
        Backend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && !(ShadowDialog.getLatestDialog() instanceof android.app.ProgressDialog));
        assertEquals(app.getString(R.string.shop_jifenbuzuduihuanshibai),
                ((TextView) Dialogs.latest().findViewById(android.R.id.message)).getText().toString());
        // The refused exchange leaves the credit at 320.
        assertEquals(320, server.store.userByAccount("chenlin").profile.get("credit").getAsInt());

        Taps.tap(shop.tuijian.getChildAt(1));
        GoodsT soldOut = Robolectric.buildActivity(GoodsT.class, shadowOf(shop).getNextStartedActivity()).setup().get();
        Backend.await(() -> app.getString(R.string.shop_yiduihuanwan).equals(soldOut.state.getText().toString()));
        // A sold-out good shows shop_yiduihuanwan on a disabled button, so it can't even be
        // tapped.
        assertFalse(soldOut.state.isEnabled());
    }

    private ShopMain openShop() {
        // Three categories in the adapter mark the shop as loaded; the tests tap rows only after
        // this.
        ShopMain shop = AppsTab.open("Shop", ShopMain.class);
        Backend.await(() -> shop.fenleiA.getItemCount() == 3);
        return shop;
    }
}
