/*
 * Robolectric tests of an order's delivery address against a stub server. orderTheLamp goes from
 * the shop through a category and a good to the order screen. From there the order adds an address
 * when it has none, or opens the address book to choose, edit or delete one. Each screen started
 * for a result is built with Started.forResult, and its result is returned to its caller with
 * Started.finishInto.
 */
package com.lorsano.mworking.model.shop;

import android.app.Application;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.lorsano.mworking.AppsTab;
import com.lorsano.mworking.Backend;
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

import stubs.server.StubServer;

import static com.lorsano.mworking.Rows.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The delivery addresses of an order: added when there is none, chosen, edited and deleted. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AddressBookTest {

    /**
     * Used to read string resources when checking the good's state text.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = Backend.start();
        // Every test starts from a device sign-in; each test then signs in as its own account.
        SignIn.onDevice();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** With no address the order adds one, which it then posts to; the address book then lists it. */
    @Test
    public void anAddressIsAddedForTheOrder() {
        // This account has no address, which makes the order show its no-address control.
        SignIn.as("wangfei", "wang2016");
        OrderMain order = orderTheLamp();
        Backend.await(() -> order.noAdd.getVisibility() == View.VISIBLE);
        Taps.tap(order.noAdd);
        AddressEdit edit = Started.forResult(order, AddressEdit.class);
        ((EditText) edit.findViewById(R.id.receiver)).setText("Wang Fei");
        ((EditText) edit.findViewById(R.id.tel)).setText("13900000002");
        ((EditText) edit.findViewById(R.id.address)).setText("8 Nanjing Road, Shanghai");
        Taps.tap(edit.findViewById(R.id.save));
        // Returns the new address to the order, which should then display it, show the address
        // block and enable submit.
        Started.finishInto(edit, order);
        assertEquals("8 Nanjing Road, Shanghai", order.address2.getText().toString());
        assertEquals(View.VISIBLE, order.hasAddr.getVisibility());
        assertTrue(order.tijiao.isEnabled());

        Taps.tap(order.findViewById(R.id.edit_address));
        AddressList book = Started.forResult(order, AddressList.class);
        ListView list = book.findViewById(R.id.list);
        Backend.await(() -> list.getAdapter().getCount() == 1);
        // A row's text is expected to be the receiver, phone and address joined by spaces.
        assertEquals("Wang Fei 13900000002 8 Nanjing Road, Shanghai", list.getAdapter().getItem(0).toString());
    }

    /** The address book chooses another address for the order, edits one and deletes one. */
    @Test
    public void anotherAddressIsChosenEditedAndDeleted() {
        SignIn.as("chenlin", "chen2016");
        OrderMain order = orderTheLamp();
        // This account has two addresses; the order opens showing this one.
        Backend.await(() -> "Lane 5, 300 Huaihai Road, Shanghai".equals(order.address2.getText().toString()));
        Taps.tap(order.findViewById(R.id.edit_address));
        AddressList book = Started.forResult(order, AddressList.class);
        ListView list = book.findViewById(R.id.list);
        // Waits for the list views as well as the adapter, because the next taps reach into child
        // views.
        Backend.await(() -> list.getAdapter().getCount() == 2 && list.getChildCount() == 2);

        Taps.tap(list.getChildAt(1).findViewById(R.id.edit));
        AddressEdit edit = Started.forResult(book, AddressEdit.class);
        EditText address = edit.findViewById(R.id.address);
        // The edit form is prefilled with the second address before it is changed.
        Backend.await(() -> "Room 1201, 18 Century Avenue, Shanghai".equals(address.getText().toString()));
        address.setText("Room 1202, 18 Century Avenue, Shanghai");
        Taps.tap(edit.findViewById(R.id.save));
        Started.finishInto(edit, book);
        Backend.await(() -> "Room 1202, 18 Century Avenue, Shanghai".equals(
                ((mvp.model.bean.user.Address) list.getAdapter().getItem(1)).getAddress()));

        // Deleting the first row should leave the edited address as the only row, so the tap that
        // follows picks it.
        Taps.tap(list.getChildAt(0).findViewById(R.id.delete));
        Backend.await(() -> list.getAdapter().getCount() == 1);
        // The adapter and the views shrink separately, so the test waits for both before tapping
        // row 0.
        Backend.await(() -> list.getChildCount() == 1);
        Taps.tap(list.getChildAt(0));
        // Choosing a row returns it to the order, which then shows the edited address.
        Started.finishInto(book, order);
        assertEquals("Room 1202, 18 Century Avenue, Shanghai", order.address2.getText().toString());
    }

    /** The lamp (a good that is posted) of the shop's office category, ordered. */
    private OrderMain orderTheLamp() {
        ShopMain shop = AppsTab.app(AppsTab.tabs(), "Shop", ShopMain.class);
        Backend.await(() -> shop.fenleiA.getItemCount() == 3);
        // Category row 1 is the office category, and row 2 inside it is the lamp.
        Taps.tap(row(shop.category, 1));
        FenleiList category = Robolectric.buildActivity(FenleiList.class, shadowOf(shop).getNextStartedActivity()).setup().get();
        Backend.await(() -> category.shopAdapter.getItemCount() == 3);
        Taps.tap(row(category.contentListView, 2));
        GoodsT lamp = Robolectric.buildActivity(GoodsT.class, shadowOf(category).getNextStartedActivity()).setup().get();
        // The state text matching shop_lijiqiangdui marks the good as ready to buy, and tapping it
        // starts the order.
        Backend.await(() -> app.getString(R.string.shop_lijiqiangdui).equals(lamp.state.getText().toString()));
        Taps.tap(lamp.state);
        return Robolectric.buildActivity(OrderMain.class, shadowOf(lamp).getNextStartedActivity()).setup().get();
    }
}
