package com.lorsano.mworking.model.task;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lorsano.mworking.AppsTab;
import com.lorsano.mworking.Backend;
import com.lorsano.mworking.Dialogs;
import com.lorsano.mworking.Fingers;
import com.lorsano.mworking.R;
import com.lorsano.mworking.SignIn;
import com.lorsano.mworking.Started;
import com.lorsano.mworking.Taps;
import com.lorsano.mworking.base.BaseSubscriber;
import com.lorsano.mworking.chat.GroupPickContactsActivity;
import com.lorsano.mworking.widget.FeedContextMenu;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import mvp.model.bean.user.UserDetail;
import mvp.model.bean.chat.User;
import mvp.model.database.SPHelper;
import mvp.usecase.domain.main.UserDetailU;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The schedule app (apps tab key button_schedule): my tasks by state and in the calendar,
 * creating a task, commenting on one and setting its progress.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TaskMainTest {

    private StubServer server;

    @Before
    public void signIn() throws Exception {
        server = Backend.start();
        SignIn.onDevice();
        SignIn.as("chenlin", "chen2016");
        storeProfile();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The overview counts my tasks by state; "running" lists my running task, the calendar today's tasks. */
    @Test
    public void myTasks() {
        TaskMain main = open();
        Backend.await(() -> main.p2.getText().length() > 0);
        // chenlin's five tasks: one each not started, running, done, ended, paused; today: running and paused
        assertEquals("20% 20% 20% 20% 20%", text(main.p1, main.p2, main.p3, main.p4, main.p5));
        assertEquals("2 3 1 1", text(main.num1, main.num2, main.num3, main.num4));
        assertEquals(View.VISIBLE, main.num5.getVisibility());

        Taps.tap(main.findViewById(R.id.layout2));
        TaskList list = Robolectric.buildActivity(TaskList.class, shadowOf(main).getNextStartedActivity()).setup().get();
        Backend.await(() -> list.taskPA.getItemCount() > 0);
        assertEquals(main.getString(R.string.task_jinxingzhong), list.actionbarTitle.getText().toString());
        assertEquals("[Quarterly sales review]", titles(list.mContentListView));

        Taps.tap(main.findViewById(R.id.today));
        TaskCalender calendar = Robolectric.buildActivity(TaskCalender.class, shadowOf(main).getNextStartedActivity()).setup().get();
        Backend.await(() -> calendar.timeMA.getItemCount() == 2);
        assertEquals("[Quarterly sales review, Supplier audit]", titles(calendar.recyclerView));
    }

    /** A task made through the add menu (title, me as its lead) shows in my list of tasks I lead. */
    @Test
    public void createTask() {
        TaskMain main = open();
        FeedContextMenu menu = addMenu(main);
        Fingers.item(menu, 0);
        Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
        ActivityController<TaskEdit> edit = Robolectric.buildActivity(TaskEdit.class, intent).setup();
        TaskEdit screen = edit.get();
        Taps.tap(((ViewGroup) screen.findViewById(R.id.base_title_right)).getChildAt(0));
        assertTrue(ShadowToast.showedToast(screen.getString(R.string.task_i_biaoti)));

        ((EditText) screen.findViewById(R.id.title)).setText("Order new laptops");
        // the priority row: its value opens the choice
        Taps.tap(screen.findViewById(R.id.imp2_tv));
        Fingers.text(Dialogs.latest().getWindow().getDecorView(), screen.getString(R.string.task_imp2));
        assertEquals(screen.getString(R.string.task_imp2), ((TextView) screen.findViewById(R.id.imp2_tv)).getText().toString());
        Taps.tap(((ViewGroup) screen.findViewById(R.id.base_title_right)).getChildAt(0));
        Backend.await(() -> ShadowToast.showedToast(screen.getString(R.string.task_add_task_success)));
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertTrue(screen.isFinishing());

        TaskList list = lead(main);
        Backend.await(() -> titles(list.mContentListView).contains("Order new laptops"));
        assertEquals("[Quarterly sales review, Update customer list, Supplier audit, Order new laptops]",
                titles(list.mContentListView));
        TaskProgressAdapter created = (TaskProgressAdapter) list.mContentListView.getAdapter();
        assertEquals(3, created.getItem(3).getLevel());
    }

    /** In a task I lead I comment and move its progress to 70%; both are kept. */
    @Test
    public void commentAndProgress() {
        TaskMain main = open();
        Taps.tap(main.findViewById(R.id.layout2));
        TaskList list = Robolectric.buildActivity(TaskList.class, shadowOf(main).getNextStartedActivity()).setup().get();
        Backend.await(() -> list.taskPA.getItemCount() == 1);
        Taps.tap(row(list.mContentListView, "t1"));
        Intent intent = shadowOf(list).getNextStartedActivityForResult().intent;
        TaskDetail detail = Robolectric.buildActivity(TaskDetail.class, intent).setup().get();
        Backend.await(() -> "40%".contentEquals(detail.seekbar_progress.getText()));
        assertEquals(detail.getString(R.string.pinglun) + "(1)", detail.count_comment.getText().toString());
        // a running task with a comment: no restart bar, no "nothing here yet"
        assertEquals(View.GONE, detail.restart_layout.getVisibility());
        assertEquals(View.GONE, detail.none_result_view2.getVisibility());

        ((EditText) detail.bottomView.findViewById(R.id.wg_send_edit)).setText("North and south are in");
        Taps.tap(detail.bottomView.findViewById(R.id.wg_send_button));
        Backend.await(() -> detail.count_comment.getText().toString().endsWith("(2)"));

        slide(detail, 0.7f);
        assertEquals("70%", detail.seekbar_progress.getText().toString());
        Taps.tap(detail.save_progress);
        Backend.await(() -> ShadowToast.showedToast(detail.getString(R.string.task_pro_success)));

        TaskDetail again = Robolectric.buildActivity(TaskDetail.class, intent).setup().get();
        Backend.await(() -> "70%".contentEquals(again.seekbar_progress.getText()));
        assertEquals(again.getString(R.string.pinglun) + "(2)", again.count_comment.getText().toString());
        assertEquals("North and south are in", again.taskComA.getItem(1).getInfo());
    }

    /** The schedule app, opened by the intent the apps tab builds for its icon. */
    static TaskMain open() {
        return AppsTab.open("Schedule", TaskMain.class);
    }

    /** My list of tasks I lead, opened from the overview. */
    static TaskList lead(TaskMain main) {
        Taps.tap(main.findViewById(R.id.fuze));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(TaskList.TYPE_FUZE, intent.getIntExtra("type", 0));
        return Robolectric.buildActivity(TaskList.class, intent).setup().get();
    }

    /** The shown row of my task with this title in the list. */
    static View row(TaskList list, String title) {
        for (int i = 0; i < list.taskPA.getItemCount(); i++) {
            if (title.equals(list.taskPA.getItem(i).getTitle())) {
                list.mContentListView.scrollToPosition(i);
                return row(list.mContentListView, list.taskPA.getItem(i).getNid());
            }
        }
        throw new AssertionError("no task " + title);
    }

    /**
     * Picks the colleague named nick as the report's reader: the add cell of its readers, the
     * colleague's row of the picker, confirm.
     */
    static void pickReader(ReportCreateBase create, String nick) {
        ShadowLooper.idleMainLooper();
        Taps.tap(Started.item(create.getMemberList(), 0));
        GroupPickContactsActivity picker = Started.forResult(create, GroupPickContactsActivity.class);
        ListView people = picker.findViewById(R.id.list);
        Backend.await(() -> people.getAdapter() != null && people.getAdapter().getCount() > 0);
        int position = 0;
        while (!nick.equals(((User) people.getAdapter().getItem(position)).getNick())) {
            position++;
        }
        Fingers.item(people, position);
        ViewGroup right = picker.findViewById(R.id.base_title_right);
        Taps.tap(right.getChildAt(right.getChildCount() - 1));
        Started.finishInto(picker, create);
    }

    /** Loads and keeps my profile as the Me tab does when the main screen starts (task details read its eid). */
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
    }

    /** Opens the add menu of the title bar. */
    static FeedContextMenu addMenu(TaskMain main) {
        Taps.tap(((ViewGroup) main.findViewById(R.id.base_title_right)).getChildAt(0));
        ViewGroup content = main.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof FeedContextMenu) {
                return (FeedContextMenu) content.getChildAt(i);
            }
        }
        throw new AssertionError("no add menu");
    }

    private static String text(TextView... views) {
        StringBuilder sb = new StringBuilder();
        for (TextView v : views) {
            sb.append(sb.length() > 0 ? " " : "").append(v.getText());
        }
        return sb.toString();
    }

    /** The titles the task list shows, in order. */
    private static String titles(RecyclerView list) {
        TaskProgressAdapter adapter = (TaskProgressAdapter) list.getAdapter();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            titles.add(adapter.getItem(i).getTitle());
        }
        return titles.toString();
    }

    /** The shown row of the task nid (task rows are tagged with their nid). */
    private static View row(RecyclerView list, String nid) {
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        for (int i = 0; i < list.getChildCount(); i++) {
            View found = list.getChildAt(i).findViewWithTag(nid);
            if (found != null) {
                return found;
            }
        }
        throw new AssertionError("task " + nid + " is not shown");
    }

    /** Drags the progress slider to the fraction of its track. */
    private static void slide(TaskDetail detail, float fraction) {
        View bar = detail.seekbar;
        float radius = Math.min(bar.getHeight() / 2f, 10 * bar.getResources().getDisplayMetrics().density);
        float start = bar.getPaddingLeft() + radius;
        float x = start + (bar.getWidth() - bar.getPaddingRight() - radius - start) * fraction;
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, bar.getHeight() / 2f, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, bar.getHeight() / 2f, 0));
    }
}
