package com.lorsano.mworking.model.performance.tongji;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.NumberPicker;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.lorsano.mworking.AppsTab;
import com.lorsano.mworking.Backend;
import com.lorsano.mworking.Dialogs;
import com.lorsano.mworking.Fingers;
import com.lorsano.mworking.R;
import com.lorsano.mworking.Rows;
import com.lorsano.mworking.Screen;
import com.lorsano.mworking.SignIn;
import com.lorsano.mworking.Taps;
import com.lorsano.mworking.base.BaseSubscriber;
import com.lorsano.mworking.model.performance.kaohe.TargetTypeSelectActivity;
import com.lorsano.mworking.model.performance.mubiao.PerformanceM;
import com.lorsano.mworking.widget.filter.FilterChildEntity;
import com.lorsano.mworking.widget.filter.PopupFilterWindow;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import mvp.model.bean.user.UserDetail;
import mvp.model.database.SPHelper;
import mvp.usecase.domain.main.UserDetailU;
import stubs.server.StubServer;

import static com.lorsano.mworking.Rows.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The performance data collection (PerformanceM's second tab): the deals and payments of the
 * signed-in user and their dashboard.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DataAcquisitionTest {

    private StubServer server;

    @Before
    public void signIn() throws Exception {
        server = Backend.start();
        SignIn.as("wangfei", "wang2016");
        storeProfile();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** My deals show newest first; a tapped deal opens with all its fields. */
    @Test
    public void dealsShowAndOneOpens() throws Exception {
        DataAcquisitionActivity data = open();
        RecyclerView deals = page(data, 1);
        Backend.await(() -> deals.getAdapter().getItemCount() == 3);
        assertTrue(Screen.lines(data).contains("[text] Summer supply"));
        Screen.show(data, "perf-deals");

        Taps.tap(item(deals, 0));
        ChengJiaoMain deal = start(data, ChengJiaoMain.class);
        Backend.await(() -> "Hua Mei Foods".equals(deal.etName.getText().toString()));
        assertEquals("Summer supply", deal.etBiaoti.getText().toString());
        assertEquals("HM-2017-03", deal.etBianhao.getText().toString());
        assertEquals("5,000", deal.etMoney.getText().toString());
        assertEquals("Wang Fei", deal.et_guishu.getText().toString());
    }

    /** The filter's client choice leaves only that client's deals in the list. */
    @Test
    public void dealsAreFilteredByClient() {
        DataAcquisitionActivity data = open();
        RecyclerView deals = page(data, 1);
        Backend.await(() -> deals.getAdapter().getItemCount() == 3);
        // the filter button acts when its ripple, started by a touch at its middle, has run
        View button = data.findViewById(R.id.right_filter_rp);
        Fingers.touch(button);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        PopupFilterWindow filter = data.dealFragment.showFilter();
        assertTrue(filter.isShowing());
        ListView clients = filter.getContentView().findViewById(R.id.lv_right);
        for (int i = 0; i < clients.getAdapter().getCount(); i++) {
            if ("Blue Sky Hotels".equals(((FilterChildEntity) clients.getAdapter().getItem(i)).getValue())) {
                Taps.tap(Rows.shown(clients, i));
            }
        }
        // the list's pull header closes 1.5 s after a load; until then it takes no new refresh
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Taps.tap(filter.getContentView().findViewById(R.id.tv_commit_btn));
        Backend.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return deals.getAdapter().getItemCount() == 1;
        });
        assertTrue(Screen.lines(data).contains("[text] Linen renewal"));
    }

    /** A manager picks a subordinate in the list's header and sees that person's deals. */
    @Test
    public void managerSeesASubordinatesDeals() {
        SignIn.as("chenlin", "chen2016");
        storeProfile();
        DataAcquisitionActivity data = open();
        RecyclerView deals = page(data, 1);
        Backend.await(() -> deals.getAdapter().getItemCount() == 1);
        Taps.tap(data.dealFragment.searchWrapper);
        PickClientActivityCopy people = start(data, PickClientActivityCopy.class);
        Backend.await(() -> people.listView.getAdapter() != null && people.listView.getAdapter().getCount() == 3);
        for (int i = 0; i < people.listView.getAdapter().getCount(); i++) {
            if ("Wang Fei".equals(((mvp.model.bean.performance.XiaShu) people.listView.getAdapter().getItem(i)).getName())) {
                Rows.tap(people.listView.getWrappedList(), i);
            }
        }
        finishInto(people, data);
        Backend.await(() -> deals.getAdapter().getItemCount() == 3);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(Screen.lines(data).contains("[text] Wang Fei"));
        assertTrue(Screen.lines(data).contains("[text] Summer supply"));
    }

    /** A new deal typed into the deal form shows in my deal list. */
    @Test
    public void newDealShowsInTheList() {
        DataAcquisitionActivity data = open();
        RecyclerView deals = page(data, 1);
        Backend.await(() -> deals.getAdapter().getItemCount() == 3);
        Taps.tap(data.findViewById(R.id.add));
        ChengJiaoMain form = start(data, ChengJiaoMain.class);
        form.etName.setText("Pine Hill Farms");
        form.etMoney.setText("7500");
        form.etBiaoti.setText("Autumn supply");
        form.etBianhao.setText("PH-2017-01");
        pickType(form, R.id.type_layout, 0);
        // a deal of today, the newest
        java.time.LocalDate today = java.time.LocalDate.now();
        pickDay(form, R.id.chengjiao_layout, today.getYear(), today.getMonthValue(), today.getDayOfMonth());
        pickDay(form, R.id.begin_layout, today.getYear(), today.getMonthValue(), today.getDayOfMonth());
        pickDay(form, R.id.end_layout, today.getYear(), today.getMonthValue(), today.getDayOfMonth());
        Taps.tap(form.save);
        finishInto(form, data);

        Backend.await(() -> deals.getAdapter().getItemCount() == 4);
        assertTrue(Screen.lines(data).contains("[text] Pine Hill Farms"));
        assertTrue(Screen.lines(data).contains("[text] Autumn supply"));
    }

    /** My deal's own menu edits it (the detail shows the change) and deletes it (the list loses it). */
    @Test
    public void dealIsEditedAndDeleted() {
        DataAcquisitionActivity data = open();
        RecyclerView deals = page(data, 1);
        Backend.await(() -> deals.getAdapter().getItemCount() == 3);
        Taps.tap(item(deals, 0));
        ChengJiaoMain detail = start(data, ChengJiaoMain.class);
        Backend.await(() -> "Summer supply".equals(detail.etBiaoti.getText().toString()));

        Rows.tap(menu(detail), 0);
        ChengJiaoMain edit = start(detail, ChengJiaoMain.class);
        Backend.await(() -> "Summer supply".equals(edit.etBiaoti.getText().toString()));
        assertFalse(edit.etName.isEnabled());
        edit.etBiaoti.setText("Summer supply II");
        Taps.tap(edit.save);
        finishInto(edit, detail);
        Backend.await(() -> "Summer supply II".equals(detail.etBiaoti.getText().toString()));

        Rows.tap(menu(detail), 1);
        Dialogs.confirm();
        finishInto(detail, data);
        Backend.await(() -> deals.getAdapter().getItemCount() == 2);
        assertFalse(Screen.lines(data).contains("[text] Summer supply II"));
    }

    /** The payments on my deals show; a new payment on a picked client's deal shows among them. */
    @Test
    public void newPaymentShowsInTheList() throws Exception {
        DataAcquisitionActivity data = open();
        RecyclerView pays = page(data, 2);
        Backend.await(() -> pays.getAdapter().getItemCount() == 3);
        assertTrue(Screen.lines(data).contains("[text] Blue Sky Hotels"));

        Taps.tap(data.findViewById(R.id.add));
        HuiKuanMain form = start(data, HuiKuanMain.class);
        // the client from my deals' clients, then that client's deal
        Taps.tap(form.findViewById(R.id.name_layout));
        PickClientActivity clients = start(form, PickClientActivity.class);
        Backend.await(() -> clients.listView.getAdapter() != null && clients.listView.getAdapter().getCount() == 2);
        for (int i = 0; i < 2; i++) {
            if ("Hua Mei Foods".equals(clients.listView.getAdapter().getItem(i))) {
                Rows.tap(clients.listView.getWrappedList(), i);
            }
        }
        finishInto(clients, form);
        assertEquals("Hua Mei Foods", form.etName.getText().toString());
        Taps.tap(form.findViewById(R.id.chengjiao_layout));
        SelectChengJiao select = start(form, SelectChengJiao.class);
        Backend.await(() -> select.dealSelectAdapter.getItemCount() == 2);
        Taps.tap(row(select.list, 0));
        finishInto(select, form);

        Backend.await(() -> form.list2.size() == 2);
        Taps.tap(form.huikuanAdd);
        HuikuanItem item = (HuikuanItem) form.layout1.getChildAt(0);
        java.time.LocalDate today = java.time.LocalDate.now();
        pickDay(item, R.id.chengjiao_layout, today.getYear(), today.getMonthValue(), today.getDayOfMonth());
        item.etMoney.setText("2500");
        Taps.tap(item.typeLayout);
        choose(form, 1);
        Taps.tap(form.save);
        finishInto(form, data);

        Backend.await(() -> pays.getAdapter().getItemCount() == 4);
        assertTrue(Screen.lines(data).stream().anyMatch(line -> line.contains("2,500")));
        Screen.show(data, "perf-payments");
    }

    /** A payment opens with its deal's payments; the menu deletes the deal's payments. */
    @Test
    public void paymentOpensAndIsDeleted() {
        DataAcquisitionActivity data = open();
        RecyclerView pays = page(data, 2);
        Backend.await(() -> pays.getAdapter().getItemCount() == 3);
        // the newest payment is the one on Blue Sky Hotels' deal
        Taps.tap(item(pays, 0));
        HuiKuanMain detail = start(data, HuiKuanMain.class);
        Backend.await(() -> detail.layout1.getChildCount() == 1);
        assertEquals("Blue Sky Hotels", detail.etName.getText().toString());
        HuikuanItem item = (HuikuanItem) detail.layout1.getChildAt(0);
        assertEquals("4,000", item.etMoney.getText().toString());
        assertEquals(View.VISIBLE, item.dangqianhuikuan.getVisibility());

        Rows.tap(menu(detail), 1);
        Dialogs.confirm();
        finishInto(detail, data);
        Backend.await(() -> pays.getAdapter().getItemCount() == 2);
        assertFalse(Screen.lines(data).contains("[text] Blue Sky Hotels"));
    }

    /** My payment's menu opens it for editing; the changed amount shows in its detail. */
    @Test
    public void paymentIsEdited() {
        DataAcquisitionActivity data = open();
        RecyclerView pays = page(data, 2);
        Backend.await(() -> pays.getAdapter().getItemCount() == 3);
        Taps.tap(item(pays, 0));
        HuiKuanMain detail = start(data, HuiKuanMain.class);
        Backend.await(() -> detail.layout1.getChildCount() == 1);

        Rows.tap(menu(detail), 0);
        HuiKuanMain edit = start(detail, HuiKuanMain.class);
        Backend.await(() -> edit.layout1.getChildCount() == 1);
        HuikuanItem row = (HuikuanItem) edit.layout1.getChildAt(0);
        assertEquals("4000", row.etMoney.getText().toString().replace(",", ""));
        row.etMoney.setText("4500");
        Taps.tap(edit.save);
        finishInto(edit, detail);
        Backend.await(() -> "4500".equals(((HuikuanItem) detail.layout1.getChildAt(0)).etMoney.getText().toString().replace(",", "")));
    }

    /** The dashboard shows this month's deals and payments against its targets, and last month's. */
    @Test
    public void dashboardShowsAPeriod() throws Exception {
        DataAcquisitionActivity data = open();
        DashboardFragment dash = data.dashboardFragment;
        Backend.await(() -> "5000/10000".equals(dash.salePercent.getText().toString()));
        assertEquals("4000/8000", dash.payBackPercent.getText().toString());

        Taps.tap(dash.selfStatisticWrapper);
        Dialog picker = Dialogs.latest();
        List<NumberPicker> columns = pickers(picker.findViewById(android.R.id.content));
        java.time.LocalDate lastMonth = java.time.LocalDate.now().minusMonths(1);
        columns.get(0).setValue(lastMonth.getYear());
        columns.get(1).setValue(lastMonth.getMonthValue());
        Dialogs.confirm();
        Backend.await(() -> "8000/10000".equals(dash.salePercent.getText().toString()));
        assertEquals("6000/8000", dash.payBackPercent.getText().toString());
        assertEquals(80, dash.saleProgress.getProgress());
        Screen.show(data, "perf-dashboard");
    }

    /** My department's title opens its charts: the Sales department's monthly deal target. */
    @Test
    public void dashboardShowsMyDepartment() {
        DataAcquisitionActivity data = open();
        DashboardFragment dash = data.dashboardFragment;
        Backend.await(() -> "5000/10000".equals(dash.salePercent.getText().toString()));
        Taps.tap(dash.dptTitle);
        Backend.await(() -> dash.dptLineChartContainer.getVisibility() == View.VISIBLE);
        assertEquals("Sales", dash.selectedDptName.getText().toString());
        LineChart deals = (LineChart) pickersOf(dash.dptLineChartContainer, LineChart.class).get(0);
        List<Entry> targets = deals.getData().getDataSets().get(0).getEntries();
        assertEquals(12, targets.size());
        assertEquals(10000f, targets.get(0).getY(), 0f);
    }

    // ---------------------------------------------------------------- steps

    /** The data collection, as PerformanceM's second tab opens it. */
    static DataAcquisitionActivity open() {
        PerformanceM home = AppsTab.app(AppsTab.tabs(), "Performance", PerformanceM.class);
        Taps.tap(home.findViewById(R.id.tab2));
        Intent intent = shadowOf(home).getNextStartedActivity();
        return Robolectric.buildActivity(DataAcquisitionActivity.class, intent).setup().get();
    }

    /** Shows tab n and lets its list load; the list. */
    static RecyclerView page(DataAcquisitionActivity data, int n) {
        ((ViewPager) data.findViewById(R.id.view_pager)).setCurrentItem(n);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        return n == 1 ? data.dealFragment.recyclerView : data.paybackFragment.recyclerView;
    }

    /** The shown row of the item at position (these lists' rows are tapped as a whole). */
    static View item(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            throw new AssertionError("row " + position + " is not shown");
        }
        return holder.itemView;
    }

    /** The screen the activity started last (for a result), started. */
    static <T extends Activity> T start(Activity from, Class<T> type) {
        ShadowActivity.IntentForResult next = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(type.getName(), next.intent.getComponent().getClassName());
        T started = Robolectric.buildActivity(type, next.intent).setup().get();
        REQUESTS.put(started, next.requestCode);
        return started;
    }

    /** The request code each started screen was started with. */
    private static final java.util.Map<Activity, Integer> REQUESTS = new java.util.WeakHashMap<>();

    /**
     * Waits until the screen finishes and hands its result to the screen that started it, by the
     * request code it was started with (Robolectric's receiveResult finds the caller by the intent,
     * which two screens of the same class share).
     */
    static void finishInto(Activity done, Activity caller) {
        Backend.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return done.isFinishing();
        });
        ShadowActivity shadow = shadowOf(done);
        try {
            java.lang.reflect.Method result = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
            result.setAccessible(true);
            result.invoke(caller, REQUESTS.get(done), shadow.getResultCode(), shadow.getResultIntent());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks a day in the date picker that the row opens. */
    static void pickDay(Object screen, int rowId, int year, int month, int day) {
        View row = screen instanceof Activity ? ((Activity) screen).findViewById(rowId) : ((View) screen).findViewById(rowId);
        Taps.tap(row);
        List<NumberPicker> columns = pickers(Dialogs.latest().findViewById(android.R.id.content));
        columns.get(0).setValue(year);
        columns.get(1).setValue(month);
        columns.get(2).setValue(day);
        Dialogs.confirm();
    }

    /** Opens the type picker of the row and chooses type at position. */
    static void pickType(Activity form, int rowId, int position) {
        Backend.await(() -> {
            Taps.tap(form.findViewById(rowId));
            ShadowActivity.IntentForResult next = shadowOf(form).peekNextStartedActivityForResult();
            if (next != null && next.intent.getParcelableArrayListExtra("beanList").isEmpty()) {
                shadowOf(form).getNextStartedActivityForResult();
                return false;
            }
            return next != null;
        });
        choose(form, position);
    }

    /** Chooses the type at position in the type picker the form opened last. */
    static void choose(Activity form, int position) {
        TargetTypeSelectActivity types = start(form, TargetTypeSelectActivity.class);
        ListView list = types.findViewById(R.id.type_list);
        Rows.tap(list, position);
        finishInto(types, form);
    }

    /** Opens the title bar's menu of a record shown in detail. */
    static ListView menu(Activity detail) {
        Taps.tap(((ViewGroup) detail.findViewById(R.id.base_title_right)).getChildAt(0));
        ViewGroup content = detail.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof com.lorsano.mworking.widget.FeedContextMenu2) {
                return (ListView) content.getChildAt(i);
            }
        }
        throw new AssertionError("no menu");
    }

    @SuppressWarnings("unchecked")
    static List<NumberPicker> pickers(View root) {
        return (List<NumberPicker>) (List<?>) pickersOf(root, NumberPicker.class);
    }

    /** The views of a type under root, in layout order. */
    static List<View> pickersOf(View root, Class<? extends View> type) {
        List<View> found = new java.util.ArrayList<>();
        collect(root, type, found);
        return found;
    }

    private static void collect(View view, Class<? extends View> type, List<View> found) {
        if (type.isInstance(view)) {
            found.add(view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
    }

    /** Loads and keeps my profile and department as the Me tab does when the main screen starts (the dashboard reads them). */
    static void storeProfile() {
        AtomicReference<UserDetail> detail = new AtomicReference<>();
        new UserDetailU(SPHelper.getUserInfo().getUid()).execute(new BaseSubscriber<UserDetail>(RuntimeEnvironment.getApplication()) {
            @Override
            public void onResponseSuccess(UserDetail data) {
                detail.set(data);
            }
        });
        Backend.await(() -> detail.get() != null);
        SPHelper.setUserDetail(detail.get());
        SPHelper.setDpt(detail.get().getDpt());
    }
}
