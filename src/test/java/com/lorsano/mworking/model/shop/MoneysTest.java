package com.lorsano.mworking.model.shop;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.lorsano.mworking.AppsTab;
import com.lorsano.mworking.Backend;
import com.lorsano.mworking.R;
import com.lorsano.mworking.SignIn;
import com.lorsano.mworking.Taps;
import com.lorsano.mworking.model.user.UserPhone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StubServer;

import static com.lorsano.mworking.Rows.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Topping up credit from the shop: the order is made and waits for a payment that never comes here. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MoneysTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private StubServer server;

    @Before
    public void signIn() throws Exception {
        server = Backend.start();
        SignIn.onDevice();
        SignIn.as("chenlin", "chen2016");
        // the phone has WeChat, so the top-up goes to it (the stand-in pays nothing)
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(app.getPackageManager()).installPackage(wechat);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** A package paid with WeChat makes an order awaiting payment in the top-up records; no credit comes. */
    @Test
    public void topUpOrderWaitsForPaymentInTheRecords() {
        ShopMain shop = openShop();
        Moneys moneys = openMoneys(shop);
        assertEquals("1000" + app.getString(R.string.credit), moneys.credit1.getText().toString());
        assertEquals("80" + app.getString(R.string.yuan), moneys.money1.getText().toString());
        // package 1, on offer, is selected: its order is for the discounted price
        Taps.tap(moneys.pay_wei_layout);
        Taps.tap(moneys.state);
        Backend.await(() -> ShadowLog.getLogsForTag("WXAPI").size() == 1);

        Taps.tap(moneys.s2);
        assertEquals(app.getString(R.string.shop_lijizhifu) + "50" + app.getString(R.string.yuan), moneys.state.getText().toString());
        Taps.tap(moneys.pay_wei_layout);
        Taps.tap(moneys.state);
        Backend.await(() -> ShadowLog.getLogsForTag("WXAPI").size() == 2);

        FragmentChongList records = topUps(shop);
        Backend.await(() -> records.chongZhiAdapter.getItemCount() == 3);
        assertEquals(500, records.chongZhiAdapter.getItem(0).getCredit());
        assertEquals(50, records.chongZhiAdapter.getItem(0).getTotal_fee());
        assertEquals(1000, records.chongZhiAdapter.getItem(1).getCredit());
        assertEquals(80, records.chongZhiAdapter.getItem(1).getTotal_fee());
        assertEquals(app.getString(R.string.shop_daifukuan),
                ((TextView) row(records.contentListView, 0).findViewById(R.id.state)).getText().toString());
        assertEquals(app.getString(R.string.shop_chongzhishibai),
                ((TextView) row(records.contentListView, 2).findViewById(R.id.state)).getText().toString());
        assertEquals(320, server.store.userByAccount("chenlin").profile.get("credit").getAsInt());
    }

    /** A rejected amount (0) is refused by the server; without a phone the pay button asks for one. No order is made. */
    @Test
    public void topUpNeedsAnAmountAndAPhone() {
        ShopMain shop = openShop();
        Moneys moneys = openMoneys(shop);
        moneys.custom_money.setText("0");
        Taps.tap(moneys.pay_wei_layout);
        ShadowToast.reset();
        Taps.tap(moneys.state);
        Backend.await(() -> ShadowToast.getLatestToast() != null);

        server.store.userByAccount("chenlin").profile.remove("phone");
        Moneys noPhone = openMoneys(shop);
        assertEquals(View.VISIBLE, noPhone.noPhone.getVisibility());
        Taps.tap(noPhone.state);
        assertEquals(UserPhone.class.getName(), shadowOf(noPhone).getNextStartedActivity().getComponent().getClassName());

        FragmentChongList records = topUps(shop);
        Backend.await(() -> records.chongZhiAdapter.getItemCount() > 0);
        assertEquals(1, records.chongZhiAdapter.getItemCount());
        assertFalse(ShadowLog.getLogsForTag("WXAPI").size() > 0);
    }

    private ShopMain openShop() {
        ShopMain shop = AppsTab.open("Shop", ShopMain.class);
        Backend.await(() -> shop.fenleiA.getItemCount() == 3);
        return shop;
    }

    /** The top-up screen from the shop's top-up entry, once it shows the packages. */
    private Moneys openMoneys(ShopMain shop) {
        Taps.tap(shop.findViewById(R.id.his_layout));
        Moneys moneys = Robolectric.buildActivity(Moneys.class, shadowOf(shop).getNextStartedActivity()).setup().get();
        Backend.await(() -> moneys.state.isEnabled() && moneys.my_credit.getText().length() > 0);
        return moneys;
    }

    /** The top-up records tab of My credit, from the shop's credit entry. */
    private FragmentChongList topUps(ShopMain shop) {
        Taps.tap(shop.findViewById(R.id.my_credit));
        MyCredit credit = Robolectric.buildActivity(MyCredit.class, shadowOf(shop).getNextStartedActivity()).setup().get();
        for (Fragment f : credit.getSupportFragmentManager().getFragments()) {
            if (f instanceof FragmentChongList) {
                return (FragmentChongList) f;
            }
        }
        throw new AssertionError("no top-up records");
    }
}
